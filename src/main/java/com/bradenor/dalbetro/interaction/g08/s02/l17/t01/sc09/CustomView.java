/*
 * Builds a timed, animated screen. The constructor inflates a layout, looks up its images and
 * labels by id, and paints bitmap backgrounds on them. It then schedules every fade, scale and
 * slide up front, as start offsets or posted runnables measured from construction. A narration
 * chain runs alongside through playAudio, which uses the first field as a step counter. Teardown
 * is tied to the screen destroy listener, which disposes the views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc09;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

    public ImageView[] image = new ImageView[10];
    public TextView[] text = new TextView[13];
    public Drawable[] drawable = new Drawable[22];
    /**
     * Position matters: image[i] is bound to idImage[i], and later code reaches views by index,
     * e.g. image[8] is the view with id earth and image[4..7] are the four line views.
     */
    public int idImage[] = new int[] { R.id.capri, R.id.sagi, R.id.scorp, R.id.box, R.id.line1, R.id.line2, R.id.line3,
            R.id.line4, R.id.earth, R.id.earthsun };
    /**
     * text[3] is the constellation label and text[4..11] the numbered labels; the constructor
     * fades these in at fixed times by index.
     */
    public int idText[] = new int[] { R.id.capriText, R.id.sagiText, R.id.scorpText, R.id.constellation, R.id.oneText,
            R.id.twoText, R.id.threeText, R.id.fourText, R.id.oneText2, R.id.twoText2, R.id.threeText2, R.id.fourText2,
            R.id.sagiText2 };
    /**
     * Only the first six names are read: slots 0-3 feed image[0..3], slot 5 feeds image[8] and
     * slot 4 feeds image[9].
     */
    public String drawableId[] = { "t1_09_02", "t1_09_03", "t1_09_04", "t1_09_05", "t1_09_06", "t1_09_07" };
    public RelativeLayout rootContainer;
    public RelativeLayout back;
    public Context context;
    public ViewAnimation viewAnimation = new ViewAnimation();
    public Drawable ring;
    public boolean active;
    public DisposableRelativeLayout msview;
    /**
     * Narration step counter read by the completion listener in playAudio; it starts at 1 so the
     * first completion plays the second clip.
     */
    public int first = 1;

    public CustomView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated without a parent, then added as the only child of this layout; the lookups
        // below search this root.
        rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s02_l17_t01_sc09, null);
        addView(rootContainer);

        // Audio starts before the views are bound; clip order is driven by the completion
        // listener, not by the animation timers.
        playAudio("cbse_g08_s02_l17_t01_f09a");

        back = (RelativeLayout) rootContainer.findViewById(R.id.backs);
        // Loop bounds equal the array sizes (13 labels, 10 images), so adding an id means changing
        // both the arrays and these counts.
        for (int i = 0; i < 13; i++) {
            text[i] = (TextView) rootContainer.findViewById(idText[i]);
        }

        for (int i = 0; i < 10; i++) {
            image[i] = (ImageView) rootContainer.findViewById(idImage[i]);
        }
        // Gives image[0..3] their bitmaps in order from drawableId[0..3].
        for (int i = 0; i < 4; i++) {
            String str = ViewHelper.newBuilderWithString("drawableId = ").append(drawableId[i]).toString();
            Bitmap myBitmap = ResourceUtil.getPngBitmap(drawableId[i]);
            Drawable drawable = new BitmapDrawable(getResources(), myBitmap);
            ResourceUtil.setBackgroundCompat(image[i], drawable);

        }
        Bitmap myBitmap1 = ResourceUtil.getPngBitmap("t1_09_01");
        Drawable backg = new BitmapDrawable(getResources(), myBitmap1);
        // Backdrop for the back container, which is later scaled and faded out.
        ResourceUtil.setBackgroundCompat(back, backg);
        String imageLabel = "image" + new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_09_01"));

        Bitmap myBitmap4 = ResourceUtil.getPngBitmap(drawableId[5]);
        Drawable globe = new BitmapDrawable(getResources(), myBitmap4);
        // Indexes are swapped here: image[8] takes drawableId[5] and image[9] takes drawableId[4].
        ResourceUtil.setBackgroundCompat(image[8], globe);

        Bitmap myBitmap5 = ResourceUtil.getPngBitmap(drawableId[4]);
        Drawable sun = new BitmapDrawable(getResources(), myBitmap5);
        ResourceUtil.setBackgroundCompat(image[9], sun);

        // Zooms image[8] out from 2.8x to normal size around a point half way across and 30% down;
        // with a 6000 ms duration and a 400 ms offset it settles at 6400 ms.
        viewAnimation.scaleanimation(image[8], 2.8f, 1, 2.8f, 1, 5000 + 1000, 400);

        // Same 6000 ms shrink from 1.5x on the backdrop, pivoted at its top centre, with offset
        // 600 - 200 = 400, so both zooms run in step.
        viewAnimation.scale(back, 1.5f, 1, 1.5f, 1, 6000, 600 - 200);
        // After the zoom, the constellation label and the four line views fade in together: offset
        // 7600 ms, 800 ms long, done at 8400 ms.
        viewAnimation.alphaanimation(text[3], 800, 0, 1, 1, 7000 + 600);
        viewAnimation.alphaanimation(image[4], 800, 0, 1, 1, 7000 + 600);
        viewAnimation.alphaanimation(image[5], 800, 0, 1, 1, 7000 + 600);
        viewAnimation.alphaanimation(image[6], 800, 0, 1, 1, 7000 + 600);
        viewAnimation.alphaanimation(image[7], 800, 0, 1, 1, 7000 + 600);
        // At 12000 ms the same five views slide 500 px down over 2000 ms; the new startAnimation
        // replaces the finished fade on each view.
        postThreadDelayed(new Runnable() {

            @Override
            public void run() {
                viewAnimation.transanimation(text[3], 0, 0, 0, 500, 2000, 0);
                viewAnimation.transanimation(image[4], 0, 0, 0, 500, 2000, 0);
                viewAnimation.transanimation(image[5], 0, 0, 0, 500, 2000, 0);
                viewAnimation.transanimation(image[6], 0, 0, 0, 500, 2000, 0);
                viewAnimation.transanimation(image[7], 0, 0, 0, 500, 2000, 0);

            }
        }, 6000 + 6000);
        // Three sign labels fade in at 12000 ms, the same moment the slide starts.
        viewAnimation.alphaanimation(text[0], 1400, 0, 1, 1, 6000 + 6000);
        viewAnimation.alphaanimation(text[1], 1400, 0, 1, 1, 6000 + 6000);
        viewAnimation.alphaanimation(text[2], 1400, 0, 1, 1, 6000 + 6000);

        // Numbered labels are staggered 500 ms apart from 24000 ms (24000, 24500, 25000, 25500),
        // each fading over 1400 ms; image[3] comes 2000 ms earlier, at 22000 ms.
        viewAnimation.alphaanimation(text[4], 1400, 0, 1, 1, 6000 + 6000 + 6000 + 6000);
        viewAnimation.alphaanimation(text[5], 1400, 0, 1, 1, 6000 + 6000 + 6000 + 6000 + 500);
        viewAnimation.alphaanimation(text[6], 1400, 0, 1, 1, 6000 + 6000 + 6000 + 6000 + 1000);
        viewAnimation.alphaanimation(text[7], 1400, 0, 1, 1, 6000 + 6000 + 6000 + 6000 + 1500);
        viewAnimation.alphaanimation(image[3], 1400, 0, 1, 1, 6000 + 6000 + 6000 + 4000);

        // At 30000 ms the scene switches: the backdrop fades out in 800 ms and image[8] in 3000
        // ms, both marked INVISIBLE, while image[9] fades in over 2000 ms.
        postThreadDelayed(new Runnable() {

            @Override
            public void run() {
                viewAnimation.alphaanimation(back, 800, 1, 0, 2, 300);
                viewAnimation.alphaanimation(image[8], 3000, 1, 0, 2, 300);
                viewAnimation.alphaanimation(image[9], 2000, 0, 1, 1, 0);
            }
        }, 30000);
        // Second label set appears after the switch, 500 ms apart from 32000 to 34000 ms, starting
        // with text[12].
        viewAnimation.alphaanimation(text[12], 800, 0, 1, 1, 32000);
        viewAnimation.alphaanimation(text[8], 800, 0, 1, 1, 32500);
        viewAnimation.alphaanimation(text[9], 800, 0, 1, 1, 33000);
        viewAnimation.alphaanimation(text[10], 800, 0, 1, 1, 33500);
        viewAnimation.alphaanimation(text[11], 800, 0, 1, 1, 34000);

        // Registered after all the views and the narration are set up; on teardown, views are
        // disposed before the media player is released.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();

    }

    /**
     * Plays one clip and chains the next from its completion callback, so clips run a, b, c, d in
     * turn; after d the counter is 4, no branch matches and the chain ends. Each call registers a
     * fresh listener, and all of them share the first field.
     */
    public void playAudio(String mediaClip) {
        ResourceUtil.playAudio(mediaClip, new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                if (first == 1) {
                    first = 2;
                    playAudio("cbse_g08_s02_l17_t01_f09b");
                } else if (first == 2) {
                    first = 3;
                    playAudio("cbse_g08_s02_l17_t01_f09c");

                } else if (first == 3) {
                    first = 4;
                    playAudio("cbse_g08_s02_l17_t01_f09d");

                }
            }
        });
    }

}
