/*
 * Static helpers that start animations on a given view, mostly by combining Android view
 * animations (alpha, scale, translate, rotate) that share one duration and start offset, partly
 * through ViewHelper. The two blink helpers chain themselves: each round's end listener starts the
 * next round until a counter reaches its limit. Every helper returns void, so callers cannot
 * cancel or await the animation through these methods.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc13;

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

public class Animations{
    /**
     * Grows the view from nothing to 110% over 500 ms about its own centre, then passes a 250 ms
     * shrink from 100% to 85% to ViewHelper with offset startOffset + 500, the moment the grow
     * ends; e.g. startOffset 200 runs the grow from 200 to 700 ms and gives the shrink 700.
     */
    public static void animatePopOutEffect( View animVw, int startOffset ){
        ScaleAnimation popOutAnim = new ScaleAnimation(0.0f, 1.1f, 0.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        popOutAnim.setDuration(500);
        popOutAnim.setStartOffset(startOffset);
        // Fill-after keeps the 110% scale once the grow ends instead of snapping back to normal
        // size.
        popOutAnim.setFillAfter(true);
        
        ScaleAnimation settleAnim = new ScaleAnimation(1.0f, 0.85f, 1.0f, 0.85f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        settleAnim.setDuration(250);
        
        AnimationSet animSet = ViewHelper.createAnimationSet(settleAnim, startOffset + 500, true, false);
        ViewHelper.addTwoAndStart(animSet, popOutAnim, settleAnim, animVw, animSet);
    }
    
    /**
     * The alphas are ints, so only whole values such as 0 and 1 make sense. Visibility is set as
     * soon as the animation starts, not when it ends: toAlpha 1 gives VISIBLE, any other value
     * INVISIBLE.
     */
    public static void fadeView( View fadeVw, final int fromAlpha, final int toAlpha, int duration, int startOffset ){
        Animation fadeInAnim = new AlphaAnimation(fromAlpha, toAlpha);
        fadeInAnim.setDuration(duration);
        fadeInAnim.setStartOffset(startOffset);
        fadeVw.startAnimation(fadeInAnim);
        fadeVw.setVisibility(toAlpha == 1 ? View.VISIBLE : View.INVISIBLE);
    }
    
    /**
     * Fades the view in and starts the fade-out blinkDelay ms after startOffset; the end listener
     * then reruns the method with a fixed 400 ms offset and count + 1. A round repeats only while
     * count < repeatCount, so count 0 and repeatCount 2 give three rounds (counts 0, 1 and 2).
     */
    public static void blinkEffect( final View animVw, final int startOffset, final int count, final int repeatCount,
            final int duration, final int blinkDelay ){
        final AlphaAnimation inAnim = new AlphaAnimation(0, 1);
        inAnim.setDuration(duration);
        
        final AlphaAnimation outAnim = ViewHelper.offsetAndCreateAlpha(inAnim, startOffset, 1, 0);
        outAnim.setDuration(duration);
        outAnim.setStartOffset(startOffset + blinkDelay);
        
        // The next count and the repeat decision are fixed here and captured by the listener,
        // before this round begins.
        final int nextCount = count + 1;
        final boolean flag = count < repeatCount ? true : false;
        
        AnimationSet animSet = ViewHelper.setListenerAndCreateSet(outAnim, new Animation.AnimationListener() {
            
            @Override
            public void onAnimationStart( Animation animation ){}
            
            @Override
            public void onAnimationRepeat( Animation animation ){}
            
            @Override
            public void onAnimationEnd( Animation animation ){
                if ( flag ) {
                    blinkEffect(animVw, 400, nextCount, repeatCount, duration, blinkDelay);
                }
            }
        }, false, inAnim, outAnim);
        
        animVw.startAnimation(animSet);
    }
    
    /**
     * Same chained blink as blinkEffect, but the view also slides from (fromXDelta, fromYDelta) to
     * (toXDelta, toYDefta) while fading in.
     */
    public static void transBlinkEffect( final View animVw, final int fromXDelta, final int toXDelta,
            final int fromYDelta, final int toYDefta, final int startOffset, final int count, final int repeatCount,
            final int duration, final int blinkDelay ){
        AlphaAnimation inAnim = new AlphaAnimation(0, 1);
        inAnim.setDuration(duration);
        
        AlphaAnimation outAnim = ViewHelper.offsetAndCreateAlpha(inAnim, startOffset, 1, 0);
        outAnim.setDuration(duration);
        outAnim.setStartOffset(startOffset + blinkDelay);
        
        TranslateAnimation inTransAnim = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDefta);
        inTransAnim.setDuration(duration);
        inTransAnim.setStartOffset(startOffset);
        
        // The deltas are swapped, so the fade-out slides the view back to where it started.
        TranslateAnimation outTransAnim = new TranslateAnimation(toXDelta, fromXDelta, toYDefta, fromYDelta);
        outTransAnim.setDuration(duration);
        outTransAnim.setStartOffset(startOffset + blinkDelay);
        
        final int nextCount = count + 1;
        final boolean flag = count < repeatCount ? true : false;
        
        AnimationSet animSet = ViewHelper.setListenerAndCreateSet(outAnim, new Animation.AnimationListener() {
            
            @Override
            public void onAnimationStart( Animation animation ){}
            
            @Override
            public void onAnimationRepeat( Animation animation ){}
            
            @Override
            public void onAnimationEnd( Animation animation ){
                if ( flag ) {
                    transBlinkEffect(animVw, fromXDelta, toXDelta, fromYDelta, toYDefta, 400, nextCount, repeatCount,
                            duration, blinkDelay);
                }
            }
        }, false, inAnim, inTransAnim);
        
        ViewHelper.addTwoAndStart(animSet, outAnim, outTransAnim, animVw, animSet);
    }
    
    
    /**
     * Fades and slides the view together with one duration and offset. Visibility is changed at
     * once only when toAlpha is exactly 1 (VISIBLE) or 0 (INVISIBLE); a partial target such as 0.5
     * leaves it as it is.
     */
    public static void transFadeView( final View animVw, float fromAlpha, float toAlpha, int fromXDelta, int fromYDelta,
            int toXDelta, int toYDelta, int duration, int startOffset, boolean fillAfter ){
        AlphaAnimation alphaAnim = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnim.setDuration(duration);
        alphaAnim.setStartOffset(startOffset);
        
        
        TranslateAnimation transAnim = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
        transAnim.setDuration(duration);
        transAnim.setStartOffset(startOffset);
        
        AnimationSet animSet = ViewHelper.createAnimationSet(false, transAnim, alphaAnim);
        if ( fillAfter ) {
            animSet.setFillAfter(true);
        }
        animVw.startAnimation(animSet);
        
        if ( toAlpha == 1 ) {
            animVw.setVisibility(View.VISIBLE);
        } else if ( toAlpha == 0 ) {
            animVw.setVisibility(View.INVISIBLE);
        }
    }
    
    
    /**
     * The from/to X and Y values are scale factors, and the pivots are fractions of the view's own
     * size, so 0.5 and 0.5 scale about its centre.
     */
    public static void scaleFade( View animVw, float fromXDelta, float toXDelta, float fromYDelta, float toYDelta,
            float pivotXFloat, float pivotYType, int fromAlpha, int toAlpha, int duration, int startOffset ){
        ScaleAnimation customAnim = new ScaleAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta, Animation.RELATIVE_TO_SELF,
                pivotXFloat, Animation.RELATIVE_TO_SELF, pivotYType);
        
        AlphaAnimation alphaAnim = new AlphaAnimation(fromAlpha, toAlpha);
        
        AnimationSet animSet = new AnimationSet(true);
        // AnimationSet.setDuration sets the duration of every child, so the scale and the fade
        // both run for duration ms.
        animSet.setDuration(duration);
        ViewHelper.addAnimationWithOffset(animSet, startOffset, true, alphaAnim);
        animSet.addAnimation(customAnim);
        animVw.startAnimation(animSet);
    }
    
    
    /**
     * Fill-after leaves the view drawn at the end point, but a view animation moves only the
     * drawing, so its layout position and touch area stay where they were.
     */
    public static void trans( View animVw, int fromXDelta, int toXDelta, int fromYDelta, int toYDelta, int duration, int startOffset ){
        
        TranslateAnimation transAnim = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
        transAnim.setStartOffset(startOffset);
        transAnim.setDuration(duration);
        transAnim.setFillAfter(true);
        
        animVw.startAnimation(transAnim);
    }
    
    /**
     * Rotation and translation get the same duration and offset, so they begin and end together.
     */
    public static void rotateTrans( View animVw, float fromDegree, float toDegree, float pivotXFloat, float pivotYType,
            int fromXDelta, int toXDelta, int fromYDelta, int toYDelta, int duration, int startOffset ){
        TranslateAnimation transAnim = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
        transAnim.setDuration(duration);
        transAnim.setStartOffset(startOffset);
        
        RotateAnimation customAnim = new RotateAnimation(fromDegree, toDegree, Animation.RELATIVE_TO_SELF,
                pivotXFloat, Animation.RELATIVE_TO_SELF, pivotYType);
        customAnim.setDuration(duration);
        customAnim.setStartOffset(startOffset);
        
        ViewHelper.createAnimationSet(true, customAnim, transAnim, true, animVw);
    }
    
    /**
     * Unlike the other helpers, this uses property animators, so rotationX and alpha keep the
     * values lastRotAngle and toAlpha after the set ends.
     */
    public static void rotateFadeObject( View view,
    		int firstRotAngle,
    		int lastRotAngle,
    		float pivotXFloat,
    		float pivotYType,
    		int fromAlpha,
    		int toAlpha,
    		int duration,
    		int startOffset ){

    	ObjectAnimator objectAnimator_Flip = ObjectAnimator.ofFloat(view, "rotationX", firstRotAngle, lastRotAngle);
    	// Only the flip animator gets the ViewHelper interpolator; the fade keeps the default one.
    	ViewHelper.setInterpolatorObject(objectAnimator_Flip);

    	ObjectAnimator objectAnimator_Fade = ObjectAnimator.ofFloat(view, "alpha", fromAlpha, toAlpha );

    	AnimatorSet animatorSet = new AnimatorSet();
    	animatorSet.playTogether(objectAnimator_Flip, objectAnimator_Fade);

    	// Duration and start delay set on the AnimatorSet apply to both animators, so they stay in
    	// step.
    	animatorSet.setDuration(duration);
		animatorSet.setStartDelay(startOffset);

		animatorSet.start();

    }
}
