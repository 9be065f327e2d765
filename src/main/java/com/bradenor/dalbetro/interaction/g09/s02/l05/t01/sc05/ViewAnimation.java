/*
 * Wraps Android view animations in reusable calls. Each method builds alpha, scale or translate
 * animations from its arguments, passes them to ViewHelper to assemble the set, makes the view
 * VISIBLE and starts the animation. Durations and offsets are milliseconds, scale pivots are
 * fractions of the view's own size, and translate values are pixel deltas. No state is kept
 * between calls.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l05.t01.sc05;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
    public ViewAnimation() {
    }

    /**
     * j to k is the alpha range, e to f and g to h the X and Y scale ranges, and p1, p2 the pivot
     * as fractions of width and height (0.5, 0.5 is the center); both parts share the duration,
     * and the scale alone gets the offset and ease-in-out curve directly.
     */
    public void scaleObject(View view, float j, float k, float e, float f,
                            float g, float h, float p1, float p2, int duration, int offset) {
        ScaleAnimation scale = new ScaleAnimation(e, f, g, h,
                Animation.RELATIVE_TO_SELF, p1, Animation.RELATIVE_TO_SELF,
                p2);
        scale.setDuration(duration);
        scale.setStartOffset(offset);
        scale.setInterpolator(new AccelerateDecelerateInterpolator());
        AlphaAnimation fadeIn = new AlphaAnimation(j, k);
        fadeIn.setDuration(duration);
        // The alpha's start offset is handed to ViewHelper here rather than set on fadeIn.
        AnimationSet animate = ViewHelper.alphaOffsetAnimationSet(fadeIn, offset, true, true);
        ViewHelper.addTwoAndFill(animate, fadeIn, scale, true);
        // Made VISIBLE before starting, so one call both reveals and animates a view hidden in the
        // layout.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animate);
    }

    /**
     * Scale only, with no alpha part and no interpolator; the offset and target visibility go to
     * ViewHelper.scaleOffsetAndShow before the scale starts.
     */
    public void scaleObject(View view, float e, float f, float g, float h,
                            float p1, float p2, int duration, int offset) {
        ScaleAnimation scale = new ScaleAnimation(e, f, g, h,
                Animation.RELATIVE_TO_SELF, p1, Animation.RELATIVE_TO_SELF,
                p2);
        scale.setDuration(duration);
        ViewHelper.scaleOffsetAndShow(scale, offset, view, View.VISIBLE);
        view.startAnimation(scale);
    }

    /**
     * Fade and slide with separate timing: the alpha has its own duration, offset and fill-after,
     * while the translate's offset goes to ViewHelper; for example, (hb, 0) starts hb pixels away
     * and ends in place.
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
}
