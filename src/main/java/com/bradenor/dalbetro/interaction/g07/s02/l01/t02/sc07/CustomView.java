/*
 * Builds the screen that shows two potted plants with their images and instruction text, then
 * plays narration. When the narration ends, the instruction overlay fades in. Tapping the overlay
 * hides it and its hint and attaches one LongTouchListener to both plants, so the plants can only
 * be dragged after that tap. The click and drag counters are created here and handed down the
 * listener chain, so every listener built later works on the same counts.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l01.t02.sc07;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
    public Context context;
    public RelativeLayout rootContainer;
    public LayoutInflater inflator;
    public LongTouchListener longTouch;
    /**
     * One-element arrays act as mutable counters: LongTouchListener and each DragListener it
     * creates get this same array object, so an increment made by one listener is seen by the
     * next.
     */
    public int[] clickCount = { 0 };
    public int[] dragCount = { 0 };
    public AnimationHelper viewAnimation = new AnimationHelper();

    public CustomView(Context context) {
        super(context);
        this.context = context;
        inflator = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) inflator.inflate(
                R.layout.cbse_g07_s02_l01_t02_sc07, null);
        this.addView(rootContainer);
        // Created now but attached to the plants only in the overlay's click handler below.
        longTouch = new LongTouchListener(context, this, rootContainer,
                clickCount, dragCount);
        ViewHelper.setChildVisibility(this, R.id.dragPotplantRed, 0,
                R.id.dragPotplant2, 0);
        ResourceUtil.setBackgroundCompat(rootContainer
                .findViewById(R.id.dragPotplantRed), new BitmapDrawable(
                getResources(), ResourceUtil.getPngBitmap("t2_5bplant1a")));
        ResourceUtil.setBackgroundCompat(rootContainer
                .findViewById(R.id.dragPotplant2), new BitmapDrawable(
                getResources(), ResourceUtil.getPngBitmap("t2_5bplant2a")));
        ((TextView) findViewById(R.id.bottomText))
                .setText("Take two potted plants with different coloured leaves. "
                        + "Place both of them in sunlight \nfor 3 days.");
        // The overlay fade-in and its click handler are set up only once this audio clip
        // completes.
        ResourceUtil.playAudio("cbse_g07_s02_l01_2_5b",
                new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        viewAnimation.animateAlpha(
                                findViewById(R.id.instructionOverlay), 0.0F, 1.0F,
                                500, 100);
                        findViewById(R.id.instructionOverlay)
                                .setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Stops the running fade-in before the overlay is hidden,
                                        // then turns off its clickability too.
                                        findViewById(R.id.instructionOverlay)
                                                .clearAnimation();
                                        findViewById(R.id.instructionOverlay)
                                                .setVisibility(View.GONE);
                                        findViewById(R.id.instructionOverlay)
                                                .setClickable(false);
                                        findViewById(R.id.dragTextRight)
                                                .setVisibility(View.INVISIBLE);
                                        findViewById(R.id.dragTextRightImg)
                                                .setVisibility(View.INVISIBLE);
                                        // Both plants share the one listener, which tells them
                                        // apart by view id.
                                        findViewById(R.id.dragPotplantRed)
                                                .setOnLongClickListener(longTouch);
                                        findViewById(R.id.dragPotplant2)
                                                .setOnLongClickListener(longTouch);
                                    }
                                });

                    }
                });
        ResourceUtil.forceGcAndNotify();
    }

}
