/*
 * Stateless static methods that set up scale, alpha, rotation and translation effects on a single
 * view, with durations and start offsets in milliseconds and translations in pixels. Eight of the
 * nine methods build view animations that alter only drawing, some starting them directly and some
 * passing them with the view to ViewHelper. rotateFadeObject instead animates the real rotationX
 * and alpha properties. The two blink methods re-invoke themselves from an end callback, each time
 * with a counter one higher, until that counter reaches blinkCount.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t03.sc03;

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

/**
 * Some static methods used for generic animations ;
 *
 */
public class Animations {
    /**
     * The view pops in from zero to 110% around its centre over 500 ms, starting at appearOffset,
     * and fillAfter keeps that size afterwards. A second, 250 ms scale from 100% to 85% follows,
     * and its helper receives appearOffset + 500: for appearOffset 1000 that is 1500, the end of
     * the pop.
     */
    public static void animatePopOutEffect(final View animVw, int appearOffset){
        ScaleAnimation a1 = new ScaleAnimation(0.0f, 1.1f, 0.0f, 1.1f,
                            ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        a1.setDuration(500);
        a1.setStartOffset(appearOffset);
        a1.setFillAfter(true);
        
        ScaleAnimation a2 = new ScaleAnimation(1.0f, 0.85f, 1.0f, 0.85f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        a2.setDuration(250);

        AnimationSet as = ViewHelper.alphaOffsetAnimationSet(a2, appearOffset + 500, true, false);

        ViewHelper.addTwoAndStart(as, a1, a2, animVw, as);
    }

    /**
     * Every run fades in over blinkDuration and fades out starting toggleDelay later. Runs after
     * the first always use startDelay 400, whatever the first call passed.
     */
    public static void blinkEffect(final View animVw, int startDelay, final int ctrVal, final int blinkCount, final int blinkDuration, final int toggleDelay){
        AlphaAnimation bln1 = new AlphaAnimation(0.0f, 1.0f);
        bln1.setDuration(blinkDuration);
        AlphaAnimation bln2 = ViewHelper.offsetAndCreateAlpha(bln1, startDelay, 1.0f, 0.0f);
        bln2.setDuration(blinkDuration);
        bln2.setStartOffset(startDelay + toggleDelay);
        // This is computed before the listener exists, so the anonymous class can capture it.
        // ctrVal 1 with blinkCount 3 runs at 1, 2 and 3, three runs in all, and stops when 3 < 3
        // fails.
        final boolean enableListener = ctrVal < blinkCount;
        Animation a1 = ViewHelper.setListenerAndCreateSet(bln2, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                if(enableListener)
                    blinkEffect(animVw, 400, ctrVal + 1, blinkCount, blinkDuration, toggleDelay);

            }
        }, false, bln1, bln2);

        animVw.startAnimation(a1);
    }

