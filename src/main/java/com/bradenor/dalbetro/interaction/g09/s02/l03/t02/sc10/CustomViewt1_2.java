/*
 * Builds a two-stage interactive screen from an inflated layout: four coloured circles animate in,
 * and tapping one swaps to a second frame where four tabs each reveal a matching left-hand panel.
 * The constructor finds the views, colours the circle backgrounds and starts staggered entry
 * animations, and the circle click listeners are attached only when the last circle's animation
 * ends. A circle tap cross-fades the frames, recolours that circle, disables every circle and
 * hands off to setClickbleRightTabs, which clicks the matching tab for the user. The four tab
 * listeners share the tapped flags so that after any tab click at most one panel is shown, and
 * each disables its own tab while re-enabling the other three.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc10;

import android.content.Context;
import android.graphics.Color;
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
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Holds every view reference and selection flag as fields so the anonymous listeners below can
 * reach them after construction.
 */
public class CustomViewt1_2 extends DisposableRelativeLayout {

    public TextView LetsTxtVw;
    public LayoutInflater inflator;
    public RelativeLayout rootcontainer, frame1Rel_t1_2, frame2Rel_t1_2, waterRoundRel,
            carbondioxideRoundRel, ammoniaRoundRel, methaneRoundRel, topAtomstxtRel,
            waterLeftRel, carbonDiOxideLeftRel, ammoniaLeftRel, methaneLeftRel;
    /**
     * Each flag is true while its left panel is the one faded in; every tab listener sets its own
     * flag and clears any other that is set, so after a tab click at most one is true.
     */
    public boolean waterTapped = false, carbonDiTapped = false, AmmoniaTapped = false, MethaneTapped = false;
    public ImageView tapImgVw, waterLeftImgVw, carbonDiOxideLeftImgVw,
            ammoniaLeftImgVw, methaneLeftImgVw, backmgVw;
    public TextView WaterRtTap, CarbonDiRtTap, AmmoniaRtTap, MethaneRtTap, AcarbonTxtVw,
            AwaterTxtVw, AmethaneTxtVw, AammoniaTxtVw;
    public MediaPlayer mp;

