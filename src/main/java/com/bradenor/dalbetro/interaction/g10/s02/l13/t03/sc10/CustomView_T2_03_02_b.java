/*
 * Builds one lesson screen that steps through six captioned stages in order, from animation1 to
 * animation6. Each stage resets the views, shows one stage image, fades in some arrow images and
 * swaps the caption in text[8]. While buttonNotClicked is true, each stage queues the next one
 * 6000 ms later. Three seconds after the sixth stage the flag is cleared, so the chain stops and
 * the thumbnails and two tap buttons get click listeners. Flags saved in Prefs outlive this view
 * and decide at construction which listeners are attached straight away. onClick either replays
 * one stage or replaces the whole content with a view from a generator class.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t03.sc10;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

public class CustomView_T2_03_02_b extends DisposableRelativeLayout implements View.OnClickListener {
	public RelativeLayout rootContainer;
	public Context context;
	public Prefs pref = null;
	public AnimationHelper viewAnimation = new AnimationHelper();
	
	/**
	 * Each array's length must match its id array in the constructor, because the lookup loops run
	 * to the field length. For image, indexes 0 to 5 are the per-stage images, 6 to 11 are the
	 * thumbnails animation11 to animation66, and 12 is centerImage.
	 */
	public TextView text[] = new TextView[9];				
	public ImageView image[] = new ImageView[13];
	
	

	/* Declaring images */
	public ImageView animationImage[] = new ImageView[8];
	
	public boolean notclicked = true;
	public boolean anim4 = true;
	public boolean notFirst = true;
	/**
	 * Starts true on every new instance, so the automatic chain always runs once; animation6 sets
	 * it false, after which a thumbnail click plays only that one stage.
	 */
	public boolean buttonNotClicked = true;
	
	public CustomView_T2_03_02_b(Context context) {
		super(context);
		this.context = context;
		LayoutInflater inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g10_s02_l13_sc_t2_03_02_2, null);
		addView(rootContainer);

		pref = Prefs.getInstance(context);

	final int[] textIdsArray = new int[] {
				R.id.step1, R.id.step2,       //0,1
				R.id.step1Shadow, R.id.step2Shadow,  //2,3
				R.id.acTap, R.id.dcTap, 
				R.id.acTapShadow, R.id.dcTapShadow,   // 6, 7,
				R.id.bottomText
	};

	final int[] imageIdsArray = new int[] {
				R.id.animation1, R.id.animation2, R.id.animation3, R.id.animation4, R.id.animation5,
				R.id.animation6, R.id.animation11, R.id.animation22, R.id.animation33, R.id.animation44,
				R.id.animation55, R.id.animation66, R.id.centerImage
	};
	
	final int[] animationIdsArray = new int[] {
				R.id.greenArrow1, R.id.greenArrow2,  //0,1
				R.id.redArrow1, R.id.redArrow2,   //2,3
				R.id.yellowArrow1, R.id.yellowArrow2,  //4,5
				R.id.circularArrow,
				R.id.circularArrowBig
	};
	
	
	for (int x = 0; x < animationImage.length; x++)
		animationImage[x] = (ImageView) findViewById(animationIdsArray[x]);
	
		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(textIdsArray[i]);
		}

		for (int i = 0; i < image.length; i++) {
			image[i] = (ImageView) findViewById(imageIdsArray[i]);
		}
		
		ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#7fd4ff", "#3bb9ff", 180));
		ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236", 180));
		ResourceUtil.setBackgroundCompat(text[2], ResourceUtil.createColorStateDrawable("#000000", "#000000", 180));
		ResourceUtil.setBackgroundCompat(text[3], ResourceUtil.createColorStateDrawable("#000000", "#000000", 180));
		ResourceUtil.setBackgroundCompat(text[4], ResourceUtil.createColorStateDrawable("#000000", "#bedcc0", 6));
		ResourceUtil.setBackgroundCompat(text[5], ResourceUtil.createColorStateDrawable("#000000", "#bedcc0", 6));
		ResourceUtil.setBackgroundCompat(text[6], ResourceUtil.createColorStateDrawable("#000000", "#000000", 6));
		ResourceUtil.setBackgroundCompat(text[7], ResourceUtil.createColorStateDrawable("#000000", "#000000", 6));
		
            // The chain starts here, before the Prefs checks below, so the first stage runs
            // whatever flags were stored earlier.
            animation1();
			pref.setSlideState("88", true);
			// Both tap buttons start disabled; the timer in animation6 enables them once the first
			// full pass has finished.
			text[4].setEnabled(false);
			text[5].setEnabled(false);
			// Flag "8" is stored by animation6, so thumbnails are clickable at once when this
			// screen has already been played through before.
			if(pref.isSlideState("8")){
				for(int lm=6;lm<12;lm++){
					image[lm].setOnClickListener(this);
				}
			}
			if(pref.isSlideState("99")){
				text[4].setOnClickListener(this);
				ResourceUtil.setBackgroundCompat(text[4], ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236", 6));
			}
			if(pref.isSlideState("111")){
				text[5].setOnClickListener(this);
				ResourceUtil.setBackgroundCompat(text[5], ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236", 6));
			}
			text[0].setOnClickListener(this);
		
		
		
		// On screen teardown, pending work is disposed before the shared media player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
		
		
	}

	/************************************* Function declaration *************************************/
	
	public void animation(final String str,String texttoBeSpoken){
		// Starts fading the caption out right away; the text is swapped only after 1000 ms, so the
		// old caption is never replaced while it is still showing.
		viewAnimation.animateAlphaTranslate(text[8], 1, 0, 0, 0, 0, 0, 200, 0);
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				text[8].setText(str);
				// The new caption fades back in with an offset of 40 dp converted to pixels, so it
				// does not appear in place instantly.
				viewAnimation.animateAlphaTranslate(text[8], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(40), 0, 500, 0);
			}
		}, 1000);
	}
	
	
