/*
 * Builds one timed screen. The constructor inflates a layout, looks up its frames, rows and centre
 * image, then schedules every animation at once with start delays so they play as one timeline,
 * and starts narration. The image scales in first and a text panel fades in at 1.4 s. At 12.5 s
 * the first frame crossfades into the second, whose four rows follow in turn. A screen-destroy
 * listener disposes the views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t01.sc13;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT1_05_01 extends DisposableRelativeLayout {
    // container
    public RelativeLayout rootcontainer, frame1txtRel, frame1Rel, frame2Rel;

    public LinearLayout row1Lin, row2Lin, row3Lin, row4Lin;
    public LayoutInflater inflator;
    public ImageView centerImgVw;
    public ImageView riceImgVw;


    public CustomViewT1_05_01(final Context context) {
        super(context);

        // fetch the layout inflator
        inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // assign the root relative layout
        rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l04_t1_05_01, null);
        this.addView(rootcontainer);

        frame1Rel = (RelativeLayout) rootcontainer.findViewById(R.id.relframe1T1_05_01);
        frame2Rel = (RelativeLayout) rootcontainer.findViewById(R.id.relframe2T1_05_01);
        frame1txtRel = (RelativeLayout) rootcontainer.findViewById(R.id.relBottextT1_05_01);
        centerImgVw = (ImageView) rootcontainer.findViewById(R.id.ivcenterT1_05_01);
        row1Lin = (LinearLayout) rootcontainer.findViewById(R.id.linfirstrowT1_05_01);
        row2Lin = (LinearLayout) rootcontainer.findViewById(R.id.linsecondrowT1_05_01);
        row3Lin = (LinearLayout) rootcontainer.findViewById(R.id.linthirdrowT1_05_01);
        row4Lin = (LinearLayout) rootcontainer.findViewById(R.id.linfourthrowT1_05_01);
        // load the bitmap
        centerImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_01a"));

        Scale(centerImgVw, 1000, 180, 180);
        runAnimationFade(frame1txtRel, 0, 1, 500, 1400, 1);
        // frame1Rel fades out from 12500 to 13000 ms while frame2Rel fades in over the same
        // window, giving a crossfade; visval 0 leaves frame1Rel's visibility as the layout set it.
        runAnimationFade(frame1Rel, 1, 0, 500, 12500, 0);
        runAnimationFade(frame2Rel, 0, 1, 500, 12500, 1);


        // Rows start 200 ms apart with 500 ms fades, so they overlap; row4Lin finishes at 13300 +
        // 500 = 13800 ms.
        runAnimationFade(row1Lin, 0, 1, 500, 12700, 1);
        runAnimationFade(row2Lin, 0, 1, 500, 12900, 1);
        runAnimationFade(row3Lin, 0, 1, 500, 13100, 1);
        runAnimationFade(row4Lin, 0, 1, 500, 13300, 1);

        ResourceUtil.playAudio("cbse_g09_s02_l04_1_05_1_43");

        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });

        ResourceUtil.forceGcAndNotify();
    }


    // scaling the items
    public void Scale(View view, int starttime, int pivotX, int pivotY) {
        // Both axes grow from 0 to 1 around the pivot, which this constructor takes as absolute
        // pixels from the view's top-left: 180,180 for the centre image.
        ScaleAnimation Scale = new ScaleAnimation(0f, 1f, 0f, 1f, pivotX, pivotY);
        ViewHelper.configureAnimation(Scale, 400, true);
        view.startAnimation(Scale);
    }

    public void runAnimationFade(View view, float a, float b, int dura, int starttime, int visval) {
        // visval 1 makes the view visible at alpha 0 before the animator starts, so a hidden view
        // neither shows at full opacity during the start delay nor stays invisible; other values
        // change only alpha.
        if (visval == 1)           // Invisible to Visible
        {
            view.setVisibility(view.VISIBLE);
            view.setAlpha(0);
        }
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(view, "alpha", a, b));
        set.setDuration(dura);
        set.setStartDelay(starttime);
        set.start();
    }
}
