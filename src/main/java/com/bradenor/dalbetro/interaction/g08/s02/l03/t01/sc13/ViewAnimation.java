/*
 * Shows a view with a short animation: either a 400 ms fade from transparent to opaque, which runs
 * only when visibility is 1, or a move between the given offsets over time milliseconds.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t01.sc13;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;

public class ViewAnimation {

    public void alphaAnimation(View v, int visibility) {
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(400);
        fadeIn.setFillAfter(true);
        if (visibility == 1) {
            v.setVisibility(View.VISIBLE);
            v.startAnimation(fadeIn);
        }
    }

    public void rightAnimation(View v, float ox, float x, float oy, float y, int time) {
        TranslateAnimation anim = new TranslateAnimation(ox, x, oy, y);
        anim.setDuration(time);
        v.setVisibility(v.VISIBLE);
        v.startAnimation(anim);

    }
}
