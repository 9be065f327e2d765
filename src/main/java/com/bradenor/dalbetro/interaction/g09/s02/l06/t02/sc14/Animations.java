/*
 * Static helpers that build Android animations for a given View and start them at once, with no
 * state shared between calls. Most combine tween animations (alpha, translate, rotate, scale),
 * whose effect on drawing lasts past the end only when fill-after is set. rotateFadeObject instead
 * drives the view's real rotationX and alpha through property animators. The two blink methods
 * call themselves again from their end listener with counter raised by one, so a single call
 * yields a chain of blinks. Several methods pass their parts to ViewHelper to be grouped and
 * started.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t02.sc14;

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
	 * Runs once per call and again from onAnimationEnd while counter is below maxCounter. Counter
	 * 0 with maxCounter 2 gives runs at 0, 1 and 2, so there are maxCounter - counter + 1 blinks
	 * when counter starts no higher than maxCounter.
	 */
	public static void blinkEffect(final View animVw, int delay, int counter,
			final int maxCounter, int duration, int offsetDuration) {

		// Blink Animation
		AlphaAnimation inAnimation = new AlphaAnimation(0, 1.0f);
		inAnimation.setDuration(duration);
		AlphaAnimation outAnimation = ViewHelper.offsetAndCreateAlpha(
				inAnimation, delay, 1.0f, 0.0f);
		outAnimation.setDuration(duration);
		// The fade-out begins offsetDuration after delay; with delay 400 and offsetDuration 1000
		// it starts at 1400 ms.
		outAnimation.setStartOffset(delay + offsetDuration);

		final int nextCounter = counter + 1;
		final boolean enableListener = counter < maxCounter;
		Animation.AnimationListener animationListener = new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (enableListener) {
					// Repeats always use a 400 ms delay, whatever delay the first call passed.
					blinkEffect(animVw, 400, nextCounter, maxCounter, duration,
							offsetDuration);
				}
			}
		};

		Animation animation = ViewHelper.setListenerAndCreateSet(
				outAnimation, animationListener, false, inAnimation,
				outAnimation);
		animVw.startAnimation(animation);
	}

	public static void transBlinkEffect(final View animVw, int fromXTran,
			int toXTran, int fromYTran, int toYTran,
			int delay, int counter, final int maxCounter, int duration,
			int offsetDuration) {

		// Blink Animation
		AlphaAnimation inAlpha = new AlphaAnimation(0, 1.0f);
		inAlpha.setDuration(duration);

		AlphaAnimation outAlpha = ViewHelper.offsetAndCreateAlpha(inAlpha,
				delay, 1.0f, 0.0f);
		outAlpha.setDuration(duration);
		outAlpha.setStartOffset(delay + offsetDuration);

		TranslateAnimation inTranslate = new TranslateAnimation(fromXTran,
				toXTran, fromYTran, toYTran);
		inTranslate.setDuration(duration);
		inTranslate.setStartOffset(delay);

		// From and to are swapped so the view slides back to its start while it fades out.
		TranslateAnimation outTranslate = new TranslateAnimation(toXTran,
				fromXTran, toYTran, fromYTran);
		outTranslate.setDuration(duration);
		// Lines up with outAlpha, both starting at delay + offsetDuration, while inTranslate
		// starts at delay.
		outTranslate.setStartOffset(delay + offsetDuration);

		final int nextCounter = counter + 1;
		final boolean enableListener = counter < maxCounter;
		Animation.AnimationListener animationListener = new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (enableListener) {
					transBlinkEffect(animVw, fromXTran, toXTran, fromYTran,
							toYTran, 400, nextCounter, maxCounter, duration,
							offsetDuration);
				}
			}
		};

		AnimationSet inAnimation = ViewHelper.setListenerAndCreateSet(outAlpha,
				animationListener, false, inAlpha, inTranslate);
		ViewHelper.addTwoAndStart(inAnimation, outAlpha, outTranslate, animVw,
				inAnimation);
	}

	public static void rotateTrans(View v, float fromDegree, float toDegree,
			float fx, float fy, int x1, int x2, int y1, int y2, int durTime,
			int startTime) {

		TranslateAnimation translateAnimation = new TranslateAnimation(x1, x2,
				y1, y2);
		translateAnimation.setDuration(durTime);
		translateAnimation.setStartOffset(startTime);
		// The pivots fx and fy are fractions of the view's own size, so 0.5 and 0.5 turn it about
		// its center.
		RotateAnimation rotateAnimation = new RotateAnimation(fromDegree,
				toDegree, Animation.RELATIVE_TO_SELF, fx,
				Animation.RELATIVE_TO_SELF, fy);
		rotateAnimation.setDuration(durTime);
		rotateAnimation.setStartOffset(startTime);

		ViewHelper.createAnimationSet(true, rotateAnimation, translateAnimation, true, v);
	}

	/**
	 * The alphas arrive as ints, so the fade runs between whole values such as 0 and 1; the scale
	 * pivots are fractions of the view's size.
	 */
	public static void scaleFade(View v, float fromScaleX, float toScaleX,
			float fromScaleY, float toScaleY, float pivotX, float pivotY,
			int fromAlpha, int toAlpha, int durTime, int startTime) {

		// Scaling Animation
		ScaleAnimation scaleAnimation = new ScaleAnimation(fromScaleX,
				toScaleX, fromScaleY, toScaleY, Animation.RELATIVE_TO_SELF,
				pivotX, Animation.RELATIVE_TO_SELF, pivotY);

		// Fade Animation
		AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
		AnimationSet set = new AnimationSet(true);

		// A duration set on an AnimationSet is pushed to its child animations, so the fade and the
		// scale both last durTime.
		set.setDuration(durTime);
		ViewHelper.addAnimationWithOffset(set, startTime, true, alphaAnimation);

		set.addAnimation(scaleAnimation);
		v.startAnimation(set);
	}

	public static void transFadeView(View v, float fromAlpha, float toAlpha,
			int pFromX, int pFromY, int pToX, int pToY, int duration,
			int offset, boolean dontHide) {

		AlphaAnimation showGrow = new AlphaAnimation(fromAlpha, toAlpha);
		showGrow.setDuration(duration);
		showGrow.setStartOffset(offset);

		TranslateAnimation slideInAnim = new TranslateAnimation(pFromX, pToX,
				pFromY, pToY);
		slideInAnim.setDuration(duration);
		slideInAnim.setStartOffset(offset);

		Animation animation = ViewHelper.createAnimationSet(false, slideInAnim,
				showGrow);
		// With dontHide the set keeps drawing its end state; without it the view snaps back when
		// the tween ends.
		if (dontHide) {
			animation.setFillAfter(true);
		}

		v.startAnimation(animation);
		// Visibility changes only for exactly 1.0 or 0.0; any other toAlpha leaves it as it was.
		if (toAlpha == 1.0f) {
			v.setVisibility(View.VISIBLE);
		} else if (toAlpha == 0.0f) {
			v.setVisibility(View.INVISIBLE);
		}
		
	}

	public static void rotateFadeObject(View addVw,  int fromRotX,
			int toRotX, float pivotX, float pivotY, int fromAlpha,
			int toAlpha, int duration, int startTime) {

		// Property animators change the view's real rotationX and alpha, so the end values stay
		// after the run without any fill-after setting.
		ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(addVw, "rotationX",
				fromRotX, toRotX);
		ViewHelper.setInterpolatorObject(rotateAnim);

		ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(addVw, "alpha",
				fromAlpha, toAlpha);
		AnimatorSet aniSet = new AnimatorSet();
		aniSet.playTogether(rotateAnim, fadeAnim);
		// The set's duration applies to both animators, and startTime delays them together.
		aniSet.setDuration(duration);
		aniSet.setStartDelay(startTime);
		aniSet.start();
	}

	public static void animatePopOutEffect(final View addVw, int seqDelay) {

		ScaleAnimation grow = new ScaleAnimation(0, 1.1f, 0, 1.1f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		// Grows from nothing to 110% about the center over 500 ms and holds that size.
		grow.setDuration(500);
		grow.setStartOffset(seqDelay);
		grow.setFillAfter(true);

		ScaleAnimation shrink = new ScaleAnimation(1, 0.85f, 1, 0.85f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		shrink.setDuration(250);
		// seqDelay + 500 is the moment grow ends; with seqDelay 200, grow runs from 200 to 700 ms
		// and the helper gets 700 for the 250 ms shrink.
		AnimationSet animationSet = ViewHelper.alphaOffsetAnimationSet(shrink,
				seqDelay + 500, true, false);

		ViewHelper.addTwoAndStart(animationSet, grow, shrink, addVw,
				animationSet);
	}

	public static void fadeView(View addVw, int fromAlpha, int toAlpha,
			int duration, int offset) {

		AlphaAnimation showGrow = new AlphaAnimation(fromAlpha, toAlpha);
		showGrow.setDuration(duration);
		showGrow.setStartOffset(offset);

		addVw.startAnimation(showGrow);
		// Unlike transFadeView, any toAlpha other than 1 hides the view.
		if (toAlpha == 1) {
			addVw.setVisibility(View.VISIBLE);
		} else {
			addVw.setVisibility(View.INVISIBLE);
		}
	}

	public static void trans(View v, int pFromX, int pToX, int pFromY, int pToY, 
			int duration, int offset) {

		TranslateAnimation slideInAnim = new TranslateAnimation(pFromX, pToX, pFromY,
				pToY);
		slideInAnim.setStartOffset(offset);
		slideInAnim.setDuration(duration);
		// Fill-after keeps the view drawn at its end point, though its layout position does not
		// change.
		slideInAnim.setFillAfter(true);
		v.startAnimation(slideInAnim);
	}
}
