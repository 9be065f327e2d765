/*
 * Runs a tap-driven animation lesson on three panels: human, hydra and amoeba. The constructor
 * finds the views and fades each panel in at a different time. It then plays two voice clips in a
 * row and only turns taps on when the second clip ends. The counters humanCtr, hydraCtr and
 * amoebaCtr hold each panel's step. onAnimationEnd moves a counter on when a fade-in finishes, and
 * the click listener picks the next zoom, narration or back step from it. Every step first turns
 * all taps off. The enable flags then decide which views come back, either when the narration ends
 * or after a delay posted to a Handler.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t01.sc02;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Serves as the AnimationListener for the animations that drive the steps. onAnimationEnd tells
 * them apart by comparing the finished object with the current value of each animation field.
 */
public class CustomViewScreen2 extends RelativeLayout implements
		AnimationListener {
	
	/**
	 * Holds the inflated layout. It is added as a child of this view, so this.findViewById in
	 * declareParams reaches all of its views.
	 */
	public final RelativeLayout rootContainer;
	public Context context;

	/**
	 * Views ending in 1 and 2 work in pairs. Before each zoom step, the init*Images helpers hide
	 * the 1 view, show the 2 view and load a new picture into each.
	 */
	public ImageView imgVwHuman1, imgVwHuman2, imgVwHydra1, imgVwHydra2,
	imgVwAmoeba1, imgVwAmoeba2, imgVwHumanHome, imgVwAmoebaHome,
	imgVwHydraHome, imgVwHydraShadow, imgVwWaterHydra;

	public TextView txtVwHuman1, txtVwHuman2, txtVwHuman3, txtVwHydra1, txtVwHydra2,
	txtVwAmoeba1, txtVwHumanLabel, txtVwHumanLabel2, txtVwHumanClick1,
	txtVwHumanClick2, txtVwHumanClick3, txtVwHydraClick1, txtVwHydraClick2,
	txtVwHydraClick3;
	
	public ImageView humanArrow1, humanArrow2, hydraArrow;

	/**
	 * Each *Layout1 is a start panel that fades out in the constructor. Each *Layout2 is the
	 * tappable panel that replaces it when its first fade-in ends. Each *TxtLayout holds the
	 * caption slid in and out at each step.
	 */
	public RelativeLayout humanLayout1, hydraLayout1, amoebaLayout1, humanTxtLayout, 
			hydraTxtLayout, amoebaTxtLayout;

	public LinearLayout humanLayout2, hydraLayout2, amoebaLayout2;

	/**
	 * Built by the declare*Params helpers. dispParams fills the parent and is used for full-size
	 * pictures.
	 */
	public RelativeLayout.LayoutParams humanParams, hydraParams, amoebaParams,
			initHumanParams, dispParams;

	//Declare animation
	public AnimationSet scaleFadeSet, transFadeSet, blinkSet;
	/**
	 * Each helper call overwrites these fields, so a newer animation takes over the reference an
	 * older, still-running one was stored under. onAnimationEnd reacts only to the instance
	 * currently held.
	 */
	public ScaleAnimation zoomInAnim, zoomOutAnim, zoomInBlinkAnim, zoomOutBlinkAnim;
	public TranslateAnimation slideDownAnim, moveTxtLeft, moveTextRight, moveLabel;
	public AlphaAnimation fadeInAnim, fadeInAnimHuman, fadeInAnimHydra, fadeInAnimAmoeba,
	fadeOutAnimHuman, fadeOutAnimHumanNerve, fadeOutAnimHydra, fadeOutAnimAmoeba,
	fadeOutLabelAnim;

	//Declare audios
	public OnCompletionListener mPlayer2Finish;
	/**
	 * Names of audio resources passed to ResourceUtil.playAudio. The two voice clips play in a row
	 * at start, and each of the others narrates one panel step.
	 */
	public String mPlayerVoice1, mPlayerVoice2, mPlayerHuman1, mPlayerHuman2, mPlayerHuman3,
	mPlayerHydra1, mPlayerHydra2, mPlayerAmoeba1;
	/**
	 * enableClickListener reads these when narration ends. A false flag keeps that panel disabled
	 * once it has reached its last step.
	 */
	public boolean enableHumanLayout, enableHydraLayout, enableAmoebaLayout;

	/**
	 * A new Handler is made for each delayed re-enable. Runnables posted earlier are not removed
	 * and still run.
	 */
	public Handler handler;
	
	//Declare variables
	public int humanCtr, hydraCtr, amoebaCtr, labelCtr;
	
	/**
	 * Label texts, indexed by labelCtr in animateHumanLabel. The index must stay within 0 to 2.
	 * The taps that return the human panel to step 1 reset labelCtr to 0 before the next label
	 * sequence starts.
	 */
	public String humanLabel[] = new String[] {"", "Lungs", "Brain"};
	
	/**
	 * The tap handlers set these for the state they move to. The flags reach the views only later,
	 * through enableClickListener after narration or enableHumanClick/enableHydraClick after a
	 * delay.
	 */
	public boolean
		enableHumanClick1, 
		enableHumanClick2, 
		enableHumanClick3,
		enableHydraClick1, 
		enableHydraClick2, 
		enableHydraClick3,
		enableAmoebaClick
		;
	
	/**
	 * Order matters here. declareParams must find the views before the param, animation and audio
	 * helpers touch them. playAudio runs last, so taps, which declareParams turns off, come back
	 * only when the second voice clip ends.
	 */
	public CustomViewScreen2(Context context) {
		super(context);
		this.context = context;
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and then added by hand, so the whole layout becomes this
		// view's child.
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l08_t01_sc02, null, false);
		this.addView(rootContainer);
		
		// Each init*Images call adds one to its counter, and onAnimationEnd or a tap adds more or
		// resets it. Human runs 0, 1 (tap), 2, 3, 4, 5 (tap), 6, 7 (tap), 8, 9. Hydra runs 0, 1
		// (tap), 2, 3 (tap), 4, 5. Amoeba runs 0, 1 (tap), 2.
		humanCtr = 0;
		hydraCtr = 0;
		amoebaCtr = 0;
		labelCtr = 0;
		
		enableHumanLayout = true;
		enableHydraLayout = true;
		enableAmoebaLayout = true;
		
		declareParams();
		
		declareAudios();	
		
		// Replaces the wrap-content params that declareParams built with fixed dp sizes for the
		// human, hydra and amoeba pictures.
		declareInitHumanParams(133, 433);
		declareHydraParams(263, 401);
		declareAmoebaParams(263, 170);
		
		// Fade-ins start 3, 6 and 9 seconds in and each lasts 1000ms. Each one reports to this
		// listener, so its end swaps layout1 for layout2 and moves the counter from 0 to 1.
		animateHomeLayout(imgVwHuman1, "t1_02_04", initHumanParams, 
				humanTxtLayout, humanLayout1, humanLayout2, fadeInAnimHuman, 
				fadeOutAnimHuman, 3000);
		
		animateHomeLayout(imgVwHydra1, "t1_02_05", hydraParams, 
				hydraTxtLayout, hydraLayout1, hydraLayout2, fadeInAnimHydra, 
				fadeOutAnimHydra, 6000);
		
		animateHomeLayout(imgVwAmoeba1, "t1_02_06", amoebaParams, 
				amoebaTxtLayout, amoebaLayout1, amoebaLayout2, fadeInAnimAmoeba, 
				fadeOutAnimAmoeba, 9000);
		
		// Pulses the water picture from 4000ms. When its zoomOutBlinkAnim ends, onAnimationEnd
		// runs scaleFadeHydraShadow.
		blinkImgVw(imgVwWaterHydra, 4000, 
				ResourceUtil.getDpAsPixelX(16), ResourceUtil.getPixelsForDpX(16));
		
		// Scales the hydra home picture from 1x to 2x around a dp pivot, starting at 5s and
		// lasting 1s. fillAfter keeps it enlarged.
		scaleView(imgVwHydraHome, 1, 2, 1, 2, 160, 490, 5000, 1000);
		
		ResourceUtil.forceGcAndNotify();
		
		playAudio();
	}
	
	/**
	 * Loads and sizes the panel picture and hides its caption. It then starts a 1000ms fade-in on
	 * the tappable layout and a 1-to-0 alpha from ViewHelper on the start layout, both delayed by
	 * startOffset so the two cross-fade.
	 */
	private void animateHomeLayout(
			ImageView img, String imgPath, RelativeLayout.LayoutParams imgParams,
			RelativeLayout txtLayout, RelativeLayout img1Layout, 
			LinearLayout img2Layout, AlphaAnimation fadeInAnim,
			AlphaAnimation fadeOutAnim, int startOffset) {
		img.setImageBitmap(ResourceUtil.getPngBitmap(imgPath));
		
		img.setLayoutParams(imgParams);
		
		txtLayout.setVisibility(RelativeLayout.INVISIBLE);
		
		fadeInAnim.setDuration(1000);
		fadeInAnim.setStartOffset(startOffset);
		// The object passed in must be the one held in the matching fadeInAnim* field, or
		// onAnimationEnd will not recognise its end.
		fadeInAnim.setAnimationListener(this);
		img2Layout.startAnimation(fadeInAnim);
		
		AlphaAnimation fadeOutHome = ViewHelper.createAlphaAnimation(1, 0, 1000);
		fadeOutHome.setStartOffset(startOffset);
		img1Layout.startAnimation(fadeOutHome);
	}

	/**
	 * Places the label at dp margins and sets its text from humanLabel. It then slides the label
	 * 50 pixels in from the left (leftToRight) or the right while it fades in. For example, offset
	 * 2500 gives animTime 3000 as the slide's start offset, and the fade-out starts at 5000 for
	 * 700ms.
	 */
	private void animateHumanLabel(
			TextView txtVwLabel, int baseXLabel, int baseYLabel, int labelIndex, int offset,
			boolean leftToRight) {
		
		RelativeLayout.LayoutParams lblParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		
		//Declare parameters
		lblParams.setMargins(
				ResourceUtil.getDpAsPixelX(baseXLabel), 
				ResourceUtil.getDpAsPixelX(baseYLabel), 0, 0);
		txtVwLabel.setLayoutParams(lblParams);
		txtVwLabel.setText(humanLabel[labelIndex]);
		
		//Time calculation
		int animTime = offset + 500;
		
		//Declare movement animation
		if (leftToRight) {
			moveLabel = new TranslateAnimation(
					-50, 
					0, 
					0, 
					0);
			
		} else {
			moveLabel = new TranslateAnimation(
					50, 
					0, 
					0, 
					0);
		}
		moveLabel.setDuration(700);
		moveLabel.setStartOffset(animTime);
		
		//Declare fade in animation		
		fadeInAnim = new AlphaAnimation(0, 1);
		fadeInAnim.setDuration(700);
		
		//Declare fade out animation
		fadeOutLabelAnim = ViewHelper.offsetAndCreateAlpha(fadeInAnim, animTime, 1.0f, 0.0f);
		fadeOutLabelAnim.setDuration(700);
		fadeOutLabelAnim.setStartOffset(animTime + 2000);
		fadeOutLabelAnim.setAnimationListener(this);
		
		//Start animation on label
		transFadeSet = new AnimationSet(false);
		transFadeSet.addAnimation(moveLabel);
		transFadeSet.addAnimation(fadeInAnim);
		// Only a label shown while labelCtr is 0 gets the fade-out. That fade-out's end shows the
		// next two labels, which increment labelCtr past 0, so they carry no fade-out and the
		// chain stops.
		if (labelCtr == 0) {
			transFadeSet.addAnimation(fadeOutLabelAnim);
		}
		transFadeSet.setFillAfter(true);
		txtVwLabel.startAnimation(transFadeSet);
		labelCtr++;
	}
	
	/**
	 * Opens one text level when reverse is false: txt1 slides left by baseX1 dp, the arrow fades
	 * in, and txt2 slides right by baseX2 dp while fading in. With reverse set, the same moves run
	 * back to zero offset with alpha going from 1 to 0. For example, baseX1 120 moves txt1 from 0
	 * to -120dp forward, and from -120dp back to 0 in reverse.
	 */
	private void animateTextLevel1(
			TextView txt1, TextView txt2, ImageView imgVwArrow, 
			int baseX1, int baseX2, boolean reverse) {
		//Show arrow and right text
		imgVwArrow.setVisibility(ImageView.VISIBLE);
		txt2.setVisibility(RelativeLayout.VISIBLE);		
		
		if (reverse) {
			moveTxtLeft = new TranslateAnimation(
					ResourceUtil.getDpAsPixelX(-baseX1), 
					0,
					0,
					0);
		} else {
			moveTxtLeft = new TranslateAnimation(
					0,
					ResourceUtil.getDpAsPixelX(-baseX1), 
					0,
					0);
		}
		moveTxtLeft.setDuration(700);
		moveTxtLeft.setFillAfter(true);		
		txt1.startAnimation(moveTxtLeft);
		
		if (reverse) {
			//Start reverse animation on arrow
			fadeInAnim = new AlphaAnimation(1, 0);
		} else {
			//Start forward animation on arrow
			fadeInAnim = new AlphaAnimation(0, 1);
		}
		fadeInAnim.setDuration(700);			
		// This same alpha object is also added to txt2's set below, so the arrow and txt2 fade
		// together.
		imgVwArrow.startAnimation(fadeInAnim);	
		
		if (reverse) {
			moveTextRight = new TranslateAnimation(
					ResourceUtil.getDpAsPixelX(baseX2), 
					0, 
					0, 
					0);
		} else {		
			moveTextRight = new TranslateAnimation(
					0, 
					ResourceUtil.getDpAsPixelX(baseX2), 
					0, 
					0);
		}
		moveTextRight.setDuration(700);
		
		//Start right text animation
		transFadeSet = new AnimationSet(false);
		transFadeSet.addAnimation(fadeInAnim);
		transFadeSet.addAnimation(moveTextRight);
		transFadeSet.setFillAfter(true);		
		txt2.startAnimation(transFadeSet);
	}
	
	/**
	 * Second text level: arrow1 shifts 60dp left and arrow2 60dp right. txtVwLabel slides in from
	 * +110dp, or out to +110dp in reverse, while txtVwText fades in or out. offset stays 0, so
	 * everything starts at once.
	 */
	private void animateTextLevel2(
			TextView txtVwLabel, TextView txtVwText, ImageView imgVwArrow1, 
			ImageView imgVwArrow2, boolean reverse) {
		imgVwArrow2.setVisibility(ImageView.VISIBLE);
		txtVwText.setVisibility(RelativeLayout.VISIBLE);
		// Sets the alpha of txtVwHuman3 directly, whatever view is passed as txtVwText.
		txtVwHuman3.setAlpha(1);
		
		int offset=0;
				
		if (reverse) {
			moveTxtLeft = new TranslateAnimation(ResourceUtil.getDpAsPixelX(-60), 0, 0, 0);
		} else {
			moveTxtLeft = new TranslateAnimation(0, ResourceUtil.getDpAsPixelX(-60), 0, 0);
		}
		moveTxtLeft.setDuration(700);
		moveTxtLeft.setFillAfter(true);
		imgVwArrow1.startAnimation(moveTxtLeft);
		
		if (reverse) {
			moveTextRight = new TranslateAnimation(ResourceUtil.getDpAsPixelX(60), 0, 0, 0);
		} else {
			moveTextRight = new TranslateAnimation(0, ResourceUtil.getDpAsPixelX(60), 0, 0);
		}
		moveTextRight.setDuration(700);
		moveTextRight.setFillAfter(true);
		imgVwArrow2.startAnimation(moveTextRight);
		
		if (reverse) {
			moveTxtLeft = new TranslateAnimation(0, ResourceUtil.getDpAsPixelX(110), 0, 0);
		} else {
			moveTxtLeft = new TranslateAnimation(ResourceUtil.getDpAsPixelX(110), 0, 0, 0);
		}
		moveTxtLeft.setDuration(700);
		moveTxtLeft.setFillAfter(true);
		moveTxtLeft.setStartOffset(offset);
		txtVwLabel.startAnimation(moveTxtLeft);
		
		//Start fade animation
		if (reverse) {
			fadeInAnim = new AlphaAnimation(1, 0);
		} else {
			fadeInAnim = new AlphaAnimation(0, 1);
		}
		fadeInAnim.setDuration(700);
		fadeInAnim.setStartOffset(offset);
		txtVwText.startAnimation(fadeInAnim);
	}
	
	/**
	 * Closes both human text levels at once, with every animation starting after 700ms. The third
	 * text slides 120dp left and fades, the second text fades, and the first text returns from
	 * -120dp to its place.
	 */
	private void animateTextReverse() {
		//Move text left
		moveTxtLeft = new TranslateAnimation(0, ResourceUtil.getDpAsPixelX(-120), 0, 0);
		moveTxtLeft.setDuration(700);
		moveTxtLeft.setStartOffset(700);
		
		//Start fade out animation
		fadeInAnim = new AlphaAnimation(1, 0);
		fadeInAnim.setDuration(700);
		fadeInAnim.setStartOffset(700);	
		fadeInAnim.setFillAfter(true);
		
		transFadeSet = new AnimationSet(false);
		transFadeSet.addAnimation(moveTxtLeft);
		transFadeSet.addAnimation(fadeInAnim);
		transFadeSet.setFillAfter(true);		
		txtVwHuman3.startAnimation(transFadeSet);
		txtVwHuman2.startAnimation(fadeInAnim);
		
		//Move first text back
		moveTextRight = new TranslateAnimation(ResourceUtil.getDpAsPixelX(-120), 0, 0, 0);
		moveTextRight.setDuration(700);
		moveTextRight.setStartOffset(700);
		moveTextRight.setFillAfter(true);
		txtVwHuman1.startAnimation(moveTextRight);
		
		// Clears the arrows' fillAfter transforms before hiding them, so a later forward animation
		// starts them from their layout position.
		humanArrow1.clearAnimation();
		humanArrow2.clearAnimation();
		
		txtVwHuman2.setVisibility(RelativeLayout.INVISIBLE);
		txtVwHuman3.setVisibility(RelativeLayout.INVISIBLE);
		
		humanArrow1.setVisibility(ImageView.INVISIBLE);
		humanArrow2.setVisibility(ImageView.INVISIBLE);
	}
	
	/**
	 * Pulses a view twice in one set. It scales from 1 to 1.5 for 500ms from startOffset, then
	 * runs a second scale from 1 to 0.7 starting at startOffset+500. The second scale carries the
	 * listener that onAnimationEnd uses for the shadow step.
	 */
	private void blinkImgVw(
			ImageView imgVwSrc, int startOffset, 
			int pivotX, int pivotY) {
		
		float scaleFactor = (float) 1.5;
		
		zoomInBlinkAnim = new ScaleAnimation(
				1, scaleFactor, 
				1, scaleFactor, pivotX, pivotY);
		zoomInBlinkAnim.setDuration(500);
		zoomInBlinkAnim.setStartOffset(startOffset);
		
		zoomOutBlinkAnim = new ScaleAnimation(
				1, (float) 0.7, 
				1, (float) 0.7, pivotX, pivotY);
		zoomOutBlinkAnim.setDuration(500);
		zoomOutBlinkAnim.setStartOffset(startOffset + 500);
		zoomOutBlinkAnim.setAnimationListener(this);
		
		blinkSet = new AnimationSet(false);
		blinkSet.addAnimation(zoomInBlinkAnim);
		blinkSet.addAnimation(zoomOutBlinkAnim);
		blinkSet.setFillAfter(true);
		
		imgVwSrc.startAnimation(blinkSet);
	}
	
	@SuppressWarnings("unused")
	private void clearScreen() {	
	}
	
	/**
	 * -1 equals LayoutParams.MATCH_PARENT, so a call with -1 gets wrap-content params. Other
	 * values are dp sizes converted through ResourceUtil. The result is centred in the parent.
	 */
	private void declareAmoebaParams(int width, int height) {
		if (width == RelativeLayout.LayoutParams.MATCH_PARENT) {
			amoebaParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
		} else {
			amoebaParams = new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(width), 
					ResourceUtil.getDpAsPixelX(height));
		}
		amoebaParams.addRule(RelativeLayout.CENTER_IN_PARENT);
	}
	
	private void declareAudios() {
		mPlayerVoice1 = "cbse_g08_s02_l08_t01_f2_vo1_01";
		mPlayerVoice2 = "cbse_g08_s02_l08_t01_f2_vo2_01";
		
		mPlayerHuman1 = "cbse_g08_s02_l08_t01_f2_01_01";
		mPlayerHuman2 = "cbse_g08_s02_l08_t01_f2_01_02";
		mPlayerHuman3 = "cbse_g08_s02_l08_t01_f2_01_03";
		
		mPlayerHydra1 = "cbse_g08_s02_l08_t01_f2_02_01";
		mPlayerHydra2 = "cbse_g08_s02_l08_t01_f2_02_02";
		
		mPlayerAmoeba1 = "cbse_g08_s02_l08_t01_f2_03_01";		
	}
	
	/**
	 * Same sizing rule as the amoeba params, but aligned to the parent's bottom and centred
	 * horizontally. The tap and animation steps rebuild it with 320 by 410 before using
	 * humanParams.
	 */
	private void declareHumanParams(int width, int height) {
		if (width == RelativeLayout.LayoutParams.MATCH_PARENT) {
			humanParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
		} else {
			humanParams = new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(width), 
					ResourceUtil.getDpAsPixelX(height));
		}
		
		humanParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		humanParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
	}
	
	/**
	 * Same sizing rule, centred in the parent. Used when the hydra pictures return to their home
	 * size.
	 */
	private void declareHydraParams(int width, int height) {
		if (width == RelativeLayout.LayoutParams.MATCH_PARENT) {
			hydraParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
		} else {
			hydraParams = new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(width), 
					ResourceUtil.getDpAsPixelX(height));
		}
		
		hydraParams.addRule(RelativeLayout.CENTER_IN_PARENT);
	}
	
	/**
	 * Same sizing rule, centred. Used for the human picture shown at step 1.
	 */
	private void declareInitHumanParams(int width, int height) {
		if (width == RelativeLayout.LayoutParams.MATCH_PARENT) {
			initHumanParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
		} else {
			initHumanParams = new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(width), 
					ResourceUtil.getDpAsPixelX(height));
		}
		
		initHumanParams.addRule(RelativeLayout.CENTER_IN_PARENT);
	}
	
	/**
	 * Finds every view and gives each tappable view its own click and touch listener. It hides the
	 * second-level texts and arrows and builds the three panel fade-ins that animateHomeLayout
	 * starts. It ends by turning all taps off.
	 */
	private void declareParams() {
		humanLayout1 = (RelativeLayout) this.findViewById(R.id.humanLayout1);
		humanLayout2 = (LinearLayout) this.findViewById(R.id.humanLayout2);
		
		hydraLayout1 = (RelativeLayout) this.findViewById(R.id.hydraLayout1);
		hydraLayout2 = (LinearLayout) this.findViewById(R.id.hydraLayout2);
		
		amoebaLayout1 = (RelativeLayout) this.findViewById(R.id.amoebaLayout1);
		amoebaLayout2 = (LinearLayout) this.findViewById(R.id.amoebaLayout2);
		
		humanTxtLayout = (RelativeLayout) this.findViewById(R.id.humanTxtLayout);
		hydraTxtLayout = (RelativeLayout) this.findViewById(R.id.hydraTxtLayout);
		amoebaTxtLayout = (RelativeLayout) this.findViewById(R.id.amoebaTxtLayout);
		
		humanLayout2.setOnClickListener(new MyClickListener());
		hydraLayout2.setOnClickListener(new MyClickListener());
		amoebaLayout2.setOnClickListener(new MyClickListener());
		
		humanLayout2.setOnTouchListener(new MyTouchListener());
		hydraLayout2.setOnTouchListener(new MyTouchListener());
		amoebaLayout2.setOnTouchListener(new MyTouchListener());
		
		imgVwHuman1 = (ImageView) this.findViewById(R.id.imageViewHuman1);
		imgVwHuman2 = (ImageView) this.findViewById(R.id.imageViewHuman2);
		imgVwHydra1 = (ImageView) this.findViewById(R.id.imageViewHydra1);
		imgVwHydra2 = (ImageView) this.findViewById(R.id.imageViewHydra2);
		imgVwAmoeba1 = (ImageView) this.findViewById(R.id.imageViewAmoeba1);
		imgVwAmoeba2 = (ImageView) this.findViewById(R.id.imageViewAmoeba2);
		imgVwHumanHome = (ImageView) this.findViewById(R.id.imageViewHumanHome);
		imgVwAmoebaHome = (ImageView) this.findViewById(R.id.imageViewAmoebaHome);
		imgVwHydraHome = (ImageView) this.findViewById(R.id.imageViewHydraHome);
		imgVwHydraShadow = (ImageView) this.findViewById(R.id.imageViewHydraShadow);
		imgVwWaterHydra = (ImageView) this.findViewById(R.id.imageViewWaterHydra);
		
		imgVwHumanHome.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_01"));
		imgVwAmoebaHome.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_03"));
		imgVwHydraHome.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_02"));
		
		txtVwHuman1 = (TextView) ViewHelper.setImageAndFindView("t1_02_21", imgVwWaterHydra, this, R.id.textViewHuman1);
		txtVwHuman2 = (TextView) this.findViewById(R.id.textViewHuman2);
		txtVwHuman3 = (TextView) this.findViewById(R.id.textViewHuman3);
		txtVwHydra1 = (TextView) this.findViewById(R.id.textViewHydra1);
		txtVwHydra2 = (TextView) this.findViewById(R.id.textViewHydra2);
		txtVwAmoeba1 = (TextView) this.findViewById(R.id.textViewAmoeba);
		txtVwHumanLabel = (TextView) this.findViewById(R.id.textViewHumanLabel);
		txtVwHumanLabel2 = (TextView) this.findViewById(R.id.textViewHumanLabel2);
		
		txtVwHumanClick1 = (TextView) this.findViewById(R.id.textViewHumanClick1);
		txtVwHumanClick2 = (TextView) this.findViewById(R.id.textViewHumanClick2);
		txtVwHumanClick3 = (TextView) this.findViewById(R.id.textViewHumanClick3);
		
		txtVwHydraClick1 = (TextView) this.findViewById(R.id.textViewHydraClick1);
		txtVwHydraClick2 = (TextView) this.findViewById(R.id.textViewHydraClick2);
		txtVwHydraClick3 = (TextView) this.findViewById(R.id.textViewHydraClick3);
		
		txtVwHumanClick1.setOnClickListener(new MyClickListener());
		txtVwHumanClick2.setOnClickListener(new MyClickListener());
		txtVwHumanClick3.setOnClickListener(new MyClickListener());
		txtVwHydraClick1.setOnClickListener(new MyClickListener());
		txtVwHydraClick2.setOnClickListener(new MyClickListener());
		txtVwHydraClick3.setOnClickListener(new MyClickListener());
		txtVwAmoeba1.setOnClickListener(new MyClickListener());
		
		// disableClickListener turns these off again at the end of this method, along with the
		// other tappable views.
		txtVwHumanClick1.setEnabled(false);
		txtVwHumanClick3.setEnabled(false);
		txtVwHydraClick2.setEnabled(false);
		txtVwHydraClick3.setEnabled(false);
		
		txtVwHumanClick1.setOnTouchListener(new MyTouchListener());
		txtVwHumanClick2.setOnTouchListener(new MyTouchListener());
		txtVwHumanClick3.setOnTouchListener(new MyTouchListener());
		txtVwHydraClick1.setOnTouchListener(new MyTouchListener());
		txtVwHydraClick2.setOnTouchListener(new MyTouchListener());
		txtVwHydraClick3.setOnTouchListener(new MyTouchListener());
		txtVwAmoeba1.setOnTouchListener(new MyTouchListener());
		
		humanArrow1 = (ImageView) this.findViewById(R.id.imageViewHumanArrow1);
		humanArrow2 = (ImageView) this.findViewById(R.id.imageViewHumanArrow2);
		hydraArrow = (ImageView) this.findViewById(R.id.imageViewHydraArrow);
		
		humanArrow1.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_20"));
		humanArrow2.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_20"));
		hydraArrow.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_20"));
		
		humanArrow1.setVisibility(ImageView.INVISIBLE);
		humanArrow2.setVisibility(ImageView.INVISIBLE);
		txtVwHuman2.setVisibility(RelativeLayout.INVISIBLE);
		txtVwHuman3.setVisibility(RelativeLayout.INVISIBLE);
		
		hydraArrow.setVisibility(ImageView.INVISIBLE);
		txtVwHydra2.setVisibility(RelativeLayout.INVISIBLE);
				
		dispParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		
		// Builds wrap-content placeholders. The constructor then replaces the init-human, hydra
		// and amoeba params with fixed sizes.
		declareInitHumanParams(-1, -1);
		declareHumanParams(-1, -1);
		declareHydraParams(-1, -1);
		declareAmoebaParams(-1, -1);
		
		fadeInAnimHuman = new AlphaAnimation(0, 1);
		fadeInAnimHydra = new AlphaAnimation(0, 1);
		fadeInAnimAmoeba = new AlphaAnimation(0, 1);
		
		disableClickListener();
	}
	
	/**
	 * Turns off every tappable view without changing the enable flags, so enableClickListener can
	 * later restore the intended state.
	 */
	private void disableClickListener() {
		humanLayout2.setEnabled(false);
		hydraLayout2.setEnabled(false);
		amoebaLayout2.setEnabled(false);
		
		txtVwAmoeba1.setEnabled(false);
		
		txtVwHumanClick1.setEnabled(false);
		txtVwHumanClick2.setEnabled(false);
		txtVwHumanClick3.setEnabled(false);
		
		txtVwHydraClick1.setEnabled(false);
		txtVwHydraClick2.setEnabled(false);
		txtVwHydraClick3.setEnabled(false);
	}
	
	/**
	 * Copies each flag onto its view. Runs from mPlayer2Finish whenever narration completes.
	 */
	private void enableClickListener() {
		enableDisableClick(enableHumanLayout, humanLayout2);
		enableDisableClick(enableHydraLayout, hydraLayout2);
		enableDisableClick(enableAmoebaLayout, amoebaLayout2);
		
		enableDisableClick(enableHumanClick1, txtVwHumanClick1);
		enableDisableClick(enableHumanClick2, txtVwHumanClick2);
		enableDisableClick(enableHumanClick3, txtVwHumanClick3);
		
		enableDisableClick(enableHydraClick1, txtVwHydraClick1);
		enableDisableClick(enableHydraClick2, txtVwHydraClick2);
		enableDisableClick(enableHydraClick3, txtVwHydraClick3);
		
		enableDisableClick(enableAmoebaClick, txtVwAmoeba1);		
	}
	
	private void enableDisableClick(boolean flag, View vwElement) {
		vwElement.setEnabled(flag);
	}
	
	/**
	 * Used by back taps instead of waiting for narration. After offset ms it re-applies the human
	 * button flags and re-enables the human panel. A delay of 1500 passes the 1200ms end of a
	 * reverse animation that starts at 500 and lasts 700ms.
	 */
	private void enableHumanClick(int offset) {
		handler = new Handler();
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				enableDisableClick(enableHumanClick1, txtVwHumanClick1);
				enableDisableClick(enableHumanClick2, txtVwHumanClick2);
				enableDisableClick(enableHumanClick3, txtVwHumanClick3);
				
				enableHumanLayout = true;
				humanLayout2.setEnabled(true);
			}
		}, offset);
	}
	
	/**
	 * Hydra version of enableHumanClick: it re-applies the three hydra flags and turns the hydra
	 * panel back on after offset ms.
	 */
	private void enableHydraClick(int offset) {
		handler = new Handler();
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				enableDisableClick(enableHydraClick1, txtVwHydraClick1);
				enableDisableClick(enableHydraClick2, txtVwHydraClick2);
				enableDisableClick(enableHydraClick3, txtVwHydraClick3);
				
				enableHydraLayout = true;
				hydraLayout2.setEnabled(true);
			}
		}, offset);
	}
	
	/**
	 * Replaces fadeInAnimHydra with a 700ms fade on the shadow. hydraCtr is already 2 at this
	 * point, so the end of this fade starts the hydra zoom in onAnimationEnd.
	 */
	private void fadeInHydraShadow(ImageView imgVwSrc, int startOffset) {
		//Start fade in animation
		fadeInAnimHydra = new AlphaAnimation(0, 1);
		fadeInAnimHydra.setDuration(700);
		fadeInAnimHydra.setStartOffset(startOffset);
		fadeInAnimHydra.setAnimationListener(this);
		imgVwSrc.startAnimation(fadeInAnimHydra);
	}
	
	/**
	 * Swaps the pair: it hides view 1, shows view 2, loads both pictures and applies the params,
	 * then adds one to amoebaCtr.
	 */
	private void initAmoebaImages(
			String imgPath1, String imgPath2, 
			RelativeLayout.LayoutParams imgParams1, RelativeLayout.LayoutParams imgParams2) {
		imgVwAmoeba1.setVisibility(ImageView.INVISIBLE);
		imgVwAmoeba2.setVisibility(ImageView.VISIBLE);
		imgVwAmoeba1.setImageBitmap(ResourceUtil.getPngBitmap(imgPath1));
		imgVwAmoeba2.setImageBitmap(ResourceUtil.getPngBitmap(imgPath2));
		imgVwAmoeba1.setLayoutParams(imgParams1);
		imgVwAmoeba2.setLayoutParams(imgParams2);
		amoebaCtr++;
	}
	
	/**
	 * Works like initAmoebaImages, except that a null params argument leaves that view's current
	 * layout unchanged. The increment of humanCtr picks the next branch in onAnimationEnd.
	 */
	private void initHumanImages(
			String imgPath1, String imgPath2, 
			RelativeLayout.LayoutParams imgParams1, RelativeLayout.LayoutParams imgParams2) {
		imgVwHuman1.setVisibility(ImageView.INVISIBLE);
		imgVwHuman2.setVisibility(ImageView.VISIBLE);

		imgVwHuman1.setImageBitmap(ResourceUtil
				.getPngBitmap(imgPath1));
		imgVwHuman2.setImageBitmap(ResourceUtil
				.getPngBitmap(imgPath2));

		if (imgParams1 != null) {
			imgVwHuman1.setLayoutParams(imgParams1);
		}
		if (imgParams2 != null) {
			imgVwHuman2.setLayoutParams(imgParams2);
		}
		
		humanCtr++;
	}
	
	/**
	 * Works like initAmoebaImages, for the hydra pair. hydraCtr goes up by one on every call.
	 */
	private void initHydraImages(
			String imgPath1, String imgPath2, 
			RelativeLayout.LayoutParams imgParams1, RelativeLayout.LayoutParams imgParams2) {
		imgVwHydra1.setVisibility(ImageView.INVISIBLE);
		imgVwHydra2.setVisibility(ImageView.VISIBLE);
		imgVwHydra1.setImageBitmap(ResourceUtil.getPngBitmap(imgPath1));
		imgVwHydra2.setImageBitmap(ResourceUtil.getPngBitmap(imgPath2));
		
		imgVwHydra1.setLayoutParams(imgParams1);
		imgVwHydra2.setLayoutParams(imgParams2);
		
		hydraCtr++;
	}
	
	/**
	 * Chains the two intro clips: when the first finishes, the second starts, and when the second
	 * finishes, the player is released and taps are turned on. mPlayer2Finish is kept in a field
	 * because every tap step reuses it to turn taps back on when its narration ends.
	 */
	private void playAudio() {
		mPlayer2Finish = new OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				ResourceUtil.releaseMediaPlayer();
				enableClickListener();
			}
		};
		
		OnCompletionListener mPlayer1Finish = new OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				ResourceUtil.playAudio(mPlayerVoice2, mPlayer2Finish);
			}
		};
		ResourceUtil.playAudio(mPlayerVoice1, mPlayer1Finish);
	}
	
	/**
	 * Clears the human flags and turns the buttons off. Callers then set only the flags for the
	 * state they move to before scheduling enableHumanClick.
	 */
	private void resetHumanClickFlags() {
		enableHumanClick1 = false;
		enableHumanClick2 = false;
		enableHumanClick3 = false;
		
		txtVwHumanClick1.setEnabled(false);
		txtVwHumanClick2.setEnabled(false);
		txtVwHumanClick3.setEnabled(false);
	}
	
	private void resetHydraClickFlags() {
		enableHydraClick1 = false;
		enableHydraClick2 = false;
		enableHydraClick3 = false;
		
		txtVwHydraClick1.setEnabled(false);
		txtVwHydraClick2.setEnabled(false);
		txtVwHydraClick3.setEnabled(false);
	}
	
	/**
	 * Zoom step: the base view scales up from 1 over 700ms starting at startOffset, then fades out
	 * over the next 700ms while the overlay fades in over the same time. With startOffset 1000,
	 * the zoom runs from 1000 to 1700ms and the cross-fade from 1700 to 2400ms. Only the overlay's
	 * fade-in carries the listener.
	 */
	private void scaleFadeAmoebaImages(
			final ImageView imgVwBase, final ImageView imgVwDrop, final int startOffset, 
			float scaleX, float scaleY,
			final int pivotX, final int pivotY) {
		
		zoomInAnim = new ScaleAnimation(
				1, scaleX, 
				1, scaleY, 
				ResourceUtil.getDpAsPixelX(pivotX), ResourceUtil.getPixelsForDpX(pivotY));
		zoomInAnim.setDuration(700);
		zoomInAnim.setStartOffset(startOffset);
		
		fadeOutAnimAmoeba = new AlphaAnimation(1, 0);
		fadeOutAnimAmoeba.setDuration(700);
		fadeOutAnimAmoeba.setStartOffset(startOffset + 700);
		
		scaleFadeSet = new AnimationSet(false);
		scaleFadeSet.addAnimation(zoomInAnim);
		scaleFadeSet.addAnimation(fadeOutAnimAmoeba);
		imgVwBase.startAnimation(scaleFadeSet);
		
		fadeInAnimAmoeba = new AlphaAnimation(0, 1);
		fadeInAnimAmoeba.setDuration(700);
		fadeInAnimAmoeba.setStartOffset(startOffset + 700);
		fadeInAnimAmoeba.setAnimationListener(this);
		imgVwDrop.startAnimation(fadeInAnimAmoeba);
	}
	
	/**
	 * Same timing as the amoeba version. The overlay fade-in is stored in fadeInAnimHuman, so its
	 * end drives the human branch of onAnimationEnd.
	 */
	private void scaleFadeHumanImages(
			final ImageView imgVwBase, final ImageView imgVwDrop, final int startOffset, 
			float scaleX, float scaleY,
			final int pivotX, final int pivotY) {
		
		zoomInAnim = new ScaleAnimation(
				1, scaleX, 
				1, scaleY, 
				ResourceUtil.getDpAsPixelX(pivotX), ResourceUtil.getPixelsForDpX(pivotY));
		zoomInAnim.setDuration(700);
		zoomInAnim.setStartOffset(startOffset);
		
		fadeOutAnimHuman = new AlphaAnimation(1, 0);
		fadeOutAnimHuman.setDuration(700);
		fadeOutAnimHuman.setStartOffset(startOffset + 700);
		
		scaleFadeSet = new AnimationSet(false);
		scaleFadeSet.addAnimation(zoomInAnim);
		scaleFadeSet.addAnimation(fadeOutAnimHuman);
		imgVwBase.startAnimation(scaleFadeSet);
		
		fadeInAnimHuman = new AlphaAnimation(0, 1);
		fadeInAnimHuman.setDuration(700);
		fadeInAnimHuman.setStartOffset(startOffset + 700);
		fadeInAnimHuman.setAnimationListener(this);
		imgVwDrop.startAnimation(fadeInAnimHuman);
	}
	
	/**
	 * Same timing again. fadeInAnimHydra receives the overlay fade, so its end drives the hydra
	 * branch.
	 */
	private void scaleFadeHydraImages(
			final ImageView imgVwBase, final ImageView imgVwDrop, final int startOffset, 
			float scaleX, float scaleY,
			final int pivotX, final int pivotY) {
		
		zoomInAnim = new ScaleAnimation(
				1, scaleX, 
				1, scaleY, 
				ResourceUtil.getDpAsPixelX(pivotX), ResourceUtil.getPixelsForDpX(pivotY));
		zoomInAnim.setDuration(700);
		zoomInAnim.setStartOffset(startOffset);
		
		fadeOutAnimHydra = new AlphaAnimation(1, 0);
		fadeOutAnimHydra.setDuration(700);
		fadeOutAnimHydra.setStartOffset(startOffset + 700);
		
		scaleFadeSet = new AnimationSet(false);
		scaleFadeSet.addAnimation(zoomInAnim);
		scaleFadeSet.addAnimation(fadeOutAnimHydra);
		imgVwBase.startAnimation(scaleFadeSet);
		
		fadeInAnimHydra = new AlphaAnimation(0, 1);
		fadeInAnimHydra.setDuration(700);
		fadeInAnimHydra.setStartOffset(startOffset + 700);
		fadeInAnimHydra.setAnimationListener(this);
		imgVwDrop.startAnimation(fadeInAnimHydra);
	}
	
	/**
	 * Hides the shadow view, then starts a zoom on it and a fade-out 700ms later. Nothing is
	 * chained to its end.
	 */
	private void scaleFadeHydraShadow(
			final ImageView imgVwSrc, final int startOffset, 
			float scaleX, float scaleY,
			final int pivotX, final int pivotY) {
		imgVwSrc.setVisibility(ImageView.INVISIBLE);
		
		zoomInAnim = new ScaleAnimation(
				1, scaleX, 
				1, scaleY, 
				ResourceUtil.getDpAsPixelX(pivotX), ResourceUtil.getPixelsForDpX(pivotY));
		zoomInAnim.setDuration(700);
		zoomInAnim.setStartOffset(startOffset);
		
		fadeOutAnimHydra = new AlphaAnimation(1, 0);
		fadeOutAnimHydra.setDuration(700);
		fadeOutAnimHydra.setStartOffset(startOffset + 700);
		
		scaleFadeSet = new AnimationSet(false);
		scaleFadeSet.addAnimation(zoomInAnim);
		scaleFadeSet.addAnimation(fadeOutAnimHydra);
		imgVwSrc.startAnimation(scaleFadeSet);
	}
	
	/**
	 * Undoes a zoom step on any panel. The base view scales from the given factor back to 1 while
	 * fading in, and the overlay fades out, all over 700ms from startOffset. The results go into
	 * the amoeba fade fields with no listener, so no counter moves.
	 */
	private void scaleFadeImagesReverse(
			final ImageView imgVwBase, final ImageView imgVwDrop, 
			final int startOffset,
			float scaleX, float scaleY, int pivotX, int pivotY) {
		
		//Start scale out animation
		zoomOutAnim = new ScaleAnimation(
				scaleX, 1, 
				scaleY, 1, 
				ResourceUtil.getDpAsPixelX(pivotX), ResourceUtil.getPixelsForDpX(pivotY));
		zoomOutAnim.setDuration(700);
		zoomOutAnim.setStartOffset(startOffset);
		
		//Start fade in animation
		fadeInAnimAmoeba = new AlphaAnimation(0, 1);
		fadeInAnimAmoeba.setDuration(700);
		fadeInAnimAmoeba.setStartOffset(startOffset);
		
		scaleFadeSet = new AnimationSet(false);
		scaleFadeSet.addAnimation(zoomOutAnim);
		scaleFadeSet.addAnimation(fadeInAnimAmoeba);
		imgVwBase.startAnimation(scaleFadeSet);
		
		//Start fade out animation
		fadeOutAnimAmoeba = new AlphaAnimation(1, 0);
		fadeOutAnimAmoeba.setDuration(700);
		fadeOutAnimAmoeba.setStartOffset(startOffset);
		imgVwDrop.startAnimation(fadeOutAnimAmoeba);
	}
	
	/**
	 * General scale from one factor to another around a dp pivot. fillAfter keeps the final size
	 * once it ends.
	 */
	private void scaleView(
			View view, 
			float fromX, float toX, float fromY, float toY,
			int pivotX, int pivotY, int offset, int duration) {
		zoomInAnim = new ScaleAnimation(
				fromX, toX, 
				fromY, toY, 
				ResourceUtil.getDpAsPixelX(pivotX), ResourceUtil.getPixelsForDpX(pivotY));
		zoomInAnim.setDuration(duration);	
		zoomInAnim.setStartOffset(offset);
		zoomInAnim.setFillAfter(true);
		view.startAnimation(zoomInAnim);
	}
	
	/**
	 * Starts a 500ms slide down from 32dp above after startOffset, then makes the view visible
	 * right away. slideUpText does the reverse and hides the view right away.
	 */
	private void slideDownText(RelativeLayout view, int startOffset) {
		slideDownAnim = new TranslateAnimation(0, 0, ResourceUtil.getDpAsPixelX(-32), 0);
		slideDownAnim.setDuration(500);
		slideDownAnim.setStartOffset(startOffset);
		view.startAnimation(slideDownAnim);
		view.setVisibility(RelativeLayout.VISIBLE);
	}
	
	private void slideUpText(RelativeLayout view, int startOffset) {
		slideDownAnim = new TranslateAnimation(0, 0, 0, ResourceUtil.getDpAsPixelX(-32));
		slideDownAnim.setDuration(500);
		slideDownAnim.setStartOffset(startOffset);
		view.startAnimation(slideDownAnim);
		view.setVisibility(RelativeLayout.INVISIBLE);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (animation == fadeInAnimHuman) {
			if ((humanCtr == 0)) {
				//Toggle layout1 and layout2
				humanLayout1.setVisibility(RelativeLayout.INVISIBLE);
				humanLayout2.setVisibility(RelativeLayout.VISIBLE);
				
			}  else if (humanCtr == 2) {
				declareHumanParams(320, 410);
				
				initHumanImages("t1_02_07", "t1_02_08", null, humanParams);
				
				scaleFadeHumanImages(
						imgVwHuman1, imgVwHuman2, 1500, 2.8f, 2.8f, 72, -18);
				return;
			} else if (humanCtr == 3) {
				declareHumanParams(320, 410);
				
				initHumanImages("t1_02_08", "t1_02_10", humanParams, humanParams);
				
				scaleFadeHumanImages(
						imgVwHuman1, imgVwHuman2, 1000, 1, 1, 160, 205);
				return;
			} else if ((humanCtr != 4) && (humanCtr != 6) && (humanCtr != 8)) {
				return;
			}
			humanCtr += 1;
		} else if (animation == fadeInAnimHydra) {
			// Hydra: at 0 the panels swap and the counter goes to 1. At 2, reached after the
			// shadow fade-in, the pictures swap (giving 3), the shadow pulses and the zoom runs.
			// At 4, after the step-3 tap, the second zoom runs and the counter goes to 5.
			if (hydraCtr == 0) {
				//Toggle layout1 and layout2
				hydraLayout1.setVisibility(RelativeLayout.INVISIBLE);
				hydraLayout2.setVisibility(RelativeLayout.VISIBLE);
				hydraCtr += 1;
			} else if (hydraCtr == 2) {							
	
				//scale hydra in between shadow				
				initHydraImages("t1_02_05", "t1_02_16", hydraParams, dispParams);
				
				//Blink shadow
				blinkImgVw(imgVwHydraShadow, 0, 27, 27);
				
				scaleFadeHydraImages(
						imgVwHydra1, imgVwHydra2, 2500, 3, 3, 120, 200);
				return;
			} else if (hydraCtr == 4) {				
				
				initHydraImages("t1_02_17", "t1_02_18", dispParams, dispParams);
				
				//Scale up and fade-out
				scaleFadeHydraImages(
						imgVwHydra1, imgVwHydra2, 0, 3, 3, 160, 229);
				return;				
			}
		} else if (animation == zoomOutBlinkAnim) {
						
			// Every end of a pulse, including the constructor's pulse of the water picture, scales
			// and fades the hydra shadow 1500ms later.
			scaleFadeHydraShadow(
					imgVwHydraShadow, 1500, 3, 3, 0, 24);
			
		} else if (animation == fadeInAnimAmoeba) {
			// Amoeba: only 0 changes anything, swapping the panels and moving the counter to 1.
			// Its zoom fade-in ends at 2 and is ignored.
			if (amoebaCtr == 0) {
				//Toggle layout1 and layout2
				amoebaLayout1.setVisibility(RelativeLayout.INVISIBLE);					
				amoebaLayout2.setVisibility(RelativeLayout.VISIBLE);
				
				amoebaCtr += 1;
			}
			return;
		} else if (animation == fadeOutLabelAnim) {
			//Animate label
			animateHumanLabel(txtVwHumanLabel, 240, 310, labelCtr, 3500, true);
			animateHumanLabel(txtVwHumanLabel2, 80, 125, labelCtr, 3000, false);
		}
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {

	}
	
	@Override
	public void onAnimationStart(Animation animation) {

	}
	
	/**
	 * Sends each tap by view and, for the panels, by step counter. Forward steps turn all taps
	 * off, play narration with mPlayer2Finish, and set the flags that come into effect when it
	 * ends. Back taps reset counters and turn taps back on directly or after a delay.
	 */
	class MyClickListener implements OnClickListener {
		
		@Override
		public void onClick(View view) {
			ResourceUtil.playSfxSound();
			if (view == humanLayout2) {
				disableClickListener();
				if (humanCtr == 1) {
					
					// Plays narration with mPlayer2Finish, so enableClickListener applies the
					// flags set below once the clip ends.
					ResourceUtil.playAudio(mPlayerHuman1, mPlayer2Finish);
										
					//Slide down text
					slideDownText(humanTxtLayout, 2000);
					
					//Animate label
					animateHumanLabel(txtVwHumanLabel, 190, 60, labelCtr, 2500, true);
					
					// Raises humanCtr from 1 to 2, so the fade-in's end runs the humanCtr == 2
					// branch.
					initHumanImages("t1_02_04", "t1_02_07", initHumanParams, initHumanParams);
					scaleFadeHumanImages(
							imgVwHuman1, imgVwHuman2, 2000, 1, 1, 0, 0);
					
					enableHumanClick2 = true;					
				} else if (humanCtr == 5) {
					
					ResourceUtil.playAudio(mPlayerHuman2, mPlayer2Finish);
					
					txtVwHumanLabel.setText("");
					txtVwHumanLabel2.setText("");
					
					declareHumanParams(320, 410);					
					
					// Raises the counter to 6; onAnimationEnd then adds one, giving 7.
					initHumanImages("t1_02_10", "t1_02_11", humanParams, dispParams);
					
					scaleFadeHumanImages(
							imgVwHuman1, imgVwHuman2, 0, (float) 2.6, (float) 2.6, 160, 0);
					
					animateTextLevel1(
							txtVwHuman1, txtVwHuman2, humanArrow1, 
							120, 110, false);
					enableHumanClick1 = true;
					enableHumanClick3 = true;			
				} else if (humanCtr == 7) {

					ResourceUtil.playAudio(mPlayerHuman3, mPlayer2Finish);
					
					// Raises the counter to 8; onAnimationEnd then adds one, giving 9, the last
					// human step.
					initHumanImages("t1_02_11", "t1_02_12", dispParams, dispParams);
					
					scaleFadeHumanImages(
							imgVwHuman1, imgVwHuman2, 1000, (float) 2.4, (float) 2.4, 110, 70);
					
					//Start text animation									
					humanArrow2.setAlpha(1);
					animateTextLevel2(
							txtVwHuman2, txtVwHuman3, humanArrow1, humanArrow2, false);
					
					enableHumanClick1 = true;
					enableHumanClick2 = true;
					enableHumanClick3 = true;
					// The human panel stays disabled after this step; only the three buttons
					// remain.
					enableHumanLayout = false;
				}
			} else if (view == hydraLayout2) {
				resetHydraClickFlags();
				disableClickListener();
				if (hydraCtr == 1) {
					
					ResourceUtil.playAudio(mPlayerHydra1, mPlayer2Finish);

					//Slide down text
					slideDownText(hydraTxtLayout, 5000);
					
					imgVwHydraShadow.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_15"));
					fadeInHydraShadow(imgVwHydraShadow, 5000);
					
					enableHydraClick1 = true;
					
					// Moves hydraCtr to 2 without an init call, so the end of the shadow fade-in
					// starts the next zoom.
					hydraCtr += 1;
				} else if (hydraCtr == 3) {
					
					ResourceUtil.playAudio(mPlayerHydra2, mPlayer2Finish);
					
					// Raises hydraCtr from 3 to 4, so this zoom's end runs the second hydra zoom.
					initHydraImages("t1_02_16", "t1_02_17", dispParams, dispParams);
					
					//Scale up and fade-out
					scaleFadeHydraImages(
							imgVwHydra1, imgVwHydra2, 0, (float) 3.1, (float) 3.1, 280, 105);
					
					//Start text animation									
					animateTextLevel1(
							txtVwHydra1, txtVwHydra2, hydraArrow, 110, 110, false);
					
					enableHydraClick2 = true;
					enableHydraClick3 = true;
					enableHydraLayout = false;
				}
			} else if (view == amoebaLayout2) {
				disableClickListener();
				if (amoebaCtr == 1) {

					ResourceUtil.playAudio(mPlayerAmoeba1, mPlayer2Finish);
					
					//Slide down text
					slideDownText(amoebaTxtLayout, 1000);
					
					// Raises amoebaCtr to 2, which onAnimationEnd ignores.
					initAmoebaImages(
							"t1_02_06", "t1_02_19", 
							amoebaParams, dispParams);
					
					scaleFadeAmoebaImages(
							imgVwAmoeba1, imgVwAmoeba2, 1000, (float) 3.6, (float) 3.6, 130, 70);
					
					enableAmoebaLayout = false;
					enableAmoebaClick = true;
				}
			} else if (view == txtVwAmoeba1) {
				// Back from the amoeba zoom. The init call raises amoebaCtr, which is then set to
				// 1 so the next panel tap repeats the step. The panel turns on at once, since no
				// narration plays.
				initAmoebaImages(
						"t1_02_19", "t1_02_06", 
						dispParams, amoebaParams);
				
				scaleFadeImagesReverse(
						imgVwAmoeba2, imgVwAmoeba1, 500, (float) 3.6, (float) 3.6, 130, 70);
				
				slideUpText(amoebaTxtLayout, 1000);
				
				amoebaCtr = 1;
				enableAmoebaLayout = true;
				amoebaLayout2.setEnabled(true);
				txtVwAmoeba1.setEnabled(false);
			} else if (view == txtVwHydraClick1) {
				// Back from hydra step 3 to step 1.
				resetHydraClickFlags();
				
				initHydraImages("t1_02_16", "t1_02_05", dispParams, hydraParams);

				scaleFadeImagesReverse(
						imgVwHydra2, imgVwHydra1, 500, 3, 3, 160, 229);
				
				slideUpText(hydraTxtLayout, 1000);
				
				// Sets hydraCtr to 1, overriding the raise from initHydraImages. Only button 1's
				// flag is true when enableHydraClick applies the flags.
				hydraCtr = 1;
				enableHydraClick1 = true;
				enableHydraClick(1500);
			} else if (view == txtVwHydraClick2) {
				resetHydraClickFlags();
				
				initHydraImages("t1_02_18", "t1_02_16", dispParams, dispParams);
				
				scaleFadeImagesReverse(
						imgVwHydra2, imgVwHydra1, 500, (float) 3.6, (float) 3.6, 130, 229);
				
				//Start text animation								
				animateTextLevel1(
						txtVwHydra1, txtVwHydra2, hydraArrow, 110, 110, true);
				hydraArrow.setVisibility(ImageView.INVISIBLE);
				
				enableHydraClick1 = true;
				// Back to the state after the step-1 zoom, so the next panel tap runs step 3
				// again.
				hydraCtr = 3;
				enableHydraClick(700);
				return;
			} else if (view == txtVwHydraClick3) {
				resetHydraClickFlags();
				
				initHydraImages("t1_02_18", "t1_02_05", dispParams, hydraParams);
				
				//Start text animation								
				animateTextLevel1(
						txtVwHydra1, txtVwHydra2, hydraArrow, 110, 110, true);
				
				scaleFadeImagesReverse(
						imgVwHydra2, imgVwHydra1, 500, 3, 3, 160, 229);
				slideUpText(hydraTxtLayout, 1000);
				hydraArrow.setVisibility(ImageView.INVISIBLE);
				
				enableHydraClick1 = true;
				// Back from the last hydra step straight to step 1, with the caption hidden again.
				hydraCtr = 1;
				enableHydraClick(1500);
				
			} else if (view == txtVwHumanClick2) {
				resetHumanClickFlags();
				// A counter above 5 means step 7 or later, so the tap returns to step 5. Otherwise
				// it returns to step 1.
				if (humanCtr > 5) {
					declareHumanParams(320, 410);
					
					initHumanImages("t1_02_12", "t1_02_10", dispParams, humanParams);
					
					scaleFadeImagesReverse(
							imgVwHuman2, imgVwHuman1, 500, 3, 3, 320, 205);
					
					animateTextReverse();
					enableHumanClick2 = true;
					humanCtr = 5;
					enableHumanClick(700);
					return;
				}
				declareHumanParams(320, 410);
				
				initHumanImages("t1_02_10", "t1_02_04", humanParams, initHumanParams);
				
				scaleFadeImagesReverse(
						imgVwHuman2, imgVwHuman1, 500, 3, 3, 66, 216);
				
				txtVwHumanLabel.setText("");
				txtVwHumanLabel2.setText("");
				slideUpText(humanTxtLayout, 1000);
				
				humanCtr = 1;
				// Resetting labelCtr lets the next step-1 tap show index 0 with its fade-out
				// again.
				labelCtr = 0;
				enableHumanClick2 = true;
				enableHumanClick(1500);
				return;
			} else if (view == txtVwHumanClick3) {
				
				resetHumanClickFlags();
				
				// A counter of 7 or less means the first text level is open, so this returns to
				// step 5. At 8 or 9 it closes only the second level and returns to 7.
				if (humanCtr <= 7) {
					declareHumanParams(320, 410);
					
					initHumanImages("t1_02_11", "t1_02_10", dispParams, humanParams);
					
					scaleFadeImagesReverse(
							imgVwHuman2, imgVwHuman1, 500, 3, 3, 160, 205);
					
					animateTextLevel1(
							txtVwHuman1, txtVwHuman2, humanArrow1, 120, 110, true);
					humanArrow1.setVisibility(ImageView.INVISIBLE);
					
					enableHumanClick2 = true;
					humanCtr = 5;
				} else {
					initHumanImages("t1_02_12", "t1_02_11", dispParams, dispParams);
					
					scaleFadeImagesReverse(
							imgVwHuman2, imgVwHuman1, 500, 3, 3, 160, 205);
					
					//Start text animation									
					animateTextLevel2(
							txtVwHuman2, txtVwHuman3, humanArrow1, humanArrow2, true);
					humanArrow2.setVisibility(ImageView.INVISIBLE);
					
					//Set alpha
					humanArrow2.setAlpha(0);
					
					enableHumanClick3 = true;
					enableHumanClick1 = true;
					txtVwHuman3.setVisibility(RelativeLayout.INVISIBLE);
					humanCtr = 7;
				}
				enableHumanClick(700);
				return;
			} else if (view == txtVwHumanClick1) {				
				resetHumanClickFlags();
				// From either text level this returns to step 1. Counters of 8 and above also need
				// animateTextReverse to close both levels.
				if (humanCtr <= 7) {					
					initHumanImages("t1_02_11", "t1_02_04", dispParams, initHumanParams);

					scaleFadeImagesReverse(
							imgVwHuman2, imgVwHuman1, 500, 3, 3, 66, 216);
					
					//Start text animation									
					animateTextLevel1(
							txtVwHuman1, txtVwHuman2, humanArrow1, 120, 110, true);
					humanArrow1.setVisibility(ImageView.INVISIBLE);
				} else {
					initHumanImages("t1_02_12", "t1_02_04", dispParams, initHumanParams);				
					
					scaleFadeImagesReverse(
							imgVwHuman2, imgVwHuman1, 500, 3, 3, 66, 216);
					
					animateTextReverse();
				}
				
				slideUpText(humanTxtLayout, 1000);				
				enableHumanClick2 = true;
				// Resets humanCtr and labelCtr together, as the other return to step 1 does.
				humanCtr = 1;
				labelCtr = 0;				
				enableHumanClick(1500);
			}
		}
	}
	
	class MyTouchListener implements OnTouchListener {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Masking removes the pointer-index bits from the action code.
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
				
			case MotionEvent.ACTION_DOWN:
				//Set background
				v.setBackgroundColor(Color.parseColor("#00BFFF"));
				break;
				
			case MotionEvent.ACTION_UP:
				// Panels get their solid background back and text buttons go transparent. Any
				// other action, such as cancel, leaves the press colour in place.
				if (v == humanLayout2 || v == hydraLayout2 || v == amoebaLayout2) {
					//Set background
					v.setBackgroundColor(Color.parseColor("#F7EFFD"));
				} else {
					//Set transparent background
					v.setBackgroundColor(Color.TRANSPARENT);
				}
				break;
				
			default:
				break;
			}
			// Returning false lets the view's own handling go on, so the click listener still
			// fires on release.
			return false;
		}
	}
}
