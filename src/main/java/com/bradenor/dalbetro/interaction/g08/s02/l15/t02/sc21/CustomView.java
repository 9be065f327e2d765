/*
 * Drives a timed sequence of labelled images and charge markers, narrated by three audio clips
 * played with 800 ms gaps between them. The constructor fills two view arrays from parallel id
 * arrays and then schedules every step. Appearances use ViewAnimation start offsets counted from
 * construction. Disappearances and a few later appearances run inside postThreadDelayed runnables,
 * whose own offsets count from the runnable's delay. A screen-destroy listener disposes the layout
 * and releases the player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc21;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

    public RelativeLayout rootContainer;
    public ViewAnimation viewAnimation;
    public String color[] = {"#d43131", "#1766c0", "#558b2f", "#e64a19"};
    public ImageView image[] = new ImageView[6];
    /**
     * image[i] is looked up from imageId[i], so both arrays must keep the same length and order: 0
     * cloud2, 1 lightning1, 2 lightning2, 3 ground, 4 air, 5 groundPositve.
     */
    public int imageId[] = {R.id.cloud2, R.id.lightning1, R.id.lightning2, R.id.ground, R.id.air, R.id.groundPositve};
    /**
     * Filled from textId by index, as with image, with 20 slots for 20 ids: indices 8-10 are
     * charge4-6, 11-13 are charge44-66, 14-16 are charge1-3, and 17-19 are charge11-33.
     */
    public TextView text[] = new TextView[20];
    public int textId[] = {R.id.hugeText, R.id.hugeTextPointer, R.id.earthText, R.id.earthTextPointer,
            R.id.surfaceText, R.id.surfaceTextPointer, R.id.airText, R.id.airTextPointer, R.id.charge4, R.id.charge5,
            R.id.charge6, R.id.charge44, R.id.charge55,
            R.id.charge66, R.id.charge1, R.id.charge2,
            R.id.charge3, R.id.charge11, R.id.charge22,
            R.id.charge33};
    public ScrollView verticalScrollview;
    public boolean first;
    /**
     * Index of the clip now playing in audio; the completion callback advances it.
     */
    public int k = 0;
    public String[] audio = {
            "cbse_g08_s02_l15_t02_f21a",
            "cbse_g08_s02_l15_t02_f21b",
            "cbse_g08_s02_l15_t02_f21c"
    };

    public  CustomView(Context ac) {
        super(ac);
        LayoutInflater mInflater = (LayoutInflater) ac.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l15_t02_sc21, null);

        addView(rootContainer);
        viewAnimation = new ViewAnimation();


        for (int i = 0; i < image.length; i++) {
            // findViewById on this searches the inflated root as a child; an id not found leaves a
            // null slot, and the later animate call on that slot throws.
            image[i] = (ImageView) findViewById(imageId[i]);

        }
        for (int i = 0; i < text.length; i++) {
            text[i] = (TextView) findViewById(textId[i]);

        }


        // The huge text and its pointer slide in from 200 dp to the left at 0.8 s, with alpha and
        // translate sharing duration and offset.
        viewAnimation.alphaTrans(text[0], 0f, 1f, ResourceUtil.getDpAsPixelX(-200), 0f, 0, 0, 500, 800, 500, 800);
        viewAnimation.alphaTrans(text[1], 0f, 1f, ResourceUtil.getDpAsPixelX(-200), 0f, 0, 0, 500, 800, 500, 800);
        // At 7 s both fade out in place; the pointer's 200 ms fade finishes before the text's 500
        // ms fade.
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                viewAnimation.alphaTrans(text[0], 1f, 0f, 0, 0, 0, 0, 500, 0, 500, 0);
                viewAnimation.alphaTrans(text[1], 1f, 0f, 0, 0, 0, 0, 200, 0, 200, 0);
            }
        }, 7000);

        // groundPositve appears at 10 s, and the surface text pair drops 30 dp into place half a
        // second later.
        viewAnimation.alphaTrans(image[5], 0f, 1f, 0, 0, 0, 0, 500, 10000, 500, 10000);
        viewAnimation.alphaTrans(text[4], 0f, 1f, 0, 0, ResourceUtil.getDpAsPixelX(-30), 0, 500, 10500, 500, 10500);
        viewAnimation.alphaTrans(text[5], 0f, 1f, 0, 0, ResourceUtil.getDpAsPixelX(-30), 0, 500, 10500, 500, 10500);
        // At 14 s the surface and earth text pairs fade out; each pointer fades in 100 ms and each
        // label in 500 ms.
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {

                viewAnimation.alphaTrans(text[4], 1f, 0f, 0, 0, 0, 0, 500, 0, 500, 0);
                viewAnimation.alphaTrans(text[5], 1f, 0f, 0, 0, 0, 0, 100, 0, 100, 0);
                viewAnimation.alphaTrans(text[2], 1f, 0f, 0, 0, 0, 0, 500, 0, 500, 0);
                viewAnimation.alphaTrans(text[3], 1f, 0f, 0, 0, 0, 0, 100, 0, 100, 0);
            }
        }, 14000);

        // The air image slides in from the left at 15.3 s, and its label pair comes in from 80 dp
        // to the right at 15.8 s.
        viewAnimation.alphaTrans(image[4], 0f, 1f, ResourceUtil.getDpAsPixelX(-200), 0f, 0, 0, 500, 15300, 500, 15300);
        viewAnimation.alphaTrans(text[6], 0f, 1f, ResourceUtil.getDpAsPixelX(80), 0f, 0, 0, 500, 15800, 500, 15800);
        viewAnimation.alphaTrans(text[7], 0f, 1f, ResourceUtil.getDpAsPixelX(80), 0f, 0, 0, 500, 15800, 500, 15800);

        // In this 19.6 s runnable, the air image's fade waits a further 500 ms. airText's alpha
        // waits 200 ms while its translate part has no offset.
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {

                viewAnimation.alphaTrans(image[4], 1f, 0f, 0, 0, 0, 0, 500, 500, 500, 500);
                viewAnimation.alphaTrans(text[6], 1f, 0f, 0, 0, 0, 0, 500, 200, 500, 0);
                viewAnimation.alphaTrans(text[7], 1f, 0f, 0, 0, 0, 0, 100, 0, 100, 0);
            }
        }, 19600);

        // lightning1 bounces in at 20.1 s, then charge4, charge5 and charge6 appear 500 ms apart
        // starting at 21.6 s.
        viewAnimation.alphaanimation(image[1], 500, 0f, 1f, 1, 20100);
        viewAnimation.alphaanimations(text[8], 500, 0f, 1f, 1, 21600);
        viewAnimation.alphaanimations(text[9], 500, 0f, 1f, 1, 22100);
        viewAnimation.alphaanimations(text[10], 500, 0f, 1f, 1, 22600);
        // At 21.6 s, charge44, charge55 and charge66 are hidden with offsets 0, 500 and 1000, so
        // they go at 21.6, 22.1 and 22.6 s, the same moments charge4, charge5 and charge6 appear.
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {

                viewAnimation.alphaanimations(text[11], 500, 1f, 0f, 2, 0);
                viewAnimation.alphaanimations(text[12], 500, 1f, 0f, 2, 500);
                viewAnimation.alphaanimations(text[13], 500, 1f, 0f, 2, 1000);
            }
        }, 21600);

        postThreadDelayed(new Runnable() {
            @Override
            public void run() {

                // At 24.6 s cloud2 slides in from 300 dp to the right at full alpha (1 to 1), and
                // charge11, charge22 and charge33 fade in 300 ms later.
                viewAnimation.alphaTrans(image[0], 1f, 1f, ResourceUtil.getDpAsPixelX(300), 0f, 0, 0, 500, 0, 500, 0);
                viewAnimation.alphaanimations(text[17], 500, 0f, 1f, 1, 300);
                viewAnimation.alphaanimations(text[18], 500, 0f, 1f, 1, 300);
                viewAnimation.alphaanimations(text[19], 500, 0f, 1f, 1, 300);
            }
        }, 24600);

        // lightning2 bounces in at 26.6 s, and charge1, charge2 and charge3 follow at 27.6, 28.1
        // and 28.6 s.
        viewAnimation.alphaanimation(image[2], 500, 0f, 1f, 1, 26600);
        viewAnimation.alphaanimations(text[14], 500, 0f, 1f, 1, 27600);
        viewAnimation.alphaanimations(text[15], 500, 0f, 1f, 1, 28100);
        viewAnimation.alphaanimations(text[16], 500, 0f, 1f, 1, 28600);
        // At 27.6 s, charge33, charge22 and charge11 are hidden at offsets 0, 500 and 1000, in
        // step with charge1, charge2 and charge3 appearing.
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {

                viewAnimation.alphaanimations(text[17], 500, 1f, 0f, 2, 1000);
                viewAnimation.alphaanimations(text[18], 500, 1f, 0f, 2, 500);
                viewAnimation.alphaanimations(text[19], 500, 1f, 0f, 2, 0);

            }
        }, 27600);


        // This starts the first clip; the later ones come from the completion chain.
        playAudio(audio[k]);

        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy()
            {
                // The layout is disposed before the player is released.
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();

    }

    public void playAudio(final String path) {
        ResourceUtil.playAudio(path, new MediaPlayer.OnCompletionListener(){

            @Override
            public void onCompletion(MediaPlayer mp) {
                // k is a field shared with the constructor's first call; once it reaches 3, no
                // further clip is queued.
                k++;
                if (k < audio.length) {
                    // Each next clip starts 800 ms after the previous one completes; the runnable
                    // reads k when it runs.
                    postThreadDelayed(new Runnable() {
                        @Override
                        public void run() {

                            playAudio(audio[k]);


                        }
                    }, 800);
                }
            }
        });

    }
}
