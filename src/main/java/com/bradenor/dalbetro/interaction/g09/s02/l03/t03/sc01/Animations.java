/*
 * Static helpers that build Android view animations for one view and either start them directly or
 * hand them, with the view, to ViewHelper. All but rotateFadeObject use the older
 * android.view.animation classes, which change only how the view is drawn; rotateFadeObject uses
 * ObjectAnimator, which changes the view's real rotationX and alpha. blinkEffect and
 * transBlinkEffect repeat by calling themselves from an end listener until a counter reaches its
 * limit. Callers give times in milliseconds and offsets in pixels.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t03.sc01;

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
	 * Two stages on a centre pivot: a1 grows the view from nothing to 110% over 500 ms after
	 * appearOffset and holds that size through fillAfter, and a2 shrinks from full size to 85%
	 * over 250 ms. The offset given to the helper is the moment a1 ends, so appearOffset 300 gives
	 * 800.
	 */
	public static void animatePopOutEffect(final View animVw, int appearOffset) {
		ScaleAnimation a1 = new ScaleAnimation(0.0f, 1.1f, 0.0f, 1.1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		a1.setDuration(500);
		a1.setStartOffset(appearOffset);
		a1.setFillAfter(true);

		ScaleAnimation a2 = new ScaleAnimation(1.0f, 0.85f, 1.0f, 0.85f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		a2.setDuration(250);

		AnimationSet as = ViewHelper.alphaOffsetAnimationSet(a2, appearOffset + 500, true, false);

		ViewHelper.addTwoAndStart(as, a1, a2, animVw, as);
	}

	/**
	 * Each run ends by calling itself with ctrVal + 1 and a fixed 400 ms delay while ctrVal <
	 * blinkCount. ctrVal 0 with blinkCount 2 gives three runs (0, 1, 2), and a ctrVal already at
	 * or past blinkCount gives one run.
	 */
	public static void blinkEffect(final View animVw, int startDelay, final int ctrVal, final int blinkCount,
			final int blinkDuration, final int toggleDelay) {
		AlphaAnimation bln1 = new AlphaAnimation(0.0f, 1.0f);
		bln1.setDuration(blinkDuration);

		AlphaAnimation bln2 = ViewHelper.offsetAndCreateAlpha(bln1, startDelay, 1.0f, 0.0f);
		bln2.setDuration(blinkDuration);
		// The fade-out starts toggleDelay after the fade-in's delay, so a toggleDelay shorter than
		// blinkDuration makes the two overlap.
		bln2.setStartOffset(startDelay + toggleDelay);

		final boolean enableListener = ctrVal < blinkCount;

		Animation a1 = ViewHelper.setListenerAndCreateSet(bln2, new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (enableListener) {
					blinkEffect(animVw, 400, ctrVal + 1, blinkCount, blinkDuration, toggleDelay);
				}
			}
		}, false, bln1, bln2);

		animVw.startAnimation(a1);
	}

	/**
	 * The int alphas widen to floats, so 0 and 1 are the only in-range ends. Visibility is set as
	 * soon as the animation starts, not when it ends, and any endAlpha other than 1 leaves the
	 * view INVISIBLE.
	 */
	public static void fadeView(final View animVw, int initial, int endAlpha, int dur, int strtDly) {
		AlphaAnimation a1 = new AlphaAnimation(initial, endAlpha);
		a1.setDuration(dur);
		a1.setStartOffset(strtDly);
		animVw.startAnimation(a1);

		animVw.setVisibility(endAlpha == 1 ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * rotationX tips the view about its horizontal axis while alpha goes from ss to se; the set
	 * gives both animators dur and delays them together by dly.
	 */
	public static void rotateFadeObject(View obj, int sAngle, int eAngle, float spx, float spy, int ss, int se,
			int dur, int dly) {
		ObjectAnimator r1 = ObjectAnimator.ofFloat(obj, "rotationX", sAngle, eAngle);
		ViewHelper.setInterpolatorObject(r1);

		ObjectAnimator f1 = ObjectAnimator.ofFloat(obj, "alpha", ss, se);

		AnimatorSet as = new AnimatorSet();

		as.playTogether(r1, f1);
		as.setDuration(dur);
		as.setStartDelay(dly);
		as.start();
	}

	/**
	 * The rotation pivots at fractions rx and ry of the view's own size; both parts share dur and
	 * dly, so they play in step.
	 */
	public static void rotateTrans(View animationView, float sr, float er, float rx, float ry, int stx, int ex,
			int sy, int ey, int dur, int dly) {

		TranslateAnimation trans = new TranslateAnimation(stx, ex, sy, ey);
		trans.setDuration(dur);
		trans.setStartOffset(dly);

		RotateAnimation r1 = new RotateAnimation(sr, er, RotateAnimation.RELATIVE_TO_SELF, rx,
				RotateAnimation.RELATIVE_TO_SELF, ry);

		r1.setDuration(dur);
		r1.setStartOffset(dly);

		ViewHelper.createAnimationSet(true, r1, trans, true, animationView);
	}

	/**
	 * AnimationSet(true) makes both children share one interpolator, and the duration set on the
	 * set applies to them. Only the fade goes through the offset helper; s1 is added with no
	 * offset of its own.
	 */
	public static void scaleFade(final View obj, float xs, float xe, float ys, float ye, float rx, float ry, int ss,
			int se, int dur, int dly) {
		ScaleAnimation s1 = new ScaleAnimation(xs, xe, ys, ye, ScaleAnimation.RELATIVE_TO_SELF, rx,
				ScaleAnimation.RELATIVE_TO_SELF, ry);

		AlphaAnimation f1 = new AlphaAnimation(ss, se);

		AnimationSet as = new AnimationSet(true);

		as.setDuration(dur);

		ViewHelper.addAnimationWithOffset(as, dly, true, f1);

		as.addAnimation(s1);

		obj.startAnimation(as);
	}

	/**
	 * fillAfter keeps the view drawn at the end offset, but its layout position and touch area
	 * stay where they were.
	 */
	public static void trans(View animView, int stx, int ex, int sy, int ey, int dur, int dly) {
		TranslateAnimation t1 = new TranslateAnimation(stx, ex, sy, ey);
		t1.setStartOffset(dly);
		t1.setDuration(dur);
		t1.setFillAfter(true);
		animView.startAnimation(t1);
	}

	/**
	 * Uses the same repeat rule as blinkEffect, while the view also slides from (transX, transY)
	 * to (endX, endY) as it fades in.
	 */
	public static void transBlinkEffect(final View animVw, final int transX, final int endX, final int transY,
			final int endY, int startDelay, final int ctrVal, final int blinkCount, final int blinkDuration,
			final int toggleDelay) {
		AlphaAnimation bln1 = new AlphaAnimation(0.0f, 1.0f);
		bln1.setDuration(blinkDuration);

		AlphaAnimation bln2 = ViewHelper.offsetAndCreateAlpha(bln1, startDelay, 1.0f, 0.0f);
		bln2.setDuration(blinkDuration);
		bln2.setStartOffset(startDelay + toggleDelay);

		TranslateAnimation trans = new TranslateAnimation(transX, endX, transY, endY);
		trans.setDuration(blinkDuration);
		trans.setStartOffset(startDelay);

		// The start and end are swapped, so the view slides back as it fades out.
		TranslateAnimation trans2 = new TranslateAnimation(endX, transX, endY, transY);
		trans2.setDuration(blinkDuration);
		trans2.setStartOffset(startDelay + toggleDelay);

		final boolean enableListener = ctrVal < blinkCount;

		AnimationSet as = ViewHelper.setListenerAndCreateSet(bln2, new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (enableListener) {
					transBlinkEffect(animVw, transX, endX, transY, endY, 400, ctrVal + 1, blinkCount, blinkDuration,
							toggleDelay);
				}
			}
		}, false, bln1, trans);

		ViewHelper.addTwoAndStart(as, bln2, trans2, animVw, as);

	}

	/**
	 * The arguments come as start x, start y, end x, end y, unlike trans; the constructor below
	 * takes them as x pair then y pair.
	 */
	public static void transFadeView(final View animVw, float initial, float endAlpha, int stx, int sty, int ex,
			int ey, int dur, int dly, boolean fillAfter) {
		AlphaAnimation a1 = new AlphaAnimation(initial, endAlpha);
		a1.setDuration(dur);
		a1.setStartOffset(dly);

		TranslateAnimation trans = new TranslateAnimation(stx, ex, sty, ey);
		trans.setDuration(dur);
		trans.setStartOffset(dly);

		AnimationSet as = ViewHelper.createAnimationSet(false, trans, a1);

		if (fillAfter) {
			as.setFillAfter(true);
		}

		animVw.startAnimation(as);

		// The comparison is exact, so an endAlpha such as 0.5f leaves the visibility unchanged.
		if (endAlpha == 1.0f) {
			animVw.setVisibility(View.VISIBLE);
		} else if (endAlpha == 0.0f) {
			animVw.setVisibility(View.INVISIBLE);
		}
	}
}
