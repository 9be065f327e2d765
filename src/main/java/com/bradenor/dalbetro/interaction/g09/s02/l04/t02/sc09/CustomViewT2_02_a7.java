/*
 * Builds one screen entirely in the constructor. It inflates and attaches a layout, sets a flag on
 * the host activity, animates three views in, colours two panels and draws seven circles through
 * DrawCircle. It then starts audio and registers a destroy callback that disposes the view and
 * releases the media player. Each new instance replays this whole sequence.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t02.sc09;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT2_02_a7 extends DisposableRelativeLayout {

    public RelativeLayout relleft1T02_02_a7;
    public RelativeLayout relHeT02_02_a7;
    public ImageView heliumImgVw;
    public LayoutInflater inflator;
    public RelativeLayout relbot1T02_02_a7;
    public TextView botTxtVwT02_02_a7;
    public RelativeLayout rootcontainer;
    /**
     * Circle centres in pixels: x steps by 26 dp from 432 to 588, and y stays at 530 dp.
     * DrawCircle keeps a reference to the array it is given, so writing into one of these arrays
     * and redrawing moves that circle.
     */
    public int inidicatorInitPt1[] = {ResourceUtil.getDpAsPixelX(432), ResourceUtil.getPixelsForDpX(530)};
    public int inidicatorInitPt2[] = {ResourceUtil.getDpAsPixelX(458), ResourceUtil.getPixelsForDpX(530)};
    public int inidicatorInitPt3[] = {ResourceUtil.getDpAsPixelX(484), ResourceUtil.getPixelsForDpX(530)};
    public int inidicatorInitPt4[] = {ResourceUtil.getDpAsPixelX(510), ResourceUtil.getPixelsForDpX(530)};
    public int inidicatorInitPt5[] = {ResourceUtil.getDpAsPixelX(536), ResourceUtil.getPixelsForDpX(530)};
    public int inidicatorInitPt6[] = {ResourceUtil.getDpAsPixelX(562), ResourceUtil.getPixelsForDpX(530)};
    public int inidicatorInitPt7[] = {ResourceUtil.getDpAsPixelX(588), ResourceUtil.getPixelsForDpX(530)};

    /**
     * The context must be a ScreenBrowseActivity because it is cast to one below; any other
     * context throws ClassCastException here.
     */
    @SuppressWarnings("unused")
    public CustomViewT2_02_a7(Context context) {
        super(context);
        inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent drops the root's layout_ attributes from the XML, and
        // addView then gives the root default layout params.
        rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l04_t02_02_a7, null);
        addView(rootcontainer);
        ((ScreenBrowseActivity) context).appPrefs.setMySwar(true);

        relleft1T02_02_a7 = (RelativeLayout) rootcontainer.findViewById(R.id.relleft1T02_02_a7);
        heliumImgVw = (ImageView) rootcontainer.findViewById(R.id.ivHeT02_02_a7);
        relHeT02_02_a7 = (RelativeLayout) rootcontainer.findViewById(R.id.relHeT02_02_a7);
        botTxtVwT02_02_a7 = (TextView) rootcontainer.findViewById(R.id.tvbotT02_02_a7);

        // This ScaleAnimation constructor takes absolute pivots, so the image grows from nothing
        // about the pixel (128, 128) from its top-left corner.
        Scale(heliumImgVw, 800, 128, 128);

        // Staggered fade-ins at 1000, 1200 and 1400 ms, each lasting 100 ms. Passing 1 shows each
        // view at alpha 0 first, so none appears before its delay.
        runAnimationFade(relleft1T02_02_a7, 0.0f, 1.0f, 100, 1000, 1);
        runAnimationFade(relHeT02_02_a7, 0.0f, 1.0f, 100, 1200, 1);
        runAnimationFade(botTxtVwT02_02_a7, 0.0f, 1.0f, 100, 1400, 1);

        relleft1T02_02_a7.setBackground(ResourceUtil.createColorStateDrawable("#009587", "#009587", 5.0f));
        relHeT02_02_a7.setBackground(ResourceUtil.createColorStateDrawable("#d872e9", "#d872e9", 5.0f));

        // All seven circles share id 1. The first six are outlines of radius 7 with a stroke 2
        // wide, and the one at the largest x is filled with radius 8.
        createCircle(context, rootcontainer, 1, Color.parseColor("#d743f2"), inidicatorInitPt1, 7, 255, 2, false);
        createCircle(context, rootcontainer, 1, Color.parseColor("#d743f2"), inidicatorInitPt2, 7, 255, 2, false);
        createCircle(context, rootcontainer, 1, Color.parseColor("#d743f2"), inidicatorInitPt3, 7, 255, 2, false);
        createCircle(context, rootcontainer, 1, Color.parseColor("#d743f2"), inidicatorInitPt4, 7, 255, 2, false);
        createCircle(context, rootcontainer, 1, Color.parseColor("#d743f2"), inidicatorInitPt5, 7, 255, 2, false);
        createCircle(context, rootcontainer, 1, Color.parseColor("#d743f2"), inidicatorInitPt6, 7, 255, 2, false);
        createCircle(context, rootcontainer, 1, Color.parseColor("#d743f2"), inidicatorInitPt7, 8, 255, 2, true);

        ResourceUtil.playAudio("cbse_g09_s02_l04_t2_02_a - 59");
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();
    }


    /**
     * The circle is added to the layout before its id is set, and it is returned so the caller can
     * later call setColors on it.
     */
    public static DrawCircle createCircle(Context context, RelativeLayout layout, int id, int color, int arcStartPt[],
                                          float radius, int alpha, float strokelength, boolean fill) {
        DrawCircle cir = new DrawCircle(context, color, arcStartPt, radius, alpha, strokelength, fill);
        layout.addView(cir);
        cir.setId(id);
        return cir;
    }

    public void Scale(View _vw, int _duration, int _pivX, int _pivY) {
        ScaleAnimation scl = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, _pivX, _pivY);
        ViewHelper.configureAnimation(scl, _duration, true);
        _vw.startAnimation(scl);
    }

    /**
     * A property animator changes the real alpha, which then stays at to. A visible value other
     * than 1 leaves a hidden view hidden. For example, a delay of 1000 and a duration of 100 keep
     * the view transparent for 1 s, then opaque 100 ms later.
     */
    public void runAnimationFade(View v, float from, float to, int duration, int delay, int visible) {
        if (visible == 1) {
            v.setVisibility(View.VISIBLE);
            v.setAlpha(0.0f);
        }
        AnimatorSet animatorSet;
        animatorSet = new AnimatorSet();
        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(v, "alpha", from, to);
        animatorSet.play(fadeAnim);
        animatorSet.setDuration(duration);
        animatorSet.setStartDelay(delay);
        animatorSet.start();
    }


}
