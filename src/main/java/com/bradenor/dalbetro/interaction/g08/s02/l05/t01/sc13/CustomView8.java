/*
 * Builds an animated screen of three tappable circles, each with a picture and a caption, plus a
 * heading that drops in from above. The constructor takes its views from one inflated layout and
 * schedules every entrance animation with staggered delays. It then registers a teardown callback
 * and starts narration; the three click listeners are attached only when that audio completes.
 * Each listener reveals its detail panel, lifts its circle and then detaches itself, so a circle
 * reacts to one tap. The animation fields are scratch slots that each helper call using them
 * overwrites.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t01.sc13;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView8 extends DisposableRelativeLayout{

	public LayoutInflater inflator;
	public RelativeLayout rootcontainer, CoaltarREL, CoalGasREL, CokeREl, CoalTarTxtREl, CoalGasTxtREl, CokeTxtREl;
	public ImageView coaltarImgVw, coalGasImgVw, cokeImgvw;
	public TextView CoalTarTxtVwsc08, CoalGasTxtVwsc08, CokeTxtVwsc08, ProcessingTxtVwsc08;
	/**
	 * Each runScaleCircle call replaces these three, so after the constructor they hold the coke
	 * circle's animations.
	 */
	public ScaleAnimation scaleCNPsc08;
	public AnimationSet animSetCNPsc08;
	public TranslateAnimation transCNPsc08;
	public Animation slidedown;
	public TranslateAnimation transUp;
	/**
	 * Set to true by the matching click listener; nothing shown here resets them.
	 */
	public boolean transUpCoalTar,transUpCoalGas,transUpCoke;
	public int currentTrack = 0;

	public CustomView8(Context context) {
		super(context);
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent, so the layout root's own layout_ size attributes are not
		// applied and addView gives it default layout params.
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g08_s02_l05_t01_sc08, null);
		addView(rootcontainer);

		CoaltarREL = (RelativeLayout) rootcontainer.findViewById(R.id.relcoalTarcnpSC08);
		CoalGasREL = (RelativeLayout) rootcontainer.findViewById(R.id.relcoalGascnpSC08);
		CokeREl = (RelativeLayout) rootcontainer.findViewById(R.id.relcokecnpSC08);
		CoalTarTxtREl = (RelativeLayout) rootcontainer.findViewById(R.id.relTextCoalTarCNPsc08);
		CoalGasTxtREl = (RelativeLayout) rootcontainer.findViewById(R.id.relTextCoalGasCNPsc08);
		CokeTxtREl = (RelativeLayout) rootcontainer.findViewById(R.id.relTextCokeCNPsc08);
		
		coaltarImgVw = (ImageView) rootcontainer.findViewById(R.id.ivcoalTarcnpSC08);
		coalGasImgVw = (ImageView) rootcontainer.findViewById(R.id.ivcoalGascnpSC08);
		cokeImgvw = (ImageView) rootcontainer.findViewById(R.id.ivcokecnpSC08);
		
		CoalTarTxtVwsc08 = (TextView) rootcontainer.findViewById(R.id.txtvTextCoalTarCNPsc08);
		CoalGasTxtVwsc08 = (TextView) rootcontainer.findViewById(R.id.txtvTextCoalGasCNPsc08);
		CokeTxtVwsc08 = (TextView) rootcontainer.findViewById(R.id.txtvTextCokeCNPsc08);
		ProcessingTxtVwsc08 = (TextView) rootcontainer.findViewById(R.id.txtvprocessingCNPsc08);
		
		// Captions start invisible; runAnimationFade later raises this same alpha property from 0
		// to 1.
		CoalTarTxtVwsc08.setAlpha(0);
		CoalGasTxtVwsc08.setAlpha(0);
		CokeTxtVwsc08.setAlpha(0);
		
		// Parks the heading above its resting spot; the y animation below brings it down.
		ProcessingTxtVwsc08.setY(ResourceUtil.getPixelsForDpX(-100));

		coaltarImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_07_01"));
		coalGasImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_07_02"));
		cokeImgvw.setImageBitmap(ResourceUtil.getPngBitmap("t1_07_03"));

		// Circles pop in 150 ms apart, at 1000, 1150 and 1300 ms, each taking 300 ms, so the last
		// is fully grown at 1600 ms.
		runScaleCircle(CoaltarREL, 1000);
		runScaleCircle(CoalGasREL, 1150);
		runScaleCircle(CokeREl, 1300);
		
		// Each caption fades in and slides right over 500 ms, starting with its circle; the coal
		// tar caption moves from the x for 130 to the x for 145 between 1000 and 1500 ms.
		runAnimationFade(CoalTarTxtVwsc08, 0.0f , 1.0f, 500, 1000);
		runAnimationTrans(CoalTarTxtVwsc08, "x", 500, 1000, ResourceUtil.getDpAsPixelX(130), ResourceUtil.getDpAsPixelX(145));
		
		runAnimationFade(CoalGasTxtVwsc08, 0.0f , 1.0f, 500, 1150);
		runAnimationTrans(CoalGasTxtVwsc08, "x", 500, 1150, ResourceUtil.getDpAsPixelX(415), ResourceUtil.getDpAsPixelX(430));
		
		runAnimationFade(CokeTxtVwsc08, 0.0f , 1.0f, 500, 1300);
		runAnimationTrans(CokeTxtVwsc08, "x", 500, 1300, ResourceUtil.getDpAsPixelX(725), ResourceUtil.getDpAsPixelX(740));
		
		// Heading descends from -100 to 22 on y in step with the last caption, from 1300 to 1800
		// ms.
		runAnimationTrans(ProcessingTxtVwsc08, "y", 500, 1300, ResourceUtil.getDpAsPixelX(-100), ResourceUtil.getDpAsPixelX(22));
		
		// Teardown hook: disposeAll runs first, then the shared media player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		ResourceUtil.forceGcAndNotify();
		// The listener fields are already set here, because field initializers run right after
		// super(context); taps before the narration ends do nothing.
		ResourceUtil.playAudio("cbse_g08_s02_l05_t01_8a_01",new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) 
			{
				CoaltarREL.setOnClickListener(COALTARcLICK);
				CoalGasREL.setOnClickListener(COALGAScLICK);
				CokeREl.setOnClickListener(COKEcLICK);
			}
		});
	}
	
	/**
	 * Method to run fade animation
	 */
	public void runAnimationFade(View v, float start, float end, int duration, int delay){
		// Property animation: it changes the view's real alpha, so the end value stays after the
		// set finishes without any fill flag.
		AnimatorSet animSet = new AnimatorSet();
		animSet.play(ObjectAnimator.ofFloat(v,"alpha", start, end));
		animSet.setDuration(duration);
		animSet.setStartDelay(delay);
		animSet.start();
	}
	
	/**
	 * Method to run translate animation
	 */
	
	public void runAnimationTrans(View v, String direction, int duration, int delay, float start, float end){
		AnimatorSet animSet = new AnimatorSet();
		// direction is used as a property name, so it must name a float property of View such as x
		// or y; start and end are absolute positions, not offsets.
		animSet.play(ObjectAnimator.ofFloat(v,direction, start, end));
		animSet.setDuration(duration);
		animSet.setStartDelay(delay);
		animSet.start();
	}

	/**
	 * Method to run scale animation
	 * @param v view to animate
	 * @param delay start offset in milliseconds
	 */
	public void runScaleCircle(View v, int delay) {
		// Pivot is half the view's left and top; called from the constructor before layout, both
		// still read 0, so the circle grows from its top-left corner.
		scaleCNPsc08 = new ScaleAnimation(0, 1, 0, 1, v.getLeft() / 2, v.getTop() / 2);
		// Starts 100 px right of and below the final spot and glides back while the scale runs
		// from 0 to 1.
		transCNPsc08 = new TranslateAnimation(100, 0, 100, 0);
		transCNPsc08.setInterpolator(new AccelerateInterpolator());
		scaleCNPsc08.setInterpolator(new AccelerateInterpolator());
		// The set's 300 ms duration and start offset cover both child animations, and fillAfter
		// keeps the full-size final frame once it ends.
		animSetCNPsc08 = new AnimationSet(true);
		animSetCNPsc08.setDuration(300);
		animSetCNPsc08.setStartOffset(delay);
		animSetCNPsc08.setFillAfter(true);
		animSetCNPsc08.addAnimation(scaleCNPsc08);
		animSetCNPsc08.addAnimation(transCNPsc08);
		v.startAnimation(animSetCNPsc08);
	}
	/**
	 * method to run slide down animation
	 */
	public void slidedownAnimation(View v) {
		// Loads the slide_down resource afresh on every call.
		slidedown = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
		v.startAnimation(slidedown);
	}
	/**
	 * Method to run translate animation
	 * @param v view to animate
	 */
	public void transDown(View v){
		// View animation: moves only the drawn image, from the -40 offset back to 0 in 100 ms, and
		// fillAfter holds it there.
		transUp = new TranslateAnimation(ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(-40), ResourceUtil.getPixelsForDpX(0));
		transUp.setDuration(100);
		transUp.setFillAfter(true);
		v.startAnimation(transUp);
	}
	/**
	 * Method to run translate animation
	 * @param v view to animate
	 */
	public void transUp(View v){
		// Shifts the drawing up to the -40 offset over 500 ms and keeps it there; being a view
		// animation, the view's real bounds and touch area do not move.
		transUp = new TranslateAnimation(ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(0), ResourceUtil.getPixelsForDpX(-40));
		transUp.setDuration(500);
		transUp.setFillAfter(true);
		v.startAnimation(transUp);
	}
	/**
	 * Listener for coaltar RelativeLayout
	 */
	public View.OnClickListener COALTARcLICK = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Shows and slides in the coal tar panel, lifts the circle, hides the small caption,
			// then drops this listener so a second tap does nothing.
			ResourceUtil.playSfxSound();
			CoalTarTxtREl.setAlpha(1f);
			CoalTarTxtREl.setVisibility(View.VISIBLE);
			slidedownAnimation(CoalTarTxtREl);
			transUp(CoaltarREL);
			transUpCoalTar = true;
			CoalTarTxtVwsc08.setAlpha(0f);
			CoaltarREL.setOnClickListener(null);
		} 
	};
	/**
	 * Listener for coal gas RelativeLayout
	 */
	public View.OnClickListener COALGAScLICK = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Same sequence as the coal tar listener, for the coal gas circle and its panel.
			ResourceUtil.playSfxSound();
			CoalGasTxtREl.setAlpha(1f);
			CoalGasTxtREl.setVisibility(View.VISIBLE);
			slidedownAnimation(CoalGasTxtREl);
			transUp(CoalGasREL);
			transUpCoalGas = true;
			CoalGasTxtVwsc08.setAlpha(0f);
			CoalGasREL.setOnClickListener(null);
		} 
	};
	/**
	 * Listener for coke RelativeLayout
	 */
	public View.OnClickListener COKEcLICK = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Same sequence again, for the coke circle and its panel.
			ResourceUtil.playSfxSound();
			CokeTxtREl.setAlpha(1f);
			CokeTxtREl.setVisibility(View.VISIBLE);
			slidedownAnimation(CokeTxtREl);
			transUp(CokeREl);
			transUpCoke = true;
			CokeTxtVwsc08.setAlpha(0f);
			CokeREl.setOnClickListener(null);
		} 
	};
}
