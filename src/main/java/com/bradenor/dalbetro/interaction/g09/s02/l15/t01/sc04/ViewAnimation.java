/*
 * Wraps Android view animations with durations and start offsets in milliseconds. Methods that
 * take a visibility-changing path set the view VISIBLE before starting, so hidden views can be
 * faded in.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t01.sc04;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
	public void alphaAnimation(View V, float from, float to, int Duration,
			int offsetTime) {
		AlphaAnimation alpha = new AlphaAnimation(from, to);
		alpha.setDuration(Duration);
		alpha.setStartOffset(offsetTime);
		ViewHelper.setAnimationFillAndStart(alpha, true, V, 0, alpha);
	}

	/**
	 * The alpha part keeps its own offset; the translate part's offset, offsettrans, goes to
	 * createAnimationSet instead.
	 */
	public void alphaTrans(View v, float alphaFrom, float alphaTo,
			float transFrom, float transTo, float transFromY, float transToY,
			int alphaduration, int offsetalpha, int transduration,
			int offsettrans) {
		AlphaAnimation alphaanimation = new AlphaAnimation(alphaFrom, alphaTo);
		alphaanimation.setDuration(alphaduration);
		alphaanimation.setStartOffset(offsetalpha);
		alphaanimation.setFillAfter(true);

		TranslateAnimation translateanimation = new TranslateAnimation(
				transFrom, transTo, transFromY, transToY);
		translateanimation.setDuration(transduration);

		AnimationSet animationset = ViewHelper.createAnimationSet(
				translateanimation, offsettrans, true, true);
		ViewHelper
				.addTwoAndFill(animationset, alphaanimation,
						translateanimation, true);
		v.setVisibility(View.VISIBLE);
		v.startAnimation(animationset);
	}

	public void alphaScaleanimation(View V, float fromScaleX, float toScaleX,
			float fromScaleY, float toScaleY, int pivotX, int pivotY,
			float alphaFrom, float alphaTo, int Duration, int offsetTime) {
		AlphaAnimation alpha = new AlphaAnimation(alphaFrom, alphaTo);
		alpha.setDuration(Duration);
		alpha.setStartOffset(offsetTime);
		alpha.setFillAfter(true);

		// Pivots are RELATIVE_TO_SELF fractions of the view's size, passed as int, so only whole
		// multiples such as 0 (left/top edge) or 1 (right/bottom edge) can be given.
		ScaleAnimation scale = new ScaleAnimation(fromScaleX, toScaleX,
				fromScaleY, toScaleY, ScaleAnimation.RELATIVE_TO_SELF, pivotX,
				ScaleAnimation.RELATIVE_TO_SELF, pivotY);
		scale.setDuration(Duration);
		scale.setStartOffset(offsetTime);
		scale.setInterpolator(new AccelerateDecelerateInterpolator());

		AnimationSet animationset = new AnimationSet(true);
		animationset.addAnimation(scale);
		animationset.addAnimation(alpha);
		animationset.setFillAfter(true);
		V.setVisibility(View.VISIBLE);
		V.startAnimation(animationset);
	}

	/**
	 * Animates the translationX property itself, so the view stays at toX when the animation ends;
	 * each run starts after a fixed 50 ms delay.
	 */
	public void transObject(View v, float fromX, float toX, int duration) {
		ObjectAnimator translate = ObjectAnimator.ofFloat(v, "translationX",
				fromX, toX);
		v.setVisibility(View.VISIBLE);
		translate.setDuration(duration);
		translate.setStartDelay(50);
		translate.start();
	}
}
