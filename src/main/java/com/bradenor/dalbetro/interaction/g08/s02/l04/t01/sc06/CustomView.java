/*
 * Builds the electrical-conductivity screen. It inflates the layout, collects its views into
 * arrays by id, loads bitmaps for the backgrounds and sample pictures, and starts the intro
 * narration and entrance animations. It then creates a ClickListener that shares these arrays, but
 * attaches it to the four sample images only when the intro narration finishes, so taps before
 * then do nothing. On screen destroy it disposes child resources and releases the audio and video
 * players.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t01.sc06;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

    public RelativeLayout[] relative = new RelativeLayout[3];
    /**
     * Index order matters: relative[0] is faded in, and relative[2] gets a background and slides
     * down.
     */
    public int[] relativeId = {R.id.parentLayout, R.id.videoLayout, R.id.ostImage};
    public TextView[] text = new TextView[3];
    public int[] textId = {R.id.headerText, R.id.ostText, R.id.tapText};
    public ImageView[] image = new ImageView[9];
    /**
     * R.id.iron appears at both index 1 and index 3, so both slots hold the same view; indices 3
     * to 6 are the tappable samples.
     */
    public int[] imageId = {R.id.backImage, R.id.iron, R.id.videoImageBackground, R.id.iron,
            R.id.copper, R.id.sulphur, R.id.carbon, R.id.videoImage, R.id.rockImages};
    public LayoutInflater mInflater;
    public RelativeLayout rootContainer;
    /**
     * Passed by reference to ClickListener, which clears entries as samples are tapped.
     */
    public boolean[] state = {true, true, true, true};
    public String[] drawableString = {"t1_02_07", "t1_02_08", "t1_02_09", "t1_02_03", "t1_02_04", "t1_02_01",
            "t1_02_02", "t1_06_01"};
    public ClickListener click;
    /**
     * Copied by value into ClickListener, so these fields stay 1 while the listener's own copies
     * change.
     */
    public int checkValMetal = 1;
    public int checkValNonmetal = 1;
    public boolean active;
    public ViewAnimation viewAnimation = new ViewAnimation();
    /**
     * Filled from drawString in the same order; ClickListener uses entries 0 to 3 as sample
     * pictures and 4 and 5 as backdrops.
     */
    public Drawable[] drawable = new Drawable[6];
    public String[] drawString = {"t1_02_03", "t1_02_04",
            "t1_02_01",
            "t1_02_02",
            "t1_06_01", "t1_06_02"};


    public CustomView(Context context) {
        super(context);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l04_t01_sc02, null);
        addView(rootContainer);
        // The completion callback reads the click field when it fires, not when it is registered.
        playAudio("cbse_g08_s02_l04_t01_sc06");

        for (int m = 0; m < relative.length; m++) {
            relative[m] = (RelativeLayout) findViewById(relativeId[m]);
        }

        for (int k = 0; k < image.length; k++) {
            image[k] = (ImageView) findViewById(imageId[k]);
        }
        for (int l = 0; l < text.length; l++) {
            text[l] = (TextView) findViewById(textId[l]);
        }

        // Gives images 2 to 7 the bitmaps named by drawableString[2..7]; image 0 is set below and
        // image 8 is left to ClickListener.
        for (int k = 2; k < image.length - 1; k++) {
            ResourceUtil.setBackgroundCompat(image[k], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(drawableString[k])));
        }

        ResourceUtil.setBackgroundCompat(relative[2], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(drawableString[1])));
        ResourceUtil.setBackgroundCompat(image[0], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(drawableString[0])));

        for (int z = 0; z < drawable.length; z++) {
            drawable[z] = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(drawString[z]));
        }

        image[7].setVisibility(View.VISIBLE);
        // Makes the parent layout visible, then fades it from alpha 0 to 1 over 1000 ms after a
        // 100 ms offset.
        viewAnimation.alphaanimation(relative[0], 1000, 0.0f, 1.0f, 1,
                100);
        text[2].setText(R.string.tapElecConductivity);

        // The hint panel and its text slide down together by 190 dp converted to pixels, over 800
        // ms, starting after 5000 ms.
        viewAnimation.transanimation(relative[2], 0.0f, 0.0f, 0.0f,
                ResourceUtil.getDpAsPixelX(190), 800, 5000);
        viewAnimation.transanimation(text[2], 0.0f, 0.0f, 0.0f,
                ResourceUtil.getDpAsPixelX(190), 800, 5000);

        // The arrays are shared by reference, while the two counters are copied.
        click = new ClickListener(this, relative, text, image, state,
                checkValMetal, checkValNonmetal, drawable);
        // Runs when the screen is torn down: it releases child resources first, then both shared
        // players.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                // Release screen resources here
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
                ResourceUtil.releaseVideoPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();
    }

    public void playAudio(String audioFrag) {
        ResourceUtil.playAudio(audioFrag,
                new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();

                    }
                }, new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();

                        // Indices 3 to 6 are the iron, copper, sulphur and carbon images.
                        for (int l = 3; l <= 6; l++)
                            image[l].setOnClickListener(click);

                    }
                });
    }

}
