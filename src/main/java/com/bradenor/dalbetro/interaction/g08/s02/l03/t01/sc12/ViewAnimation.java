/*
 * Three one-shot animation helpers: a fade, a slide and a downward grow. Each applies its
 * visibility rule and then calls startAnimation, which replaces whatever animation the view was
 * running.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t01.sc12;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class ViewAnimation {
    /**
     * A visibility of 1 shows the view before fading, 2 hides it, and other values change nothing.
     * Without fill-after, the view returns to full opacity when the fade ends.
     */
    public void alphaanimation(View v, int duration, float start,
             float finish, int visibility) {
        AlphaAnimation aa = new AlphaAnimation(start, finish);
        aa.setDuration(duration);
        if (visibility == 1)
            v.setVisibility(View.VISIBLE);
        else if (visibility == 2)
            v.setVisibility(View.INVISIBLE);
        v.startAnimation(aa);
    }

    /**
     * The offsets are pixel deltas from the laid-out position, and fill-after keeps the final one
     * drawn.
     */
    public void leftanimation(View v, float fromX, float toX, float fromY,
            float toY, int dur) {
        TranslateAnimation animTranslate = new TranslateAnimation(fromX, toX,
                fromY, toY);
        animTranslate
                .setInterpolator(new AccelerateDecelerateInterpolator());
        animTranslate.setFillAfter(true);
        animTranslate.setDuration(dur);
        v.setVisibility(View.VISIBLE);
        v.startAnimation(animTranslate);
    }

    public void scaleAnim(View v, int visibility) {
        // The view is scaled only vertically, from 0 to full height about its top-left corner. Any
        // visibility other than 1 starts nothing.
        ScaleAnimation scaleAni = new ScaleAnimation(1f, 1f, 0f, 1f);
        scaleAni.setDuration(600);
        if (visibility == 1) {
            v.setVisibility(View.VISIBLE);
            v.startAnimation(scaleAni);
        }
    }
}
