/*
 * Wraps three kinds of view animation. The fade and the scale-and-lift effect use the older
 * Animation classes, which change only how the view is drawn. The slide uses an ObjectAnimator on
 * translationY, so the view's offset stays changed after the slide ends.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t02.sc06;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
    public void alphaanimation(View view, int duration, float start, float end,
                               int anim, int startOffset) {

        AlphaAnimation alphaAnimation = new AlphaAnimation(start, end);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setStartOffset(startOffset);
        // Mode 1 shows the view before a fade-in, and mode 2 hides it, so after the fade it stays
        // hidden. Any other value leaves visibility unchanged.
        if (anim == 1) view.setVisibility(View.VISIBLE);
        else if (anim == 2) view.setVisibility(View.INVISIBLE);
        view.startAnimation(alphaAnimation);
    }

    public void scaleObject(View view, int startOffset) {

        // No pivot is given, so growth to 1.2x is measured from the view's top-left corner.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f);
        ViewHelper.setScaleAnimationDuration(scaleAnimation,600);
        scaleAnimation.setStartOffset(startOffset);
        ScaleAnimation scaleAnimation1 = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f);
        scaleAnimation1.setDuration(600);
        scaleAnimation1.setInterpolator(new AccelerateDecelerateInterpolator());
        // Lifts the view 40 px over 400 ms while it scales.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f,0.0f,0.0f,-40.0f);
        translateAnimation.setDuration(400);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
        view.startAnimation(animationSet);
    }
    public void transanimation(View view, float fromXDelta, float toXDelta,
                               float fromYDelta, float toYDelta, int duration, int startOffset) {
        // Moves from translationY 0 to toYDelta over duration ms, beginning after startOffset.
        ObjectAnimator translate= ObjectAnimator.ofFloat(view,"translationY",0f,toYDelta);
        translate.setDuration(duration);
        translate.setStartDelay(startOffset);
        // Makes the view visible at once, even while the start delay is still running.
        view.setVisibility(View.VISIBLE);
        translate.start();
    }
}
