/*
 * Builds the causes-and-consequences screen. It inflates a layout, fills three view arrays by
 * looking up each id in the parallel id arrays, and hands those arrays to a ClickListener that
 * drives every later change. The constructor styles the buttons, plays the opening animations,
 * starts the narration and registers cleanup for when the screen is destroyed. Taps are attached
 * only when the narration finishes.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t01.sc05;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
    public ClickListener click;

    public ViewAnimation viewAnimation = new ViewAnimation();

    public ImageView[] image = new ImageView[6];
    public TextView[] text = new TextView[11];
    /**
     * Each position fixes the meaning of an index that ClickListener uses, so reordering ids
     * breaks it. Each id array needs at least as many ids as its view array has slots.
     */
    public int[] textId = {R.id.causesCircle, R.id.consequencesCircle,
            R.id.causesShadow, R.id.consequencesShadow, R.id.causesTap,
            R.id.consequencesTap, R.id.pesticidesText, R.id.fertilizersText, R.id.microorganismText, R.id.landText, R.id.heading};

    public RelativeLayout[] relative = new RelativeLayout[7];
    public int[] relativeId = {R.id.firstLay, R.id.secondLay,
            R.id.tapLay, R.id.causesLay, R.id.consequencesLay, R.id.causes, R.id.consequences};
    public int[] imageId = {R.id.tapLayShadow, R.id.pesticides,
            R.id.fertilizers, R.id.microorganism, R.id.land, R.id.headingshadow};

    public RelativeLayout rootContainer;
    public boolean check = false;

    public CustomView(Context activity) {
        super(activity);

        LayoutInflater inflator = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l14_t01_sc09, null);
        addView(rootContainer);

        for (int i = 0; i < text.length; i++) {
            text[i] = (TextView) findViewById(textId[i]);
        }

        for (int i = 0; i < image.length; i++) {
            image[i] = (ImageView) findViewById(imageId[i]);
        }

        for (int i = 0; i < relative.length; i++) {
            relative[i] = (RelativeLayout) findViewById(relativeId[i]);
        }

        ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createColorStateDrawable(
                "#7eebff", "#4d342f", 180));
        ResourceUtil.setBackgroundCompat(text[1], ResourceUtil
                .createColorStateDrawable("#7eebff", "#bf3a2b", 180));
        ResourceUtil.setBackgroundCompat(text[2], ResourceUtil
                .createColorStateDrawable("#000000", "#000000", 180));
        ResourceUtil.setBackgroundCompat(text[3], ResourceUtil
                .createColorStateDrawable("#000000", "#000000", 180));
        ResourceUtil.setBackgroundCompat(text[4], ResourceUtil.createColorStateDrawable(
                "#7eebff", "#e3e7e8", 0));
        ResourceUtil.setBackgroundCompat(text[5], ResourceUtil.createColorStateDrawable(
                "#7eebff", "#e3e7e8", 0));

        // The two circle groups scale out from their centres at 200 ms and 400 ms. The heading and
        // its shadow then fade in at 1000 ms, sliding down from getDpAsPixelX(-20) pixels above.
        viewAnimation.scaleObject(relative[5], 0, 1, 0, 1, 0.5f, 0.5f, 500,
                200);
        viewAnimation.scaleObject(relative[6], 0, 1, 0, 1, 0.5f, 0.5f, 500,
                400);

        viewAnimation.alphaTrans(text[10], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(-20), 0, 500, 1000, 500, 1000);
        viewAnimation.alphaTrans(image[5], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(-20), 0, 500, 1000, 500, 1000);

        click = new ClickListener(this, text, relative, image);

        playAudio("cbse_g09_s02_l14_t01_1");
        // On destroy, the screen calls disposeAll and releases the media player, so neither
        // outlives the screen.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();
    }

    public void playAudio(String str) {
        ResourceUtil.playAudio(str, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                // Taps are only enabled once the narration has finished
                for (int i = 0; i < 2; i++) {
                    text[i].setOnClickListener(click);
                }

                // The tap buttons text[4] and text[5] share the circles' listener, while the
                // shadows text[2] and text[3] get none.
                for (int i = 4; i < 6; i++) {
                    text[i].setOnClickListener(click);
                }
            }
        });
    }
}
