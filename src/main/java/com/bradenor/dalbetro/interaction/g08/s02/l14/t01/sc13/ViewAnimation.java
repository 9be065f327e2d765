/*
 * Each method builds an alpha, scale or translate animation from its arguments, usually forces the
 * view VISIBLE, and starts the animation on it. The public fields only hold the latest alpha or
 * scale animation created, because every call overwrites them. bubbleAnimation chains two
 * animations through listeners, so the pair repeats until something else replaces the view's
 * animation.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc13;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

public class ViewAnimation {

    public ScaleAnimation scale;
    public AlphaAnimation alpha, alpha1;
    public TranslateAnimation translate, translate1;

    /**
     * Moves obj along translationX from 0 to 240 dp, converted to pixels, over 500, through
     * ViewHelper rather than a view Animation.
     */
    public void Translate(View obj) {
        ViewHelper.playFloatWithDuration(obj, "translationX", new float[]{0f,
                ResourceUtil.getDpAsPixelX(240)}, 500);
    }

    public void alphaTrans(View obj, float alphaFrom, float alphaTo,
                           float fromx, float tox, float fromy, float toy, int dur,
                           int alphaOffset, int duration, int offset) {
        // This fade is kept in the shared field and has fillAfter set, unlike the local fade in
        // CustomView.alphaTrans.
        alpha = new AlphaAnimation(alphaFrom, alphaTo);
        alpha.setDuration(dur);
        alpha.setStartOffset(alphaOffset);
        alpha.setFillAfter(true);
        TranslateAnimation trans = new TranslateAnimation(fromx, tox, fromy,
                toy);
        trans.setDuration(duration);
        AnimationSet animationset = ViewHelper.createAnimationSet(trans,
                offset, true, true);
        ViewHelper.addTwoAndFill(animationset, alpha, trans, true);
        obj.setVisibility(View.VISIBLE);
        obj.startAnimation(animationset);
    }

    public void alphaanimation(View obj, int dur, float fromAlpha,
                               float toAlpha, int type, int delay) {
        alpha = new AlphaAnimation(fromAlpha, toAlpha);
        alpha.setDuration(dur);
        alpha.setStartOffset(delay);
        // Type 1 shows the view and type 2 hides it before the fade. Any other value leaves
        // visibility as it was, so type 0 fades the view in whatever state it is already in.
        if (type == 1) {
            obj.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            obj.setVisibility(View.INVISIBLE);
        }
        obj.startAnimation(alpha);
    }

    public void scaleObject(View obj, float formX, float toX, float fromY,
                            float toY, float pivotX, float pivotY, int dur, int delay) {
        // Pivots are fractions of the view's own size: 0,0 scales from the top-left and 0.5,0.5
        // from the centre.
        scale = new ScaleAnimation(formX, toX, fromY, toY,
                ScaleAnimation.RELATIVE_TO_SELF, pivotX,
                ScaleAnimation.RELATIVE_TO_SELF, pivotY);
        scale.setDuration(dur);
        scale.setStartOffset(delay);
        obj.setVisibility(View.VISIBLE);
        obj.startAnimation(scale);
    }

    public void bubbleAnimation(final View obj, int dur, int delay, int snapX) {
        // delay is the fade's start offset, and because the same object restarts on each loop,
        // every fade-in waits that delay again.
        final AlphaAnimation bubbleAlpha = new AlphaAnimation(0f, 1.0f);
        bubbleAlpha.setDuration(dur);
        bubbleAlpha.setStartOffset(delay);
        bubbleAlpha.setFillAfter(true);
        final TranslateAnimation bubbleTranslate = new TranslateAnimation(0f, 0f, 0f,
                ResourceUtil.getDpAsPixelX(-20));
        bubbleTranslate.setDuration(700);
        bubbleTranslate.setFillAfter(true);
        // Listeners are attached right after starting, which works because onAnimationEnd arrives
        // on a later frame.
        obj.startAnimation(bubbleAlpha);
        // Fade in, then float up, then fade in again, looping
        bubbleAlpha.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                obj.startAnimation(bubbleTranslate);
            }
        });
        bubbleTranslate.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                obj.startAnimation(bubbleAlpha);
            }
        });
    }

}
