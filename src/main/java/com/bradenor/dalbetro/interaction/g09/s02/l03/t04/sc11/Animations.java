/*
 * Static helpers that build view animations from plain numbers and either start them on a given
 * View or pass them to ViewHelper, mixing android.view.animation classes with property animators
 * from android.animation. Each method sets duration and start offset on its animations and groups
 * them in a set. No state is kept between calls. The two blink methods repeat through their end
 * callback, which calls the same method again with the counter raised by one and a fixed offset of
 * 400 ms. fadeView and transFadeView set the view's visibility as soon as the animation starts,
 * not when it ends.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t04.sc11;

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

public class Animations
{
	/**
	 * Pivots use RELATIVE_TO_SELF, so they are fractions of the view's own size: 0.5f and 0.5f
	 * turn it around its centre. Translate values are pixel deltas from its laid-out position.
	 * Both parts share duration and delay, so they run in step.
	 */
	public static void rotateTrans(View view, float rotateFrom, float rotateTo, float pivotX,
			float pivotY, int translateFromX, int translateToX,
			int translateFromY, int translateToY, int duration, int delay)
	{
		TranslateAnimation transAnimation = new TranslateAnimation(translateFromX, translateToX,
				translateFromY, translateToY);
		transAnimation.setDuration(duration);
		transAnimation.setStartOffset(delay);
		RotateAnimation rotateAnimation = new RotateAnimation(rotateFrom, rotateTo,
				Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY);
		rotateAnimation.setDuration(duration);
		rotateAnimation.setStartOffset(delay);
		ViewHelper.createAnimationSet(true, rotateAnimation, transAnimation, true, view);
	}

	public static void rotateFadeObject(View view, int fromRotate1, int Rotate, float f, float g,
			int fromAlpha, int toAlpha, int alphaDur, int offset)
	{
		// Property animators change the view's real rotationX and alpha values, so the end values
		// stay after the run, unlike the view animations in the other methods. Both animators
		// share alphaDur and the start delay offset.
		ObjectAnimator oa = ObjectAnimator.ofFloat(view, "rotationX", fromRotate1, Rotate);
		ViewHelper.setInterpolatorObject(oa);
		ObjectAnimator oa2 = ObjectAnimator.ofFloat(view, "alpha", fromAlpha, toAlpha);
		AnimatorSet oAnim = new AnimatorSet();
		oAnim.playTogether(oa, oa2);
		oAnim.setDuration(alphaDur);
		oAnim.setStartDelay(offset);
		oAnim.start();
	}

	public static void scaleFade(View vw, float scaleStartX, float scaleEndX, float scaleStartY,
			float scaleEndY, float pivotX, float pivotY, int fromAlpha, int toAlpha, int duration,
			int delay)
	{
		// Pivot values are fractions of the view's own size. Because alpha arrives as int, only
		// whole values such as 0 or 1 can be passed.
		Animation anim1 = new ScaleAnimation(scaleStartX, scaleEndX, scaleStartY, scaleEndY,
				Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY);
		AlphaAnimation fadeAnim = new AlphaAnimation(fromAlpha, toAlpha);
		android.view.animation.AnimationSet as = new android.view.animation.AnimationSet(true);
		// The duration is set on the set rather than on each child.
		as.setDuration(duration);
		ViewHelper.addAnimationWithOffset(as, delay, true, fadeAnim);
		as.addAnimation(anim1);
		vw.startAnimation(as);
	}

	public static void animatePopOutEffect(final View vw, int offset)
	{
		// Grows from zero to 110% around the centre over 500 ms after offset.
		ScaleAnimation scl1 = new ScaleAnimation(0, 1.1f, 0, 1.1f, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scl1.setDuration(500);
		scl1.setStartOffset(offset);
		scl1.setFillAfter(true);
		ScaleAnimation scl2 = new ScaleAnimation(1f, 0.85f, 1, 0.85f, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scl2.setDuration(250);
		// 500 + offset is when scl1 ends, for example 700 ms for offset 200.
		AnimationSet as = ViewHelper.createAnimationSet(scl2, 500 + offset, true, false);
		ViewHelper.addTwoAndStart(as, scl1, scl2, vw, as);
	}

	/**
	 * this function can blink any view dynamically
	 * 
	 * @param animVw
	 *            the view to blink
	 * @param offset
	 *            time to delay before blinking; each repeat uses 400
	 * @param counter
	 *            number of blinks done so far
	 * @param repeatCount
	 *            ends the animation at the end of repeatCount successful blinks
	 * @param duration
	 *            duration of each fade in and fade out
	 * @param blinkDelay
	 *            delay of the fade out after the offset
	 */
	public static void blinkEffect(final View animVw, final int offset, final int counter,
			final int repeatCount, final int duration, final int blinkDelay)
	{
		final AlphaAnimation anim1In = new AlphaAnimation(0, 1);
		anim1In.setDuration(duration);
		final AlphaAnimation anim2In = ViewHelper.offsetAndCreateAlpha(anim1In,
				offset, 1, 0);
		anim2In.setDuration(duration);
		// The fade-out starts blinkDelay after offset. With offset 100 and blinkDelay 500, it
		// starts at 600 ms.
		anim2In.setStartOffset(offset + blinkDelay);
		final int ctrVal = counter + 1;
		// Repeats while counter is below repeatCount. Starting at counter 0 with repeatCount 2,
		// the calls run with counter 0, 1 and 2, so three blinks play.
		final boolean enableListener = counter < repeatCount;
		final AnimationSet as = ViewHelper.setListenerAndCreateSet(anim2In,
				new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation arg0)
					{
					}

					@Override
					public void onAnimationRepeat(Animation arg0)
					{
					}

					@Override
					public void onAnimationEnd(Animation arg0)
					{
						// Later blinks always use offset 400, whatever offset the first call used.
						if (enableListener)
							blinkEffect(animVw, 400, ctrVal, repeatCount, duration, blinkDelay);
					}
				}, false, anim1In, anim2In);
		animVw.startAnimation(as);
	}

	/**
	 * this function can be used to apply translate animation to view vw,
	 * according to the parameters supplied
	 * <p>
	 * all those match resource attributes fromX/YDelta, toX/YDelta, duration,
	 * startOffset
	 * </p>
	 */
	public static void trans(View vw, int fX, int tX, int fY, int tY, int dur, int offset)
	{
		TranslateAnimation anim = new TranslateAnimation(fX, tX, fY, tY);
		anim.setStartOffset(offset);
		anim.setDuration(dur);
		// Fill-after keeps the view drawn at the end delta, although its layout position does not
		// change.
		anim.setFillAfter(true);
		vw.startAnimation(anim);
	}

	public static void transFadeView(View vw, float af, float at, int xf, int yf, int xt, int yt,
			int dur, int offset, boolean noVisibilityChange)
	{
		AlphaAnimation aa = new AlphaAnimation(af, at);
		aa.setDuration(dur);
		aa.setStartOffset(offset);
		TranslateAnimation transAnim = new TranslateAnimation(xf, xt, yf, yt);
		transAnim.setDuration(dur);
		transAnim.setStartOffset(offset);
		AnimationSet as = ViewHelper.createAnimationSet(false, transAnim, aa);
		// Fill-after is applied only when noVisibilityChange is true.
		if (noVisibilityChange)
			as.setFillAfter(true);
		vw.startAnimation(as);
		// Exact float checks: an end alpha of 1 shows the view and 0 hides it, at the moment the
		// animation starts. Any other value leaves visibility as it was.
		if (at == 1)
			vw.setVisibility(View.VISIBLE);
		else if (at == 0)
			vw.setVisibility(View.INVISIBLE);
	}

	/**
	 * this util blinks views with transition the xyTranslates are offsets and
	 * not resultant coords
	 */
	public static void transBlinkEffect(final View animVw, final int fromXDelta, final int toXDelta,
			final int fromYDelta, final int toYDelta, final int offset, final int counter,
			final int repeatCount, final int duration, final int blinkDelay)
	{
		final AlphaAnimation anim1In = new AlphaAnimation(0, 1);
		anim1In.setDuration(duration);
		AlphaAnimation anim2In = ViewHelper.offsetAndCreateAlpha(anim1In,
				(long) offset, 1, 0);
		anim2In.setDuration(duration);
		anim2In.setStartOffset(offset + blinkDelay);
		Animation trans1 = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		trans1.setDuration(duration);
		trans1.setStartOffset(offset);
		// Runs the move in reverse, timed with the fade-out, so each blink goes out and comes
		// back.
		Animation trans2 = new TranslateAnimation(toXDelta, fromXDelta, toYDelta, fromYDelta);
		trans2.setDuration(duration);
		trans2.setStartOffset(offset + blinkDelay);
		final int ctrVal = counter + 1;
		final boolean enableListener = counter < repeatCount;
		final AnimationSet as = ViewHelper.setListenerAndCreateSet(anim2In,
				new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation arg0)
					{
					}

					@Override
					public void onAnimationRepeat(Animation arg0)
					{
					}

					@Override
					public void onAnimationEnd(Animation arg0)
					{
						if (enableListener)
							transBlinkEffect(animVw, fromXDelta, toXDelta, fromYDelta, toYDelta, 400, ctrVal,
									repeatCount, duration, blinkDelay);
					}
				}, false, anim1In, trans1);
		ViewHelper.addTwoAndStart(as, anim2In, trans2, animVw, as);
	}

	public static void fadeView(View vw, int af, int at, int dur, int offset)
	{
		AlphaAnimation aa = new AlphaAnimation(af, at);
		aa.setDuration(dur);
		aa.setStartOffset(offset);
		vw.startAnimation(aa);
		// Any end value other than 1, including 0, makes the view INVISIBLE.
		vw.setVisibility(at == 1 ? View.VISIBLE : View.INVISIBLE);
	}
}
