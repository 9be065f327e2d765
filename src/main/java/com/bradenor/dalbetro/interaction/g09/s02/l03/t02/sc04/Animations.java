/*
 * Static helpers that build Android view animations and set them going: property animators for the
 * rotate-and-fade case, and legacy Animation objects for scale, alpha and translate, several of
 * them composed through ViewHelper. Durations and offsets are in milliseconds, and callers stagger
 * effects through start offsets, as the screens here do. The two blink methods repeat by calling
 * themselves from an end listener, raising a round index until it reaches maxCount. fadeView and
 * transFadeView set visibility as soon as the animation starts, not when it ends.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc04;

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
	 * Spins the view about its horizontal axis (the rotationX property) while fading it. Alpha
	 * endpoints arrive as int, so only whole values such as 0 and 1 can be expressed.
	 */
	public static void rotateFadeObject(View objectTobeRotated,
			int rotateFromDeg, int rotateToDeg, float pivotX, float pivotY,
			int fromAlpha, int toAlpha, int duration, int startOffSet) {
		ObjectAnimator objAnimY = ObjectAnimator.ofFloat(objectTobeRotated,
				"rotationX", rotateFromDeg, rotateToDeg);
		ViewHelper.setInterpolatorObject(objAnimY);

		ObjectAnimator objAnimFade = ObjectAnimator.ofFloat(
				objectTobeRotated, "alpha", fromAlpha, toAlpha);

		AnimatorSet animSet = new AnimatorSet();
		// Duration and delay are set on the set after the pairing, so both animators share one
		// timing: with duration 400 and startOffSet 200, the spin and the fade both run from 200
		// to 600 ms.
		animSet.playTogether(objAnimY, objAnimFade);
		animSet.setDuration(duration);
		animSet.setStartDelay(startOffSet);
		animSet.start();

	}

	/**
	 * Grows the view from nothing to 110% about its centre over 500 ms and holds that size through
	 * fillAfter, then shrinks it with a 250 ms scale from 1.0 to 0.85.
	 */
	public static void animatePopOutEffect(View viewTobeAnimated,
			int puffStartOffset) {
		ScaleAnimation puffUpAnim = new ScaleAnimation(0.0f, 1.1f, 0.0f, 1.1f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		puffUpAnim.setDuration(500L);
		puffUpAnim.setStartOffset(puffStartOffset);
		puffUpAnim.setFillAfter(true);

		ScaleAnimation puffDownAnim = new ScaleAnimation(1.0f, 0.85f, 1.0f,
				0.85f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);

		puffDownAnim.setDuration(250L);

		// The shrink set is offset by puffStartOffset + 500 so it begins as the growth ends: with
		// puffStartOffset 200, the growth runs from 200 to 700 ms and the shrink set starts at
		// 700.
		AnimationSet puffDownAnimSet = ViewHelper.alphaOffsetAnimationSet(
				puffDownAnim, puffStartOffset + 500, true, false);

		ViewHelper.addTwoAndStart(puffDownAnimSet, puffUpAnim, puffDownAnim,
				viewTobeAnimated, puffDownAnimSet);

	}

	/**
	 * Within one round, the forward move starts at transStartOffset and the return move at
	 * transStartOffset + delayBetweenBlink. With offset 0, delay 600 and blinkDuration 300, the
	 * view moves out over 0 to 300 ms and back over 600 to 900 ms.
	 */
	public static void transBlinkEffect(final View viewTobeAnimated, final int fromXDeltaFirst,
			final int toXDeltaFirst, final int fromYDeltaFirst, final int toYDeltaFirst, int transStartOffset,
			int ctrVal, final int maxCount, final int blinkDuration, final int delayBetweenBlink) {

		AlphaAnimation switchOnAlphaAnim = new AlphaAnimation(0, 1);
		switchOnAlphaAnim.setDuration(blinkDuration);
		AlphaAnimation alphaAnimationWithOffset = ViewHelper
				.offsetAndCreateAlpha(switchOnAlphaAnim, transStartOffset, 1, 0);
		alphaAnimationWithOffset.setDuration(blinkDuration);
		alphaAnimationWithOffset.setStartOffset(transStartOffset + delayBetweenBlink);

		TranslateAnimation translateAnim1 = new TranslateAnimation(fromXDeltaFirst, toXDeltaFirst,
				fromYDeltaFirst, toYDeltaFirst);
		translateAnim1.setDuration(blinkDuration);
		translateAnim1.setStartOffset(transStartOffset);

		TranslateAnimation translateAnim2 = new TranslateAnimation(toXDeltaFirst, fromXDeltaFirst,
				toYDeltaFirst, fromYDeltaFirst);
		translateAnim2.setDuration(blinkDuration);
		translateAnim2.setStartOffset(transStartOffset + delayBetweenBlink);

		// These are computed now as finals because the anonymous listener can only capture final
		// locals. A round re-arms while ctrVal < maxCount, so starting at 0 with maxCount 2 gives
		// rounds 0, 1 and 2, and the last does not re-arm.
		final int ctrVal1 = ctrVal + 1;
		final boolean enableEff;
		if (ctrVal < maxCount) {
			enableEff = true;
		} else {
			enableEff = false;
		}

		AnimationSet createAnimationSetWithListener = ViewHelper
				.setListenerAndCreateSet(
						alphaAnimationWithOffset,
						new Animation.AnimationListener() {

							@Override
							public void onAnimationStart(
									Animation animation) {
							}

							@Override
							public void onAnimationRepeat(
									Animation animation) {
							}

							@Override
							public void onAnimationEnd(
									Animation animation) {
								// Every later round uses a fixed 400 ms offset, so only the first
								// round honours the caller's transStartOffset.
								if (enableEff) {
									transBlinkEffect(viewTobeAnimated, fromXDeltaFirst,
											toXDeltaFirst, fromYDeltaFirst, toYDeltaFirst, 400,
											ctrVal1, maxCount, blinkDuration,
											delayBetweenBlink);

								}

							}
						}, false, switchOnAlphaAnim, translateAnim1);

		ViewHelper.addTwoAndStart(createAnimationSetWithListener,
				alphaAnimationWithOffset, translateAnim2, viewTobeAnimated,
				createAnimationSetWithListener);

	}

	/**
	 * Same repeat scheme as transBlinkEffect, with the alpha steps only and no movement, started
	 * directly on the view.
	 */
	public static void blinkEffect(final View viewTobeAnimated,
			int transStartOffset, int ctrVal, final int maxCount,
			final int blinkDuration, final int delayBetweenBlink) {
		AlphaAnimation switchOnAlphaAnim = new AlphaAnimation(0, 1);
		switchOnAlphaAnim.setDuration(blinkDuration);
		AlphaAnimation alphaAnimationWithOffset = ViewHelper
				.offsetAndCreateAlpha(switchOnAlphaAnim, transStartOffset, 1, 0);
		alphaAnimationWithOffset.setDuration(blinkDuration);
		alphaAnimationWithOffset.setStartOffset(transStartOffset + delayBetweenBlink);

		final int ctrVal1 = ctrVal + 1;
		final boolean enableEff;
		if (ctrVal < maxCount) {
			enableEff = true;
		} else {
			enableEff = false;
		}

		AnimationSet createAnimationSetWithListener = ViewHelper
				.setListenerAndCreateSet(
						alphaAnimationWithOffset,
						new Animation.AnimationListener() {

							@Override
							public void onAnimationStart(
									Animation animation) {
							}

							@Override
							public void onAnimationRepeat(
									Animation animation) {
							}

							@Override
							public void onAnimationEnd(
									Animation animation) {
								if (enableEff) {
									blinkEffect(viewTobeAnimated, 400,
											ctrVal1, maxCount, blinkDuration,
											delayBetweenBlink);
								}

							}
						}, false, switchOnAlphaAnim, alphaAnimationWithOffset);

		viewTobeAnimated.startAnimation(createAnimationSetWithListener);

	}

	/**
	 * toAlpha1 of 1 gives VISIBLE and any other value gives INVISIBLE; visibility is applied right
	 * after starting, before the fade or its offset has run.
	 */
	public static void fadeView(final View viewTobeAnimated, final int fromAlpha1,
			final int toAlpha1, final int fadeDuration, final int FadeStartOffset) {
		AlphaAnimation mAnimationFadeIn = new AlphaAnimation(fromAlpha1, toAlpha1);
		mAnimationFadeIn.setDuration(fadeDuration);
		mAnimationFadeIn.setStartOffset(FadeStartOffset);

		viewTobeAnimated.startAnimation(mAnimationFadeIn);
		viewTobeAnimated.setVisibility((toAlpha1 == 1) ? View.VISIBLE
				: View.INVISIBLE);

	}

	/**
	 * Scaled size for Height and Width is provided. Pivot of scaling is
	 * relative to the view itself.
	 */
	public static void scaleFade(final View viewTobeAnimated, final float scaleFromX,
			final float scaleToX, final float scaleFromY, final float scaleToY,
			final float pivotX, final float pivotY, final int fadeFromAlpha,
			final int fadeToAlpha, final int animDuration, final int animStartOffset) {

		ScaleAnimation mScaleAnimation2 = new ScaleAnimation(scaleFromX, scaleToX,
				scaleFromY, scaleToY, Animation.RELATIVE_TO_SELF, pivotX,
				Animation.RELATIVE_TO_SELF, pivotY);

		AlphaAnimation alphaAnim2 = new AlphaAnimation(fadeFromAlpha, fadeToAlpha);

		// true makes the children share the set's interpolator, and the duration is set only on
		// the set. The alpha goes through the offset helper, while the scale is added with no
		// offset of its own here.
		AnimationSet set = new AnimationSet(true);
		set.setDuration(animDuration);
		ViewHelper.addAnimationWithOffset(set, animStartOffset, true,
				alphaAnim2);
		set.addAnimation(mScaleAnimation2);

		viewTobeAnimated.startAnimation(set);

	}

	/**
	 * Translation along x and y axis. Need to supply from and to value.
	 */
	public static void trans(final View viewTobeAnimated, final int fromXDelta,
			final int toXDelta, final int fromYDelta, final int toYDelta,
			final int transDuration, final int transStartOffset) {

		TranslateAnimation mTranslateAnim = new TranslateAnimation(fromXDelta,
				toXDelta, fromYDelta, toYDelta);
		mTranslateAnim.setStartOffset(transStartOffset);
		mTranslateAnim.setDuration(transDuration);
		// fillAfter keeps the view drawn at its end position; legacy view animations move only the
		// drawing, not the layout position.
		mTranslateAnim.setFillAfter(true);
		viewTobeAnimated.startAnimation(mTranslateAnim);
	}

	/**
	 * Rotation combined with translation along x and y axis.
	 */
	public static void rotateTrans(final View viewTobeAnimated, final float fromDegree,
			final float toDegree, final float pivotX, final float pivotY,
			final int fromXDelta, int toXDelta, final int fromYDelta,
			int toYDelta, final int transDuration, final int transStartOffset) {

		// Translation and rotation get the same duration and offset so they move in step.
		TranslateAnimation mTranslateAnim = new TranslateAnimation(
				fromXDelta, toXDelta, fromYDelta, toYDelta);
		mTranslateAnim.setDuration(transDuration);
		mTranslateAnim.setStartOffset(transStartOffset);

		RotateAnimation mRotationAnimation = new RotateAnimation(fromDegree,
				toDegree, Animation.RELATIVE_TO_SELF, pivotX,
				Animation.RELATIVE_TO_SELF, pivotY);
		mRotationAnimation.setDuration(transDuration);
		mRotationAnimation.setStartOffset(transStartOffset);
		ViewHelper.createAnimationSet(true,
				mRotationAnimation, mTranslateAnim, true,
				viewTobeAnimated);

	}

	/**
	 * Parameters come as fromX, fromY, toX, toY, unlike TranslateAnimation's fromX, toX, fromY,
	 * toY, so the call below reorders them. The screens pass an offset as from and 0, 0 as to,
	 * which slides the view back to its laid-out place while it fades.
	 */
	public static void transFadeView(
			final View viewTobeAnimated, final float fromAlpha,
			final float toAlpha, final int fromXDelta, final int fromYDelta,
			final int toXDelta, final int toYDelta, final int animDuration,
			final int animStartOffset, boolean boolFillAfter) {
		AlphaAnimation alphaAnim2 = new AlphaAnimation(fromAlpha, toAlpha);
		alphaAnim2.setDuration(animDuration);
		alphaAnim2.setStartOffset(animStartOffset);

		TranslateAnimation mTranslateAnim = new TranslateAnimation(
				fromXDelta, toXDelta, fromYDelta, toYDelta);
		mTranslateAnim.setDuration(animDuration);
		mTranslateAnim.setStartOffset(animStartOffset);

		AnimationSet alphaTransAnimSet = ViewHelper
				.createAnimationSet(false, mTranslateAnim, alphaAnim2);

		// Without fillAfter, the transform is dropped when the set ends and the view snaps back.
		if (boolFillAfter) {
			alphaTransAnimSet.setFillAfter(true);
		}

		viewTobeAnimated.startAnimation(alphaTransAnimSet);

		// Exact float comparison: only 1.0 or 0.0 change visibility, and a value such as 0.5
		// leaves it as it was.
		if (toAlpha == 1.0f) {
			viewTobeAnimated.setVisibility(View.VISIBLE);
		} else if (toAlpha == 0.0f) {
			viewTobeAnimated.setVisibility(View.INVISIBLE);
		}
	}

}