public void animation1(){
	// Each stage calls disposeAll before queueing its own delayed successor, so jumping to a stage
	// by click starts a fresh timeline.
	disposeAll();
	// Stage n shows image[n]: animation1 passes 0 and animation6 passes 5.
	showHide(0);
	animation("After half rotation","t2_03_02_a14");
		notclicked = true;
		anim4 = true;
		notFirst = false;
		if(buttonNotClicked){
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				animation2();
			}
		}, 6000);
	} 
}

public void animation2(){
	disposeAll();
	showHide(1);
	notclicked = true;
	anim4 = true;
	viewAnimation.animateAlphaTranslate(animationImage[6], 0, 1, 0, 0, 0, 0, 500, 500);
	animation("The coil continues to rotate in the clockwise direction","t2_03_02_a15");
	if(buttonNotClicked){
		postThreadDelayed(new Runnable() {
			
			@Override	
			public void run() {
				animation3();
			}
		}, 6000);
	}
}


public void animation3(){
	disposeAll();
	showHide(2);
	notclicked = true;
	anim4 = true;
	viewAnimation.animateAlphaTranslate(animationImage[4], 0, 1, 0, 0, 0, 0, 500, 500);
	viewAnimation.animateAlphaTranslate(animationImage[5], 0, 1, 0, 0, 0, 0, 500, 500);
	animation("The direction of FORCE in the coil is reversed","t2_03_02_a16");
	if(buttonNotClicked){
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				animation4();
			}
		}, 6000);
	}
}

 public void animation4(){
	 disposeAll();
	 showHide(3);
		anim4 = true;
		viewAnimation.animateAlphaTranslate(animationImage[5], 0, 1, 0, 0, 0, 0, 500, 500);
		animation("On side CD, the direction of force is upwards","t2_03_02_a17");
		if(buttonNotClicked){
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				animation5();
			}
		}, 6000);
		}
 }
 
 public void animation5(){
	 disposeAll();
	 showHide(4);
	 // showHide has just hidden every arrow, so this arrow is shown again at once, without a fade,
	 // while arrow 4 fades in beside it.
	 animationImage[5].setVisibility(View.VISIBLE);
	 viewAnimation.animateAlphaTranslate(animationImage[4], 0, 1, 0, 0, 0, 0, 500, 500);
		animation("On side AB, the direction of force is downwards","t2_03_02_a18");
		if(buttonNotClicked){
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				animation6();
			}
		}, 6000);  
		}
 }
 
 public void animation6(){
	 disposeAll();
	 showHide(5);
	 animation("The direction of induced potential difference will thus be DCAB\n","t2_03_02_a19");
	 // Arrows 4 and 5 are shown at once here, and arrows 2, 3 and 7 fade in.
	 animationImage[4].setVisibility(View.VISIBLE);
	 animationImage[5].setVisibility(View.VISIBLE);
	 viewAnimation.animateAlphaTranslate(animationImage[2], 0, 1, 0, 0, 0, 0, 500, 500);
	 viewAnimation.animateAlphaTranslate(animationImage[3], 0, 1, 0, 0, 0, 0, 500, 500);
	 viewAnimation.animateAlphaTranslate(animationImage[7], 0, 1, 0, 0, 0, 0, 500, 500);
		// Unlike the other stages, this delay is not gated on buttonNotClicked, so it runs again
		// after each replay of stage six. Each run sets the same flags and listeners again, so
		// repeating it does no harm.
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				buttonNotClicked = false;
                    pref.setSlideState("8", true);
                    if(!buttonNotClicked){
                    	for(int lm=6;lm<12;lm++){ 
    					image[lm].setOnClickListener(CustomView_T2_03_02_b.this);
    				}
    				text[4].setEnabled(true);
    				text[5].setEnabled(true);
    				text[4].setOnClickListener(CustomView_T2_03_02_b.this);
    				text[5].setOnClickListener(CustomView_T2_03_02_b.this);
    				pref.setSlideState("999", true);
    				// The sixth thumbnail stays disabled because stage six is the one on screen,
    				// which matches what enableClick(11) would do.
    				image[11].setEnabled(false);
    				ResourceUtil.setBackgroundCompat(text[4], ResourceUtil.createColorStateDrawable("#7fd4ff", "#f10cf9", 6));
        			ResourceUtil.setBackgroundCompat(text[5], ResourceUtil.createColorStateDrawable("#7fd4ff", "#f10cf9", 6));
    				ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236", 180)); 
	    			ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236", 180)); 
                    }
			}
		}, 3000);
	
          	
				
 }

 
