/*
 * Starts view Animations: one helper fades a view, and the other moves and fades it together, with
 * fill and set building handed to ViewHelper.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t02.sc01;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {


    public void alphaAnimation(View v, float f, float f1, int duration, int offset) {
        AlphaAnimation aAnim = new AlphaAnimation(f,f1);
        aAnim.setDuration(duration);
        aAnim.setStartOffset(offset);
        ViewHelper.setAnimationFillAndStart(aAnim,true,v,0,aAnim);
    }


    /**
     * f1 to f2 and f3 to f4 are x and y pixel offsets from the laid-out position; the translation
     * lasts l ms after an s ms start offset.
     */
    public void translateAlphaObject(View obj, float f1, float f2, float f3, float f4, float af, float af1, int l, int s) {
        TranslateAnimation TAnim = new TranslateAnimation(f1,f2,f3,f4);
        TAnim.setDuration(l);
        TAnim.setStartOffset(s);
        TAnim.setFillAfter(true);
        AlphaAnimation aAnim = ViewHelper.createAlphaAnimation(af, af1, l);
        AnimationSet aAnimSet = ViewHelper.createAnimationSet(aAnim, s, true, true);
        ViewHelper.addTwoAndFill(aAnimSet, TAnim, aAnim, true);

        // Made visible before the set starts, so a view that was hidden still shows the move and
        // fade.
        obj.setVisibility(View.VISIBLE);
        obj.startAnimation(aAnimSet);
    }

}
