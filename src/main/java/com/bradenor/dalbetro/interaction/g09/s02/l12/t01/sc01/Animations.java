/*
 * Static helpers that animate a view, most taking a duration and start offset in milliseconds.
 * Some build framework view animations (alpha, scale, translate, rotate) and others use property
 * animators, and several hand assembly or starting to ViewHelper. The two blink helpers repeat by
 * calling themselves from an end listener, with a count that rises until it reaches stopSetVal.
 * fadeView and transFadeView also set the view's final visibility at call time.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l12.t01.sc01;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class Animations {

	/**
	 * Grows the view from nothing to 110% about its centre over 500 ms after offSet, and shrinks
	 * it from full size to 85% over 250 ms; offSet + 500, passed with the shrink, is the moment
	 * the grow ends.
	 */
	public static void animatePopOutEffect(View targetView, int offSet) {
		ScaleAnimation animate = new ScaleAnimation(0f, 1.1f, 0f, 1.1f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		animate.setDuration(500);
		animate.setStartOffset(offSet);
		animate.setFillAfter(true);

		ScaleAnimation animate2 = new ScaleAnimation(1f, 0.85f, 1f, 0.85f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		animate2.setDuration(250);

		AnimationSet animationSet = ViewHelper.createAnimationSet(animate2, offSet + 500,
				true, false);
		ViewHelper.addTwoAndStart(animationSet, animate, animate2,
				targetView, animationSet);
	}

	/**
	 * One blink is a fade in, then a fade out starting blinkDuration2 ms after offSet, and repeats
	 * use a fixed 400 ms offset. Example: count 0 and stopSetVal 2 run with counts 0, 1 and 2, and
	 * the count 2 run does not repeat, so the view blinks three times.
	 */
	public static void blinkEffect(final View animVw, int offSet, final int count, final int stopSetVal,
			final int duration, int blinkDuration2) {

		AlphaAnimation aUp = new AlphaAnimation(0.0f, 1.0f);
		aUp.setDuration((long) duration);

		AlphaAnimation aDown = ViewHelper.offsetAndCreateAlpha(aUp, offSet, 1.0f, 0.0f);
		aDown.setDuration((long) duration);
		aDown.setStartOffset((long) (offSet + blinkDuration2));

		final int ctrVal = count + 1;
		final boolean enableListener = count < stopSetVal;

		AnimationSet animationSet = ViewHelper.setListenerAndCreateSet(aDown,
				new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation arg0) {
					}

					@Override
					public void onAnimationRepeat(Animation arg0) {
					}

					@Override
					public void onAnimationEnd(Animation arg0) {
						if (enableListener)
							Animations.blinkEffect(animVw, 400, ctrVal, stopSetVal,
									duration, blinkDuration2);
					}
				}, false, aUp, aDown);

		animVw.startAnimation(animationSet);
	}

	/**
	 * a and b are ints, so only whole-number alphas such as 0 or 1 can be given. Visibility is set
	 * straight after starting: b of 1 gives VISIBLE, and any other value gives INVISIBLE.
	 */
	public static void fadeView(View view, int a, int b, int duration, int offset) {

		AlphaAnimation a1;
		a1 = new AlphaAnimation(a, b);
		a1.setDuration(duration);
		a1.setStartOffset(offset);

		view.startAnimation(a1);
		
		view.setVisibility(b == 1 ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * Rotates about the X axis and fades at the same time; the set's duration and start delay
	 * apply to both animators.
	 */
	public static void rotateFadeObject(View v, int fromRotate, int toRotate,
			float pivotX, float pivotY, int startAlpha, int endAlpha,
			int duration, int offSet) {

		ObjectAnimator objectAnimRotate = ObjectAnimator.ofFloat(v,
				"rotationX", fromRotate, toRotate);
		ViewHelper.setInterpolatorObject(objectAnimRotate);

		ObjectAnimator objectAnimAlpha = ObjectAnimator.ofFloat(v,
				"alpha", startAlpha, endAlpha);

		AnimatorSet objectAnimatorSet = new AnimatorSet();
		objectAnimatorSet.playTogether(objectAnimRotate, objectAnimAlpha);

		objectAnimatorSet.setDuration(duration);
		objectAnimatorSet.setStartDelay(offSet);

		objectAnimatorSet.start();
	}

	public static void rotateTrans(View v, float fromRotate, float toRotate,
			float pivotX, float pivotY, int fromXDelta, int toXDelta,
			int fromYDelta, int toYDelta, int duration, int offSet) {
		TranslateAnimation translateAnimation;
		translateAnimation = new TranslateAnimation(fromXDelta, toXDelta,
				fromYDelta, toYDelta);
		translateAnimation.setDuration(duration);
		translateAnimation.setStartOffset(offSet);

		RotateAnimation rotateAnimation = new RotateAnimation(fromRotate,
				toRotate, Animation.RELATIVE_TO_SELF, pivotX,
				Animation.RELATIVE_TO_SELF, pivotY);
		rotateAnimation.setDuration(duration);
		rotateAnimation.setStartOffset(offSet);

		ViewHelper.createAnimationSet(
				true, rotateAnimation, translateAnimation, true, v);
	}

	/**
	 * The set's duration applies to both the alpha and the scale child, and since the set was made
	 * with true, they share its interpolator. Pivots are fractions of the view's own size, with
	 * 0.5 meaning the centre.
	 */
	public static void scaleFade(View v, float fromx, float tox, float fromy,
			float toy, float pivotx, float pivoty, int a, int b, int duration,
			int offset) {
		ScaleAnimation s = new ScaleAnimation(fromx, tox, fromy, toy,
				Animation.RELATIVE_TO_SELF, pivotx, Animation.RELATIVE_TO_SELF,
				pivoty);

		AlphaAnimation alphaAnim = new AlphaAnimation(a, b);

		AnimationSet animationSet = new AnimationSet(true);
		animationSet.setDuration(duration);
		ViewHelper.addAnimationWithOffset(animationSet, offset, true, alphaAnim);
		animationSet.addAnimation(s);

		v.startAnimation(animationSet);
	}

	/**
	 * With fill-after, the view stays drawn at the target deltas after the move ends; view
	 * animations move only the drawing, not the layout position.
	 */
	public static void trans(View v, int fromXDelta, int toXDelta,
			int fromYDelta, int toYDelta, int duration, int offSet) {
		TranslateAnimation translateAnimation = new TranslateAnimation(
				(float) fromXDelta, (float) toXDelta, (float) fromYDelta,
				(float) toYDelta);
		translateAnimation.setStartOffset((long) offSet);
		translateAnimation.setDuration((long) duration);
		translateAnimation.setFillAfter(true);
		v.startAnimation(translateAnimation);
	}

	/**
	 * Same repeating blink as blinkEffect, with the view sliding from the from deltas to the to
	 * deltas while fading in and sliding back while fading out.
	 */
	public static void transBlinkEffect(final View animVw, final int fromXDelta,
			final int toXDelta, final int fromYDelta, final int toYDelta, int offSet,
			final int count, final int stopSetVal, final int duration, int blinkDuration2) {

		AlphaAnimation aUp = new AlphaAnimation(0.0f, 1.0f);
		aUp.setDuration((long) duration);

		AlphaAnimation aDown = ViewHelper.offsetAndCreateAlpha(aUp, offSet, 1.0f, 0.0f);
		aDown.setDuration((long) duration);
		aDown.setStartOffset((long) (offSet + blinkDuration2));

		TranslateAnimation aUp2 = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		aUp2.setDuration((long) duration);
		aUp2.setStartOffset((long) offSet);
		TranslateAnimation aDown2 = new TranslateAnimation(toXDelta, fromXDelta, toYDelta, fromYDelta);
		aDown2.setDuration((long) duration);
		aDown2.setStartOffset((long) (offSet + blinkDuration2));

		final int ctrVal = count + 1;
		final boolean enableListener = count < stopSetVal;

		AnimationSet animationSet = ViewHelper.setListenerAndCreateSet(aDown,
				new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation arg0) {
					}

					@Override
					public void onAnimationRepeat(Animation arg0) {
					}

					@Override
					public void onAnimationEnd(Animation arg0) {
						if (enableListener)
							Animations.transBlinkEffect(animVw, fromXDelta, toXDelta,
									fromYDelta, toYDelta, 400, ctrVal, stopSetVal,
									duration, blinkDuration2);
					}
				}, false, aUp, aUp2);

		ViewHelper.addTwoAndStart(animationSet, aDown, aDown2,
				animVw, animationSet);

	}

	/**
	 * Parameters arrive in from-from-to-to order, while TranslateAnimation takes fromX, toX,
	 * fromY, toY, so the call below reorders them. Example: fromYDelta 200 px and the rest 0
	 * slides the view up 200 px into its place.
	 */
	public static void transFadeView(View view, float a, float b,
			int fromXDelta, int fromYDelta, int toXDelta, int toYDelta,
			int duration, int offset, boolean toPivot) {
		AlphaAnimation a1;
		a1 = new AlphaAnimation(a, b);
		a1.setDuration(duration);
		a1.setStartOffset(offset);

		TranslateAnimation translateAnimation = new TranslateAnimation(
				fromXDelta, toXDelta, fromYDelta, toYDelta);
		translateAnimation.setDuration(duration);
		translateAnimation.setStartOffset(offset);

		AnimationSet animationSet = ViewHelper.createAnimationSet(false, translateAnimation,
				a1);
		// toPivot only controls fill-after: when it is true, the view keeps the final alpha and
		// offset after the set ends.
		if (toPivot)
			animationSet.setFillAfter(true);
		view.startAnimation(animationSet);

		// Visibility changes only for an exact 1.0 or 0.0 target; any other b leaves it as it was.
		if (b == 1.0f)
			view.setVisibility(View.VISIBLE);
		else if (b == 0.0f)
			view.setVisibility(View.INVISIBLE);

	}
}
