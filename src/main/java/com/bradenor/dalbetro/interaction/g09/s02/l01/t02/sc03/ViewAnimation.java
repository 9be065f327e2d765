/*
 * Starts paired view animations. alphaScaleanimation runs a scale and a fade that share one
 * duration and start offset, while alphaTrans runs a fade and a translation with separate
 * durations and offsets. Both make the view visible before starting, so a fade-in from a hidden
 * view shows, and both keep the final state after finishing.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l01.t02.sc03;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {



    public void  alphaScaleanimation(View v ,float formXScale ,float toXScale, float formYScale ,float toYScale , int pivotXValue ,int pivotYValue , float alphaFrom ,float alphaTo ,int scaleDuration ,int ofset){
        AlphaAnimation alpha = new AlphaAnimation(alphaFrom, alphaTo);
        alpha.setDuration(scaleDuration);
        alpha.setStartOffset(ofset);
        alpha.setFillAfter(true);
        // Pivots are fractions of the view's own size, so 0 is the left or top edge and 1 the
        // right or bottom edge.
        ScaleAnimation scale = new ScaleAnimation(formXScale, toXScale, formYScale, toYScale, Animation.RELATIVE_TO_SELF, pivotXValue, Animation.RELATIVE_TO_SELF, pivotYValue);
        scale.setDuration(scaleDuration);
        scale.setStartOffset(ofset);
        scale.setInterpolator(new AccelerateDecelerateInterpolator());
        // Passing true makes both children use the set's interpolator.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(scale);
        set.addAnimation(alpha);
        // Fill-after on the set keeps the final scale and alpha once the animation ends.
        set.setFillAfter(true);
        v.setVisibility(View.VISIBLE);
        v.startAnimation(set);

    }

    public void alphaTrans(View v, float fromAlpha, float toAlpha, float fromXTrans, float toXTrans, float fromYTrans ,float toYTrans, int alphaDuration, int alphaOffset, int transDuration, int transOffset){
        AlphaAnimation alpha = new AlphaAnimation(fromAlpha, toAlpha);
        alpha.setDuration(alphaDuration);
        alpha.setStartOffset(alphaOffset);
        alpha.setFillAfter(true);
        // This constructor takes deltas in absolute pixels, so callers convert dp before passing
        // them.
        TranslateAnimation trans = new TranslateAnimation(fromXTrans, toXTrans ,fromYTrans ,toYTrans);
        trans.setDuration(transDuration);
        AnimationSet set = ViewHelper.createAnimationSet(trans, transOffset, true, true);
        ViewHelper.addTwoAndFill(set, alpha, trans, true);
        v.setVisibility(View.VISIBLE);
        v.startAnimation(set);

    }
}
