/*
 * Static helpers that build and start view animations, mixing the older view-animation classes
 * with property animators and leaving set assembly to ViewHelper. Each method configures its
 * animations from the caller's timing values and starts them straight away on the given view. The
 * two blink methods call themselves again from their end listeners, counting up from ctrVal until
 * it reaches blinkCount.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l12.t02.sc01;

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
	 * Grows the view from nothing to 110% over a fixed 500 ms after waiting duration ms, then
	 * shrinks it to 85% over 250 ms; duration is the start delay, not the length.
	 */
	public static void animatePopOutEffect(View clickVw, int duration) {
		ScaleAnimation popOut = new ScaleAnimation(0, 1.1f, 0, 1.1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
		popOut.setDuration(500);
		popOut.setStartOffset(duration);
		popOut.setFillAfter(true);

		ScaleAnimation popIn = new ScaleAnimation(1f, 0.85f, 1f, 0.85f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
		popIn.setDuration(250);
		// duration += 500 hands over the time at which popOut ends, e.g. a delay of 200 passes 700
		// to ViewHelper, so popIn follows straight after the grow.
		AnimationSet flyInSet = ViewHelper.alphaOffsetAnimationSet(popIn, duration += 500, true, false);
		ViewHelper.addTwoAndStart(flyInSet, popOut, popIn, clickVw, flyInSet);

	}


	/**
	 * Turns the view about its X axis while animating alpha from f_frq1 to t_frq1; both animators
	 * share one duration and start delay because they run in a single AnimatorSet.
	 */
	public static void rotateFadeObject(View view, int fromD, int toD, float fromAlph, float toAlpha, int f_frq1, int t_frq1, int duration, int delay) {
		ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "rotationX", fromD, toD);
		ViewHelper.setInterpolatorObject(rotation);
		ObjectAnimator fade = ObjectAnimator.ofFloat(view, "alpha", f_frq1, t_frq1);
		AnimatorSet rotateFadeSet = new AnimatorSet();
		rotateFadeSet.playTogether(rotation, fade);
		rotateFadeSet.setDuration(duration);
		rotateFadeSet.setStartDelay(delay);
		rotateFadeSet.start();
	}


	/**
	 * Fades the view in, fades it out after a further dlay ms, then restarts itself from the end
	 * listener with a 400 ms offset. With ctrVal 0 and blinkCount 3 the calls run for ctrVal 0, 1,
	 * 2 and 3, giving four blinks.
	 */
	public static void blinkEffect(final View animVw, int offset, final int ctrVal, final int blinkCount, final int duration, final int dlay) {
		AlphaAnimation showAlph = new AlphaAnimation(0, 1);
		showAlph.setDuration(duration);
		AlphaAnimation hideAlph = ViewHelper.offsetAndCreateAlpha(showAlph, offset, 1, 0);
		hideAlph.setDuration(duration);
		hideAlph.setStartOffset(offset + dlay);
		// Fixed once per call, so each recursive call carries its own counter; once ctrVal equals
		// or exceeds blinkCount the chain stops after this blink.
		final boolean enableListener = ctrVal < blinkCount ? true : false;
		final AnimationSet fadeSet = ViewHelper.setListenerAndCreateSet(hideAlph, new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (enableListener) {
					blinkEffect(animVw, 400, ctrVal + 1, blinkCount, duration, dlay);
				}
			}

		}, false, showAlph, hideAlph);
		animVw.startAnimation(fadeSet);
	}


	public static void fadeView(View clickVw, int fromAlpha, int toAlpha, int duration, int offset) {
		AlphaAnimation fade = new AlphaAnimation(fromAlpha, toAlpha);
		fade.setDuration(duration);
		fade.setStartOffset(offset);
		clickVw.startAnimation(fade);
		// Visibility changes right away, not when the fade ends; a toAlpha of 1 shows the view and
		// any other value hides it.
		clickVw.setVisibility(toAlpha == 1 ? View.VISIBLE : View.INVISIBLE);
	}


	public static void rotateTrans(View view, float fromD, float toD, float px, float py, int fromX, int toX, int fromY, int toY, int duration, int delay) {
		TranslateAnimation trans = new TranslateAnimation(fromX, toX, fromY, toY);
		trans.setDuration(duration);
		trans.setStartOffset(delay);

		// px and py are fractions of the view's own size, so 0.5 and 0.5 rotate about its centre.
		RotateAnimation rotate = new RotateAnimation(fromD, toD, Animation.RELATIVE_TO_SELF, px, Animation.RELATIVE_TO_SELF, py);
		rotate.setDuration(duration);
		rotate.setStartOffset(delay);

		ViewHelper.createAnimationSet(true, rotate, trans, true, view);
	}


	public static void scaleFade(View view, float fromScaleX, float toScaleX, float fromScaleY, float toScaleY, float cornerTranX, float cornerTranY, int fromAlpha, int toAlpha, int duration, int delay) {
		ScaleAnimation scale = new ScaleAnimation(fromScaleX, toScaleX, fromScaleY, toScaleY, ScaleAnimation.RELATIVE_TO_SELF, cornerTranX, ScaleAnimation.RELATIVE_TO_SELF, cornerTranY);
		AlphaAnimation alpha = new AlphaAnimation(fromAlpha, toAlpha);
		AnimationSet scaleSet = new AnimationSet(true);
		scaleSet.setDuration(duration);
		ViewHelper.addAnimationWithOffset(scaleSet, delay, true, alpha);
		scaleSet.addAnimation(scale);
		view.startAnimation(scaleSet);
	}


	public static void trans(View animVw, int fromX, int toX, int fromY, int toY, int duration, int delay) {
		TranslateAnimation trans = new TranslateAnimation(fromX, toX, fromY, toY);
		trans.setStartOffset(delay);
		trans.setDuration(duration);
		// Keeps the view drawn at the end offset after the animation; its layout position does not
		// change.
		trans.setFillAfter(true);
		animVw.startAnimation(trans);
	}


	/**
	 * Works like blinkEffect, but the view also slides from (fromX, fromY) to (toX, toY) as it
	 * appears and slides back as it fades out, with both return moves starting at offset plus
	 * dlay.
	 */
	public static void transBlinkEffect(final View animVw, final int fromX, final int toX, final int fromY, final int toY, int offset, final int ctrVal, final int blinkCount, final int duration, final int dlay) {
		AlphaAnimation showAlph = new AlphaAnimation(0, 1);
		showAlph.setDuration(duration);
		AlphaAnimation hideAlph = ViewHelper.offsetAndCreateAlpha(showAlph, offset, 1, 0);
		hideAlph.setDuration(duration);
		hideAlph.setStartOffset(offset + dlay);

		final TranslateAnimation trans_1 = new TranslateAnimation(fromX, toX, fromY, toY);
		trans_1.setDuration(duration);
		trans_1.setStartOffset(offset);

		TranslateAnimation trans_2 = new TranslateAnimation(toX, fromX, toY, fromY);
		trans_2.setDuration(duration);
		trans_2.setStartOffset(offset + dlay);

		final boolean enableListener = ctrVal < blinkCount ? true : false;
		final AnimationSet fadeSet = ViewHelper.setListenerAndCreateSet(hideAlph, new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (enableListener) {
					transBlinkEffect(animVw, fromX, toX, fromY, toY, 400, ctrVal + 1, blinkCount, duration, dlay);
				}
			}

		}, false, showAlph, trans_1);

		ViewHelper.addTwoAndStart(fadeSet, hideAlph, trans_2, animVw, fadeSet);

	}


	public static void transFadeView(View clickVw, float fromAlpha, float toAlpha, int fromX, int fromY, int toX, int toY, int duration, int offset, boolean fillAfter) {
		AlphaAnimation fade = new AlphaAnimation(fromAlpha, toAlpha);
		fade.setDuration(duration);
		fade.setStartOffset(offset);
		TranslateAnimation trans = new TranslateAnimation(fromX, toX, fromY, toY);
		trans.setDuration(duration);
		trans.setStartOffset(offset);
		AnimationSet transFade = ViewHelper.createAnimationSet(false, trans, fade);
		if (fillAfter) {
			transFade.setFillAfter(true);
		}
		clickVw.startAnimation(transFade);
		// Only an exact 0 or 1 changes visibility; a partial target such as 0.5 leaves the current
		// visibility as it is.
		if (toAlpha == 1.0f) {
			clickVw.setVisibility(View.VISIBLE);
		} else if (toAlpha == 0f) {
			clickVw.setVisibility(View.INVISIBLE);
		}
	}
}
