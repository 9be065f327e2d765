/*
 * Wraps the view animations this screen uses: a combined fade and move, a horizontal stretch, a
 * corner-anchored scale that opens and closes the description panels, and a vertical slide for the
 * evidence panels. Each method sets up its animation and starts it at once on the given view; no
 * method keeps state between calls.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t01.sc03;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {

    /**
     * Fades and moves the view together. The alpha part waits alphaWait and lasts alphaTime ms,
     * and the translation lasts transTime. The view is made visible before starting, so a hidden
     * view appears.
     */
    public void alphaTrans(View view, float alphaFrom, float alphaTo,
                           float xFrom, float xTo, float yFrom, float yTo, int alphaTime, int alphaWait, int transTime, int transWait) {
        AlphaAnimation aa =  ViewHelper.createViewAlphaAnimation(view, 1.0f, alphaFrom, alphaTo);
        aa.setDuration(alphaTime);
        aa.setStartOffset(alphaWait);
        aa.setFillAfter(true);

        TranslateAnimation ta = new TranslateAnimation(
                xFrom, xTo, yFrom, yTo);
        ta.setDuration(transTime);

        AnimationSet set = ViewHelper.createAnimationSet(ta,
                transWait, true, true);
        ViewHelper.addTwoAndFill(set, aa, ta, true);

        view.setVisibility(View.VISIBLE);
        view.startAnimation(set);
    }

    /**
     * Stretches scaleX from scaleFromX to scaleToX; setPivotX takes pixels, so the pivot sits 1 px
     * from the view's left edge.
     */
    public void scaleObject(View view, float scaleFromX, float scaleToX, int duration, int startOffset) {
        ObjectAnimator objAnim = ObjectAnimator.ofFloat(view, "scaleX", scaleFromX, scaleToX);
        view.setPivotX(1.0f);
        objAnim.setDuration(duration);
        objAnim.setStartDelay(startOffset);
        objAnim.start();
    }

    /**
     * Pivots are RELATIVE_TO_SELF fractions, so (0, 0) anchors the top-left corner and (1, 1) the
     * bottom-right. CustomView passes 0 to 1 to grow a panel and 1 to 0 to shrink it. The view is
     * set VISIBLE before starting, so a panel set to GONE shows again.
     */
    public void scaleTranslateObject(View aniObject, float fromX,
                                     float toX, float fromY, float toY, float xpivot, float ypivot,
                                     int duration, int startOffset) {
        ScaleAnimation smallerX = new ScaleAnimation(fromX, toX, fromY,
                toY, ScaleAnimation.RELATIVE_TO_SELF, xpivot,
                ScaleAnimation.RELATIVE_TO_SELF, ypivot);
        smallerX.setDuration(duration);
        ViewHelper.scaleAnimationOffsetFill(smallerX, startOffset, true);
        aniObject.setVisibility(View.VISIBLE);
        aniObject.startAnimation(smallerX);
    }

    /**
     * Slides the view along Y from value to target, unlike the sc02 transObject, which moves along
     * X.
     */
    public void transObject(View view, float value, float target) {
        ViewHelper.playFloatWithDelay(view, "translationY", new float[]{
                value, target}, 500, 100);
    }
}
