/*
 * Builds and starts combined view animations: alphaScaleanimation pairs a scale with a fade,
 * alphaTrans pairs a fade with a move, and transObject passes a translationY animation to
 * ViewHelper. The first two make the view VISIBLE before starting and set fill-after, so the view
 * keeps its end opacity, scale or position until the animation is cleared.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t02.sc02;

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
	 * Scale and fade share one duration and start offset. Pivots are fractions of the view's own
	 * size, so with these int parameters 0 means the left or top edge and 1 means the right or
	 * bottom edge.
	 */
	public void alphaScaleanimation(View v1, final float beginScaleX,
			final float endScaleX, final float beginScaleY,
			final float endScaleY, int pivotX, int pivotY, final float alpha,
			final float alpha1, int duration, int offset) {
		AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha1);
		alphaAnimation.setDuration(duration);
		alphaAnimation.setStartOffset(offset);
		alphaAnimation.setFillAfter(true);
		ScaleAnimation scaleAnimation = new ScaleAnimation(beginScaleX,
				endScaleX, beginScaleY, endScaleY,
				Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF,
				pivotY);
		scaleAnimation.setDuration(duration);
		scaleAnimation.setStartOffset(offset);
		scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		// Passing true makes the child animations share the set's interpolator.
		AnimationSet scaleAnimationSet = new AnimationSet(true);
		scaleAnimationSet.addAnimation(scaleAnimation);
		scaleAnimationSet.addAnimation(alphaAnimation);
		scaleAnimationSet.setFillAfter(true);
		v1.setVisibility(v1.VISIBLE);
		v1.startAnimation(scaleAnimationSet);
	}

	/**
	 * The fade has its own duration and offset. The move gets no start offset of its own, so its
	 * delay comes only from animationSetOffset, which is passed to the set helper.
	 */
	public void alphaTrans(View view, final float beginAlpha,
			final float endAlpha, final float beginTransX,
			final float endTransX, final float beginTransY,
			final float endTransY, int alphaAnimationDuration,
			int alphaAnimationOffset, int translateAnimationDuration,
			int animationSetOffset) {
		AlphaAnimation alphaAnimation = new AlphaAnimation(beginAlpha, endAlpha);
		alphaAnimation.setDuration(alphaAnimationDuration);
		alphaAnimation.setStartOffset(alphaAnimationOffset);
		alphaAnimation.setFillAfter(true);
		TranslateAnimation transAnimation = new TranslateAnimation(beginTransX,
				endTransX, beginTransY, endTransY);
		transAnimation.setDuration(translateAnimationDuration);
		AnimationSet alphaOffsetAnimationSet = ViewHelper
				.translateOffsetAnimationSet(transAnimation, animationSetOffset,
						true, true);
		ViewHelper.addTwoAndFill(alphaOffsetAnimationSet,
				alphaAnimation, transAnimation, true);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(alphaOffsetAnimationSet);
	}

	/**
	 * Passes the translationY property name, the begin and end values, and VISIBLE to ViewHelper
	 * instead of building a view Animation.
	 */
	public void transObject(View v1, final float begin, final float end) {
		ViewHelper.animateFloatAndShow(v1, "translationY", new float[] {
				begin, end }, View.VISIBLE, 400, 50);
	}

}
