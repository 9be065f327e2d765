/*
 * Builds a timed animated screen. The constructor inflates its layout, loads two pictures, hides a
 * caption image and moves a heading above view, then starts every animation at once with delays
 * counted from construction. The heading drops in at 1500 ms; at 3000 ms the circle group grows in
 * and the caption image fades in. A destroy listener is registered, and an audio clip starts at
 * the end.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t01.sc07;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Service;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView9 extends DisposableRelativeLayout {
    public LayoutInflater inflator;
    public RelativeLayout rootcontainer;
    public ScaleAnimation scaleCNPsc01;
    public TranslateAnimation transCNPsc01;
    public AnimationSet animSetCNPsc01;
    public RelativeLayout circleREl;

    public RelativeLayout frame2REL;
    public ImageView frame2BackImgVw;
    public ImageView textImgVw;
    public TextView FormationTxtVw;

    public CustomView9(Context context) {
        super(context);

        inflator = (LayoutInflater) context.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        rootcontainer = (RelativeLayout) inflator.inflate(R.layout
                .cbse_g08_s02_l05_t01_sc11, null);
        addView(rootcontainer);

        circleREl = (RelativeLayout) rootcontainer.findViewById(R.id.relearthSC61CnPT1);
        frame2REL = (RelativeLayout) rootcontainer.findViewById(R.id.relframe2sc06CnPT1);
        frame2BackImgVw = (ImageView) rootcontainer.findViewById(R.id.ivframe2sc06CnPT1);
        textImgVw = (ImageView) rootcontainer.findViewById(R.id.ivtextsc06CnP);

        frame2BackImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_02"));
        textImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_02aa"));

        // Looked up inside frame2REL rather than the root, so the heading must be a descendant of
        // that group in the layout.
        FormationTxtVw = (TextView) frame2REL.findViewById(R.id.tvformcoalsc06CnPT1);
        // Starts after 3000 ms, at the same moment as the caption image fade below, so the two
        // appear together.
        runScaleCircle(circleREl, 3000);

        // Matches the -100 start value of the drop animation below, so the heading does not jump
        // when its slide starts at 1500 ms.
        FormationTxtVw.setY(ResourceUtil.getPixelsForDpX(-100));
        // Kept transparent through its 3000 ms delay; the fade then brings it to full alpha over
        // 500 ms.
        textImgVw.setAlpha(0f);
        runAnimationFade(textImgVw, 0.0f, 1.0f, 500, 3000);
        runAnimationTrans(FormationTxtVw, "y", 500, 1500, ResourceUtil.getPixelsForDpX(-100),
                ResourceUtil.getPixelsForDpX(10));


        // When the screen is destroyed, the inherited disposeAll runs before the media player is
        // released.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();
        ResourceUtil.playAudio("cbse_g08_s02_l05_t01_6b");

    }

    public void runAnimationFade(View view, float start, float end, int duration, int delay) {
        AnimatorSet as = new AnimatorSet();
        ObjectAnimator oa = ObjectAnimator.ofFloat(view, "alpha", start, end);
        as.play(oa);
        as.setDuration(duration);
        as.setStartDelay(delay);
        as.start();
    }

    /**
     * Both ends are absolute pixel values for the named property, so the heading moves from the
     * converted -100 to 10.
     */
    public void runAnimationTrans(View view, String type, int duration, int delay, float start,
                                  float end) {
        AnimatorSet as = new AnimatorSet();
        ObjectAnimator oa = ObjectAnimator.ofFloat(view, type, start, end);
        as.play(oa);
        as.setDuration(duration);
        as.setStartDelay(delay);
        as.start();
    }

    /**
     * Grows the view from zero size while it moves back from 100 px right and down, over 300 ms
     * after the offset. The pivot is half the current left and top, so left 300 and top 120 give
     * (150, 60).
     */
    public void runScaleCircle(View iv, int delay) {
        scaleCNPsc01 = new ScaleAnimation(0, 1, 0, 1, iv.getLeft() / 2, iv.getTop() / 2);
        transCNPsc01 = new TranslateAnimation(100, 0, 100, 0);
        transCNPsc01.setInterpolator(new AccelerateInterpolator());
        scaleCNPsc01.setInterpolator(new AccelerateInterpolator());
        animSetCNPsc01 = new AnimationSet(true);
        animSetCNPsc01.setDuration(300);
        animSetCNPsc01.setStartOffset(delay);
        animSetCNPsc01.setFillAfter(true);
        animSetCNPsc01.addAnimation(scaleCNPsc01);
        animSetCNPsc01.addAnimation(transCNPsc01);
        iv.startAnimation(animSetCNPsc01);
    }

}
