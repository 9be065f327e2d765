/*
 * Static helpers that run timed effects on a single View: pop-out scaling, repeating blinks,
 * fades, and rotation, scaling or translation combinations, with durations and delays in
 * milliseconds. All methods but rotateFadeObject create android.view.animation objects and either
 * start them on the view or pass them, together with the view, to ViewHelper. rotateFadeObject
 * drives the view's actual rotationX and alpha with property animators. Both blink methods
 * re-enter themselves from an end listener with an incremented counter, bounding how often the
 * effect repeats.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc01;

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

public class Animations 
{
	/**
	 * The 0→110% grow about the centre takes 500 ms after startDelay, which is why the 250 ms
	 * shrink to 85% gets offset startDelay + 500. For example, startDelay 300 grows over 300–800
	 * ms and passes 800 to the helper.
	 */
	public static void animatePopOutEffect(View animVw, int startDelay)
	{
		final ScaleAnimation scaleAnim = new ScaleAnimation(0.0f, 1.1f, 0.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnim.setDuration(500);
		scaleAnim.setStartOffset(startDelay);
		scaleAnim.setFillAfter(true);

		final ScaleAnimation scaleAnim2 = new ScaleAnimation(1.0f, 0.85f, 1.0f, 0.85f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnim2.setDuration(250);

		final AnimationSet animSet2 = ViewHelper.alphaOffsetAnimationSet(scaleAnim2, startDelay + 500, true, false);
		ViewHelper.addTwoAndStart(animSet2, scaleAnim, scaleAnim2, animVw, animSet2);
	}
	
	public static void blinkEffect( final View animVw, int startDelay, final int ctrVal, final int blinkTimes, int blinkInterval, int blinkDelay)
	{
		final AlphaAnimation intermdtAlpha1 = new AlphaAnimation(0, 1);
		intermdtAlpha1.setDuration(blinkInterval);
		final AlphaAnimation intermdtAlpha2 = ViewHelper.offsetAndCreateAlpha(intermdtAlpha1, startDelay, 1.0f, 0.0f);
		intermdtAlpha2.setDuration(blinkInterval);
		intermdtAlpha2.setStartOffset(startDelay + blinkDelay);
		
		// The counter check runs before any repeat. Starting at ctrVal 0 with blinkTimes 2 gives
		// three cycles (0, 1, 2), and starting at or beyond blinkTimes gives exactly one.
		final int ctr = ctrVal + 1;
		final boolean enableListener = (ctrVal < blinkTimes);
		
		final AnimationSet animSet3 = ViewHelper.setListenerAndCreateSet(intermdtAlpha2, new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				// Every repeat starts after a fixed 400 ms, whatever delay the first call used.
				if(enableListener)	
					blinkEffect(animVw, 400, ctr, blinkTimes, blinkInterval, blinkDelay);
			}
		}, false, intermdtAlpha1, intermdtAlpha2);
		animVw.startAnimation(animSet3);
	}
	
	/**
	 * Without fillAfter, the faded alpha is dropped when the animation ends. The visibility set
	 * straight away (VISIBLE only for toAlpha 1, otherwise INVISIBLE) is what leaves a faded-out
	 * view hidden.
	 */
	public static void fadeView(View animVw, int fromAlpha, int toAlpha, int alphaInterval, int alphaDelay){
		AlphaAnimation alpha = new AlphaAnimation(fromAlpha, toAlpha);
		alpha.setDuration(alphaInterval);
		alpha.setStartOffset(alphaDelay);
		animVw.startAnimation(alpha);
		animVw.setVisibility( (toAlpha == 1)?View.VISIBLE:View.INVISIBLE);
	}
	
	/**
	 * These animators write the view's real rotationX and alpha, so the end values remain after
	 * the set finishes. Duration and start delay set on the AnimatorSet cover both animators,
	 * while only the rotation goes through ViewHelper.setInterpolatorObject.
	 */
	public static void rotateFadeObject( View animVw, int rotateFromX, int rotateToX, float pivotX, float pivotY, int alphaFrom, int alphaTo, int duration , int delay){
		ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(animVw,  
				"rotationX", rotateFromX, rotateToX); 				// rotate animation 
		ViewHelper.setInterpolatorObject(rotateAnim);
		
		ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(animVw, 
				"alpha", alphaFrom, alphaTo); // fade animation
		
		AnimatorSet animSet = new AnimatorSet();  		// run both animation simultaneously.
		animSet.playTogether(rotateAnim, fadeAnim);
		animSet.setDuration(duration);
		animSet.setStartDelay(delay);
		animSet.start();
	}
	
	/**
	 * The translation is in pixels relative to the laid-out position, and the pivot is a fraction
	 * of the view's size, so 0.5, 0.5 turns it about its centre. Both animations share timing, so
	 * they begin and end together.
	 */
	public static void rotateTrans(View animVw, float rotateFromX, float rotateToX, float pivotX,
			float pivotY, int transFromX, int transToX, int transFromY, int transToY, int duration, int delay){
		
		TranslateAnimation transAnim = new TranslateAnimation(						// translation animation
				transFromX, transToX, transFromY, transToY); 
		transAnim.setDuration(duration);
		transAnim.setStartOffset(delay);
		
		RotateAnimation rotAnim = new RotateAnimation(						// rotate animation
				rotateFromX, rotateToX, Animation.RELATIVE_TO_SELF, pivotX , 
				Animation.RELATIVE_TO_SELF, pivotY);
		rotAnim.setDuration(duration);
		rotAnim.setStartOffset(delay);
		ViewHelper.createAnimationSet(true, rotAnim, transAnim, true, animVw);
	}
	
	/**
	 * The shared-interpolator set pushes its duration to each child at initialization, so adding
	 * the children after setDuration still gives them that duration. Only the alpha animation is
	 * given the delay, via ViewHelper.
	 */
	public static void scaleFade(View animVw, float scaleFromX, float scaleToX, float scaleFromY, float scaleToY,
			float pivotX, float pivotY, int alphaFrom, int alphaTo, int duration, int delay){

		ScaleAnimation scaleAnim = new ScaleAnimation(scaleFromX, scaleToX, scaleFromY, scaleToY, Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY);
		AlphaAnimation alphaAnim = new AlphaAnimation(alphaFrom, alphaTo);	// alphaAnimation
		
		final AnimationSet animSet = new AnimationSet(true);
		animSet.setDuration(duration);
		
		ViewHelper.addAnimationWithOffset(animSet, delay, true, alphaAnim);
		animSet.addAnimation(scaleAnim);
		animVw.startAnimation(animSet);
	}
	
	/**
	 * With fillAfter the view stays drawn at the end offset, although its layout position and
	 * touch area do not move.
	 */
	public static void trans(View animVw, int transFromX, int transToX, int transFromY, int transToY, 
			int duration, int delay){
		TranslateAnimation transAnim = new TranslateAnimation(transFromX, transToX, transFromY, transToY);
		transAnim.setStartOffset(delay);
		transAnim.setDuration(duration);
		transAnim.setFillAfter(true);
		animVw.startAnimation(transAnim);
	}

	/**
	 * In each cycle, a 0→1 fade plus a slide to (transToX, transToY) begin at startDelay. The
	 * 1.0/0.0 alpha built by ViewHelper plus a slide back begin at startDelay + blinkDelay, and
	 * all four last blinkInterval.
	 */
	public static void transBlinkEffect(final View animVw, final int transFromX,
			final int transToX, final int transFromY, final int transToY, int startDelay,
			final int ctrVal, final int blinkTimes, final int blinkInterval, final int blinkDelay) {
		final AlphaAnimation alphaAnim = new AlphaAnimation(0, 1);
		alphaAnim.setDuration(blinkInterval);
		final AlphaAnimation alphaAnim1 = ViewHelper.offsetAndCreateAlpha(
				alphaAnim, startDelay, 1.0f, 0.0f);
		alphaAnim1.setDuration(blinkInterval);
		alphaAnim1.setStartOffset(startDelay + blinkDelay);

		final TranslateAnimation transAnim = new TranslateAnimation(
				transFromX, transToX, transFromY, transToY);
		transAnim.setDuration(blinkInterval);
		transAnim.setStartOffset(startDelay);
		
		final TranslateAnimation transAnim1 = new TranslateAnimation(
				transToX, transFromX, transToY, transFromY);
		transAnim1.setDuration(blinkInterval);
		transAnim1.setStartOffset(startDelay + blinkDelay);

		// Bounded like blinkEffect: ctrVal 0 with blinkTimes 1 gives two cycles.
		final int ctr = ctrVal + 1;
		final boolean enableListener = (ctrVal < blinkTimes);
		final AnimationSet animSet = ViewHelper.setListenerAndCreateSet(
				alphaAnim1, new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						if (enableListener)
							transBlinkEffect(animVw, transFromX, transToX, transFromY, transToY, 400, ctr, blinkTimes, blinkInterval, blinkDelay);
					}
				}, false, alphaAnim, transAnim);
		ViewHelper.addTwoAndStart(animSet, alphaAnim1, transAnim1, animVw, animSet); 
	}

	/**
	 * The parameter order is fromX, fromY, toX, toY, unlike trans, and it is rearranged here for
	 * TranslateAnimation.
	 */
	public static void transFadeView(View animVw, float fromAlpha, float toAlpha, int transFromX,
			int transFromY, int transToX, int transToY, int idur, int itd, boolean setFillAfter) {
		final AlphaAnimation alpha = new AlphaAnimation(fromAlpha, toAlpha);
		alpha.setDuration(idur);
		alpha.setStartOffset(itd);
		
		TranslateAnimation transAnim = new TranslateAnimation(transFromX, transToX, transFromY, transToY);
		transAnim.setDuration(idur);
		transAnim.setStartOffset(itd);
		
		final AnimationSet animSet = ViewHelper.createAnimationSet(false, transAnim, alpha);
		if(setFillAfter)	animSet.setFillAfter(true);
		animVw.startAnimation(animSet);
		// Visibility changes only for an exact toAlpha of 1 or 0; other values keep the current
		// visibility.
		if(toAlpha == 1)
			animVw.setVisibility(View.VISIBLE);
		else if (toAlpha == 0)
			animVw.setVisibility(View.INVISIBLE);
	}
}
