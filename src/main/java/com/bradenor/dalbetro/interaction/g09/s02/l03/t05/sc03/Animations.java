/*
 * Static helpers that start animations on a view they are given, keeping no state between calls.
 * The tween helpers build Animation objects, set durations and start offsets, and start them on
 * the view. Several of them build or start their sets through ViewHelper calls. rotateFadeObject
 * uses property animators instead. blinkEffect and transBlinkEffect re-run themselves from an end
 * listener, passing an incremented counter so the chain stops once the counter reaches totalCount.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t05.sc03;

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

	public static void fadeView(View view, int from, int to, int duration, int delay) {
		// from and to are alpha levels that widen to float, so as ints only 0 and 1 lie in the
		// valid range.
		AlphaAnimation myFade = new AlphaAnimation(from, to);
		myFade.setDuration(duration);
		myFade.setStartOffset(delay);
		view.startAnimation(myFade);
		// Visibility is set as soon as the fade starts, not when it ends. Any target other than 1
		// counts as hidden.
		if (to == 1)
			view.setVisibility(View.VISIBLE);
		else
			view.setVisibility(View.INVISIBLE);
	}

	public static void trans(View view, int fromX, int toX, int fromY, int toY, int duration, int delay) {
		// The int arguments select the absolute-pixel constructor, so these are offsets in pixels
		// from the view's laid-out position.
		TranslateAnimation translate = new TranslateAnimation(fromX, toX, fromY, toY);
		translate.setStartOffset(delay);
		translate.setDuration(duration);
		// Fill-after keeps the view drawn at the end offset. Its layout position and touch area
		// stay where they were.
		translate.setFillAfter(true);
		view.startAnimation(translate);
	}

	public static void scaleFade(View view, float scaleFromX, float scaleToX, float scaleFromY, float scaleToY, float xPercent, float yPercent, int fromAlpha, int toAlpha, int duration, int delay) {
		// The pivot is relative to the view's own size, so xPercent and yPercent of 0.5 scale
		// about its centre.
		ScaleAnimation scale = new ScaleAnimation(scaleFromX, scaleToX, scaleFromY, scaleToY, Animation.RELATIVE_TO_SELF, xPercent, Animation.RELATIVE_TO_SELF, yPercent);

		AlphaAnimation fadeAnimation = new AlphaAnimation(fromAlpha, toAlpha);

		AnimationSet set = new AnimationSet(true);
		// The set shares one interpolator, and its duration is pushed down to each child
		// animation.
		set.setDuration(duration);
		ViewHelper.addAnimationWithOffset(set, delay, true, fadeAnimation);
		set.addAnimation(scale);
		view.startAnimation(set);
	}

	public static void rotateTrans(View view, float fromDegrees, float toDegrees, float transXpercent, float transYpercent, int leftXpercent, int rightXPercent, int topXpercent, int bottomXpercent, int duration, int delay) {

		// Four ints select the absolute-pixel constructor, so these arguments are pixel deltas
		// whatever their names.
		TranslateAnimation anim = new TranslateAnimation(leftXpercent, rightXPercent, topXpercent, bottomXpercent);
		anim.setDuration(duration);
		anim.setStartOffset(delay);

		// The rotation pivot is a fraction of the view's own width and height.
		RotateAnimation a = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, transXpercent, Animation.RELATIVE_TO_SELF, transYpercent);
		a.setDuration(duration);
		a.setStartOffset(delay);

		ViewHelper.createAnimationSet(true, a, anim, true, view);
	}

	// Fades the view in and out, restarting itself until ctrVal reaches totalCount
	public static void blinkEffect(View animVw, int delay, int ctrVal, int totalCount, int duration, int offset) {

		AlphaAnimation alphaAnimation1 = new AlphaAnimation(0.0f, 1.0f);
		alphaAnimation1.setDuration(duration);
		AlphaAnimation alphaAnimation2 = ViewHelper.offsetAndCreateAlpha(alphaAnimation1, delay, 1.0f, 0.0f);
		alphaAnimation2.setDuration(duration);
		// The fade-out starts offset ms after the delay.
		alphaAnimation2.setStartOffset(delay + offset);

		// isListenerApplied is taken from ctrVal before it is incremented. For example, ctrVal 0
		// and totalCount 2 run with counters 0, 1 and 2, and the chain stops at 2, giving three
		// blinks in all. ctr is final so the anonymous listener can capture it.
		final int ctr;
		boolean isListenerApplied = ctrVal < totalCount;
		ctr = ctrVal + 1;

		AnimationSet animSet = ViewHelper.setListenerAndCreateSet(alphaAnimation2, new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
			@Override
			public void onAnimationEnd(Animation animation) {

				if (isListenerApplied) {
					// Every restart uses a fixed 400 ms delay, whatever delay the first call had.
					blinkEffect(animVw, 400, ctr, totalCount, duration, offset);
				}
			}
		}, false, alphaAnimation1, alphaAnimation2);

		animVw.startAnimation(animSet);
	}

	public static void transFadeView(View view, float fromAlpha, float toAlpha, int xFrom, int yFrom, int xTo, int yTo, int duration, int delay, boolean fillafter) {
		AlphaAnimation myFade = new AlphaAnimation(fromAlpha, toAlpha);
		myFade.setDuration(duration);
		myFade.setStartOffset(delay);

		TranslateAnimation translate = new TranslateAnimation(xFrom, xTo, yFrom, yTo);
		translate.setDuration(duration);
		translate.setStartOffset(delay);

		// Translate and fade share the same duration and delay, so the move and the fade run in
		// step.
		AnimationSet set = ViewHelper.createAnimationSet(false, translate, myFade);

		// Without fill-after, the view snaps back to its original position when the translate
		// ends.
		if (fillafter)
			set.setFillAfter(true);
		view.startAnimation(set);

		// The floats are compared exactly, so a target such as 0.5 leaves visibility as it was.
		if (toAlpha == 1.0f)
			view.setVisibility(View.VISIBLE);
		else if (toAlpha == 0.0f)
			view.setVisibility(View.INVISIBLE);
	}

	public static void rotateFadeObject(View view, int rotXfrom, int rotXto, float rotYFrom, float rotYTo, int alphaFrom, int alphaTo, int duration, int delay) {
		// Property animators change the view's real rotationX and alpha, so the end values stay
		// after the set finishes.
		ObjectAnimator anim = ObjectAnimator.ofFloat(view, "rotationX", rotXfrom, rotXto);
		ViewHelper.setInterpolatorObject(anim);
		ObjectAnimator fade = ObjectAnimator.ofFloat(view, "alpha", alphaFrom, alphaTo);

		AnimatorSet set = new AnimatorSet();
		set.playTogether(anim, fade);
		set.setDuration(duration);
		set.setStartDelay(delay);
		set.start();

	}

	public static void animatePopOutEffect(View view, int delay) {
		// The scale runs about the view's centre and overshoots to 1.1 over 500 ms.
		ScaleAnimation a1 = new ScaleAnimation(0.0f, 1.1f, 0.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		a1.setDuration(500);
		a1.setStartOffset(delay);
		a1.setFillAfter(true);

		ScaleAnimation a2 = new ScaleAnimation(1f, 0.85f, 1f, 0.85f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		a2.setDuration(250);

		// The second step is offset by delay + 500, which matches the 500 ms length of the first
		// scale.
		AnimationSet set = ViewHelper.alphaOffsetAnimationSet(a2, delay + 500, true, false);
		ViewHelper.addTwoAndStart(set, a1, a2, view, set);
	}

	// Blinks the view while moving it forth and back, restarting itself until ctrVal reaches totalCount
	public static void transBlinkEffect(View animVw, int fromXDelta, int toXDelta, int fromYDelta, int toYDelta, int delay, int ctrVal, int totalCount, int duration, int offset) {

		AlphaAnimation alphaAnimation1 = new AlphaAnimation(0.0f, 1.0f);
		alphaAnimation1.setDuration(duration);
		AlphaAnimation alphaAnimation2 = ViewHelper.offsetAndCreateAlpha(alphaAnimation1, delay, 1.0f, 0.0f);
		alphaAnimation2.setDuration(duration);
		alphaAnimation2.setStartOffset(delay + offset);

		TranslateAnimation translate1 = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		translate1.setDuration(duration);
		translate1.setStartOffset(delay);

		// translate2 swaps the end points and shares the fade-out's offset, so the view moves back
		// while it fades.
		TranslateAnimation translate2 = new TranslateAnimation(toXDelta, fromXDelta, toYDelta, fromYDelta);
		translate2.setDuration(duration);
		translate2.setStartOffset(delay + offset);

		final int ctr;
		boolean isListenerApplied = ctrVal < totalCount;
		ctr = ctrVal + 1;

		AnimationSet animSet = ViewHelper.setListenerAndCreateSet(alphaAnimation2, new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
			@Override
			public void onAnimationEnd(Animation animation) {

				if (isListenerApplied) {
					// The restart keeps the same path and durations but always uses a 400 ms
					// delay.
					transBlinkEffect(animVw, fromXDelta, toXDelta, fromYDelta, toYDelta, 400, ctr, totalCount, duration, offset);
				}
			}
		}, false, alphaAnimation1, translate1);

		ViewHelper.addTwoAndStart(animSet, alphaAnimation2, translate2, animVw, animSet);
	}

}
