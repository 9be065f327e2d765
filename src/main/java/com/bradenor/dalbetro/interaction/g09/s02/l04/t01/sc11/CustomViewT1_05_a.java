/*
 * Builds a self-running animated screen. The constructor inflates a layout, binds its child views
 * to public fields and sets each image from a named PNG. It then schedules every animation at once
 * with fixed start delays, so the whole sequence plays on one timeline measured from construction.
 * At the same time it starts a chain of five narration clips, each begun from the previous clip's
 * completion callback; the animations do not wait on the audio and run by their delays alone.
 * Three helper methods wrap ObjectAnimator in an AnimatorSet for fades and moves, and a
 * screen-destroy listener registered at the end handles teardown.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t01.sc11;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Extends DisposableRelativeLayout so the screen-destroy listener can call its disposeAll; the
 * inflated layout is added to it as a child in the constructor.
 */
public class CustomViewT1_05_a extends DisposableRelativeLayout{

    /**
     * Obtained from the context in the constructor and used once, to inflate the layout.
     */
    public LayoutInflater inflator;

    /**
     * Root of the inflated layout; every other view field is found beneath it with findViewById,
     * so each id must exist in that layout, or the field is null and the first setImageBitmap or
     * animation call on it throws.
     */
    public RelativeLayout rootcontainer;
    /**
     * frame2Rel and frame3Rel are crossfaded at 24500 ms; frame1Rel is only looked up.
     */
    public RelativeLayout frame1Rel, frame2Rel, frame3Rel;

    public ImageView charge1ImgVw, charge2ImgVw, arrow1ImgVw, arrow2ImgVw, flow1ImgVw, flow2ImgVw, nucleousImgVw;

    public TextView twoTxtVw, twoProtonsTxTVw;

    public ImageView hydrogenImgVw;
    public TextView hydrogenTxTVw;

    public ImageView heliumImgVw;
    public TextView heliumTxTVw;

    public ImageView heliumn1ImgVw, heliumn2ImgVw;


    public ImageView sourceImgVw;
    public TextView alphaTxTVw, alphaBackTxTVw, BereliumTxtVw, BereliumBackTxtVw;

    /**
     * Each of these four rows is one group: the proton view moves in two legs, while its part-2
     * copy and its neutron fade in and fly out together once the proton's first leg ends.
     */
    public ImageView proton1ImgVw, proton1pImgVw, neutron1pImgVwm;
    public ImageView proton2ImgVw, proton2pImgVw, neutron2pImgVw;
    public ImageView proton3ImgVw, proton3pImgVw, neutron3pImgVw;
    public ImageView proton4ImgVw, proton4pImgVw, neutron4pImgVw;
    public ImageView atomsImgVw, BereliumplateImgVw, redPlateImgVw, bluePlateImgVw;

    /**
     * All setup happens here, so constructing the view starts its animations and its audio at
     * once; there is no separate start call.
     */
    public CustomViewT1_05_a(Context context) {
        super(context);
        inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the layout root's own layout_ attributes are not applied
        // and addView gives it default layout parameters.
        rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l04_t01_05_a, null);
        this.addView(rootcontainer);

