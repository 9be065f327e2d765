/*
 * Builds and starts view animations: a fade combined with a scale that overshoots and then
 * settles, and a fade combined with a slide. Each method makes the view visible before starting,
 * so a view that begins hidden still shows its animation. The settle step is started from the end
 * callback of the first set, so it takes over from that set on the view.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t03.sc05;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {

	public ViewAnimation() {

	}

	/**
	 * valstart1 and valstart2 go to ScaleAnimation as the X from and to scales, valend1 and
	 * valend2 as the Y ones, and the pivots are fractions of the view's own size; the fade and the
	 * first scale share one duration and offset.
	 */
	public void alphaScaleanimation(final View view, float valstart1,
			final float valstart2, float valend1, final float valend2,
			float XPivot, float YPivot, float valalphastart, float valalphaend,
			int durationAlpha, int offsetAlpha) {
		AlphaAnimation alphaAnimation = new AlphaAnimation(valalphastart,
				valalphaend);
		alphaAnimation.setDuration(durationAlpha);
		alphaAnimation.setStartOffset(offsetAlpha);
		alphaAnimation.setFillAfter(true);

		final ScaleAnimation scale1 = new ScaleAnimation(valstart1, valstart2,
				valend1, valend2, Animation.RELATIVE_TO_SELF, XPivot,
				Animation.RELATIVE_TO_SELF, YPivot);
		// Runs for 200 ms from the peak scale (valstart2, valend2) back to 1, e.g. from 1.2 to 1
		// in the pop-in calls.
		final ScaleAnimation scale2 = new ScaleAnimation(valstart2, 1f,
				valend2, 1, Animation.RELATIVE_TO_SELF, XPivot,
				Animation.RELATIVE_TO_SELF, YPivot);

		int duration = durationAlpha;
		int offset = offsetAlpha;

		scale1.setDuration(duration);
		scale1.setStartOffset(offset);
		scale1.setInterpolator(new AccelerateDecelerateInterpolator());

		scale2.setDuration(200);
		scale2.setInterpolator(new AccelerateDecelerateInterpolator());

		view.setVisibility(View.VISIBLE);
		// false lets each child keep its own interpolator, so the scale keeps the one set on it
		// above.
		AnimationSet animationSet = new AnimationSet(false);
		animationSet.addAnimation(alphaAnimation);
		animationSet.addAnimation(scale1);
		view.startAnimation(animationSet);

		animationSet.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Starting scale2 replaces the finished set, so the settle begins where scale1
				// stopped.
				view.startAnimation(scale2);

			}
		});

	}

	public void alphaTrans(final View view, float valstart, float valend,
			float fromXDelta, float toXDelta, float fromYDelta, float toYDelta,
			int duration, int offset, int durationTranslate,
			int offsetTranslate) {
		// The alpha gets its own duration and offset, while the slide's offset is handed to the
		// set helper; the callers in this package pass the same values for both.
		AlphaAnimation alpha = ViewHelper.createViewAlphaAnimation(view, 1, valstart, valend);
		alpha.setDuration(duration);
		alpha.setStartOffset(offset);
		alpha.setFillAfter(true);

		TranslateAnimation translateAnimation = new TranslateAnimation(
				fromXDelta, toXDelta, fromYDelta, toYDelta);
		translateAnimation.setDuration(durationTranslate);

		AnimationSet animationSet = ViewHelper.createAnimationSet(translateAnimation, offsetTranslate, true, true);
				
		ViewHelper.addTwoAndFill(animationSet, alpha, translateAnimation, true);
		
		view.setVisibility(View.VISIBLE);
		view.startAnimation(animationSet);
	}
}
