/*
 * Plays a six-step narrated animation of the coil. Each step resets the panels and the arrow
 * overlays, re-shows arrows from earlier steps, animates new ones and fades in a caption. While
 * buttonNotClicked is true, each step chains to the next after 6000 ms. Two seconds into step 6
 * the chain stops, Prefs key "2" is saved, and six thumbnails become clickable. Step tabs ask
 * ResourceUtil to move between screens, and the tabs for steps 3-6 work only once their Prefs keys
 * are set.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t02.sc12;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

public class CustomView_T2_02_01_b  extends DisposableRelativeLayout implements View.OnClickListener{

	public AnimationHelper viewAnimation = new AnimationHelper();

	/**
	 * 0-5 are the step tabs, 6-11 their shadows, 12 the caption, and 13-15 the finger labels.
	 */
	public TextView[] text = new TextView[16];

	public Context context;
	public RelativeLayout rootContainer;
	public Prefs pref = null;
	/**
	 * 0-5 are the step panels, 6 is the centre image, 7 the finger image, and 8-13 the thumbnails
	 * for steps 1-6.
	 */
	public ImageView[] image = new ImageView[14];
	/**
	 * Follows arrowImageResource order: 0-1 green, 2-3 red, 4 yellowArrow2 before 5 yellowArrow1,
	 * and 6-7 circular.
	 */
	public ImageView[] animationImage = new ImageView[8];

	/**
	 * Only the unlock in step 6 sets this false. After that, no step schedules the one that
	 * follows it.
	 */
	public boolean buttonNotClicked = true;

	@SuppressWarnings("unused")
	public CustomView_T2_02_01_b(final Context context) {
		super(context);

		this.context = context;
		rootContainer = (RelativeLayout) ((LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
						R.layout.cbse_g10_s02_l13_sc_t2_02_01_2, null);

		addView(rootContainer);
		
		pref = Prefs.getInstance(context);
		
		int[] textResource = {
				R.id.step1, R.id.step2, R.id.step3, R.id.step4, R.id.step5, R.id.step6,
				R.id.step1Shadow, R.id.step2Shadow, R.id.step3Shadow, R.id.step4Shadow, R.id.step5Shadow, R.id.step6Shadow,
				R.id.bottomText, R.id.fingerText1, R.id.fingerText2, R.id.fingerText3
		};

		int[] imageResource = {
				R.id.animation1, R.id.animation2, R.id.animation3, R.id.animation4, R.id.animation5, R.id.animation6, R.id.centerImage, R.id.fingerImage,
				R.id.animation11, R.id.animation22, R.id.animation33, R.id.animation44, R.id.animation55, R.id.animation66
		};
		
		int[] arrowImageResource = {
				R.id.greenArrow1, R.id.greenArrow2, R.id.redArrow1, R.id.redArrow2,
				R.id.yellowArrow2, R.id.yellowArrow1, R.id.circularArrow, R.id.circularArrow2
		};
		
		for(int i=0; i<animationImage.length; i++) {
			animationImage[i] = (ImageView) findViewById(arrowImageResource[i]);
		}

		for(int i=0; i<text.length; i++) {
			text[i] = (TextView) findViewById(textResource[i]);
		}

		for(int i=0; i<image.length; i++) {
			image[i] = (ImageView) findViewById(imageResource[i]);
		}
		
		{ //start -------------------------------------- For Text 1 to 6--------------------------------------------

			// All six tabs get one colour pair first, and then step2 and step1 are each given
			// their own.
			for (int i = 0; i < 6; i++) {
				ResourceUtil.setBackgroundCompat(text[i], ResourceUtil.createColorStateDrawable("#7fd4ff", "#bedcc0", 180));
			}

			ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#7fd4ff", "#3bb9ff", 180));
			ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236", 180));

			for (int i = 6; i < 12; i++) {
				ResourceUtil.setBackgroundCompat(text[i], ResourceUtil.createColorStateDrawable("#000000", "#000000", 180));
			}

		} // end ------Text-------------------------

		// The step1 tab is always wired. Tabs 3-6 are wired below only when their Prefs keys are
		// set.
		text[0].setOnClickListener(this);
		pref.setSlideState("22", true);

		animation1();
		
		// Key "2" is saved at the end of step 6, so on later visits the thumbnails are clickable
		// from the start.
		if(pref.isSlideState("2")) {
			for(int i =8;i<14; i++) {
				image[i].setOnClickListener(this);
			}
		}
		
		if(pref.isSlideState("33")) {
			text[2].setOnClickListener(this);
			ResourceUtil.setBackgroundCompat(text[2], ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236", 180));
		}
		
		if(pref.isSlideState("44")) {
			text[3].setOnClickListener(this);
			ResourceUtil.setBackgroundCompat(text[3], ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236", 180));
		}
		
		if(pref.isSlideState("55")) {
			text[4].setOnClickListener(this);
			ResourceUtil.setBackgroundCompat(text[4], ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236", 180));
		}
		
		// CustomView_T2_02_01_f sets "66" while it is being built, so reaching that screen unlocks
		// this step6 tab.
		if(pref.isSlideState("66")) {
			text[5].setOnClickListener(this);
			ResourceUtil.setBackgroundCompat(text[5], ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236", 180));
		}
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				CustomView_T2_02_01_b.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Runs the caption's outgoing animation. 800 ms later it sets textString and animates it in
	 * with a 40 dp offset converted to pixels.
	 */
	public void animation(final String textString, final String imageName) {
		viewAnimation.animateAlphaTranslate(text[12], 1, 0, 0, 0, 0, 0, 200, 0);

		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				text[12].setText(textString);
				viewAnimation.animateAlphaTranslate(text[12], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(40), 0, 500, 0);
			}
		}, 800);

	}

	/**
	 * Step 1 shows the first panel and the finger labels, with no arrows.
	 */
	public void animation1() {
		disposeAll();
		showHide(true); 
		showHide(0);
		animation("After half rotation", "t2_02_01_a11");

		if(buttonNotClicked) {
			postThreadDelayed(new Runnable() {

				@Override
				public void run() {
					animation2();
				}
			}, 6000);
		}

	}
	
	public void animation2() {
		disposeAll();
		showHide(true); 
		showHide(1);
		
		viewAnimation.animateAlphaTranslate(animationImage[2], 0, 1, 0, 0, 0, 0, 500, 500);
		viewAnimation.animateAlphaTranslate(animationImage[3], 0, 1, 0, 0, 0, 0, 500, 500); //red
		
		animation("The direction of current in the coil reverses", "t2_02_01_a12");
		
		if(buttonNotClicked) {
			postThreadDelayed(new Runnable() {

				@Override
				public void run() {
					animation3();
				}
			}, 6000);
		}
	}
	
	/**
	 * Step 3 re-shows the red pair without animation, then animates arrows 1 and 5.
	 */
	public void animation3() {
		disposeAll();
		showHide(true);
		showHide(2);
		
		animationImage[2].setVisibility(View.VISIBLE);
		animationImage[3].setVisibility(View.VISIBLE);
		
		viewAnimation.animateAlphaTranslate(animationImage[1], 0, 1, 0, 0, 0, 0, 500, 500);
		viewAnimation.animateAlphaTranslate(animationImage[5], 0, 1, 0, 0, 0, 0, 500, 500);
		
		animation("On side AB, the direction of force is downwards", "t2_02_01_a13");
		
		if(buttonNotClicked) {
			postThreadDelayed(new Runnable() {

				@Override
				public void run() {
					animation4();
				}
			}, 6000);
		}
	}

	/**
	 * Step 4 keeps red, 1 and 5 and animates 0 and 4. The two showHide overloads touch different
	 * views, so their order here does not matter.
	 */
	public void animation4() {
		disposeAll();
		showHide(3);
		showHide(true);
		
		animationImage[2].setVisibility(View.VISIBLE);
		animationImage[3].setVisibility(View.VISIBLE);
		
		animationImage[1].setVisibility(View.VISIBLE);
		animationImage[5].setVisibility(View.VISIBLE);
		
		viewAnimation.animateAlphaTranslate(animationImage[0], 0, 1, 0, 0, 0, 0, 500, 500);
		viewAnimation.animateAlphaTranslate(animationImage[4], 0, 1, 0, 0, 0, 0, 500, 500); //yellow 2
		
		animation("On side CD, the direction of force is upwards", "t2_02_01_a32");
		
		if(buttonNotClicked) {
			postThreadDelayed(new Runnable() {

				@Override
				public void run() {
					animation5();
				}
			}, 6000);
		}
	}
	
	/**
	 * Step 5 re-shows arrows 0-5 and animates the circular arrow at 6.
	 */
	public void animation5() {
		disposeAll();
		showHide(true);
		showHide(4);
		
		animationImage[2].setVisibility(View.VISIBLE);
		animationImage[3].setVisibility(View.VISIBLE);
		
		animationImage[1].setVisibility(View.VISIBLE);
		animationImage[5].setVisibility(View.VISIBLE);
		
		animationImage[0].setVisibility(View.VISIBLE); 
		animationImage[4].setVisibility(View.VISIBLE); 
		
		viewAnimation.animateAlphaTranslate(animationImage[6], 0, 1, 0, 0, 0, 0, 500, 500);
		
		animation("The coil turns in clockwise direction", "t2_02_01_a15");
		
		if(buttonNotClicked) {
			postThreadDelayed(new Runnable() {

				@Override
				public void run() {
					animation6();
				}
			}, 6000);
		}
	}
	
	/**
	 * Step 6 re-shows arrows 0-5 and animates arrow 7, while arrow 6 stays hidden by
	 * showHide(int). On the automatic chain its unlock runs 32000 ms after step 1 begins: five
	 * 6000 ms hops plus 2000 ms.
	 */
	public void animation6() {
		disposeAll();
		showHide(true);
		showHide(5);
		
		animation("This flip-flop movement of the coil continues as long as current passes through the coil", "t2_02_01_a16");
		
		animationImage[2].setVisibility(View.VISIBLE);
		animationImage[3].setVisibility(View.VISIBLE);
		
		animationImage[1].setVisibility(View.VISIBLE);
		animationImage[5].setVisibility(View.VISIBLE);
		
		animationImage[0].setVisibility(View.VISIBLE); 
		animationImage[4].setVisibility(View.VISIBLE); 
		
		viewAnimation.animateAlphaTranslate(animationImage[7], 0, 1, 0, 0, 0, 0, 500, 500); //circular
		
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				buttonNotClicked = false;
				
				if (!buttonNotClicked) {
					pref.setSlideState("2", true);

					// for enabling clicks on image
					for(int i =8;i<14; i++) {
						image[i].setOnClickListener(CustomView_T2_02_01_b.this);
					}
					text[2].setOnClickListener(CustomView_T2_02_01_b.this);
					// The step 6 thumbnail is disabled because step 6 is playing. The step3 tab
					// gets a highlight, and step2 takes the colour step1 has.
					image[13].setEnabled(false);
					
					ResourceUtil.setBackgroundCompat(text[2], ResourceUtil.createColorStateDrawable("#7fd4ff", "#f10cf9", 180));
					ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236", 180));
				}
				
			}
		}, 2000);
		
	}

	/**
	 * Enables image[8] to image[13], then disables image[a], so a must be 8-13. For example,
	 * clicking animation33 passes 10 and disables the step 3 thumbnail.
	 */
	public void enableClick(int a) {
		for(int i = 8; i<14; i++){
			image[i].setEnabled(true);
		}
		image[a].setEnabled(false);
	}

	@Override
	public void onClick(View v) {
		// The step2 tab has no case and is never given a listener.
		switch(v.getId()) {
			//------------------------------------step------------------------------
			case R.id.step1:{
				// back to the previous screen
				ResourceUtil.requestStateX(1);
				break;
			}
			// Step k moves forward k-2 screens, so step6 requests 4.
			case R.id.step3:{
				// forward by the number of screens between this step and the chosen one
				ResourceUtil.requestStateW(1);
				break;
			}
			case R.id.step4:{
				ResourceUtil.requestStateW(2);
				break;
			}
			case R.id.step5:{
				ResourceUtil.requestStateW(3);
				break;
			}
			case R.id.step6:{
				ResourceUtil.requestStateW(4);
				break;
			}

			//---------------------------------image 1 - 2 - 3---------------------

			case R.id.animation11:{
				enableClick(8);
				animation1();
				break;
			}
			case R.id.animation22:{
				enableClick(9);
				animation2();
				break;
			}
			case R.id.animation33:{
				enableClick(10);
				animation3();
				break;
			}
			case R.id.animation44:{
				enableClick(11);
				animation4();
				break;
			}
			
			case R.id.animation55:{
				enableClick(12);
				animation5();
				break;
			}
			case R.id.animation66:{
				enableClick(13);
				animation6();
				break;
			}

		}
	}

	public void callClass(int a) {}
	
	/**
	 * Hides all six panels, shows panel i (0-5), then stops and hides every arrow. Callers must
	 * therefore re-show earlier arrows after this call.
	 */
	public void showHide(int i) {
		for(int j=0; j<6; j++){
			image[j].setVisibility(View.INVISIBLE);
		}
		image[i].setVisibility(View.VISIBLE);
		
		for(int j=0; j<8; j++) {
			animationImage[j].clearAnimation();
			animationImage[j].setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Only true has an effect: it restarts the finger labels and finger image as visible. Every
	 * step passes true.
	 */
	public void showHide(boolean value) {
		if(value==true) {
			text[13].clearAnimation();
			text[14].clearAnimation();
			text[15].clearAnimation();
			
			image[7].clearAnimation();
			
			text[13].setVisibility(View.VISIBLE);
			text[14].setVisibility(View.VISIBLE);
			text[15].setVisibility(View.VISIBLE);
			
			image[7].setVisibility(View.VISIBLE);
		}
	}
}
