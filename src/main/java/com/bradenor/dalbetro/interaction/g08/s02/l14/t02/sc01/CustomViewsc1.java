/*
 * Builds a timed, narrated lesson screen with three selectable panels. The constructor inflates
 * one layout, binds its views, loads bitmaps, schedules an intro sequence of scale, fade and slide
 * animations on absolute start offsets, and chains two narration clips before the three tabs
 * accept touches. Pressing a tab shrinks all tabs, reveals that tab's panel with its own
 * offset-timed sequence and narration, and shows a close button. Releasing the close button
 * collapses the panel, grows the tabs back and re-arms their listeners. The animation and handler
 * fields are overwritten by every helper call, so they always reference the most recently created
 * object.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t02.sc01;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Custom layout holding the whole screen. Every view it touches comes from the single inflated
 * layout, and it is driven only by timed animations and touch listeners, with no external calls
 * needed after construction.
 */
public class CustomViewsc1 extends DisposableRelativeLayout {

	/**
	 * Inflater taken from the constructor's context and used once to inflate the screen layout.
	 */
	public LayoutInflater inflator;
	/**
	 * Root of the inflated layout; all findViewById lookups go through it.
	 */
	public RelativeLayout rootcontainer;
	/**
	 * Three panel containers are hidden until their tab is tapped. MainCircuitRel is looked up
	 * here but not changed by this class.
	 */
	public RelativeLayout MainCircuitRel,electroGoldRel,electroNickelRel,electroSilverRel;
	/**
	 * Tab containers paired with the shadow containers that are scaled in alongside them.
	 * GreenTabsRel wraps all the tabs and is faded in as one group.
	 */
	public RelativeLayout ElectrolyteLowRel,GreenTabsRel,greenNickelTabRel,greenNickelShadTabRel,greenSilverTabRel,
							greenSilverShadTabRel,greenGoldTabRel,greenGoldShadTabRel;

	public ImageView NickelgreenImgVwsc01,SilverGreenImgVwsc01,GoldGreenImgVwsc01,MaincircuitImgVwsc01,
						NickelCopperImgVwsc01,NickelCopperOneImgVwsc01,SilverIronImgVwsc01,SilverIronOneImgVwsc01,
						GoldCopperImgVwsc01,GoldCopperOneImgVwsc01,crossNickel,
						crossSilver,crossGold,crossNickelcover,crossSilvercover,crossGoldcover,
						Curr1ImgVwsc01,CurrNickelImgVwsc01,CurrSilverImgVwsc01,CurrGoldImgVwsc01;

	/**
	 * Reassigned by every runAnimationFade call, so the close handlers' cancel() reaches only the
	 * fade created most recently.
	 */
	public AlphaAnimation animIfade;
	/**
	 * Reassigned by every runAnimationTrans call; it references the latest slide animation only.
	 */
	public TranslateAnimation animITrans;
	/**
	 * Reassigned by every SCaleAnimLine call. The zoom helpers use their own local ScaleAnimation,
	 * which is a different object from this field.
	 */
	public ScaleAnimation scale;
	/**
	 * Created anew in every currAnim call to post the delayed frame-animation start; nulled on
	 * screen destroy.
	 */
	public Handler animHandler;
	/**
	 * Looping three-frame current-flow animation, replaced by each currAnim call. It is stopped on
	 * close and on screen destroy.
	 */
	public AnimationDrawable cuRRdrawable;

	public TextView anodeTxtVwsc01,anodeLineTxtVwsc01,cathodeTxtVwsc01,cathodeLineTxtVwsc01,ElectrolyteTxtVw,ElectrolyteLineTxtVw,
						ElecticityLineTxtVwsc01,ElecticityTxtVwsc01,ElectroProcessTxtVwsc01,NickelAnodeTxtVwsc01,
						CopperCathodeTxtVwsc01,NickelLineTxtVwsc01,NDepositLineTxtVwsc01,NDepositTxtVwsc01,SiDepositLineTxtVwsc01,
						SiDepositTxtVwsc01,GDepositLineTxtVwsc01,GDepositTxtVwsc01,CopperLineTxtVwsc01,NickelClLineTxtVwsc01,
						NickelClTxtVwsc01,NiElecticTxtVwsc01,NiElecticLineTxtVwsc01,ElectroNickelTxtVw,ElectroPlatSilTxtVwsc01,
						SilverAnodeTxtVwsc01,IronCathodeTxtVwsc01,SilverLineTxtVwsc01,IronLineTxtVwsc01,NickelClLineSilTxtVwsc01,
						NickelClSilTxtVwsc01,SiElecticTxtVwsc01,SiElecticLineTxtVwsc01,ElectroPlatGoldTxtVwsc01,
						GoldAnodeTxtVwsc01,CopperCathodeGTxtVwsc01,GoldLineTxtVwsc01,CopperLineGTxtVwsc01,GoldClLineSilTxtVwsc01,
						GoldClTxtVwsc01,GElecticTxtVwsc01,GElecticLineTxtVwsc01;
	
