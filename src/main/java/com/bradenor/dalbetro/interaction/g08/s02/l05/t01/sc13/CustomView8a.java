/*
 * Shows the same three-circle screen as CustomView8, preceded by a coal tank and fire picture that
 * stays up for 7.5 s and fades out as the circles appear. The constructor schedules everything on
 * one timeline measured from construction. The heading arrives at 1 s, the tank and fire fade from
 * 7500 to 8000 ms, and the circles and captions follow from 8000 ms. Click listeners are attached
 * only once narration completes; each reveals its panel, lifts its circle with a property
 * animation and removes itself. Fades here are view animations, while the slides are property
 * animators.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t01.sc13;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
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

public class CustomView8a extends DisposableRelativeLayout{

	public LayoutInflater inflator;
	public RelativeLayout rootcontainer, CoaltarREL, CoalGasREL, CokeREl, CoalTarTxtREl, CoalGasTxtREl, CokeTxtREl;
	/**
	 * coalTankImgVw and fireImgVw form the opening picture that fades before the circles arrive.
	 */
	public ImageView coaltarImgVw, coalGasImgVw, cokeImgvw, coalTankImgVw, fireImgVw;
	public TextView CoalTarTxtVwsc08, CoalGasTxtVwsc08, CokeTxtVwsc08, ProcessingTxtVwsc08;
	public ScaleAnimation scaleCNPsc08;
	public AnimationSet animSetCNPsc08;
	public TranslateAnimation transCNPsc08;
	public Animation slidedown;
	public TranslateAnimation transUp;
	public boolean transUpCoalTar,transUpCoalGas,transUpCoke;
	public int currentTrack = 0;

	public CustomView8a(Context context) {
		super(context);
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		
		coalTankImgVw = (ImageView) rootcontainer.findViewById(R.id.ivCoalimgc08);
		fireImgVw = (ImageView) rootcontainer.findViewById(R.id.ivFiresc08);
		
		coalTankImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_01"));
		fireImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_04"));
		
		// Heading starts above its resting spot; its y animator runs well before the circles.
		ProcessingTxtVwsc08.setY(ResourceUtil.getPixelsForDpX(-100));

		coaltarImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_07_01"));
		coalGasImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_07_02"));
		cokeImgvw.setImageBitmap(ResourceUtil.getPngBitmap("t1_07_03"));

		// Tank and fire fade from 1 to 0 between 7500 and 8000 ms; fillAfter keeps them drawn
		// transparent, though their alpha property stays 1.
		runAnimationFade(coalTankImgVw, 1.0f, 0.0f, 500, 7500);
		runAnimationFade(fireImgVw, 1.0f, 0.0f, 500, 7500);
		
		// Circles begin exactly as that fade ends, at 8000, 8150 and 8300 ms, each growing for 300
		// ms.
		runScaleCircle(CoaltarREL, 8000);
		runScaleCircle(CoalGasREL, 8150);
		runScaleCircle(CokeREl, 8300);
		
		// Captions are not pre-hidden here; the fade draws them at its start value of 0 during the
		// 8000 ms wait, then fades and slides each with its circle, the coal tar one from the x
		// for 130 to 145 between 8000 and 8500 ms.
		runAnimationFade(CoalTarTxtVwsc08, 0.0f , 1.0f, 500, 8000);
		runAnimationTrans(CoalTarTxtVwsc08, "x", 500, 8000, ResourceUtil.getDpAsPixelX(130), ResourceUtil.getDpAsPixelX(145));
		
		runAnimationFade(CoalGasTxtVwsc08, 0.0f , 1.0f, 500, 8150);
		runAnimationTrans(CoalGasTxtVwsc08, "x", 500, 8150, ResourceUtil.getDpAsPixelX(415), ResourceUtil.getDpAsPixelX(430));
		
		runAnimationFade(CokeTxtVwsc08, 0.0f , 1.0f, 500, 8300);
		runAnimationTrans(CokeTxtVwsc08, "x", 500, 8300, ResourceUtil.getDpAsPixelX(725), ResourceUtil.getDpAsPixelX(740));
		
		// With a 1000 ms delay the heading lands at 1500 ms, while the opening picture is still
		// showing.
		runAnimationTrans(ProcessingTxtVwsc08, "y", 500, 1000, ResourceUtil.getDpAsPixelX(-100), ResourceUtil.getDpAsPixelX(22));
		
		// Teardown hook: disposeAll runs first, then the shared media player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		ResourceUtil.forceGcAndNotify();
		// Listener fields exist already, since field initializers run right after super(context);
		// taps during narration are ignored.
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
		// View animation: changes only how the view is drawn, not its alpha property. fillAfter
		// holds the end value, and because fill-before is on by default, the start value is drawn
		// during the offset.
		AlphaAnimation alpha = new AlphaAnimation(start, end);
		alpha.setDuration(duration);
		alpha.setStartOffset(delay);
		alpha.setFillAfter(true);
		v.startAnimation(alpha);
	}
	/**
	 * Method to run translate animation
	 */
	public void runAnimationTrans(View v, String direction, int duration, int delay, float start, float end){
		// direction must name a float property of View such as x or y; start and end are absolute
		// positions.
		AnimatorSet animSet = new AnimatorSet();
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
		// Pivot is half the view's left and top, which read 0 before layout, so the circle grows
		// from its top-left corner.
		scaleCNPsc08 = new ScaleAnimation(0, 1, 0, 1, v.getLeft() / 2, v.getTop() / 2);
		transCNPsc08 = new TranslateAnimation(100, 0, 100, 0);
		transCNPsc08.setInterpolator(new AccelerateInterpolator());
		scaleCNPsc08.setInterpolator(new AccelerateInterpolator());
		// One 300 ms duration and start offset cover both children; fillAfter keeps the grown
		// circle.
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
		// Loads slide_down afresh on every call.
		slidedown = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
		v.startAnimation(slidedown);
	}
	/**
	 * Method to run translate animation
	 * @param v view to animate
	 */
	public void transUp(View v){
		AnimatorSet animSet = new AnimatorSet();
		// Property animation on y: moves the circle itself, touch area included, from the value
		// for 150 to the one for 110 in 200 ms; the start is fixed, not read from the current y.
		animSet.play(ObjectAnimator.ofFloat(v,"y", ResourceUtil.getPixelsForDpX(150), ResourceUtil.getPixelsForDpX(110)));
		animSet.setDuration(200);
		animSet.start();
	}
	/**
	 * Listener for coaltar RelativeLayout
	 */
	public View.OnClickListener COALTARcLICK = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Reveals the coal tar panel, lifts the circle, hides the caption, then removes this
			// listener so the circle reacts once.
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
			// Same sequence for the coal gas circle.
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
			// Same sequence for the coke circle.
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
