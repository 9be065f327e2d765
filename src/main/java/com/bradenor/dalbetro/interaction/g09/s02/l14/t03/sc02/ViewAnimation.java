/*
 * Wraps Android view animations for this screen. alphaTrans combines a fade with a move,
 * scaleObject scales about a pivot, and transObject hands a translationX animation to ViewHelper.
 * The first two make the view VISIBLE before starting and ask to fill after, so a faded-out view
 * stays VISIBLE at alpha 0.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t03.sc02;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {

	/**
	 * The fade and the move each get their own duration and delay: the alpha delay is set directly
	 * as a start offset, and the translate delay goes to ViewHelper.alphaOffsetAnimationSet. A new
	 * call on a view replaces its running animation, which the callers rely on.
	 */
	public void alphaTrans(View view, float startAl, float endAl,
			float startX, float endX, float startY, float endY, int durationAl,
			int delayTimeAl, int durationTrans, int delayTimeTrans) {

		AlphaAnimation alphaAnimation;
		alphaAnimation = new AlphaAnimation(startAl, endAl);
		alphaAnimation.setDuration(durationAl);
		alphaAnimation.setStartOffset(delayTimeAl);
		alphaAnimation.setFillAfter(true);

		TranslateAnimation translateAnimation = new TranslateAnimation(startX,
				endX, startY, endY);
		translateAnimation.setDuration(durationTrans);
		AnimationSet animationSet = ViewHelper.alphaOffsetAnimationSet(
				translateAnimation, delayTimeTrans, true, true);
		
		ViewHelper.addTwoAndFill(animationSet, alphaAnimation,
				translateAnimation, true);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(animationSet);
		

	}

	public void scaleObject(View view, float startX, float endX, float startY,
			float endY, float fromXType, float fromYType, int duration,
			int delayTime) {
		// fromXType and fromYType are passed as pivot values with RELATIVE_TO_SELF, so they are
		// fractions of the view's own width and height.
		ScaleAnimation animation = new ScaleAnimation(startX, endX, startY,
				endY, Animation.RELATIVE_TO_SELF, fromXType,
				Animation.RELATIVE_TO_SELF, fromYType);
		animation.setDuration(duration);
		animation.setStartOffset(delayTime);
		animation.setFillAfter(true);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(animation);
	}

	public void transObject(View view, float x, float y) {
		// x and y are passed as the start and end translationX values.
		ViewHelper.playFloatWithDelay(view, "translationX", new float[] { x, y }, 500, 500L);
	}

}
