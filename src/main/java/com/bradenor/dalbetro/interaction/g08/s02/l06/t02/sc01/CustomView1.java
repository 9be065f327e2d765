/*
 * Builds an animated screen inside itself: it inflates a layout, finds its views, hides the arrows
 * and labels, loads bitmaps and then schedules fades, vertical moves and scaled pop-ins before
 * starting the screen's audio. Property animator sets are kept in runningAnimators so the
 * screen-destroy listener can cancel them before disposing views and releasing the media player.
 * Views must be found before they are hidden or filled.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc01;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.List;

public class CustomView1 extends DisposableRelativeLayout {

	/**
	 * Every AnimatorSet from runAnimationFade and runAnimationTrans is added here; the view
	 * animations from runScaleCircle are not.
	 */
	private final List<AnimatorSet> runningAnimators = new ArrayList<AnimatorSet>();
	public LayoutInflater inflator;
	public RelativeLayout rootcontainer, CircleCooking, CircleVehicle, CircleElectricity;
	public ImageView arrowFlameTwoImgVw, arrowFlameOneImgVw, flameImgVw, motorImgVw, electricityImgVw, cookingImgVw;
	public TextView CookingTxtVw, vehicleTxtVw, electricityTxtVw;

	public CustomView1(Context context) {
		super(context);
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g08_s02_l06_t02_sc01, null);
		this.addView(rootcontainer);

		CircleCooking = (RelativeLayout) rootcontainer.findViewById(R.id.relCircleCookingfuelCOMT2sc01);
		CircleVehicle = (RelativeLayout) rootcontainer.findViewById(R.id.relCircleMotorVehicleCOMT2sc01);
		CircleElectricity = (RelativeLayout) rootcontainer.findViewById(R.id.relCircleGenElectricityCOMT2sc01);
		CookingTxtVw = (TextView) rootcontainer.findViewById(R.id.tvCookingCOMT2sc01);
		vehicleTxtVw = (TextView) rootcontainer.findViewById(R.id.tvMotorVehicleCOMT2sc01);
		electricityTxtVw = (TextView) rootcontainer.findViewById(R.id.tvelectricityCOMT2sc01);
		arrowFlameOneImgVw = (ImageView) rootcontainer.findViewById(R.id.ivarrowOneCOMT2sc01);
		flameImgVw = (ImageView) rootcontainer.findViewById(R.id.ivflameCOMT2sc01);
		arrowFlameTwoImgVw = (ImageView) rootcontainer.findViewById(R.id.ivarrowTwoCOMT2sc01);
		flameImgVw = (ImageView) rootcontainer.findViewById(R.id.ivflameCOMT2sc01);
		motorImgVw = (ImageView) rootcontainer.findViewById(R.id.ivMotorVehicleCOMBT2sc01);
		electricityImgVw = (ImageView) rootcontainer.findViewById(R.id.ivGenElectricityCOMBT2sc01);
		cookingImgVw = (ImageView) rootcontainer.findViewById(R.id.ivcookinggasCOMBT2sc01);
		setViewsPositionAndAlpha();
		assignResources();
		startScreenAnimation();

		// Cancels the tracked sets before disposeAll so none fires afterwards, then empties the
		// list.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				for (AnimatorSet set : runningAnimators) set.cancel();
				runningAnimators.clear();
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.playAudio("cbse_g08_s02_l06_t02_1");

	}

	private void assignResources() {
		arrowFlameOneImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_02"));
		arrowFlameTwoImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_03"));
		flameImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_01"));
		cookingImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_04"));
		motorImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_05"));
		electricityImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_06"));

	}

	/**
	 * Sets alpha 0 on the five views whose first animation fades them from 0 to 1, so they stay
	 * hidden until that fade runs.
	 */
	private void setViewsPositionAndAlpha() {

		arrowFlameTwoImgVw.setAlpha(0f);
		CookingTxtVw.setAlpha(0f);
		vehicleTxtVw.setAlpha(0f);
		electricityTxtVw.setAlpha(0f);
		arrowFlameOneImgVw.setAlpha(0f);

	}

	/**
	 * Times in ms: the first arrow fades in at 1000, fades out at 2000 as the second arrow fades
	 * in, then the flame and second arrow move down along y from 3500 for 1000. Each label fades
	 * in 600 after its circle's value: 5100, 7100, 9100.
	 */
	private void startScreenAnimation() {

		runAnimationFade(arrowFlameOneImgVw, 0f, 1f, 500, 1000);
		runAnimationFade(arrowFlameOneImgVw, 1f, 0f, 800, 2000);
		runAnimationFade(arrowFlameTwoImgVw, 0f, 1f, 800, 2000);
		runAnimationTrans(flameImgVw, "y", 1000, 3500, ResourceUtil.getPixelsForDpX(190),
				ResourceUtil.getPixelsForDpX(400));
		runAnimationTrans(arrowFlameTwoImgVw, "y", 1000, 3500, ResourceUtil.getPixelsForDpX(80),
				ResourceUtil.getPixelsForDpX(290));
		// Read before layout, so widths and heights are 0 and the pivots are the offsets alone:
		// cooking (100, 100), electricity (-200, 0), vehicle (-20, 100) pixels.
		this.runScaleCircle(CircleCooking, 4500, CircleCooking.getWidth() + 100, CircleCooking.getHeight() + 100);
		this.runScaleCircle(CircleElectricity, 8500, -CircleElectricity.getWidth() - 200, CircleElectricity.getHeight());
		this.runScaleCircle(CircleVehicle, 6500, CircleVehicle.getWidth() - 20, CircleVehicle.getHeight() + 100);
		runAnimationFade(CookingTxtVw, 0f, 1f, 500, 5100);
		runAnimationFade(vehicleTxtVw, 0f, 1f, 500, 7100);
		runAnimationFade(electricityTxtVw, 0f, 1f, 500, 9100);
	}

	/**
	 * The set's duration overrides the child's; the first arrow's two fades, at 1000 for 500 and
	 * at 2000 for 800, do not overlap.
	 */
	public void runAnimationFade(final View v, float start, float end, int duration, int delay) {
		AnimatorSet alphaAnimatorSet = new AnimatorSet();
		runningAnimators.add(alphaAnimatorSet);
		ObjectAnimator alpha = ObjectAnimator.ofFloat(v, "alpha", start, end);
		alphaAnimatorSet.play(alpha);
		alphaAnimatorSet.setDuration(duration);
		alphaAnimatorSet.setStartDelay(delay);
		alphaAnimatorSet.start();

	}

	/**
	 * Animates the float property named by string between absolute pixel values, leaving the delay
	 * and the start to ViewHelper.startDelayedWithInterpolator.
	 */
	public void runAnimationTrans(final View v, String property, int duration, int delay, float start, float end) {
		AnimatorSet alphaAnimatorSet = new AnimatorSet();
		runningAnimators.add(alphaAnimatorSet);
		ObjectAnimator alpha = ObjectAnimator.ofFloat(v, property, start, end);
		alphaAnimatorSet.play(alpha);
		alphaAnimatorSet.setDuration(duration);
		ViewHelper.startDelayedWithInterpolator(alphaAnimatorSet, (long) delay);

	}

	/**
	 * View animations only change how the view is drawn: a scale from 0 to 1 around the pixel
	 * pivot plus a 100-pixel slide into place, over the set's 800 ms; only the scale goes through
	 * ViewHelper with Delay.
	 */
	public void runScaleCircle(final View v, int Delay, int scale_x, int scale_y) {
		ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, scale_x, scale_y);
		TranslateAnimation translateAnimation = new TranslateAnimation(100f, 0f, 100f, 0f);
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.setDuration(800);
		ViewHelper.addAnimationWithOffset(animationSet, Delay, true, scaleAnimation);
		animationSet.addAnimation(translateAnimation);
		v.startAnimation(animationSet);
	}
}