	/**
	 * Order matters here: views must be bound before assignResources and startScreenAnimation use
	 * them, and the tab listeners are attached only at the end of the audio chain.
	 */
	public CustomViewsc1(final Context context) {
		super(context);
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent and then added as this layout's only child, so this view
		// becomes its container.
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g08_s02_l14_t02_sc01, null);
		this.addView(rootcontainer);
		
				
		MainCircuitRel = (RelativeLayout) rootcontainer.findViewById(R.id.relMainCircuit);
		electroGoldRel = (RelativeLayout) rootcontainer.findViewById(R.id.relGoldCopper);
		electroNickelRel = (RelativeLayout) rootcontainer.findViewById(R.id.relNickelCopper);
		electroSilverRel = (RelativeLayout) rootcontainer.findViewById(R.id.relSilverIron);
		ElectrolyteLowRel = (RelativeLayout) rootcontainer.findViewById(R.id.relElectroText);
		GreenTabsRel = (RelativeLayout) rootcontainer.findViewById(R.id.relTabsGreen);
		greenNickelTabRel = (RelativeLayout) rootcontainer.findViewById(R.id.relNickelCopperGreenTab);
		greenNickelShadTabRel = (RelativeLayout) rootcontainer.findViewById(R.id.relNickelCopperGShadTab);
		greenSilverTabRel = (RelativeLayout) rootcontainer.findViewById(R.id.relSilverIronGreenTab);
		greenSilverShadTabRel = (RelativeLayout) rootcontainer.findViewById(R.id.relSilverIronGShadTab);
		greenGoldTabRel = (RelativeLayout) rootcontainer.findViewById(R.id.relGoldCopperGreenTab);
		greenGoldShadTabRel = (RelativeLayout) rootcontainer.findViewById(R.id.relGoldCopperGShadTab);
		
		
		NickelgreenImgVwsc01 = (ImageView) rootcontainer.findViewById(R.id.ivNickelCopperGreenT2SC01);
		SilverGreenImgVwsc01 = (ImageView) rootcontainer.findViewById(R.id.ivSilverIronGreenT2SC01);
		GoldGreenImgVwsc01 = (ImageView) rootcontainer.findViewById(R.id.ivGoldCopperGreenT2SC01);
		MaincircuitImgVwsc01 = (ImageView) rootcontainer.findViewById(R.id.ivMainCircuitT2SC01);
		NickelCopperImgVwsc01 = (ImageView) rootcontainer.findViewById(R.id.ivNickelCopperT2SC01);
		NickelCopperOneImgVwsc01 = (ImageView) rootcontainer.findViewById(R.id.ivNickelCopperOneT2SC01);
		SilverIronImgVwsc01 = (ImageView) rootcontainer.findViewById(R.id.ivSilveriron2SC01);
		SilverIronOneImgVwsc01 = (ImageView) rootcontainer.findViewById(R.id.ivSilverironOne2SC01);
		GoldCopperImgVwsc01 = (ImageView) rootcontainer.findViewById(R.id.ivGoldCopper2SC01);
		GoldCopperOneImgVwsc01 = (ImageView) rootcontainer.findViewById(R.id.ivGoldCopperOne2SC01);
		crossNickel = (ImageView) rootcontainer.findViewById(R.id.ivCrossNickelCopperT2SC01);
		crossSilver = (ImageView) rootcontainer.findViewById(R.id.ivCrossSilverIronT2SC01);
		crossGold = (ImageView) rootcontainer.findViewById(R.id.ivCrossGoldCopperT2SC01);
		crossNickelcover = (ImageView) rootcontainer.findViewById(R.id.ivCrossNickelCopperCover);
		crossSilvercover = (ImageView) rootcontainer.findViewById(R.id.ivCrossSilverIronCover);
		crossGoldcover = (ImageView) rootcontainer.findViewById(R.id.ivCrossGoldCopperCover);
		Curr1ImgVwsc01 = (ImageView) rootcontainer.findViewById(R.id.ivCurrent111T2SC01);
		CurrNickelImgVwsc01 = (ImageView) rootcontainer.findViewById(R.id.ivCurrentNickel2SC01);
		CurrSilverImgVwsc01 = (ImageView) rootcontainer.findViewById(R.id.ivCurrentSilver2SC01);
		CurrGoldImgVwsc01 = (ImageView) rootcontainer.findViewById(R.id.ivCurrentGold2SC01);
		
		
		anodeTxtVwsc01 = (TextView) rootcontainer.findViewById(R.id.tvAnode);
		anodeLineTxtVwsc01 = (TextView) rootcontainer.findViewById(R.id.tvLineAnode);
		cathodeTxtVwsc01 = (TextView) rootcontainer.findViewById(R.id.tvCathode);
		cathodeLineTxtVwsc01 = (TextView) rootcontainer.findViewById(R.id.tvLineCathode);
		ElectrolyteTxtVw = (TextView) rootcontainer.findViewById(R.id.tvElectrolyte);
		ElectrolyteLineTxtVw = (TextView) rootcontainer.findViewById(R.id.tvLineElectrolyte);
		ElecticityLineTxtVwsc01 = (TextView) rootcontainer.findViewById(R.id.tvLineElectricityMain);
		ElecticityTxtVwsc01 = (TextView) rootcontainer.findViewById(R.id.tvElectricityMain);
		ElectroProcessTxtVwsc01 = (TextView) rootcontainer.findViewById(R.id.tvEProcess);
		NickelAnodeTxtVwsc01 = (TextView) rootcontainer.findViewById(R.id.tvNickel);
		CopperCathodeTxtVwsc01 = (TextView) rootcontainer.findViewById(R.id.tvCopper);
		NickelLineTxtVwsc01 = (TextView) rootcontainer.findViewById(R.id.tvLineNickel);
		NDepositLineTxtVwsc01 = (TextView) rootcontainer.findViewById(R.id.tvLineNDeposit);
		NDepositTxtVwsc01 = (TextView) rootcontainer.findViewById(R.id.tvNDeposit);
		SiDepositLineTxtVwsc01 = (TextView) rootcontainer.findViewById(R.id.tvLineSiDeposit);
		SiDepositTxtVwsc01 = (TextView) rootcontainer.findViewById(R.id.tvSiDeposit);
		GDepositLineTxtVwsc01 = (TextView) rootcontainer.findViewById(R.id.tvLineGDeposit);
		GDepositTxtVwsc01 = (TextView) rootcontainer.findViewById(R.id.tvGDeposit);
		CopperLineTxtVwsc01 = (TextView) rootcontainer.findViewById(R.id.tvLineCopper);
		NickelClLineTxtVwsc01 = (TextView) rootcontainer.findViewById(R.id.tvLineNchloride);
		NickelClTxtVwsc01 = (TextView) rootcontainer.findViewById(R.id.tvNChloride);
		NiElecticTxtVwsc01 = (TextView) rootcontainer.findViewById(R.id.tvElectricity);
		NiElecticLineTxtVwsc01 = (TextView) rootcontainer.findViewById(R.id.tvLineElectricity);
		ElectroNickelTxtVw = (TextView) rootcontainer.findViewById(R.id.tvElectroNickel);
		ElectroPlatSilTxtVwsc01 = (TextView) rootcontainer.findViewById(R.id.tvESilverIron);
		SilverAnodeTxtVwsc01 = (TextView) rootcontainer.findViewById(R.id.tvSilver);
		IronCathodeTxtVwsc01 = (TextView) rootcontainer.findViewById(R.id.tvIron);
		SilverLineTxtVwsc01 = (TextView) rootcontainer.findViewById(R.id.tvLineSilver);
		IronLineTxtVwsc01 = (TextView) rootcontainer.findViewById(R.id.tvLineIron);
		NickelClLineSilTxtVwsc01 = (TextView) rootcontainer.findViewById(R.id.tvLineNchlorideSilver);
		NickelClSilTxtVwsc01 = (TextView) rootcontainer.findViewById(R.id.tvNChlorideSilver);
		SiElecticTxtVwsc01 = (TextView) rootcontainer.findViewById(R.id.tvElectricitySilver);
		SiElecticLineTxtVwsc01 = (TextView) rootcontainer.findViewById(R.id.tvLineElectricitySilver);
		ElectroPlatGoldTxtVwsc01 = (TextView) rootcontainer.findViewById(R.id.tvEGoldCopper);
		GoldAnodeTxtVwsc01 = (TextView) rootcontainer.findViewById(R.id.tvGold);
		CopperCathodeGTxtVwsc01 = (TextView) rootcontainer.findViewById(R.id.tvCopperGold);
		GoldLineTxtVwsc01 = (TextView) rootcontainer.findViewById(R.id.tvLineGold);
		CopperLineGTxtVwsc01 = (TextView) rootcontainer.findViewById(R.id.tvLineCopperGold);
		GoldClLineSilTxtVwsc01 = (TextView) rootcontainer.findViewById(R.id.tvLineGchloride);
		GoldClTxtVwsc01 = (TextView) rootcontainer.findViewById(R.id.tvGChloride);
		GElecticTxtVwsc01 = (TextView) rootcontainer.findViewById(R.id.tvElectricityGold);
		GElecticLineTxtVwsc01 = (TextView) rootcontainer.findViewById(R.id.tvLineElectricityGold);
		
		
		// The same colour is passed twice to ResourceUtil.createColorStateDrawable, so the tab
		// background does not change between states. The touch listeners override it later with
		// setBackgroundColor.
		greenNickelTabRel.setBackground(ResourceUtil.createColorStateDrawable("#016062", "#016062", 5));
		greenSilverTabRel.setBackground(ResourceUtil.createColorStateDrawable("#016062", "#016062", 5));
		greenGoldTabRel.setBackground(ResourceUtil.createColorStateDrawable("#016062", "#016062", 5));
		
