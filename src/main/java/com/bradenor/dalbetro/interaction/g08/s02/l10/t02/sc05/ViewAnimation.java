/*
 * Helpers that build and start view animations, each made visible first and each timed by its own
 * start offset in ms instead of a posted delay. Callers queue several steps on different views at
 * once. Only one animation runs per view, so a later call on the same view replaces an earlier
 * one.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t02.sc05;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {

	/**
	 * Pulses the view around its center, growing from 1 to 1.2 over 300 ms after startval ms. The
	 * end listener then shrinks it back from 1.2 to 1 over 300 ms and keeps that final state, so a
	 * pulse lasts 600 ms.
	 */
	public void scaleupdown(final View view, int startval) {
		ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.2f, 1f, 1.2f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scaleAnimation.setDuration(300);
		// Animation Delay here
		ViewHelper.setAnimationStartOffset(scaleAnimation, startval, true);

		view.setVisibility(View.VISIBLE);
		view.startAnimation(scaleAnimation);
		// Attaching the listener after startAnimation still catches the end, because the animation
		// only runs on later frames.
		scaleAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				ScaleAnimation scaleAnimation = new ScaleAnimation(1.2f, 1f,
						1.2f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				scaleAnimation.setDuration(300);
				scaleAnimation
						.setInterpolator(new AccelerateDecelerateInterpolator());
				scaleAnimation.setFillAfter(true);
				view.startAnimation(scaleAnimation);

			}
		});

	}

	/**
	 * Fades alpha from startvalue to endvalue over duration ms after startval ms. With visible set
	 * to 1 the view is shown first, with 2 it is hidden, and any other value leaves visibility as
	 * it is. No fill-after is set, so the view is drawn without the animated alpha once the fade
	 * ends.
	 */
	public void alphaanimation(View view, int duration, float startvalue,
			float endvalue, int visible, int startval) {
		AlphaAnimation alpha = new AlphaAnimation(startvalue, endvalue);
		alpha.setDuration(duration); // in ms
		alpha.setStartOffset(startval);
		if (visible == 1) {
			view.setVisibility(View.VISIBLE);
		} else if (visible == 2) {
			view.setVisibility(View.INVISIBLE);
		}
		view.startAnimation(alpha);
	}

	/**
	 * Scales about the bottom-right corner (pivot 1f, 1f) and keeps the final scale. It starts
	 * without an offset.
	 */
	public void scaleanimation(View view, float fromxscale, float toxscale,
			float fromyscale, float toyscale, int duration) {
		ScaleAnimation scaleAnimation = new ScaleAnimation(fromxscale, toxscale,
				fromyscale, toyscale, Animation.RELATIVE_TO_SELF, 1f,
				Animation.RELATIVE_TO_SELF, 1f);
		scaleAnimation.setDuration(duration);
		scaleAnimation
				.setInterpolator(new AccelerateDecelerateInterpolator());
		scaleAnimation.setFillAfter(true);

		view.setVisibility(View.VISIBLE);
		view.startAnimation(scaleAnimation);

	}

	/**
	 * Moves the view by pixel deltas and keeps the end position. Callers pass a dp-converted start
	 * delta and 0 as the end, so the view slides into its laid-out place.
	 */
	public void transanimation(View view, float fromxdelta, float toxdelta,
			float fromydelta, float toydelta, int duration, int startoffset) {
		TranslateAnimation transanimation = new TranslateAnimation(fromxdelta,
				toxdelta, fromydelta, toydelta);
		transanimation.setDuration(duration);
		transanimation
				.setInterpolator(new AccelerateDecelerateInterpolator());
		transanimation.setFillAfter(true);
		transanimation.setStartOffset(startoffset);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(transanimation);
	}

}
