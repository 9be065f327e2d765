/*
 * Static helpers that start animations on a view straight from their arguments, with durations and
 * offsets in milliseconds. Some use the older view-animation classes (Scale, Alpha, Translate,
 * Rotate, grouped in AnimationSets), often through ViewHelper. Others use property animators
 * (ObjectAnimator, AnimatorSet), which change the view's real properties. The two blink methods
 * repeat by calling themselves from an end listener until their counter reaches repeatCount.
 * fadeView and transFadeView also set visibility as soon as the animation starts.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l05.t03.sc03;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class Animations
{

	/*
	 * Pops the view out by scaling it up, then shrinks it slightly
	 */

	public static void animatePopOutEffect(final View view, final int offset)
	{
		ScaleAnimation popAnim, secPopAnim;

		// The view grows from nothing to 110% about its centre over 500 ms after offset.
		// Fill-after keeps the final scale once the animation ends.
		popAnim = new ScaleAnimation(0.0f, 1.1f, /* a-fromX , b-toX */
				0.0f, 1.1f, /* a-fromY , b-toY */
				Animation.RELATIVE_TO_SELF, 0.5f, /* a-pivotX */
				Animation.RELATIVE_TO_SELF, 0.5f); /* a-pivotY */
		popAnim.setDuration(500);
		popAnim.setStartOffset(offset);
		popAnim.setFillAfter(true);

		/*
		 * Create the second Scale Animation(Zoom out effect)
		 */
		secPopAnim = new ScaleAnimation(1.0f, 0.85f, /* a-fromX , b-toX */
				1.0f, 0.85f, /* a-fromY , b-toY */
				Animation.RELATIVE_TO_SELF, 0.5f, /* a-pivotX */
				Animation.RELATIVE_TO_SELF, 0.5f); /* a-pivotY */
		secPopAnim.setDuration(250);
		// ViewHelper is given 500 + offset, the moment the pop ends. For offset 200 the pop runs
		// from 200 to 700 ms and the 250 ms shrink to 85% follows it.
		AnimationSet soloAnimSet01 = ViewHelper.createAnimationSet(
				secPopAnim, 500 + offset, true, false);

		/*
		 * Start the Animation sequence
		 */
		ViewHelper.addTwoAndStart(soloAnimSet01, popAnim, secPopAnim,
				view, soloAnimSet01);
	}

	/*
	 * This Animation only does the blinking effect of the object
	 */
	public static void blinkEffect(final View animVw, final int offset,
			final int counter, final int repeatCount, final int duration,
			final int blinkDelay)
	{
		AlphaAnimation zoomInEffect, zoomOutEffect;

		/*
		 * Blink code
		 */
		zoomInEffect = new AlphaAnimation(0, 1);
		zoomInEffect.setDuration(duration);

		zoomOutEffect = ViewHelper.offsetAndCreateAlpha(zoomInEffect,
				offset, 1, 0);
		zoomOutEffect.setDuration(duration);
		// The fade-out's own start offset is offset + blinkDelay, so with offset 400 and
		// blinkDelay 600 it begins 1000 ms into the set.
		zoomOutEffect.setStartOffset(offset + blinkDelay);

		// These are final so the listener can capture them. Each round passes counter + 1 on, and
		// it starts another round only while its own counter is below repeatCount. Starting at
		// counter 0 with repeatCount 2 gives rounds 0, 1 and 2, that is three blinks.
		final int ctrVal = counter + 1;
		final boolean enableListener = (counter < repeatCount);
		animVw.startAnimation(ViewHelper.setListenerAndCreateSet(zoomOutEffect,
				new AnimationListener() {

					@Override
					public void onAnimationEnd(final Animation animation)
					{
						if (enableListener)
						{
							// Later rounds use a fixed 400 ms offset in place of the caller's
							// first offset.
							blinkEffect(animVw, 400, ctrVal, repeatCount,
									duration, blinkDelay);
						}
					}

					@Override
					public void onAnimationRepeat(final Animation animation)
					{
					}

					@Override
					public void onAnimationStart(final Animation animation)
					{
					}

				}, false, zoomInEffect, zoomOutEffect));

	}

	public static void fadeView(final View view, final int alphaFrom,
			final int alphaTo, final int duration, final int startOffset)
	{
		AlphaAnimation anim1 = new AlphaAnimation(alphaFrom, alphaTo);
		anim1.setDuration(duration);
		anim1.setStartOffset(startOffset);
		view.startAnimation(anim1);
		// Visibility changes immediately, not when the fade ends. Since the alphas are ints, any
		// target other than 1 ends with the view INVISIBLE.
		if (alphaTo == 1)
			view.setVisibility(View.VISIBLE);
		else
			view.setVisibility(View.INVISIBLE);
	}

	public static void rotateFadeObject(final View v, final int rotFrom,
			final int rotTo, final float xf, final float yf,
			final int alphaFrom, final int alphaTo, final int duration,
			final int offset)
	{
		ObjectAnimator anim;
		// Property animators leave rotationX and alpha at their end values, so no fill-after is
		// needed.
		anim = ObjectAnimator.ofFloat(v, "rotationX", rotFrom, rotTo);
		ViewHelper.setInterpolatorObject(anim);

		ObjectAnimator fadeAnim;
		fadeAnim = ObjectAnimator.ofFloat(v, "alpha", alphaFrom, alphaTo);

		AnimatorSet set = new AnimatorSet();
		// The set's duration and start delay are applied to both animators, so the tilt and the
		// fade run in step.
		set.playTogether(anim, fadeAnim);
		set.setDuration(duration);
		set.setStartDelay(offset);
		set.start();
	}

	/*
	 * Moves and rotates the view with the given duration and start offset
	 */
	public static void rotateTrans(final View v, final float frmAngle,
			final float toAngle, final float pivotX, final float pivotY,
			final int frmX, final int toX, final int frmY, final int toY,
			final int duration, final int offset)
	{
		TranslateAnimation translate;
		RotateAnimation rotate;
		// The four-number constructor takes absolute pixel deltas from the view's laid-out
		// position.
		translate = new TranslateAnimation(frmX, toX, frmY, toY);
		translate.setDuration(duration);
		translate.setStartOffset(offset);

		// Pivots are fractions of the view's own size, so 0.5f, 0.5f rotates about its centre.
		rotate = new RotateAnimation(frmAngle, toAngle, Animation.RELATIVE_TO_SELF,
				pivotX, Animation.RELATIVE_TO_SELF, pivotY);
		rotate.setDuration(duration);
		rotate.setStartOffset(offset);
		ViewHelper.createAnimationSet(true, rotate, translate, true, v);
	}

	public static void runAnimationTrans_overloaded(final View v,
			final String propName, final int duration, final int offset,
			final float from, final float to)
	{
		AnimatorSet scaleSet = new AnimatorSet();
		// ObjectAnimator resolves propName, such as "alpha" or "translationX", to the view's
		// matching float setter at runtime. The change therefore persists after the animation.
		Animator anim = ObjectAnimator.ofFloat(v, propName, from, to);

		scaleSet.play(anim);

		scaleSet.setDuration(duration);
		scaleSet.setStartDelay(offset);

		scaleSet.start();
	}

	public static void scale(final View v, final float fromX, final float toX,
			final float fromY, final float toY, final float pivotX,
			final float pivotY, final int duration, final int offset)
	{
		ScaleAnimation scaleMove = new ScaleAnimation(fromX, toX, /*
																 * a-from ,
																 * b-to
																 */
				fromY, toY, /* a-fromY , b-toY */
				Animation.RELATIVE_TO_SELF, pivotX, /* a-pivotX */
				Animation.RELATIVE_TO_SELF, pivotY); /* a-pivotY */
		scaleMove.setDuration(duration);
		scaleMove.setStartOffset(offset);
		// Without fill-after a view animation snaps back to its original scale when it finishes.
		scaleMove.setFillAfter(true);
		v.startAnimation(scaleMove);
	}

	public static void scaleFade(final View view, final float fromX,
			final float toX, final float fromY, final float toY,
			final float pivotX, final float pivotY, final int a1, final int a2,
			final int duration, final int offset)
	{
		ScaleAnimation scaleAnim = new ScaleAnimation(fromX, toX, fromY, toY,
				Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF,
				pivotY);

		AlphaAnimation fadeAnim = new AlphaAnimation(a1, a2);

		// Duration set on an AnimationSet is pushed to every child animation, so the fade and the
		// scale share it.
		AnimationSet set = new AnimationSet(true);
		set.setDuration(duration);

		// Only the fade goes through ViewHelper with the offset. The scale is added here with no
		// offset of its own.
		ViewHelper.addAnimationWithOffset(set, offset, true, fadeAnim);
		set.addAnimation(scaleAnim);

		view.startAnimation(set);
	}

	public static void scaleObject(final View obj, final float from,
			final float to)
	{
		ObjectAnimator xAnim = ObjectAnimator.ofFloat(obj, "scaleX", from, to);
		ObjectAnimator yAnim = ObjectAnimator.ofFloat(obj, "scaleY", from, to);

		xAnim.setDuration(800);
		yAnim.setDuration(800);

		AnimatorSet scaleSet = new AnimatorSet();

		// Both axes start together and go from the same value to the same value over 800 ms, so
		// the scaling stays uniform.
		scaleSet.play(yAnim).with(xAnim);
		scaleSet.start();
	}

	public static void trans(final View v, final int frmX, final int toX,
			final int frmY, final int toY, final int duration, final int offset)
	{
		TranslateAnimation moveAnim = new TranslateAnimation(frmX, toX, /*
																		 * a-from
																		 * ,
																		 * b-to
																		 */
				frmY, toY); /* a-fromY , b-toY */
		moveAnim.setStartOffset(offset);
		moveAnim.setDuration(duration);
		// This is a view animation, so the view's layout position and touch area stay where they
		// were. Fill-after only holds the drawn offset.
		moveAnim.setFillAfter(true);
		v.startAnimation(moveAnim);
	}

	public static void transBlinkEffect(final View animVw, final int inX,
			final int outX, final int inY, final int outY, final int offset,
			final int counter, final int repeatCount, final int duration,
			final int blinkDelay)
	{
		final float fromX, toX, fromY, toY;
		AlphaAnimation zoomInEffect, zoomOutEffect;

		/*
		 * Blink code
		 */
		zoomInEffect = new AlphaAnimation(0, 1);
		zoomInEffect.setDuration(duration);

		zoomOutEffect = ViewHelper.offsetAndCreateAlpha(zoomInEffect,
				offset, 1, 0);
		zoomOutEffect.setDuration(duration);
		zoomOutEffect.setStartOffset(offset + blinkDelay);

		TranslateAnimation trIn, trOut;
		fromX = inX;
		toX = outX;
		fromY = inY;
		toY = outY;
		// The move from (inX, inY) to (outX, inY-to-outY) happens while the view fades in. With
		// inX 0 and outX 50, the view slides 50 px right as it appears.
		trIn = new TranslateAnimation(fromX, toX, /* a-from , b-to */
				fromY, toY); /* a-fromY , b-toY */
		trIn.setDuration(duration);
		trIn.setStartOffset(offset);

		// The reverse move shares the fade-out's offset + blinkDelay timing, so the view returns
		// as it disappears.
		trOut = new TranslateAnimation(toX, fromX, /* a-from , b-to */
				toY, fromY); /* a-fromY , b-toY */
		trOut.setDuration(duration);
		trOut.setStartOffset(offset + blinkDelay);

		final int ctrVal = counter + 1;
		// The round counting works as in blinkEffect: repeats continue while counter is below
		// repeatCount, and later rounds use a 400 ms offset.
		final boolean enableListener = (counter < repeatCount);

		AnimationSet animSet;
		animSet = ViewHelper.setListenerAndCreateSet(zoomOutEffect,
				new AnimationListener() {

					@Override
					public void onAnimationEnd(final Animation animation)
					{
						if (enableListener)
						{
							transBlinkEffect(animVw, inX, outX, inY, outY, 400,
									ctrVal, repeatCount, duration, blinkDelay);
						}
					}

					@Override
					public void onAnimationRepeat(final Animation animation)
					{
					}

					@Override
					public void onAnimationStart(final Animation animation)
					{
					}

				}, false, zoomInEffect, trIn);
		// The fade-out and return move join the set that carries the listener, and ViewHelper then
		// starts it on animVw.
		ViewHelper.addTwoAndStart(animSet, zoomOutEffect, trOut, animVw,
				animSet);

	}

	/*
	 * Fades the view from alphaFrom to alphaTo while translating it, with the
	 * given duration and offset
	 */

	public static void transFadeView(final View view, final float alphaFrom,
			final float alphaTo, final int x1, final int y1, final int x2,
			final int y2, final int duration, final int offset,
			final boolean boolExtra)
	{
		AlphaAnimation anim = new AlphaAnimation(alphaFrom, alphaTo);
		anim.setDuration(duration);
		anim.setStartOffset(offset);

		TranslateAnimation transAnim = new TranslateAnimation(x1, x2, y1, y2);
		transAnim.setDuration(duration);
		transAnim.setStartOffset(offset);
		AnimationSet animSet = ViewHelper.createAnimationSet(false, transAnim,
				anim);
		// Without boolExtra the view jumps back to its untranslated place and full alpha when the
		// set ends.
		if (boolExtra)
			animSet.setFillAfter(true);
		view.startAnimation(animSet);
		// alphaTo is a float here, so a partial target such as 0.5 leaves visibility unchanged.
		// Only exactly 1 or 0 changes it.
		if (alphaTo == 1)
			view.setVisibility(View.VISIBLE);
		else if (alphaTo == 0)
			view.setVisibility(View.INVISIBLE);
	}

}
