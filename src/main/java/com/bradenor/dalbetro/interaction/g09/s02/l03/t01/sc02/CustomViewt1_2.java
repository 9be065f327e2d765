/*
 * Builds an interactive screen of four molecule tabs (water, carbon dioxide, ammonia and methane)
 * and a second frame where right-hand tabs choose which left-hand description panel shows. The
 * constructor inflates the layout, colours the round tab backgrounds, staggers the entry
 * animations and starts the narration. Round-tab listeners are attached only when the last circle
 * animation ends, and they do nothing until the narration's completion callback sets onClickFlag.
 * A round-tab tap swaps frames, disables all round tabs and simulates a tap on the matching right
 * tab. The right-tab handlers share the four boolean flags so that only one left panel stays faded
 * in.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t01.sc02;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.text.Html;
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
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Owns every view reference and all selection state for the screen, so the handlers below read and
 * write these public fields directly rather than passing values around.
 */
public class CustomViewt1_2 extends DisposableRelativeLayout {

    /**
     * One flag per right-hand tab; all start false, and after any right-tab click only the clicked
     * tab's flag is true, because each handler sets its own flag and clears the others it finds
     * set.
     */
    public boolean waterTapped = false, carbonDiTapped = false, AmmoniaTapped = false, MethaneTapped = false;
    /**
     * Round*Rel are the four circular tabs on the first frame; *LeftRel are the description panels
     * on the second frame, one per molecule, shown or hidden by the right-tab handlers.
     */
    public RelativeLayout frame1Rel_t1_2, frame2Rel_t1_2, waterRoundRel, carbondioxideRoundRel, ammoniaRoundRel, methaneRoundRel, topAtomstxtRel,
            waterLeftRel, carbonDiOxideLeftRel, ammoniaLeftRel, methaneLeftRel;
    public TextView LetsTxtVw, atoms1TxtVw, WaterRtTap, CarbonDiRtTap, AmmoniaRtTap, MethaneRtTap, AcarbonTxtVw, AwaterTxtVw, AmethaneTxtVw, AammoniaTxtVw;
    public ImageView tapImgVw, waterLeftImgVw, carbonDiOxideLeftImgVw, ammoniaLeftImgVw, methaneLeftImgVw, backmgVw;
    public LayoutInflater inflator;
    public RelativeLayout rootcontainer;

    public CustomViewt1_2(Context context) {
        super(context);
		/* Inflating xml and caching ids */
        inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent means the root's layout_ attributes are not turned into
        // layout params; the inflated tree is then attached to this layout by addView.
        rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l03_t1_2, null);
        addView(rootcontainer);
        frame1Rel_t1_2 = (RelativeLayout) rootcontainer.findViewById(R.id.relframe1_t1_2);
        frame2Rel_t1_2 = (RelativeLayout) rootcontainer.findViewById(R.id.relframe2_t1_2);
        waterRoundRel = (RelativeLayout) rootcontainer.findViewById(R.id.relwaterround_t1_2);
        carbondioxideRoundRel = (RelativeLayout) rootcontainer.findViewById(R.id.relcarbonround_t1_2);
        ammoniaRoundRel = (RelativeLayout) rootcontainer.findViewById(R.id.relammoniaround_t1_2);
        methaneRoundRel = (RelativeLayout) rootcontainer.findViewById(R.id.relmethaneround_t1_2);
        topAtomstxtRel = (RelativeLayout) rootcontainer.findViewById(R.id.relatomstxt_t1_2); // / top txt
        waterLeftRel = (RelativeLayout) rootcontainer.findViewById(R.id.relwaterTapLeft);
        carbonDiOxideLeftRel = (RelativeLayout) rootcontainer.findViewById(R.id.relcarbonDiTapLeft);
        ammoniaLeftRel = (RelativeLayout) rootcontainer.findViewById(R.id.relammoniaTapLeft);
        methaneLeftRel = (RelativeLayout) rootcontainer.findViewById(R.id.relmethaneTapLeft);

        atoms1TxtVw = (TextView) rootcontainer.findViewById(R.id.tvatoms1txt_t1_2);


