/*
 * Wraps Android view animations in one-call helpers. The fade, scale and translate helpers each
 * build an Animation, set its duration and start offset, and start it on the given view, and the
 * fade and scale keep their end state. dropAnimation links two fade animations through listeners,
 * so two views either keep swapping or both hide after the first fade. Which one happens depends
 * on the check value passed to that call. The public check field is the only state this class
 * keeps.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t01.sc07;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
    /**
     * status 1 makes the view visible and 2 makes it invisible before the animation; any other
     * value leaves visibility alone. By default the from alpha is applied during the start offset,
     * so a visible view fading 0 to 1 with a 1500 ms offset stays unseen for 1500 ms. Fill-after
     * then holds the to alpha.
     */
    public void alphaanimation(View v, int duration, float from, float to,
                               int status, int startOffset) {
        AlphaAnimation animation2 = new AlphaAnimation(from, to);
        animation2.setDuration(duration);
        animation2.setStartOffset(startOffset);
        if (status == 1)
            v.setVisibility(View.VISIBLE);
        else if (status == 2)
            v.setVisibility(View.INVISIBLE);
        animation2.setFillAfter(true);
        v.startAnimation(animation2);

    }

    public boolean check;
    /**
     * The listeners read the check parameter of this call. With false, when a fade ends v1 and v2
     * trade places, one fading in with animation1 while the other fades out with animation2, and
     * this repeats. With true, the first fade-in ending sets both views to GONE and cancels both
     * animations.
     */
    public void dropAnimation(final View v1, final View v2, int duration,boolean check) {
        this.check = check;
        final AlphaAnimation animation1 = new AlphaAnimation(0, 1);
        animation1.setDuration(duration);
        final AlphaAnimation animation2 = new AlphaAnimation(1, 0);
        animation2.setDuration(duration);
        v1.setVisibility(View.VISIBLE);
        v1.startAnimation(animation1);
        String s="post thread2"+check;
        // the two views fade in and out alternately until check is set
        animation1.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                if (check) {
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!check) {
                    v2.setVisibility(View.VISIBLE);
                    v2.startAnimation(animation1);
                    v1.setVisibility(View.INVISIBLE);
                    v1.startAnimation(animation2);
                } else {
                    ViewHelper.newBuilderWithString("post thread2 else").append(check).toString();
                    v1.clearAnimation();
                    v2.clearAnimation();
                    v1.setVisibility(View.GONE);
                    v2.setVisibility(View.GONE);
                    animation1.cancel();
                    animation2.cancel();
                }
            }
        });
        animation2.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                if (check) {
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!check) {
                    v1.setVisibility(View.VISIBLE);
                    v1.startAnimation(animation1);
                    v2.setVisibility(View.INVISIBLE);
                    v2.startAnimation(animation2);
                } else {
                    v1.setVisibility(View.GONE);
                    v2.setVisibility(View.GONE);
                    v1.getAnimation().cancel();
                    v2.getAnimation().cancel();
                    animation1.cancel();
                    animation2.cancel();
                }
            }
        });

    }

    /**
     * Pivots are fractions of the view's own size, so 0.5, 0.5 is the centre and 1, 1 the
     * bottom-right corner. Fill-after keeps the final scale.
     */
    public void scale(View v, float startx, float endx, float starty, float endy, float x, float y, int duration, int startoffset)
    {
        ScaleAnimation s = new ScaleAnimation(startx,endx,starty,endy, Animation.RELATIVE_TO_SELF,x, Animation.RELATIVE_TO_SELF,y);
        s.setDuration(duration);
        s.setStartOffset(startoffset);
        s.setFillAfter(true);
        v.startAnimation(s);
    }

    /**
     * Offsets f to g on x and h to i on y are in pixels from the view's laid-out position. The
     * view is made visible first, and since fill-after is not set, it returns to its place when
     * the move ends.
     */
    public void transanimation(final View v, float f, float g, float h, float i,
                               int duration, int startoffset) {
        TranslateAnimation animation = new TranslateAnimation(f, g, h, i);
        animation.setDuration(duration);
        ViewHelper.setAnimationStartOffset(animation, startoffset, true);
        v.setVisibility(View.VISIBLE);
        v.startAnimation(animation);
    }
}
