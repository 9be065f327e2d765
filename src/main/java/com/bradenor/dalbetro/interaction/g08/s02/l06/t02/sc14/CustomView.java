/*
 * Builds a screen where pictures and text panels appear one after another through a chain of view
 * animations, with narration started alongside. The constructor binds the views in loadContainer
 * and starts the first fade. Each animation's end callback reads the integer id it was started
 * with and starts the next step in fadeInAnim or animSet. The order is: picture one fades in, the
 * top panel slides down, picture one gives way to picture two, picture two gives way to picture
 * three, then osttxtlayout slides up.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc14;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

    public LayoutInflater mInflater;
    public RelativeLayout totallayout, rootContainer;
    public RelativeLayout toptxtlayout, osttxtlayout;
    public ImageView fualimgview1, fualimgview2, fualimgview3;

    public CustomView(Context context) {
        super(context);

        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        rootContainer = (RelativeLayout) mInflater.inflate(
                R.layout.cbse_g08_s02_l06_t02_sc14, null);

        // Must come before loadContainer, which finds the child views through this view's own
        // findViewById.
        addView(rootContainer);

        loadContainer();

        // Starts the chain: picture one fades from 0 to 1 over 1000 ms after a 1000 ms offset, so
        // it is fully shown at about 2000 ms; id 1 makes its end callback bring in the top panel.
        fadeInAnim(1, fualimgview1, 0, 1, 1000, 1000);

        playMyAudio(1, "cbse_g08_s02_l06_02_sc14_14");

        ResourceUtil.forceGcAndNotify();
        ((ScreenBrowseActivity) context).appPrefs.setMySwar(true);

    }


    /**
     * Fades and slides target together in one AnimationSet built through ViewHelper; the alpha
     * part waits fadeStartoffSet ms and keeps its end value. When the set ends, only id 101
     * continues the chain.
     */
    private void animSet(final int nextid, final View target,
                         int fromAlpha, int toAlpha, int fadeDuration, int fadeStartoffSet,
                         float xPos0, float xPos1, float yPos0, float yPos1) {

        AlphaAnimation alphaAnim = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnim.setDuration(fadeDuration);
        alphaAnim.setStartOffset(fadeStartoffSet);
        alphaAnim.setFillAfter(true);

        TranslateAnimation translateAnim = new TranslateAnimation(xPos0, xPos1, yPos0, yPos1);
        translateAnim.setDuration(fadeDuration);

        AnimationSet fillAnim = ViewHelper.alphaOffsetAnimationSet(translateAnim, fadeStartoffSet, true, true);
        ViewHelper.fillAndAddTwo(fillAnim, true, alphaAnim, translateAnim);

        target.startAnimation(fillAnim);

        fillAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After the top panel lands, picture one fades out and picture two fades in, both
                // over 500 ms after a 5000 ms hold; only picture two's fade (id 2) continues the
                // chain.
                if (nextid == 101) {
                    fadeInAnim(-1, fualimgview1, 1, 0, 500, 5000);
                    fadeInAnim(2, fualimgview2, 0, 1, 500, 5000);
                }
            }
        });

    }

    /**
     * Color must be a string Color.parseColor accepts, such as #RRGGBB, or it throws
     * IllegalArgumentException; the 8.0 corner radius is in pixels.
     */
    private void drawRoundRect(View view, String color) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor(color));
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(8.0f);
        ResourceUtil.setBackgroundCompat(view, background);
    }


    /**
     * The int alphas widen to floats; setFillAfter keeps the end alpha, so a view that has faded
     * out stays hidden instead of snapping back. Negative ids match no branch and end that line of
     * the chain.
     */
    private void fadeInAnim(final int nextid, final View target,
                            int fromAlpha, int toAlpha, int fadeDuration, int fadeStartoffSet) {

        AlphaAnimation alphaAnim = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnim.setDuration(fadeDuration);
        alphaAnim.setStartOffset(fadeStartoffSet);
        alphaAnim.setFillAfter(true);

        target.startAnimation(alphaAnim);

        alphaAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                if (nextid == 1) {

                    // The top panel fades in after a 2000 ms offset and slides down from
                    // getPixelsForDpX(-100) to its laid-out place; id 101 passes control to
                    // animSet's callback.
                    animSet(101, toptxtlayout, 0, 1, 1000, 2000, 0, 0, ResourceUtil.getPixelsForDpX(-100), 0);

                } else if (nextid == 2) {

                    // Picture two leaves in 300 ms while picture three arrives in 800 ms, starting
                    // together; only the arrival (id 3) continues.
                    fadeInAnim(-3, fualimgview2, 1, 0, 300, 0);
                    fadeInAnim(3, fualimgview3, 0, 1, 800, 0);

                } else if (nextid == 3) {
                    // Last step: id 102 matches no branch in animSet's callback, so the chain
                    // stops here.
                    animSet(102, osttxtlayout, 0, 1, 1000, 100, 0, 0, ResourceUtil.getPixelsForDpX(100), 0);
                }
            }
        });

    }

    private void loadContainer() {
        totallayout = (RelativeLayout) findViewById(R.id.totallayout);

        fualimgview1 = (ImageView) findViewById(R.id.fualimgview1);
        ResourceUtil.setBackgroundCompat(fualimgview1, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_14_01")));

        fualimgview2 = (ImageView) findViewById(R.id.fualimgview2);
        ResourceUtil.setBackgroundCompat(fualimgview2, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_14_02")));

        fualimgview3 = (ImageView) findViewById(R.id.fualimgview3);
        ResourceUtil.setBackgroundCompat(fualimgview3, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_14_03")));

        toptxtlayout = (RelativeLayout) findViewById(R.id.toptxtlayout);

        osttxtlayout = (RelativeLayout) findViewById(R.id.osttxtlayout);
        drawRoundRect(osttxtlayout, "#855fa8");
    }

    /**
     * The completion callback releases the MediaPlayer it is handed once the named clip has
     * finished.
     */
    private void playMyAudio(int i, String string) {
        ResourceUtil.playAudio(string, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }
}
