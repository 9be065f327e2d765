/*
 * Builds a screen from an inflated layout, puts bitmaps into its two image views, and plays
 * staggered slide-and-fade entrances for the two images and four boxes while a voice-over plays.
 * The constructor runs setId, setAsset and declareAnimation in that order, because the later two
 * read the view fields that setId fills. A destroy listener registered with ResourceUtil releases
 * the media player and clears this layout's animation.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t01.sc06;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen5b extends DisposableRelativeLayout {

    /**
     * Filled by setId from the inflated layout, and null until then.
     */
    public RelativeLayout rootContainer, rightBox1, rightBox2, leftBox1, leftBox2;
    public ImageView screenBoy5b, screenGal5b;

    public CustomViewScreen5b(Context context) {
        super(context);

        // With a null parent, the layout's root gets no layout parameters from its XML, and
        // addView then attaches it with this layout's defaults.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout)inflater.inflate(R.layout.cbse_g08_s02_l10_t01_sc05b, null);
        addView(rootContainer);

        setId();
        setAsset();
        declareAnimation();

        ResourceUtil.forceGcAndNotify();
        ResourceUtil.playAudio("cbse_g08_s02_l10_t01_vo5b");
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                ResourceUtil.releaseMediaPlayer();
                clearAnimation();
            }
        });
    }

    /**
     * Schedules each entrance by start offset. The two images start at 1000 ms with no horizontal
     * movement. The right boxes slide in from 20 dp to the right at 4000 and 4200 ms, and the left
     * boxes from 20 dp to the left at 7000 and 7200 ms. Each slide lasts 300 ms, so rightBox2, for
     * example, moves from 4200 to 4500 ms.
     */
    private void declareAnimation() {

        transFadeView(screenBoy5b, 0, 0, 0, 1, 300, 1000);
        transFadeView(screenGal5b, 0, 0, 0, 1, 300, 1000);

        transFadeView(rightBox1, ResourceUtil.getDpAsPixelX(20), ResourceUtil.getDpAsPixelX(0), 0, 1, 300, 4000);
        transFadeView(rightBox2, ResourceUtil.getDpAsPixelX(20), ResourceUtil.getDpAsPixelX(0), 0, 1, 300, 4200);

        transFadeView(leftBox1, ResourceUtil.getDpAsPixelX(-20), ResourceUtil.getDpAsPixelX(0), 0, 1, 300, 7000);
        transFadeView(leftBox2, ResourceUtil.getDpAsPixelX(-20), ResourceUtil.getDpAsPixelX(0), 0, 1, 300, 7200);

    }

    private void setAsset() {
        screenBoy5b.setImageBitmap(ResourceUtil.getPngBitmap("t1_05b_01"));
        screenGal5b.setImageBitmap(ResourceUtil.getPngBitmap("t1_05b_02"));
    }

    private void setId() {
        screenBoy5b = (ImageView) rootContainer.findViewById(R.id.screenBoy5b);
        screenGal5b = (ImageView) rootContainer.findViewById(R.id.screenGal5b);

        leftBox1 = (RelativeLayout) rootContainer.findViewById(R.id.leftBox1);
        leftBox2 = (RelativeLayout) rootContainer.findViewById(R.id.leftBox2);

        rightBox1 = (RelativeLayout) rootContainer.findViewById(R.id.rightBox1);
        rightBox2 = (RelativeLayout) rootContainer.findViewById(R.id.rightBox2);
    }

    /**
     * Builds a horizontal TranslateAnimation from fromXDelta to toXDelta over dur ms, starting
     * after del ms and held at its end position by fillAfter. It also builds an AlphaAnimation
     * from i to j that lasts 200 ms whatever dur is. Both are handed to ViewHelper with del to be
     * combined and started on v.
     */
    private void transFadeView(View v, int fromXDelta, int toXDelta, int i, int j, int dur, int del) {
        TranslateAnimation ta = new TranslateAnimation(fromXDelta, toXDelta, 0, 0);
        ta.setDuration(dur);
        ta.setStartOffset(del);
        ta.setFillAfter(true);

        AlphaAnimation aa1 = new AlphaAnimation(i, j);
        aa1.setDuration(200);


        AnimationSet taSet1 = ViewHelper.alphaOffsetAnimationSet(
                aa1, del, true, false);
        ViewHelper.addTwoAndStart (taSet1, ta, aa1, v, taSet1);
    }

}
