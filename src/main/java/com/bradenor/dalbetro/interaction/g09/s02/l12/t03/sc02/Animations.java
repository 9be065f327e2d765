/*
 * Static helpers that start preset animations on Android views: pop-out scaling, blinking, fading,
 * rotating, moving and mixes of these. Most build android.view.animation objects, each timed by a
 * duration and a start offset, and either start them on the view or pass them to ViewHelper to
 * group and start. rotateFadeObject uses property animators instead. The two blink methods repeat
 * by calling themselves again from an end listener, carrying a counter forward until it reaches
 * the repeat count. fadeView and transFadeView also set the view's visibility at once from the end
 * alpha, not when the animation finishes.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l12.t03.sc02;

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

    public static void animatePopOutEffect(View view, int startDelay)
    {
        // Grows from nothing to 110% about the view's centre over 500 ms, and fillAfter keeps that
        // end scale once it finishes.
        ScaleAnimation scaleUpAnimation = new ScaleAnimation(0, 1.1f, 0, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleUpAnimation.setDuration(500);
        scaleUpAnimation.setStartOffset(startDelay);
        scaleUpAnimation.setFillAfter(true);

        // Shrinks from full size to 85% about the centre over 250 ms.
        ScaleAnimation scaleDownAnimation = new ScaleAnimation(1, .85f, 1, .85f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleDownAnimation.setDuration(250);
        // The offset startDelay + 1*500 is the moment the 500 ms scale-up ends, so with startDelay
        // 200 the second stage is offset to 700 ms.
        AnimationSet animation = ViewHelper.alphaOffsetAnimationSet(scaleDownAnimation,startDelay+1*500, true, false);

        ViewHelper.addTwoAndStart(animation, scaleUpAnimation, scaleDownAnimation, view, animation);
    }

    public static void blinkEffect(final View animVw, int startDelay, int count,
                                   final int repeatCount, final int duration, final int delay) {
        // Fade-in half of one blink, lasting duration ms.
        AlphaAnimation blinkIn = new AlphaAnimation(0, 1);
        blinkIn.setDuration(duration);
        AlphaAnimation blinkAnimationOut = ViewHelper.offsetAndCreateAlpha(blinkIn, startDelay, 1, 0);
        blinkAnimationOut.setDuration(duration);
        // The fade-out starts delay ms after startDelay; for example, startDelay 0, delay 600 and
        // duration 300 run it from 600 to 900 ms.
        blinkAnimationOut.setStartOffset(startDelay + delay);
        // Both values are captured by the listener: the next round gets count + 1, and
        // enableListener is fixed now, so a round whose count has already reached repeatCount
        // starts no further round. With count 0 and repeatCount 2 the rounds run with counts 0, 1
        // and 2, three blinks in all.
        final int ctrVal = count + 1;
        final boolean enableListener = count < repeatCount;
        AnimationSet as = ViewHelper.setListenerAndCreateSet(blinkAnimationOut, new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (enableListener) {
                            // Later rounds always use a 400 ms start delay instead of the caller's
                            // startDelay.
                            Animations.blinkEffect(animVw, 400, ctrVal, repeatCount, duration, delay);
                        }
                    }
                }, false
                , blinkIn, blinkAnimationOut);
        animVw.startAnimation(as);
    }

    public static void fadeView(View view, int val1, int val2, int duration, int startDelay) {
        // The alpha values are ints, so only whole opacities such as 0 and 1 can be passed.
        AlphaAnimation animation = new AlphaAnimation(val1, val2);
        animation.setDuration(duration);
        animation.setStartOffset(startDelay);
        view.startAnimation(animation);

        // Visibility is set as soon as the fade starts, not when it ends; any end value other than
        // exactly 1 makes the view INVISIBLE.
        if (val2 == 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public static void rotateFadeObject(
            View view, int valF1, int valF2,
            float px, float py, int valA1, int valA2, int dur, int startDelay) {
        // Property animators change the view's real rotationX and alpha, so the end state remains
        // after the run without fillAfter.
        ObjectAnimator rotateObjectAnimator = ObjectAnimator.ofFloat(view, "rotationX", valF1, valF2);
        ViewHelper.setInterpolatorObject(rotateObjectAnimator);
        ObjectAnimator fadeObjectAnimator = ObjectAnimator.ofFloat(view, "alpha", valA1, valA2);

        AnimatorSet mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(rotateObjectAnimator, fadeObjectAnimator);
        // The set's duration and delay apply to both animators, so they start and end together.
        mAnimatorSet.setDuration(dur);
        mAnimatorSet.setStartDelay(startDelay);
        mAnimatorSet.start();
    }


    public static void rotateTrans(View view,
                                   float r1, float r2, float pivotX, float pivotY,
                                   int d1, int d2, int e1, int e2, int dur, int startDelay) {
        // The int deltas are pixels relative to the view's own position: x goes from d1 to d2 and
        // y from e1 to e2.
        TranslateAnimation transAnim = new TranslateAnimation(d1, d2, e1, e2);
        transAnim.setDuration(dur);
        transAnim.setStartOffset(startDelay);

        // The pivots are fractions of the view's size, so 0.5, 0.5 rotates about its centre.
        RotateAnimation rotAnim =
                new RotateAnimation(r1, r2, Animation.RELATIVE_TO_SELF, pivotX,
                        Animation.RELATIVE_TO_SELF, pivotY);
        rotAnim.setDuration(dur);
        rotAnim.setStartOffset(startDelay);
        ViewHelper.createAnimationSet(true, rotAnim, transAnim, true, view);
    }

    public static void scaleFade(View view, float sx1, float sx2, float sy1, float sy2,
                                 float px, float py, int a1, int a2, int dur, int ofst) {

        final ScaleAnimation SCALE_ANIMATION = new ScaleAnimation(
                sx1, sx2,
                sy1, sy2,
                Animation.RELATIVE_TO_SELF, px,
                Animation.RELATIVE_TO_SELF, py);

        final AlphaAnimation FADE_ANIMATION = new AlphaAnimation(a1, a2);

        final AnimationSet ANIM_SET = new AnimationSet(true);
        // A duration set on an AnimationSet is pushed to every child, so the fade and the scale
        // both last dur ms.
        ANIM_SET.setDuration(dur);
        // The fade goes through ViewHelper with ofst, while the scale is added directly with no
        // offset of its own.
        ViewHelper.addAnimationWithOffset(ANIM_SET, ofst, true, FADE_ANIMATION);
        ANIM_SET.addAnimation(SCALE_ANIMATION);
        view.startAnimation(ANIM_SET);
    }

    public static void trans(View animVw, int startX, int endX, int startY, int endY, int dur, int offset) {
        TranslateAnimation transAnim = new TranslateAnimation(startX, endX, startY, endY);
        transAnim.setStartOffset(offset);
        transAnim.setDuration(dur);
        // fillAfter keeps the view drawn at the end position; only its drawing moves, and its
        // layout position and touch area stay where they were.
        transAnim.setFillAfter(true);
        animVw.startAnimation(transAnim);
    }

    // TRANS + BLINK Effect
    public static void transBlinkEffect(final View animVw, final int d1, final int d2,
                                        final int e1, final int e2, int startDelay, int count, final int repeatCount
            , final int duration, final int delay) {
        // One round pairs the blink with a move: it fades in while moving from (d1,e1) to (d2,e2),
        // then fades out while moving back, and the two halves are delay ms apart.
        AlphaAnimation blinkIn = new AlphaAnimation(0, 1);
        blinkIn.setDuration(duration);
        AlphaAnimation blinkAnimationOut = ViewHelper.offsetAndCreateAlpha(blinkIn, startDelay, 1, 0);
        blinkAnimationOut.setDuration(duration);
        blinkAnimationOut.setStartOffset(startDelay + delay);

        final TranslateAnimation transAnimFwd = new TranslateAnimation(d1, d2, e1, e2);
        transAnimFwd.setDuration(duration);
        transAnimFwd.setStartOffset(startDelay);
        // The back move swaps the start and end points and shares the fade-out's offset of
        // startDelay + delay.
        final TranslateAnimation transAnimBack = new TranslateAnimation(d2, d1, e2, e1);
        transAnimBack.setDuration(duration);
        transAnimBack.setStartOffset(startDelay + delay);

        final int ctrVal = count + 1;
        // This uses the same chaining as blinkEffect: rounds repeat with a 400 ms delay while
        // count is below repeatCount, so count 0 with repeatCount 1 gives two round trips.
        final boolean enableListener = count < repeatCount;
        AnimationSet as = ViewHelper.
                setListenerAndCreateSet(blinkAnimationOut, new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                if (enableListener) {
                                    Animations.transBlinkEffect(animVw, d1, d2, e1, e2, 400, ctrVal
                                            , repeatCount, duration, delay);
                                }

                            }
                        }, false
                        , blinkIn, transAnimFwd);

        ViewHelper.addTwoAndStart(as, blinkAnimationOut, transAnimBack, animVw, as);
    }

    public static void transFadeView(View view, float fv1, float fv2, int stx, int sty,
                                     int endx, int endy, int dur, int startDelay, boolean final_state) {
        AlphaAnimation fadeAnimation = new AlphaAnimation(fv1, fv2);
        fadeAnimation.setDuration(dur);
        fadeAnimation.setStartOffset(startDelay);
        TranslateAnimation transAnim = new TranslateAnimation(stx, endx, sty, endy);
        transAnim.setDuration(dur);
        transAnim.setStartOffset(startDelay);
        AnimationSet as = ViewHelper.createAnimationSet(false, transAnim, fadeAnimation);
        // Without final_state the view snaps back to its pre-animation look when the set ends.
        if (final_state) {
            as.setFillAfter(true); // Needed to keep the result of the animation
        }
        view.startAnimation(as);

        // Visibility changes only when fv2 is exactly 1 or 0, so a partial end alpha such as 0.5
        // leaves it as it was; it is set at once, before the animation plays.
        if (fv2 == 1) {
            view.setVisibility(View.VISIBLE);
        } else if (fv2 == 0) {
            view.setVisibility(View.INVISIBLE);
        }

    }

}
