/*
 * Plays a screen where a first narration clip and a delayed slide-in of flametxtview start
 * together. When the clip ends, flameslayout fades out. The end of that fade starts a second clip
 * and a chain of scale-ins and slide-ins for the camphor and charcol views, ending with
 * ost2txtview. The three animation helpers each pass an integer tag to their end callback, which
 * picks the next step. loadContainer must fill the fields first, and screen destroy releases the
 * disposables and the player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc05;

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
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

    public RelativeLayout rootContainer,flameslayout;
    public LayoutInflater mInflater;
    public ImageView charcolimgview,camphorimgview;
    public TextView flametxtview,ost2txtview,charcoltxtview,camphortxtview;
    public CustomView(Context context) {
        super(context);
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l06_t01_sc05, null);
        addView(rootContainer);
        loadContainer();
        playMyAudio(1,"cbse_g08_s02_l06_01_sc05_5a");
        // flametxtview fades in over 1000 ms after a 3200 ms delay. It rises from
        // getPixelsForDpX(100) pixels below its place to 0. Tag 100 has no branch, so nothing
        // follows it.
        animSet(100,flametxtview, 0, 1,1000,3200, 0f,0f,
                ResourceUtil.getPixelsForDpX(100),0);
        ResourceUtil.forceGcAndNotify();
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
    }

    /**
     * Fades and moves target together, with positions as absolute pixel offsets. Tag 101 starts
     * the charcolimgview zoom and tag 102 starts ost2txtview. Any other tag, such as 100 or 103,
     * ends there.
     */
    private void animSet(final int tag, View target, int fromAlpha,
                         int toAlpha, int alphaDuration, int offsetAlphaDuration,
                         float xDelta, float toXposition, float fromYposition,
                         float toYposition) {
        target.clearAnimation();

        AlphaAnimation alphaAnim = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnim.setDuration(alphaDuration);
        alphaAnim.setStartOffset(offsetAlphaDuration);
        alphaAnim.setFillAfter(true);

        TranslateAnimation translateAnim = new TranslateAnimation(xDelta,
                toXposition, fromYposition, toYposition);
        translateAnim.setDuration(alphaDuration);

        AnimationSet aniSet = ViewHelper.alphaOffsetAnimationSet(translateAnim, offsetAlphaDuration, true, true);

        ViewHelper.fillAndAddTwo(aniSet, true, alphaAnim,translateAnim);
        target.startAnimation(aniSet);

        aniSet.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(tag == 101){
                    // charcolimgview grows from scale 0 to 1 about a pixel pivot relative to the
                    // view, over 500 ms after a 3000 ms delay.
                    zoomInOut(1002, charcolimgview, 0f, 1f, 0f, 1f,
                            ResourceUtil.getDpAsPixelX(173), ResourceUtil.getPixelsForDpX(132), 500, 3000);
                }else if(tag == 102){
                    // ost2txtview fades in over 1000 ms after 3000 ms, sliding down from
                    // getPixelsForDpX(-100) pixels above its place.
                    animSet(103,ost2txtview, 0, 1,1000,3000, 1f,1f,
                            ResourceUtil.getPixelsForDpX(-100),0);
                }

            }
        });

    }
    /**
     * Gives view a filled rectangle background with 8-pixel rounded corners. Color.parseColor
     * accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException on any other form.
     */
    private void drawRect(View view ,String hexcode){
        GradientDrawable rect = new GradientDrawable();
        rect.setColor(Color.parseColor(hexcode));
        rect.setShape(rect.RECTANGLE);
        rect.setCornerRadius(8);
        ResourceUtil.setBackgroundCompat(view, rect);
    }
    /**
     * Runs one alpha change on target. Only tag 2 leads to a next step, and every other tag ends
     * there.
     */
    private void fadeInAnim(final int tag, View target, int fromAlpha,
                            int toAlpha, int alphaDuration, int offsetAlphaDuration) {
        target.clearAnimation();

        AlphaAnimation alphaAnim = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnim.setDuration(alphaDuration);
        alphaAnim.setStartOffset(offsetAlphaDuration);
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
                if (tag == 2) {
                    // The second clip runs as tag 2, whose completion has no follow-up.
                    // camphorimgview scales in over 500 ms after just 10 ms.
                    playMyAudio(2,"cbse_g08_s02_l06_01_sc05_5b");
                    zoomInOut(1001, camphorimgview, 0f, 1f, 0f, 1f,
                            ResourceUtil.getDpAsPixelX(158), ResourceUtil.getPixelsForDpX(90), 500, 10);
                }

            }
        });
    }
    private void loadContainer() {
        // flameslayout gets a bitmap background, and the two caption views share the same colored
        // rectangle.
        flameslayout = 	 (RelativeLayout)findViewById(R.id.flameslayout);
        ResourceUtil.setBackgroundCompat(flameslayout, new BitmapDrawable(getResources(),
                ResourceUtil.getPngBitmap("t1_05_01")));

        flametxtview	 = (TextView) findViewById(R.id.flametxtview);
        drawRect(flametxtview,"#5f3485");
        ost2txtview	 = (TextView) findViewById(R.id.ost2txtview);
        drawRect(ost2txtview,"#5f3485");

        charcolimgview = (ImageView) findViewById(R.id.charcolimgview);
        ResourceUtil.setBackgroundCompat(charcolimgview, new BitmapDrawable(getResources(),
                ResourceUtil.getPngBitmap("t1_05_02")));
        charcoltxtview	 = (TextView) findViewById(R.id.charcoltxtview);

        camphorimgview = (ImageView) findViewById(R.id.camphorimgview);
        ResourceUtil.setBackgroundCompat(camphorimgview, new BitmapDrawable(getResources(),
                ResourceUtil.getPngBitmap("t1_05_03")));
        camphortxtview	 = (TextView) findViewById(R.id.camphortxtview);
    }
    /**
     * Releases the player through ResourceUtil, then plays the named clip. On completion it frees
     * that player, and only tag 1 fades flameslayout out (1000 ms after 100 ms).
     */
    private void playMyAudio(final int tag,String name) {
        ResourceUtil.releaseMediaPlayer();
        ResourceUtil.playAudio(name, new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                if(tag ==1)
                {
                    fadeInAnim(2, flameslayout, 1, 0, 1000, 100);
                }
            }
        });

    }
    /**
     * Scales view from fromX/fromY to toX/toY about an absolute pixel pivot, keeping the final
     * scale. The first argument is the tag: 1001 leads to camphortxtview and 1002 to
     * charcoltxtview.
     */
    private void zoomInOut(int i,View view,float fromX ,float toX,float fromY,float toY,float pivotX,float pivotY,long duration,
                           long startOffset){
        view.clearAnimation();
        ScaleAnimation scaleAnim =  new ScaleAnimation(fromX,toX, fromY,toY,pivotX,pivotY);
        scaleAnim.setDuration(duration);
        scaleAnim.setStartOffset(startOffset);
        scaleAnim.setFillAfter(true);

        view.startAnimation(scaleAnim);
        // The listener reads this final copy of i so the anonymous class can capture it.
        final int tag=i;
        scaleAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(tag == 1001){
                    // Timed from the end of the flameslayout fade: the camphor zoom ends near 510
                    // ms and this text near 1110 ms. The charcol zoom then ends near 4610 ms, its
                    // text near 5210 ms, and ost2txtview near 9210 ms. Each text rises from
                    // getPixelsForDpX(30) pixels below to 0.
                    animSet(101,camphortxtview, 0, 1,500,100, 1f,1f,
                            ResourceUtil.getPixelsForDpX(30),0);
                }else if(tag == 1002){
                    animSet(102,charcoltxtview, 0, 1,500,100, 1f,1f,
                            ResourceUtil.getPixelsForDpX(30),0);
                }

            }
        });
    }
}
