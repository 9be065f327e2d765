/*
 * Static helpers that play short view-animation effects, each building its animations, setting
 * durations and start offsets, and starting them right away on the given view. Most use the older
 * android.view.animation classes, which only change how the view is drawn. rotateFadeObject
 * instead uses ObjectAnimator, which changes the view's real rotationX and alpha properties.
 * blinkEffect and transBlinkEffect repeat by calling themselves again from an end listener,
 * passing a counter that rises each round. fadeView and transFadeView also set the view's
 * visibility as soon as the animation starts.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc06;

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
	public static void animatePopOutEffect(View animVw, int startOffest)
	{
		// Grows from nothing to 110% about the view's centre over 500 ms; fillAfter keeps the
		// final scale drawn after the animation ends.
		ScaleAnimation scaleAnim = new ScaleAnimation(0, 1.1f, 0, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnim.setDuration(500);
		scaleAnim.setStartOffset(startOffest);
		scaleAnim.setFillAfter(true);

		ScaleAnimation scale2 = new ScaleAnimation(1, 0.85f, 1, 0.85f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scale2.setDuration(250);

		// 500 + startOffest is the moment the first scale ends, e.g. offset 200 gives 700 ms.
		AnimationSet set = ViewHelper.alphaOffsetAnimationSet(scale2, 500 + startOffest, true, false);
		ViewHelper.addTwoAndStart(set, scaleAnim, scale2, animVw, set);
	}

	/**
	 * Each round fades in, then fades out starting blinkOffset ms after startOffest. The round's
	 * listener starts a new round while i < numRepeat, so i = 0 with numRepeat = 2 runs three
	 * rounds (i = 0, 1, 2). Later rounds always use a 400 ms start offset, not the caller's.
	 */
	public static void blinkEffect(final View animVw, int startOffest, final int i, final int numRepeat, final int duration, final int blinkOffset)
	{
		AlphaAnimation anim = new AlphaAnimation(0, 1);
		anim.setDuration(duration);

		AlphaAnimation anim2 = ViewHelper.offsetAndCreateAlpha(anim, startOffest, 1, 0);
		// Duration and offset are set here after the helper call, so these values are the ones
		// anim2 ends up with.
		anim2.setDuration(duration);
		anim2.setStartOffset(startOffest + blinkOffset);

		final int nextI = i + 1;
		// Computed once per round and captured by the listener below, so each round decides on its
		// own count.
		final boolean enableListener = i < numRepeat;

		Animation.AnimationListener listener = new Animation.AnimationListener() {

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
				// restart the blink until the repeat count is reached
				if (enableListener)
					Animations.blinkEffect(animVw, 400, nextI, numRepeat, duration, blinkOffset);
			}
		};

		// anim2 carries the listener, so the next round is triggered when the fade-out ends.
		AnimationSet set = ViewHelper.setListenerAndCreateSet(anim2, listener, false, anim, anim2);
		animVw.startAnimation(set);
	}

	public static void fadeView(View vw, int fadeFrom, int fadeTo, int duration, int offset)
	{
		AlphaAnimation anim = new AlphaAnimation(fadeFrom, fadeTo);
		anim.setDuration(duration);
		anim.setStartOffset(offset);
		vw.startAnimation(anim);

		// Visibility changes as soon as the animation starts, not when it ends. Any fadeTo other
		// than 1 makes the view INVISIBLE.
		vw.setVisibility(fadeTo == 1 ? View.VISIBLE : View.INVISIBLE);
	}
	
	/**
	 * Both animators change real view properties, so the final rotationX and alpha stay after the
	 * set ends. The AnimatorSet's duration and delay apply to both animators together.
	 */
	public static void rotateFadeObject(View vw, int rotateFrom, int rotationTo, float pivotX, float pivotY, int alphaFrom, int alphaTo, int duration, int delay)
	{
		ObjectAnimator oAnimrRotate = ObjectAnimator.ofFloat(vw, "rotationX", rotateFrom, rotationTo);
		ViewHelper.setInterpolatorObject(oAnimrRotate);

		ObjectAnimator oAnimrAlpha = ObjectAnimator.ofFloat(vw, "alpha", alphaFrom, alphaTo);

		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(oAnimrRotate, oAnimrAlpha);

		animatorSet.setDuration(duration);
		animatorSet.setStartDelay(delay);
		animatorSet.start();
	}
	
	public static void rotateTrans(View vw, float rotateFrom, float rotateTo, float pivotX, float pivotY, int transX1, int transX2, int transY1, int transY2, int duration, int startOffset)
	{
		// This four-argument constructor treats the values as absolute pixel offsets from the
		// view's laid-out position.
		TranslateAnimation translateAnim = new TranslateAnimation(transX1, transX2, transY1, transY2);
		translateAnim.setDuration(duration);
		translateAnim.setStartOffset(startOffset);

		// pivotX and pivotY are fractions of the view's own size, e.g. 0.5f, 0.5f rotates about
		// its centre.
		RotateAnimation rotateAnim = new RotateAnimation(rotateFrom, rotateTo, Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY);
		rotateAnim.setDuration(duration);
		rotateAnim.setStartOffset(startOffset);

		ViewHelper.createAnimationSet(true, rotateAnim, translateAnim, true, vw);
	}

	public static void scaleFade(View vw, float fromXScale, float toXScale, float fromYScale, float toYScale, float pivotX, float pivotY, int fadeFrom, int fadeTo,
			int duration, int startOffset)
	{
		ScaleAnimation scaleAnim = new ScaleAnimation(fromXScale, toXScale, fromYScale, toYScale, Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY);

		AlphaAnimation alphaAnim = new AlphaAnimation(fadeFrom, fadeTo);

		// true makes the children share the set's interpolator. The duration set on the set is
		// applied to the scale and alpha children.
		AnimationSet set = new AnimationSet(true);
		set.setDuration(duration);

		ViewHelper.addAnimationWithOffset(set, startOffset, true, alphaAnim);
		set.addAnimation(scaleAnim);

		vw.startAnimation(set);
	}
	
	public static void trans(View v, int transX1, int transX2, int transY1, int transY2, int duration, int startOffset)
	{
		TranslateAnimation trans = new TranslateAnimation(transX1, transX2, transY1, transY2);
		trans.setStartOffset(startOffset);
		trans.setDuration(duration);
		// Keeps the view drawn at its translated position after the animation. Its real layout
		// position does not change.
		trans.setFillAfter(true);
		
		v.startAnimation(trans);
	}

	/**
	 * Works like blinkEffect, but adds a move from (transX1, transY1) to (transX2, transY2) during
	 * the fade-in and a move back during the fade-out. Each repeat round passes the same
	 * coordinates and uses a 400 ms start offset.
	 */
	public static void transBlinkEffect(final View animVw, final int transX1, final int transX2, final int transY1, final int transY2, int startOffest, final int i, final int numRepeat, final int duration, final int blinkOffset)
	{
		AlphaAnimation anim = new AlphaAnimation(0, 1);
		anim.setDuration(duration);

		AlphaAnimation anim2 = ViewHelper.offsetAndCreateAlpha(anim, startOffest, 1, 0);
		anim2.setDuration(duration);
		anim2.setStartOffset(startOffest + blinkOffset);

		final int nextI = i + 1;
		final boolean enableListener = i < numRepeat;

		TranslateAnimation transAnim = new TranslateAnimation(transX1, transX2, transY1, transY2);
		transAnim.setDuration(duration);
		transAnim.setStartOffset(startOffest);

		// Mirrors transAnim with the endpoints swapped, so each round ends where it began.
		TranslateAnimation transAnim2 = new TranslateAnimation(transX2, transX1, transY2, transY1);
		transAnim2.setDuration(duration);
		transAnim2.setStartOffset(startOffest + blinkOffset);

		Animation.AnimationListener listener = new Animation.AnimationListener() {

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
				// restart the blink until the repeat count is reached
				if (enableListener)
					Animations.transBlinkEffect(animVw, transX1, transX2, transY1, transY2, 400, nextI, numRepeat, duration, blinkOffset);
			}
		};

		AnimationSet set = ViewHelper.setListenerAndCreateSet(anim2, listener, false, anim, transAnim);
		ViewHelper.addTwoAndStart(set, anim2, transAnim2, animVw, set);
	}
	
	public static void transFadeView(View vw, float fadeFrom, float fadeTo, int transFromX, int transFromY, int transToX, int transToY, int duration, int offset, boolean fillResult)
	{
		AlphaAnimation anim = new AlphaAnimation(fadeFrom, fadeTo);
		anim.setDuration(duration);
		anim.setStartOffset(offset);
		
		TranslateAnimation trans = new TranslateAnimation(transFromX, transToX, transFromY, transToY);
		trans.setDuration(duration);
		trans.setStartOffset(offset);
		
		AnimationSet set = ViewHelper.createAnimationSet(false, trans, anim);
		if(fillResult)
			set.setFillAfter(true);
		
		vw.startAnimation(set);

		// Compared as floats: only exactly 1 or 0 changes visibility, so a partial fade such as
		// 0.5f leaves it as it was.
		if (fadeTo == 1)
			vw.setVisibility(View.VISIBLE);
		else if (fadeTo == 0)
			vw.setVisibility(View.INVISIBLE);
	}
}
