/*
 * Moves a view and fades it at the same time after a delay, combining one TranslateAnimation and
 * one AlphaAnimation in a set.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l12.t02.sc02;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation
{
    public void translateAlphaObject(View v, float fromXDelta, float toXDelta, float fromYDelta, float toYDelta,
                                     float fromAlpha, float toAlpha, int durationOfAnim, int delayTime)
    {
        TranslateAnimation animation = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
        // The same duration drives both animations, and delayTime offsets the translation and is
        // also passed to the set helper. For example, duration 500 and delay 200 move the view
        // between 200 and 700 ms.
        long t1 = durationOfAnim, t2 = delayTime, t3 = durationOfAnim;
        animation.setDuration(t1);
        animation.setStartOffset(t2);
        animation.setFillAfter(true);
        AlphaAnimation alphaAnim = ViewHelper.createAlphaAnimation(fromAlpha, toAlpha, t3);
        AnimationSet animSet = ViewHelper.alphaOffsetAnimationSet(alphaAnim, t2, true, true);
        ViewHelper.addTwoAndFill(animSet, animation, alphaAnim, true);
        // The view is made visible first so that a hidden view can appear; fill-after keeps it at
        // the end position.
        v.setVisibility(View.VISIBLE);
        v.startAnimation(animSet);
    }
}
