/*
 * Builds a timed animated screen from one inflated layout. The constructor finds three circle
 * groups, each with a picture and a label, plus a heading. It hides the labels and moves the
 * heading above view, then starts every animation at once, each with a delay counted from
 * construction. The circles grow at 1000 ms, the labels fade in while sliding right, and the
 * heading drops in at 1200 ms. At 4000 ms the second and third groups dim to 0.2 alpha, so only
 * the first stays bright; a destroy listener is then registered and an audio clip starts.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t01.sc06;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Service;
import android.content.Context;
import android.media.MediaPlayer;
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

public class CustomView1 extends DisposableRelativeLayout {

    public LayoutInflater inflator;
    public RelativeLayout rootcontainer;

    public TextView coalTxtVwsc01;
    public TextView petroleumTxtVwsc01;
    public TextView naturalgasTxtVwsc01;
    public TextView fossilfuelstxtVwsc01;

    public RelativeLayout coalCIRCLEREL01;
    public RelativeLayout petroleumCIRCLEREL01;
    public RelativeLayout naturalGasCIRCLEREL01;
    public ImageView coalImgVwsc01;
    public ImageView petroleumImgVwsc01;
    public ImageView naturalgasImgVwsc01;

    /**
     * Overwritten by every runScaleCircle call, so after construction these hold the animation of
     * the third circle started.
     */
    public ScaleAnimation scaleCNPt2sc01;
    public TranslateAnimation transCNPt2sc01;
    public AnimationSet animSetCNPt2sc01;
    public ImageView frame2BackImgVw;
    public MediaPlayer mp;

    public CustomView1(Context context) {
        super(context);
        inflator = (LayoutInflater) context.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g08_s02_l05_t01_sc06_a,
                null);
        addView(rootcontainer);
        coalTxtVwsc01 = (TextView) rootcontainer.findViewById(R.id.txtvTextCoalCNPt2sc01zzz);
        petroleumTxtVwsc01 = (TextView) rootcontainer
                .findViewById(R.id.txtvPetroleumCNPt2sc01zzz);
        naturalgasTxtVwsc01 = (TextView) rootcontainer
                .findViewById(R.id.txtvnaturalgasCNPt2sc01zzz);
        fossilfuelstxtVwsc01 = (TextView) rootcontainer.findViewById(R.id.tvFossilsFuelsCNPt2sc01zzz);

        coalCIRCLEREL01 = (RelativeLayout) rootcontainer.findViewById(R.id.relcoalcnpt2SC01zzz);
        petroleumCIRCLEREL01 = (RelativeLayout) rootcontainer
                .findViewById(R.id.relPetroleumcnpt2SC01zzz);
        naturalGasCIRCLEREL01 = (RelativeLayout) rootcontainer
                .findViewById(R.id.relnaturalgascnpt2SC01zzz);
        coalImgVwsc01 = (ImageView) rootcontainer.findViewById(R.id.ivcoalcnpt2SC01zzz);
        petroleumImgVwsc01 = (ImageView) rootcontainer.findViewById(R.id.ivPetroleumcnpt2SC01zzz);
        naturalgasImgVwsc01 = (ImageView) rootcontainer.findViewById(R.id.ivnaturalgascnpt2SC01zzz);

        coalImgVwsc01.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_01"));
        petroleumImgVwsc01.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_02"));
        naturalgasImgVwsc01.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_03"));

        // Labels start fully transparent so they stay hidden through the 1000 ms wait before their
        // fade-ins.
        coalTxtVwsc01.setAlpha(0);
        petroleumTxtVwsc01.setAlpha(0);
        naturalgasTxtVwsc01.setAlpha(0);

        // Parks the heading at the same -100 value its drop animation starts from, so it does not
        // jump when the slide begins.
        fossilfuelstxtVwsc01.setY(ResourceUtil.getPixelsForDpX(-100));

        runScaleCircle(coalCIRCLEREL01, 1000);
        runScaleCircle(petroleumCIRCLEREL01, 1000);
        runScaleCircle(naturalGasCIRCLEREL01, 1000);
        runAnimationFade(coalTxtVwsc01, 0.0f, 1.0f, 500, 1000);
        // Start and end are absolute x positions, so each label slides a short way, e.g. from the
        // converted 145 to 155, over the same 500 ms as its fade.
        runAnimationTrans(coalTxtVwsc01, "x", 500, 1000, ResourceUtil.getDpAsPixelX(145),
                ResourceUtil.getDpAsPixelX(155));
        runAnimationFade(petroleumTxtVwsc01, 0.0f, 1.0f, 500, 1000);
        runAnimationTrans(petroleumTxtVwsc01, "x", 500, 1000, ResourceUtil.getDpAsPixelX(400),
                ResourceUtil.getDpAsPixelX(427));
        runAnimationFade(naturalgasTxtVwsc01, 0.0f, 1.0f, 500, 1000);
        runAnimationTrans(naturalgasTxtVwsc01, "x", 500, 1000, ResourceUtil.getDpAsPixelX(700),
                ResourceUtil.getDpAsPixelX(727));
        runAnimationTrans(fossilfuelstxtVwsc01, "y", 500, 1200, ResourceUtil
                        .getPixelsForDpX(-100),
                ResourceUtil.getPixelsForDpX(22));

        // These fades start at 4000 ms, well after the fade-ins end at 1500 ms, and take the
        // second and third circles and labels from 1.0 down to 0.2 alpha.
        runAnimationFade(petroleumCIRCLEREL01, 1.0f, 0.2f, 500, 4000);
        runAnimationFade(petroleumTxtVwsc01, 1.0f, 0.2f, 500, 4000);

        runAnimationFade(naturalGasCIRCLEREL01, 1.0f, 0.2f, 500, 4000);
        runAnimationFade(naturalgasTxtVwsc01, 1.0f, 0.2f, 500, 4000);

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
        // The clip starts in the same call as the animations, so all the delays above run from
        // about the same moment as the audio.
        ResourceUtil.playAudio("cbse_g08_s02_l05_t01_6a");
    }

    /**
     * Animates alpha from start to end; the set applies its duration and its delay in milliseconds
     * to its single animator and starts at once.
     */
    public void runAnimationFade(View view, float start, float end, int duration, int delay) {
        AnimatorSet as = new AnimatorSet();
        ObjectAnimator oa = ObjectAnimator.ofFloat(view, "alpha", start, end);
        as.play(oa);
        as.setDuration(duration);
        as.setStartDelay(delay);
        as.start();
    }

    /**
     * Animates the float property named by type, here "x" or "y", through ObjectAnimator's setter
     * lookup; both ends are absolute pixel values, not offsets.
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
     * after the given offset; fillAfter keeps the end state. The pivot is half the view's current
     * left and top, plus 10 on x: left 200 and top 80 give (110, 40).
     */
    public void runScaleCircle(View iv, int delay) {
        scaleCNPt2sc01 = new ScaleAnimation(0, 1, 0, 1, iv.getLeft() / 2 + 10, iv.getTop() / 2);
        transCNPt2sc01 = new TranslateAnimation(100, 0, 100, 0);
        transCNPt2sc01.setInterpolator(new AccelerateInterpolator());
        scaleCNPt2sc01.setInterpolator(new AccelerateInterpolator());
        animSetCNPt2sc01 = new AnimationSet(true);
        animSetCNPt2sc01.setDuration(300);
        animSetCNPt2sc01.setStartOffset(delay);
        animSetCNPt2sc01.setFillAfter(true);
        animSetCNPt2sc01.addAnimation(scaleCNPt2sc01);
        animSetCNPt2sc01.addAnimation(transCNPt2sc01);
        iv.startAnimation(animSetCNPt2sc01);
    }
}
