/*
 * Builds one-shot Android view animations from alpha, translate, scale and rotate tweens, and
 * starts each one on the given view straight away. Part of the AnimationSet assembly is handed to
 * ViewHelper. No state is kept between calls. The two blink methods are the exception: they call
 * themselves again from an end listener to run further rounds. Several methods also set the view's
 * visibility right after starting, based only on the target alpha.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t04.sc10;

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
	 * Alpha levels are ints, so in practice they are 0 or 1. Visibility depends on the target
	 * alone: 1 gives VISIBLE and any other value INVISIBLE. The tween is not filled after.
	 */
	public static void fadeView(View animateView, int firstAlpha, int secondAlpha, int duration, int startOffset){
		AlphaAnimation alphaAnimation = new AlphaAnimation(firstAlpha, secondAlpha);
		alphaAnimation.setDuration(duration);
		alphaAnimation.setStartOffset(startOffset);
		animateView.startAnimation(alphaAnimation);
		if(secondAlpha == 1){
			animateView.setVisibility(View.VISIBLE);
		}else{
			animateView.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Parameters come in the order fromX, fromY, toX, toY, while trans takes fromX, toX, fromY,
	 * toY. Both are passed to TranslateAnimation in its own fromX, toX, fromY, toY order, as pixel
	 * deltas from the laid-out position.
	 */
	public static void transFadeView(View animateView, float firstAlpha, float secondAlpha, 
			int fromXValue, int fromYValue, int toXValue, int toYValue, int duration, int startOffset, boolean keepFinalState){
		AlphaAnimation alphaAnimation = new AlphaAnimation(firstAlpha, secondAlpha);
		alphaAnimation.setDuration(duration);
		alphaAnimation.setStartOffset(startOffset);
	    
		TranslateAnimation transAnimation = new TranslateAnimation(fromXValue,			
		        toXValue, fromYValue, toYValue);
	    transAnimation.setDuration(duration);
	    transAnimation.setStartOffset(startOffset);
	    
		// Both tweens share a duration and an offset, so the slide and the fade start and stop
		// together. keepFinalState holds the end position and alpha after the set finishes.
		AnimationSet animationSet = ViewHelper.createAnimationSet(false, transAnimation, alphaAnimation);
		if(keepFinalState){
			animationSet.setFillAfter(true);
		}
		animateView.startAnimation(animationSet);
		// Only an exact 1.0 or 0.0 changes visibility. A partial target such as 0.5 leaves the
		// current visibility as it is.
		if(secondAlpha == 1.0f){
			animateView.setVisibility(View.VISIBLE);
		}else if(secondAlpha == 0.0f){
			animateView.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Keeps the view drawn at the end point. As with all view tweens, the layout position and
	 * touch area stay where they were.
	 */
	public static void trans(final View animateView, int fromXValue, int toXValue, int fromYValue, int toYValue, int duration, int startOffset){
		TranslateAnimation transAnimation = new TranslateAnimation(fromXValue,			
		        toXValue, fromYValue, toYValue);
		transAnimation.setStartOffset(startOffset);
		transAnimation.setDuration(duration);
		transAnimation.setFillAfter(true);
		animateView.startAnimation(transAnimation);
	}
	
	/**
	 * Each round fades the view in while sliding it from the start delta to the end delta, then
	 * fades it out while sliding it back. initVal counts rounds. Starting at initVal 0 with
	 * blinkCount 2 gives rounds 0, 1 and 2; only the last one does not schedule another, so there
	 * are blinkCount + 1 rounds in all.
	 */
	public static void transBlinkEffect(final View animVw, final int fromXDelta, final int toXDelta,
			final int fromYDelta, final int toYDelta, int ctrVal, final int initVal, final int blinkCount, final int duration, final int blinkDelay) {
		
		AlphaAnimation  blinkAnim = new AlphaAnimation(0.0f, 1.0f);
		blinkAnim.setDuration(duration);
		final AlphaAnimation revBlinkAnim = ViewHelper.offsetAndCreateAlpha(blinkAnim, ctrVal, 1.0f, 0.0f);
		revBlinkAnim.setDuration(duration);
		// The reverse half starts blinkDelay after ctrVal. For example, ctrVal 400 and blinkDelay
		// 500 start the fade-out and return slide at 900 ms.
		revBlinkAnim.setStartOffset(ctrVal + blinkDelay);
		
		TranslateAnimation transAnim = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		transAnim.setDuration(duration);
		transAnim.setStartOffset(ctrVal);
		TranslateAnimation revTransAnim = new TranslateAnimation(toXDelta, fromXDelta, toYDelta, fromYDelta);
		revTransAnim.setDuration(duration);
		revTransAnim.setStartOffset(ctrVal + blinkDelay);
		
		// These values are captured per round, so whether another round follows is fixed when this
		// round is built.
		final int ctrValCpy = initVal + 1;
		final boolean enableListener = initVal < blinkCount;
		AnimationSet blinkAnimSet = ViewHelper.setListenerAndCreateSet(revBlinkAnim, new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				if(enableListener){
					// Every later round uses a start offset of 400 ms, whatever ctrVal the first
					// call received.
					Animations.transBlinkEffect(animVw, fromXDelta, toXDelta, fromYDelta, toYDelta, 400, ctrValCpy, blinkCount, duration, blinkDelay);
				}
			}
		}, false, blinkAnim, transAnim);
		
		ViewHelper.addTwoAndStart(blinkAnimSet, revBlinkAnim, revTransAnim, animVw, blinkAnimSet);
	}
	
	/**
	 * rotationX flips the view about its horizontal axis while alpha changes, and both share the
	 * set's duration and delay. Property animators change the view's real values, which stay at
	 * the end values afterwards.
	 */
	public static void rotateFadeObject(View animateView, int fromAngle, int toAngle, float pivotX, float pivotY, int firstAlpha, int secondAlpha, int duration, int startDelay){
		ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(animateView, "rotationX", fromAngle, toAngle);
		ViewHelper.setInterpolatorObject(rotationAnim);
		ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(animateView, "alpha", firstAlpha, secondAlpha);
		AnimatorSet as = new AnimatorSet();
		as.playTogether(rotationAnim, fadeAnim);
		as.setDuration(duration);
		as.setStartDelay(startDelay);
		as.start();
	}
	
	/**
	 * Works like transBlinkEffect without the slide: fade in, then fade out after blinkDelay,
	 * repeating until initVal reaches blinkCount.
	 */
	public static void blinkEffect(final View animVw,
			int ctrVal,
			final int initVal, final int blinkCount, final int duration, final int blinkDelay){
		AlphaAnimation  blinkAnim = new AlphaAnimation(0.0f, 1.0f);
		blinkAnim.setDuration(duration);
		AlphaAnimation revBlinkAnim = ViewHelper.offsetAndCreateAlpha(blinkAnim, ctrVal, 1.0f, 0.0f);
		revBlinkAnim.setDuration(duration);
		revBlinkAnim.setStartOffset(ctrVal + blinkDelay);
		
		final int ctrValCpy = initVal + 1;
		final boolean enableListener = initVal < blinkCount;
		AnimationSet blinkAnimSet = ViewHelper.setListenerAndCreateSet(revBlinkAnim, new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				if(enableListener){
					blinkEffect(animVw, 400, ctrValCpy, blinkCount, duration, blinkDelay);
				}
			}
		}, false, blinkAnim, revBlinkAnim);
		
		animVw.startAnimation(blinkAnimSet);
	}
	
	/**
	 * Pivots are fractions of the view's own size, so 0.5 is the centre and 1 the right or bottom
	 * edge. The duration is set on the shared-interpolator set. The offset is passed to ViewHelper
	 * only together with the alpha tween.
	 */
	public static void scaleFade(View animateView, float fromX, float toX, float fromY, float toY, 
			float pivotX, float pivotY, int firstAlpha, int secondAlpha, int duration, int offset){
		ScaleAnimation scaleAnimation = new ScaleAnimation(fromX, toX, fromY, toY,
				ScaleAnimation.RELATIVE_TO_SELF, pivotX, ScaleAnimation.RELATIVE_TO_SELF, pivotY);
		AlphaAnimation alphaAnimation = new AlphaAnimation(firstAlpha, secondAlpha);
		
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.setDuration(duration);
		ViewHelper.addAnimationWithOffset(animationSet, offset, true, alphaAnimation);
		animationSet.addAnimation(scaleAnimation);
		animateView.startAnimation(animationSet);
	}
	
	/**
	 * Both tweens share the same duration and offset, and are handed to ViewHelper together with
	 * the view.
	 */
	public static void rotateTrans(final View animateView, float fromDegrees, float toDegrees, float pivotX, float pivotY
			, int fromXDelta, int toXDelta, int fromYDelta, int toYDelta, int duration, int offset){
		TranslateAnimation translateAnimation = new TranslateAnimation(fromXDelta,			
		        toXDelta, fromYDelta, toYDelta);
	    translateAnimation.setDuration(duration);
	    translateAnimation.setStartOffset(offset);
	    
	    RotateAnimation rotateAnimation = new RotateAnimation(fromDegrees, toDegrees, 
				Animation.RELATIVE_TO_SELF, pivotX, 
				Animation.RELATIVE_TO_SELF, pivotY);
		rotateAnimation.setDuration(duration);
		rotateAnimation.setStartOffset(offset);
		
		ViewHelper.createAnimationSet(true, rotateAnimation, translateAnimation, true, animateView);
	}
	
	/**
	 * Grows the view from nothing to 110% around its centre over 500 ms, starting ctrVal late,
	 * then shrinks it toward 85% over 250 ms.
	 */
	public static void animatePopOutEffect(final View animateView, int ctrVal){
		ScaleAnimation scaleAnimOut = new ScaleAnimation(0, 1.1f, 0, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimOut.setDuration(500);
		scaleAnimOut.setStartOffset(ctrVal);
		scaleAnimOut.setFillAfter(true);
		ScaleAnimation scaleAnimIn = new ScaleAnimation(1f, 0.85f, 1f, 0.85f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimIn.setDuration(250);
		// The shrink's offset is ctrVal plus the 500 ms pop-out, so it starts as the pop-out ends;
		// ctrVal 200 gives 700.
		AnimationSet blinkSet = ViewHelper.alphaOffsetAnimationSet(scaleAnimIn, ctrVal + 500, true, false);
		ViewHelper.addTwoAndStart(blinkSet, scaleAnimOut, scaleAnimIn, animateView, blinkSet);
	}

}