        WaterRtTap = (TextView) rootcontainer.findViewById(R.id.tvwaterTapRt);
        CarbonDiRtTap = (TextView) rootcontainer.findViewById(R.id.tvcarbondioxideTapRt);
        AmmoniaRtTap = (TextView) rootcontainer.findViewById(R.id.tvammoniaTapRt);
        MethaneRtTap = (TextView) rootcontainer.findViewById(R.id.tvmethaneTapRt);

        AcarbonTxtVw = (TextView) rootcontainer.findViewById(R.id.tvAcarbon);
        // Html.fromHtml turns the <b> tags into bold spans, so each panel sentence renders with
        // its key terms emphasised.
        AcarbonTxtVw.setText(Html.fromHtml("A <b>carbon dioxide molecule</b> will <b>always</b> have <b>1 atom of carbon</b> and <b>2 atoms of oxygen</b>."));
        AwaterTxtVw = (TextView) rootcontainer.findViewById(R.id.tvAwater);
        AwaterTxtVw.setText(Html.fromHtml("A <b>water molecule</b> will <b>always</b> have <b>2 atoms of hydrogen</b> and <b>1 atom of oxygen</b>."));
        AmethaneTxtVw = (TextView) rootcontainer.findViewById(R.id.tvAmethane);
        AmethaneTxtVw.setText(Html.fromHtml("A <b> methane molecule</b>  will <b>always</b>  have <b>1 atom of carbon</b>  and <b>4 atoms of hydrogen</b>."));
        AammoniaTxtVw = (TextView) rootcontainer.findViewById(R.id.tvAammonia);
        AammoniaTxtVw.setText(Html.fromHtml("An <b>ammonia molecule</b> will <b>always</b> have <b>1 atom of nitrogen</b> and <b>3 atoms of hydrogen</b>."));
        AcarbonTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#16A085", "#16A085", 5.0F));
        AwaterTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#16A085", "#16A085", 5.0F));
        AmethaneTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#16A085", "#16A085", 5.0F));
        AammoniaTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#16A085", "#16A085", 5.0F));

        waterLeftImgVw = (ImageView) rootcontainer.findViewById(R.id.ivwaterTapLeft);
        carbonDiOxideLeftImgVw = (ImageView) rootcontainer.findViewById(R.id.ivcarbonDiTapLeft);
        ammoniaLeftImgVw = (ImageView) rootcontainer.findViewById(R.id.ivammoniaTapLeft);
        methaneLeftImgVw = (ImageView) rootcontainer.findViewById(R.id.ivmethaneTapLeft);

        backmgVw = (ImageView) rootcontainer.findViewById(R.id.ivback);

        // Each cast assumes the layout gives these round views a GradientDrawable background; any
        // other drawable type would throw ClassCastException here. The colours set here are the
        // unselected colours, later replaced by the highlight in tapImgVwstateChangeOfView.
        GradientDrawable gd = (GradientDrawable) waterRoundRel.getBackground();
        gd.setColor(Color.parseColor("#0098a6"));
        GradientDrawable gd2 = (GradientDrawable) carbondioxideRoundRel.getBackground();
        gd2.setColor(Color.parseColor("#0c47a1"));
        GradientDrawable gd3 = (GradientDrawable) ammoniaRoundRel.getBackground();
        gd3.setColor(Color.parseColor("#6a1b9a"));
        GradientDrawable gd4 = (GradientDrawable) methaneRoundRel.getBackground();
        gd4.setColor(Color.parseColor("#3e2f42"));