    public CustomViewt1_2(Context context) {
        super(context);

        inflator = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent means the layout root's own layout attributes are not
        // applied; addView then attaches it with this layout's default parameters.
        rootcontainer = (RelativeLayout) inflator.inflate(
                R.layout.cbse_g09_s02_l03_t1_2, null);
        addView(rootcontainer);

        frame1Rel_t1_2 = (RelativeLayout) rootcontainer
                .findViewById(R.id.relframe1_t1_2);
        frame2Rel_t1_2 = (RelativeLayout) rootcontainer
                .findViewById(R.id.relframe2_t1_2);

        waterRoundRel = (RelativeLayout) rootcontainer
                .findViewById(R.id.relwaterround_t1_2);

        carbondioxideRoundRel = (RelativeLayout) rootcontainer
                .findViewById(R.id.relcarbonround_t1_2);
        ammoniaRoundRel = (RelativeLayout) rootcontainer
                .findViewById(R.id.relammoniaround_t1_2);
        methaneRoundRel = (RelativeLayout) rootcontainer
                .findViewById(R.id.relmethaneround_t1_2);
        topAtomstxtRel = (RelativeLayout) rootcontainer
                .findViewById(R.id.relatomstxt_t1_2);

        waterLeftRel = (RelativeLayout) rootcontainer
                .findViewById(R.id.relwaterTapLeft);
        carbonDiOxideLeftRel = (RelativeLayout) rootcontainer
                .findViewById(R.id.relcarbonDiTapLeft);
        ammoniaLeftRel = (RelativeLayout) rootcontainer
                .findViewById(R.id.relammoniaTapLeft);
        methaneLeftRel = (RelativeLayout) rootcontainer
                .findViewById(R.id.relmethaneTapLeft);

        WaterRtTap = (TextView) rootcontainer.findViewById(R.id.tvwaterTapRt);
        CarbonDiRtTap = (TextView) rootcontainer.findViewById(R.id.tvcarbondioxideTapRt);
        AmmoniaRtTap = (TextView) rootcontainer.findViewById(R.id.tvammoniaTapRt);
        MethaneRtTap = (TextView) rootcontainer.findViewById(R.id.tvmethaneTapRt);

        AcarbonTxtVw = (TextView) rootcontainer.findViewById(R.id.tvAcarbon);
        AwaterTxtVw = (TextView) rootcontainer.findViewById(R.id.tvAwater);
        AmethaneTxtVw = (TextView) rootcontainer.findViewById(R.id.tvAmethane);
        AammoniaTxtVw = (TextView) rootcontainer.findViewById(R.id.tvAammonia);

         AcarbonTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#16A085","#16A085",5.0f));
         AwaterTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#16A085","#16A085",5.0f));
         AmethaneTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#16A085","#16A085",5.0f));
         AammoniaTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#16A085","#16A085",5.0f));

        waterLeftImgVw = (ImageView) rootcontainer.findViewById(R.id.ivwaterTapLeft);
        carbonDiOxideLeftImgVw = (ImageView) rootcontainer.findViewById(R.id.ivcarbonDiTapLeft);
        ammoniaLeftImgVw = (ImageView) rootcontainer.findViewById(R.id.ivammoniaTapLeft);
        methaneLeftImgVw = (ImageView) rootcontainer.findViewById(R.id.ivmethaneTapLeft);

        backmgVw = (ImageView) rootcontainer.findViewById(R.id.ivback);


        // The cast needs each circle's background in the layout to be a GradientDrawable,
        // otherwise construction fails with a ClassCastException; setColor recolours that shape in
        // place.
        GradientDrawable bgShapeWaterRt = (GradientDrawable) waterRoundRel.getBackground();
        bgShapeWaterRt.setColor(Color.parseColor("#0098a6"));

        GradientDrawable bgShapeCarbonDiRt = (GradientDrawable) carbondioxideRoundRel.getBackground();
        bgShapeCarbonDiRt.setColor(Color.parseColor("#0c47a1"));

        GradientDrawable bgShapeAmmoniaRt = (GradientDrawable) ammoniaRoundRel.getBackground();
        bgShapeAmmoniaRt.setColor(Color.parseColor("#6a1b9a"));

        GradientDrawable bgShapeMethaneRt = (GradientDrawable) methaneRoundRel.getBackground();
        bgShapeMethaneRt.setColor(Color.parseColor("#3e2f42"));

        // The x start and end values are the same, so the atoms text only slides vertically, from
        // the -100 value up to the 0 value, over 300 ms after the 500 offset.
        runAnimationTrans(topAtomstxtRel,"y", 300, 500,
                ResourceUtil.getDpAsPixelX(0),ResourceUtil.getDpAsPixelX(0),ResourceUtil.getPixelsForDpX(-100),
                ResourceUtil.getPixelsForDpX(0));



        // Offsets step by 200 (1000, 1200, 1400, 1600) so the circles appear one after another;
        // only the methane call passes flag 1, so taps are enabled once the last circle has
        // finished.
        runScaleCircle(waterRoundRel, 1000, 15, 15, 0);
        runScaleCircle(carbondioxideRoundRel, 1200, 15, 15, 0);
        runScaleCircle(ammoniaRoundRel, 1400, 15, 15, 0);
        runScaleCircle(methaneRoundRel, 1600, 15, 15, 1);

        ResourceUtil.playAudio("cbse_g09_s02_l03_1_2_6");
        ResourceUtil.forceGcAndNotify();
    }

    /**
     * Both fades run for 500 ms after a 1200 ms delay; flag 1 on the second call makes frame 2
     * visible before it fades in, and fill-after holds frame 1 at alpha 0.
     */
    private void animationCircleTabsonClick() {
        runAnimationFade(frame1Rel_t1_2, 1.0f, 0.0f, 500, 1200, 0);
        runAnimationFade(frame2Rel_t1_2, 0.0f, 1.0f, 500, 1200, 1);

    }

    /**
     * Removing the circle listeners after the first tap means only one circle tap ever leads to
     * the tab stage; nothing shown here attaches them again.
     */
    private void setroundTapsDisable() {
        waterRoundRel.setOnClickListener(null);
        carbondioxideRoundRel.setOnClickListener(null);
        ammoniaRoundRel.setOnClickListener(null);
        methaneRoundRel.setOnClickListener(null);

    }