    /**
     * Because the int alphas become floats, only 0 and 1 lie in the valid range. The view's
     * visibility changes right away rather than after the fade, and an endAlpha of 0 or anything
     * other than 1 means INVISIBLE.
     */
    public static void fadeView(final View animVw, int initial, int endAlpha, int dur, int strtDly){
        AlphaAnimation a1 = new AlphaAnimation(initial, endAlpha);
        a1.setDuration(dur);
        a1.setStartOffset(strtDly);
        animVw.startAnimation(a1);

        animVw.setVisibility(endAlpha == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Property animators move the view's real rotationX and alpha together; setDuration on the set
     * overrides each child's duration, and the start delay applies to the whole set.
     */
    public static void rotateFadeObject(View obj, int sAngle, int eAngle, float spx, float spy,int ss, int se, int dur, int dly){
        ObjectAnimator r1 = ObjectAnimator.ofFloat(obj, "rotationX", sAngle, eAngle);
        ViewHelper.setInterpolatorObject(r1);

        ObjectAnimator f1 = ObjectAnimator.ofFloat(obj, "alpha", ss, se);

        AnimatorSet as = new AnimatorSet();
        as.playTogether(
                r1,
                f1
        );
        as.setDuration(dur);
        as.setStartDelay(dly);
        as.start();
    }

    /**
     * The rotation centre is given as fractions of the view's width and height, so 0.5f, 0.5f
     * turns the view about its middle. The rotation and the move are given the same timing.
     */
    public static void rotateTrans(View animationView, float sr, float er, float rx, float ry, int stx, int ex, int sy, int ey, int dur, int dly){
        
    	TranslateAnimation trans = new TranslateAnimation(stx, ex, sy, ey);
    	trans.setDuration(dur);
    	trans.setStartOffset(dly);
    	
    	RotateAnimation r1 = new RotateAnimation(sr, er,
                RotateAnimation.RELATIVE_TO_SELF, rx, RotateAnimation.RELATIVE_TO_SELF, ry);
    	
        r1.setDuration(dur);
        r1.setStartOffset(dly);
        
        ViewHelper.createAnimationSet(true, r1, trans, true, animationView);

    	
    }
    /**
     * With true, the set's children share its interpolator.
     */
    public static void scaleFade(final View obj, float xs, float xe, float ys, float ye, float rx,float ry, int ss, int se, int dur, int dly){
        ScaleAnimation s1 = new ScaleAnimation(xs, xe, ys, ye,
                ScaleAnimation.RELATIVE_TO_SELF, rx, ScaleAnimation.RELATIVE_TO_SELF, ry);

        AlphaAnimation f1 = new AlphaAnimation(ss, se);

        AnimationSet as = new AnimationSet(true);

        // The set's duration is applied to both children, so the fade and the scale last equally
        // long.
        as.setDuration(dur);

        ViewHelper.addAnimationWithOffset(as, dly, true, f1);

        // s1 is added directly, without passing through the offset helper.
        as.addAnimation(s1);

        obj.startAnimation(as);

    }

    /**
     * The move is measured from the view's layout position; fillAfter leaves the view drawn at the
     * end, while its bounds for layout and touch do not move.
     */
    public static void trans(View animView, int stx, int ex, int sy, int ey, int dur, int dly){
        TranslateAnimation t1 = new TranslateAnimation(stx, ex, sy, ey);
        t1.setStartOffset(dly);
        t1.setDuration(dur);

        t1.setFillAfter(true);


        animView.startAnimation(t1);
    }

    /**
     * A blink that also moves: the view travels to (endX, endY) while fading in over blinkDuration
     * after startDelay. The end callback repeats the whole cycle with ctrVal + 1 and a 400 ms
     * delay while ctrVal < blinkCount.
     */
    public static void transBlinkEffect(final View animVw, final int transX, final int endX,final int transY, final int endY,int startDelay, final int ctrVal, final int blinkCount, final int blinkDuration, final int toggleDelay){
        AlphaAnimation bln1 = new AlphaAnimation(0.0f, 1.0f);
        bln1.setDuration(blinkDuration);
        AlphaAnimation bln2 = ViewHelper.offsetAndCreateAlpha(bln1, startDelay, 1.0f, 0.0f);
        bln2.setDuration(blinkDuration);
        bln2.setStartOffset(startDelay + toggleDelay);
        
        TranslateAnimation trans = new TranslateAnimation(transX, endX, transY, endY);
        trans.setDuration(blinkDuration);
        trans.setStartOffset(startDelay);
        
        // This is the return leg, from the end point back to the start, timed with the fade-out at
        // startDelay + toggleDelay.
        TranslateAnimation trans2 = new TranslateAnimation(endX,transX, endY, transY);
        trans2.setDuration(blinkDuration);
        trans2.setStartOffset(startDelay + toggleDelay);
        
        final boolean enableListener = ctrVal < blinkCount;
        AnimationSet as = ViewHelper.setListenerAndCreateSet(bln2, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                if(enableListener)
                    transBlinkEffect(animVw, transX, endX, transY, endY, 400, ctrVal + 1, blinkCount, blinkDuration, toggleDelay);

            }
        }, false, bln1, trans);
        
    	ViewHelper.addTwoAndStart(as, bln2, trans2, animVw, as);



    }
    /**
     * Unlike trans, the coordinates arrive as start x, start y, end x, end y, and the constructor
     * call below rearranges them into x pair then y pair. With fillAfter false the view snaps back
     * to its layout state when the set ends.
     */
    public static void transFadeView(final View animVw, float initial, float endAlpha, int stx, int sty, int ex, int ey, int dur, int dly, boolean fillAfter){
        AlphaAnimation a1 = new AlphaAnimation(initial, endAlpha);
        a1.setDuration(dur);
        a1.setStartOffset(dly);
        
        TranslateAnimation trans = new TranslateAnimation(stx, ex, sty, ey);
        trans.setDuration(dur);
        trans.setStartOffset(dly);
        
        AnimationSet as = ViewHelper.createAnimationSet(false, trans, a1);
        if(fillAfter){
        	as.setFillAfter(true);
        }
        
        animVw.startAnimation(as);

        // Only exact 1.0f and 0.0f change visibility, and this happens at once, not when the
        // animation finishes.
        if (endAlpha == 1.0f) {
			animVw.setVisibility(View.VISIBLE);
		}else if(endAlpha == 0.0f){
			animVw.setVisibility(View.INVISIBLE);
		}
    }
}