        // Slides the top text block vertically from a negative offset down to its laid-out
        // position, 300 ms long after a 500 ms delay; the x values are both zero so there is no
        // horizontal motion.
        runAnimationTrans(topAtomstxtRel, "y", 300, 500, ResourceUtil.getDpAsPixelX(00), ResourceUtil.getDpAsPixelX(00), ResourceUtil.getPixelsForDpX(-100),
                ResourceUtil.getPixelsForDpX(00));
        // Passing 11 makes the text view VISIBLE before its fade from 0 to 1 starts at 1000 ms.
        runAnimationFade(atoms1TxtVw, 0, 1, 200, 1000, 11);
        // The circles start 200 ms apart (1500, 1700, 1900, 2100); only methane passes visVal 1,
        // so the round-tab listeners are attached when the final circle's animation ends.
        runScaleCircle(waterRoundRel, 1500, 15, 15, 0);
        runScaleCircle(carbondioxideRoundRel, 1700, 15, 15, 0);
        runScaleCircle(ammoniaRoundRel, 1900, 15, 15, 0);
        runScaleCircle(methaneRoundRel, 2100, 15, 15, 1);
        // The completion callback of this narration is what sets onClickFlag, so the round tabs
        // ignore taps while it plays.
        playAudio("cbse_g09_s02_l03_sct1_2");
        ResourceUtil.forceGcAndNotify();
    }


    // set once the intro audio has finished; the round tabs ignore taps until then
    public boolean onClickFlag = false;

    /**
     * Order matters: the frame swap and highlight run first, setClickbleRightTabs(1) then wires
     * the right tabs and selects water, and finally every round tab loses its listener so a second
     * tap cannot rerun the transition, since onClickFlag stays true.
     */
    public View.OnClickListener waterRoundRELClick = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            if (onClickFlag) {
                ResourceUtil.playSfxSound();
                animationCircleTabsonClick();
                tapImgVwstateChangeOfView(waterRoundRel);
                setClickbleRightTabs(1);
                setroundTapsDisable();

            }
        }
    };

    /**
     * Same sequence as the water tab, using index 2 so the carbon dioxide right tab is selected.
     */
    public View.OnClickListener carbonDiRoundRELClick = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            if (onClickFlag) {
                ResourceUtil.playSfxSound();
                animationCircleTabsonClick();
                tapImgVwstateChangeOfView(carbondioxideRoundRel);
                setClickbleRightTabs(2);

                setroundTapsDisable();
            }
        }
    };

    /**
     * Same sequence as the water tab, using index 3 so the ammonia right tab is selected.
     */
    public View.OnClickListener ammoniaRoundRELClick = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            if (onClickFlag) {
                ResourceUtil.playSfxSound();
                animationCircleTabsonClick();
                tapImgVwstateChangeOfView(ammoniaRoundRel);
                setClickbleRightTabs(3);

                setroundTapsDisable();
            }
        }
    };

    /**
     * Same sequence as the water tab, using index 4 so the methane right tab is selected.
     */
    public View.OnClickListener methaneRoundRELClick = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            if (onClickFlag) {
                ResourceUtil.playSfxSound();
                animationCircleTabsonClick();
                tapImgVwstateChangeOfView(methaneRoundRel);
                setClickbleRightTabs(4);

                setroundTapsDisable();
            }
        }
    };

    /**
     * Selects water: paints its tab as active and the other three white, fades the water panel in
     * (500 ms after a 500 ms delay) and fades out whichever other panel was flagged. For example,
     * coming from methane, MethaneTapped is true, so the methane panel fades from 1 to 0 and its
     * text turns black.
     */
    public View.OnClickListener WaterRtTapClick = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            ResourceUtil.playSfxSound();
            WaterRtTap.setBackgroundColor(Color.parseColor("#0098a6"));
            WaterRtTap.setTextColor(Color.WHITE);
            CarbonDiRtTap.setBackgroundColor(Color.WHITE);
            MethaneRtTap.setBackgroundColor(Color.WHITE);
            AmmoniaRtTap.setBackgroundColor(Color.WHITE);
            waterTapped = true;
            // visVal 1 makes the panel VISIBLE before the fade starts, which is needed the first
            // time since it may be hidden by the layout.
            runAnimationFade(waterLeftRel, 0, 1, 500, 500, 1);
            // Only a panel whose flag is set is faded out; fillAfter in runAnimationFade keeps it
            // at alpha 0 afterwards while its visibility stays VISIBLE.
            if (carbonDiTapped) {
                runAnimationFade(carbonDiOxideLeftRel, 1, 0, 500, 500, 1);
                carbonDiTapped = false;
                CarbonDiRtTap.setTextColor(Color.BLACK);
            }

            if (AmmoniaTapped) {
                runAnimationFade(ammoniaLeftRel, 1, 0, 500, 500, 1);
                AmmoniaTapped = false;
                AmmoniaRtTap.setTextColor(Color.BLACK);
            }
            if (MethaneTapped) {
                runAnimationFade(methaneLeftRel, 1, 0, 500, 500, 1);
                MethaneTapped = false;
                MethaneRtTap.setTextColor(Color.BLACK);
            }
            // Removing the active tab's own listener makes a repeat tap on the selected tab a
            // no-op, so its fade-in is not restarted; the other three get their listeners back in
            // case an earlier click removed them.
            WaterRtTap.setOnClickListener(null);
            CarbonDiRtTap.setOnClickListener(CarbonDiRtTapClick);
            AmmoniaRtTap.setOnClickListener(AmmoniaRtTapClick);
            MethaneRtTap.setOnClickListener(MethaneRtTapClick);
        }
    };
    /**
     * Selects carbon dioxide with the same pattern as the water handler: highlight, fade its panel
     * in, fade out any flagged panel, then detach only its own listener.
     */
    public View.OnClickListener CarbonDiRtTapClick = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
            ResourceUtil.playSfxSound();
            WaterRtTap.setBackgroundColor(Color.WHITE);
            CarbonDiRtTap.setBackgroundColor(Color.parseColor("#0098a6"));
            CarbonDiRtTap.setTextColor(Color.WHITE);
            MethaneRtTap.setBackgroundColor(Color.WHITE);
            AmmoniaRtTap.setBackgroundColor(Color.WHITE);
            carbonDiTapped = true;
            runAnimationFade(carbonDiOxideLeftRel, 0, 1, 500, 500, 1);
            if (waterTapped) {
                runAnimationFade(waterLeftRel, 1, 0, 500, 500, 0);
                waterTapped = false;
                WaterRtTap.setTextColor(Color.BLACK);
            }

            if (AmmoniaTapped) {
                runAnimationFade(ammoniaLeftRel, 1, 0, 500, 500, 0);
                AmmoniaTapped = false;
                AmmoniaRtTap.setTextColor(Color.BLACK);
            }
            if (MethaneTapped) {
                runAnimationFade(methaneLeftRel, 1, 0, 500, 500, 0);
                MethaneTapped = false;
                MethaneRtTap.setTextColor(Color.BLACK);
            }
            WaterRtTap.setOnClickListener(WaterRtTapClick);
            CarbonDiRtTap.setOnClickListener(null);
            AmmoniaRtTap.setOnClickListener(AmmoniaRtTapClick);
            MethaneRtTap.setOnClickListener(MethaneRtTapClick);
        }
    };

    /**
     * Selects ammonia with the same pattern; afterwards AmmoniaTapped is the only flag set and the
     * ammonia tab is the only one without a listener.
     */
    public View.OnClickListener AmmoniaRtTapClick = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
            ResourceUtil.playSfxSound();
            WaterRtTap.setBackgroundColor(Color.WHITE);
            CarbonDiRtTap.setBackgroundColor(Color.WHITE);
            MethaneRtTap.setBackgroundColor(Color.WHITE);
            AmmoniaRtTap.setBackgroundColor(Color.parseColor("#0098a6"));
            AmmoniaRtTap.setTextColor(Color.WHITE);
            AmmoniaTapped = true;
            runAnimationFade(ammoniaLeftRel, 0, 1, 500, 500, 1);
            if (carbonDiTapped) {
                runAnimationFade(carbonDiOxideLeftRel, 1, 0, 500, 500, 0);
                carbonDiTapped = false;
                CarbonDiRtTap.setTextColor(Color.BLACK);
            }

            if (waterTapped) {
                runAnimationFade(waterLeftRel, 1, 0, 500, 500, 0);
                waterTapped = false;
                WaterRtTap.setTextColor(Color.BLACK);
            }
            if (MethaneTapped) {
                runAnimationFade(methaneLeftRel, 1, 0, 500, 500, 0);
                MethaneTapped = false;
                MethaneRtTap.setTextColor(Color.BLACK);
            }
            WaterRtTap.setOnClickListener(WaterRtTapClick);
            CarbonDiRtTap.setOnClickListener(CarbonDiRtTapClick);
            AmmoniaRtTap.setOnClickListener(null);
            MethaneRtTap.setOnClickListener(MethaneRtTapClick);

        }
    };

    /**
     * Selects methane with the same pattern; afterwards MethaneTapped is the only flag set and the
     * methane tab is the only one without a listener.
     */
    public View.OnClickListener MethaneRtTapClick = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
            ResourceUtil.playSfxSound();
            WaterRtTap.setBackgroundColor(Color.WHITE);
            CarbonDiRtTap.setBackgroundColor(Color.WHITE);
            MethaneRtTap.setBackgroundColor(Color.parseColor("#0098a6"));
            MethaneRtTap.setTextColor(Color.WHITE);
            AmmoniaRtTap.setBackgroundColor(Color.WHITE);
            MethaneTapped = true;
            runAnimationFade(methaneLeftRel, 0, 1, 500, 500, 1);
            if (carbonDiTapped) {
                runAnimationFade(carbonDiOxideLeftRel, 1, 0, 500, 500, 0);
                carbonDiTapped = false;
                CarbonDiRtTap.setTextColor(Color.BLACK);
            }

            if (AmmoniaTapped) {
                runAnimationFade(ammoniaLeftRel, 1, 0, 500, 500, 0);
                AmmoniaTapped = false;
                AmmoniaRtTap.setTextColor(Color.BLACK);
            }
            if (waterTapped) {
                runAnimationFade(waterLeftRel, 1, 0, 500, 500, 0);
                waterTapped = false;
                WaterRtTap.setTextColor(Color.BLACK);
            }
            WaterRtTap.setOnClickListener(WaterRtTapClick);
            CarbonDiRtTap.setOnClickListener(CarbonDiRtTapClick);
            AmmoniaRtTap.setOnClickListener(AmmoniaRtTapClick);
            MethaneRtTap.setOnClickListener(null);
        }
    };

    /**
     * Crossfades the two frames over the same window, both 500 ms starting after 1200 ms; the
     * incoming frame is set VISIBLE first so its fade-in can be seen.
     */
    private void animationCircleTabsonClick() {
        runAnimationFade(frame1Rel_t1_2, 1, 0, 500, 1200, 0);
        runAnimationFade(frame2Rel_t1_2, 0, 1, 500, 1200, 1);

    }

    /**
     * This, not onClickFlag, is what keeps the round tabs inert after the first selection, because
     * the flag is never reset to false.
     */
    private void setroundTapsDisable() {
        waterRoundRel.setOnClickListener(null);
        carbondioxideRoundRel.setOnClickListener(null);
        ammoniaRoundRel.setOnClickListener(null);
        methaneRoundRel.setOnClickListener(null);
    }

    /**
     * Recolours the tapped circle's existing GradientDrawable in place with the highlight colour,
     * replacing the per-molecule colour set in the constructor.
     */
    private void tapImgVwstateChangeOfView(RelativeLayout roundRel) {
        GradientDrawable gd = (GradientDrawable) roundRel.getBackground();
        gd.setColor(Color.parseColor("#4ffeff"));

    }

    /**
     * Fades alpha from startAlph to endAlph over dur ms after startDel ms. visVal 1 or 11 sets the
     * view VISIBLE before the animation; any other value leaves visibility untouched. fillAfter
     * holds the final alpha, so a 1 to 0 fade leaves the view transparent but still VISIBLE.
     */
    public void runAnimationFade(View view, float startAlph, float endAlph, int dur, int startDel, final int visVal) {
        AlphaAnimation alphaAnim = new AlphaAnimation(startAlph, endAlph);
        alphaAnim.setDuration(dur);
        alphaAnim.setStartOffset(startDel);
        alphaAnim.setFillAfter(true);
        if (visVal == 1) {
            view.setVisibility(View.VISIBLE);
        }
        if (visVal == 11) {
            view.setVisibility(View.VISIBLE);
        }

        alphaAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationStart(Animation arg0) {

            }
        });
        view.startAnimation(alphaAnim);
    }

    // animation translation
    public void runAnimationTrans(View view, String dir, int dur, int startDel, float fromDelX, float toDelX, float fromDelY, float toDelY) {
        // The deltas are pixel offsets relative to the view's laid-out position; the view's real
        // position does not change, only how it is drawn during the animation.
        TranslateAnimation transAnimation = new TranslateAnimation(fromDelX, toDelX, fromDelY, toDelY);
        transAnimation.setDuration(dur);
        ViewHelper.offsetAndCreateSet(transAnimation, startDel, true);
        view.startAnimation(transAnimation);
    }

    /**
     * Plays a 200 ms set that grows the view from scale 0 to 1 around an absolute pixel pivot
     * (pivotX, pivotY) while sliding it from a 100 px right and down offset back to its place.
     * startOff is passed to ViewHelper with the scale part.
     */
    public void runScaleCircle(final View view, final int startOff, int pivotX, int pivotY, final int visVal) {
        // This ScaleAnimation constructor treats the pivot values as absolute pixels within the
        // view, so 15, 15 pivots near the top-left corner.
        ScaleAnimation scale = new ScaleAnimation(0f, 1f, 0f, 1f, pivotX, pivotY);
        Animation translate = new TranslateAnimation(100f, 0f, 100f, 0f);
        AnimationSet as = new AnimationSet(true);
        as.setDuration(200);
        ViewHelper.addAnimationWithOffset(as, startOff, true, scale);
        as.addAnimation(translate);
        view.startAnimation(as);

        as.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only the call with visVal 1 attaches the four round listeners, so earlier
                // circles finishing first does not make the tabs clickable early; taps are still
                // ignored until onClickFlag is set.
                if (visVal == 1) {
                    waterRoundRel.setOnClickListener(waterRoundRELClick);
                    carbondioxideRoundRel.setOnClickListener(carbonDiRoundRELClick);
                    ammoniaRoundRel.setOnClickListener(ammoniaRoundRELClick);
                    methaneRoundRel.setOnClickListener(methaneRoundRELClick);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });
    }

    /**
     * Shrinks the view from full size to zero around the pixel pivot over 500 ms after startOff;
     * fillAfter keeps it collapsed once the animation ends.
     */
    public void runScaleTabs(View view, int startOff, int pivotX, int pivotY) {
        ScaleAnimation scale = new ScaleAnimation(1f, 0f, 1f, 0f, pivotX, pivotY);
        scale.setDuration(500);
        scale.setStartOffset(startOff);
        scale.setFillAfter(true);
        view.startAnimation(scale);
    }

    /**
     * Wires all four right tabs and then simulates a tap on the one matching number (1 water, 2
     * carbon dioxide, 3 ammonia, 4 methane). The listeners must be set before performClick, since
     * performClick only runs a registered listener. For example, number 2 runs CarbonDiRtTapClick,
     * which fades in the carbon dioxide panel and detaches that tab's listener. A number outside 1
     * to 4 leaves all four wired and none selected.
     */
    public void setClickbleRightTabs(int number) {
        WaterRtTap.setOnClickListener(WaterRtTapClick);
        CarbonDiRtTap.setOnClickListener(CarbonDiRtTapClick);
        AmmoniaRtTap.setOnClickListener(AmmoniaRtTapClick);
        MethaneRtTap.setOnClickListener(MethaneRtTapClick);

        if (number == 1) {
            WaterRtTap.performClick();
        }
        if (number == 2) {
            CarbonDiRtTap.performClick();
        }
        if (number == 3) {
            AmmoniaRtTap.performClick();
        }
        if (number == 4) {
            MethaneRtTap.performClick();
        }
    }


    /**
     * Plays the named narration through ResourceUtil; when the supplied completion listener fires,
     * onClickFlag becomes true and stays true, enabling the round-tab handlers.
     */
    public void playAudio(String file_name) {
        ResourceUtil.playAudio(file_name, new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                onClickFlag = true;
            }
        });
    }
}
