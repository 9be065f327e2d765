/*
 * Static helpers that start ready-made animations on a given View, mostly with the older
 * view-animation classes grouped in AnimationSets, and in rotateFadeObject with property
 * animators. Each call builds its animations from the arguments, applies durations and start
 * offsets in milliseconds, and starts them at once; nothing is kept between calls. The two blink
 * methods chain themselves: an end listener calls the same method again with a higher count until
 * that count reaches the limit.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc05;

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
	 * Plays one fade-in and fade-out pass and, while blinkCount is below repeatCount, starts the
	 * next pass from the end listener with the count raised by one and a fixed 400 ms offset.
	 * Example: blinkCount 0 and repeatCount 2 give passes at counts 0, 1 and 2, and the pass at 2
	 * starts nothing more because 2 < 2 is false; a blinkCount at or above repeatCount gives a
	 * single pass.
	 */
	public static void blinkEffect(final View animVw, int startOffset,
			final int blinkCount, final int repeatCount, int duration,
			final int blinkDelay) {
		final boolean enableListener = blinkCount < repeatCount;
		final int counter = blinkCount + 1;
		AlphaAnimation fadeInBefore = new AlphaAnimation(0f, 1f);
		fadeInBefore.setDuration(duration);

		AlphaAnimation fadeOutAfter = ViewHelper.offsetAndCreateAlpha(
				fadeInBefore, startOffset, 1f, 0f);
		fadeOutAfter.setDuration(duration);
		// Offsets count from the start of the set, so blinkDelay is measured from startOffset and
		// not from the end of the fade-in.
		fadeOutAfter.setStartOffset(startOffset + blinkDelay);



		AnimationSet setOfAnimationSet = ViewHelper
				.setListenerAndCreateSet(fadeOutAfter,
						new Animation.AnimationListener() {

							@Override
							public void onAnimationEnd(Animation arg0) {
								if (enableListener) {
									blinkEffect(animVw, 400, counter,
											repeatCount, duration, blinkDelay);
								}
							}

							@Override
							public void onAnimationRepeat(Animation arg0) {
							}

							@Override
							public void onAnimationStart(Animation arg0) {
							}
						}, false, fadeInBefore, fadeOutAfter);

		animVw.startAnimation(setOfAnimationSet);

	}

	/**
	 * The ints become float alphas. Visibility is set right after starting, not when the fade
	 * ends: stop 1 gives VISIBLE and any other value gives INVISIBLE.
	 */
	public static void fadeView(
		View view, int start, int stop, int duration, int delay) {
		AlphaAnimation fadeAnimation = new AlphaAnimation(start, stop);
		fadeAnimation.setDuration(duration);
		fadeAnimation.setStartOffset(delay);
		view.startAnimation(fadeAnimation);
		view.setVisibility(stop == 1 ? View.VISIBLE : View.INVISIBLE);
	}
	
	/**
	 * Property animators change the view's real rotationX and alpha, so the end values remain
	 * after the set finishes. The set's duration and delay apply to both animators, which run
	 * together.
	 */
	public static void rotateFadeObject(View view,int start, int stop, float px, float py, int alphaStart, int alphaEnd, int duration, int delay){
		//Animations with animator
		ObjectAnimator animX = ObjectAnimator.ofFloat(view, "rotationX", start, stop);
		ViewHelper.setInterpolatorObject(animX);
		ObjectAnimator fade = ObjectAnimator.ofFloat(view, "alpha", alphaStart, alphaEnd);
		AnimatorSet set = new AnimatorSet();
		set.playTogether(animX,fade);
		set.setDuration(duration);
		set.setStartDelay(delay);
		set.start();
	}
	
	/**
	 * The rotation pivots px and py are fractions of the view's own width and height, so 0.5 and
	 * 0.5 is its centre. The rotation and translation share one duration and delay.
	 */
	public static void rotateTrans(View view, float start, float stop, float px, float py, int xStart, int xEnd, int yStart, int yEnd, int duration, int delay){
		TranslateAnimation trans = new TranslateAnimation(xStart,xEnd,yStart,yEnd);
		trans.setDuration(duration);
		trans.setStartOffset(delay);
		
		RotateAnimation rotate = new RotateAnimation(start, stop, Animation.RELATIVE_TO_SELF, px, Animation.RELATIVE_TO_SELF, py);
		rotate.setDuration(duration);
		rotate.setStartOffset(delay);
		ViewHelper.createAnimationSet(true, rotate, trans, true, view);
	}
	
	/**
	 * The duration is set on the set, which governs both children. The delay goes to
	 * ViewHelper.addAnimationWithOffset only with the fade, and the scale is added with no offset
	 * of its own.
	 */
	public static void scaleFade(View view, float xStart, float xEnd, float yStart, float yEnd, float px, float py, int alphaStart, int alphaEnd, int duration, int delay){
		ScaleAnimation scale = new ScaleAnimation(xStart, xEnd, yStart, yEnd,
				Animation.RELATIVE_TO_SELF, px, Animation.RELATIVE_TO_SELF, py);
		AlphaAnimation fade = new AlphaAnimation(alphaStart, alphaEnd);
		AnimationSet set = new AnimationSet(true);
		set.setDuration(duration);
		ViewHelper.addAnimationWithOffset(set, delay, true, fade);
		set.addAnimation(scale);
		view.startAnimation(set);
	}
	
	/**
	 * counter is the start offset in ms. The view grows from nothing to 110% about its centre over
	 * 500 ms, and the 250 ms shrink is given the growth's end as its offset. Example: counter 200
	 * runs the growth from 200 to 700 ms and passes 700 on for the shrink.
	 */
	public static void animatePopOutEffect(View view,
	        			int counter) {
	        		// Enlarge the view, then shrink it back slightly
	        		final int firstStage = 500;
	        		final int secondStage = 250;
	        		ScaleAnimation enlarge = new ScaleAnimation(0, 1.1f, 0, 1.1f,
	        				ScaleAnimation.RELATIVE_TO_SELF, .5f,
	        				ScaleAnimation.RELATIVE_TO_SELF, .5f);
	        		enlarge.setDuration(firstStage);
	        		enlarge.setStartOffset(counter);
	        		enlarge.setFillAfter(true);
	        		counter = firstStage + counter;
	        		
	        		ScaleAnimation shrink = new ScaleAnimation(1f, .85f, 1f, .85f,
	        				ScaleAnimation.RELATIVE_TO_SELF, .5f,
	        				ScaleAnimation.RELATIVE_TO_SELF, .5f);
	        		shrink.setDuration(secondStage);
	        		
	        		AnimationSet shrinkSet = ViewHelper.createAnimationSet(shrink,
	        				counter, true,false);
	        		
	        		ViewHelper.addTwoAndStart(shrinkSet, enlarge, shrink, view,
	        				shrinkSet);
	        	
	        	}
	/**
	 * View animations move only the drawn image and not the layout bounds, so fillAfter is what
	 * keeps the view shown at the end offset.
	 */
	public static void trans(
			View view, int startXOffSet, int endXOffSet,
			int startYOffSet, int endYOffSet, int duration, int delay) {
		TranslateAnimation tranlateAnimate = new TranslateAnimation(
				startXOffSet, endXOffSet, startYOffSet, endYOffSet);
		tranlateAnimate.setStartOffset(delay);
		tranlateAnimate.setDuration(duration);
		tranlateAnimate.setFillAfter(true);
		view.startAnimation(tranlateAnimate);
	}
	
	
	/**
	 * Chains passes the same way as blinkEffect and adds a slide: the view moves from the
	 * from-deltas to the to-deltas while it fades in, and back again blinkDelay ms later while it
	 * fades out.
	 */
	public static void transBlinkEffect(final View animVw, final int fromXDelta, 
			final int toXDelta, final int fromYDelta, final int toYDelta,
			int startOffset, final int blinkCount, final int repeatCount, int duration, 
			final int blinkDelay) {
		final boolean enableListener = blinkCount < repeatCount;
		final int counter = blinkCount + 1;
		AlphaAnimation fadeInBefore = new AlphaAnimation(0f, 1f);
		fadeInBefore.setDuration(duration);

		AlphaAnimation fadeOutAfter = ViewHelper.offsetAndCreateAlpha(fadeInBefore, startOffset, 1f, 0f);
		fadeOutAfter.setDuration(duration);
		fadeOutAfter.setStartOffset(startOffset + blinkDelay);
		
		TranslateAnimation moveRight = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		moveRight.setDuration(duration);
		moveRight.setStartOffset(startOffset);
		
		TranslateAnimation moveLeft = new TranslateAnimation(toXDelta, fromXDelta, toYDelta, fromYDelta);
		moveLeft.setDuration(duration);
		moveLeft.setStartOffset(startOffset + blinkDelay);

		AnimationSet setOfAnimationSet = ViewHelper
				.setListenerAndCreateSet(fadeOutAfter,
						new Animation.AnimationListener() {

							@Override
							public void onAnimationEnd(Animation arg0) {
								if(enableListener){
									transBlinkEffect(animVw, fromXDelta, toXDelta, fromYDelta, toYDelta, 
											400, counter, repeatCount, duration, blinkDelay);
								}
								
							}

							@Override
							public void onAnimationRepeat(Animation arg0) {
							}

							@Override
							public void onAnimationStart(Animation arg0) {
							}
						}, false, fadeInBefore, moveRight);
		
		ViewHelper.addTwoAndStart(setOfAnimationSet, fadeOutAfter, moveLeft, animVw, setOfAnimationSet);
	}

	public static void transFadeView(
			View view, float zero, float one, 
			int startXOffSet, int startYOffSet, int endXOffSet, int endYOffSet,
			int duration, int delay, boolean isFillAfter) {
		AlphaAnimation fadeAnimate = new AlphaAnimation(zero, one);
		fadeAnimate.setDuration(duration);
		fadeAnimate.setStartOffset(delay);
		TranslateAnimation tranlateAnimate = new TranslateAnimation(
				startXOffSet, endXOffSet, startYOffSet, endYOffSet);
		tranlateAnimate.setDuration(duration);
		tranlateAnimate.setStartOffset(delay);
		AnimationSet set = ViewHelper.createAnimationSet(false, tranlateAnimate,
				fadeAnimate);
		// Without fill-after, the view drops the end alpha and offset once the set ends and is
		// drawn as laid out.
		if (isFillAfter) {
			set.setFillAfter(true);
		}
		view.startAnimation(set);
		// Visibility changes only for an end alpha of exactly 1 or 0. Any other value, such as
		// 0.5f, leaves it as it was.
		if(one == 1) {
			view.setVisibility(View.VISIBLE);
		} else if(one == 0) {
			view.setVisibility(View.INVISIBLE);
		}
	}
}