        frame1Rel = (RelativeLayout) rootcontainer.findViewById(R.id.frame1T1_05_a);
        frame2Rel = (RelativeLayout) rootcontainer.findViewById(R.id.relframe2T1_05_a);
        frame3Rel = (RelativeLayout) rootcontainer.findViewById(R.id.relframe3T1_05_a);
        charge1ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivcharge1T1_05_a);
        charge2ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivcharge2T1_05_a);

        arrow1ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivarrow1T1_05_a);
        arrow2ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivarrow2T1_05_a);

        flow1ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivflow1T1_05_a);
        flow2ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivflow2T1_05_a);

        nucleousImgVw = (ImageView) rootcontainer.findViewById(R.id.ivnucleousT1_05_a);

        twoTxtVw = (TextView) rootcontainer.findViewById(R.id.tvtwoposT1_05_a);
        twoProtonsTxTVw = (TextView) rootcontainer.findViewById(R.id.tvtwoprotonsT1_05_a);

        hydrogenImgVw = (ImageView) rootcontainer.findViewById(R.id.ivhydrogenatomT1_05_a);
        hydrogenTxTVw = (TextView) rootcontainer.findViewById(R.id.tvhydrogenT1_05_a);

        heliumImgVw = (ImageView) rootcontainer.findViewById(R.id.ivheliumatomT1_05_a);
        heliumTxTVw = (TextView) rootcontainer.findViewById(R.id.tvheliumT1_05_a);

        heliumn1ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivheliumproton1T1_05_a);
        heliumn2ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivheliumproton2T1_05_a);

        sourceImgVw = (ImageView) rootcontainer.findViewById(R.id.ivsourceT1_05_a);

        alphaTxTVw = (TextView) rootcontainer.findViewById(R.id.tvAlphaparticleT1_05_a);
        alphaBackTxTVw = (TextView) rootcontainer.findViewById(R.id.tvalphaparticlebackT1_05_a);
        BereliumTxtVw = (TextView) rootcontainer.findViewById(R.id.tvBerylliumplateT1_05_a);
        BereliumBackTxtVw = (TextView) rootcontainer.findViewById(R.id.tvbereliumbackT1_05_a);

        proton1ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivproton1T1_05_a);
        proton1pImgVw = (ImageView) rootcontainer.findViewById(R.id.ivproton1part2T1_05_a);
        neutron1pImgVwm = (ImageView) rootcontainer.findViewById(R.id.ivneutron1T1_05_a);

        proton2ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivproton2T1_05_a);
        proton2pImgVw = (ImageView) rootcontainer.findViewById(R.id.ivproton2part2T1_05_a);
        neutron2pImgVw = (ImageView) rootcontainer.findViewById(R.id.ivneutron2T1_05_a);

        proton3ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivproton3T1_05_a);
        proton3pImgVw = (ImageView) rootcontainer.findViewById(R.id.ivproton3part2T1_05_a);
        neutron3pImgVw = (ImageView) rootcontainer.findViewById(R.id.ivneutron3T1_05_a);

        proton4ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivproton4T1_05_a);
        proton4pImgVw = (ImageView) rootcontainer.findViewById(R.id.ivproton4part2T1_05_a);
        neutron4pImgVw = (ImageView) rootcontainer.findViewById(R.id.ivneutron4T1_05_a);

        atomsImgVw = (ImageView) rootcontainer.findViewById(R.id.ivatomsT1_05_a);

        BereliumplateImgVw = (ImageView) rootcontainer.findViewById(R.id.ivBereliumplateT1_05_a);

        redPlateImgVw = (ImageView) rootcontainer.findViewById(R.id.ivredPlateT1_05_a);
        bluePlateImgVw = (ImageView) rootcontainer.findViewById(R.id.ivbluePlateT1_05_a);

        arrow1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_a03"));
        arrow1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_a03"));
        arrow2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_a03"));

        flow1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_a02"));
        flow2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_a02"));

        charge1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_a01"));
        charge2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_a01"));
        nucleousImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_a04"));

        hydrogenImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_a05"));
        heliumImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_a06"));

        heliumn1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_a07"));
        heliumn2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_a07"));

        proton1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_a12"));
        proton2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_a12"));
        proton3ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_a12"));
        proton4ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_a12"));

        atomsImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_a14"));

        sourceImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_a08"));

        proton1pImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_a12"));
        neutron1pImgVwm.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_a07"));
        proton2pImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_a12"));
        neutron2pImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_a07"));
        proton3pImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_a12"));
        neutron3pImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_a07"));
        proton4pImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_a12"));
        neutron4pImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_a07"));

        BereliumplateImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_a09"));
        redPlateImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_a10"));
        bluePlateImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_a11"));

        // Timeline in ms from construction: hydrogen fades in from 1000 to 1500 while sliding x
        // from 360 to 160 between 500 and 2500, so helium's fade-in at 2500 begins just as the
        // slide ends.
        runAnimationFade(hydrogenImgVw, 0, 1, 500, 1000, 1);
        runAnimationFade(hydrogenTxTVw, 0, 1, 500, 1000, 1);

        runAnimationTrans(hydrogenImgVw, "x", 500, 2000, ResourceUtil.getDpAsPixelX(360),
                ResourceUtil.getDpAsPixelX(160));
        // The label starts 20 further left, at 340, but lands on the same x of 160 as the image.
        runAnimationTrans(hydrogenTxTVw, "x", 500, 2000, ResourceUtil.getDpAsPixelX(340),
                ResourceUtil.getDpAsPixelX(160));

        runAnimationFade(heliumImgVw, 0, 1, 500, 2500, 1);
        runAnimationFade(heliumTxTVw, 0, 1, 500, 2500, 1);

        runAnimationFade(heliumn1ImgVw, 0, 1, 500, 15000, 1);
        runAnimationFade(heliumn2ImgVw, 0, 1, 500, 15000, 1);

        // Visibility 0 leaves frame2Rel untouched until its delay ends, so it stays shown and then
        // fades from 1 to 0 while frame3Rel fades in over the same window: a crossfade from 24500
        // to 25000.
        runAnimationFade(frame2Rel, 1, 0, 500, 24500, 0);

        runAnimationFade(frame3Rel, 0, 1, 500, 24500, 1);
        // Visibility 1 makes these labels VISIBLE with alpha 0 at call time, so they stay hidden
        // until 26800; the fade-out at 31700 takes them back to alpha 0, leaving them transparent
        // while still VISIBLE.
        runAnimationFade(alphaTxTVw, 0, 1, 500, 26800, 1);
        runAnimationFade(alphaBackTxTVw, 0, 1, 500, 26800, 1);
        runAnimationFade(BereliumTxtVw, 0, 1, 500, 26800, 1);
        runAnimationFade(BereliumBackTxtVw, 0, 1, 500, 26800, 1);

        runAnimationFade(alphaTxTVw, 1, 0, 500, 31700, 1);
        runAnimationFade(alphaBackTxTVw, 1, 0, 500, 31700, 1);
        runAnimationFade(BereliumTxtVw, 1, 0, 500, 31700, 1);
        runAnimationFade(BereliumBackTxtVw, 1, 0, 500, 31700, 1);

        // Proton groups start 200 ms apart: 36000, 36200, 36400 and 36600. Each first leg lasts
        // 300 ms, and the x/y leg starts 290 ms after it, for example 36000 + 290 = 36290, 10 ms
        // before the first leg ends at 36300. That leg starts from the x where the first leg
        // ended, 410 here and 360 in the other groups.
        runAnimationTrans(proton1ImgVw, "x", 300, 36000, ResourceUtil.getDpAsPixelX(80),
                ResourceUtil.getDpAsPixelX(410));
        runAnimationTransXY(proton1ImgVw, 300, 36290, ResourceUtil.getDpAsPixelX(410),
                ResourceUtil.getDpAsPixelX(980),ResourceUtil.getPixelsForDpX(205),ResourceUtil.getPixelsForDpX(260));

        // The copy and the neutron start at 36300, the moment the first leg ends (36000 + 300),
        // and head to x 980 and 960; the copy ends 40 lower in y than the proton, 300 against 260.
        runAnimationFade(proton1pImgVw, 0, 1, 300, 36300, 1);
        runAnimationTransXY(proton1pImgVw, 300, 36300, ResourceUtil.getDpAsPixelX(360),
                ResourceUtil.getDpAsPixelX(980),ResourceUtil.getPixelsForDpX(205),ResourceUtil.getPixelsForDpX(300));
        runAnimationFade(neutron1pImgVwm, 0, 1, 300, 36300, 1);
        runAnimationTrans(neutron1pImgVwm, "x", 300, 36300, ResourceUtil.getDpAsPixelX(360),
                ResourceUtil.getDpAsPixelX(960));


        // Groups 2 to 4 use the same coordinates and differ only by delay, so their views follow
        // one path 200 ms apart.
        runAnimationTrans(proton2ImgVw, "x", 300, 36200, ResourceUtil.getDpAsPixelX(80),
                ResourceUtil.getDpAsPixelX(360));
        runAnimationTransXY(proton2ImgVw, 300, 36490, ResourceUtil.getDpAsPixelX(360),
                ResourceUtil.getDpAsPixelX(980),ResourceUtil.getPixelsForDpX(245),ResourceUtil.getPixelsForDpX(340));

        runAnimationFade(proton2pImgVw, 0, 1, 300, 36500, 1);
        runAnimationTransXY(proton2pImgVw, 300, 36500, ResourceUtil.getDpAsPixelX(360),
                ResourceUtil.getDpAsPixelX(980),ResourceUtil.getPixelsForDpX(245),ResourceUtil.getPixelsForDpX(400));
        runAnimationFade(neutron2pImgVw, 0, 1, 300, 36500, 1);
        runAnimationTrans(neutron2pImgVw, "x", 300, 36500, ResourceUtil.getDpAsPixelX(360),
                ResourceUtil.getDpAsPixelX(960));

        runAnimationTrans(proton3ImgVw, "x", 300, 36400, ResourceUtil.getDpAsPixelX(80),
                ResourceUtil.getDpAsPixelX(360));
        runAnimationTransXY(proton3ImgVw, 300, 36690, ResourceUtil.getDpAsPixelX(360),
                ResourceUtil.getDpAsPixelX(980),ResourceUtil.getPixelsForDpX(245),ResourceUtil.getPixelsForDpX(340));

        runAnimationFade(proton3pImgVw, 0, 1, 300, 36700, 1);
        runAnimationTransXY(proton3pImgVw, 300, 36700, ResourceUtil.getDpAsPixelX(360),
                ResourceUtil.getDpAsPixelX(980),ResourceUtil.getPixelsForDpX(245),ResourceUtil.getPixelsForDpX(400));
        runAnimationFade(neutron3pImgVw, 0, 1, 300, 36700, 1);
        runAnimationTrans(neutron3pImgVw, "x", 300, 36700, ResourceUtil.getDpAsPixelX(360),
                ResourceUtil.getDpAsPixelX(960));

        runAnimationTrans(proton4ImgVw, "x", 300, 36600, ResourceUtil.getDpAsPixelX(80),
                ResourceUtil.getDpAsPixelX(360));
        runAnimationTransXY(proton4ImgVw, 300, 36890, ResourceUtil.getDpAsPixelX(360),
                ResourceUtil.getDpAsPixelX(980),ResourceUtil.getPixelsForDpX(245),ResourceUtil.getPixelsForDpX(340));

        runAnimationFade(proton4pImgVw, 0, 1, 300, 36900, 1);
        runAnimationTransXY(proton4pImgVw, 300, 36900, ResourceUtil.getDpAsPixelX(360),
                ResourceUtil.getDpAsPixelX(980),ResourceUtil.getPixelsForDpX(245),ResourceUtil.getPixelsForDpX(400));
        runAnimationFade(neutron4pImgVw, 0, 1, 300, 36900, 1);
        runAnimationTrans(neutron4pImgVw, "x", 300, 36900, ResourceUtil.getDpAsPixelX(360),
                ResourceUtil.getDpAsPixelX(960));

        // Fades in with the last group at 36900 and ends at 37200, the latest end time of any
        // animation scheduled here.
        runAnimationFade(atomsImgVw, 0, 1, 300, 36900, 1);

        // Narration clips play one after another, each started when the previous one completes
        ResourceUtil.playAudio("cbse_g09_s02_l04_1_05_a_37", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Clips are chained only through completion callbacks, so a clip that never
                // reports completion stops the rest of the chain.
                ResourceUtil.playAudio("cbse_g09_s02_l04_1_05_a_38", new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {

                        ResourceUtil.playAudio("cbse_g09_s02_l04_1_05_a_39", new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                        ResourceUtil.playAudio("cbse_g09_s02_l04_1_05_a_40", new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // The fifth clip is played without a listener, which ends the
                                // chain.
                                ResourceUtil.playAudio("cbse_g09_s02_l04_1_05_a_41");
                            }
                        });
                    }
                        });
                    }
                });
            }
        });

        // Teardown runs when ResourceUtil reports the screen destroyed: first disposeAll from the
        // DisposableRelativeLayout base, then ResourceUtil.releaseMediaPlayer.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });

        // Called last, after every bitmap is set and every animation and the first clip have been
        // started.
        ResourceUtil.forceGcAndNotify();
    }

    /**
     * Grows the view from zero to full size on both axes around the absolute pixel point (pivotx,
     * pivoty), with 400 ms passed to configureAnimation; enable 1 makes the view VISIBLE first.
     */
    public void Scale(View view, int delay, int pivotx, int pivoty, int enable) {
        if (enable == 1)
            view.setVisibility(View.VISIBLE);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                pivotx, pivoty);
        ViewHelper.configureAnimation(scaleAnimation, 400, true);
        view.startAnimation(scaleAnimation);
    }

    /**
     * Fades alpha from valstrt to valEnd over duration ms, starting after delay ms. With
     * visibility 1 the view becomes VISIBLE at alpha 0 at call time, before the delay, which hides
     * it until the fade starts. With any other value, visibility and alpha are left as they are
     * until the animator runs.
     */
    public void runAnimationFade(View view, float valstrt, float valEnd, int duration,
                                 int delay, int visibility) {

        if (visibility == 1) {
            view.setVisibility(View.VISIBLE);
            view.setAlpha(0f);
        }
        final AnimatorSet mAnimSet = new AnimatorSet();

        ObjectAnimator slideEnter = ObjectAnimator.ofFloat(view, "alpha", valstrt, valEnd);

        mAnimSet.play(slideEnter);
        mAnimSet.setDuration(duration);
        mAnimSet.setStartDelay(delay);
        mAnimSet.start();
    }

    /**
     * Animates the float property named by transVal, such as "x", through ObjectAnimator's setter
     * lookup, so the name must match a View setter like setX; visibility and alpha are not
     * touched.
     */
    public void runAnimationTrans(View view, String transVal, int duration, int delay,
                                  float fromvalue, float tovalue) {

        final AnimatorSet mAnimSet = new AnimatorSet();

        ObjectAnimator slideEnter = ObjectAnimator.ofFloat(view, transVal, fromvalue, tovalue);
        mAnimSet.play(slideEnter);
        mAnimSet.setDuration(duration);
        mAnimSet.setStartDelay(delay);
        mAnimSet.start();
    }

    /**
     * Runs the x and y animators together in one AnimatorSet, so both share the same duration,
     * delay and interpolator, and the view moves in a straight line from (fromvaluex, fromvaluey)
     * to (tovaluex, tovaluey).
     */
    public void runAnimationTransXY(View view, int duration, int delay,
                                    float fromvaluex, float tovaluex, float fromvaluey, float tovaluey) {
        final AnimatorSet mAnimSet = new AnimatorSet();

        ObjectAnimator slideEnterx = ObjectAnimator.ofFloat(view, "x", fromvaluex, tovaluex);
        ObjectAnimator slideEntery = ObjectAnimator.ofFloat(view, "y", fromvaluey, tovaluey);
        mAnimSet.play(slideEnterx).with(slideEntery);
        mAnimSet.setDuration(duration);
        mAnimSet.setStartDelay(delay);
        mAnimSet.start();
    }

}
