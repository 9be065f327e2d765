/*
 * Wraps Android view animations used to stage reveals. It offers a plain fade, a fade combined
 * with a pop-in scale that settles back to normal size, and a fade combined with a translation.
 * Each method sets its own duration and start offset and starts the animation on the view at once,
 * so callers schedule a sequence only through offsets.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t03.sc07;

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
	 * Fades the view between the two alpha values once startOffset ms have passed; the helper
	 * handles the fill and the start.
	 */
	public void alphaAnimation(final View view, float alpha1, float alpha2, int duration, int startOffset) {
		final AlphaAnimation animation;
		animation = new AlphaAnimation(alpha1, alpha2);
		animation.setDuration(duration); // animation duration
		animation.setStartOffset(startOffset);
		ViewHelper.setAnimationFillAndStart(animation, true, view, 0, animation);
	}

	/**
	 * Pivot values are fractions of the view's own size, so 0.5, 0.5 scales about its centre.
	 */
	public void alphaScaleanimation(final View view, float scale_X_1, float scale_X_2, float scale_Y_1, float scale_Y_2, float pivotXvalue, float pivotYvalue, float alpha1, float alpha2, int duration, int startOffset) {
		AlphaAnimation alphaAnimation = new AlphaAnimation(alpha1, alpha2);
		alphaAnimation.setDuration(duration);
		alphaAnimation.setStartOffset(startOffset);
		alphaAnimation.setFillAfter(true);

		final ScaleAnimation scaleAnimation = new ScaleAnimation(scale_X_1, scale_X_2, scale_Y_1, scale_Y_2, Animation.RELATIVE_TO_SELF, pivotXvalue, Animation.RELATIVE_TO_SELF, pivotYvalue);
		// The second stage runs from the end scale back to 1, for example 1.1 to 1, so the view
		// overshoots and then settles.
		final ScaleAnimation scaleAnimationReverse = new ScaleAnimation(scale_X_2, 1, scale_Y_2, 1, Animation.RELATIVE_TO_SELF, pivotXvalue, Animation.RELATIVE_TO_SELF, pivotYvalue);
		scaleAnimation.setDuration(duration);
		scaleAnimation.setStartOffset(startOffset);
		scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		// The settle step lasts a fixed 200 ms and has no offset, because it starts only from the
		// first stage's end callback.
		scaleAnimationReverse.setDuration(200);
		scaleAnimationReverse.setInterpolator(new AccelerateDecelerateInterpolator());
		view.setVisibility(View.VISIBLE);
		// Passing false lets each child keep its own interpolator, so the scale eases while the
		// alpha does not take it on.
		AnimationSet set = new AnimationSet(false);
		set.addAnimation(alphaAnimation);
		set.addAnimation(scaleAnimation);
		view.startAnimation(set);
		set.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {}

			@Override
			public void onAnimationRepeat(Animation animation) {}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Starting the settle scale replaces the finished set on the view.
				view.startAnimation(scaleAnimationReverse);
			}
		});
	}

	public void alphaTrans(final View view, float alpha1, float alpha2, float xFrom, float xTo, float yFrom, float yTo, int duration, int startOffset) {
		AlphaAnimation alphaAnimation = new AlphaAnimation(alpha1, alpha2);
		alphaAnimation.setDuration(duration);
		alphaAnimation.setStartOffset(startOffset);
		alphaAnimation.setFillAfter(true);
		// These four values are absolute pixel offsets. In the calls shown, all four are zero, so
		// the view only fades.
		TranslateAnimation translateAnimation = new TranslateAnimation(xFrom, xTo, yFrom, yTo);
		translateAnimation.setDuration(duration);
		AnimationSet set = ViewHelper.createAnimationSet(translateAnimation, startOffset, true, true);
		ViewHelper.addTwoAndFill(set, alphaAnimation, translateAnimation, true);
		// The view is made visible before the animation starts, so it can be seen whatever
		// visibility the layout gave it.
		view.setVisibility(View.VISIBLE);
		view.startAnimation(set);
	}
}
