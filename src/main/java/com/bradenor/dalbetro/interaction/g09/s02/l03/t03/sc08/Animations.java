/*
 * Collects static helpers that start animations on a given view, mixing view animations (alpha,
 * scale, translate and rotate, often in AnimationSets) with property animators. Several build
 * their sets through ViewHelper. The two blink helpers restart themselves from their fade-out
 * listener, passing a counter forward until it reaches repeatCount. Each helper starts its
 * animation at once; callers choose timing through offsets and delays.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t03.sc08;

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

@SuppressWarnings("unused")
public class Animations {

	/**
	 * Pops the view in from nothing to 110% around its center over 500 ms after delay; the second
	 * scale, to 85% of that, gets offset delay + 500, the moment the first ends.
	 */
	public static void animatePopOutEffect(View animVw, int delay) {
		ScaleAnimation scaleAnimOut = new ScaleAnimation(0, 1.1f, 0, 1.1f,
				Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF,
				.5f);
		scaleAnimOut.setDuration(500);
		scaleAnimOut.setStartOffset(delay);
		scaleAnimOut.setFillAfter(true);

		ScaleAnimation scaleAnimIn = new ScaleAnimation(1f, 0.85f, 1f, 0.85f,
				Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF,
				.5f);
		scaleAnimIn.setDuration(250);
		AnimationSet scaleAnimationSet = ViewHelper.alphaOffsetAnimationSet(
				scaleAnimIn, delay + 500, true, false);
		ViewHelper.addTwoAndStart(scaleAnimationSet, scaleAnimOut,
				scaleAnimIn, animVw, scaleAnimationSet);
	}

	/**
	 * One pass fades in while translating from (fromXDelta, fromYDelta) to (toXDelta, toYDelta),
	 * then at startOffset + blinkDelay fades out while translating back. Passes continue while ctr
	 * < repeatCount: starting at ctr 0 with repeatCount 2 gives passes at ctr 0, 1 and 2, three in
	 * all, each later pass with a 400 ms startOffset.
	 */
	public static void transBlinkEffect(final View animVw, final int fromXDelta, final int toXDelta, final int fromYDelta, final int toYDelta,
	final int startOffset, final int ctr, final int repeatCount,final int duration,final int blinkDelay) 
	{
		
		AlphaAnimation fadeInAnimation = new AlphaAnimation(0f, 1f);
		fadeInAnimation.setDuration(duration);
		AlphaAnimation fadeOutAnimation = ViewHelper.offsetAndCreateAlpha(
				fadeInAnimation, startOffset, 1f, 0f);
		fadeOutAnimation.setDuration(duration);
		fadeOutAnimation.setStartOffset(startOffset+blinkDelay);

		TranslateAnimation transAnim = new TranslateAnimation(fromXDelta,toXDelta,fromYDelta,toYDelta);
		transAnim.setDuration(duration);
		transAnim.setStartOffset(startOffset);
		
		TranslateAnimation transAnim1 = new TranslateAnimation(toXDelta,fromXDelta,toYDelta,fromYDelta);
		transAnim1.setDuration(duration);
		transAnim1.setStartOffset(startOffset+blinkDelay);

		// Both values are fixed here because the listener runs later and must capture the next
		// counter and whether to continue.
		final int ctrVal = ctr + 1;
		final boolean enableListener = ctr < repeatCount;
		AnimationSet blinkTransAnimSet = ViewHelper.setListenerAndCreateSet(fadeOutAnimation, 
				new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
						if (enableListener)
							transBlinkEffect(animVw, fromXDelta, toXDelta, fromYDelta, toYDelta, 400, ctrVal, repeatCount, duration, blinkDelay);
					}
				}, false, fadeInAnimation,transAnim);
		ViewHelper.addTwoAndStart(blinkTransAnimSet, fadeOutAnimation, transAnim1,
				animVw, blinkTransAnimSet);
	}

	/**
	 * Same counter scheme as transBlinkEffect without movement: fade in, fade out at startOffset +
	 * blinkDelay, and restart with offset 400 while ctr < repeatCount.
	 */
	public static void blinkEffect(final View animVw, final int startOffset,
			final int ctr, final int repeatCount,final int duration,final int blinkDelay) {
		AlphaAnimation fadeInAnimation = new AlphaAnimation(0f, 1f);
		fadeInAnimation.setDuration(duration);
		AlphaAnimation fadeOutAnimation = ViewHelper.offsetAndCreateAlpha(
				fadeInAnimation, startOffset, 1f, 0f);
		fadeOutAnimation.setDuration(duration);
		fadeOutAnimation.setStartOffset(startOffset+blinkDelay);
		final int ctrVal = ctr + 1;
		final boolean enableListener = ctr < repeatCount;
		animVw.startAnimation(ViewHelper.setListenerAndCreateSet(fadeOutAnimation,
				new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
						if (enableListener)
							blinkEffect(animVw, 400, ctrVal, repeatCount,duration,blinkDelay);
					}
				}, false, fadeInAnimation, fadeOutAnimation));

	}

	/**
	 * Pivots are fractions of the view's own size, so 0.5 and 0.5 scale about its center.
	 * alphaFrom and alphaTo are ints, so only whole alpha values such as 0 and 1 can be given.
	 */
	public static void scaleFade(View animVw, float fromXScale, float toXScale,
			float fromYScale, float toYScale, float PivotX, float PivotY,
			int alphaFrom, int alphaTo, int duration, int startOffset) {
		ScaleAnimation scaleAnim = new ScaleAnimation(fromXScale, toXScale,
				fromYScale, toYScale, Animation.RELATIVE_TO_SELF, PivotX,
				Animation.RELATIVE_TO_SELF, PivotY);
		AlphaAnimation alphaAnim = new AlphaAnimation(alphaFrom, alphaTo);
		AnimationSet animSet = new AnimationSet(true);
		animSet.setDuration(duration);
		ViewHelper.addAnimationWithOffset(animSet, startOffset, true, alphaAnim);
		animSet.addAnimation(scaleAnim);
		animVw.startAnimation(animSet);
	}

	public static void rotateTrans(View animVw, float startAngle,
			float endAngle, float PivotX, float PivotY, int fromXDelta,
			int toXDelta, int fromYDelta, int toYDelta, int duration,
			int startOffset) {
		TranslateAnimation transAnim = new TranslateAnimation(fromXDelta,
				toXDelta, fromYDelta, toYDelta);
		transAnim.setDuration(duration);
		transAnim.setStartOffset(startOffset);

		RotateAnimation rotateAnim = new RotateAnimation(startAngle, endAngle,
				Animation.RELATIVE_TO_SELF, PivotX, Animation.RELATIVE_TO_SELF,
				PivotY);
		rotateAnim.setDuration(duration);
		rotateAnim.setStartOffset(startOffset);

		ViewHelper.createAnimationSet(true, rotateAnim, transAnim, true, animVw);
	}

	/**
	 * Unlike the view animations here, these animators change the view's actual rotationX and
	 * alpha properties, so the final values persist after the animation ends.
	 */
	public static void rotateFadeObject(View animVw, int fromAngle,
			int toAnlge, float PivotX, float PivotY, int alphaFrom, int alphaTo,
			int duration, int startOffset) {
		ObjectAnimator flyIn = ObjectAnimator.ofFloat(animVw, "rotationX",
				fromAngle, toAnlge);
		ViewHelper.setInterpolatorObject(flyIn);

		ObjectAnimator fadeIn = ObjectAnimator.ofFloat(animVw, "alpha",
				alphaFrom, alphaTo);

		AnimatorSet set = new AnimatorSet();
		set.playTogether(flyIn, fadeIn);
		set.setDuration(duration);
		set.setStartDelay(startOffset);
		set.start();
	}

	public static void transFadeView(View animVw, float alphaFrom,
			float alphaTo, int StartX, int StartY, int EndX, int EndY,
			int duration, int startOffset, boolean fillAfter) {

		AlphaAnimation alphaAnim = new AlphaAnimation(alphaFrom, alphaTo);
		alphaAnim.setDuration(duration);
		alphaAnim.setStartOffset(startOffset);
		
		TranslateAnimation transAnim = new TranslateAnimation(
				StartX, EndX, StartY,
				EndY);
		transAnim.setDuration(duration);
		transAnim.setStartOffset(startOffset);
		
		AnimationSet animSet = ViewHelper.createAnimationSet(false,transAnim,alphaAnim);
		if(fillAfter) animSet.setFillAfter(true);
		animVw.startAnimation(animSet);
		
		// Visibility changes as soon as the animation starts: alphaTo 1 shows the view, 0 hides it
		// while keeping its space, and any value between leaves visibility as it was.
		if(alphaTo == 1 ) animVw.setVisibility(View.VISIBLE);
		else if(alphaTo == 0) animVw.setVisibility(View.INVISIBLE);
	}

	public static void fadeView(View animVw, int alphaFrom, int alphaTo,int duration, int startOffset) {
		AlphaAnimation alphaAnim = new AlphaAnimation(alphaFrom, alphaTo);
		alphaAnim.setDuration(duration);
		alphaAnim.setStartOffset(startOffset);

		animVw.startAnimation(alphaAnim);
		
		// Here any alphaTo other than 1, including 0, makes the view INVISIBLE right away.
		if(alphaTo == 1) animVw.setVisibility(View.VISIBLE);
		else animVw.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Both X values come before both Y values, matching TranslateAnimation's order. fillAfter
	 * keeps the drawn offset, but the view's layout position does not move.
	 */
	public static void trans(View animVw,int StartX,int EndX,int StartY,int EndY ,int duration, int startOffset){
		TranslateAnimation transAnim = new TranslateAnimation(
				StartX, EndX, StartY,
				EndY);
		transAnim.setStartOffset(startOffset);
		transAnim.setDuration(duration);
		transAnim.setFillAfter(true);
		animVw.startAnimation(transAnim);
	}

}
