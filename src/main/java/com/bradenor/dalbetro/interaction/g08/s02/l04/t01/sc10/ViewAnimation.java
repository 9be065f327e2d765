/*
 * Starts alpha, scale and translate animations on a given view. The alpha and translate helpers
 * set the view's visibility first so the animation can be drawn.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t01.sc10;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {

	/**
	 * Fades v from alpha f to f1 over t ms after an f3 ms delay and keeps the end alpha. f2 picks
	 * visibility: 1 makes v VISIBLE, 2 makes it INVISIBLE, and any other value leaves it
	 * unchanged.
	 */
	public void alphaanimation(View v, int t, float f, float f1, int f2, int f3) {
		AlphaAnimation alphaAnimation1 = new AlphaAnimation(f, f1);
		alphaAnimation1.setDuration(t);
		alphaAnimation1.setFillAfter(true);
		alphaAnimation1.setStartOffset(f3);
		if (f2 == 1) {
			v.setVisibility(v.VISIBLE);
		} else if (f2 == 2) {
			v.setVisibility(v.INVISIBLE);
		}

		v.startAnimation(alphaAnimation1);

	}

	/**
	 * The started scale goes from 1.0 to 1.2 after startOffset ms. The four-argument constructor
	 * pivots at the view's top-left corner, and since fill-after is not set the view returns to
	 * its size when the scale ends.
	 */
	public void scaleObject(View view, int startOffset) {
		ScaleAnimation scaleAnimation1 = new ScaleAnimation(1.0f, 1.2f, 1.0f,
				1.2f);
		ViewHelper.setScaleAnimationDuration(scaleAnimation1, 600);
		scaleAnimation1.setStartOffset(startOffset);

		ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.2f, 1.0f, 1.2f,
				1.0f);
		scaleAnimation2.setDuration(600);
		scaleAnimation2.setInterpolator(new AccelerateDecelerateInterpolator());

		TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0,
				-40);
		translateAnimation.setDuration(400);

		AnimationSet animationSet = new AnimationSet(true);
		animationSet.addAnimation(scaleAnimation1);
		animationSet.addAnimation(translateAnimation);

		view.startAnimation(scaleAnimation1);
	}

	/**
	 * Slides v from (f, f2) to (f1, f3), in pixels relative to its laid-out position, over t ms.
	 * f4 is passed to ViewHelper together with true, and v is made VISIBLE every time.
	 */
	public void transanimation(View v, float f, float f1, float f2, float f3,
			int t, int f4) {

		TranslateAnimation transAnimation = new TranslateAnimation(f, f1, f2,
				f3);
		transAnimation.setDuration(t);
		ViewHelper.configureTranslateAnimation(transAnimation, f4, true);
		v.setVisibility(v.VISIBLE);
		v.startAnimation(transAnimation);

	}

}