/**
 * Any th outside 1 to 4 returns before anything is disposed, leaving the screen as it is. The
 * context must be a ScreenBrowseActivity, or the cast throws ClassCastException.
 */
public void callClass(int th) {
	View view2 = null;
	if(th==1){
		ViewGenerator viewGenerator=new ViewGenerator();
		view2=viewGenerator.getView((ScreenBrowseActivity)context);
	}
	else  if(th==2){
		ViewGenerator_T2_03_02_b viewGenerator=new ViewGenerator_T2_03_02_b();
		view2=viewGenerator.getView((ScreenBrowseActivity)context);		
	}else  if(th==3){
		ViewGenerator_T2_03_02_c viewGenerator=new ViewGenerator_T2_03_02_c();
		view2=viewGenerator.getView((ScreenBrowseActivity)context);		
	}else  if(th==4){
		ViewGenerator_T2_03_02_d viewGenerator=new ViewGenerator_T2_03_02_d();
		view2=viewGenerator.getView((ScreenBrowseActivity)context);		
	}else{
		return;
	}
	 // The old content is disposed and removed only after the new view has been built, and the
	 // generated view then becomes this layout's only child.
	 disposeAll();
	 this.removeAllViews();
	
	addView(view2);	
}



/**
 * Enables all six thumbnails and then disables only index k, so the stage being played cannot be
 * picked again. For example, enableClick(8) leaves 6, 7, 9, 10 and 11 enabled and disables 8.
 */
public void enableClick(int k){
	for(int ll=6;ll<12;ll++){
		image[ll].setEnabled(true);
	}
   image[k].setEnabled(false);
}
	/************************************* Code for onClick *************************************/
	@Override
	public void onClick(View v) {
		// step1 and the two tap ids open other generated views; the animation ids map in order to
		// stages 1 to 6. Each thumbnail case calls enableClick before starting its stage.
		switch (v.getId()) {
		case R.id.step1:
			callClass(1);
			break;
		case R.id.acTap:
			callClass(3);
			break;	
		case R.id.dcTap:
			callClass(4);
			break;
		case R.id.animation11:
			enableClick(6);
			animation1();
			break;
		case R.id.animation22:
			enableClick(7);
			animation2();
			break;	
		case R.id.animation33:
			enableClick(8);
			animation3();
			break;
		case R.id.animation44:
			enableClick(9);
			animation4();
			break;	
		case R.id.animation55:
			enableClick(10);
			animation5();
			break;	
		case R.id.animation66:
			enableClick(11);
			animation6();
			break;		
		}		
	}

	
	/**
	 * Expects toBeVisible from 0 to 5: only the first six images are hidden first, so a larger
	 * index would show a thumbnail or centerImage while a stage image stayed visible.
	 */
	public void showHide(int toBeVisible) {
		int hidNum2 = 6;
		for (int hidNum = 0; hidNum < hidNum2; hidNum++) {
			image[hidNum].setVisibility(View.INVISIBLE);
		}
		image[toBeVisible].setVisibility(View.VISIBLE);
		
		for(int j = 0; j < 8; j++){
			// Running animations are cleared before the arrows are hidden, so a half-finished fade
			// from the previous stage cannot show an arrow again.
			animationImage[j].clearAnimation();
			animationImage[j].setVisibility(View.INVISIBLE);
		}
		
	}
}
