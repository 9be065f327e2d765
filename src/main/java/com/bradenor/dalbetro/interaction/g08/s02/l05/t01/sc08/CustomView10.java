/*
 * Plays a three-frame picture sequence with captions. The constructor inflates the layout, loads
 * four pictures, hides the later frames, an arrow and its caption, and moves three text blocks
 * above view. It then starts every animation at once, with delays counted from construction. The
 * frames cross-fade: each new frame starts fading in 500 ms before the old one starts fading out,
 * so the backgrounds overlap and the view is never left empty. Captions drop in at 1000, 7000 and
 * 14800 ms, and the arrow and its caption fade in at 12600 ms; a destroy listener and an audio
 * clip follow.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t01.sc08;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Service;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView10 extends DisposableRelativeLayout {
    public LayoutInflater inflator;
    public RelativeLayout rootcontainer;
    public ScaleAnimation scaleCNPsc01;
    public TranslateAnimation transCNPsc01;
    public AnimationSet animSetCNPsc01;
    public RelativeLayout frame1REL;
    public RelativeLayout frame2REL;
    public RelativeLayout frame3REL;
    public RelativeLayout partiallyTxtREL;



    public ImageView frame1backsc07ImgVw;
    public ImageView frame2backsc07ImgVw;
    public ImageView frame3backsc07ImgVw;
    public ImageView arrowPeatImgVw;



    public TextView deadTxtVw;
    public TextView theydoTxtVww;
    public TextView PeatCapTxtVw;

    public CustomView10(Context context) {
        super(context);
        inflator = (LayoutInflater) context.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        rootcontainer = (RelativeLayout) inflator.inflate(R.layout
                .cbse_g08_s02_l05_t01_sc12, null);
        addView(rootcontainer);

        frame1REL = (RelativeLayout) rootcontainer.findViewById(R.id.relframe1sc07CnPT1);
        frame2REL = (RelativeLayout) rootcontainer.findViewById(R.id.relframe2sc07CnPT1);
        frame3REL = (RelativeLayout) rootcontainer.findViewById(R.id.relframe3sc07CnPT1);
        partiallyTxtREL = (RelativeLayout) rootcontainer.findViewById(R.id
                .relPartiallydecomposedc07CnPT1);

        // Only the first frame shows at the start; the later frames appear only through their
        // delayed fade-ins.
        frame2REL.setAlpha(0.0f);
        frame3REL.setAlpha(0.0f);

        frame1backsc07ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivframe1sc07CnPT1);
        frame2backsc07ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivframe2sc07CnPT1);
        frame3backsc07ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivframe3sc07CnPT1);
        arrowPeatImgVw = (ImageView) rootcontainer.findViewById(R.id.ivarrowpeatsc07CnPT1);
        arrowPeatImgVw.setAlpha(0f);

        arrowPeatImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_05a"));
        frame1backsc07ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_03"));
        frame2backsc07ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_04"));
        frame3backsc07ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_05"));


        deadTxtVw = (TextView) rootcontainer.findViewById(R.id.tvDeadleavessc07CnPT1);
        theydoTxtVww = (TextView) rootcontainer.findViewById(R.id.tvTheydosc07CnPT1);
        PeatCapTxtVw = (TextView) rootcontainer.findViewById(R.id.tvpeatcapsc07CnPT1);
        PeatCapTxtVw.setAlpha(0);

        // All three blocks are moved to the -200 value their drop animations start from, so each
        // stays out of sight until its delay ends.
        deadTxtVw.setY(ResourceUtil.getPixelsForDpX(-200));
        theydoTxtVww.setY(ResourceUtil.getPixelsForDpX(-200));
        partiallyTxtREL.setY(ResourceUtil.getPixelsForDpX(-200));

        runAnimationTrans(deadTxtVw, "y", 500, 1000, ResourceUtil.getPixelsForDpX(-200),
                ResourceUtil.getPixelsForDpX(20));
        // Fades out over 5500 to 6000 ms, after the 1000 ms drop has ended at 1500 ms, as the
        // first frame leaves.
        runAnimationFade(deadTxtVw, 1.0f, 0.0f, 500, 5500);
        // First cross-fade: frame 2 rises over 4500 to 5500 ms while frame 1 falls over 5000 to
        // 6000 ms, so both are partly visible in between.
        runAnimationFade(frame1REL, 1.0f, 0.0f, 1000, 5000);
        runAnimationFade(frame2REL, 0.0f, 1.0f, 1000, 4500);
        runAnimationTrans(theydoTxtVww, "y", 500, 7000, ResourceUtil.getPixelsForDpX(-200),
                ResourceUtil.getPixelsForDpX(20));
        // Second cross-fade: frame 3 rises over 10000 to 11000 ms, and frame 2 falls over 11000 to
        // 12000 ms.
        runAnimationFade(frame2REL, 1.0f, 0.0f, 1000, 11000);
        runAnimationFade(frame3REL, 0.0f, 1.0f, 1000, 10000);
        // This block lands last, over 14800 to 15300 ms, after the arrow and its caption have
        // faded in at 12600 ms.
        runAnimationTrans(partiallyTxtREL, "y", 500, 14800, ResourceUtil.getPixelsForDpX(-200),
                ResourceUtil.getPixelsForDpX(20));
        runAnimationFade(arrowPeatImgVw, 0.0f, 1.0f, 500, 12600);
        runAnimationFade(PeatCapTxtVw, 0.0f, 1.0f, 500, 12600);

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
        ResourceUtil.playAudio("cbse_g08_s02_l05_t01_6a2");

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
     * Both ends are absolute pixel values for the property named by type, so the y drops above go
     * from the converted -200 to 20.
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

}
