/*
 * Builds one-shot view animations. alphaanimation and transanimation each create a fresh
 * animation, set the view's visibility, and start it. dropAnimation chains two fades so that two
 * views keep trading places. The only state kept between calls is the check field, which each
 * dropAnimation call overwrites.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t01.sc08;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

/**
 * Class for implementing various animation
 */
public class ViewAnimation {

    public void alphaanimation(final View view, int duration, float start,
                               float end, final int getst, int startTime) {
        AlphaAnimation alphaANIM = new AlphaAnimation(start, end);

        alphaANIM.setDuration(duration);
        // startTime delays the fade; for example, duration 1000 with startTime 1000 finishes 2 s
        // after the call.
        alphaANIM.setStartOffset(startTime);

        // getst sets the visibility before the fade starts: 1 gives VISIBLE, 2 gives INVISIBLE,
        // and any other value leaves it unchanged. A parent still draws a child while its
        // animation runs, so a view set INVISIBLE plays its fade and is then hidden.
        if (getst == 1)
            view.setVisibility(View.VISIBLE);
        else if (getst == 2)
            view.setVisibility(View.INVISIBLE);
        view.startAnimation(alphaANIM);
    }

    public void transanimation(View view, float FromXDelta, float ToXDelta,
                               float FromYDelta, float ToYDelta, int Duration, int startOffset) {
        // Deltas are in pixels, relative to where the view is laid out; making the view VISIBLE
        // first lets a hidden view appear as it moves.
        TranslateAnimation anim = new TranslateAnimation(FromXDelta, ToXDelta,
                FromYDelta, ToYDelta);
        anim.setDuration(Duration);
        ViewHelper.setTranslateAnimationOffset(anim, startOffset, true);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(anim);
    }

    public boolean check;

    /**
     * The listeners read the Check parameter captured at this call, not the check field, so
     * assigning the field later does not change a chain that is already running.
     */
    public void dropAnimation(final View firstView, final View secondView,int Duration, boolean Check) {

        check = Check;
        final AlphaAnimation alphaANIM = new AlphaAnimation(0.0f, 1.0f);

        alphaANIM.setDuration(Duration);
        final AlphaAnimation alphaANIM2 = new AlphaAnimation(1.0f, 0.0f);

        alphaANIM2.setDuration(Duration);
        firstView.setVisibility(View.VISIBLE);
        String name = "post thread2" + check;
        firstView.startAnimation(alphaANIM);

        alphaANIM.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
                boolean started = Check;
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // With Check false, the same fade-in object moves to secondView while firstView
                // fades out; with Check true, both views are cleared and set GONE after the first
                // fade-in.
                if (Check == false) {
                    secondView.setVisibility(View.VISIBLE);
                    secondView.startAnimation(alphaANIM);
                    firstView.setVisibility(View.INVISIBLE);
                    firstView.startAnimation(alphaANIM2);
                } else {
                    ViewHelper.newBuilderWithString("post thread2 else").append(Check).toString();
                    firstView.clearAnimation();
                    secondView.clearAnimation();
                    firstView.setVisibility(View.GONE);
                    secondView.setVisibility(View.GONE);
                    alphaANIM.cancel();
                    alphaANIM2.cancel();
                }
            }
        });

        alphaANIM2.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
                boolean started = Check;
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                if (Check == false) {
                    firstView.setVisibility(View.VISIBLE);
                    firstView.startAnimation(alphaANIM);
                    secondView.setVisibility(View.INVISIBLE);
                    secondView.startAnimation(alphaANIM2);
                } else {
                    firstView.setVisibility(View.GONE);
                    secondView.setVisibility(View.GONE);
                    firstView.getAnimation().cancel();
                    secondView.getAnimation().cancel();
                    alphaANIM.cancel();
                    alphaANIM2.cancel();
                }
            }
        });
    }
}
