/*
 * Starts animations on views for the screen: a combined fade and slide, a plain fade, a rotation
 * and a scale. Delays are start offsets in milliseconds from the call, and translation distances
 * are in pixels. The class keeps no state, so any instance behaves the same.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc06;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
    /**
     * The coordinates map directly onto TranslateAnimation's fromX, toX, fromY and toY, so a call
     * such as (0, 0, dy, 0) slides the view vertically by dy into place. Fade and slide have
     * separate durations and offsets; ViewHelper applies the slide's offset and combines the two
     * into one set.
     */
    public void alphaTrans(View v,
                           float startAlpha,
                           float endAlpha,
                           float startX,
                           float endX,
                           float startY,
                           float endY,
                           int alphaDuration,
                           int alphaOffset,
                           int translateDuration,
                           int translateOffset) {
        AlphaAnimation alpha = new AlphaAnimation(startAlpha, endAlpha);
        alpha.setDuration(alphaDuration);
        alpha.setStartOffset(alphaOffset);
        // Keeps the end alpha once the fade is over.
        alpha.setFillAfter(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(startX,
                endX, startY, endY);
        translateAnimation.setDuration(translateDuration);

        AnimationSet alphaTranslation = ViewHelper
                .createAnimationSet(translateAnimation, translateOffset,
                        true, true);
        ViewHelper.addTwoAndFill(alphaTranslation, alpha,
                translateAnimation, true);

        // Made visible before starting, so a view that was INVISIBLE is drawn during the
        // animation.
        v.setVisibility(View.VISIBLE);
        v.startAnimation(alphaTranslation);
    }

    // visible: 1 shows the view, 2 hides it, anything else leaves it as is
    public void alphaanimation(View v, int duration, float startAlpha,
                               float endAlpha, int visible, int offset) {
        // Without fillAfter, the view returns to its own alpha when the fade ends; while it waits
        // out the offset, the default fill-before shows startAlpha.
        AlphaAnimation alpha = new AlphaAnimation(startAlpha, endAlpha);
        alpha.setDuration(duration);
        alpha.setStartOffset(offset);
        if (visible == 1) {
            v.setVisibility(View.VISIBLE);
        } else if (visible == 2) {
            v.setVisibility(View.INVISIBLE);
        }
        v.startAnimation(alpha);
    }

    public void rotation(View imageView, float initialDegree, float finalDegree,
                         int duration, int delay) {
        // A pivot of 0.5 relative to the view itself turns it about its centre.
        RotateAnimation rotate = new RotateAnimation(initialDegree,
                finalDegree, Animation.RELATIVE_TO_SELF, (float) 0.5,
                Animation.RELATIVE_TO_SELF, (float) 0.5);
        rotate.setDuration(duration);
        rotate.setStartOffset(delay);
        rotate.setFillAfter(true);

        rotate.setFillAfter(true);
        TranslateAnimation translate = new TranslateAnimation(0f, 50f, 0f, 0f);
        translate.setDuration(duration);
        AnimationSet translation = ViewHelper.translateAnimationSet(
                translate, delay, true, translate);
        translation.addAnimation(rotate);
        translation.setFillAfter(true);

        // The view is shown, and only the rotation is started on it.
        imageView.setVisibility(View.VISIBLE);
        imageView.startAnimation(rotate);
    }

    public void scaleObject(View v, float scalex, float scale, float scaley,
                            float scaley1, float pivotX, float pivotY, int scaleDuration, int scaleOffset) {
        // scalex and scale are the X start and end factors, and scaley and scaley1 are the Y ones.
        // The pivots are fractions of the view's own size, so 0.5 and 0.5 is its centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(scalex, scale,
                scaley, scaley1, ScaleAnimation.RELATIVE_TO_SELF, pivotX,
                ScaleAnimation.RELATIVE_TO_SELF, pivotY);
        scaleAnimation.setDuration(scaleDuration);

        // The offset and the view are handed to ViewHelper along with the animation before it
        // starts.
        ViewHelper.scaleOffsetAndShow(
                scaleAnimation, scaleOffset, v, 0);

        v.startAnimation(scaleAnimation);
    }

}
