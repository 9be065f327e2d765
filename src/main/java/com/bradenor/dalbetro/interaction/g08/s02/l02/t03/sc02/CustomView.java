/*
 * Builds a screen that inflates a layout, sets a background bitmap, starts a voice-over and then
 * plays a chain of animations over three pictures. scaleAnimation shows pics[i] at its size, fades
 * it in and grows it. When that scale ends, its listener puts the same picture on img_next, moves
 * i forward, zooms img_next outward and calls scaleAnimation again. The chain stops once i reaches
 * pics.length. The shared index i ties the two views and both arrays together. The destroy
 * callback set up in the constructor releases audio and disposes the views.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t03.sc02;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
    public Context context = null;
    public ImageView image, img_next;
    public MediaPlayer mp;
    public RelativeLayout mainLayout;
    /**
     * pics and size are read with the same index, so size[k] holds the width and height in dp for
     * pics[k]; both arrays must keep the same length.
     */
    public String pics[] = {"t3_01_img_01", "t3_01_img_02", "t3_01_img_03"};
    public int size[][] = {{434, 408}, {418, 435}, {488, 476}};

    /**
     * Index of the picture being shown; it is raised only in onAnimationEnd.
     */
    public int i = 0;
    public ImageView img_body;
    public final RelativeLayout rootContainer;

    @SuppressLint("NewApi")
    public CustomView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l02_t03_sc01, null);
        // The layout is inflated with no parent, so it is attached here as this view's only direct
        // child.
        addView(rootContainer);

        Bitmap background = ResourceUtil.getPngBitmap("t01_bg");
        Drawable dr = new BitmapDrawable(this.getResources(), background);
        ResourceUtil.setBackgroundCompat(rootContainer, dr);
        image = (ImageView) rootContainer.findViewById(R.id.imageView1);
        img_next = (ImageView) rootContainer.findViewById(R.id.imageView2);
        ResourceUtil.forceGcAndNotify();
        ResourceUtil.playAudio("cbse_g08_s02_l02_t03_sc01_vo");
        // When the screen is destroyed, the callback frees the media player and then disposes
        // every view.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                ResourceUtil.releaseMediaPlayer();
                disposeAll();
            }
        });
        // Starts the chain at the first picture, since i is still 0.
        scaleAnimation();
    }

    // Shows the current picture growing in, then zooms it out on the overlay image and moves on to the next one.
    @SuppressLint("NewApi")
    public void scaleAnimation() {
        // Ends the chain: after the third picture i becomes 3, so the next call does nothing.
        if (i < pics.length) {
            image.setImageBitmap(ResourceUtil.getPngBitmap(pics[i]));
            // Width and height come from size[i]; for i = 0 that is 434 by 408 dp, converted to
            // pixels by ResourceUtil.
            RelativeLayout.LayoutParams prm = new RelativeLayout.LayoutParams(
                    ResourceUtil.getDpAsPixelX(size[i][0]), ResourceUtil.getPixelsForDpX(size[i][1]));
            prm.addRule(RelativeLayout.CENTER_IN_PARENT);
            image.setLayoutParams(prm);
            image.setVisibility(View.VISIBLE);
            // Grows from half size to full size, pivoting on the view's own centre.
            ScaleAnimation scaleAnim = new ScaleAnimation(0.5f, 1f, 0.5f,
                    1f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnim.setDuration(3000);
            // The scale waits 2000 ms and then runs for 3000 ms, so it ends at 5 s, while the
            // alpha fade from 0.1 to 1 ends at 3 s.
            scaleAnim.setStartOffset(2000);
            ObjectAnimator obj = ObjectAnimator.ofFloat(image, "alpha", 0.1F, 1F);
            obj.setDuration(3000);
            obj.start();
            scaleAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    image.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @SuppressLint("NewApi")
                @Override
                public void onAnimationEnd(Animation animation) {


                    // Zooms the overlay from 1x to 4.3x about its centre; with fill-after off it
                    // returns to its layout size when done.
                    ScaleAnimation scaleAnim = new ScaleAnimation(1f, 4.3f, 1f,
                            4.3f, Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);


                    scaleAnim.setFillAfter(false);
                    scaleAnim.setDuration(3000);

                    img_next.setImageBitmap(ResourceUtil.getPngBitmap(pics[i]));
                    RelativeLayout.LayoutParams prmn = new RelativeLayout.LayoutParams(
                            ResourceUtil.getDpAsPixelX(size[i][0]), ResourceUtil.getPixelsForDpX(size[i++][1]));
                    prmn.addRule(RelativeLayout.CENTER_IN_PARENT);
                    img_next.setLayoutParams(prmn);

                    img_next.startAnimation(scaleAnim);
                    // Once raised, i is 1 or 2 while pictures remain: the overlay fades out and
                    // the base image hides. After the last picture i is 3, so the base image stays
                    // visible.
                    if (i <= 2) {
                        ViewHelper.playFloatWithDuration(img_next, "alpha", new float[]{1f, 0f}, 3000);
                        image.setVisibility(View.GONE);
                    } else {
                        image.setVisibility(View.VISIBLE);
                    }
                    // Starts the next picture while the overlay zoom is still running.
                    scaleAnimation();
                }
            });
            // This animation's end callback drives the whole chain.
            image.startAnimation(scaleAnim);
        }
    }


}
