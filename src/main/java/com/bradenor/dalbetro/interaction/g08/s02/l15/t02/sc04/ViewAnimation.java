/*
 * Wraps Android view animations in one-call helpers, each of which builds a translate, alpha or
 * scale animation, sets its duration and start offset, and starts it on the given view. The
 * translate and scale helpers make the view visible first. Trans keeps the view at its end
 * position, while transloop repeats itself by restarting the same animation from its own end
 * listener.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc04;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class ViewAnimation {

    public int number = 0;

    /**
     * The arguments follow TranslateAnimation: X from/to, then Y from/to, in pixels, and offset
     * delays the start in milliseconds. fillAfter keeps the view at its end position once the
     * animation is done.
     */
    public void Trans(final View view, final float start_a, final float end_a,
            final float start_b, final float end_b, final int dur, final int offset) {
        TranslateAnimation translate = new TranslateAnimation(start_a, end_a,
                start_b, end_b);
        translate.setDuration(dur);
        translate.setStartOffset(offset);
        translate.setFillAfter(true);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(translate);
    }

    /**
     * A vis of 1 shows the view and 2 hides it before the fade, and any other value leaves
     * visibility alone. No fill-after is set, so the alpha returns to normal when the animation
     * ends.
     */
    public void alphaanimation(final View view, final int duration, final float start,
            final float end, final int vis, final int offset) {
        AlphaAnimation alphavisible = new AlphaAnimation(start, end);
        alphavisible.setDuration(duration);
        alphavisible.setStartOffset(offset);
        if(vis == 1)
            view.setVisibility(View.VISIBLE);
        else if(vis == 2)
            view.setVisibility(View.INVISIBLE);
        view.startAnimation(alphavisible);

    }

    /**
     * x and y are pivot fractions of the view's own size, so 0.5, 0.5 scales the view about its
     * centre.
     */
    public void scaleObject(final View view, final float start_x,
            final float end_x, final float start_y, final float end_y, final float x,
            final float y, final int dur, final int offset) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(start_x, end_x,
                start_y, end_y, Animation.RELATIVE_TO_SELF, x,
                Animation.RELATIVE_TO_SELF, y);
        scaleAnimation.setDuration(dur);
        scaleAnimation.setStartOffset(offset);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(scaleAnimation);
    }
    
    public void scaleObject(View view, final int size_x,  final int size_y)
    {
    }

    public void transloop(final View view, final float start_a, final float end_a,
            final float start_b, final float end_b, final int dur, final  int offset) {
        final TranslateAnimation translate = new TranslateAnimation(start_a,
                end_a, start_b, end_b);
        translate.setDuration(dur);
        translate.setStartOffset(offset);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(translate);
        translate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the offset makes each repeat follow the previous run at once, so only
                // the first pass waits for the offset.
                translate.setStartOffset(0);
                view.startAnimation(translate);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });
    }

}
