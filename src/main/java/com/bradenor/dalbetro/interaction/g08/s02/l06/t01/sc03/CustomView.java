/*
 * Plays a timed screen where two narration clips drive a chain of fades. The constructor starts
 * the first clip and the first image fade. After that, fade end callbacks and the clip's
 * completion callback pick the next fades by integer tag. The last step slides toptxtlayout into
 * place. The view fields are filled once by loadContainer, so it must run before any animation or
 * callback reads them. When the screen is destroyed, disposeAll runs and the media player is
 * released.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc03;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

    public RelativeLayout rootContainer;
    public LayoutInflater mInflater;
    public RelativeLayout toptxtlayout;
    public ImageView fireimgview,groupimgview,airimgview,waterimgview,constfireimgview,earthimgview;
    public TextView constairtxtview,constwatertxtview,constfiretxtview,constearthtxtview;
    public CustomView(Context context) {
        super(context);
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent and then added as a child. findViewById in
        // loadContainer only finds its views once addView has run.
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l06_t01_sc01, null);
        addView(rootContainer);
        loadContainer();

        // The clip's completion with tag 1 starts the second clip and the waterimgview step. That
        // step then leads on through the earth, air and const-fire views.
        playMyAudio(1,"cbse_g08_s02_l06_01_sc01_1a");
        // Fades fireimgview from 0 to 1 over 1000 ms after a 100 ms delay. Its tag 1 makes the end
        // callback fade it back out and bring in groupimgview, each after a 2000 ms delay.
        fadeInAnim(1, fireimgview, 0, 1, 1000, 100);
        ResourceUtil.forceGcAndNotify();
        // On screen destroy, this view's disposables and the shared media player are released.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
    }

    /**
     * Fades target and moves it at the same time. The four position values are absolute pixel
     * offsets from the view's laid-out place. This end callback has no branch for any tag, so a
     * call here ends its chain.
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
        // The move shares the fade's duration. Its start offset is handed to
        // ViewHelper.alphaOffsetAnimationSet with it, not set directly.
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
            }
        });

    }
    /**
     * Runs one alpha change on target and, when it ends, uses tag to choose the next step. Tags
     * with no branch, which includes every negative tag passed here, end that line of the chain.
     * This lets two calls run side by side with only one of them continuing.
     */
    private void fadeInAnim(final int tag, View target, int fromAlpha,
                            int toAlpha, int alphaDuration, int offsetAlphaDuration) {
        // Drops any earlier animation and its held end state on this view, so the new one starts
        // from fromAlpha.
        target.clearAnimation();

        AlphaAnimation alphaAnim = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnim.setDuration(alphaDuration);
        alphaAnim.setStartOffset(offsetAlphaDuration);
        // Fill-after keeps the final alpha, so a faded-in view stays visible and a faded-out one
        // stays hidden.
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
                // positive tags start the next step of the sequence
                if (tag == 1) {
                    fadeInAnim(-2, fireimgview, 1, 0, 1000, 2000);
                    fadeInAnim(2, groupimgview, 0, 1, 1000, 2000);
                } else if (tag == 2) {
                } else if (tag == 3){
                    // Each step waits 500 ms and fades over 500 ms. If tag 3 ends about 1100 ms
                    // after the first clip finishes, tags 4, 5 and 6 end near 2100, 3100 and 4100
                    // ms.
                    fadeInAnim(-4, earthimgview, 0, 1, 500, 500);
                    fadeInAnim(4, constearthtxtview, 0, 1, 500, 500);
                }
                else if (tag == 4){
                    fadeInAnim(-5, airimgview, 0, 1, 500, 500);
                    fadeInAnim(5, constairtxtview, 0, 1, 500, 500);
                }
                else if (tag == 5){
                    fadeInAnim(-6, constfireimgview, 0, 1, 500, 500);
                    fadeInAnim(6, constfiretxtview, 0, 1, 500, 500);
                }
                else if (tag == 6){
                    // toptxtlayout fades in over 1000 ms after 500 ms. Meanwhile it moves from
                    // getPixelsForDpX(-100) pixels above its place down to 0, with x held at 1
                    // pixel. Tag 101 matches nothing in animSet, so the sequence stops here.
                    animSet(101,toptxtlayout,0, 1,1000,500, 1f,1f,
                            ResourceUtil.getPixelsForDpX(-100),0);
                }
            }
        });
    }
    private void loadContainer() {
        // The image fields bind to the const ids as they stand: airimgview to constairimgview,
        // waterimgview to constwaterimgview and earthimgview to constearthimgview.
        toptxtlayout = 	 (RelativeLayout)findViewById(R.id.toptxtlayout);

        fireimgview = (ImageView) findViewById(R.id.fireimgview);
        // Each image's background is a bitmap from ResourceUtil.getPngBitmap. It is wrapped with
        // this view's Resources so the drawable uses the screen density.
        ResourceUtil.setBackgroundCompat(fireimgview, new BitmapDrawable(getResources(),
                ResourceUtil.getPngBitmap("t1_01_06")));

        groupimgview = (ImageView) findViewById(R.id.groupimgview);
        ResourceUtil.setBackgroundCompat(groupimgview, new BitmapDrawable(getResources(),
                ResourceUtil.getPngBitmap("t1_01_01")));


        airimgview = (ImageView) findViewById(R.id.constairimgview);
        ResourceUtil.setBackgroundCompat(airimgview, new BitmapDrawable(getResources(),
                ResourceUtil.getPngBitmap("t1_01_02")));

        waterimgview = (ImageView) findViewById(R.id.constwaterimgview);
        ResourceUtil.setBackgroundCompat(waterimgview, new BitmapDrawable(getResources(),
                ResourceUtil.getPngBitmap("t1_01_03")));

        constfireimgview = (ImageView) findViewById(R.id.constfireimgview);
        ResourceUtil.setBackgroundCompat(constfireimgview, new BitmapDrawable(getResources(),
                ResourceUtil.getPngBitmap("t1_01_05")));

        earthimgview = (ImageView) findViewById(R.id.constearthimgview);
        ResourceUtil.setBackgroundCompat(earthimgview, new BitmapDrawable(getResources(),
                ResourceUtil.getPngBitmap("t1_01_04")));

        // The text views get no background here and only appear through the fades.
        constairtxtview = (TextView) findViewById(R.id.constairtxtview);
        constwatertxtview	 = (TextView) findViewById(R.id.constwatertxtview);
        constfiretxtview	 = (TextView) findViewById(R.id.constfiretxtview);
        constearthtxtview	 = (TextView) findViewById(R.id.constearthtxtview);
    }
    /**
     * Releases the player through ResourceUtil before starting the named clip. On completion, only
     * tag 1 leads anywhere: it plays clip 1b as tag 2, and tag 2's completion does nothing more.
     */
    private void playMyAudio(final int tag,String name) {
        ResourceUtil.releaseMediaPlayer();
        ResourceUtil.playAudio(name, new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // Frees the player that just finished before the next clip is started.
                mp.release();
                if(tag ==1)
                {
                    playMyAudio(2,"cbse_g08_s02_l06_01_sc01_1b");
                    // groupimgview fades out as waterimgview and constwatertxtview fade in, all
                    // over 1000 ms after 100 ms. Only the text's tag 3 continues the chain.
                    fadeInAnim(-3, groupimgview, 1, 0, 1000, 100);
                    fadeInAnim(-3, waterimgview, 0, 1, 1000, 100);
                    fadeInAnim(3, constwatertxtview, 0, 1, 1000, 100);
                }
            }
        });

    }
}
