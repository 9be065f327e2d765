/*
 * Builds a screen that shows a background, plays a voice-over clip and runs a chained zoom
 * animation over the two pictures named in pics. The constructor inflates and attaches the layout,
 * prepares the audio player and then calls scaleAnimation once. scaleAnimation fades and scales
 * pics[i] into image, and when that scale ends it zooms the same picture in img_next, advances i
 * and calls itself again. The chain stops once i reaches pics.length. The player is released when
 * playback completes or when the view leaves the window.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t03.sc09;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.io.IOException;

@SuppressLint("NewApi")
public class CustomView extends RelativeLayout {

    public final RelativeLayout rootContainer;
    public MediaPlayer mp = null;

    public ImageView image;
    public ImageView img_body;
    public ImageView img_next;
    /**
     * Index of the picture being animated; scaleAnimation reads it and its end listener advances
     * it, so together they walk pics once from 0 to pics.length.
     */
    public int i = 0;
    /**
     * Bitmap names passed to ResourceUtil.getPngBitmap; the array length (2) is where the
     * animation chain stops.
     */
    public String[] pics = {"t3_09_img_06", "t3_09_img_07"};

    public CustomView(Context context) {
        super(context);

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and attached by addView below, so the findViewById calls must
        // come after that addView or they would return null.
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l2_t03_sc09_main, null);
        BitmapDrawable background = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t01_bg"));
        ResourceUtil.setBackgroundCompat(rootContainer, background);
        addView(rootContainer);

        image = (ImageView) findViewById(R.id.imageView1);
        img_next = (ImageView) findViewById(R.id.imageView2);

        ResourceUtil.forceGcAndNotify();

        // The completion and prepared listeners are registered before prepare so playback can
        // start as soon as preparation is reported.
        mp = new MediaPlayer();
        try {
            ResourceUtil.setAudioSource(mp, "cbse_g08_s02_l02_t03_sc09_vo");
        } catch (IOException e) {
            e.printStackTrace();
        }

        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        // If setting the source failed, the player is still idle and prepare throws
        // IllegalStateException; catching it lets the screen build without sound.
        try {
            mp.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Starts the picture chain at i = 0.
        scaleAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The null check and reset make a second detach a no-op instead of releasing the player
        // twice.
        if (mp != null) {
            mp.release();
            mp = null;
            System.gc();
        }
    }

    @SuppressLint("NewApi")
    public void scaleAnimation() {
        // Guard that ends the recursion: with two pictures the third call (i == 2) does nothing.
        if (i < pics.length) {
            image.setImageBitmap(ResourceUtil.getPngBitmap(pics[i]));
            image.setVisibility(View.VISIBLE);
            // Grows from half to full size around the view's centre, since both pivots are 0.5
            // relative to the view itself.
            final ScaleAnimation scale = new ScaleAnimation(.5f, 1.0f, .5f, 1.0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
            scale.setDuration(2500);
            // The scale waits 1000 ms, so it runs from 1000 to 3500 ms while the fade below runs
            // from 0 to 2500 ms.
            scale.setStartOffset(1000);

            ObjectAnimator fade_in = ObjectAnimator.ofFloat(image, "alpha", 0.1f, 1f);
            fade_in.setDuration(2500);
            fade_in.start();

            scale.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    image.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                @SuppressLint("NewApi")
                public void onAnimationEnd(Animation animation) {
                    // Zooms from 1x to 4.3x about the centre; because fill-after is off, the view
                    // drops back to normal size once this ends.
                    ScaleAnimation scale_next = new ScaleAnimation(1f, 4.3f, 1f, 4.3f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
                    scale_next.setFillAfter(false);
                    scale_next.setDuration(2500);
                    // Post-increment loads the picture just shown and then advances; on the first
                    // end pics[0] is loaded and i becomes 1.
                    img_next.setImageBitmap(ResourceUtil.getPngBitmap(pics[i++]));

                    img_next.startAnimation(scale_next);
                    // True only after the first picture (i == 1): img_next fades out over 3000 ms
                    // and image is hidden. After the second (i == 2), image stays visible.
                    if (i <= 1) {
                        ViewHelper.playFloatWithDuration(img_next, "alpha", new float[]{1f, 0f}, 3000);
                        image.setVisibility(View.GONE);
                    } else {
                        image.setVisibility(View.VISIBLE);
                    }
                    // Recurses for the next picture; once i has passed the last index, the check
                    // at the top returns at once.
                    scaleAnimation();
                }
            });
            image.startAnimation(scale);
        }
    }

}
