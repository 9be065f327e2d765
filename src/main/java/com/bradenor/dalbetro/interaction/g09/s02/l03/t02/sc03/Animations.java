/*
 * Static helpers that start animations on a view given to them: translations, fades, scales,
 * rotations and mixes of these, each timed by a duration and a start offset in milliseconds. Most
 * build android.view.animation objects, which only change how the view is drawn. rotateFadeObject
 * instead uses property animators, which change the view's real rotationX and alpha. The two blink
 * helpers repeat by calling themselves again from the end listener of their own animation set,
 * carrying a counter up to the repeat count.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc03;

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

	public Animations() {
	}

	/**
	 * Arguments reach TranslateAnimation in fromXDelta, toXDelta, fromYDelta, toYDelta order, so y
	 * is the end X delta and xAnim is the start Y delta: trans(v, 0, 100, 0, 0, 300, 0) slides v
	 * 100 px to the right. Fill-after keeps the view drawn at the end position.
	 */
	public static void trans(final View animVw, int x, int y, int xAnim, int yAnim, int duration, int offset) {
	    TranslateAnimation animTransToTR = new TranslateAnimation(x, y, xAnim, yAnim);
	    animTransToTR.setStartOffset(offset);
	    animTransToTR.setDuration(duration);
	    animTransToTR.setFillAfter(true);
	    animVw.startAnimation(animTransToTR);
	}
	
	/**
	 * Fades the view in and then out, and repeats while ctr is below repeatCount; each repeat is a
	 * new call with ctr+1 and a fixed offset of 400 ms. Starting at ctr 0 with repeatCount 2 gives
	 * calls with ctr 0, 1 and 2, so three blinks.
	 */
	public static void blinkEffect(final View animVw, int offset, int ctr, final int repeatCount, final int duration, final int blinkDelay) {

		AlphaAnimation	anim 	= new AlphaAnimation(0.0f,1.0f);
						anim 	.setDuration(duration);
		AlphaAnimation 	animOut	=	ViewHelper.offsetAndCreateAlpha(anim, offset, 1.0f,0.0f);
						animOut .setDuration(duration);
						// The fade-out waits blinkDelay ms beyond the offset, which sets how long
						// the view stays shown between appearing and vanishing.
						animOut	.setStartOffset(offset+blinkDelay);
		
		// Blink again until the counter reaches repeatCount
		final int		ctrVal			=	ctr+1;
		// Both values are final so the anonymous listener can read them; the last call, with ctr
		// equal to repeatCount, schedules nothing.
		final boolean 	enableListener	=	ctr<repeatCount;

		animVw.startAnimation(ViewHelper.setListenerAndCreateSet(animOut, new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				if(enableListener)
					blinkEffect(animVw, 400, ctrVal, repeatCount, duration, blinkDelay);
				
			}
		}, false, anim, animOut));
	
	}
	
	/**
	 * Uses the same repeat scheme as blinkEffect. The view also moves from the from deltas to the
	 * to deltas with the fade-in, and moves back with the fade-out, because the second translation
	 * swaps the ends and starts blinkDelay later.
	 */
	public static void transBlinkEffect(final View animVw, final int fromXDelta, final int toXDelta, final int fromYDelta, final int toYDelta, int offset, int ctr, final int repeatCount, final int duration, final int blinkDelay) {
		
		AlphaAnimation	anim 	= new AlphaAnimation(0.0f,1.0f);
						anim 	.setDuration(duration);
		AlphaAnimation	animAlphaOut	=	ViewHelper.offsetAndCreateAlpha(anim, offset, 1.0f,0.0f);
						animAlphaOut .setDuration(duration);
						animAlphaOut.setStartOffset(offset+blinkDelay);
						
		TranslateAnimation animTranslate = new TranslateAnimation(fromXDelta, toXDelta,fromYDelta,toYDelta);
		animTranslate.setDuration(duration);
		animTranslate.setStartOffset(offset);
		
		TranslateAnimation animTranslateVisible = new TranslateAnimation(toXDelta, fromXDelta,toYDelta,fromYDelta);
		animTranslateVisible.setDuration(duration);
		animTranslateVisible.setStartOffset(offset+blinkDelay);
		
		// Blink again until the counter reaches repeatCount
		final int		ctrVal			=	ctr+1;
		final boolean 	enableListener	=	ctr<repeatCount;
		
		AnimationSet animSet = ViewHelper.setListenerAndCreateSet(animAlphaOut, new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				if(enableListener)
					transBlinkEffect(animVw, fromXDelta, toXDelta, fromYDelta, toYDelta, 400, ctrVal, repeatCount, duration, blinkDelay);				
			}
		}, false, anim, animTranslate);
		
		ViewHelper.addTwoAndStart(animSet, animAlphaOut, animTranslateVisible, animVw, animSet);
		
		
	}

	/**
	 * fadeIn and fadeOut are ints, so the only useful alpha values are 0 and 1. Visibility is set
	 * right after the animation starts: VISIBLE only when fadeOut is exactly 1, and INVISIBLE for
	 * any other value.
	 */
	public static void fadeView(View view,int fadeIn,int fadeOut,int duration,int offset){
	    AlphaAnimation fadeAnim = new AlphaAnimation(fadeIn,fadeOut);
	    fadeAnim.setDuration(duration);
	    fadeAnim.setStartOffset(offset);
	    view.startAnimation(fadeAnim);
	    view.setVisibility(fadeOut==1?View.VISIBLE:View.INVISIBLE);
    }
	
	/**
	 * The move and the fade share one duration and offset; stayVisible turns on fill-after for the
	 * whole set. Visibility changes only when alphaEnd is exactly 1 or 0, so a value in between
	 * leaves it as it was.
	 */
	public static void transFadeView(View view,float alphastart,float alphaEnd,int fromX,int fromY,int toX,int toY,int duration,int offset,boolean stayVisible){
		AlphaAnimation fadeAnim = new AlphaAnimation(alphastart,alphaEnd);
	    fadeAnim.setDuration(duration);
	    fadeAnim.setStartOffset(offset);		
		TranslateAnimation trans	=	new TranslateAnimation(fromX, toX, fromY,toY);
		trans.setDuration(duration);
		trans.setStartOffset(offset);		
		AnimationSet set	=	ViewHelper.createAnimationSet(false, trans,fadeAnim);
		if(stayVisible)
			set.setFillAfter(true);
		view.startAnimation(set);
		if(alphaEnd==1)
			view.setVisibility(View.VISIBLE);
		else if(alphaEnd==0)
			view.setVisibility(View.INVISIBLE);
		
    }

	/**
	 * The duration is set on the set, so the scale and the fade run for the same time. Pivots are
	 * fractions of the view's own size, so 0.5 and 0.5 scale about its centre.
	 */
	public static void scaleFade(View view, float fromX, float toX, float fromY, float toY, float pivotX, float pivotY, int alphastart, int alphaEnd, int duration, int offset){
		ScaleAnimation scale = new ScaleAnimation(fromX,toX,fromY,toY, Animation.RELATIVE_TO_SELF,pivotX,Animation.RELATIVE_TO_SELF,pivotY);
		AlphaAnimation fadeAnim = new AlphaAnimation(alphastart, alphaEnd);
		AnimationSet set = new AnimationSet(true);
		set.setDuration(duration);
		ViewHelper.addAnimationWithOffset(set,offset,true,fadeAnim);
		set.addAnimation(scale);
		view.startAnimation(set);
	}

	public static void rotateTrans(View view, float fromRotatePt, float toRotatePt, float pivotX, float pivotY, int fromX, int toX, int fromY,int toY, int duration,int offset){
		TranslateAnimation transAnim = new TranslateAnimation(fromX,toX,fromY,toY);
		transAnim.setDuration(duration);
		transAnim.setStartOffset(offset);
		RotateAnimation rotateAnim = new RotateAnimation(fromRotatePt, toRotatePt, Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY);
		rotateAnim.setDuration(duration);
		rotateAnim.setStartOffset(offset);
		ViewHelper.createAnimationSet(true,rotateAnim,transAnim,true,view);
	}
	
	/**
	 * The view grows from nothing to 110% about its centre in 500 ms, then scales by 0.85 over 250
	 * ms starting just as the growth ends. With offset 200, the growth runs from 200 to 700 ms and
	 * the shrink from 700 to 950 ms.
	 */
	public static void animatePopOutEffect(View view,int offset){
		
		ScaleAnimation anim = new ScaleAnimation(0,1.1f,0,1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		anim.setDuration(500);
		anim.setStartOffset(offset);
		anim.setFillAfter(true);
		
		ScaleAnimation animBack = new ScaleAnimation(1, 0.85f, 1,0.85f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animBack.setDuration(250);
		AnimationSet animSet=ViewHelper.alphaOffsetAnimationSet(animBack, 500+offset, true,false);
		ViewHelper.addTwoAndStart(animSet, anim,animBack,view,animSet);
	}

	/**
	 * Because ObjectAnimator writes the real view properties, the end rotation and alpha stay
	 * after the animation ends without any fill-after. The ints are widened to float for ofFloat.
	 */
	public static void rotateFadeObject(View view, int rotatePtX1, int rotatePtX2, float pivotX, float pivotY, int fadeIn, int fadeOut, final int duration, int offset){
		ObjectAnimator rotateAnim = ObjectAnimator.ofFloat (view, "rotationX", rotatePtX1, rotatePtX2);
		ViewHelper.setInterpolatorObject(rotateAnim);
		ObjectAnimator fadeAnim 	= ObjectAnimator.ofFloat (view, "alpha", fadeIn,fadeOut);
		AnimatorSet animator	=	new AnimatorSet();
		animator.playTogether(rotateAnim, fadeAnim);
		animator.setDuration(duration);
		animator.setStartDelay(offset);
		animator.start();

	}
}
