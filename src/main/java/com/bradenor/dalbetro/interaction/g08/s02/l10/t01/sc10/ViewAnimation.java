/*
 * Small helpers that each build one Android view animation, set its duration and start offset, and
 * start it on the given view. All but alphaanimation make the view visible first, and the scale
 * and translate helpers hand their offset to ViewHelper instead of setting it directly.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t01.sc10;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {

    /**
     * visible picks the view state before animating: 1 shows it, 2 hides it, and any other value
     * leaves it as it is; suff is the start offset in ms.
     */
    public void alphaanimation(View view, int duration, float fromAlpha, float toAlpha, int visible, int suff) {
        AlphaAnimation anim = new AlphaAnimation(fromAlpha, toAlpha);
        anim.setDuration(duration);
        anim.setStartOffset(suff);

        if (visible == 1) {
            view.setVisibility(View.VISIBLE);
        } else if (visible == 2) {
            view.setVisibility(View.INVISIBLE);
        }
        view.startAnimation(anim);
    }

    public void scaleObject(View view, int offSet) {
        // Grows from zero to full size around the view's centre, since both pivots are half of the
        // view's own size.
        ScaleAnimation scale = new ScaleAnimation(0, 1, 0, 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(200);
        ViewHelper.setAnimationStartOffset(scale, offSet, true);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(scale);

    }

    public void scaleanimation(View view, float fromX, float toX, float fromY, float toY, int duration, int startOffset) {

        // Pivots at 1.0 of the view's own size, so the scale is anchored on its bottom-right
        // corner.
        ScaleAnimation scale = new ScaleAnimation(fromX, toX, fromY, toY,
                ScaleAnimation.RELATIVE_TO_SELF, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 1.0f);
        scale.setDuration(duration);
        ViewHelper.setAnimationStartOffset(scale, startOffset, true);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(scale);
    }

    public void transanimation(View view, float fromX, float toX, float fromY, float toY, int duration, int startOffset) {

        // Deltas are pixels from the laid-out position; for example fromY -200 to toY 0 slides the
        // view down into place from 200 px above.
        TranslateAnimation anim = new TranslateAnimation(fromX, toX, fromY, toY);
        anim.setDuration(duration);
        ViewHelper.offsetAndCreateSet(anim, startOffset, true);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(anim);
    }
}
