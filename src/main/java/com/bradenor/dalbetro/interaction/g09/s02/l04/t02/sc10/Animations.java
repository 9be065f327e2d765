/*
 * Static, stateless helpers that build and start animations on a given view: pops, blinks, fades,
 * flips, rotations and moves. Most use view Animations, which change only how the view is drawn.
 * rotateFadeObject instead uses property animators, which change the view's real rotation and
 * alpha. The two blink helpers repeat by calling themselves again from an end listener until a
 * counter reaches its limit.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t02.sc10;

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
     * The first scale runs from 0 to 1.1 around the view's centre for 500 ms after delEaseInPart,
     * and fillAfter keeps its end size. delEaseInPart + 500 is the moment that scale ends, so 200
     * gives 700, when the 250 ms shrink from 1.0 to 0.85 is set to run.
     */
    public static void animatePopOutEffect(View v, int delEaseInPart) {
        ScaleAnimation scaleAnimation1 = new ScaleAnimation(0.0f, 1.1f, 0.0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation1.setDuration(500);
        scaleAnimation1.setStartOffset(delEaseInPart);
        scaleAnimation1.setFillAfter(true);

        ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.0f, 0.85f, 1.0f, 0.85f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation2.setDuration(250);
        AnimationSet animationSet =
                ViewHelper.createAnimationSet(scaleAnimation2, delEaseInPart + 500, true, false);

        ViewHelper.addTwoAndStart(animationSet, scaleAnimation1, scaleAnimation2, v, animationSet);
    }

    /**
     * Fades the view in and then out, and repeats while ctrVal is below anzNum. A first call with
     * ctrVal 0 and anzNum 3 gives four blinks, for ctrVal 0 through 3. Later rounds always use 400
     * for delBetweenAnimations.
     */
    public static void blinkEffect(final View animVw, final int delBetweenAnimations, final int ctrVal, final int anzNum,
                                   final int animDurationBlinkEffect, final int delBlinkEffect) {
        AlphaAnimation fadeinAnimation = new AlphaAnimation(0, 1);
        fadeinAnimation.setDuration(animDurationBlinkEffect);

        AlphaAnimation fadeoutAnimation = ViewHelper.offsetAndCreateAlpha(fadeinAnimation,
                delBetweenAnimations, 1f, 0f);
        fadeoutAnimation.setDuration(animDurationBlinkEffect);
        // This explicit offset replaces any offset the helper set. With 400 between, a blink delay
        // of 300 and a duration of 500, the fade-in runs from 0 to 500 ms and the fade-out from
        // 700 to 1200 ms.
        fadeoutAnimation.setStartOffset(delBetweenAnimations + delBlinkEffect);

        // If anzNum is at or below ctrVal, the view blinks once and stops.
        final boolean enableListener = ctrVal < anzNum ? true : false;

        AnimationSet animationSet = ViewHelper.setListenerAndCreateSet(fadeoutAnimation,
                new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (enableListener) {
                            blinkEffect(animVw, 400, ctrVal + 1, anzNum, animDurationBlinkEffect, delBlinkEffect);
                        }
                    }
                }, false, fadeinAnimation, fadeoutAnimation);

        animVw.startAnimation(animationSet);

    }

    /**
     * Visibility changes at once, not after the delay: toAlpha 1 gives VISIBLE, and any other
     * value gives INVISIBLE. The int alphas allow only fully transparent or fully opaque.
     */
    public static void fadeView(View view, int fromAlpha, int toAlpha, int duration, int delay) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setStartOffset(delay);
        view.startAnimation(alphaAnimation);
        int visibility;
        if (toAlpha == 1) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.INVISIBLE;
        }
        view.setVisibility(visibility);
    }

    /**
     * Flips the view about a horizontal axis and keeps its end rotation and alpha. The pivots are
     * pixels from the view's top-left, and the set's duration and delay apply to both animators.
     */
    public static void rotateFadeObject(View view, int initRotateX, int finalRotateX,
                                        float pivotX, float pivotY, int fromAlpha, int toAlpha,
                                        int duration, int delay) {

        view.setPivotX(pivotX);
        view.setPivotY(pivotY);
        ObjectAnimator rotate = ObjectAnimator.ofFloat(view, "rotationX", initRotateX, finalRotateX);
        ViewHelper.setInterpolatorObject(rotate);

        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", fromAlpha, toAlpha);

        AnimatorSet rotateAnimator = new AnimatorSet();
        rotateAnimator.playTogether(rotate, fadeIn);
        rotateAnimator.setDuration(duration);
        rotateAnimator.setStartDelay(delay);
        rotateAnimator.start();
    }

    /**
     * The pivots are fractions of the view's size, so 0.5, 0.5 is its centre, while the deltas are
     * pixels. Both parts share the same duration and offset.
     */
    public static void rotateTrans(View view, float initAngle, float finAngle, float pivotX, float pivotY,
                                   int fromXDelta, int toXDelta, int fromYDelta, int toYDelta,
                                   int duration, int delay) {


        TranslateAnimation trans = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
        trans.setDuration(duration);
        trans.setStartOffset(delay);
        RotateAnimation rotate = new RotateAnimation(initAngle, finAngle, Animation.RELATIVE_TO_SELF,
                pivotX, Animation.RELATIVE_TO_SELF, pivotY);
        rotate.setDuration(duration);
        rotate.setStartOffset(delay);

        ViewHelper.createAnimationSet(true, rotate, trans, true, view);

    }

    /**
     * The set's duration applies to both children, and true makes them share the set's
     * interpolator. The scale pivots are fractions of the view's size.
     */
    public static void scaleFade(View view, float fromScaleX, float toScaleX, float fromScaleY,
                                 float toScaleY, float pivotX, float pivotY, int fromAlpha, int toAlpha,
                                 int duration, int delay) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(fromScaleX, toScaleX, fromScaleY,
                toScaleY, Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY);

        AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setDuration(duration);
        ViewHelper.addAnimationWithOffset(animationSet, delay, true, alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        view.startAnimation(animationSet);
    }

    /**
     * fillAfter keeps the view drawn at its end offset, though its layout position and touch area
     * do not move.
     */
    public static void trans(View view, int fromXDelta, int toXDelta, int fromYDelta, int toYDelta,
                             int duration, int delay) {
        TranslateAnimation trans = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
        trans.setStartOffset(delay);
        trans.setDuration(duration);
        trans.setFillAfter(true);
        view.startAnimation(trans);
    }

    /**
     * Each round fades the view in from time 0 and moves it from the from-deltas to the to-deltas
     * after delBetweenAnimations. After a further delBlinkEffect it fades out while moving back.
     * Like blinkEffect, it repeats while ctrVal is below anzNum, with 400 between animations in
     * later rounds.
     */
    public static void transBlinkEffect(final View animVw, final int fromXDelta, final int toXDelta,
                                        final int fromYDelta, final int toYDelta, final int delBetweenAnimations, final int ctrVal,
                                        final int anzNum, final int animDurationBlinkEffect, final int delBlinkEffect) {

        AlphaAnimation fadeinAnimation = new AlphaAnimation(0, 1);
        fadeinAnimation.setDuration(animDurationBlinkEffect);

        AlphaAnimation fadeoutAnimation = ViewHelper.offsetAndCreateAlpha(fadeinAnimation,
                delBetweenAnimations, 1f, 0f);
        fadeoutAnimation.setDuration(animDurationBlinkEffect);
        fadeoutAnimation.setStartOffset(delBetweenAnimations + delBlinkEffect);

        TranslateAnimation transEffectTo = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
        transEffectTo.setDuration(animDurationBlinkEffect);
        transEffectTo.setStartOffset(delBetweenAnimations);
        TranslateAnimation transEffectFrom = new TranslateAnimation(toXDelta, fromXDelta, toYDelta, fromYDelta);
        transEffectFrom.setDuration(animDurationBlinkEffect);
        transEffectFrom.setStartOffset(delBetweenAnimations + delBlinkEffect);

        final boolean enableListener = ctrVal < anzNum ? true : false;

        AnimationSet animationSet = ViewHelper.setListenerAndCreateSet(fadeoutAnimation,
                new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (enableListener) {
                            transBlinkEffect(animVw, fromXDelta, toXDelta, fromYDelta, toYDelta,
                                    400, ctrVal + 1, anzNum, animDurationBlinkEffect, delBlinkEffect);
                        }
                    }
                }, false, fadeinAnimation, transEffectTo);

        ViewHelper.addTwoAndStart(animationSet, fadeoutAnimation, transEffectFrom,
                animVw, animationSet);

    }

    /**
     * Fades and moves the view with one duration and delay. Visibility is set at once, and only
     * when toAlpha is exactly 1 or 0, so 0.5 leaves it unchanged. Without fillAfter, the view is
     * drawn as before once the set ends.
     */
    public static void transFadeView(View view, float fromAlpha, float toAlpha, int fromTransX, int fromTransY,
                                     int toTransX, int toTransY, int duration, int delay, boolean fillAfter) {

        AlphaAnimation fadeInAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        fadeInAnimation.setDuration(duration);
        fadeInAnimation.setStartOffset(delay);
        TranslateAnimation trans = new TranslateAnimation(fromTransX, toTransX, fromTransY, toTransY);
        trans.setDuration(duration);
        trans.setStartOffset(delay);
        AnimationSet set = ViewHelper.createAnimationSet(false, trans, fadeInAnimation);
        if (fillAfter) {
            set.setFillAfter(true);
        }
        view.startAnimation(set);
        if (toAlpha == 1) {
            view.setVisibility(View.VISIBLE);
        } else if (toAlpha == 0) {
            view.setVisibility(View.INVISIBLE);
        }
    }

}
