/*
 * Stateless helpers that start view animations. Each call builds fresh animation objects, sets
 * visibility, and starts them on the given view. Trans runs two translations in sequence.
 * alphaTrans starts a fade and a move together. alphaanimation fades a view and shows or hides it
 * based on a flag. scaleObject scales about a point given as a fraction of the view's own size.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc13;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {

    /**
     * The first move uses duration and offset. When it ends, a second 500 ms move runs from the _1
     * coordinates, and fill-after holds each one's last frame.
     */
    public void Trans(final View v, float fromx, float tox,
                      float fromy, float toy,
                      final float fromx_1, final float tox_1,
                      final float fromy_1, final float toy_1,
                      int duration,
                      int offset
    ) {
        TranslateAnimation trans = new TranslateAnimation(fromx, tox, fromy,
                toy);
        trans.setDuration(duration);
        trans.setStartOffset(offset);
        trans.setFillAfter(true);
        v.setVisibility(View.VISIBLE);
        v.startAnimation(trans);
        trans.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // Second move starts once the first one has ended
                TranslateAnimation trans = new TranslateAnimation(fromx_1, tox_1, fromy_1,
                        toy_1);
                trans.setDuration(500);
                trans.setFillAfter(true);
                // Starting this replaces the first translation on the view, so the view continues
                // from the held end position.
                v.startAnimation(trans);

            }
        });

    }

    /**
     * The fade uses duration and offset, the move uses dur, and offs is passed to the set helper
     * with the fade.
     */
    public void alphaTrans(View v, float from, float to,
                           float fromx, float tox,
                           float fromy, float toy,
                           int duration,
                           int offset,
                           int dur,
                           int offs
    ) {

        AlphaAnimation alpha = new AlphaAnimation(from, to);
        alpha.setDuration(duration);
        alpha.setStartOffset(offset);

        TranslateAnimation trans = new TranslateAnimation(fromx, tox, fromy,
                toy);
        trans.setDuration(dur);
        AnimationSet animationSet = ViewHelper.translateAnimationSet(trans,
                offs, true, alpha);
        animationSet.addAnimation(trans);
        v.setVisibility(View.VISIBLE);
        v.startAnimation(animationSet);

    }

    // in: 1 shows the view, 2 hides it
    public void alphaanimation(View v, int duration, float from,
                               float to, int in, int offset) {
        // Visibility is set before the fade starts. Any in other than 1 or 2 leaves it unchanged,
        // and there is no fill-after, so the alpha returns to normal after the fade.
        AlphaAnimation alpha = new AlphaAnimation(from, to);
        alpha.setDuration(duration);
        alpha.setStartOffset(offset);
        if (in == 1) {
            v.setVisibility(View.VISIBLE);
        } else if (in == 2) {
            v.setVisibility(View.INVISIBLE);
        }
        v.startAnimation(alpha);
    }

    public void scaleObject(final View view, float fromx, float tox,
                            float fromy, float toy, float pivotx, float pivoty, int duration, int offset) {
        // Pivots are fractions of the view, so 0.5f and 0.5f scale about its centre. There is no
        // fill-after, so the size snaps back when the animation ends.
        ScaleAnimation scale = new ScaleAnimation(fromx, tox, fromy, toy, Animation.RELATIVE_TO_SELF,
                pivotx,
                Animation.RELATIVE_TO_SELF,
                pivoty);
        scale.setDuration(duration);
        scale.setStartOffset(offset);

        view.setVisibility(View.VISIBLE);
        view.startAnimation(scale);

    }


}
