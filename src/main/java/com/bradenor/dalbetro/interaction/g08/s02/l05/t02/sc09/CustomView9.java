/*
 * Builds a timed, narrated screen that inflates one layout and fills five image views with PNG
 * bitmaps. Four panels start dimmed. From the constructor it schedules a scale-in of the
 * natural-gas circle, a slide-down of the text label and staggered fade-ins of the four panels,
 * then starts the narration. The three run helpers start their animations right away with a start
 * delay, so every time is counted from construction. A screen-destroy listener disposes the views
 * and releases the media player when the screen goes away.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t02.sc09;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView9 extends DisposableRelativeLayout {
	public LayoutInflater inflator;
	public RelativeLayout rootcontainer, houseHoldREl, CHEM_fertREl, electricityREL,
			CNGREL, CircleRElNaturalGas;
	public ImageView  householdImgVw, CHEMfertilizerImgVw,
			electricityImgVw, CNGImgVw, naturalgasImgVw;
	public TextView proceesingTxtVw;
	public MediaPlayer mp;

	public CustomView9(Context context) {
		super(context);

		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated with no parent, so the root's own layout attributes are not applied here; it is
		// attached by the addView call that follows.
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g08_s02_l05_t02_sc05, null);

		addView(rootcontainer);

		proceesingTxtVw = (TextView) rootcontainer
				.findViewById(R.id.tvprocess111CNPsc07);

		electricityREL = (RelativeLayout) rootcontainer
				.findViewById(R.id.relElectricitygenCNPt2sc05);
		CNGREL = (RelativeLayout) rootcontainer
				.findViewById(R.id.relCNGcnpt2SC05);
		houseHoldREl = (RelativeLayout) rootcontainer
				.findViewById(R.id.relhHoldcookingsc05);
		CHEM_fertREl = (RelativeLayout) rootcontainer
				.findViewById(R.id.relChemFertilizerCNPt2sc05);

		electricityImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivElectricitygenCNPsc07);
		CNGImgVw = (ImageView) rootcontainer.findViewById(R.id.ivCNGcnpt2SC05);
		householdImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivhholdcookingsc05);
		CHEMfertilizerImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivChemFertilizerCNPt2sc05);
		naturalgasImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivnaturalcnpt2SC05);
		CircleRElNaturalGas = (RelativeLayout) rootcontainer
				.findViewById(R.id.relnaturalgascnpt2SC05);

		electricityImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t2_05_03"));
		CNGImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_05_02"));
		householdImgVw
				.setImageBitmap(ResourceUtil.getPngBitmap("t2_05_01"));
		CHEMfertilizerImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t2_05_04"));
		naturalgasImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t2_05_05"));

		// Moves the label up before its delayed slide, so it stays out of place during the
		// one-second wait.
		proceesingTxtVw.setY(ResourceUtil.getPixelsForDpX(-100));

		// Panels start at 0.2 alpha, the same value their fades begin from, so they do not jump
		// when a fade starts.
		electricityREL.setAlpha(.2f);
		CNGREL.setAlpha(.2f);
		houseHoldREl.setAlpha(.2f);
		CHEM_fertREl.setAlpha(.2f);

		runScaleCircle(CircleRElNaturalGas, 1000);

		// Slides the label's y over 500 ms after a 1000 ms delay.
		runAnimationTrans(proceesingTxtVw, "y", 500, 1000,
				ResourceUtil.getDpAsPixelX(-100), ResourceUtil.getDpAsPixelX(0));
		// Each fade lasts 500 ms; for example, the household panel starts at 9 s and is fully
		// opaque at 9.5 s, and the last panel finishes at 39.5 s.
		runAnimationFade(houseHoldREl, .2f, 1f, 500, 9000);
		runAnimationFade(CNGREL, .2f, 1f, 500, 24000);
		runAnimationFade(electricityREL, .2f, 1f, 500, 34000);
		runAnimationFade(CHEM_fertREl, .2f, 1f, 500, 39000);
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.playAudio("cbse_g08_s02_l05_t02_5a_01");
	}

	/**
	 * Animates the view's alpha from begin to end over time ms, after wait ms; the AnimatorSet is
	 * local, so this class cannot cancel it later.
	 */
	public void runAnimationFade(View view, float begin, float end, int time,
			int wait) {

		AnimatorSet fadeanimatorSet = new AnimatorSet();

		ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(view, "alpha",
				begin, end);

		fadeanimatorSet.play(fadeAnimator);
		fadeanimatorSet.setDuration(time);
		fadeanimatorSet.setStartDelay(wait);
		fadeanimatorSet.start();
	}

	/**
	 * ObjectAnimator finds the setter from the property name, so an axis of "y" drives setY and
	 * "x" drives setX.
	 */
	public void runAnimationTrans(View circle, String axis, int time, int wait,
			float from, float to) {
		AnimatorSet animatorCircle = new AnimatorSet();
		animatorCircle.play(ObjectAnimator.ofFloat(circle, axis, from,
				to));
		animatorCircle.setDuration(time);
		animatorCircle.setStartDelay(wait);
		animatorCircle.start();
	}

	/**
	 * The pivot is read from getLeft and getTop when this is called; from the constructor the view
	 * is not laid out yet, so both are 0 and the pivot is (0/2+10, 0/2) = (10, 0).
	 */
	public void runScaleCircle(View circle, int wait) {
		ScaleAnimation animation = new ScaleAnimation(0f, 1f, 0f, 1f,
				circle.getLeft() / 2 + 10, circle.getTop() / 2);

		// Moves the view in from 100 px right and 100 px down of its place while it scales from 0
		// to 1.
		TranslateAnimation anim1 = new TranslateAnimation(100.0f, 0, 100.0f, 0);
		anim1.setInterpolator(new AccelerateInterpolator());
		animation.setInterpolator(new AccelerateInterpolator());
		AnimationSet set = new AnimationSet(true);
		set.setDuration(300);
		// Only the scale animation is passed with the wait value; the translate is added to the
		// set without it.
		ViewHelper.addAnimationWithOffset(set, wait, true, animation);
		set.addAnimation(anim1);
		circle.startAnimation(set);
	}

}
