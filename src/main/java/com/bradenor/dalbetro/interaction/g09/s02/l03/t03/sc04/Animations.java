/*
 * Static helpers that start view animations. Most use the android.view.animation kind, which only
 * changes how a view is drawn; one uses property animators, which change the view's real rotation
 * and alpha. fadeView and transFadeView also set visibility at once from the end alpha, so the
 * final state does not wait for the animation to finish. The two blink helpers repeat by calling
 * themselves from an end listener until a counter reaches its limit, and several helpers hand the
 * assembly or start of their sets to ViewHelper.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t03.sc04;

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
	 * The fade runs for duration ms after a start offset of delay ms, without fill-after, so once
	 * it ends the view shows its own alpha again. Visibility is set straight away: VISIBLE only
	 * when endAlpha is exactly 1, INVISIBLE for any other value.
	 */
	public static void fadeView(View view, int startAlpha, int endAlpha, int duration, int delay){
		AlphaAnimation alphaAnim = new AlphaAnimation(startAlpha, endAlpha);
		alphaAnim.setDuration(duration);
		alphaAnim.setStartOffset(delay);

		view.startAnimation(alphaAnim);

		if(endAlpha == 1){
			view.setVisibility(View.VISIBLE);
		}
		else{
			view.setVisibility(View.INVISIBLE);
		}
	}
	
	public static void scaleFade(View view, float startXScale, float endXScale,
			float startYScale, float endYScale, float pivotX, float pivotY, int startAlpha, int endAlpha,
			int duration, int delay){

		// Pivots are fractions of the view's own size: 1 and 1 grow or shrink it from the
		// bottom-right corner, 0.5 and 0.5 from its centre. The duration is set on the whole set,
		// while delay is passed to ViewHelper with the alpha part only.
		ScaleAnimation scaleAnim = new ScaleAnimation(startXScale, endXScale, startYScale, endYScale,
				ScaleAnimation.RELATIVE_TO_SELF, pivotX,ScaleAnimation.RELATIVE_TO_SELF, pivotY);

		AlphaAnimation alphaAnim = new AlphaAnimation(startAlpha, endAlpha);
		AnimationSet scaleFadeSet = new AnimationSet(true);
		scaleFadeSet.setDuration(duration);

		ViewHelper.addAnimationWithOffset(scaleFadeSet, delay, true, alphaAnim);
		scaleFadeSet.addAnimation(scaleAnim);

		view.startAnimation(scaleFadeSet);
	}
	
	public static void transFadeView(final View view, float startAlpha, float endAlpha, int startXDelta, int startYDelta, int endXDelta, int endYDelta, 
			int duration, int delay, boolean staysAfter){
		AlphaAnimation alphaAnim = new AlphaAnimation(startAlpha, endAlpha);
		alphaAnim.setDuration(duration);
		alphaAnim.setStartOffset(delay);
		// These deltas are plain pixels from the layout position. For example, startYDelta -40
		// with endYDelta 0 starts the view 40 px higher and slides it down into place while it
		// fades.
		TranslateAnimation transAnim = new TranslateAnimation(startXDelta, endXDelta, startYDelta, endYDelta);
		transAnim.setDuration(duration);
		transAnim.setStartOffset(delay);
		
		AnimationSet set = ViewHelper.createAnimationSet(false, transAnim, alphaAnim);
		
		if(staysAfter){
			set.setFillAfter(true);
		}
		view.startAnimation(set);

		
		
		// Only an end alpha of exactly 1 or 0 changes visibility; any value in between leaves it
		// as it was.
		if(endAlpha == 1){
			view.setVisibility(View.VISIBLE);
		}
		else if(endAlpha == 0){
			view.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Each pass slides the view from the start offset to the end offset while fading in, then
	 * after blinkDelay it fades out and slides back. When the end callback fires and ctrVal is
	 * still below ctrEnd, the method calls itself with ctrVal + 1 and a fixed 400 ms delay. For
	 * example, ctrVal 0 with ctrEnd 2 gives three passes, and only the first uses the caller's
	 * delay.
	 */
	public static void transBlinkEffect(final View animVw, final int startXDelta, final int endXDelta, final int startYDelta, final int endYDelta,
			int delay, final int ctrVal, final int ctrEnd, final int duration, final int blinkDelay){
		
		
		AlphaAnimation alphaAnim = new AlphaAnimation(0, 1);
		alphaAnim.setDuration(duration);
		
		AlphaAnimation startBlink = ViewHelper.offsetAndCreateAlpha(alphaAnim, delay, 1.0f, 0.0f);
		startBlink.setDuration(duration);
		// This replaces the offset the helper was given, so the fade-out starts blinkDelay ms
		// after the fade-in: delay 400 with blinkDelay 600 starts it at 1000 ms.
		startBlink.setStartOffset(delay+blinkDelay);

		
		TranslateAnimation slideDown = new TranslateAnimation(startXDelta, endXDelta, startYDelta, endYDelta);
		slideDown.setDuration(duration);
		slideDown.setStartOffset(delay);
		
		TranslateAnimation moveUp = new TranslateAnimation(endXDelta, startXDelta, endYDelta, startYDelta);
		moveUp.setDuration(duration);
		moveUp.setStartOffset(delay+blinkDelay);		
		
		// These are captured as finals because the anonymous listener reads them after this call
		// has returned.
		final boolean enableListener = ctrVal < ctrEnd;
		final int newVal = ctrVal + 1;
		
		
		AnimationSet blinkAnim = ViewHelper.setListenerAndCreateSet(startBlink, new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				if(enableListener)
					transBlinkEffect(animVw, startXDelta, endXDelta, startYDelta, endYDelta,
							400, newVal, ctrEnd, duration, blinkDelay);
			}
		}, false, alphaAnim, slideDown);
		
		ViewHelper.addTwoAndStart(blinkAnim, startBlink, moveUp, animVw, blinkAnim);
	}
	
	
	/**
	 * Uses the same repeat rule as transBlinkEffect, but the view only fades in and out in place,
	 * and this method starts the set itself.
	 */
	public static void blinkEffect(final View animVw,int delay, final int ctrVal, final int ctrEnd, final int duration, final int blinkDelay){
		AlphaAnimation alphaAnim = new AlphaAnimation(0, 1);
		alphaAnim.setDuration(duration);
		
		AlphaAnimation startBlink = ViewHelper.offsetAndCreateAlpha(alphaAnim, delay, 1.0f, 0.0f);
		startBlink.setDuration(duration);
		startBlink.setStartOffset(delay+blinkDelay);
		
		final boolean enableListener = ctrVal < ctrEnd;
		final int newVal = ctrVal + 1;
		AnimationSet blinkAnim = ViewHelper.setListenerAndCreateSet(startBlink, new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				if(enableListener){
					blinkEffect(animVw, 400, newVal, ctrEnd, duration, blinkDelay);
				}
			}
		}, false, alphaAnim, startBlink);
		
		animVw.startAnimation(blinkAnim);	
	}
	

	public static void rotateTrans(final View view, float startRot, float endRot, float pivotX, float pivotY, int startXDelta, int endXDelta, int startYDelta, int endYDelta, int duration, int delay){
		TranslateAnimation transAnim = new TranslateAnimation(startXDelta, endXDelta, startYDelta, endYDelta);
		transAnim.setDuration(duration);
		transAnim.setStartOffset(delay);
		
		RotateAnimation rotateAnim = new RotateAnimation(startRot, endRot, RotateAnimation.RELATIVE_TO_SELF, pivotX, RotateAnimation.RELATIVE_TO_SELF, pivotY);
		rotateAnim.setDuration(duration);
		rotateAnim.setStartOffset(delay);
		
		ViewHelper.createAnimationSet(true, rotateAnim, transAnim, true, view);
	}


	public static void rotateFadeObject(View view, int startRot, int endRot, float pivotX, float pivotY, int startAlpha, int endAlpha, int duration, int delay){

		// ObjectAnimator changes the view's real rotationX (a flip about its horizontal axis) and
		// alpha, and those values stay after the set ends, unlike the drawing-only helpers above.
		// The set's duration and start delay apply to both animators.
		ObjectAnimator scaleRot = ObjectAnimator.ofFloat(view, "rotationX", new float[]{startRot, endRot});
		ViewHelper.setInterpolatorObject(scaleRot);
		ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", new float[]{startAlpha, endAlpha});
		
		AnimatorSet animSet = new AnimatorSet();
		animSet.playTogether(scaleRot, alphaAnim);
		animSet.setDuration(duration);
		animSet.setStartDelay(delay);
		animSet.start();
	}

	public static void trans(final View view, int startXDelta, int endXDelta, final int startYDelta, final int endYDelta,
			int duration, int delay){
		// Uses ABSOLUTE pixel offsets with fill-after, so the view stays drawn at the end offset
		// while its layout position and touch area do not move.
		TranslateAnimation transAnim = new TranslateAnimation(Animation.ABSOLUTE, startXDelta, Animation.ABSOLUTE, endXDelta, Animation.ABSOLUTE, startYDelta, Animation.ABSOLUTE, endYDelta);
		transAnim.setStartOffset(delay);
		transAnim.setDuration(duration);
		transAnim.setFillAfter(true);

		view.startAnimation(transAnim);
	}
	
	/**
	 * Grows the view from nothing to 110% about its centre over 500 ms starting at delay. A 250 ms
	 * shrink from 1.0 to 0.85 is handed an offset of 500 + delay, so it starts when the growth
	 * ends; delay 200 gives growth from 200 to 700 ms and the shrink from 700 to 950 ms.
	 */
	public static void animatePopOutEffect(final View sqr, int delay){
		ScaleAnimation initPop = new ScaleAnimation(0, 1.1f, 0, 1.1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		initPop.setDuration(500);
		initPop.setFillAfter(true);
		initPop.setStartOffset(delay);


		ScaleAnimation popOut1 = new ScaleAnimation(1.0f, 0.85f, 1.0f, 0.85f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		popOut1.setDuration(250);
		AnimationSet effectSet = ViewHelper.scaleOffsetAnimationSet(popOut1, 500+delay, true, false);

		ViewHelper.addTwoAndStart(effectSet, initPop, popOut1, sqr, effectSet);
	}
	
}
