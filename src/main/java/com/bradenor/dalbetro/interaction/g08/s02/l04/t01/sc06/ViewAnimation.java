package com.bradenor.dalbetro.interaction.g08.s02.l04.t01.sc06;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
    public ViewAnimation() {
    }

    /**
     * Fades the view between two alpha values.
     *
     * @param val : if val==1, visible; if val==2, invisible; otherwise the
     *            visibility is left unchanged
     */
    public void alphaanimation(View view, int duration, float value1,
                               float value2, int val, int offset) {

        // Visibility is set at once, while the fade itself waits offset ms.
        AlphaAnimation alphaAnimation = new AlphaAnimation(value1, value2);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setStartOffset(offset);
        if (val == 1)
            view.setVisibility(View.VISIBLE);
        else if (val == 2)
            view.setVisibility(View.INVISIBLE);
        view.startAnimation(alphaAnimation);
    }

    /**
     * Scales from 1.0 to 1.2 about the view's top-left corner, since no pivot is given, starting
     * after offset ms.
     */
    public void scaleObject(View view, int offset) {
        ScaleAnimation scaleUp = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f);
        ViewHelper.setScaleAnimationDuration(scaleUp, 600L);
        scaleUp.setStartOffset(offset);

        ScaleAnimation scaleDown = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f);
        scaleDown.setDuration(600);
        scaleDown.setInterpolator(new AccelerateDecelerateInterpolator());

        TranslateAnimation trans = new TranslateAnimation(0, 0, 0, -40);
        trans.setDuration(400);

        AnimationSet myAnimationSet = new AnimationSet(true);
        myAnimationSet.addAnimation(scaleUp);
        myAnimationSet.addAnimation(trans);

        view.startAnimation(scaleUp);
    }

    /**
     * Slides v from translationY 0 to toy pixels over duration ms, starting after startOffset ms. v is
     * made visible before the delay, so it shows in place while waiting.
     */
    public void transanimation(final View v, float fromx, float fromy,
                               float fromz, float toy, int duration, int startOffset) {
        ObjectAnimator mover = ObjectAnimator.ofFloat(v, "translationY", 0, toy);
        mover.setDuration(duration);
        mover.setStartDelay(startOffset);
        v.setVisibility(View.VISIBLE);
        mover.start();

    }
}
