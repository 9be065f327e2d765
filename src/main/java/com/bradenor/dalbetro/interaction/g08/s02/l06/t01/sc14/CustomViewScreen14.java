/*
 * Plays a timed scene: it inflates a layout, loads six images into its views, switches on the
 * activity's audio preference, plays a voice-over and drives the views with fades on fixed delays.
 * The caption box fades in after 3 s. At 9 s the caption fades out, the two burned images fade in,
 * and the match stick, candle and burned-stick views are hidden. At 17 s the caption's first child
 * gets new text and fades back in. A screen-destroy listener disposes resources and releases the
 * media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc14;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen14 extends DisposableRelativeLayout {
    public RelativeLayout ostLay;
    public LayoutInflater mInflater;
    public RelativeLayout rootContainer;
    public ImageView matchBoxImg,matchStick,candleImg,burnedStickImg,burnedSticksImg,candleBurnedImg;

    public CustomViewScreen14(android.content.Context context) {
        super(context);
        mInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout)mInflater.inflate(R.layout.cbse_g08_s02_l06_t01_sc14, null);
        // After the root is attached, the activity's audio flag is set to true; the cast needs the
        // context to be a ScreenBrowseActivity, and CustomViewScreen15 reads this flag to decide
        // whether to wait for its voice-over.
        addView(rootContainer);
        ((ScreenBrowseActivity) context).appPrefs.setMySwar(true);
        // Must come before declareAnimation, because fade dereferences the view fields that this
        // lookup assigns.
        getComponentIds();
        declareAnimation();
        ResourceUtil.forceGcAndNotify();
        ResourceUtil.playAudio("cbse_g08_s02_l06_t01_sc14_vo");
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
    }

    private void declareAnimation(){
        // A 600 ms fade after a 3000 ms offset leaves the caption fully shown about 3.6 s in.
        fade(ostLay,0,1,600,3000);
        // Posted on this view, so the step runs on its UI thread 9000 ms after construction.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                fade(ostLay, 1, 0, 300, 0);
                // fade also makes the view VISIBLE, so images hidden in the layout appear as they
                // fade in.
                fade(burnedSticksImg, 0, 1, 600, 0);
                matchStick.setVisibility(View.INVISIBLE);
                candleImg.setVisibility(View.INVISIBLE);
                fade(candleBurnedImg, 0, 1, 600, 0);
                burnedStickImg.setVisibility(View.INVISIBLE);
            }
        }, 9000);

        // Second step, 17000 ms after construction: it reuses the caption box with new text.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Relies on the caption's first child being a TextView; any other view type throws
                // ClassCastException.
                TextView ostxt = (TextView)ostLay.getChildAt(0);
                ostxt.setText("This involves a chain of chemical reactions that use heat\nto generate a fire and then produce even more heat.");
                fade(ostLay,0,1,300,0);
            }
        }, 17000);
    }

    /**
     * Makes the view visible before fading it, so hidden views can animate. Fill-after keeps the
     * end alpha, so a fade from 1 to 0 leaves the view VISIBLE but transparent.
     */
    private void fade(final View vw, float fromAlpha, float toAlpha, int duration, int delay){
        vw.setVisibility(View.VISIBLE);
        vw.clearAnimation();
        AlphaAnimation fade = new AlphaAnimation(fromAlpha, toAlpha);
        fade.setDuration(duration);
        fade.setStartOffset(delay);
        fade.setFillAfter(true);
        vw.startAnimation(fade);
    }

    /**
     * get the id of the components used in the container
     */
    private void getComponentIds(){
        ostLay = (RelativeLayout)rootContainer.findViewById(R.id.OstLay);
        ostLay.setBackground(ResourceUtil.createColorStateDrawable("#5f3485", "#5f3485", 12));
        matchBoxImg = (ImageView)rootContainer.findViewById(R.id.matchBoxImg);
        matchBoxImg.setImageBitmap(ResourceUtil.getPngBitmap("t1_14_01"));
        matchStick = (ImageView)rootContainer.findViewById(R.id.matchStick);
        matchStick.setImageBitmap(ResourceUtil.getPngBitmap("t1_14_02"));
        candleImg = (ImageView)rootContainer.findViewById(R.id.candleImg);
        candleImg.setImageBitmap(ResourceUtil.getPngBitmap("t1_14_03"));
        burnedStickImg = (ImageView)rootContainer.findViewById(R.id.burnedStickImg);
        burnedStickImg.setImageBitmap(ResourceUtil.getPngBitmap("t1_14_06"));
        burnedSticksImg = (ImageView)rootContainer.findViewById(R.id.burnedSticksImg);
        burnedSticksImg.setImageBitmap(ResourceUtil.getPngBitmap("t1_14_07"));
        candleBurnedImg = (ImageView)rootContainer.findViewById(R.id.candleBurnedImg);
        candleBurnedImg.setImageBitmap(ResourceUtil.getPngBitmap("t1_14_05"));
    }
}
