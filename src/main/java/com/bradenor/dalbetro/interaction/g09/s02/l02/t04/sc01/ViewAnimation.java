/*
 * Runs combined view animations on a single view. alphaScaleanimation fades and scales together
 * with one duration and start delay, and keeps the end state with fill-after. alphaTrans pairs a
 * fade with a translation that has its own duration and delay. Both methods make the view VISIBLE
 * before starting, so a hidden view still shows the animation.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t04.sc01;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {

    public void alphaScaleanimation(View view, float x1, float x2, float y1, float y2, int pX, int pY, float fa, float fb, int duration, int delay) {

        AlphaAnimation al = new AlphaAnimation(fa, fb);
        al.setDuration(duration);
        al.setStartOffset(delay);
        al.setFillAfter(true);

        // Pivots are fractions of the view's own size, and because pX and pY are ints, only 0
        // (left or top edge) and 1 (right or bottom edge) can be meant.
        ScaleAnimation sl = new ScaleAnimation(x1, x2, y1, y2, Animation.RELATIVE_TO_SELF, pX, Animation.RELATIVE_TO_SELF, pY);
        sl.setDuration(duration);
        sl.setStartOffset(delay);
        sl.setInterpolator(new AccelerateDecelerateInterpolator());

        AnimationSet set = new AnimationSet(true);
        set.addAnimation(sl);
        set.addAnimation(al);
        set.setFillAfter(true);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(set);
    }

    public void alphaTrans(View view, float alpha1, float alpha2, float y1, float y2, float x1, float x2, int al_duration, int al_delay, int tl_duration, int tl_delay) {

        AlphaAnimation al = new AlphaAnimation(alpha1, alpha2);
        al.setDuration(al_duration);
        al.setStartOffset(al_delay);
        al.setFillAfter(true);

        // TranslateAnimation takes from-x, to-x, from-y, to-y, so y1 and y2 move the view
        // horizontally and x1 and x2 move it vertically.
        TranslateAnimation tl = new TranslateAnimation(y1, y2, x1, x2);
        tl.setDuration(tl_duration);

        AnimationSet set = ViewHelper.translateOffsetAnimationSet(tl, tl_delay, true, true);
        ViewHelper.addTwoAndFill(set, al, tl, true);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(set);
    }

}
