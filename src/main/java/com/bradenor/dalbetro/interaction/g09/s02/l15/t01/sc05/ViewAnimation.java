/*
 * Android view-animation helpers. alphaTrans, which ClickListener uses, runs a fade and a slide
 * together. transObject animates the translationX property through ViewHelper.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t01.sc05;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
    public void alphaAnimation(View view, float pre, float now, int dur, int offset) {
        AlphaAnimation animation = new AlphaAnimation(pre, now);
        animation.setDuration(dur);
        animation.setStartOffset(offset);
        ViewHelper.setAnimationFillAndStart(animation, true, view, View.VISIBLE, animation);
    }

    public void alphaScaleanimation(View view, float fromX, float toX, float fromY, float toY, int px, int py, float pre, float now, int dur, int offset) {
        AlphaAnimation animation = new AlphaAnimation(pre, now);
        animation.setDuration(dur);
        animation.setStartOffset(offset);
        animation.setFillAfter(true);
        ScaleAnimation scale = new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, px, Animation.RELATIVE_TO_SELF, py);
        scale.setDuration(dur);
        scale.setStartOffset(offset);
        scale.setInterpolator(new AccelerateDecelerateInterpolator());
        AnimationSet setAnim = new AnimationSet(true);
        setAnim.addAnimation(scale);
        setAnim.addAnimation(animation);
        setAnim.setFillAfter(true);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(setAnim);
    }

    /**
     * Alpha uses dur and offset and the slide uses dur_trans and offset_trans, so they can be
     * timed apart. Coordinates are pixel offsets from the view's position, for example fromY 10dp
     * to toY 0 rises into place.
     */
    public void alphaTrans(View view, float pre, float now, float fromX, float toX, float fromY, float toY, int dur, int offset, int dur_trans, int offset_trans) {
        AlphaAnimation animation = new AlphaAnimation(pre, now);
        animation.setDuration(dur);
        animation.setStartOffset(offset);
        animation.setFillAfter(true);

        TranslateAnimation trans = new TranslateAnimation(fromX, toX, fromY, toY);
        trans.setDuration(dur_trans);
        AnimationSet set = ViewHelper.createAnimationSet(trans, offset_trans, true, true);
        ViewHelper.addTwoAndFill(set, animation, trans, true);
        // Made visible first, since the panels start out INVISIBLE and an invisible view is not
        // drawn.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(set);
    }

    /**
     * Delegates to ViewHelper with property "translationX", moving the view horizontally from
     * fromOffset to toOffset in pixels.
     */
    public void transObject(View view, float fromOffset, float toOffset) {
        ViewHelper.animateFloatAndShow(view, "translationX", new float[]{fromOffset, toOffset}, 0, 500, 50);

    }
}
