/*
 * Plays a two-picture scene: each picture fades and scales in on image, then zooms outward on
 * img_next, while a single narration track plays once. The constructor inflates the layout, sets
 * the background, prepares and starts the track, then calls scaleAnimation. scaleAnimation calls
 * itself again from its animation-end listener and advances the shared index i until i reaches
 * pics.length. onDetachedFromWindow releases the player held in mp.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t03.sc08;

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
    public ImageView img_body, image,img_next;
    public int i = 0;
    public MediaPlayer mp;
    public String[] pics = { "t3_07b_img_01", "t3_07b_img_02" };


    public CustomView(Context context) {
        super(context);

        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) layoutInflater.inflate(R.layout.cbse_g08_s02_l2_t03_sc08_main, null);
        ResourceUtil.setBackgroundCompat(rootContainer, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t01_bg")));
        addView(rootContainer);

        // Searching this view works only because rootContainer was added above; before addView
        // these lookups would return null.
        image=(ImageView)findViewById(R.id.imageView1);
        img_next=(ImageView)findViewById(R.id.imageView2);

        ResourceUtil.forceGcAndNotify();

        mp = new MediaPlayer();

        try {
            ResourceUtil.setAudioSource(mp, "cbse_g08_s02_l02_t03_sc08_vo");
        } catch (IOException e) {
            e.printStackTrace();
        }

        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            public void onCompletion(MediaPlayer mp) {

                // Frees the player once the single track ends; nothing is queued after it.
                mp.release();
            }
        });

        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        try {
            // prepare() is synchronous, so the constructor waits for the track; the prepared
            // listener then starts it, and errors are only logged.
            mp.prepare();

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        scaleAnimation();

    }
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing mp after release keeps this check from releasing it again on a later detach.
        if(mp!=null){
            mp.release();
            mp=null;
            System.gc();
        }
    }
    @SuppressLint("NewApi")
    public void scaleAnimation()
    {
        // Stops the chain once both pictures have been shown.
        if(i<pics.length){
            image.setImageBitmap(ResourceUtil.getPngBitmap(pics[i]));
            image.setVisibility(View.VISIBLE);



            final ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f,
                    0.5f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f);


            scaleAnimation.setDuration(3000);

            // The fade runs from 0 to 3000 ms and the scale from 2000 to 5000 ms, so they overlap
            // for 1000 ms and the end listener fires at about 5000 ms.
            scaleAnimation.setStartOffset(2000);
            final ObjectAnimator view_img = ObjectAnimator.ofFloat(image, "alpha",
                    0.1f, 1.0f);
            view_img.setDuration(3000);
            view_img.start();
            scaleAnimation.setAnimationListener(new Animation.AnimationListener() {

                public void onAnimationStart(Animation animation) {
                    image.setVisibility(View.VISIBLE);
                }

                @SuppressLint("NewApi")

                public void onAnimationRepeat(Animation animation) {
                }
                @SuppressLint("NewApi")
                public void onAnimationEnd(Animation animation) {
                    // Zoom the picture out on the second image view and show the next one
                    final ScaleAnimation scale = new ScaleAnimation(1.0f, 4.3f,
                            1.0f, 4.3f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                            ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                    scale.setFillAfter(false);
                    scale.setDuration(3000);

                    // Reads pics[i] and then increments i; img_next keeps its size from the
                    // layout, since no layout params are set here.
                    img_next.setImageBitmap(ResourceUtil.getPngBitmap(pics[i++]));

                    img_next.startAnimation(scale);

                    // After the first picture i is 1, so img_next fades out and image hides; after
                    // the second i is 2, image stays visible and the call below starts nothing.
                    if(i<=1){
                        ViewHelper.playFloatWithDuration(img_next, "alpha", new float[]{1.0f,0.0f}, 3000);
                        image.setVisibility(View.GONE);
                    }
                    else{
                        image.setVisibility(View.VISIBLE);
                    }

                    scaleAnimation();

                }
            });
            image.startAnimation(scaleAnimation);
        }

    }
}
