/*
 * Static helpers that start timed effects on a single View: scale pops, alpha blinks, fades,
 * rotations and translations, each delayed by a start offset in milliseconds. Most build framework
 * Animation objects and either start them directly or hand them to ViewHelper. rotateFadeObject
 * alone uses ObjectAnimator property animation. The two blink methods call themselves again from
 * an end listener, passing a counter i until it reaches END_LIMIT, and later rounds use a fixed
 * 400 ms offset. No state is kept between calls.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t04.sc03;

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
	 * Two scales around the view's centre. The first grows from 0 to 1.1 over 500 ms after offset,
	 * and fill-after holds it at 1.1. The second, 1.0 to 0.85 over 250 ms, is handed to ViewHelper
	 * with offset + 500, the moment the grow ends. For example, with offset 200 the grow runs from
	 * 200 to 700 ms and the shrink is keyed to 700.
	 */
	public static void animatePopOutEffect(View view1, int offset) {
		ScaleAnimation scaleAnimation = new ScaleAnimation(
				0.0f, 1.1f, 0.0f, 1.1f, ScaleAnimation.RELATIVE_TO_SELF,
				0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(500);
		scaleAnimation.setStartOffset(offset);
		scaleAnimation.setFillAfter(true);
		ScaleAnimation scaleAnimation2 = new ScaleAnimation(
				1.0f, .85f, 1.0f, .85f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation2.setDuration(250);
		AnimationSet animationSet2 = ViewHelper.scaleOffsetAnimationSet(
				scaleAnimation2, offset + 500, true, false);
		ViewHelper.addTwoAndStart(animationSet2, scaleAnimation,
				scaleAnimation2, view1, animationSet2);
	}

	/**
	 * One round is a fade-in over duration, then a fade-out starting at offset + offset1. Starting
	 * at i, rounds go on while i < END_LIMIT, so i = 1 and END_LIMIT = 3 give three rounds, and i
	 * >= END_LIMIT gives exactly one.
	 */
	public static void blinkEffect(final View animVw, int offset, int i,
			final int END_LIMIT, final int duration, final int offset1) {

		AlphaAnimation alphaAnim1 = new AlphaAnimation(0f, 1f);
		alphaAnim1.setDuration(duration);

		final AlphaAnimation alphaAnim2 = ViewHelper.offsetAndCreateAlpha(
				alphaAnim1, offset, 1f, 0f);
		alphaAnim2.setDuration(duration);

		// This is set after the helper call, so this offset is the one the fade-out keeps.
		alphaAnim2.setStartOffset(offset + offset1);

		final int x = i + 1;
		// Fixed when the round is built, so changing END_LIMIT later has no effect on a running
		// chain.
		final boolean enableListener = i < END_LIMIT;

		// Repeats the blink until the counter reaches END_LIMIT.
		final AnimationSet animationSet2 = ViewHelper.setListenerAndCreateSet(
				alphaAnim2, new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						if (enableListener) {
							// Later rounds use 400 ms, not the caller's offset, so only the first
							// round waits the full initial delay.
							blinkEffect(animVw, 400, x, END_LIMIT, duration,
									offset1);
						}
					}
				}, false, alphaAnim1, alphaAnim2);

		animVw.startAnimation(animationSet2);
	}

	/**
	 * The alpha values are ints, so only whole values such as 0 and 1 can be given. Visibility is
	 * set at once, not when the fade ends. Any endAlpha other than 1 makes the view INVISIBLE.
	 */
	public static void fadeView(View animVw, int startAlpha, int endAlpha,
			int duration, int offset) {
		AlphaAnimation alphaAnim = new AlphaAnimation(startAlpha, endAlpha);
		alphaAnim.setDuration(duration);
		alphaAnim.setStartOffset(offset);
		animVw.startAnimation(alphaAnim);

		animVw.setVisibility(endAlpha == 1 ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * Unlike the other helpers, this changes the view's real rotationX and alpha properties, so
	 * the end values stay after it finishes.
	 */
	public static void rotateFadeObject(View obj, int startRot, int endRot,
			float rx, float ry, int startAlpha, int endAlpha, int duration,
			int offset) {

		ObjectAnimator rotatePropertyAnim = ObjectAnimator.ofFloat(obj,
				"rotationX", startRot, endRot);
		ViewHelper.setInterpolatorObject(rotatePropertyAnim);

		ObjectAnimator alphaPropAnim = ObjectAnimator.ofFloat(obj, "alpha",
				startAlpha, endAlpha);

		AnimatorSet setObjAnim = new AnimatorSet();
		setObjAnim.playTogether(rotatePropertyAnim, alphaPropAnim);
		// Duration set on the AnimatorSet applies to both child animators.
		setObjAnim.setDuration(duration);

		setObjAnim.setStartDelay(offset);
		setObjAnim.start();
	}

	/**
	 * The pivot rx, ry is a fraction of the view's own size, so 0.5, 0.5 rotates about its centre.
	 * The rotation and the move share duration and offset.
	 */
	public static void rotateTrans(View animVw, float startRot, float rotDegree1, float rx, float ry,
			int sx, int ex, int sy, int ey, int duration, int offset) {
		TranslateAnimation transAnim = new TranslateAnimation(sx, ex, sy, ey);
		transAnim.setDuration(duration);
		transAnim.setStartOffset(offset);

		RotateAnimation rotAnim = new RotateAnimation(startRot, rotDegree1,
				RotateAnimation.RELATIVE_TO_SELF, rx,
				RotateAnimation.RELATIVE_TO_SELF, ry);
		rotAnim.setDuration(duration);
		rotAnim.setStartOffset(offset);

		ViewHelper.createAnimationSet(true, rotAnim, transAnim, true, animVw);
	}

	/**
	 * The pivot rx, ry is relative to the view's size. The duration is set on the set, which
	 * applies it to both the alpha and scale children. The offset goes through ViewHelper before
	 * the scale is added.
	 */
	public static void scaleFade(View animVw, float startScaleX, float endScaleX,
			float startScaleY, float endScaleY, float rx, float ry, int startAlpha, int endAlpha, int duration,
			int offset) {

		ScaleAnimation scaleAnim = new ScaleAnimation(startScaleX, endScaleX,
				startScaleY, endScaleY, ScaleAnimation.RELATIVE_TO_SELF, rx,
				ScaleAnimation.RELATIVE_TO_SELF, ry);

		AlphaAnimation alphaAnim = new AlphaAnimation(startAlpha, endAlpha);

		AnimationSet setAnim = new AnimationSet(true);
		setAnim.setDuration(duration);
		ViewHelper.addAnimationWithOffset(setAnim, offset, true, alphaAnim);

		setAnim.addAnimation(scaleAnim);
		animVw.startAnimation(setAnim);
	}

	public static void trans(View animVw, int sx, int ex, int sy, int ey,
			int duration, int offset) {
		TranslateAnimation anim = new TranslateAnimation(sx, ex, sy, ey);
		anim.setStartOffset(offset);
		anim.setDuration(duration);
		// Keeps the view drawn at ex, ey after the move. Its layout position is not changed.
		anim.setFillAfter(true);

		animVw.startAnimation(anim);
	}

	/**
	 * Works like blinkEffect, but the view moves from sx, sy to ex, ey while fading in, then back
	 * to sx, sy while fading out at offset + offset1. Later rounds also use the fixed 400 ms
	 * offset.
	 */
	public static void transBlinkEffect(final View animVw, final int sx,
			final int ex, final int sy, final int ey, int offset,
			final int i, final int END_LIMIT, final int duration,
			final int offset1) {

		AlphaAnimation alphaAnim1 = new AlphaAnimation(0f, 1f);
		alphaAnim1.setDuration(duration);

		final AlphaAnimation alphaAnim2 = ViewHelper.offsetAndCreateAlpha(
				alphaAnim1, offset, 1f, 0f);
		alphaAnim2.setDuration(duration);

		alphaAnim2.setStartOffset(offset + offset1);

		TranslateAnimation transAnim1 = new TranslateAnimation(sx, ex, sy, ey);
		transAnim1.setDuration(duration);
		transAnim1.setStartOffset(offset);

		TranslateAnimation transAnim2 = new TranslateAnimation(ex, sx, ey, sy);
		transAnim2.setDuration(duration);
		transAnim2.setStartOffset(offset + offset1);

		final int x = i + 1;
		final boolean enableListener = i < END_LIMIT;

		final AnimationSet animationSet2 = ViewHelper.setListenerAndCreateSet(
				alphaAnim2, new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						if (enableListener) {
							transBlinkEffect(animVw, sx, ex, sy, ey,
									400, x, END_LIMIT, duration, offset1);
						}
					}
				}, false, alphaAnim1, transAnim1);

		ViewHelper.addTwoAndStart(
				animationSet2, alphaAnim2, transAnim2, animVw, animationSet2);
	}

	/**
	 * The hide flag only decides whether the end state stays drawn.
	 */
	public static void transFadeView(View animVw, float startAlpha,
			float endAlpha, int sx, int sy, int ex, int ey, int duration,
			int offset, boolean hide) {
		AlphaAnimation alphaAnim = new AlphaAnimation(startAlpha, endAlpha);
		alphaAnim.setDuration(duration);
		alphaAnim.setStartOffset(offset);

		TranslateAnimation transAnim = new TranslateAnimation(sx, ex, sy, ey);
		transAnim.setDuration(duration);
		transAnim.setStartOffset(offset);

		AnimationSet animationSet1 = ViewHelper.createAnimationSet(false,
				transAnim, alphaAnim);

		if (hide) {
			animationSet1.setFillAfter(true);
		}

		animVw.startAnimation(animationSet1);

		// Visibility is set at once, and only for an endAlpha of exactly 1 or 0. A value in
		// between leaves it as it was.
		if (endAlpha == 1) {
			animVw.setVisibility(View.VISIBLE);
		} else if (endAlpha == 0) {
			animVw.setVisibility(View.INVISIBLE);
		}
	}
}