		// Chained narration: when the first clip completes, the tab group is made visible and the
		// second clip starts. The tabs get touch listeners only when the second clip completes, so
		// they cannot be tapped while either clip plays.
		ResourceUtil.playAudio("cbse_g08_s02_l14_t02_30", new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				GreenTabsRel.setVisibility(View.VISIBLE);
				ResourceUtil.playAudio("cbse_g08_s02_l14_t02_31", new MediaPlayer.OnCompletionListener() {
					
					@Override
					public void onCompletion(MediaPlayer mp) {
						
						greenNickelTabRel.setOnTouchListener(NICKELTOUCH);
						greenSilverTabRel.setOnTouchListener(SILVERTOUCH);
						greenGoldTabRel.setOnTouchListener(GOLDTOUCH);
					}
					
				  });
			 }
		});		
		
		// Bitmaps are assigned before the intro animation fades those image views in.
		assignResources();
		startScreenAnimation();	
		// Teardown for when the screen is destroyed. It releases audio, clears the animations on
		// the panels and current views, and stops the frame animation.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				electroGoldRel.clearAnimation();
				electroNickelRel.clearAnimation();
				electroSilverRel.clearAnimation();
				Curr1ImgVwsc01.clearAnimation();
				CurrGoldImgVwsc01.clearAnimation();
				CurrNickelImgVwsc01.clearAnimation();
				CurrSilverImgVwsc01.clearAnimation();
				// The field is always set here, because startScreenAnimation calls currAnim
				// synchronously during construction. It holds only the drawable from the latest
				// currAnim call.
				if(cuRRdrawable.isRunning()){
					cuRRdrawable.stop();
				}
				// Clears the reference to the latest handler. Runnables already posted to it are
				// not removed by this line.
				animHandler = null;
				
			}
		});
		
		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Nickel tab handler. Returning true consumes ACTION_DOWN, which is what lets this listener
	 * receive the matching ACTION_UP.
	 */
	public OnTouchListener NICKELTOUCH = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {

			switch(event.getAction()){
			
			case MotionEvent.ACTION_DOWN:
				
				// On press, the tab turns highlight blue. The other two tabs lose their listeners
				// so a second tab cannot start while this one is held.
				greenNickelTabRel.setBackgroundColor(Color.parseColor("#0099ff"));
				greenSilverTabRel.setOnTouchListener(null);
				greenGoldTabRel.setOnTouchListener(null);
				ResourceUtil.playSfxSound();
				break;
			case MotionEvent.ACTION_UP:
				
				// On release, the background switches to a solid colour. All three tabs shrink to
				// 60% and then go GONE, as ZoomtoSmallAnimation does.
				greenNickelTabRel.setBackgroundColor(Color.parseColor("#016064"));
				ZoomtoSmallAnimation(greenNickelTabRel, 100);
				ZoomtoSmallAnimation(greenSilverTabRel, 100);
				ZoomtoSmallAnimation(greenGoldTabRel, 100);	
				electroNickelRel.setVisibility(View.VISIBLE);
				runAnimationFade(electroNickelRel, 0, 1, 500, 100);
				// Grows the panel from zero around a fixed pixel pivot derived through
				// ResourceUtil. The close handler collapses it around a pivot derived from 470
				// instead of 400.
				ZoomInOutAnEXPAND1(electroNickelRel, 100, ResourceUtil.getDpAsPixelX(400), ResourceUtil.getPixelsForDpX(240));
				// Also removes this tab's own listener, so no tab reacts until the close button
				// calls ActivateAlllTabs.
				deActivateAllTabs();
				ResourceUtil.playAudio("cbse_g08_s02_l14_t02_32");
				crossNickel.setVisibility(View.VISIBLE);
				// The close button is armed only while its panel is open; its handler detaches the
				// listener again.
				crossNickel.setOnTouchListener(NickelCrossTouch);
				// Starts the panel sequence. All offsets inside it count from this tap.
				animationNickel();
				break;
			}
			return true;
		}
	};
	
	/**
	 * Same flow as NICKELTOUCH for the silver panel, with its own narration clip and close button.
	 */
	public OnTouchListener SILVERTOUCH = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {

			switch(event.getAction()){
			
			case MotionEvent.ACTION_DOWN:
				
				greenSilverTabRel.setBackgroundColor(Color.parseColor("#0099ff"));
				greenNickelTabRel.setOnTouchListener(null);
				greenGoldTabRel.setOnTouchListener(null);
				ResourceUtil.playSfxSound();
				break;
			case MotionEvent.ACTION_UP:
				
				greenSilverTabRel.setBackgroundColor(Color.parseColor("#016064"));
				ZoomtoSmallAnimation(greenNickelTabRel, 100);
				ZoomtoSmallAnimation(greenSilverTabRel, 100);
				ZoomtoSmallAnimation(greenGoldTabRel, 100);	
				crossSilver.setVisibility(View.VISIBLE);
				crossSilver.setOnTouchListener(SilverCrossTouch);
				electroSilverRel.setVisibility(View.VISIBLE);
				runAnimationFade(electroSilverRel, 0, 1, 500, 100);
				ZoomInOutAnEXPAND1(electroSilverRel, 500, ResourceUtil.getDpAsPixelX(400), ResourceUtil.getPixelsForDpX(240));
				deActivateAllTabs();
				ResourceUtil.playAudio("cbse_g08_s02_l14_t02_33");
				animationSilver();
				break;
			}
			return true;
		}
	};
	
	/**
	 * Same flow as NICKELTOUCH for the gold panel, with its own narration clip and close button.
	 */
	public OnTouchListener GOLDTOUCH = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {

			switch(event.getAction()){
			
			case MotionEvent.ACTION_DOWN:
				
				greenGoldTabRel.setBackgroundColor(Color.parseColor("#0099ff"));
				greenNickelTabRel.setOnTouchListener(null);
				greenSilverTabRel.setOnTouchListener(null);
				ResourceUtil.playSfxSound();
				break;
			case MotionEvent.ACTION_UP:
				
				greenGoldTabRel.setBackgroundColor(Color.parseColor("#016064"));
				ZoomtoSmallAnimation(greenNickelTabRel, 100);
				ZoomtoSmallAnimation(greenSilverTabRel, 100);
				ZoomtoSmallAnimation(greenGoldTabRel, 100);	
				crossGold.setVisibility(View.VISIBLE);
				crossGold.setOnTouchListener(GoldCrossTouch);
				electroGoldRel.setVisibility(View.VISIBLE);
				runAnimationFade(electroGoldRel, 0, 1, 500, 100);
				ZoomInOutAnEXPAND1(electroGoldRel, 500, ResourceUtil.getDpAsPixelX(400), ResourceUtil.getPixelsForDpX(240));
				deActivateAllTabs();
				ResourceUtil.playAudio("cbse_g08_s02_l14_t02_34");
				animationGold();
				break;
			}
			return true;
		}
	};
	
	/**
	 * Close button for the nickel panel. A press shows a cover image over the button, and the
	 * release undoes everything the tab tap set up.
	 */
	public OnTouchListener NickelCrossTouch = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {

			switch(event.getAction()){
			
			case MotionEvent.ACTION_DOWN:
				
				crossNickelcover.setVisibility(View.VISIBLE);
				break;
			case MotionEvent.ACTION_UP:
				
			 	// Stops the panel narration before the click sound plays.
			 	ResourceUtil.releaseMediaPlayer();
			 	ResourceUtil.playSfxSound();
				crossNickelcover.setVisibility(View.GONE);
                // Scales the panel down to zero over 300 ms, then sets it to GONE in the animation
                // listener.
                ZoomInAnTRIM1(electroNickelRel, 500, ResourceUtil.getDpAsPixelX(470), ResourceUtil.getPixelsForDpX(240));        
                // Reverses ZoomtoSmallAnimation. The tabs are made VISIBLE again and grow back to
                // full size.
                ZoomOutToBigAnimation(greenNickelTabRel, 100);
                ZoomOutToBigAnimation(greenSilverTabRel, 100);
                ZoomOutToBigAnimation(greenGoldTabRel, 100);               
                crossNickel.setVisibility(View.GONE);
                crossNickel.setOnTouchListener(null);
                // Re-attaches all three tab listeners so any panel can be opened again.
                ActivateAlllTabs();
                // Each cancel reaches only the animation object its field currently references,
                // which is the one created last by that helper.
                animIfade.cancel();
                animITrans.cancel();
                scale.cancel();
                cuRRdrawable.stop();
                // Clearing each child's animation drops fill-after transforms and pending delayed
                // starts. This lets the next opening of the panel replay from the layout's own
                // state.
                setResourceNickelOnReTap();             
				break;
			}
			return true;
		}
	};
	
	/**
	 * Close button for the silver panel. It matches NickelCrossTouch, except the cover becomes
	 * INVISIBLE rather than GONE and the child-clearing loop is written inline.
	 */
	public OnTouchListener SilverCrossTouch = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {

			switch(event.getAction()){
			
			case MotionEvent.ACTION_DOWN:
				
				crossSilvercover.setVisibility(View.VISIBLE);
				break;
			case MotionEvent.ACTION_UP:
				
				 ResourceUtil.releaseMediaPlayer();
				 ResourceUtil.playSfxSound();
				crossSilvercover.setVisibility(View.INVISIBLE);
                ZoomInAnTRIM1(electroSilverRel, 500, ResourceUtil.getDpAsPixelX(470), ResourceUtil.getPixelsForDpX(240));       
                ZoomOutToBigAnimation(greenNickelTabRel, 100);
                ZoomOutToBigAnimation(greenSilverTabRel, 100);
                ZoomOutToBigAnimation(greenGoldTabRel, 100);              
                crossSilver.setVisibility(View.GONE);
                crossSilver.setOnTouchListener(null);
                ActivateAlllTabs();
                animIfade.cancel();
                animITrans.cancel();
                scale.cancel();
                cuRRdrawable.stop();
                // Clears every child of the silver panel so a later reopen starts its sequence
                // fresh, with no leftover end states.
                for(int i = 0; i<electroSilverRel.getChildCount();i++){
                	electroSilverRel.getChildAt(i).clearAnimation();
                }
				break;
			}
			return true;
		}
	};
	
	/**
	 * Close button for the gold panel, the same as the silver one but applied to electroGoldRel.
	 */
	public OnTouchListener GoldCrossTouch = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			switch(event.getAction()){
			
			case MotionEvent.ACTION_DOWN:
				
				crossGoldcover.setVisibility(View.VISIBLE);
				break;
			case MotionEvent.ACTION_UP:
				
			 	ResourceUtil.releaseMediaPlayer();
			 	ResourceUtil.playSfxSound();
				crossGoldcover.setVisibility(View.INVISIBLE);
                ZoomInAnTRIM1(electroGoldRel, 500, ResourceUtil.getDpAsPixelX(470), ResourceUtil.getPixelsForDpX(240));
                ZoomOutToBigAnimation(greenNickelTabRel, 100);
                ZoomOutToBigAnimation(greenSilverTabRel, 100);
                ZoomOutToBigAnimation(greenGoldTabRel, 100);                
                crossGold.setVisibility(View.GONE);
                crossGold.setOnTouchListener(null);
                ActivateAlllTabs();
                animIfade.cancel();
                animITrans.cancel();
                scale.cancel();                
                cuRRdrawable.stop();
                for(int i=0;i<electroGoldRel.getChildCount();i++){
                	electroGoldRel.getChildAt(i).clearAnimation();
                }
				break;
			}
			return true;
		}
	};
	
	/**
	 * Loads the still images by asset name through ResourceUtil.getPngBitmap. The three close
	 * buttons share the same image name.
	 */
	private void assignResources() {
		NickelgreenImgVwsc01.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_02"));
		SilverGreenImgVwsc01.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_03"));
		GoldGreenImgVwsc01.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_04"));
		MaincircuitImgVwsc01.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_01"));
		NickelCopperImgVwsc01.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_05"));
		NickelCopperOneImgVwsc01.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_06"));
		SilverIronImgVwsc01.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_07"));
		SilverIronOneImgVwsc01.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_08"));
		GoldCopperImgVwsc01.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_09"));
		GoldCopperOneImgVwsc01.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_10"));
		crossGold.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_11"));
		crossSilver.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_11"));
		crossNickel.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_11"));
	}

	/**
	 * Every animation is scheduled at once, and each offset is in milliseconds from construction.
	 * For example, the main circuit fades in from 1000 to 1500 ms. The three tab pairs scale in at
	 * 17000, 17200 and 17400 ms, each over 800 ms, so the last pair finishes at 18200 ms.
	 */
	private void startScreenAnimation(){
		
		// The frame animation on the first current view starts 8000 ms after construction.
		currAnim(Curr1ImgVwsc01, 8000);
		
		runAnimationFade(MaincircuitImgVwsc01, 0, 1, 500, 1000);
		
		// Pivot x of 0 makes the line grow rightward from its left edge. The cathode line below
		// uses pivot x 110 px, so it grows outward from that point.
		SCaleAnimLine(anodeLineTxtVwsc01, 2000, 0, 0);
		runAnimationFade(anodeTxtVwsc01, 0, 1, 500, 2000);
		
		SCaleAnimLine(cathodeLineTxtVwsc01, 2000, 110, 0);
		runAnimationFade(cathodeTxtVwsc01, 0, 1, 500, 2000);
		
		SCaleAnimLine(ElectrolyteLineTxtVw, 2200, 0, 0);
		runAnimationFade(ElectrolyteTxtVw, 0, 1, 500, 2200);
		
		// The electricity line starts drawing at 8500 ms and ends at 9300 ms. Its label fades in
		// at 9500 ms, after the line is complete.
		SCaleAnimLine(ElecticityLineTxtVwsc01, 8500, 0, 0);
		runAnimationFade(ElecticityTxtVwsc01, 0, 1, 500, 9500);
		
		// Slides the electrolyte block up from a large offset below into place between 12500 and
		// 13000 ms. The "y" argument is passed but is not read by runAnimationTrans.
		runAnimationTrans(ElectrolyteLowRel, "y", 500, 12500, 0, 0, ResourceUtil.getPixelsForDpX(1000), 0);
		
		// The tab group fades in at 16500 ms. The first narration completion may already have made
		// it VISIBLE, since runAnimationFade sets VISIBLE at scheduling time either way.
		runAnimationFade(GreenTabsRel, 0, 1, 500, 16500);
		runScaleTabs(greenNickelShadTabRel, 17000, 200, 200);
		runScaleTabs(greenNickelTabRel, 17000, 200, 200);
		
		runScaleTabs(greenSilverShadTabRel, 17200, 200, 200);
		runScaleTabs(greenSilverTabRel, 17200, 200, 200);
		
		runScaleTabs(greenGoldShadTabRel, 17400, 200, 200);
		runScaleTabs(greenGoldTabRel, 17400, 200, 200);
		
		runAnimationTrans(ElectroProcessTxtVwsc01, "y", 500, 17000, 0, 0, ResourceUtil.getPixelsForDpX(-200), ResourceUtil.getPixelsForDpX(0));
	}
	
	/**
	 * Panel sequence timed from the tap. Labels and lines appear between 2500 and 15500 ms. The
	 * current view fades in at 11500 ms, and its frame loop is posted for 12000 ms.
	 */
	private void animationNickel() {
		
		runAnimationFade(CurrNickelImgVwsc01, 0, 1, 500, 11500);
		currAnim(CurrNickelImgVwsc01, 12000);
		
		runAnimationFade(NickelCopperImgVwsc01, 0, 1, 500, 500);
		
		runAnimationTrans(ElectroNickelTxtVw, "y", 500, 2500, 0, 0, ResourceUtil.getPixelsForDpX(-200), ResourceUtil.getPixelsForDpX(12));
		
		SCaleAnimLine(NickelLineTxtVwsc01, 6000, 0, 0);
		runAnimationFade(NickelAnodeTxtVwsc01, 0, 1, 500, 6000);
		
		SCaleAnimLine(CopperLineTxtVwsc01, 5000, 110, 0);
		runAnimationFade(CopperCathodeTxtVwsc01, 0, 1, 500, 5000);
		
		SCaleAnimLine(NickelClLineTxtVwsc01, 9700, 0, 0);
		runAnimationFade(NickelClTxtVwsc01, 0, 1, 500, 10000);
		
		SCaleAnimLine(NDepositLineTxtVwsc01, 15000, 0, 0);
		runAnimationFade(NDepositTxtVwsc01, 0, 1, 500, 15000);
		
		SCaleAnimLine(NiElecticLineTxtVwsc01, 13000, 0, 0);
		runAnimationFade(NiElecticTxtVwsc01, 0, 1, 500, 13100);
		
		// Cross-fade between the two panel images. The second image fades in over 15000 to 15500
		// ms while the first fades out over 15100 to 15600 ms, so the two overlap and the area
		// never goes blank.
		runAnimationFade(NickelCopperImgVwsc01, 1, 0, 500, 15100);
		runAnimationFade(NickelCopperOneImgVwsc01, 0, 1, 500, 15000);
		 
	}
	
	/**
	 * Silver panel sequence, built the same way as animationNickel with its own offsets. The image
	 * cross-fade runs at 15300 and 15400 ms.
	 */
	private void animationSilver() {
		
		runAnimationFade(CurrSilverImgVwsc01, 0, 1, 500, 11000);
		currAnim(CurrSilverImgVwsc01, 11500);
		
		runAnimationFade(SilverIronImgVwsc01, 0, 1, 500, 500);
		
		runAnimationTrans(ElectroPlatSilTxtVwsc01, "y", 500, 2400, 0, 0, ResourceUtil.getPixelsForDpX(-200), ResourceUtil.getPixelsForDpX(12));
		
		SCaleAnimLine(SilverLineTxtVwsc01, 6600, 0, 0);
		runAnimationFade(SilverAnodeTxtVwsc01, 0, 1, 500, 6600);

		SCaleAnimLine(IronLineTxtVwsc01, 4500, 110, 0);
		runAnimationFade(IronCathodeTxtVwsc01, 0, 1, 500, 4500);
		
		SCaleAnimLine(NickelClLineSilTxtVwsc01, 9200, 0, 0);
		runAnimationFade(NickelClSilTxtVwsc01, 0, 1, 500, 9500);
		
		SCaleAnimLine(SiElecticLineTxtVwsc01, 12500, 0, 0);
		runAnimationFade(SiElecticTxtVwsc01, 0, 1, 500, 12600);
		
		runAnimationFade(SilverIronImgVwsc01, 1, 0, 500, 15400);
		runAnimationFade(SilverIronOneImgVwsc01, 0, 1, 500, 15300);
		
		SCaleAnimLine(SiDepositLineTxtVwsc01, 15000, 0, 0);
		runAnimationFade(SiDepositTxtVwsc01, 0, 1, 500, 15000);
		
	}
	
	/**
	 * Gold panel sequence, with shorter offsets than the other two. The frame loop starts at 9000
	 * ms, and the image cross-fade runs at 13800 and 13900 ms.
	 */
	private void animationGold() {
		
		runAnimationFade(CurrGoldImgVwsc01, 0, 1, 500, 8900);
		currAnim(CurrGoldImgVwsc01, 9000);

		runAnimationFade(GoldCopperImgVwsc01, 0, 1, 500, 500);
		
		runAnimationTrans(ElectroPlatGoldTxtVwsc01, "y", 500, 1000, 0, 0, ResourceUtil.getPixelsForDpX(-200), ResourceUtil.getPixelsForDpX(12));	
		
		SCaleAnimLine(GoldLineTxtVwsc01, 5000, 0, 0);
		runAnimationFade(GoldAnodeTxtVwsc01, 0, 1, 500, 5000);

		SCaleAnimLine(CopperLineGTxtVwsc01, 3600, 110, 0);
		runAnimationFade(CopperCathodeGTxtVwsc01, 0, 1, 500, 3600);
		
		SCaleAnimLine(GoldClLineSilTxtVwsc01, 8100, 0, 0);
		runAnimationFade(GoldClTxtVwsc01, 0, 1, 500, 8400);
		
		SCaleAnimLine(GElecticLineTxtVwsc01, 10000, 0, 0);
		runAnimationFade(GElecticTxtVwsc01, 0, 1, 500, 10100);
				
		runAnimationFade(GoldCopperImgVwsc01, 1, 0, 500, 13900);
		runAnimationFade(GoldCopperOneImgVwsc01, 0, 1, 500, 13800);
		
		SCaleAnimLine(GDepositLineTxtVwsc01, 14000, 0, 0);
		runAnimationFade(GDepositTxtVwsc01, 0, 1, 500, 14000);
		
	}
	
	/**-------------------------------animations stuff-----------------------------**/
	
	public void SCaleAnimLine( final View view, int offset, int x, int y) {
	  
		// Alpha is reset to 1 in case an earlier fade left it lower. The scale then grows x from 0
		// to 1 while y stays 1, pivoting on absolute pixel coordinates x and y, over 800 ms after
		// the offset.
		view.setAlpha(1);
		scale = new ScaleAnimation(0, 1, 1, 1, x, y);	 
		scale.setDuration(800); 
        scale.setFillAfter(true);
        scale.setStartOffset(offset);  
		view.startAnimation(scale);
			
	}
	
	/**
	 * Collapses both axes to zero around an absolute pixel pivot in 300 ms. The duration argument
	 * is not read; the fixed 300 ms is used.
	 */
	public void ZoomInAnTRIM1(final  View Image, int duration, int x, int y) {

		ScaleAnimation scale = new ScaleAnimation(1f, 0f, 1f, 0f, x, y);
		scale.setDuration(300);
		scale.setFillAfter(true);
		Image.startAnimation(scale);
		
		// The listener is set after startAnimation but before the first frame is drawn, so
		// onAnimationEnd still fires and sets the view to GONE.
		scale.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {}
			
			@Override
			public void onAnimationRepeat(Animation animation) {}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
				Image.setVisibility(View.GONE);
			}

		});		
	}
	
	/**
	 * Grows both axes from zero around an absolute pixel pivot. The timing comes from
	 * ViewHelper.offsetAndCreateSet with 400L, not from the duration argument.
	 */
	public void ZoomInOutAnEXPAND1(final  View view, int duration, int x, int y) {

		ScaleAnimation scale = new ScaleAnimation(0f, 1f, 0f, 1f, x, y);	 
	    ViewHelper.offsetAndCreateSet(scale, 400L, true);
	
		view.startAnimation(scale);
	}
	
	public void ZoomOutToBigAnimation(final View One,int duration) {
		
		// Width grows from 60% and height from 0 to full over 500 ms around the centre. The view
		// is made visible before starting; enabled and clickable are set when the animation ends.
		ScaleAnimation zoomout = new ScaleAnimation(0.6f, 1f,0f, 1f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
		zoomout.setDuration(500);
		zoomout.setFillAfter(true);
		// Tabs were left GONE by ZoomtoSmallAnimation, so visibility must be restored before the
		// grow animation can show anything.
		One.setVisibility(View.VISIBLE);
		One.startAnimation(zoomout);
		zoomout.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {}
			
			@Override
			public void onAnimationRepeat(Animation animation) {}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
				One.setEnabled(true);
				One.setClickable(true);
			}

		});
		
	}

	/**
	 * Shrinks to 60% around the centre in 100 ms with an accelerating curve. On end, the view goes
	 * GONE, which hides the tabs while a panel is open.
	 */
	public void ZoomtoSmallAnimation(final View imgToSmall,int duration) {
		
		ScaleAnimation zoomin = new ScaleAnimation(1f, 0.6f, 1f, 0.6f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
		zoomin.setDuration(100);
		zoomin.setFillAfter(true);
		zoomin.setInterpolator(new AccelerateInterpolator());
		imgToSmall.startAnimation(zoomin);	
		zoomin.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				imgToSmall.setVisibility(View.GONE);

			}

		});
	}
		
	// Starts the looping current-flow frame animation on the view after the given delay
	private void currAnim(final View view,int i) {

		// A new drawable replaces the field on each call. Its three frames show for 100 ms each,
		// so one loop lasts 300 ms, and setOneShot(false) repeats it until stop() is called.
		cuRRdrawable = new AnimationDrawable();
	    
		cuRRdrawable.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_01_12")), 100);
    	cuRRdrawable.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_01_13")), 100);
    	cuRRdrawable.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_01_14")), 100);
    	   
		    cuRRdrawable.setOneShot(false);
		    // The handler is bound to the looper of the calling thread. That is the UI thread
		    // here, since every call comes from the constructor or a touch handler.
		    animHandler = new Handler();
			Runnable run1 = new Runnable() {
				public void run() {
					// After delay i, the drawable becomes the view's background. Start is then
					// posted to the view's queue so it runs after the background has been
					// installed.
					ResourceUtil.setBackgroundCompat(view, cuRRdrawable);
					view.post(new Runnable() {
						public void run() {
							cuRRdrawable.start();
						}
					});
				}
			};
			animHandler.postDelayed(run1, i);
			
	}
	
	/**
	 * Visibility is set to VISIBLE immediately, even though the fade may be delayed. Fill-after
	 * keeps the final alpha f2, so a 1-to-0 fade leaves the view transparent but still VISIBLE.
	 */
	public void runAnimationFade(final View view, float f1, float f2, int duration, int offset) {
		
		animIfade = new AlphaAnimation(f1, f2);
		animIfade.setDuration(duration);
		animIfade.setStartOffset(offset);
		animIfade.setFillAfter(true);  
		view.setVisibility(View.VISIBLE);
		view.startAnimation(animIfade);
		
	}

	/**
	 * The interpolator is supplied by ViewHelper.setTranslateInterpolator. Fill-after keeps the
	 * view at its end offset until its animation is cleared.
	 */
	public void runAnimationTrans(final View view, final String type,int duration, int offset,float fromX, float toX, float fromY, float toY) {

		animITrans = new TranslateAnimation(fromX, toX, fromY, toY);
		animITrans.setDuration(duration);
		animITrans.setStartOffset(offset);  
		ViewHelper.setTranslateInterpolator(animITrans);
		animITrans.setFillAfter(true);
		view.startAnimation(animITrans);

	}
	
	/**
	 * Scales both axes from 0 to full over 800 ms around the absolute pixel pivot x, y, after the
	 * given offset. Fill-after holds the full size.
	 */
	public void runScaleTabs(View view, int offset, int x, int y){
		
		ScaleAnimation zoomin = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,x, y);
		zoomin.setDuration(800);
        zoomin.setStartOffset(offset);
        zoomin.setFillAfter(true);
		view.startAnimation(zoomin);			
	}
	
	/**
	 * Detaches all three tab listeners. It is called as soon as a panel opens.
	 */
	private void deActivateAllTabs() {
		greenNickelTabRel.setOnTouchListener(null);
		greenSilverTabRel.setOnTouchListener(null);
		greenGoldTabRel.setOnTouchListener(null);
	}
	
	/**
	 * Restores the same three listener instances that the second narration clip attached.
	 */
	private void ActivateAlllTabs() {
		greenNickelTabRel.setOnTouchListener(NICKELTOUCH);
		greenSilverTabRel.setOnTouchListener(SILVERTOUCH);
		greenGoldTabRel.setOnTouchListener(GOLDTOUCH);
	}
	
	/**
	 * Clears the running or pending animations on every direct child of the nickel panel.
	 * Grandchildren are not touched.
	 */
	public void setResourceNickelOnReTap(){		
		for(int i = 0;i<electroNickelRel.getChildCount();i++){
        	electroNickelRel.getChildAt(i).clearAnimation();
        }
	}
}
