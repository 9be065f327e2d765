/*
 * Builds alpha, scale, translate and rotate view animations from call arguments for this package's
 * screen. Each method sets the view's visibility before starting an animation on it. Timing values
 * are milliseconds, scale and rotate pivots are fractions of the view's own size, and translate
 * values are pixel deltas. No state is kept between calls.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l05.t02.sc01;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
    public ViewAnimation() {
    }

    /**
     * j to k is the alpha range, e to f and g to h the X and Y scale ranges, and p1, p2 the pivot
     * fractions; the scale gets the offset and ease-in-out curve, while the alpha's offset goes
     * through ViewHelper.
     */
    public void scaleObject(View view, float j, float k, float e, float f, float g, float h, float p1, float p2, int duration, int offset) {
        ScaleAnimation scale = new ScaleAnimation(e, f, g, h, Animation.RELATIVE_TO_SELF, p1, Animation.RELATIVE_TO_SELF, p2);
        scale.setDuration(duration);
        scale.setStartOffset(offset);
        scale.setInterpolator(new AccelerateDecelerateInterpolator());
        AlphaAnimation fadeIn = new AlphaAnimation(j, k);
        fadeIn.setDuration(duration);
        AnimationSet animate = ViewHelper.alphaOffsetAnimationSet(fadeIn, offset, true, true);
        ViewHelper.addTwoAndFill(animate, fadeIn, scale, true);
        // Made VISIBLE first, so a hidden view is revealed and animated by one call.
        view.setVisibility(view.VISIBLE);
        view.startAnimation(animate);
    }

    /**
     * The alpha has its own duration, offset and fill-after, while the translate's offset is
     * handed to ViewHelper; for example, (-200, 0) starts 200 pixels to the left and ends in
     * place.
     */
    public void alphaTrans(View view, float startAlpha, float endAlpha, float cordXS, float cordXE, float cordYS, float cordYE, int alphaDuration, int alphaOffset, int transDuration, int transOffset) {
        AlphaAnimation fadeIn = new AlphaAnimation(startAlpha, endAlpha);
        fadeIn.setDuration(alphaDuration);
        fadeIn.setStartOffset(alphaOffset);
        fadeIn.setFillAfter(true);
        TranslateAnimation tf = new TranslateAnimation(cordXS, cordXE, cordYS, cordYE);
        tf.setDuration(transDuration);
        AnimationSet animate = ViewHelper.translateOffsetAnimationSet(tf, transOffset, true, true);
        ViewHelper.addTwoAndFill(animate, fadeIn, tf, true);
        view.setVisibility(view.VISIBLE);
        view.startAnimation(animate);
    }

    /**
     * Plain fade from m to n over x ms after offset; num 1 shows the view and num 2 hides it
     * before starting, and any other value leaves visibility alone. With no fill-after, the view
     * returns to its own alpha when the fade ends.
     */
    public void alphaanimation(View v, int x, float m, float n, int num, int offset) {
        AlphaAnimation fade = new AlphaAnimation(m, n);
        fade.setDuration(x);
        fade.setStartOffset(offset);
        if (num == 1) {
            v.setVisibility(View.VISIBLE);
        } else if (num == 2) {
            v.setVisibility(View.INVISIBLE);
        }
        v.startAnimation(fade);
    }

    /**
     * Turns the view from i to j degrees around its center over x ms after offset; fill-after
     * keeps the final angle, and the rotation is what gets started on the view.
     */
    public void rotation(View v, float i, float j, int x, int offset) {
        RotateAnimation rotate = new RotateAnimation(i, j, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        rotate.setDuration(x);
        rotate.setFillAfter(true);
        rotate.setStartOffset(offset);
        TranslateAnimation tranSlate= new TranslateAnimation(0,50,0,0);
        tranSlate.setDuration(x);
        AnimationSet transmove = ViewHelper.translateAnimationSet(tranSlate, offset, true, tranSlate);
        transmove.addAnimation(rotate);
        transmove.setFillAfter(true);
        v.setVisibility(View.VISIBLE);
        v.startAnimation(rotate);
    }
}
