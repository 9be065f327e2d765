/*
 * Shows three tappable circles with labels under animated title text, and turns each tap into a
 * state request through ResourceUtil. The constructor binds the views, sets their start state and
 * defers the entrance animations to the first pre-draw pass. It then makes the circles clickable,
 * either at once or after the narration ends, depending on the activity's preference flag.
 * Animators started by runAnimationFade and runAnimationTrans are kept in runningAnimators, so the
 * destroy listener registered last can cancel them before the view is disposed.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc15;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.List;

public class CustomView15 extends DisposableRelativeLayout {

    /**
     * Holds every AnimatorSet the two property-animation helpers start; only the destroy listener
     * cancels and clears it. The view Animations from runScaleCircle are not added here.
     */
    private final List<AnimatorSet> runningAnimators = new ArrayList<AnimatorSet>();

    public RelativeLayout rootcontainer;
    public LayoutInflater inflator;

    public TextView tapTxtVwsc15;
    public RelativeLayout FEWaterREL;
    public RelativeLayout FECOREL;
    public RelativeLayout FEFoamREL;
    public ImageView waterBasedFEImgVwsc15;
    public ImageView CoBasedFEImgVwsc15;
    public ImageView FoamBasedFEImgVwsc15;
    public TextView waterBasedTXTVw;
    public TextView CoBasedTxtVW;
    public TextView FoamBasedTXTVw;
    public TextView typesTxtVwsc15;
    public TextView typeShadTxtVwsc15;

    public CustomView15(Context context) {
        super(context);

        inflator = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        rootcontainer = (RelativeLayout) inflator.inflate(
                R.layout.cbse_g08_s02_l06_t02_sc15, null);

        addView(rootcontainer);

        tapTxtVwsc15 = (TextView) rootcontainer.findViewById(R.id.tvtapsc15);

        FEWaterREL = (RelativeLayout) rootcontainer.findViewById(R.id.relFExWaterCOMT2sc15);
        FECOREL = (RelativeLayout) rootcontainer.findViewById(R.id.relFExCOCOMT2sc15);
        FEFoamREL = (RelativeLayout) rootcontainer.findViewById(R.id.relFExFoamCOMT2sc15);

        waterBasedFEImgVwsc15 = (ImageView) rootcontainer.findViewById(R.id.ivFEWaterCOMT2sc15);
        CoBasedFEImgVwsc15 = (ImageView) rootcontainer.findViewById(R.id.ivFECoCOMT2sc15);
        FoamBasedFEImgVwsc15 = (ImageView) rootcontainer.findViewById(R.id.ivFEFoamCOMT2sc15);

        waterBasedTXTVw = (TextView) rootcontainer.findViewById(R.id.tvwaterbasedsc15);
        CoBasedTxtVW = (TextView) rootcontainer.findViewById(R.id.tvcarbonbasedsc15);
        FoamBasedTXTVw = (TextView) rootcontainer.findViewById(R.id.tvfoambasedsc15);
        typesTxtVwsc15 = (TextView) rootcontainer.findViewById(R.id.tvtypessc15);
        typeShadTxtVwsc15 = (TextView) rootcontainer.findViewById(R.id.tvtypeshadssc15);


        tapTxtVwsc15.setBackground(ResourceUtil.createColorStateDrawable("#a62900", "#a62900", 5f));


        waterBasedFEImgVwsc15.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_01"));
        CoBasedFEImgVwsc15.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_02"));
        FoamBasedFEImgVwsc15.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_03"));

        // Runs before the first frame, so the titles and the prompt sit at their animators' start
        // values and the labels are hidden; nothing flashes in its final place.
        setAlphaAndPositions();
        // The circles' pivots are read from their sizes, which exist only once the layout has run.
        rootcontainer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // onPreDraw fires before every frame. Removing the listener first makes the
                // animations start only once, and returning true lets this frame draw.
                rootcontainer.getViewTreeObserver().removeOnPreDrawListener(this);
                startScreenAnimations();
                return true;
            }
        });

        ResourceUtil.setPendingStateW(4);
        ResourceUtil.forceGcAndNotify();

        ScreenBrowseActivity activity = (ScreenBrowseActivity)context;
        // When the flag is set (sc14's CustomView sets it), taps stay off until the narration clip
        // completes; otherwise the circles are clickable at once. The cast above requires a
        // ScreenBrowseActivity.
        if(activity.appPrefs.isMySwar())
        {
            ResourceUtil.playAudio("cbse_g08_s02_l06_t02_15", new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    setButtonsClickable();
                }
            });
        }
        else
        {
            setButtonsClickable();
        }

        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                // Cancelling first stops each tracked animator from writing alpha or Y into views
                // that disposeAll then releases.
                for (AnimatorSet set : runningAnimators) set.cancel();
                runningAnimators.clear();
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
    }

    /**
     * These values match the from-values in startScreenAnimations: titles at -200, the prompt at
     * 900 and labels at alpha 0. Each animation therefore starts without a jump.
     */
    private void setAlphaAndPositions()
    {
        typesTxtVwsc15.setY(ResourceUtil.getPixelsForDpX(-200));
        typeShadTxtVwsc15.setY(ResourceUtil.getPixelsForDpX(-200));
        tapTxtVwsc15.setY(ResourceUtil.getPixelsForDpX(900));

        waterBasedTXTVw.setAlpha(0f);
        FoamBasedTXTVw.setAlpha(0f);
        CoBasedTxtVW.setAlpha(0f);
    }

    /**
     * Timeline in ms: the titles drop in at 1000 for 500 ms. The water circle starts at 2000, foam
     * at 2500 and CO at 3000. Each label fades in and rises from 375 to 365 at its circle's delay.
     * The prompt rises from 900 to 470 at 3000. getWidth and getHeight are non-zero only because
     * this runs from the pre-draw callback.
     */
    private void startScreenAnimations()
    {
        runAnimationTrans(typesTxtVwsc15, "Y",500, 1000, ResourceUtil.getPixelsForDpX(-200), ResourceUtil.getPixelsForDpX(0));
        runAnimationTrans(typeShadTxtVwsc15, "Y", 500, 1000, ResourceUtil.getPixelsForDpX(-200), ResourceUtil.getPixelsForDpX(0));

        runScaleCircle(FEWaterREL, 2000, FEWaterREL.getWidth()/2, FEWaterREL.getHeight()/2);
        runScaleCircle(FECOREL, 3000, FEWaterREL.getWidth()/2, FEWaterREL.getHeight()/2);
        runScaleCircle(FEFoamREL, 2500, FEWaterREL.getWidth()/2, FEWaterREL.getHeight()/2);

        runAnimationFade(waterBasedTXTVw, 0f, 1f, 500, 2000);
        runAnimationFade(CoBasedTxtVW, 0f, 1f, 500, 3000);
        runAnimationFade(FoamBasedTXTVw, 0f, 1f, 500, 2500);

        runAnimationTrans(waterBasedTXTVw, "Y", 500, 2000, ResourceUtil.getPixelsForDpX(375), ResourceUtil.getPixelsForDpX(365));
        runAnimationTrans(CoBasedTxtVW, "Y", 500, 3000, ResourceUtil.getPixelsForDpX(375), ResourceUtil.getPixelsForDpX(365));
        runAnimationTrans(FoamBasedTXTVw, "Y", 500, 2500, ResourceUtil.getPixelsForDpX(375), ResourceUtil.getPixelsForDpX(365));
        runAnimationTrans(tapTxtVwsc15, "Y", 500, 3000, ResourceUtil.getPixelsForDpX(900), ResourceUtil.getPixelsForDpX(470));
    }

    /**
     * Waits delay ms, then animates the alpha property over duration ms; the set's duration
     * applies to its single child. It is added to runningAnimators before it starts, so it can be
     * cancelled.
     */
    public void runAnimationFade(View view, float alphastart, float alphaend, int duration, int delay) {

        AnimatorSet anim = new AnimatorSet();
        runningAnimators.add(anim);
        ObjectAnimator oa = ObjectAnimator.ofFloat(view, "alpha",
                alphastart, alphaend);
        anim.play(oa);

        anim.setDuration(duration);

        anim.setStartDelay(delay);

        anim.start();

    }
    /**
     * Works like runAnimationFade for the float property named by s; with "Y", ObjectAnimator
     * calls setY, so ystart and yend are absolute positions in the parent, not offsets.
     */
    public void runAnimationTrans(View view, String s, int duration, int delay, float ystart, float yend) {

        AnimatorSet anim = new AnimatorSet();
        runningAnimators.add(anim);
        ObjectAnimator oa = ObjectAnimator.ofFloat(view, s,
                ystart,yend);
        anim.play(oa);

        anim.setDuration(duration);

        anim.setStartDelay(delay);

        anim.start();
    }
    /**
     * Grows view from zero size about the pixel point (pivotx, pivoty) while it slides in from 100
     * px right and 100 px below. The set's 800 ms duration is applied to both children; only the
     * scale is passed to ViewHelper with delay.
     */
    public void runScaleCircle(View view, int delay, int pivotx, int pivoty)
    {
        ScaleAnimation scaleCircle = new ScaleAnimation(0, 1, 0, 1, pivotx, pivoty);
        TranslateAnimation transAnim = new TranslateAnimation(100, 0, 100, 0);

        AnimationSet temp = new AnimationSet(true);
        temp.setDuration(800);
        ViewHelper.addAnimationWithOffset(temp, delay, true,
                scaleCircle);

        temp.addAnimation(transAnim);

        view.startAnimation(temp);

    }
    /**
     * The circles have no click listener until this runs. Each tap requests a state id (water 1,
     * foam 2, CO 3) and plays the click sound.
     */
    public void setButtonsClickable()
    {

        FEWaterREL.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ResourceUtil.requestStateW(1);
                ResourceUtil.playSfxSound();

            }
        });

        FECOREL.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ResourceUtil.requestStateW(3);
                ResourceUtil.playSfxSound();

            }
        });

        FEFoamREL.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ResourceUtil.requestStateW(2);
                ResourceUtil.playSfxSound();

            }
        });

    }
}
