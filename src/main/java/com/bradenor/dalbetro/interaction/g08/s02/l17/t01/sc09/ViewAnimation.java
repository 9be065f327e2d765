/*
 * Wraps view animations for the sc09 screen. Each method builds an Animation, applies its timing,
 * sets the view's visibility and starts it on the view, so a later call on the same view replaces
 * whatever was running. Callers pass all times in milliseconds and schedule by start offset.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc09;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {

	/**
	 * vstatus picks the visibility set before the fade: 1 shows the view, 2 marks it INVISIBLE so
	 * it stays hidden once the animation ends, and any other value leaves it unchanged. No
	 * fill-after is set, so the alpha reverts when the animation finishes.
	 */
	public void alphaanimation(final View v, int duration, float fromAlpha, float toAlpha, int vstatus, int startOffset) {
		AlphaAnimation anim = new AlphaAnimation(fromAlpha, toAlpha);
		anim.setDuration(duration);
		anim.setStartOffset(startOffset);
		if (vstatus == 1)
			v.setVisibility(View.VISIBLE);
		else if (vstatus == 2)
			v.setVisibility(View.INVISIBLE);
		v.startAnimation(anim);
	}

	/**
	 * Shows the view at once and fades it in over 300 ms after a 100 ms delay.
	 */
	public void animationSet(final View v) {
		AlphaAnimation alphaAnimation = ViewHelper.createAlphaAnimation(0, 1, 300);

		alphaAnimation.setStartOffset(100);

		v.setVisibility(View.VISIBLE);
		v.startAnimation(alphaAnimation);
	}

	/**
	 * Builds an 800 ms shrink to nothing around the view's centre and an 800 ms fade-out delayed
	 * 100 ms, and hands both to ViewHelper.addTwoAndStart with a set that shares one interpolator;
	 * the view is then marked INVISIBLE.
	 */
	public void crossDissolve(final View v) {
		AlphaAnimation alphaAnimation = ViewHelper.createAlphaAnimation(1, 0, 800);

		alphaAnimation.setStartOffset(100);
		ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(800);

		scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		scaleAnimation.setFillAfter(true);
		AnimationSet animSet = new AnimationSet(true);
		ViewHelper.addTwoAndStart(animSet, scaleAnimation, alphaAnimation, v, animSet);

		v.setVisibility(View.INVISIBLE);
	}

	/**
	 * Pivot is the top centre (x 50%, y 0%), so the view grows or shrinks downward from its top
	 * edge; the offset goes to ViewHelper.offsetAndCreateSet.
	 */
	public void scale(final View v, final float fromX, final float toX, final float fromY, final float toY,
			int duration, int offset) {
		ScaleAnimation scale = new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		scale.setDuration(duration);
		ViewHelper.offsetAndCreateSet(scale, offset, true);
		v.setVisibility(View.VISIBLE);
		v.startAnimation(scale);
	}

	/**
	 * Same as scale, but pivoted 30% down the view instead of at the top.
	 */
	public void scaleanimation(final View v, final float fromX, final float toX, final float fromY, final float toY,
			int duration, int offset) {
		ScaleAnimation scale = new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.3f);
		scale.setDuration(duration);
		ViewHelper.offsetAndCreateSet(scale, offset, true);
		v.setVisibility(View.VISIBLE);
		v.startAnimation(scale);
	}

	/**
	 * Deltas are pixels from the view's laid-out position, so fromYDelta 0 and toYDelta 500 move
	 * it 500 px down.
	 */
	public void transanimation(final View v, final float fromXDelta, final float toXDelta, final float fromYDelta,
			final float toYDelta, int duration, int offset) {
		TranslateAnimation trans = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		trans.setDuration(duration);
		ViewHelper.offsetAndCreateSet(trans, offset, true);
		v.setVisibility(View.VISIBLE);
		v.startAnimation(trans);
	}
	
}