    /**
     * All four circle listeners follow the same order and differ only in the circle recoloured and
     * the sequence number, 1 to 4, that picks which tab is clicked.
     */
    public View.OnClickListener waterRoundRELClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            animationCircleTabsonClick();
            tapImgVwstateChangeOfView(waterRoundRel);
            // Clicks the matching tab right away, so its panel starts fading in before the circle
            // listeners are removed on the next line.
            setClickbleRightTabs(1);
            setroundTapsDisable();



        }
    };
    public View.OnClickListener carbonDiRoundRELClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            animationCircleTabsonClick();
            tapImgVwstateChangeOfView(carbondioxideRoundRel);
            setClickbleRightTabs(2);
            setroundTapsDisable();



        }
    };
    public View.OnClickListener ammoniaRoundRELClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            animationCircleTabsonClick();
            tapImgVwstateChangeOfView(ammoniaRoundRel);
            setClickbleRightTabs(3);
            setroundTapsDisable();

        }
    };
    public View.OnClickListener methaneRoundRELClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            animationCircleTabsonClick();
            tapImgVwstateChangeOfView(methaneRoundRel);
            setClickbleRightTabs(4);
            setroundTapsDisable();
        }
    };
    /**
     * Paints the tapped circle #4ffeff so it stands apart from the four starting colours; no shown
     * code sets it back.
     */
    private void tapImgVwstateChangeOfView(RelativeLayout roundRel) {

        GradientDrawable bgShapeCircleClickedRt = (GradientDrawable) roundRel.getBackground();
        bgShapeCircleClickedRt.setColor(Color.parseColor("#4ffeff"));

    }

    /**
     * Flag 1 forces the view VISIBLE before the fade, which lets a hidden view fade in; flag 0
     * leaves visibility untouched, so a faded-out view stays VISIBLE at alpha 0 because of
     * fill-after.
     */
    public void runAnimationFade(View view, float start, float end, int Duration, int Offset, final int flag) {

        AlphaAnimation fadeAnim = new AlphaAnimation(start, end);
        fadeAnim.setDuration(Duration);
        fadeAnim.setStartOffset(Offset);
        // Fill-after keeps the end alpha once the animation stops; without it the view would jump
        // back to its normal drawn state.
        fadeAnim.setFillAfter(true);
        if (flag == 1) {
            view.setVisibility(View.VISIBLE);
            String viewStr = "v" + view;
        }
        view.startAnimation(fadeAnim);
    }


    /**
     * The offset and true are passed to ViewHelper.setTranslateOffset along with the animation; no
     * fill-after is set here, so the view is drawn at its layout position once the slide ends.
     */
    public void runAnimationTrans(View view, String valueAnimator, int duration, int offSet
            , float xFrom, float xTo, float yFrom, float yto) {
        TranslateAnimation translateAnimation = new TranslateAnimation(xFrom,xTo,yFrom,yto);
        translateAnimation.setDuration(duration);
        ViewHelper.setTranslateOffset(translateAnimation,offSet,true);

        view.startAnimation(translateAnimation);
    }

    /**
     * Scales the view from nothing to full size around an absolute pixel pivot while moving it
     * from 100 px right and down back to its place; flag 1 marks the call whose end enables the
     * circle taps.
     */
    public void runScaleCircle(final View scaleView,
                               int duration, int pivotX, int pivotY, final int flag) {


        // This ScaleAnimation constructor takes pivotX and pivotY as absolute pixels from the
        // view's top-left, so 15, 15 grows each circle out from near its corner rather than its
        // centre.
        ScaleAnimation translateAnim = new ScaleAnimation(0f, 1f,
                0f, 1f, pivotX, pivotY);
        TranslateAnimation scaleAnim = new TranslateAnimation(100f,0f,100f,0f);

        // AnimationSet(true) gives both child animations the set's interpolator, and the 200 ms
        // set on the next line is passed on to the children, so scale and move run together.
        AnimationSet as = new AnimationSet(true);
        as.setDuration(200);

        // The scale goes in through ViewHelper.addAnimationWithOffset with the duration argument
        // and true, while the translate is added directly, so any offset ViewHelper applies
        // touches only the scale.
        ViewHelper.addAnimationWithOffset(as,duration,true,translateAnim);
        as.addAnimation(scaleAnim);
        scaleView.startAnimation(as);
        // View animations advance on later draw passes, so a listener attached just after
        // startAnimation still gets the end callback.
        as.setAnimationListener(new Animation.AnimationListener(){

            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                // the last circle enables the taps on all circles
                if(flag == 1) {
                    waterRoundRel.setOnClickListener(waterRoundRELClick);
                    carbondioxideRoundRel.setOnClickListener(carbonDiRoundRELClick);
                    ammoniaRoundRel.setOnClickListener(ammoniaRoundRELClick);
                    methaneRoundRel.setOnClickListener(methaneRoundRELClick);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });


    }

    /**
     * Shrinks a view from full size to zero around an absolute pixel pivot over 500 ms after the
     * given offset, and fill-after keeps it at zero size afterwards.
     */
    public void runScaleTabs(View view, int Offset, int pivotX, int pivotY) {
        ScaleAnimation translateAnim = new ScaleAnimation(1f, 0f,
                1f, 0f, pivotX, pivotY);
        translateAnim.setDuration(500);
        translateAnim.setStartOffset(Offset);
        translateAnim.setFillAfter(true);
        view.startAnimation(translateAnim);

    }
    /**
     * Attaches all four tab listeners first so the performClick below has a listener to call. For
     * example, sequence 3 runs AmmoniaRtTapClick at once, which sets AmmoniaTapped, fades in the
     * ammonia panel and nulls the ammonia tab's own listener; a value outside 1 to 4 only attaches
     * the listeners.
     */
    public void setClickbleRightTabs(int sequence) {
        WaterRtTap.setOnClickListener(WaterRtTapClick);
        CarbonDiRtTap.setOnClickListener(CarbonDiRtTapClick);
        AmmoniaRtTap.setOnClickListener(AmmoniaRtTapClick);
        MethaneRtTap.setOnClickListener(MethaneRtTapClick);
        if (sequence == 1) {
            WaterRtTap.performClick();

        }
        if (sequence == 2) {
            CarbonDiRtTap.performClick();

        }
        if (sequence == 3) {
            AmmoniaRtTap.performClick();

        }
        if (sequence == 4) {
            MethaneRtTap.performClick();

        }

    }
    /**
     * Shows the water panel and hides whichever panel was showing before. For example, after the
     * ammonia circle was tapped, AmmoniaTapped is true, so this fades the ammonia panel out,
     * clears its flag and turns its text black, leaving only waterTapped true.
     */
    public View.OnClickListener WaterRtTapClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            WaterRtTap.setBackgroundColor(Color.parseColor("#0098a6"));
            WaterRtTap.setTextColor(Color.WHITE);
            CarbonDiRtTap.setBackgroundColor(Color.WHITE);
            MethaneRtTap.setBackgroundColor(Color.WHITE);
            AmmoniaRtTap.setBackgroundColor(Color.WHITE);

            waterTapped = true;
            // Flag 1 makes the water panel VISIBLE before its 500 ms fade-in, which starts after a
            // 500 ms delay.
            runAnimationFade(waterLeftRel, 0.0f, 1.0f, 500, 500, 1);

            // Each check is needed because only the panel that is actually showing should fade
            // out; fading an already hidden panel from 1 to 0 would flash it briefly.
            if(carbonDiTapped){
                runAnimationFade(carbonDiOxideLeftRel, 1.0f, 0.0f, 500, 500, 1);
                carbonDiTapped = false;
                CarbonDiRtTap.setTextColor(Color.BLACK);

            }
            if(AmmoniaTapped){
                runAnimationFade(ammoniaLeftRel, 1.0f, 0.0f, 500, 500, 1);
                AmmoniaTapped = false;
                AmmoniaRtTap.setTextColor(Color.BLACK);
            }
            if (MethaneTapped) {
                runAnimationFade(methaneLeftRel, 1.0f, 0.0f, 500, 500, 1);
                MethaneTapped = false;
                MethaneRtTap.setTextColor(Color.BLACK);
            }
            // Removing this tab's own listener stops a second tap from replaying the fade-in of a
            // panel already shown; the others are attached again so any of them can take over.
            WaterRtTap.setOnClickListener(null);
            CarbonDiRtTap.setOnClickListener(CarbonDiRtTapClick);
            AmmoniaRtTap.setOnClickListener(AmmoniaRtTapClick);
            MethaneRtTap.setOnClickListener(MethaneRtTapClick);


        }
    };
    /**
     * Same steps as the water tab for the carbon dioxide panel: highlight this tab, set its flag,
     * fade its panel in, then fade out and clear whichever other panel was selected.
     */
    public View.OnClickListener CarbonDiRtTapClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            WaterRtTap.setBackgroundColor(Color.WHITE);
            CarbonDiRtTap.setBackgroundColor(Color.parseColor("#0098a6"));
            CarbonDiRtTap.setTextColor(Color.WHITE);
            MethaneRtTap.setBackgroundColor(Color.WHITE);
            AmmoniaRtTap.setBackgroundColor(Color.WHITE);

            carbonDiTapped = true;
            runAnimationFade(carbonDiOxideLeftRel, 0.0f, 1.0f, 500, 500, 1);

            // Fade-outs here pass flag 0, so the panel's visibility is left as it is and
            // fill-after holds it at alpha 0.
            if(waterTapped){
                runAnimationFade(waterLeftRel, 1.0f, 0.0f, 500, 500, 0);
                waterTapped = false;
                WaterRtTap.setTextColor(Color.BLACK);

            }
            if(AmmoniaTapped){
                runAnimationFade(ammoniaLeftRel, 1.0f, 0.0f, 500, 500, 0);
                AmmoniaTapped = false;
                AmmoniaRtTap.setTextColor(Color.BLACK);
            }
            if (MethaneTapped) {
                runAnimationFade(methaneLeftRel, 1.0f, 0.0f, 500, 500, 0);
                MethaneTapped = false;
                MethaneRtTap.setTextColor(Color.BLACK);
            }

            // Re-enables every tab except this one, keeping the rule that only the currently
            // selected tab ignores taps.
            WaterRtTap.setOnClickListener(WaterRtTapClick);
            CarbonDiRtTap.setOnClickListener(null);

            AmmoniaRtTap.setOnClickListener(AmmoniaRtTapClick);
            MethaneRtTap.setOnClickListener(MethaneRtTapClick);


        }
    };
    /**
     * Ammonia version of the tab handler; the order is highlight, set flag, fade in, then clear
     * and fade out any other selected panel.
     */
    public View.OnClickListener AmmoniaRtTapClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            WaterRtTap.setBackgroundColor(Color.WHITE);
            CarbonDiRtTap.setBackgroundColor(Color.WHITE);
            MethaneRtTap.setBackgroundColor(Color.WHITE);
            AmmoniaRtTap.setBackgroundColor(Color.parseColor("#0098a6"));
            AmmoniaRtTap.setTextColor(Color.WHITE);

            AmmoniaTapped = true;
            runAnimationFade(ammoniaLeftRel, 0.0f, 1.0f, 500, 500, 1);
            if(carbonDiTapped){
                runAnimationFade(carbonDiOxideLeftRel, 1.0f, 0.0f, 500, 500, 0);
                carbonDiTapped = false;
                CarbonDiRtTap.setTextColor(Color.BLACK);

            }
            if(waterTapped){
                runAnimationFade(waterLeftRel, 1.0f, 0.0f, 500, 500, 0);
                waterTapped = false;
                WaterRtTap.setTextColor(Color.BLACK);
            }
            if (MethaneTapped) {
                runAnimationFade(methaneLeftRel, 1.0f, 0.0f, 500, 500, 0);
                MethaneTapped = false;
                MethaneRtTap.setTextColor(Color.BLACK);
            }
            // After this block exactly one tab has no listener, the selected ammonia tab, so
            // tapping it again does nothing until another tab is chosen.
            WaterRtTap.setOnClickListener(WaterRtTapClick);
            CarbonDiRtTap.setOnClickListener(CarbonDiRtTapClick);
            AmmoniaRtTap.setOnClickListener(null);
            MethaneRtTap.setOnClickListener(MethaneRtTapClick);


        }
    };
    /**
     * Methane version of the tab handler; it checks carbon dioxide, ammonia and water in turn so
     * whichever of them was showing fades out and has its text set back to black.
     */
    public View.OnClickListener MethaneRtTapClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            WaterRtTap.setBackgroundColor(Color.WHITE);
            CarbonDiRtTap.setBackgroundColor(Color.WHITE);
            MethaneRtTap.setBackgroundColor(Color.parseColor("#0098a6"));
            MethaneRtTap.setTextColor(Color.WHITE);
            AmmoniaRtTap.setBackgroundColor(Color.WHITE);

            MethaneTapped = true;
            runAnimationFade(methaneLeftRel, 0.0f, 1.0f, 500, 500, 1);
            if(carbonDiTapped){
                runAnimationFade(carbonDiOxideLeftRel, 1.0f, 0.0f, 500, 500, 0);
                carbonDiTapped = false;
                CarbonDiRtTap.setTextColor(Color.BLACK);

            }
            if(AmmoniaTapped){
                runAnimationFade(ammoniaLeftRel, 1.0f, 0.0f, 500, 500, 0);
                AmmoniaTapped = false;
                AmmoniaRtTap.setTextColor(Color.BLACK);
            }
            if (waterTapped) {
                runAnimationFade(waterLeftRel, 1.0f, 0.0f, 500, 500, 0);
                waterTapped = false;
                WaterRtTap.setTextColor(Color.BLACK);
            }
            // Leaves only the methane tab without a listener, so a repeat tap cannot restart its
            // panel's fade-in.
            WaterRtTap.setOnClickListener(WaterRtTapClick);
            CarbonDiRtTap.setOnClickListener(CarbonDiRtTapClick);
            AmmoniaRtTap.setOnClickListener(AmmoniaRtTapClick);
            MethaneRtTap.setOnClickListener(null);


        }
    };

}
