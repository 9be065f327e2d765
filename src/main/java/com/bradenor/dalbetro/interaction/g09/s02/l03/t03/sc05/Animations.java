/*
 * Static helpers that run timed animations on a single Android view. Most combine several view
 * animations (scale, fade, rotate, translate) with shared durations and start offsets, while
 * rotateFadeObject uses property animators instead. The two blink helpers restart themselves from
 * an animation-end callback, carrying a counter forward until it reaches the requested repeat
 * count. Some helpers also set the view's visibility right after starting, so the final visible
 * state holds once the animation is done.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t03.sc05;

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
     * Pops the view up from nothing to 110% over 500 ms after a delay of t, then eases it to 85%
     * over 250 ms. The 500+t passed for the second scale is the moment the first one ends. For
     * example, t = 200 grows from 200 to 700 ms and shrinks from 700 ms.
     */
    public static void animatePopOutEffect(View view, int t) {
        // Pivot 0.5/0.5 relative to the view scales it about its own centre; fillAfter keeps the
        // 110% size instead of snapping back.
        ScaleAnimation scaleAnim = new ScaleAnimation(0f, 1.1f, 0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(500L);
        scaleAnim.setStartOffset(t);
        scaleAnim.setFillAfter(true);

        ScaleAnimation scaleAnim2=new ScaleAnimation(1f,0.85f,1f,0.85f,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim2.setDuration(250L);
        AnimationSet animSet = ViewHelper.createAnimationSet(scaleAnim2, 500+t, true, false);
        ViewHelper.addTwoAndStart(animSet, scaleAnim, scaleAnim2, view, animSet);
    }

    /**
     * Fades the view in, then out blinkDelay ms later, and repeats by calling itself again when
     * the animation ends. With ctrVal 0 and repeatCount 2, it runs for counter values 0, 1 and 2,
     * so the view blinks three times. If ctrVal already exceeds repeatCount, it blinks once. Every
     * repeat after the first uses a fixed startTime of 400 ms.
     */
    public static void blinkEffect(final View animVw, int startTime, final int ctrVal, final int repeatCount, final int duration,
                                   final int blinkDelay) {
        AlphaAnimation aa = new AlphaAnimation(0, 1);
        aa.setDuration(duration);

        AlphaAnimation aa2 = ViewHelper.offsetAndCreateAlpha(aa, startTime, 1.0f, 0);
        aa2.setDuration(duration);
        aa2.setStartOffset(startTime + blinkDelay);

        // Decided before the callback is built, so each round knows whether it is the last.
        boolean enableListener = ctrVal < repeatCount;
        AnimationSet animSet = ViewHelper.setListenerAndCreateSet(aa2, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(enableListener){
                    blinkEffect(animVw, 400, ctrVal+1, repeatCount, duration, blinkDelay);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }, false, aa, aa2);

        animVw.startAnimation(animSet);
    }

    /**
     * The int alphas limit this to whole values, so in practice it fades between fully hidden and
     * fully shown. Visibility is set as soon as the animation starts, and any toAlpha other than 1
     * leaves the view INVISIBLE.
     */
    public static void fadeView(View view, int fromAlpha, int toAlpha, int duration, int startFrom) {
        AlphaAnimation animAlpha = new AlphaAnimation(fromAlpha, toAlpha);
        animAlpha.setDuration(duration);
        animAlpha.setStartOffset(startFrom);
        view.startAnimation(animAlpha);
        if(toAlpha == 1.0f){
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.INVISIBLE);
        }
    }

    public static void rotateFadeObject(View view, int fromRotate, int toRotate, float pivot1, float pivot2,
                                        int fromAlpha, int toAlpha, int duration, int startFrom) {
        // "rotationX" turns the view about its horizontal axis. The duration on the set below
        // applies to both animators, so the rotation and the fade finish together.
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(view, "rotationX", fromRotate, toRotate);
        ViewHelper.setInterpolatorObject(oa1);

        ObjectAnimator oa2 = ObjectAnimator.ofFloat(view, "alpha", fromAlpha, toAlpha);

        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(oa1, oa2);
        animSet.setDuration(duration);
        animSet.setStartDelay(startFrom);
        animSet.start();
    }

    /**
     * Rotation and translation share the same duration and offset, so the view turns and slides in
     * step. Pivots p1 and p2 are fractions of the view's own size.
     */
    public static void rotateTrans(View view, float fromDegrees, float toDegrees, float p1, float p2,
                                   int fromXdelta, int toXdelta, int fromYdelta, int toYdelta, int duration, int startFrom) {
        TranslateAnimation transAnim = new TranslateAnimation(fromXdelta, toXdelta, fromYdelta, toYdelta);
        transAnim.setDuration(duration);
        transAnim.setStartOffset(startFrom);

        RotateAnimation rotateAnim = new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, p1, Animation.RELATIVE_TO_SELF, p2);
        rotateAnim.setDuration(duration);
        rotateAnim.setStartOffset(startFrom);
        ViewHelper.createAnimationSet(true, rotateAnim, transAnim, true, view);
    }

    public static void scaleFade(View view, float fromXScale, float toXScale, float fromYScale, float toYScale, float px, float py,
                                 int fromAlpha, int toAlpha, int duration, int startFrom) {
        ScaleAnimation scaleAnim = new ScaleAnimation(fromXScale, toXScale, fromYScale, toYScale,
                Animation.RELATIVE_TO_SELF, px, Animation.RELATIVE_TO_SELF, py);
        AlphaAnimation fadeAnim = new AlphaAnimation(fromAlpha, toAlpha);
        // true makes both children share the set's interpolator. The duration set here is applied
        // to the scale and to the fade alike.
        AnimationSet animSet = new AnimationSet(true);
        animSet.setDuration(duration);
        ViewHelper.addAnimationWithOffset(animSet, startFrom, true, fadeAnim);
        animSet.addAnimation(scaleAnim);
        view.startAnimation(animSet);
    }

    /**
     * fillAfter leaves the view drawn at its end offset. A view animation moves only the drawing,
     * so the view's layout bounds stay where they were.
     */
    public static void trans(View view, int fromXdelta, int toXdelta, int fromYdelta, int toYdelta, int duration, int startFrom) {
        TranslateAnimation transAnim = new TranslateAnimation(fromXdelta, toXdelta, fromYdelta, toYdelta);
        transAnim.setStartOffset(startFrom);
        transAnim.setDuration(duration);
        transAnim.setFillAfter(true);
        view.startAnimation(transAnim);
    }

    /**
     * Blink with movement: the view fades in while sliding from the start delta to the end delta,
     * then fades out sliding back. It repeats through the end callback under the same counter rule
     * as blinkEffect.
     */
    public static void transBlinkEffect(final View animVw, final int fromXDelta, final int toXDelta, final int fromYDelta, final int toYDelta,
                                        int startTime, final int ctrVal, final int repeatCount, final int duration,
                                        final int blinkDelay) {

        //region Fade anim
        AlphaAnimation aa = new AlphaAnimation(0, 1);
        aa.setDuration(duration);

        AlphaAnimation aa2 = ViewHelper.offsetAndCreateAlpha(aa, startTime, 1.0f, 0.0f);
        aa2.setDuration(duration);
        aa2.setStartOffset(startTime + blinkDelay);
        //endregion

        //region Trans Anim

        TranslateAnimation move1 = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
        move1.setDuration(duration);
        move1.setStartOffset(startTime);

        // The reverse move starts blinkDelay after the forward one. With startTime 0, duration 300
        // and blinkDelay 500, the view moves out from 0 to 300 ms, holds, and returns from 500 to
        // 800 ms. A blinkDelay shorter than duration makes the two moves overlap.
        TranslateAnimation move2 = new TranslateAnimation(toXDelta, fromXDelta, toYDelta, fromYDelta);
        move2.setDuration(duration);
        move2.setStartOffset(startTime + blinkDelay);
        //endregion

        boolean enableListener = (ctrVal < repeatCount);
        AnimationSet animSet = ViewHelper.setListenerAndCreateSet(aa2, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(enableListener){
                    transBlinkEffect(animVw, fromXDelta, toXDelta, fromYDelta, toYDelta, 400, ctrVal+1,
                            repeatCount, duration, blinkDelay);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }, false, aa, move1);

        ViewHelper.addTwoAndStart(animSet, aa2, move2, animVw, animSet);
    }


    /**
     * The signature lists both from-deltas before the to-deltas, but TranslateAnimation takes
     * from-X, to-X, from-Y, to-Y; the call below reorders them.
     */
    public static void transFadeView(View view, float fromAlpha, float toAlpha, int fromXDelta, int fromYDelta,
                                     int toXDelta, int toYDelta, int duration, int startFrom, boolean fillAfter) {

        AlphaAnimation aa = new AlphaAnimation(fromAlpha, toAlpha);
        aa.setDuration(duration);
        aa.setStartOffset(startFrom);

        TranslateAnimation transAnim = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
        transAnim.setDuration(duration);
        transAnim.setStartOffset(startFrom);

        AnimationSet animSet = ViewHelper.createAnimationSet(false, transAnim, aa);
        if (fillAfter)
            animSet.setFillAfter(true);
        view.startAnimation(animSet);

        // Only exact end alphas of 1 or 0 change visibility; a partial fade such as 0.5 leaves it
        // unchanged.
        if (toAlpha == 1.0f) {
            view.setVisibility(View.VISIBLE);
        } else if (toAlpha == 0.0f) {
            view.setVisibility(View.INVISIBLE);
        }
    }
}
