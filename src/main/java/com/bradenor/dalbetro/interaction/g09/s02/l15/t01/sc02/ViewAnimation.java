/*
 * Groups view animation helpers: a translation along X, a fade, and a combined fade and slide.
 * Each helper starts its animation on the given view immediately; most of the setup is handed to
 * ViewHelper.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t01.sc02;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {

    /**
     * Animates translationX from startX to endX, passing 500 and 500 as timing values to
     * ViewHelper.
     */
    public void transObject(View myView, float startX, float endX) {
        ViewHelper.playFloatWithDelay(myView, "translationX",
                new float[]{startX, endX}, 500, 500);
    }

    /**
     * Here startX and endX are alpha levels, not positions. The fade runs for duration ms after a
     * delay of pauseBetween ms.
     */
    public void alphaAnimation(final View myView, float startX, float endX,
                               int duration, int pauseBetween) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(startX, endX);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setStartOffset(pauseBetween);
        ViewHelper.setAnimationFillAndStart(alphaAnimation, true, myView, 0, alphaAnimation);
    }

    /**
     * Runs a fade and a slide together in one AnimationSet. The fade keeps its end alpha because
     * of setFillAfter. The slide's delay comes from transPause, given to createAnimationSet.
     */
    public void alphaTrans(View myView, float alphaStart, float alphaEnd,
                           float transStartX, float transEndX, float transStartY,
                           float transEndY, int alphaDuration, int alphaPause,
                           int transDuration, int transPause) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(alphaStart,
                alphaEnd);
        alphaAnimation.setDuration(alphaDuration);
        alphaAnimation.setStartOffset(alphaPause);
        alphaAnimation.setFillAfter(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                transStartX, transEndX, transStartY, transEndY);
        translateAnimation.setDuration(transDuration); // animation duration
        AnimationSet animationSet = ViewHelper.createAnimationSet(
                translateAnimation, transPause, true, true);
        ViewHelper.addTwoAndFill(animationSet, alphaAnimation, translateAnimation, true); // add the animations to the set
        // Set before starting, so a view that was hidden can show the animation.
        myView.setVisibility(View.VISIBLE); // make the view visible
        myView.startAnimation(animationSet);
    }
}
