/*
 * Builds and starts combined view animations for this screen. alphaTrans pairs a fade with a move;
 * scaleTranslateObject puts a move, a scale and a fade under one timing; transObject hands a
 * translationX animation to ViewHelper. The first two make the view VISIBLE before they start and
 * set fill-after on the set. The view then keeps its final opacity, position and scale until
 * clearAnimation is called, and CustomView relies on this when it resets views between runs.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t03.sc01;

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
	 * The fade has its own duration and offset. The move gets no start offset of its own, so its
	 * delay comes from animationSetOffset, which is passed to the set helper. For example,
	 * CustomView's captions fade from 0 to 1 over 500 ms at offset 7000 while Y goes from
	 * getDpAsPixelX(-20) to 0.
	 */
	public void alphaTrans(View view, final float beginAlpha,
			final float endAlpha, final float beginTransX,
			final float endTransX, final float beginTransY,
			final float endTransY, int alphaAnimationDuration,
			int alphaAnimationOffset, int translateAnimationDuration,
			int animationSetOffset) {

		AlphaAnimation alphaAnimation = ViewHelper
				.createViewAlphaAnimation(view, 1f, beginAlpha, endAlpha);
		alphaAnimation.setDuration(alphaAnimationDuration);
		alphaAnimation.setStartOffset(alphaAnimationOffset);
		alphaAnimation.setFillAfter(true);

		TranslateAnimation transAnimation = new TranslateAnimation(beginTransX,
				endTransX, beginTransY, endTransY);
		transAnimation.setDuration(translateAnimationDuration);

		AnimationSet alphaOffsetAnimationSet = ViewHelper
				.translateOffsetAnimationSet(transAnimation,
						animationSetOffset, true, true);

		ViewHelper.addTwoAndFill(alphaOffsetAnimationSet, alphaAnimation,
				transAnimation, true);

		view.setVisibility(View.VISIBLE);
		view.startAnimation(alphaOffsetAnimationSet);

	}

	/**
	 * Move, scale and fade all share one duration and offset. Pivot values are fractions of the
	 * view's own size, so pivot (0, 0) with scale Y from 0 to 1 grows the view downward from its
	 * top edge.
	 */
	public void scaleTranslateObject(View view, final float beginTransX,
			final float endTransX, final float beginTransY,
			final float endTransY, final float beginScaleX,
			final float endScaleX, final float beginScaleY,
			final float endScaleY, final float pivotX, final float pivotY,final float beginAlpha,
			final float endAlpha,int duration, int offset) {

		ScaleAnimation scaleAnimation = new ScaleAnimation(beginScaleX,
				endScaleX, beginScaleY, endScaleY, Animation.RELATIVE_TO_SELF, pivotX,
				Animation.RELATIVE_TO_SELF, pivotY);

		scaleAnimation.setDuration(duration);
		scaleAnimation.setStartOffset(offset);
		scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		
		TranslateAnimation transAnimation = new TranslateAnimation(beginTransX,
				endTransX, beginTransY, endTransY);
		transAnimation.setDuration(duration);
		transAnimation.setStartOffset(offset);
		transAnimation.setFillAfter(true);

		AlphaAnimation alphaAnimation = ViewHelper.createAlphaAnimation(beginAlpha, endAlpha, duration);
		
		AnimationSet alphaOffsetAnimationSet = ViewHelper.alphaOffsetAnimationSet(alphaAnimation, offset, true, true);
		alphaOffsetAnimationSet.addAnimation(transAnimation);
		alphaOffsetAnimationSet.addAnimation(scaleAnimation);
		alphaOffsetAnimationSet.addAnimation(alphaAnimation);
		alphaOffsetAnimationSet.setFillAfter(true);
		
		view.setVisibility(View.VISIBLE);
		view.startAnimation(alphaOffsetAnimationSet);

}
	
	/**
	 * Passes the translationX property name and the begin and end values to ViewHelper instead of
	 * building a view Animation.
	 */
	public void transObject(View view, final float begin, final float end) {
		ViewHelper.playFloatWithDelay(view, "translationX", new float[] {
				begin, end }, 400, 50);
	}

}
