/*
 * Builds an interactive screen of three circles and three matching tabs, each tied to a narrated,
 * animated panel. The constructor inflates the layout and loads bitmaps. It then staggers the
 * circles and labels into view and plays an intro clip whose completion listener arms the circle
 * touch listeners. Releasing a circle hides the circle group, slides in the tab group, starts that
 * circle's panel, arms the three tab listeners and disarms the circles, so the circles react to a
 * single release. After that, the tab listeners switch panels: the tabDiverClick, tabConverClick
 * and tabTransClick flags tell them which panel to fade out, and they rewire the listeners so the
 * chosen tab ignores touches.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc08;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewNaturalsc08 extends DisposableRelativeLayout{

	public LayoutInflater inflator;
	/**
	 * rootcontainer is the inflated layout; the three ...TabRELsc08 views are the tappable
	 * circles, and mainCircleREL is the group that is faded and set GONE after the first circle
	 * release.
	 */
	public RelativeLayout rootcontainer,ConvergentTabRELsc08,DivergentTabRELsc08,TransformTabRELsc08,mainCircleREL;
	/**
	 * The ontap* views are the three content panels, held at the converted 640 offset until a tab
	 * slides one back to 0; the tap* views are the tabs inside TappableREL, which fades in after
	 * the first circle release.
	 */
	public RelativeLayout ontapDivergentREL,ontapConvergentREL,ontapTransformREL,tapDivergentREL,tapConvergentREL,tapTransformREL,TappableREL;
	/**
	 * Each panel's center One and Two images are the two stages of its picture, switched by timed
	 * fades; the anim* Right and Left views carry the looping arrow frame animations.
	 */
	public ImageView 	centerDiverOneImgVw,centerDiverTwoImgVw,centerConverOneImgVw,centerConverTwoImgVw,centerTransOneImgVw,
					centerTransTwoImgVw,tapDivergentImgVw,tapConvergentImgVw,tapTransformImgVw,cDiverImgVw,cConverImgVw,
					cTransImgVw,animTransRightImgVw,animTransLeftImgVw,animConverRightImgVw,animConverLeftImgVw,
					animDiverRightImgVw,animDiverLeftImgVw;
	public TextView divergentTxtVw,convergentTxtVw,transformTxtVw;
	
	/**
	 * Holds only the AnimationDrawable built by the latest runFrameAnimation call, which is the
	 * one cancelAnimVariable stops.
	 */
	public AnimationDrawable frameAnimation;
	/**
	 * Arrow frame lists, loaded once in setResources and reused every time a panel is replayed.
	 */
	public Bitmap[] bitmapTransRight,bitmapTransLeft,bitmapDiverLeft,bitmapDiverRight;
	
	public MediaPlayer mp;
	/**
	 * Overwritten on every runAnimationFade and runAnimationTrans call, so each refers only to the
	 * last animation built.
	 */
	public AlphaAnimation animFade; 
	public TranslateAnimation animITrans;
	
	/**
	 * firstClick marks that the circle stage is over; the three tab flags record which panel is
	 * showing, so the next tab press knows which one to fade out.
	 */
	public boolean firstClick,tabDiverClick,tabConverClick,tabTransClick;
	
	
	
	/**
	 * The views must be bound before setResources and startScreenAnimation use them.
	 */
	public CustomViewNaturalsc08(Context context) {
		super(context);


		inflator = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent and then added to this layout, so the inflater does not apply
		// the layout root's own layout params.
		rootcontainer = (RelativeLayout)inflator.inflate(R.layout.cbse_g08_s02_l15_t01_sc08, null);
		this.addView(rootcontainer);
		
		ConvergentTabRELsc08 = (RelativeLayout)rootcontainer.findViewById(R.id.relCConvergent);
		DivergentTabRELsc08 = (RelativeLayout)rootcontainer.findViewById(R.id.relCDivergent);
		TransformTabRELsc08 = (RelativeLayout)rootcontainer.findViewById(R.id.relCTransform);
		mainCircleREL = (RelativeLayout)rootcontainer.findViewById(R.id.relCircleMain);
		
		ontapDivergentREL = (RelativeLayout)rootcontainer.findViewById(R.id.relonTapDivergent);
		ontapConvergentREL = (RelativeLayout)rootcontainer.findViewById(R.id.relonTapConvergent);
		ontapTransformREL = (RelativeLayout)rootcontainer.findViewById(R.id.relonTapTransform);
		
		tapDivergentREL = (RelativeLayout)rootcontainer.findViewById(R.id.relTapDivergent);
		tapConvergentREL = (RelativeLayout)rootcontainer.findViewById(R.id.relTapConvergent);
		tapTransformREL = (RelativeLayout)rootcontainer.findViewById(R.id.relTapTransform);
		TappableREL =  (RelativeLayout)rootcontainer.findViewById(R.id.relTappable);
		
		centerDiverOneImgVw = (ImageView)rootcontainer.findViewById(R.id.ivCenterDivergentOne);
		centerDiverTwoImgVw = (ImageView)rootcontainer.findViewById(R.id.ivCenterDivergentTwo);
		
		centerConverOneImgVw = (ImageView)rootcontainer.findViewById(R.id.ivCenterConvergentOne);
		centerConverTwoImgVw = (ImageView)rootcontainer.findViewById(R.id.ivCenterConvergentTwo);
		
		centerTransOneImgVw = (ImageView)rootcontainer.findViewById(R.id.ivCenterTransformOne);
		centerTransTwoImgVw = (ImageView)rootcontainer.findViewById(R.id.ivCenterTransformTwo);
		
		tapDivergentImgVw = (ImageView)rootcontainer.findViewById(R.id.ivTapDivergent);
		tapConvergentImgVw = (ImageView)rootcontainer.findViewById(R.id.ivTapConvergent);
		tapTransformImgVw = (ImageView)rootcontainer.findViewById(R.id.ivTapTransform);
		
		cDiverImgVw = (ImageView)rootcontainer.findViewById(R.id.ivCDivergent);
		cConverImgVw = (ImageView)rootcontainer.findViewById(R.id.ivCConvergent);
		cTransImgVw = (ImageView)rootcontainer.findViewById(R.id.ivCTransform);
		
		animTransRightImgVw = (ImageView)rootcontainer.findViewById(R.id.ivCenterTransformArrowRight);
		animTransLeftImgVw = (ImageView)rootcontainer.findViewById(R.id.ivCenterTransformArrowLeft);
		animConverRightImgVw = (ImageView)rootcontainer.findViewById(R.id.ivCenterConArrowRight);
		animConverLeftImgVw = (ImageView)rootcontainer.findViewById(R.id.ivCenterConArrowLeft);
		animDiverRightImgVw = (ImageView)rootcontainer.findViewById(R.id.ivCenterDivArrowRight);
		animDiverLeftImgVw = (ImageView)rootcontainer.findViewById(R.id.ivCenterDivArrowLeft);
		
		divergentTxtVw  = (TextView)rootcontainer.findViewById(R.id.tvDivergent);
		convergentTxtVw  = (TextView)rootcontainer.findViewById(R.id.tvConvergent);
		transformTxtVw  = (TextView)rootcontainer.findViewById(R.id.tvTransform);
		
		setResources();
		startScreenAnimation();
		
		// the circles become tappable once the intro audio has finished
		ResourceUtil.playAudio("cbse_g08_s02_l15_t01_sc08_8a", new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				
				DivergentTabRELsc08.setOnTouchListener(CIRCLEDIVERTOUCH);
				ConvergentTabRELsc08.setOnTouchListener(CIRCLECONVERTOUCH);
				TransformTabRELsc08.setOnTouchListener(CIRCLETRANSTOUCH);
			}
		});
		
		ResourceUtil.forceGcAndNotify();

	}
	
	/**
	 * Places the three panels and loads all images. Each panel gets a 200 ms translate on y from 0
	 * to the converted 640 after a 200 ms delay, and fillAfter keeps it displaced until a tab
	 * brings it back.
	 */
	private void setResources() {
		
		runAnimationTrans (ontapTransformREL,  "y",  200, 200,  ResourceUtil.getDpAsPixelX(0),   ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(0), ResourceUtil.getPixelsForDpX(640));
		runAnimationTrans (ontapDivergentREL,  "y",  200, 200,  ResourceUtil.getDpAsPixelX(0),   ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(0), ResourceUtil.getPixelsForDpX(640));
		runAnimationTrans (ontapConvergentREL,  "y",  200, 200,  ResourceUtil.getDpAsPixelX(0),   ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(0), ResourceUtil.getPixelsForDpX(640));
				
		
		bitmapTransRight = new Bitmap[] {ResourceUtil.getPngBitmap ("arrow_04_01"), ResourceUtil.getPngBitmap ("arrow_04_02"),
										ResourceUtil.getPngBitmap ("arrow_04_03"), ResourceUtil.getPngBitmap ("arrow_04_04"),
										ResourceUtil.getPngBitmap ("arrow_04_05")};
		
		bitmapTransLeft = new Bitmap[] {ResourceUtil.getPngBitmap ("arrow_03_01"), ResourceUtil.getPngBitmap ("arrow_03_02"),
										ResourceUtil.getPngBitmap ("arrow_03_03"), ResourceUtil.getPngBitmap ("arrow_03_04"),
										ResourceUtil.getPngBitmap ("arrow_03_05")};
		
		bitmapDiverLeft = new Bitmap[] {ResourceUtil.getPngBitmap ("arrow_01_01"), ResourceUtil.getPngBitmap ("arrow_01_02"),
										ResourceUtil.getPngBitmap ("arrow_01_03"), ResourceUtil.getPngBitmap ("arrow_01_04"),
										ResourceUtil.getPngBitmap ("arrow_01_05")};
		
		bitmapDiverRight = new Bitmap[] {ResourceUtil.getPngBitmap ("arrow_02_01"), ResourceUtil.getPngBitmap ("arrow_02_02"),
										ResourceUtil.getPngBitmap ("arrow_02_03"), ResourceUtil.getPngBitmap ("arrow_02_04"),
										ResourceUtil.getPngBitmap ("arrow_02_05")};
		
		centerDiverOneImgVw.setImageBitmap(ResourceUtil.getPngBitmap ("t1_08_07"));
		centerDiverTwoImgVw.setImageBitmap(ResourceUtil.getPngBitmap ("t1_08_08"));
		
		centerConverOneImgVw.setImageBitmap(ResourceUtil.getPngBitmap ("t1_08_11"));
		centerConverTwoImgVw.setImageBitmap(ResourceUtil.getPngBitmap ("t1_08_12"));
		
		centerTransOneImgVw.setImageBitmap(ResourceUtil.getPngBitmap ("t1_08_09"));
		centerTransTwoImgVw.setImageBitmap(ResourceUtil.getPngBitmap ("t1_08_10"));
		
		tapDivergentImgVw.setImageBitmap(ResourceUtil.getPngBitmap ("t1_08_04"));
		tapConvergentImgVw.setImageBitmap(ResourceUtil.getPngBitmap ("t1_08_05"));
		tapTransformImgVw.setImageBitmap(ResourceUtil.getPngBitmap ("t1_08_06"));
		
		cDiverImgVw.setImageBitmap(ResourceUtil.getPngBitmap ("t1_08_01"));
		cConverImgVw.setImageBitmap(ResourceUtil.getPngBitmap ("t1_08_02"));
		cTransImgVw.setImageBitmap(ResourceUtil.getPngBitmap ("t1_08_03"));
		
		
		// The divergent circle starts with the same yellow background that its release handler
		// restores.
		DivergentTabRELsc08.setBackgroundResource(R.drawable.circle_yellow_sc08np);
	}
	
	/**
	 * Each circle scales from zero to full size over 800 ms; the offsets of 500, 800 and 1100 ms
	 * bring in divergent, convergent and transform in that order, finishing at 1300, 1600 and 1900
	 * ms.
	 */
	private void startScreenAnimation() {
		
		runScaleTabs(ConvergentTabRELsc08, 800, 100,100);		
		runScaleTabs(DivergentTabRELsc08, 500, 100,100);
		runScaleTabs(TransformTabRELsc08, 1100, 100,100);
		
		
		// Each label slides from the converted 345 offset to 0 over 500 ms, starting at its
		// circle's offset.
		runAnimationTrans (divergentTxtVw,  "y",  500, 500,  ResourceUtil.getPixelsForDpX(0),   ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(345), ResourceUtil.getPixelsForDpX(0));
		runAnimationTrans (convergentTxtVw,  "y",  500, 800,  ResourceUtil.getPixelsForDpX(0),   ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(345), ResourceUtil.getPixelsForDpX(0));
		runAnimationTrans (transformTxtVw,  "y",  500, 1100,  ResourceUtil.getPixelsForDpX(0),   ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(345), ResourceUtil.getPixelsForDpX(0));
		
	}

	/**
	 * A press shows the touched background. A release restores the yellow background, marks the
	 * divergent tab, starts the narration and, on the first release, swaps the circle group for
	 * the tab group and opens the divergent panel.
	 */
	public OnTouchListener CIRCLEDIVERTOUCH = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			int action = event.getAction();
			switch(action){
				case MotionEvent.ACTION_DOWN:{
					ResourceUtil.playSfxSound();					
					DivergentTabRELsc08.setBackgroundResource(R.drawable.circle_bluetouch_sc08np);
				}
				break;
				
				case MotionEvent.ACTION_UP:{
					
					// Marks the divergent tab with the highlight color the tab handlers use for
					// the current tab.
					tapDivergentREL.setBackgroundColor(Color.parseColor("#0091ea"));
					
					DivergentTabRELsc08.setBackgroundResource(R.drawable.circle_yellow_sc08np);
					
					ResourceUtil.playAudio("cbse_g08_s02_l15_t01_sc08_8b_01");
					
					if(!firstClick){
					
					// The circle group fades out while the tab group, made visible at once, fades
					// in over the same 500 ms after a 500 ms delay.
					runAnimationFade(mainCircleREL, 1.0f, 0.0f, 500, 500, false);
					runAnimationFade(TappableREL, 0.0f, 1.0f, 500, 500, true);
					
					// The tabs drop in from the converted -200 offset to 0, starting at 600, 800
					// and 1000 ms, one after another.
					runAnimationTrans (tapDivergentREL,  "y",  500, 600,  ResourceUtil.getPixelsForDpX(0),   ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(-200), ResourceUtil.getPixelsForDpX(0));
					runAnimationTrans (tapConvergentREL,  "y",  500, 800,  ResourceUtil.getPixelsForDpX(0),   ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(-200), ResourceUtil.getPixelsForDpX(0));
					runAnimationTrans (tapTransformREL,  "y",  500, 1000,  ResourceUtil.getPixelsForDpX(0),   ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(-200), ResourceUtil.getPixelsForDpX(0));
					
					
					firstClick = true;
					
					mainCircleREL.setVisibility(View.GONE);
					animationDivergent();
					}

					// Arms the tab listeners and then clears the circle listeners, so from here
					// only the tabs take touches.
					setTopTabsActive();
					SetTabsdisable();
					
				}
				break;
			
			}
			
			// Returning true consumes the DOWN, so this listener also receives the following UP.
			return true;
		}
	};
	
	/**
	 * Same flow as the divergent circle, with the green resting background and the convergent
	 * panel.
	 */
	public OnTouchListener CIRCLECONVERTOUCH = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			int action = event.getAction();
			switch(action){
				case MotionEvent.ACTION_DOWN:{
					ResourceUtil.playSfxSound();
					ConvergentTabRELsc08.setBackgroundResource(R.drawable.circle_bluetouch_sc08np);
				}
				break;
				
				case MotionEvent.ACTION_UP:{
					
					ResourceUtil.playAudio("cbse_g08_s02_l15_t01_sc088c_01");
					
					tapConvergentREL.setBackgroundColor(Color.parseColor("#0091ea"));
					
					ConvergentTabRELsc08.setBackgroundResource(R.drawable.circle_green_sc08np);
					
					if(!firstClick){
					runAnimationFade(mainCircleREL, 1.0f, 0.0f, 500, 500, false);
					runAnimationFade(TappableREL, 0.0f, 1.0f, 500, 500, true);
					
					runAnimationTrans (tapDivergentREL,  "y",  500, 600,  ResourceUtil.getPixelsForDpX(0),   ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(-200), ResourceUtil.getPixelsForDpX(0));
					runAnimationTrans (tapConvergentREL,  "y",  500, 800,  ResourceUtil.getPixelsForDpX(0),   ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(-200), ResourceUtil.getPixelsForDpX(0));
					runAnimationTrans (tapTransformREL,  "y",  500, 1000,  ResourceUtil.getPixelsForDpX(0),   ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(-200), ResourceUtil.getPixelsForDpX(0));
					
					
					firstClick = true;
					
					mainCircleREL.setVisibility(View.GONE);
					
					animationConvergent();
					
					
					}

					setTopTabsActive();
					SetTabsdisable();
					
					
				}
				break;
			
			}
			
			return true;
		}
	};
	
	/**
	 * Same flow for the transform circle, with the dark green background and the transform panel.
	 */
	public OnTouchListener CIRCLETRANSTOUCH = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			int action = event.getAction();
			switch(action){
				case MotionEvent.ACTION_DOWN:{
					ResourceUtil.playSfxSound();
					TransformTabRELsc08.setBackgroundResource(R.drawable.circle_bluetouch_sc08np);
				}
				break;
				
				case MotionEvent.ACTION_UP:{
					
					ResourceUtil.playAudio("cbse_g08_s02_l15_t01_sc08_8d_01");
					
					tapTransformREL.setBackgroundColor(Color.parseColor("#0091ea"));
					
					TransformTabRELsc08.setBackgroundResource(R.drawable.circle_darkgreen_sc08np);
					
					if(!firstClick){
					runAnimationFade(mainCircleREL, 1.0f, 0.0f, 500, 500, false);
					runAnimationFade(TappableREL, 0.0f, 1.0f, 500, 500, true);
					
					runAnimationTrans (tapDivergentREL,  "y",  500, 600,  ResourceUtil.getPixelsForDpX(0),   ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(-200), ResourceUtil.getPixelsForDpX(0));
					runAnimationTrans (tapConvergentREL,  "y",  500, 800,  ResourceUtil.getPixelsForDpX(0),   ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(-200), ResourceUtil.getPixelsForDpX(0));
					runAnimationTrans (tapTransformREL,  "y",  500, 1000,  ResourceUtil.getPixelsForDpX(0),   ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(-200), ResourceUtil.getPixelsForDpX(0));
					
					
					firstClick = true;
					
					mainCircleREL.setVisibility(View.GONE);
					
					animationTransForm();
				}
					
					setTopTabsActive();
					SetTabsdisable();
					
				}
				break;
			
			}
			
			return true;
		}
	};
	
	/**
	 * A press stops the latest frame animation, gives this tab the highlight color and the other
	 * two their resting colors, then fades out the panel the flags mark as showing; the release
	 * switches to the divergent panel.
	 */
	public OnTouchListener TabDIVERTOUCH = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			int action = event.getAction();
			switch(action){
				case MotionEvent.ACTION_DOWN:{
					ResourceUtil.playSfxSound();
					cancelAnimVariable();
					
					tapDivergentREL.setBackgroundColor(Color.parseColor("#0091ea"));
					tapTransformREL.setBackgroundColor(Color.parseColor("#01907e"));
					tapConvergentREL.setBackgroundColor(Color.parseColor("#b0b42c"));
					
					// Only a flagged panel is hidden: its container drops to alpha 0 at once, and
					// its pictures and arrows fade out over 400 ms after a 100 ms delay.
					if(tabConverClick){
						ontapConvergentREL.setAlpha(0.0f);
						
						runAnimationFade(centerConverOneImgVw, 1.0f, 0.0f, 400, 100, false);
						runAnimationFade(centerConverTwoImgVw, 1.0f, 0.0f, 400, 100, false);
						runAnimationFade(animConverRightImgVw, 1.0f, 0.0f, 400, 100, false);					
						runAnimationFade(animConverLeftImgVw, 1.0f, 0.0f, 400, 100, false);
						
					}
					if(tabTransClick){
						
						runAnimationFade(ontapTransformREL, 1.0f, 0.0f, 400, 100, false);
						ontapTransformREL.setAlpha(0.0f);
						
						runAnimationFade(centerTransOneImgVw, 1.0f, 0.0f, 400, 100, false);
						runAnimationFade(centerTransTwoImgVw, 1.0f, 0.0f, 400, 100, false);
						runAnimationFade(animTransRightImgVw, 1.0f, 0.0f, 400, 100, false);					
						runAnimationFade(animTransLeftImgVw, 1.0f, 0.0f, 400, 100, false);	
						
					}
					
				}
				break;
				
				case MotionEvent.ACTION_UP:{
					
					ResourceUtil.playAudio("cbse_g08_s02_l15_t01_sc08_8b_01");
					
					// Removes this tab's own listener and rearms the other two, so pressing the
					// current tab again does nothing until another tab is chosen.
					tapDivergentREL.setOnTouchListener(null);
					tapConvergentREL.setOnTouchListener(TabCONVERTOUCH);
					tapTransformREL.setOnTouchListener(TabTRANSFORMTOUCH);
					
					// After any tab release exactly one flag is true, which the next press reads.
					tabDiverClick = true;
					tabConverClick = tabTransClick = false;
					
					// Alpha is reset because a press on another tab may have set it to 0. The
					// panel then fades in over 100 ms and slides from the converted 640 to 0 over
					// 500 ms, while the other two slide out over 300 ms.
					ontapDivergentREL.setAlpha(1.0f);
					runAnimationFade(ontapDivergentREL, 0.0f, 1.0f, 100, 100, true);
					runAnimationTrans (ontapDivergentREL,  "y",  500, 200,  ResourceUtil.getDpAsPixelX(0),   ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(640), ResourceUtil.getPixelsForDpX(0));
					runAnimationTrans (ontapConvergentREL,  "y",  300, 200,  ResourceUtil.getDpAsPixelX(0),   ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(0), ResourceUtil.getPixelsForDpX(640));					
					runAnimationTrans (ontapTransformREL,  "y",  300, 200,  ResourceUtil.getDpAsPixelX(0),   ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(0), ResourceUtil.getPixelsForDpX(640));
					
					
					// Fade offsets: the first picture fades in over 800 ms from 1800 ms, a 500 ms
					// fade-out is set on it at 4500 ms as the second picture fades in, and the
					// arrows appear from 3000 ms.
					runAnimationFade(centerDiverOneImgVw, 0.0f, 1.0f, 800, 1800, true);
					runAnimationFade(centerDiverOneImgVw, 1.0f, 0.0f, 500, 4500, false);
					runAnimationFade(centerDiverTwoImgVw, 0.0f, 1.0f, 500, 4500, true);
					
					runAnimationFade(animDiverRightImgVw, 0.0f, 1.0f, 500, 3000, true);
					runAnimationFade(animDiverLeftImgVw, 0.0f, 1.0f, 500, 3000, true);
					
					// Both arrows loop five frames every 500 ms; frameAnimation is left pointing
					// at the left arrow's drawable.
					runFrameAnimation(animDiverRightImgVw, bitmapDiverRight, 100);
					runFrameAnimation(animDiverLeftImgVw, bitmapDiverLeft, 100);
					
				}
				break;

			}
			
			return true;
		}
	};
	
	/**
	 * Same press and release pattern for the convergent tab, with its picture switch at 10000 ms.
	 */
	public OnTouchListener TabCONVERTOUCH = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			int action = event.getAction();
			switch(action){
				case MotionEvent.ACTION_DOWN:{
					ResourceUtil.playSfxSound();
					cancelAnimVariable();

					
					tapConvergentREL.setBackgroundColor(Color.parseColor("#0091ea"));
					tapDivergentREL.setBackgroundColor(Color.parseColor("#f5be19"));
					tapTransformREL.setBackgroundColor(Color.parseColor("#01907e"));
					
					// The divergent and transform panels are the only ones that can be showing
					// besides this one, so only their flags are checked.
					if(tabDiverClick){
						ontapDivergentREL.setAlpha(0.0f);
						
						runAnimationFade(centerDiverOneImgVw, 1.0f, 0.0f, 400, 100, false);
						runAnimationFade(centerDiverTwoImgVw, 1.0f, 0.0f, 400, 100, false);
						runAnimationFade(animDiverRightImgVw, 1.0f, 0.0f, 400, 100, false);					
						runAnimationFade(animDiverLeftImgVw, 1.0f, 0.0f, 400, 100, false);		
						
					}
					if(tabTransClick){
						
						ontapTransformREL.setAlpha(0.0f);
						
						runAnimationFade(centerTransOneImgVw, 1.0f, 0.0f, 400, 100, false);
						runAnimationFade(centerTransTwoImgVw, 1.0f, 0.0f, 400, 100, false);
						runAnimationFade(animTransRightImgVw, 1.0f, 0.0f, 400, 100, false);					
						runAnimationFade(animTransLeftImgVw, 1.0f, 0.0f, 400, 100, false);	
						
					}
					
					
					
				}
				break;
				
				case MotionEvent.ACTION_UP:{
					
					tapDivergentREL.setOnTouchListener(TabDIVERTOUCH);
					tapConvergentREL.setOnTouchListener(null);
					tapTransformREL.setOnTouchListener(TabTRANSFORMTOUCH);
					
					tabConverClick = true;
					tabDiverClick = tabTransClick = false;
					
					ontapConvergentREL.setAlpha(1.0f);
					runAnimationFade(ontapConvergentREL, 0.0f, 1.0f, 100, 100, true);
					runAnimationTrans (ontapConvergentREL,  "y",  500, 200,  ResourceUtil.getDpAsPixelX(0),   ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(640), ResourceUtil.getPixelsForDpX(0));
					runAnimationTrans (ontapDivergentREL,  "y",  300, 200,  ResourceUtil.getDpAsPixelX(0),   ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(0), ResourceUtil.getPixelsForDpX(640));					
					runAnimationTrans (ontapTransformREL,  "y",  300, 200,  ResourceUtil.getDpAsPixelX(0),   ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(0), ResourceUtil.getPixelsForDpX(640));					
					
					// Here the narration starts after the slides are started, whereas the
					// divergent tab plays it before.
					ResourceUtil.playAudio("cbse_g08_s02_l15_t01_sc088c_01");
					
					runAnimationFade(centerConverOneImgVw, 0.0f, 1.0f, 800, 1800, true);
					runAnimationFade(centerConverOneImgVw, 1.0f, 0.0f, 500, 10000, false);
					runAnimationFade(centerConverTwoImgVw, 0.0f, 1.0f, 500, 10000, true);
					
					runAnimationFade(animConverRightImgVw, 0.0f, 1.0f, 500, 3000, true);					
					runAnimationFade(animConverLeftImgVw, 0.0f, 1.0f, 500, 3000, true);
					
					// The right arrow plays the divergent left frames and the left arrow the
					// divergent right frames.
					runFrameAnimation(animConverRightImgVw, bitmapDiverLeft, 100);
					runFrameAnimation(animConverLeftImgVw, bitmapDiverRight, 100);
					
				}
				break;

			}
			
			return true;
		}
	};
	
	/**
	 * Same pattern for the transform tab, with the picture switch at 11700 ms.
	 */
	public OnTouchListener TabTRANSFORMTOUCH = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			int action = event.getAction();
			switch(action){
				case MotionEvent.ACTION_DOWN:{
					ResourceUtil.playSfxSound();
					cancelAnimVariable();
					
					String ss1="=tabTransClick="+tabTransClick;
					String ss2="=tabDiverClick="+tabDiverClick;
					String ss3="=tabConverClick="+tabConverClick;
					
					
					
					tapTransformREL.setBackgroundColor(Color.parseColor("#0091ea"));
					tapDivergentREL.setBackgroundColor(Color.parseColor("#f5be19"));
					tapConvergentREL.setBackgroundColor(Color.parseColor("#b0b42c"));
					
					if(tabDiverClick){
						ontapDivergentREL.setAlpha(0.0f);
						
						runAnimationFade(centerDiverOneImgVw, 1.0f, 0.0f, 400, 100, false);
						runAnimationFade(centerDiverTwoImgVw, 1.0f, 0.0f, 400, 100, false);
						runAnimationFade(animDiverRightImgVw, 1.0f, 0.0f, 400, 100, false);					
						runAnimationFade(animDiverLeftImgVw, 1.0f, 0.0f, 400, 100, false);	
						
					}
					if(tabConverClick){
						
						ontapConvergentREL.setAlpha(0.0f);
						
						runAnimationFade(centerConverOneImgVw, 1.0f, 0.0f, 400, 100, false);
						runAnimationFade(centerConverTwoImgVw, 1.0f, 0.0f, 400, 100, false);
						runAnimationFade(animConverRightImgVw, 1.0f, 0.0f, 400, 100, false);					
						runAnimationFade(animConverLeftImgVw, 1.0f, 0.0f, 400, 100, false);
						
					}
					
				}
				break;
				
				case MotionEvent.ACTION_UP:{
					ResourceUtil.playAudio("cbse_g08_s02_l15_t01_sc08_8d_01");
					
					tapDivergentREL.setOnTouchListener(TabDIVERTOUCH);
					tapConvergentREL.setOnTouchListener(TabCONVERTOUCH);
					tapTransformREL.setOnTouchListener(null);
					
					tabTransClick = true;
					tabDiverClick = tabConverClick = false;
					
					ontapTransformREL.setAlpha(1.0f);
					runAnimationFade(ontapTransformREL, 0.0f, 1.0f, 100, 100, true);
					runAnimationTrans (ontapTransformREL,  "y",  500, 200,  ResourceUtil.getDpAsPixelX(0),   ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(640), ResourceUtil.getPixelsForDpX(0));								
					runAnimationTrans (ontapDivergentREL,  "y",  300, 200,  ResourceUtil.getDpAsPixelX(0),   ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(0), ResourceUtil.getPixelsForDpX(640));					
					runAnimationTrans (ontapConvergentREL,  "y",  300, 200,  ResourceUtil.getDpAsPixelX(0),   ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(0), ResourceUtil.getPixelsForDpX(640));
					
					runAnimationFade(centerTransOneImgVw, 0.0f, 1.0f, 800, 1800, true);
					runAnimationFade(centerTransOneImgVw, 1.0f, 0.0f, 500, 11700, false);
					runAnimationFade(centerTransTwoImgVw, 0.0f, 1.0f, 500, 11700, true);
					
					runAnimationFade(animTransRightImgVw, 0.0f, 1.0f, 500, 3000, true);					
					runAnimationFade(animTransLeftImgVw, 0.0f, 1.0f, 500, 3000, true);
					
					runFrameAnimation(animTransRightImgVw, bitmapTransRight, 100);
					runFrameAnimation(animTransLeftImgVw, bitmapTransLeft, 100);
					
				}
				break;

			}
			
			return true;
		}
	};
	
	
	
	/**
	 * Opens the transform panel after the first circle release. It sets the panel's flag, slides
	 * the panel from the converted 640 to 0 after a 1500 ms delay while the other two stay out,
	 * and stages the pictures: first picture in at 1800 ms, switch to the second at 12100 ms,
	 * arrows from 2000 ms.
	 */
	public void animationTransForm(){
		
		tabTransClick = true;
		
		runAnimationTrans (ontapTransformREL,  "y",  300, 1500,  ResourceUtil.getDpAsPixelX(0),   ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(640), ResourceUtil.getPixelsForDpX(0));
		runAnimationTrans (ontapDivergentREL,  "y",  300, 200,  ResourceUtil.getDpAsPixelX(0),   ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(0), ResourceUtil.getPixelsForDpX(640));
		runAnimationTrans (ontapConvergentREL,  "y",  300, 200,  ResourceUtil.getDpAsPixelX(0),   ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(0), ResourceUtil.getPixelsForDpX(640));
		
		runAnimationFade(centerTransOneImgVw, 0.0f, 1.0f, 500, 1800, true);
		runAnimationFade(centerTransOneImgVw, 1.0f, 0.0f, 500, 12100, false);
		
		runAnimationFade(centerTransTwoImgVw, 0.0f, 1.0f, 500, 12100, true);
		
		runAnimationFade(animTransRightImgVw, 0.0f, 1.0f, 500, 2000, true);					
		runAnimationFade(animTransLeftImgVw, 0.0f, 1.0f, 500, 2000, true);
		
		runFrameAnimation(animTransRightImgVw, bitmapTransRight, 100);
		runFrameAnimation(animTransLeftImgVw, bitmapTransLeft, 100);		
		
		
	}
	
	/**
	 * Convergent counterpart: the panel comes in after 1500 ms, the pictures switch at 9800 ms and
	 * the arrows appear from 2000 ms, using the divergent frame sets with their sides swapped.
	 */
	public void animationConvergent(){
		
		tabConverClick = true;
		
		runAnimationTrans (ontapConvergentREL,  "y",  300, 1500,  ResourceUtil.getDpAsPixelX(0),   ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(640), ResourceUtil.getPixelsForDpX(0));
		runAnimationTrans (ontapDivergentREL,  "y",  300, 200,  ResourceUtil.getDpAsPixelX(0),   ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(0), ResourceUtil.getPixelsForDpX(640));
		runAnimationTrans (ontapTransformREL,  "y",  300, 200,  ResourceUtil.getDpAsPixelX(0),   ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(0), ResourceUtil.getPixelsForDpX(640));
		
		runAnimationFade(centerConverOneImgVw, 0.0f, 1.0f, 500, 1800, true);
		runAnimationFade(centerConverOneImgVw, 1.0f, 0.0f, 500, 9800, false);
		
		runAnimationFade(centerConverTwoImgVw, 0.0f, 1.0f, 500, 9800, true);
		
		runAnimationFade(animConverRightImgVw, 0.0f, 1.0f, 500, 2000, true);					
		runAnimationFade(animConverLeftImgVw, 0.0f, 1.0f, 500, 2000, true);
		
		runFrameAnimation(animConverRightImgVw, bitmapDiverLeft, 100);
		runFrameAnimation(animConverLeftImgVw, bitmapDiverRight, 100);
		
	}
	
	/**
	 * Divergent counterpart, with the picture switch at 4800 ms.
	 */
	public void animationDivergent(){
		
		tabDiverClick = true;
		
		runAnimationTrans (ontapDivergentREL,  "y",  300, 1500,  ResourceUtil.getDpAsPixelX(0),   ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(640), ResourceUtil.getPixelsForDpX(0));
		runAnimationTrans (ontapConvergentREL,  "y",  300, 200,  ResourceUtil.getDpAsPixelX(0),   ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(0), ResourceUtil.getPixelsForDpX(640));					
		runAnimationTrans (ontapTransformREL,  "y",  300, 200,  ResourceUtil.getDpAsPixelX(0),   ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(0), ResourceUtil.getPixelsForDpX(640));					
		
		
		runAnimationFade(centerDiverOneImgVw, 0.0f, 1.0f, 500, 1800, true);
		runAnimationFade(centerDiverOneImgVw, 1.0f, 0.0f, 500, 4800, false);
		runAnimationFade(centerDiverTwoImgVw, 0.0f, 1.0f, 500, 4800, true);
		
		runAnimationFade(animDiverRightImgVw, 0.0f, 1.0f, 500, 2000, true);
		runAnimationFade(animDiverLeftImgVw, 0.0f, 1.0f, 500, 2000, true);
		
		runFrameAnimation(animDiverRightImgVw, bitmapDiverRight, 100);
		runFrameAnimation(animDiverLeftImgVw, bitmapDiverLeft, 100);
		
	}

	/**
	 * Stops only the drawable stored in frameAnimation. It needs a prior runFrameAnimation call,
	 * which every path that attaches a tab listener makes first.
	 */
	public void cancelAnimVariable(){
		
		frameAnimation.stop();
		
	}
	
	/**
	 * Sets visibility from show right away, before the offset runs, then starts an alpha animation
	 * whose fillAfter keeps the end alpha after it ends. Starting another animation on the same
	 * view replaces the one already set on it.
	 */
	public void runAnimationFade(View v,float fromAlpha,float toAlpha,int duration,int startOffset,Boolean show){
		
		animFade = new AlphaAnimation(fromAlpha, toAlpha);
		animFade.setDuration(duration);
		animFade.setStartOffset(startOffset);
		animFade.setFillAfter(true);
		v.setVisibility(show?View.VISIBLE:View.INVISIBLE);
		v.startAnimation(animFade);
		
		
	}
	
	/**
	 * The int pivot arguments are an absolute pixel point in the view, here (100, 100); fillAfter
	 * holds the full scale once the 800 ms run ends.
	 */
	public void runScaleTabs(View v,int startOffset,int x,int y){
		
		ScaleAnimation anim1 = new ScaleAnimation(0, 1, 0, 1, x,y);
		anim1.setDuration(800);
		anim1.setStartOffset(startOffset);
		anim1.setFillAfter(true);
		v.startAnimation(anim1);
		
		
	}
	
	/**
	 * The float arguments are pixel deltas from the view's layout position. fillAfter keeps the
	 * view drawn at the end offset, but its touch area stays at the layout position.
	 */
	public void runAnimationTrans(View v,String direction,int duration,int offset,float xfrom,float xto,float yfrom,float yto){
		
		animITrans = new TranslateAnimation(xfrom, xto, yfrom, yto);
		animITrans.setDuration(duration);
		animITrans.setStartOffset(offset);
		ViewHelper.setTranslateInterpolator(animITrans);
		animITrans.setFillAfter(true);
		v.startAnimation(animITrans);
	}
	
	/**
	 * Builds a looping drawable that shows each bitmap for duration ms, installs it as the view's
	 * background and starts it; five bitmaps at 100 ms give a 500 ms cycle.
	 */
	public void runFrameAnimation(ImageView iv,Bitmap[] bitmapArr,int duration){
		
		frameAnimation = new AnimationDrawable();
		for(int i = 0;i<bitmapArr.length;i++){
			
			frameAnimation.addFrame(new BitmapDrawable(getResources(),bitmapArr[i]), duration);			
		}
		frameAnimation.setOneShot(false);
        ResourceUtil.setBackgroundCompat(iv, frameAnimation);
        frameAnimation.start();
		
	}
	
	/**
	 * Called after every circle release, so each circle handles one release at most.
	 */
	private void SetTabsdisable(){
		
		DivergentTabRELsc08.setOnTouchListener(null);
		ConvergentTabRELsc08.setOnTouchListener(null);
		TransformTabRELsc08.setOnTouchListener(null);
		
	}
	
	/**
	 * Gives each tab its own handler; a tab handler later clears its own tab's entry.
	 */
	public void setTopTabsActive(){
		tapDivergentREL.setOnTouchListener(TabDIVERTOUCH);
		tapConvergentREL.setOnTouchListener(TabCONVERTOUCH);
		tapTransformREL.setOnTouchListener(TabTRANSFORMTOUCH);
	}


}
