/*
 * Static helpers that start animations on a single View, mostly as classic Animation objects
 * (alpha, scale, rotate, translate, often grouped in an AnimationSet through ViewHelper) and, in
 * rotateFadeObject, as property animators. Callers pass durations and start offsets in
 * milliseconds and translation deltas in pixels, and each call starts its animation at once. The
 * two blink methods repeat themselves: the fade-out's end listener calls the same method again
 * with the counter raised by one, until the counter reaches rep. fadeView and transFadeView also
 * set the view's visibility from the target alpha as soon as they start.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t01.sc01;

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

	// ///////////////////////////-----------SCALE--------//////////////////
	public static void animatePopOutEffect(final View animVw, int startDelay) {
		// Grows the view from nothing to 110% about its centre in 500 ms and holds it there with
		// fill-after, then shrinks it from 1.0 to 0.85 over 250 ms. 500+startDelay is the moment
		// the zoom ends: with startDelay 200 the zoom runs from 200 to 700 ms, and 700 is handed
		// to ViewHelper for the second step.
		AnimationSet animationSetChild1;
		// zooming it in 110%
		ScaleAnimation zoomAnim = new ScaleAnimation(0f, 1.1f, 0f, 1.1f, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		zoomAnim.setDuration(500);
		zoomAnim.setStartOffset(startDelay);
		zoomAnim.setFillAfter(true);

		ScaleAnimation remAnim = new ScaleAnimation(1.0f, 0.85f, 1.0f, 0.85f, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		remAnim.setDuration(250);

		animationSetChild1 =  ViewHelper.alphaOffsetAnimationSet(remAnim,
				500+startDelay, true, false);
		 ViewHelper.addTwoAndStart(animationSetChild1, zoomAnim, remAnim, animVw, animationSetChild1);
	}

	// ///////////////////////////-----------BLINK--------//////////////////
	/*
	 * this method used fade and remove & again fade in view
	 */
	public static void blinkEffect(final View animVw, int startDelay, final int ctrVal, final int rep, final int dura,
			final int effDuration) {
		// Each run fades the view in over dura ms and starts fading it out effDuration ms after
		// startDelay. The fade-out's end listener starts the next run with a 400 ms delay while
		// ctrVal is below rep, so ctrVal 0 and rep 2 give three runs (counters 0, 1, 2) and then
		// stop.
		AlphaAnimation fadeinAnim1, fadeoutAnim;
		AnimationSet animationSetChild1;
		fadeinAnim1 = new AlphaAnimation(0f, 1.0f);
		fadeinAnim1.setDuration(dura);
		// fade out after fade in
		fadeoutAnim = ViewHelper.offsetAndCreateAlpha(fadeinAnim1, startDelay, 1.0f, 0.0f);
		fadeoutAnim.setDuration(dura);
		fadeoutAnim.setStartOffset(startDelay+effDuration);
		final int nextCtrVal = ctrVal + 1;
		final boolean enableListener = ctrVal < rep;
		Animation.AnimationListener _clientListener = new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				// nothing to do here
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				// nothing to do here
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// if enableListener is set to true, then only blink again
				if (enableListener)
					blinkEffect(animVw, 400, nextCtrVal, rep, dura, effDuration);
			}
		};
		animationSetChild1 = ViewHelper.setListenerAndCreateSet(fadeoutAnim, _clientListener, false, fadeinAnim1, fadeoutAnim);
		animVw.startAnimation(animationSetChild1);
	}

	// ///////////////////////////-----------FADE--------//////////////////
	public static void fadeView(View v, int sa, int ea, int duration,
			int start_offset) {
		AlphaAnimation anim = new AlphaAnimation(sa, ea);
		anim.setDuration(duration);
		anim.setStartOffset(start_offset);
		v.startAnimation(anim);
		// Visibility is set right away, not when the fade ends. Without fill-after the alpha
		// returns to normal afterwards, so only ea equal to 1 leaves the view shown, and any other
		// value hides it.
		if (ea == 1) {
			v.setVisibility(View.VISIBLE);
		} else {
			v.setVisibility(View.INVISIBLE);
		}
	}

	// ///////////////////////////-----------ROTATION & FADE--------//////////////////
	public static void rotateFadeObject(View v, int start_degree,
			int end_degree, float piv_x, float piv_y, int sa, int ea,
			int duration, int start_offset) {

		float fromX = start_degree, toX = end_degree;
		// rotationX tilts the view about its horizontal axis and runs together with the alpha
		// change. The duration and delay set on the AnimatorSet apply to both.
		ObjectAnimator animX = ObjectAnimator.ofFloat(v, "rotationX", fromX,
				toX);
		ViewHelper.setInterpolatorObject(animX);

		ObjectAnimator animY = ObjectAnimator.ofFloat(v, "alpha", sa, ea);

		AnimatorSet animSetXY = new AnimatorSet();
		animSetXY.playTogether(animX, animY);

		animSetXY.setDuration(duration);
		animSetXY.setStartDelay(start_offset);
		animSetXY.start();

	}

	// ///////////////////////////-----------ROTATE & TRANSLATE--------//////////////////
	public static void rotateTrans(View v, float start_degree, float end_degree,
			float piv_x, float piv_y, int fxs, int fxe, int fys, int fye,
			int duration, int start_offset) {

		// translate

		TranslateAnimation part2 = new TranslateAnimation(fxs, fxe, fys, fye);
		part2.setDuration(duration);
		part2.setStartOffset(start_offset);

		// rotate
		RotateAnimation rotateAnim;
		// The translation uses absolute pixel deltas from the view's laid-out spot, while this
		// pivot is a fraction of the view's own size, so piv_x 1 and piv_y 1 turn it about its
		// bottom-right corner.
		rotateAnim = new RotateAnimation(start_degree, end_degree, Animation.RELATIVE_TO_SELF, piv_x, Animation.RELATIVE_TO_SELF,
				piv_y);
		rotateAnim.setDuration(duration);
		rotateAnim.setStartOffset(start_offset);

		// animation set
		ViewHelper.createAnimationSet(true, rotateAnim, part2, true, v);

	}

	// ///////////////////////////-----------SCALE & FADE--------//////////////////
	public static void scaleFade(View v, float sx, float ex, float sy,
			float ey, float xpiv, float ypiv, int sa, int ea, int duration,
			int start_offset) {

		// pivot point should belong to [0,1]
		ScaleAnimation scaleAnim = new ScaleAnimation(sx, ex, sy, ey, Animation.RELATIVE_TO_SELF, xpiv,
				Animation.RELATIVE_TO_SELF, ypiv);

		// for fading
		AlphaAnimation anim2 = new AlphaAnimation(sa, ea);

		// A duration set on an AnimationSet is pushed down to the animations it holds, so the
		// scale and the fade both last duration ms.
		AnimationSet animation1 = new AnimationSet(true);
		animation1.setDuration(duration);
		ViewHelper.addAnimationWithOffset(animation1, start_offset, true, anim2);

		animation1.addAnimation(scaleAnim);

		v.startAnimation(animation1);
	}

	// ///////////////////////////-----------TRANSLATION--------//////////////<br>
	public static void trans(View v, int fxs, int fxe, int fys, int fye,
			int duration, int start_offset) {

		TranslateAnimation part1 = new TranslateAnimation(fxs, fxe, fys, fye);
		part1.setStartOffset(start_offset);
		part1.setDuration(duration);
		// Fill-after keeps the view drawn at the end point; a view animation moves only the
		// drawing, not the layout bounds or touch area.
		part1.setFillAfter(true);

		v.startAnimation(part1);
	}

	// ///////////////////////////-----------TRANSLATE BLINK--------//////////////////
	/*
	 * this method used fade and remove & again fade in view
	 */
	public static void transBlinkEffect(final View animVw, final int fxs,
			final int fxe, final int fys, final int fye, int startDelay,
			final int ctrVal, final int rep, final int dura,
			final int effDuration) {
		// Works like blinkEffect, but the view also slides from (fxs, fys) to (fxe, fye) while
		// fading in, and slides back while fading out, each half lasting dura ms. A restart keeps
		// the same points and uses a 400 ms delay.
		AlphaAnimation fadeinAnim1, fadeoutAnim;

		// the fade-in, fade-out effect
		// //////////////////////////////////////////////////////////////////////////////
		fadeinAnim1 = new AlphaAnimation(0f, 1.0f);
		fadeinAnim1.setDuration(dura);

		// fade out after fade in
		fadeoutAnim = ViewHelper.offsetAndCreateAlpha(fadeinAnim1, startDelay, 1.0f, 0.0f);
		fadeoutAnim.setDuration(dura);
		fadeoutAnim.setStartOffset(startDelay + effDuration);

		// part 2 : the translation animation, together with the fade-in effect
		AnimationSet setchild22;

		final TranslateAnimation part2 = new TranslateAnimation(fxs, fxe, fys, fye);
		part2.setDuration(dura);
		part2.setStartOffset(startDelay);

		// part 3 : return back, reversing part 2 together with the fade-out
		final TranslateAnimation part3 = new TranslateAnimation(fxe, fxs, fye, fys);
		part3.setDuration(dura);
		part3.setStartOffset(startDelay + effDuration);

		// //////////////////////////////////////////////////////////////////////////////
		final int nextCtrVal = ctrVal + 1;
		// this boolean var will be act as condition
		final boolean enableListener = ctrVal < rep;
		setchild22 = ViewHelper.setListenerAndCreateSet(fadeoutAnim, new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				// nothing to do here
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				// nothing to do here
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// if enableListener is set to true, then only blink again
				if (enableListener)
					transBlinkEffect(animVw, fxs, fxe, fys, fye, 400, nextCtrVal, rep, dura, effDuration);
			}
		}, false, fadeinAnim1, part2);

		// fadeoutAnim and part3 share the offset startDelay + effDuration, so the return slide and
		// the fade-out begin together.
		ViewHelper.addTwoAndStart(setchild22, fadeoutAnim, part3, animVw, setchild22);
	}

	public static void transFadeView(View v, float sa, float ea, int sx, int sy,
			int ex, int ey, int duration, int start_offset, boolean keep_view) {

		// for fading
		AlphaAnimation boat1fadeAnim = new AlphaAnimation(sa, ea);
		boat1fadeAnim.setDuration(duration);
		boat1fadeAnim.setStartOffset(start_offset);

		// translation motion
		TranslateAnimation transAnim = new TranslateAnimation(sx, ex, sy, ey);
		transAnim.setDuration(duration);
		transAnim.setStartOffset(start_offset);

		// animation set
		AnimationSet transFadeAnim = ViewHelper.createAnimationSet(false, transAnim,
				boat1fadeAnim);

		// whether the view keeps the faded-in state of last frame
		if (keep_view)
			transFadeAnim.setFillAfter(true);

		v.startAnimation(transFadeAnim);
		// The floats are compared exactly: 1 shows the view and 0 hides it, while an in-between
		// target such as 0.5 leaves visibility as it was.
		if (ea == 1)
			v.setVisibility(View.VISIBLE);
		else if (ea == 0)
			v.setVisibility(View.INVISIBLE);

	}

}
