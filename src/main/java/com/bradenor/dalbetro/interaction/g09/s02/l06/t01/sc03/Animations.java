/*
 * Static helpers build and start animations on a single view: pop, fade, rotate, slide and scale
 * effects, plus two repeating blinks. Most use tween animations, which change only how the view is
 * drawn. rotateFadeObject instead uses property animators, which change the view's own rotation
 * and alpha. The blink methods repeat by calling themselves again from an end listener, counting
 * up to a limit the caller passes in.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t01.sc03;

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

	public static void animatePopOutEffect(View animVw, int startOffset) {
		// Grows from nothing to 110% about the view's centre, and fill-after holds it there. With
		// startOffset 200 it runs from 200 to 700 ms.
		ScaleAnimation popOut = new ScaleAnimation(0.0f, 1.1f, 0.0f, 1.1f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		popOut.setDuration(500);
		popOut.setStartOffset(startOffset);
		popOut.setFillAfter(true);

		ScaleAnimation popIn = new ScaleAnimation(1.0f, 0.85f, 1.0f, 0.85f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		popIn.setDuration(250);

		// The shrink starts once the 500 ms pop-out has finished
		AnimationSet animSet = ViewHelper.alphaOffsetAnimationSet(popIn,
				startOffset + 500, true, false);

		ViewHelper.addTwoAndStart(animSet, popOut, popIn, animVw,
				animSet);
	}

	public static void rotateFadeObject(View animVw, int from_angle,
			int to_angle, float from_alpha, float to_alpha, int from_scalePer,
			int to_scalePer, int duration, int startDelay) {

		// Property animators change the view's real rotationX and alpha, so the end values stay
		// after the set finishes. The set's duration and start delay apply to both animators
		// together.
		ObjectAnimator objAnim = ObjectAnimator.ofFloat(animVw, "rotationX",
				new float[] { from_angle, to_angle });
		ViewHelper.setInterpolatorObject(objAnim);

		ObjectAnimator objFadeAnim = ObjectAnimator.ofFloat(animVw, "alpha",
				new float[] { from_alpha, to_alpha });

		AnimatorSet rotFadeAnimSet = new AnimatorSet();
		rotFadeAnimSet.playTogether(objAnim, objFadeAnim);
		rotFadeAnimSet.setDuration(duration);
		rotFadeAnimSet.setStartDelay(startDelay);
		rotFadeAnimSet.start();

	}

	public static void fadeView(View animVw, int from_alpha, int to_alpha,
			int duration, int startOffset) {

		AlphaAnimation fadeAnim = new AlphaAnimation(from_alpha, to_alpha);
		fadeAnim.setDuration(duration);
		fadeAnim.setStartOffset(startOffset);

		animVw.startAnimation(fadeAnim);

		// Visibility is set at once rather than when the fade ends. Any target other than 1,
		// including 0, hides the view. With no fill-after, this visibility is the state left once
		// the animation ends.
		int vId = View.VISIBLE;
		if (to_alpha != 1)
			vId = View.INVISIBLE;

		animVw.setVisibility(vId);

	}

	public static void rotateTrans(View animView, float from_angle,
			float to_angle, float pivotX, float pivotY, int from_x, int to_x,
			int from_y, int to_y, int duration, int startOffset) {

		// Rotation and slide share duration and offset, so they move in step. Pivots are fractions
		// of the view's size, with 0.5 and 0.5 being its centre.
		TranslateAnimation transAnim = new TranslateAnimation(from_x, to_x,
				from_y, to_y);
		transAnim.setDuration(duration);
		transAnim.setStartOffset(startOffset);

		RotateAnimation rotAnim = new RotateAnimation(from_angle, to_angle,
				Animation.RELATIVE_TO_SELF, pivotX,
				Animation.RELATIVE_TO_SELF, pivotY);
		rotAnim.setDuration(duration);
		rotAnim.setStartOffset(startOffset);

		ViewHelper.createAnimationSet(true, rotAnim, transAnim, true,
				animView);

	}

	public static void scaleFade(View animVw, float from_scaleX,
			float to_scaleX, float from_scaleY, float to_scaleY,
			float pivot_Xval, float pivot_Yval, int from_alpha, int to_alpha,
			int duration, int startOffset) {

		ScaleAnimation scaleAnim = new ScaleAnimation(from_scaleX, to_scaleX,
				from_scaleY, to_scaleY, Animation.RELATIVE_TO_SELF,
				pivot_Xval, Animation.RELATIVE_TO_SELF, pivot_Yval);
		AlphaAnimation alphaAnim = new AlphaAnimation(from_alpha, to_alpha);

		// Neither child gets a duration of its own, so the set's duration is applied to both. The
		// start offset goes through ViewHelper with the fade.
		AnimationSet animSet = new AnimationSet(true);
		animSet.setDuration(duration);

		ViewHelper
				.addAnimationWithOffset(animSet, startOffset, true, alphaAnim);
		animSet.addAnimation(scaleAnim);
		animVw.startAnimation(animSet);

	}

	public static void blinkEffect(final View animVw, int waitTime,
			final int ctrVal, final int blinkOffsetCount,
			final int bkduration, final int blinkOffset) {
		// One blink fades in over bkduration, then fades out starting waitTime + blinkOffset into
		// the set. For example, waitTime 400 and blinkOffset 300 start the fade-out at 700 ms.
		AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
		fadeIn.setDuration(bkduration);

		AlphaAnimation fadeOut = ViewHelper.offsetAndCreateAlpha(fadeIn,
				waitTime, 1, 0);
		fadeOut.setDuration(bkduration);
		fadeOut.setStartOffset(waitTime + blinkOffset);

		// This flag is fixed when the blink is built. With ctrVal 0 and a limit of 3, the listener
		// restarts after counters 0, 1 and 2, giving four blinks. Each blink after the first waits
		// 400 ms instead of the caller's waitTime.
		final boolean enableListener = ctrVal < blinkOffsetCount;

		AnimationSet blinkAnimSet = ViewHelper.setListenerAndCreateSet(
				fadeOut, new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation paramAnimation) {
					}

					@Override
					public void onAnimationRepeat(Animation paramAnimation) {
					}

					@Override
					public void onAnimationEnd(Animation paramAnimation) {
						// Blink again until the repeat count is reached
						if (enableListener)
							blinkEffect(animVw, 400, ctrVal + 1,
									blinkOffsetCount, bkduration, blinkOffset);
					}
				}, false, fadeIn, fadeOut);

		animVw.startAnimation(blinkAnimSet);

	}

	public static void trans(View anim_view, int from_x, int to_x, int from_y,
			int to_y, int duration, int startOffset) {

		TranslateAnimation transAnim = new TranslateAnimation(from_x, to_x,
				from_y, to_y);
		// Fill-after keeps the view drawn at the end offset, but its laid-out position and touch
		// area do not move.
		transAnim.setStartOffset(startOffset);
		transAnim.setDuration(duration);
		transAnim.setFillAfter(true);

		anim_view.startAnimation(transAnim);

	}

	public static void transBlinkEffect(final View animVw, final int from_x,
			final int to_x, final int from_y, final int to_y, int waitTime,
			final int ctrVal, final int blinkCount, final int duration,
			final int blinkOffset) {

		AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
		fadeIn.setDuration(duration);

		AlphaAnimation fadeOut = ViewHelper.offsetAndCreateAlpha(fadeIn,
				waitTime, 1, 0);
		fadeOut.setDuration(duration);
		fadeOut.setStartOffset(waitTime + blinkOffset);

		// The view slides out starting at waitTime. It slides back along the reverse path from
		// waitTime + blinkOffset, as the fade-out begins, so each blink ends where it started.
		TranslateAnimation transXYAnim = new TranslateAnimation(from_x, to_x,
				from_y, to_y);
		transXYAnim.setDuration(duration);
		transXYAnim.setStartOffset(waitTime);

		TranslateAnimation transBackAnim = new TranslateAnimation(to_x, from_x,
				to_y, from_y);
		transBackAnim.setDuration(duration);
		transBackAnim.setStartOffset(waitTime + blinkOffset);

		// This follows the same counter rule as blinkEffect. The listener re-runs this method with
		// counter + 1 and a 400 ms wait while the counter is below blinkCount.
		final boolean enableListener = ctrVal < blinkCount;

		AnimationSet transBlinkSet = ViewHelper.setListenerAndCreateSet(
				fadeOut, new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation paramAnimation) {
					}

					@Override
					public void onAnimationRepeat(Animation paramAnimation) {
					}

					@Override
					public void onAnimationEnd(Animation paramAnimation) {

						// Blink again until the repeat count is reached
						if (enableListener)

							transBlinkEffect(animVw, from_x, to_x, from_y,
									to_y, 400, ctrVal + 1, blinkCount, duration,
									blinkOffset);

					}
				}, false, fadeIn, transXYAnim);

		ViewHelper.addTwoAndStart(transBlinkSet, fadeOut,
				transBackAnim, animVw, transBlinkSet);

	}

	public static void transFadeView(View animVw, float from_alpha,
			float to_alpha, int from_x, int from_y, int to_x, int to_y,
			int duration, int startOffset, boolean fillAfter) {

		AlphaAnimation fadeAnim = new AlphaAnimation(from_alpha, to_alpha);
		fadeAnim.setDuration(duration);
		fadeAnim.setStartOffset(startOffset);

		// Parameters arrive as from_x, from_y, to_x, to_y, but they are passed here in the x-pair,
		// y-pair order the constructor takes.
		TranslateAnimation transAnim = new TranslateAnimation(from_x, to_x,
				from_y, to_y);
		transAnim.setDuration(duration);
		transAnim.setStartOffset(startOffset);

		AnimationSet transFadeSet = ViewHelper.createAnimationSet(false,
				transAnim, fadeAnim);
		// Without fill-after, the view snaps back to its laid-out position and its own alpha when
		// the set ends.
		if (fillAfter)
			transFadeSet.setFillAfter(true);

		animVw.startAnimation(transFadeSet);

		// Only the exact targets 1 and 0 change visibility; a value such as 0.5 leaves it as it
		// was.
		if (to_alpha == 1)
			animVw.setVisibility(View.VISIBLE);
		else if (to_alpha == 0)
			animVw.setVisibility(View.INVISIBLE);

	}
}
