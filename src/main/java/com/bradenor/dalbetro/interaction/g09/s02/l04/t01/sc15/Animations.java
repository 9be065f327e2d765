/*
 * Static helpers that start animations on a view, using the from/to values, durations and start
 * offsets the caller passes. rotateFadeObject animates real view properties through an
 * AnimatorSet. The other methods build view-animation sets from scale, alpha, translate and rotate
 * steps, and some are put together or started through ViewHelper. The two blink methods call
 * themselves again from an end listener with a higher counter until it reaches the limit, so one
 * call gives a series of blinks.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t01.sc15;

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
	 * The set's duration and start delay apply to both animators, so the rotation and the fade
	 * start and end together. The alpha arguments are ints, so only whole values such as 0 and 1
	 * can be passed.
	 */
	public static void rotateFadeObject(View view, int rotationXStart,
			int rotationXEnd, float pivotXValue, float pivotaYValue,
			int alphaStart, int alphaEnd, int duration, int aniStartTimeintMil) {

		ObjectAnimator anim1 = ObjectAnimator.ofFloat(view, "rotationX",
				new float[] { rotationXStart, rotationXEnd });
		ViewHelper.setInterpolatorObject(anim1);

		ObjectAnimator anim2 = ObjectAnimator.ofFloat(view, "alpha",
				new float[] { alphaStart, alphaEnd });

		AnimatorSet rotateFadeAnimatorSet = new AnimatorSet();
		rotateFadeAnimatorSet.playTogether(anim1, anim2);
		rotateFadeAnimatorSet.setDuration(duration);
		rotateFadeAnimatorSet.setStartDelay(aniStartTimeintMil);
		rotateFadeAnimatorSet.start();

	}

	/**
	 * Pivots are fractions of the view's own size, so 0.5 and 0.5 scale about its centre. The
	 * start delay goes to ViewHelper with the alpha animation only, and the scale animation is
	 * added directly.
	 */
	public static void scaleFade(View scalefadeView, float starting_scale,
			float ending_scale, float starting_scaleY, float ending_scaleY,
			float pivotX, float pivotY, int startingAlpha, int endingAlpha,
			int animationDuration, int animationStartDelay) {

		ScaleAnimation scaleAnim = new ScaleAnimation(starting_scale,
				ending_scale, starting_scaleY, ending_scaleY,
				Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF,
				pivotY);

		AlphaAnimation alphaAnim = new AlphaAnimation(startingAlpha, endingAlpha);

		// Passing true makes both children share the set's interpolator, and the duration set on
		// the set is pushed down to each child.
		AnimationSet scaleFadeSet = new AnimationSet(true);
		scaleFadeSet.setDuration(animationDuration);
		ViewHelper.addAnimationWithOffset(scaleFadeSet, animationStartDelay,
				true, alphaAnim);
		scaleFadeSet.addAnimation(scaleAnim);
		scalefadeView.startAnimation(scaleFadeSet);
	}

	/**
	 * Fades the view in and then out, and runs again while ctrVal is below blks. For example,
	 * ctrVal 1 and blks 3 give runs with ctrVal 1, 2 and 3, and the third run's listener does
	 * nothing, so the view blinks three times. Every repeat passes 400 as i, whatever the first
	 * call used.
	 */
	public static void blinkEffect(final View animVw, final int i, final int ctrVal, final int blks, 
			final int animDuration, final int delay) {
		
		AlphaAnimation alpha1 = new AlphaAnimation(0f, 1f);
		alpha1.setDuration(animDuration);
		
		final AlphaAnimation alpha2 = ViewHelper.offsetAndCreateAlpha(alpha1,i, 1f, 0f);
		alpha2.setDuration(animDuration);

		// This sets the fade-out's offset. With i 0, delay 500 and animDuration 300, the fade-in
		// runs from 0 to 300 ms and the fade-out starts at 500 ms.
		alpha2.setStartOffset(i+delay);

		// Fixed once per run, so this run's listener alone decides whether another run follows.
		final boolean enableListener = ctrVal < blks;

		Animation.AnimationListener listener = new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) {

			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
				if (enableListener) {
					blinkEffect(animVw, 400, ctrVal + 1, blks, animDuration, delay);
				}
			}
		};
		
		AnimationSet alphaSet = ViewHelper.setListenerAndCreateSet(alpha2,
				listener, false, alpha1, alpha2);
		
		animVw.startAnimation(alphaSet);
	}

	
	/**
	 * Grows the view from nothing to 1.1 times its size over 500 ms after offset i and holds it,
	 * then shrinks it from 1 to 0.85 about the centre over 250 ms. The shrink's offset of i +
	 * popDuration starts it right as the pop ends: i 200 gives a pop from 200 to 700 ms and a
	 * shrink from 700 ms.
	 */
	public static void animatePopOutEffect (View view, int i){
		
		int fadeDelay = 250;
		int popDuration = 500;
		
		float scaleXFrom = 0f;
		float scaleXTo =  1.1f;
		
		float scaleYFrom = 0f;
		float scaleYTo =  1.1f;

		float pivotX = 0.5f;
		float pivotY = 0.5f;
	
		ScaleAnimation anim_pop = new ScaleAnimation(
				scaleXFrom, scaleXTo, 
				scaleYFrom, scaleYTo, 
				
				Animation.RELATIVE_TO_SELF, pivotX,
				Animation.RELATIVE_TO_SELF, pivotY);
		
		
		anim_pop.setDuration(popDuration);
		anim_pop.setStartOffset(i);
		anim_pop.setFillAfter(true);
		
		
		scaleXFrom = 1f;
		scaleXTo = 0.85f;
		
		scaleYFrom = 1f;
		scaleYTo = 0.85f;
		
		ScaleAnimation anim_fade = new ScaleAnimation(
				scaleXFrom, scaleXTo, 
				scaleYFrom, scaleYTo, 
				
				Animation.RELATIVE_TO_SELF, pivotX,
				Animation.RELATIVE_TO_SELF, pivotY);
		anim_fade.setDuration(fadeDelay);
		
		AnimationSet animSet = ViewHelper.alphaOffsetAnimationSet(anim_fade, i + popDuration, true, false);

		ViewHelper.addTwoAndStart(animSet, anim_pop, anim_fade, view, animSet);
	}
	
	
	/**
	 * Visibility is set as soon as the fade starts, not when it ends. An alphaEnd of 1 makes the
	 * view VISIBLE, and any other value makes it INVISIBLE.
	 */
	public static void fadeView(View cloneView, int alphaStart, int alphaEnd,
			int animDuration, int delayTime) {

		AlphaAnimation fade = new AlphaAnimation(alphaStart, alphaEnd);
		fade.setDuration(animDuration);

		fade.setStartOffset(delayTime);

		cloneView.startAnimation(fade);
		if (alphaEnd == 1)
			cloneView.setVisibility(View.VISIBLE);
		else 
			cloneView.setVisibility(View.INVISIBLE);
	}

	
	/**
	 * Deltas are in pixels from the view's laid-out position. Fill-after holds the end point after
	 * the animation, while the layout position itself stays the same.
	 */
	public static void trans(View transVw, int fromXDelta, int toXDelta,
			int fromYDelta, int toYDelta, int duration, int offSet) {
		TranslateAnimation trans = new TranslateAnimation(fromXDelta, toXDelta,
				fromYDelta,toYDelta);

		trans.setStartOffset(offSet);
		trans.setDuration(duration);
		trans.setFillAfter(true);
		transVw.startAnimation(trans);

	}


	/**
	 * The parameters come as fromX, fromY, toX, toY and are reordered for the TranslateAnimation
	 * constructor. Only when flag is true does the end state stay after the animation. Visibility
	 * changes only for an alphaEnd of exactly 1f or 0f, so 0.5f leaves it as it was.
	 */
	public static void transFadeView(View cloneView, float alphaStart,
			float alphaEnd, int fromXDelta, int fromYDelta, int toXDelta,
			int toYDelta, int animDuration, int delayTime, boolean flag) {

		AlphaAnimation fade = new AlphaAnimation(alphaStart, alphaEnd);
		fade.setDuration(animDuration);
		fade.setStartOffset(delayTime);

		TranslateAnimation trans = new TranslateAnimation(fromXDelta, toXDelta,
				fromYDelta,
				toYDelta);
		trans.setDuration(animDuration);
		trans.setStartOffset(delayTime);

		AnimationSet basicAnim = ViewHelper.createAnimationSet(false, trans, fade);
		

		if (flag)
			basicAnim.setFillAfter(true);

		cloneView.startAnimation(basicAnim);

		if (alphaEnd == 1f)
			cloneView.setVisibility(View.VISIBLE);
		else if (alphaEnd == 0f)
			cloneView.setVisibility(View.INVISIBLE);
	}

	
	/**
	 * Each run fades in while sliding from the start point to the end point from offset i, then
	 * fades out while sliding back from i + delay. It repeats with i 400 while ctrVal is below
	 * blks, the same way blinkEffect does. With startX 0, endX 50, i 0, delay 600 and animDuration
	 * 300, the view slides right from 0 to 300 ms and back from 600 to 900 ms.
	 */
	public static void transBlinkEffect(final View animVw,final int startXVal, final int endXVal, final int startYVal, 
			final int endYVal, final int i, final int ctrVal, final int blks, 
			final int animDuration, final int delay) {
		
		AlphaAnimation alpha1 = new AlphaAnimation(0f, 1f);
		alpha1.setDuration(animDuration);
		
		final AlphaAnimation alpha2 = ViewHelper.offsetAndCreateAlpha(alpha1,i, 1f, 0f);
		alpha2.setDuration(animDuration);
		alpha2.setStartOffset(i + delay);
		
		TranslateAnimation trans1 = new TranslateAnimation(startXVal, endXVal, startYVal, endYVal);
		trans1.setDuration(animDuration);
		trans1.setStartOffset(i);

		TranslateAnimation trans2 = new TranslateAnimation(endXVal, startXVal, endYVal, startYVal);
		trans2.setDuration(animDuration);
		trans2.setStartOffset(i + delay);
		
		final boolean enableListener = ctrVal < blks;

		Animation.AnimationListener listener = new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) {

			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
				if (enableListener) {
					transBlinkEffect(animVw, startXVal, endXVal, startYVal, 
		 									endYVal, 400,ctrVal + 1,blks, animDuration, delay);
				}
			}
		};
		
		AnimationSet alphaSet = ViewHelper.setListenerAndCreateSet(alpha2,listener, false, alpha1, trans1);
		
		ViewHelper.addTwoAndStart(alphaSet, alpha2, trans2, animVw, alphaSet);		
	}
	
	
	/**
	 * Rotates from startAng to degree about a pivot given as fractions of the view's size, and
	 * translates by pixels from (initX, initY) to (finX, finY). Both steps share dur and
	 * animDelay, so they run in step.
	 */
	public static void rotateTrans(View rotView, float startAng, float degree,
			float piV, float piVV, int initX, int finX, int initY, int finY,
			int dur, int animDelay) {

		int oPivotX = Animation.RELATIVE_TO_SELF;
		int oPivotY = Animation.RELATIVE_TO_SELF;

		float pivotX = piV;
		float pivotY = piVV;

		TranslateAnimation trans = new TranslateAnimation(initX, finX, initY,
				finY);
		trans.setDuration(dur);
		trans.setStartOffset(animDelay);
		RotateAnimation rotateAnim = new RotateAnimation(startAng, degree,
				oPivotX, pivotX, oPivotY, pivotY);
		rotateAnim.setDuration(dur);
		rotateAnim.setStartOffset(animDelay);
		ViewHelper.createAnimationSet(true, rotateAnim, trans, true, rotView);
	}	
}
