/*
 * Builds a scene whose image starts half transparent and fades to full opacity after one second,
 * and whose text drops in from low on screen to its resting place after 5.5 seconds with an
 * overshoot, while narration plays. Both animation helpers record each AnimatorSet they start in
 * runningAnimators. The destroy listener registered in the constructor uses that list to cancel
 * every set, then disposes the layout's resources and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc12;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.List;

public class CustomView12 extends DisposableRelativeLayout {

	/**
	 * Holds every set started by runAnimationFade and runAnimationTrans, so the destroy listener
	 * can cancel them all, including ones still waiting out their start delay.
	 */
	private final List<AnimatorSet> runningAnimators = new ArrayList<AnimatorSet>();

	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	public ImageView sceneImgVwsc12;
	public TextView fireTxtVw;

	public CustomView12(Context context) {
		super(context);

		this.inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g08_s02_l06_t02_sc12, null);
		addView(rootcontainer);

		sceneImgVwsc12 = (ImageView) rootcontainer
				.findViewById(R.id.ivsceneCOMT2sc12);
		fireTxtVw = (TextView) rootcontainer.findViewById(R.id.tvfiresc12);

		// Parks the text at the translation's start value (700 dp), so it stays there through the
		// 5500 ms delay instead of showing at its layout position and then jumping.
		fireTxtVw.setY(ResourceUtil.getPixelsForDpX(700));
		// Matches the fade's 0.5 start value, so the image does not change opacity when the
		// delayed fade begins.
		sceneImgVwsc12.setAlpha(0.5f);

		// ===========Load Bitmaps========//
		sceneImgVwsc12.setImageBitmap(ResourceUtil.getPngBitmap("t2_12_01"));

		// ===========Animation========//
		runAnimationFade(sceneImgVwsc12, 0.5f, 1.0f, 1000, 1000);
		// The "y" property is animated through setY: 500 ms long, starting 5500 ms after
		// construction, moving from 700 dp up to 490 dp.
		runAnimationTrans(fireTxtVw, "y", 500, 5500,
				ResourceUtil.getPixelsForDpX(700),
				ResourceUtil.getPixelsForDpX(490));

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				// Cancelling also stops sets still inside their start delay; the list is then
				// cleared so no references remain.
				for (AnimatorSet set : runningAnimators) set.cancel();
				runningAnimators.clear();
				disposeAll();
				ResourceUtil.releaseMediaPlayer();

			}
		});

		ResourceUtil.forceGcAndNotify();

		ResourceUtil.playAudio("cbse_g08_s02_l06_t02_12");

	}

	/**
	 * fromX and toX are the start and end alpha values, dur is the length in milliseconds and
	 * offset is the start delay in milliseconds.
	 */
	public void runAnimationFade(View view, float fromX, float toX,
			int dur, int offset) {
		AnimatorSet alphaSet = new AnimatorSet();
		runningAnimators.add(alphaSet);
		alphaSet.play(ObjectAnimator.ofFloat(view, "alpha", fromX, toX));
		alphaSet.setDuration(dur);
		alphaSet.setStartDelay(offset);
		alphaSet.start();
	}

	/**
	 * axis is passed to ObjectAnimator as a property name, for example "y"; the overshoot
	 * interpolator goes slightly past toX and settles back onto it.
	 */
	public void runAnimationTrans(View targetView, String axis, int dur,
			int offset, float fromX, float toX) {
		AnimatorSet transSet = new AnimatorSet();
		runningAnimators.add(transSet);
		transSet.play(ObjectAnimator.ofFloat(targetView, axis, fromX, toX));
		transSet.setDuration(dur);
		transSet.setStartDelay(offset);
		transSet.setInterpolator(new OvershootInterpolator());
		transSet.start();
	}


}
