/*
 * Static helpers that start animations on Android views, with no state shared between calls. Some
 * use the older view Animation classes, which only change how the view is drawn, so they set
 * visibility or fill-after to match the end state. Others use ObjectAnimator, which changes the
 * view's real properties. Several hand set building and starting to ViewHelper. The two blink
 * effects repeat by calling themselves from an end listener until a counter reaches its limit.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l07.t01.sc08;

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
	 * Fades v after offset ms; the ints become floats, so 0 and 1 are the useful values.
	 * Visibility is set as soon as the call runs, not when the fade ends: to == 1 gives VISIBLE,
	 * any other value INVISIBLE.
	 */
	public static void fadeView(View v, int from, int to, int dur, int offset)
	{
		AlphaAnimation aa = new AlphaAnimation(from, to);
		aa.setDuration(dur);
		aa.setStartOffset(offset);

		v.startAnimation(aa);
		if (to == 1)
			v.setVisibility(View.VISIBLE);
		else
			v.setVisibility(View.INVISIBLE);

	}

	/**
	 * Moves and fades v together for dur after offset. Visibility follows alphaTo only for 1
	 * (VISIBLE) or 0 (INVISIBLE); any other end alpha leaves it unchanged.
	 */
	public static void transFadeView(View v, float alphaFrom, float alphaTo,
			int xFrom, int yFrom, int xTo, int yTo, int dur, int offset,
			boolean fafter)
	{
		/** Alpha Animation */

		AlphaAnimation aa = new AlphaAnimation(alphaFrom, alphaTo);
		aa.setDuration(dur);
		aa.setStartOffset(offset);

		// TranslateAnimation takes x from, x to, y from, y to, so the parameters are reordered
		// from the method's xFrom, yFrom, xTo, yTo.
		TranslateAnimation ta = new TranslateAnimation(xFrom, xTo, yFrom, yTo);
		ta.setDuration(dur);
		ta.setStartOffset(offset);

		// AnimationSet
		AnimationSet as = ViewHelper.createAnimationSet(false, ta, aa);

		if (fafter)
			as.setFillAfter(true);

		v.startAnimation(as);
		if (alphaTo == 1)
			v.setVisibility(View.VISIBLE);
		else if (alphaTo == 0)
			v.setVisibility(View.INVISIBLE);
	}

	/**
	 * Pivots are fractions of the view's own size, so 0.5f, 0.5f scales about its center;
	 * fill-after keeps the final scale drawn.
	 */
	public static void scale(View v, float xFrom, float xTo, float yFrom,
			float yTo, float xpiv, float ypiv, int dur, int offset)
	{
		ScaleAnimation sa = new ScaleAnimation(xFrom, xTo, yFrom, yTo,
				Animation.RELATIVE_TO_SELF,
				xpiv, Animation.RELATIVE_TO_SELF, ypiv);
		sa.setDuration(dur);
		sa.setStartOffset(offset);
		sa.setFillAfter(true);

		v.startAnimation(sa);
	}

	public static void scaleFade(View v, float xFrom, float xTo, float yFrom,
			float yTo, float xpiv, float ypiv, int fromALPHA,
			int toALPHA, int dur, int offset)
	{
		// ANIMATIONS
		ScaleAnimation sa = new ScaleAnimation(xFrom, xTo, yFrom, yTo,
				Animation.RELATIVE_TO_SELF,
				xpiv, Animation.RELATIVE_TO_SELF, ypiv);
		AlphaAnimation fade = new AlphaAnimation(fromALPHA,
				toALPHA);

		// ANIMSET
		AnimationSet anim = new AnimationSet(true);

		anim.setDuration(dur);
		ViewHelper.addAnimationWithOffset(anim,
				offset, true, fade);
		anim.addAnimation(sa);

		v.startAnimation(anim);

	}

	/**
	 * Parameters already match TranslateAnimation's order; fill-after keeps v drawn at the end
	 * spot, though its layout position does not move.
	 */
	public static void trans(View v, int xFrom, int xTo, int yFrom, int yTo,
			int dur, int offset)
	{

		TranslateAnimation ta = new TranslateAnimation(xFrom, xTo, yFrom, yTo);
		ta.setStartOffset(offset);
		ta.setDuration(dur);
		ta.setFillAfter(true);
		v.startAnimation(ta);
	}

	/**
	 * Scales both axes over the same range together for a fixed 800 ms, changing the view's real
	 * scaleX and scaleY.
	 */
	public static void scaleObject(View v, float xFrom, float xTo)
	{
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(v,
				"scaleX", xFrom, xTo);
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(v,
				"scaleY", xFrom, xTo);
		scaleX.setDuration(800);
		scaleY.setDuration(800);
		AnimatorSet as = new AnimatorSet();
		as.play(scaleY).with(scaleX);
		as.start();
	}

	/**
	 * Flips v around its horizontal axis while fading its real alpha, both for dur after offset;
	 * int angles and alphas are widened to floats.
	 */
	public static void rotateFadeObject(View v, int xFrom, int xTo, float piv,
			float red, int fromAlpha, int toAlpha, int dur, int offset)
	{
		// rotate object...
		ObjectAnimator rotateX = ObjectAnimator.ofFloat(v,
				"rotationX", xFrom, xTo);
		ViewHelper.setInterpolatorObject(rotateX);

		// fade the object...
		ObjectAnimator fade = ObjectAnimator.ofFloat(v, "alpha",
				fromAlpha, toAlpha);

		// ANIMSET
		AnimatorSet anim = new AnimatorSet();
		anim.playTogether(rotateX, fade);

		anim.setDuration(dur);
		anim.setStartDelay(offset);
		anim.start();
	}

	/**
	 * Rotation pivots are fractions of the view's size; this method never calls startAnimation, it
	 * passes both animations and v to ViewHelper.
	 */
	public static void rotateTrans(View v, float rotFrom, float rotTo,
			float xPiv, float yPiv, int transXFrom, int transXTo, int transYFrom, int transYTo, int dur, int delay)
	{
		TranslateAnimation t = new TranslateAnimation(transXFrom, transXTo,
				transYFrom, transYTo);
		t.setDuration(dur);
		t.setStartOffset(delay);

		RotateAnimation r = new RotateAnimation(rotFrom, rotTo,
				Animation.RELATIVE_TO_SELF, xPiv,
				Animation.RELATIVE_TO_SELF, yPiv);
		r.setDuration(dur);
		r.setStartOffset(delay);

		// ANIMSET
		ViewHelper.createAnimationSet(true, r, t, true, v);
	}

	/**
	 * Fades v in over dur, then out from a start offset of offset + delay, and repeats.
	 * enableListener is fixed per call from counter < maxCount, so counter 0 with maxCount 2
	 * yields calls with counters 0, 1 and 2, three blinks; a counter already at maxCount blinks
	 * once. Repeats use offset 400, not the caller's value.
	 */
	public static void blinkEffect(final View v, final int offset,
			final int counter, final int maxCount, final int dur,
			final int delay)
	{
		AlphaAnimation appear = new AlphaAnimation(0, 1);
		appear.setDuration(dur);

		AlphaAnimation disappear = ViewHelper.offsetAndCreateAlpha(
				appear, offset, 1, 0);
		disappear.setDuration(dur);
		disappear.setStartOffset(offset + delay);

		final int ctrVal = counter + 1;
		final boolean enableListener = counter < maxCount;
		AnimationSet as = ViewHelper.setListenerAndCreateSet(
				disappear, new Animation.AnimationListener()
				{

					@Override
					public void onAnimationStart(Animation animation)
					{
					}

					@Override
					public void onAnimationRepeat(Animation animation)
					{
					}

					@Override
					public void onAnimationEnd(Animation animation)
					{
						if (enableListener)
							blinkEffect(v, 400, ctrVal, maxCount, dur, delay);

					}
				}, false, appear, disappear);

		v.startAnimation(as);

	}

	/**
	 * Like blinkEffect, but v also slides out from the App deltas to the Dis deltas at offset and
	 * back with taIn at offset + delay. Counting and the 400 repeat offset match blinkEffect.
	 * disappear and taIn go with the set and v to ViewHelper.addTwoAndStart, as nothing here calls
	 * startAnimation.
	 */
	public static void transBlinkEffect(final View v, final int xDeltaApp,
			final int xDeltaDis, final int yDeltaApp,
			final int yDeltaDis, final int offset,
			final int counter, final int maxCount, final int dur,
			final int delay)
	{
		AlphaAnimation appear = new AlphaAnimation(0, 1);
		appear.setDuration(dur);

		AlphaAnimation disappear = ViewHelper.offsetAndCreateAlpha(
				appear, offset, 1, 0);
		disappear.setDuration(dur);
		disappear.setStartOffset(offset + delay);

		TranslateAnimation taOut = new TranslateAnimation(xDeltaApp, xDeltaDis,
				yDeltaApp, yDeltaDis);
		taOut.setDuration(dur);
		taOut.setStartOffset(offset);
		
		TranslateAnimation taIn = new TranslateAnimation(xDeltaDis, xDeltaApp,
				yDeltaDis, yDeltaApp);
		taIn.setDuration(dur);
		taIn.setStartOffset(offset + delay);
		
		final int ctrVal = counter + 1;
		final boolean enableListener = counter < maxCount;
		AnimationSet as = ViewHelper.setListenerAndCreateSet(
				disappear, new Animation.AnimationListener()
				{

					@Override
					public void onAnimationStart(Animation animation)
					{
					}

					@Override
					public void onAnimationRepeat(Animation animation)
					{
					}

					@Override
					public void onAnimationEnd(Animation animation)
					{
						if (enableListener)
							transBlinkEffect(v, xDeltaApp, xDeltaDis, yDeltaApp,
									yDeltaDis, 400, ctrVal, maxCount, dur,
									delay);

					}
				}, false, appear, taOut);
		
		ViewHelper.addTwoAndStart(as, disappear, taIn, v, as);
	}

	public static void runAnimationTrans(final View v, int dur,
			final int offset, float fromXDelta, float toXDelta, float fromYDelta, float toYDelta)
	{
		TranslateAnimation ta = new TranslateAnimation(fromXDelta, toXDelta,
				fromYDelta, toYDelta);
		ta.setDuration(dur);
		// The start offset comes from ViewHelper rather than being set directly.
		ViewHelper.setTranslateOffset(ta, offset, true);
		v.startAnimation(ta);

	}

	/**
	 * Animates a single named property of the view.
	 */
	public static void runAnimationTrans_overloaded(View v, String property,
			int dur, int delay, float p1, float p2)
	{
		// ObjectAnimator finds the property by name on v, so it must name a float setter;
		// "translationY" from 0 to 100 moves v down 100 pixels.
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(v, property, p1, p2);

		AnimatorSet as = new AnimatorSet();
		as.play(scaleX);
		as.setDuration(dur);
		as.setStartDelay(delay);
		as.start();
	}

	/**
	 * Grows v from nothing to 110% about its center over 500 ms after delay, held by fill-after,
	 * then shrinks it from 1 to 0.85 over 250 ms.
	 */
	public static void animatePopOutEffect(final View v, final int delay)
	{
		// POP_OUT AND POP_IN EFFECT...
		ScaleAnimation popOut = new ScaleAnimation(0, 1.1f, 0, 1.1f,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		popOut.setDuration(500);
		popOut.setStartOffset(delay);
		popOut.setFillAfter(true);

		ScaleAnimation popIn = new ScaleAnimation(1, 0.85f, 1, 0.85f,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);

		popIn.setDuration(250);

		// delay + 500 is when popOut ends: with delay 200, popOut runs 200 to 700 ms and popIn is
		// handed 700.
		AnimationSet as = ViewHelper.createAnimationSet(popIn, delay + 500, true, false);

		ViewHelper.addTwoAndStart(as, popOut, popIn, v, as);
	}
}
