/*
 * Static helpers that build and start view animations, mostly with the android.view.animation
 * classes and, in rotateFadeObject, with property animators. Each method sets durations and start
 * offsets in milliseconds, then either hands the pieces to ViewHelper or starts them on the view
 * directly. blinkEffect and transBlinkEffect repeat by calling themselves from an end listener,
 * passing a counter one higher each time until it reaches the iteration limit. fadeView and
 * transFadeView also set the view's visibility to match the end alpha.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l12.t02.sc03;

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
	 * anim1 grows the view from nothing to 1.1 about its centre and holds that size; anim2 shrinks
	 * toward 0.85 over half the duration in a set created with offset start plus duration. For
	 * start 200, anim1 spans 200 to 700 ms, the set's offset is 700 and anim2 lasts 250 ms.
	 */
	public static void animatePopOutEffect(View vw, int start) {
        final int duration = 500;

        int startPoint = start;
        double scaleX = 1.1f, scaleY = 1.1f;

        
        ScaleAnimation anim1 = new ScaleAnimation(0.0f, (float) (scaleX),
                0.0f, (float) (scaleY), Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        anim1.setDuration(duration);
        anim1.setStartOffset(startPoint);
        anim1.setFillAfter(true);

        scaleX = 0.85f;
        scaleY = 0.85f;

        ScaleAnimation anim2 = new ScaleAnimation(1.0f, (float) (scaleX), 1.0f,
                (float) (scaleY), Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        anim2.setDuration(duration / 2);

        AnimationSet animSet = ViewHelper.createAnimationSet(anim2, startPoint+duration, true, false);
        
        ViewHelper.addTwoAndStart(animSet, anim1, anim2, vw, animSet);
        
    }

	/**
	 * Fades in, then fades out starting timeToStart plus delayBtwBlink ms in; every repeat uses a
	 * fixed 400 ms start and ctr + 1. With ctr 0 and iterCtr 2 the blink runs three times (ctr 0,
	 * 1 and 2), and the run with ctr 2 has its listener disabled, which ends the chain.
	 */
	public static void blinkEffect(View animVw, int timeToStart, int ctr, final int iterCtr, int duration, int delayBtwBlink){
		 AlphaAnimation a1 = new AlphaAnimation(0.0f, 1.0f);
         a1.setDuration(duration);
         
         AlphaAnimation a2 = ViewHelper.offsetAndCreateAlpha(a1,(long)timeToStart, 1.0f, 0.0f);
         a2.setDuration(duration);
         a2.setStartOffset(timeToStart+delayBtwBlink);

         final int ctrVal = ctr+1;
         final boolean enableListener = ctr<iterCtr?true:false;
         
         animVw.startAnimation(ViewHelper.setListenerAndCreateSet(a2, new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				if(enableListener){
					blinkEffect(animVw,  400, ctrVal, iterCtr, duration, delayBtwBlink);
				}
			}
		}, false, a1,a2));
	}
	
	/**
	 * The first int is the start alpha and beforeDisapear is the end alpha. Visibility is set as
	 * soon as the animation starts: VISIBLE when the end is 1, INVISIBLE for anything else.
	 */
	public static void fadeView(View vw, int finalAlpha, int beforeDisapear, int dur, int offset){
		AlphaAnimation a = new AlphaAnimation(finalAlpha, beforeDisapear);
		a.setDuration(dur);
		a.setStartOffset(offset);
		vw.startAnimation(a);
		
		int visibility = beforeDisapear==1?View.VISIBLE:View.INVISIBLE;
		vw.setVisibility(visibility);
	}
	
	/**
	 * Plays a rotationX flip and an alpha change together in one AnimatorSet, both lasting
	 * duration after a startPoint ms delay; fromDeg and toDeg are the alpha range, so 0 and 1 fade
	 * the view in while it flips.
	 */
	public static void rotateFadeObject(View vw, int fromDegree, int toDegree, float objPivotX, float objPivotY, int fromDeg, int toDeg, int duration, int startPoint){
    	
    	ObjectAnimator flip = ObjectAnimator.ofFloat(vw, "rotationX", new float[] { fromDegree, toDegree });
    	ViewHelper.setInterpolatorObject(flip);
    	
    	ObjectAnimator fade = ObjectAnimator.ofFloat(vw, "alpha", new float[] { fromDeg, toDeg });
    	
    	AnimatorSet animatorSet = new AnimatorSet();
    	animatorSet.playTogether(flip, fade);
    	animatorSet.setDuration(duration);
    	
    	animatorSet.setStartDelay(startPoint);
		animatorSet.start();
    }
	
	/**
	 * Rotation pivots are fractions of the view's own size, so 0.5f, 0.5f spins it about its
	 * centre; rotation and translation share duration and offset before both are handed to
	 * ViewHelper with vw.
	 */
	public static void rotateTrans(View vw, float fromDegree, float toDegree, float objPivotX, float objPivotY, int translateXFrom, int translateXTo, int translateYFrom, int translateYTo, int duration, int startPoint){
		
		TranslateAnimation trans = new TranslateAnimation(translateXFrom, translateXTo,translateYFrom, translateYTo);
		trans.setDuration(duration);
		trans.setStartOffset(startPoint);
        
		RotateAnimation rotate = new RotateAnimation(fromDegree, toDegree, Animation.RELATIVE_TO_SELF, objPivotX, Animation.RELATIVE_TO_SELF,objPivotY);
        rotate.setDuration(duration);
        rotate.setStartOffset(startPoint);
        
        ViewHelper.createAnimationSet(true, rotate,trans, true, vw);
	}
	
	/**
	 * Scales about a pivot given as a fraction of the view's size while changing alpha; the set's
	 * duration covers both children, the alpha animation goes to ViewHelper with the start offset,
	 * and the scale is added straight to the set.
	 */
	public static void scaleFade(View vw, float scaleFromX, float scaleToX, float scaleFromY, float scaleToY, float pivoteX, float pivotY, int alphaFrom, int alphaTo, int duration, int start){
		ScaleAnimation scale = new ScaleAnimation(scaleFromX, scaleToX, scaleFromY, scaleToY, Animation.RELATIVE_TO_SELF, pivoteX, Animation.RELATIVE_TO_SELF, pivotY);
        AlphaAnimation a = new AlphaAnimation(alphaFrom, alphaTo);
		
        AnimationSet s = new AnimationSet(true);
        s.setDuration(duration);
        
		ViewHelper.addAnimationWithOffset(s, start, true, a);
        
        s.addAnimation(scale);
        vw.startAnimation(s);
	}
	
	/**
	 * Translation values are pixel deltas from the view's layout position; fillAfter keeps the
	 * view drawn at the end offset, but its layout position does not move.
	 */
	public static void trans(View vw, int xFrom, int xTo, int yFrom,int yTo, int duration, int start){
		TranslateAnimation t = new TranslateAnimation(xFrom, xTo, yFrom, yTo);
		t.setStartOffset(start);
		t.setDuration(duration);
		t.setFillAfter(true);
		vw.startAnimation(t);
	}
	
	/**
	 * Works like blinkEffect, but the view also slides from (xLoc1, yLoc1) to (xLoc2, yLoc2) while
	 * fading in, then back while fading out. The set carrying the end listener holds a1 and a3,
	 * and a2 with a4 are passed to ViewHelper together with that set.
	 */
	public static void transBlinkEffect(final View animVw, final int xLoc1, final int xLoc2, final int yLoc1,final int yLoc2, int timeToStart, final int ctr, final int iterCtr, final int duration, int delayBtwBlink){
		
		AlphaAnimation a1 = new AlphaAnimation(0.0f, 1.0f);
        a1.setDuration(duration);
        
        AlphaAnimation a2 = ViewHelper.offsetAndCreateAlpha(a1,(long)timeToStart, 1.0f, 0.0f);
        a2.setDuration(duration);
        a2.setStartOffset(timeToStart+delayBtwBlink);
        
        TranslateAnimation a3 = new TranslateAnimation(xLoc1, xLoc2, yLoc1, yLoc2);
        a3.setDuration(duration);
        a3.setStartOffset(timeToStart);
        
        TranslateAnimation a4 = new TranslateAnimation(xLoc2, xLoc1, yLoc2, yLoc1);
        a4.setDuration(duration);
        a4.setStartOffset(timeToStart+delayBtwBlink);
        
        final int ctrVal = ctr+1;
        final boolean enableListener = ctr<iterCtr?true:false;
        
        AnimationSet animSetA3 = ViewHelper.setListenerAndCreateSet(a2, new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				if(enableListener){
					// Repeats restart at 400 ms but keep the same positions, duration and blink
					// delay.
					transBlinkEffect(animVw, xLoc1, xLoc2, yLoc1, yLoc2, 400, ctrVal, iterCtr, duration, delayBtwBlink);
				}
			}
		}, false, a1,a3);
        
        ViewHelper.addTwoAndStart(animSetA3, a2, a4, animVw, animSetA3);
	}
	
	/**
	 * Fade and slide share the same duration and start offset, and fillAfter keeps the final alpha
	 * and position once the set finishes.
	 */
	public static void transFadeView(View vw, float fromAlpha, float toAlpha, int xLoc1, int yLoc1, int xLoc2, int yLoc2, int duration, int start, boolean fillAfter){
		AlphaAnimation al = new AlphaAnimation(fromAlpha, toAlpha);
		al.setDuration(duration);
		al.setStartOffset(start);
		
		TranslateAnimation t = new TranslateAnimation(xLoc1, xLoc2, yLoc1, yLoc2);
		t.setDuration(duration);
		t.setStartOffset(start);
		
		AnimationSet animatrSet = ViewHelper.createAnimationSet(false, t,al);
		if(fillAfter){animatrSet.setFillAfter(true);}
		
		vw.startAnimation(animatrSet);
		
		// Visibility changes only for an end alpha of exactly 1 (0, VISIBLE) or 0 (4, INVISIBLE);
		// an end alpha of 0.5, for example, leaves the current visibility untouched.
		int visibility = toAlpha==1f?0:(toAlpha==0f?4:0);
		if(toAlpha==1f || toAlpha==0f){
			vw.setVisibility(visibility);
		}
	}
}
