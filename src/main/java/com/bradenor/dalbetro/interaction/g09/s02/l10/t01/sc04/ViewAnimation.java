/*
 * Wraps two Android animation styles for ClickListener: a view ScaleAnimation and a property
 * ObjectAnimator.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t01.sc04;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class ViewAnimation {

    /**
     * Scales relative to the view's own size around the pivotX and pivotY fractions. fillAfter
     * keeps the end scale drawn, so callers pass the previous scale as the start.
     */
    public void scaleObject(View v, float fromXScale, float toXScale,
                            float fromYScale, float toYScale, float pivotX, float pivotY,
                            int duration, int starttime) {
        ScaleAnimation scaleAnim = new ScaleAnimation(fromXScale, toXScale,
                fromYScale, toYScale, Animation.RELATIVE_TO_SELF, pivotX,
                Animation.RELATIVE_TO_SELF, pivotY);
        scaleAnim.setDuration(duration);
        scaleAnim.setStartOffset(starttime);
        scaleAnim.setFillAfter(true);
        v.startAnimation(scaleAnim);
    }

    /**
     * Animates the named property (translationX here) between the two values, which are pixels for
     * that property.
     */
    public void transObject(View v, float fromXScale, float toXScale,
                            String relativeTo, int duration) {
        ObjectAnimator transAnim = ObjectAnimator.ofFloat(v, relativeTo,
                fromXScale, toXScale);
        transAnim.setDuration(duration);
        transAnim.start();
    }

}
