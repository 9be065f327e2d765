/*
 * Static helpers that build alpha, scale, translate and rotate animations and start them on a
 * given view, with durations and start offsets in milliseconds. Most use view `Animation` objects
 * started through `startAnimation` or a `ViewHelper` call; `rotateFadeObject` uses property
 * animators instead. The two blink methods chain themselves: each run's end listener calls the
 * same method again with the counter raised by one. Called with `ctr` 0 and `repeatCount` 2, a
 * blink runs three times (`ctr` 0, 1, 2), so in general it runs `repeatCount - ctr + 1` times. No
 * state is shared between calls, since every call builds new animation objects.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc02;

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
	 * Scales the view up from nothing to 110% and then down to 85%, both about its centre. The
	 * scale-down is handed over with offset `500 + startOffset`, which is when the 500 ms scale-up
	 * ends: a `startOffset` of 200 gives 700.
	 */
	public static void animatePopOutEffect(View vw, int startOffset)
	{
		// A pivot of `RELATIVE_TO_SELF` 0.5 is half the view's own width and height, so the view
		// grows out of its centre.
		ScaleAnimation popAnim = new ScaleAnimation(0, 1.1f, 0, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		final ScaleAnimation scaleUp = popAnim;
		popAnim.setDuration(500);
		popAnim.setStartOffset(startOffset);
		popAnim.setFillAfter(true);

		popAnim = new ScaleAnimation(1, 0.85f, 1, 0.85f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		final ScaleAnimation scaleDown = popAnim;
		popAnim.setDuration(250);

		final AnimationSet alphaOffsetAnimationSet = ViewHelper.alphaOffsetAnimationSet(popAnim, 500 + startOffset, true, false);

		ViewHelper.addTwoAndStart(alphaOffsetAnimationSet, scaleUp, scaleDown, vw, alphaOffsetAnimationSet);

	}

	/**
	 * Fades the view in over `duration`, then builds a fade-out that starts `blinkDelay` after the
	 * fade-in's start. With `offset` 0, `duration` 300 and `blinkDelay` 600, the fade-in runs from
	 * 0 to 300 ms and the fade-out from 600 to 900 ms.
	 */
	public static void blinkEffect(final View animVw, int offset, int ctr, final int repeatCount, final int duration, final int blinkDelay)
	{
		AlphaAnimation alphaAnim = new AlphaAnimation(0f, 1f);
		final AlphaAnimation animTest = alphaAnim;
		alphaAnim.setDuration(duration);
		alphaAnim = ViewHelper.offsetAndCreateAlpha(animTest, offset, 1f, 0f);
		// The alpha returned by the helper gets its duration and start offset set again here, so
		// the fade-out timing follows this method's parameters.
		alphaAnim.setDuration(duration);
		alphaAnim.setStartOffset(offset + blinkDelay);
		final int ctrVal = ctr + 1;
		// Both values are fixed now because the listener runs later and needs the counter of this
		// run.
		final boolean enableListener = ctr < repeatCount;

		animVw.startAnimation(ViewHelper.setListenerAndCreateSet(alphaAnim, new Animation.AnimationListener()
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
				// restart the blink until the repeat count is reached
				if (enableListener)
				{
					// Each restart uses a fixed offset of 400 ms, not the offset the first call
					// received.
					blinkEffect(animVw, 400, ctrVal, repeatCount, duration, blinkDelay);
				}
			}
		}, false, animTest, alphaAnim));

	}

	public static void fadeView(View vw, int a1, int a2, int duration, int offset)
	{
		AlphaAnimation alphaAnim = new AlphaAnimation(a1, a2);
		alphaAnim.setDuration(duration);
		alphaAnim.setStartOffset(offset);
		vw.startAnimation(alphaAnim);
		// Visibility is set at once, not when the fade ends. Any `a2` other than 1 leaves the view
		// `INVISIBLE`.
		vw.setVisibility(a2 == 1 ? View.VISIBLE : View.INVISIBLE);

	}

	/**
	 * Property animators change the view's real `rotationX` and `alpha`, so the end values stay
	 * after the set finishes. This differs from the view animations used elsewhere here.
	 */
	public static void rotateFadeObject(View vw, int a1, int a2, float fromAlpha, float toAlpha, int fromDeg, int toDeg, int duration, int offset)
	{
		ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(vw, "rotationX", a1, a2);
		ViewHelper.setInterpolatorObject(rotateAnim);
		ObjectAnimator alphaObj = ObjectAnimator.ofFloat(vw, "alpha", fromDeg, toDeg);

		AnimatorSet animSet = new AnimatorSet();
		// `playTogether` runs both animators at once, and the set's duration and start delay apply
		// to both of them.
		animSet.playTogether(rotateAnim, alphaObj);
		animSet.setDuration(duration);
		animSet.setStartDelay(offset);
		animSet.start();

	}

	/**
	 * The pivot values are fractions of the view's own size, while the translate deltas are
	 * absolute pixels. Both parts share the same duration and start offset.
	 */
	public static void rotateTrans(View vw, float rotateFrom, float rotateTo, float pivotX, float pivotY, int xFromDelta, int xToDelta, int yFromDelta, int yToDelta, int duration, int startOffset)
	{
		TranslateAnimation translateAnim = new TranslateAnimation(xFromDelta, xToDelta, yFromDelta, yToDelta);
		final Animation translate = translateAnim;
		translateAnim.setDuration(duration);
		translateAnim.setStartOffset(startOffset);
		RotateAnimation rotateAnim = new RotateAnimation(rotateFrom, rotateTo, Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY);
		final Animation rotate = rotateAnim;
		rotateAnim.setDuration(duration);
		rotateAnim.setStartOffset(startOffset);

		ViewHelper.createAnimationSet(true, rotate, translate, true, vw);

	}

	public static void scaleFade(View vw, float fromScaleX, float toScaleX, float fromScaleY, float toScaleY, float px, float py, int fromAlpha, int toAlpha, int duration, int startOffset)
	{
		final ScaleAnimation scaleAnim = new ScaleAnimation(fromScaleX, toScaleX, fromScaleY, toScaleY, Animation.RELATIVE_TO_SELF, px, Animation.RELATIVE_TO_SELF, py);
		final AlphaAnimation alphaAnim = new AlphaAnimation(fromAlpha, toAlpha);
		final AnimationSet animSet = new AnimationSet(true);
		animSet.setDuration(duration);
		// Only the alpha part goes through `addAnimationWithOffset` with `startOffset`; the scale
		// is added to the set directly.
		ViewHelper.addAnimationWithOffset(animSet, startOffset, true, alphaAnim);
		animSet.addAnimation(scaleAnim);
		vw.startAnimation(animSet);

	}

	public static void trans(View vw, int xFromDelta, int xToDelta, int yFromDelta, int yToDelta, int duration, int startOffset)
	{
		TranslateAnimation translateAnim = new TranslateAnimation(xFromDelta, xToDelta, yFromDelta, yToDelta);
		final Animation translate = translateAnim;
		translateAnim.setStartOffset(startOffset);
		translateAnim.setDuration(duration);
		// `setFillAfter` keeps the view drawn at its end position. A view animation does not move
		// the layout position, so the view's real bounds stay where they were.
		translateAnim.setFillAfter(true);
		vw.startAnimation(translate);

	}

	/**
	 * Slides the view from the "from" deltas to the "to" deltas while it fades in, starting at
	 * `offset`. It then fades out while sliding back, starting at `offset + blinkDelay`. With
	 * `offset` 400, `blinkDelay` 600 and `duration` 300, the forward moves run from 400 to 700 ms
	 * and the return moves from 1000 to 1300 ms.
	 */
	public static void transBlinkEffect(final View animVw,
										final int xFromDelta,
										final int xToDelta,
										final int yFromDelta,
										final int yToDelta,
										final int offset,
										final int ctr,
										final int repeatCount,
										final int duration,
										final int blinkDelay)
	{
		AlphaAnimation alphaAnim = new AlphaAnimation(0f, 1f);
		final AlphaAnimation animTest = alphaAnim;
		alphaAnim.setDuration(duration);
		alphaAnim = ViewHelper.offsetAndCreateAlpha(animTest, offset, 1f, 0f);
		alphaAnim.setDuration(duration);
		alphaAnim.setStartOffset(offset + blinkDelay);

		TranslateAnimation translateAnim = new TranslateAnimation(xFromDelta, xToDelta, yFromDelta, yToDelta);
		final Animation translate = translateAnim;
		translateAnim.setDuration(duration);
		translateAnim.setStartOffset(offset);

		// The endpoints are swapped here so this translate returns the view to where the first one
		// began.
		translateAnim = new TranslateAnimation(xToDelta, xFromDelta, yToDelta, yFromDelta);
		final Animation backTranslate = translateAnim;
		translateAnim.setDuration(duration);
		translateAnim.setStartOffset(offset + blinkDelay);

		final int ctrVal = ctr + 1;
		final boolean enableListener = ctr < repeatCount;
		final AnimationSet alphaTranslateSet = ViewHelper.setListenerAndCreateSet(alphaAnim, new Animation.AnimationListener()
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
				// restart the move-and-blink until the repeat count is reached
				if (enableListener)
				{
					// The slide deltas and `blinkDelay` carry over to each restart, but the offset
					// becomes a fixed 400.
					transBlinkEffect(animVw, xFromDelta, xToDelta, yFromDelta, yToDelta, 400, ctrVal, repeatCount, duration, blinkDelay);
				}
			}
		}, false, animTest, translate);

		// The fade-out and the return slide are added to the set that already holds the fade-in
		// and the forward slide.
		ViewHelper.addTwoAndStart(alphaTranslateSet, alphaAnim, backTranslate, animVw, alphaTranslateSet);

	}

	public static void transFadeView(View vw, float fromAlpha, float toAlpha, int fromXDelta, int fromYDelta, int toXDelta, int toYDelta, int duration, int startOffset, boolean fillAfter)
	{
		AlphaAnimation alphaAnim = new AlphaAnimation(fromAlpha, toAlpha);
		final Animation alpha = alphaAnim;
		alphaAnim.setDuration(duration);
		alphaAnim.setStartOffset(startOffset);

		TranslateAnimation translateAnim = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		final Animation translate = translateAnim;
		translateAnim.setDuration(duration);
		translateAnim.setStartOffset(startOffset);
		final AnimationSet transFadeSet = ViewHelper.createAnimationSet(false, translate, alpha);

		if (fillAfter)
		{
			transFadeSet.setFillAfter(true);
		}
		vw.startAnimation(transFadeSet);
		// Visibility changes only when `toAlpha` is exactly 1 or 0; any other value leaves it as
		// it was.
		if (toAlpha == 1)
		{
			vw.setVisibility(View.VISIBLE);
		}
		else if (toAlpha == 0)
		{
			vw.setVisibility(View.INVISIBLE);
		}
	}

}
