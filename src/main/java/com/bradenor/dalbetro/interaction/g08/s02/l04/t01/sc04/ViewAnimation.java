/*
 * Wraps Android view animations for the screen: an alpha fade that can set visibility first, a
 * scale-up, and a translationY slide built on ObjectAnimator. Each call starts its animation on
 * the given view at once, and the class keeps no state between calls.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t01.sc04;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
	public void alphaanimation(View obj, final int duration, float from, float to,
			final int visibility, int startOffset) {
		AlphaAnimation animationObj = new AlphaAnimation(from, to);
		animationObj.setDuration(duration);
		animationObj.setStartOffset(startOffset);

		// Visibility code 1 makes the view visible and code 2 invisible before the fade starts;
		// any other value leaves it as it is.
		if (visibility == 1)
			obj.setVisibility(View.VISIBLE);
		else if (visibility == 2)
			obj.setVisibility(View.INVISIBLE);

		obj.startAnimation(animationObj);
	}

	public void scaleObject(View view, int startOffset) {
		// Grows from full size to 1.2 times on both axes after startOffset ms; with no pivot
		// given, the scaling is about the view's top-left corner.
		ScaleAnimation animation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f);
		AnimationSet animationSet;
		ViewHelper.setScaleAnimationDuration(animation, 600);
		animation.setStartOffset(startOffset);

		ScaleAnimation animationBack = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f);
		animationBack.setDuration(600);
		animationBack.setInterpolator(new AccelerateDecelerateInterpolator());
		TranslateAnimation animationtr = new TranslateAnimation(0, 0, 0, -40);
		animationtr.setDuration(400);
		animationSet = new AnimationSet(true);
		animationSet.addAnimation(animation);
		animationSet.addAnimation(animationtr);
		view.startAnimation(animation);
	}

	/**
	 * Moves translationY from 0 to toY over duration ms, starting after startDelay ms. The
	 * view becomes visible at once, so it sits at its start position during the delay.
	 */
	public void transanimation(View view, float fromX, float toX, float fromY, float toY,
			int duration, int startDelay) {
		ObjectAnimator animator;

		// ObjectAnimator changes the real translationY property and starts from a translation of
		// 0, so the view stays moved after the animation ends.
		animator = ObjectAnimator.ofFloat(view, "translationY", 0, toY);
		animator.setDuration(duration);
		animator.setStartDelay(startDelay);
		view.setVisibility(View.VISIBLE);
		animator.start();

	}
}
