/*
 * Provides the animation helpers for ClickListener and CustomView: each helper builds an animation
 * from its arguments, makes the view visible and starts it, keeping the end state after it
 * finishes.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t01.sc05;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {

    /**
     * The fade uses dur and soffset, while the slide uses duration and the offset passed to the
     * set, so the two can be timed apart. Translate deltas are in pixels.
     */
    public void alphaTrans(View v, float af,
                           float at, float tfx, float ttx, float tfy, float tty, int dur,
                           int soffset, int duration, int offset) {
        AlphaAnimation alpha = ViewHelper.createViewAlphaAnimation(v, 1, af, at);
        alpha.setDuration(dur);
        alpha.setStartOffset(soffset);
        alpha.setFillAfter(true);

        TranslateAnimation translate = new TranslateAnimation(tfx, ttx, tfy, tty);
        translate.setDuration(duration);
        AnimationSet set = ViewHelper.createAnimationSet(translate, offset,
                true, true);

        ViewHelper.addTwoAndFill(set, alpha, translate, true);
        v.setVisibility(View.VISIBLE);
        v.startAnimation(set);

    }

    public void scaleObject(View v, float fx, float tx,
                            float fy, float ty, float px, float py, int dur, int offset) {
        // Pivots are fractions of the view's own size, so 0.5f, 0.5f scales about its centre.
        ScaleAnimation scale = new ScaleAnimation(fx, tx, fy, ty,
                Animation.RELATIVE_TO_SELF, px, Animation.RELATIVE_TO_SELF, py);
        scale.setDuration(dur);
        scale.setStartOffset(offset);
        scale.setFillAfter(true);
        v.setVisibility(View.VISIBLE);
        v.startAnimation(scale);

    }
}
