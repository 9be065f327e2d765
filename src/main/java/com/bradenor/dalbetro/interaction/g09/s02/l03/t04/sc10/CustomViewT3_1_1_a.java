/*
 * Runs a two-step molar mass walkthrough for CO2 and then CH4, built from one inflated layout.
 * Each step is a timed chain of alpha fades run through runAnimationFade. Buttons are wired in
 * sequence: the constructor wires only the first Calculate button. When the last fade of that
 * chain ends, the listener calls next1Click. The Next tap cross-fades the carbon frame to the
 * methane frame, and the end of that fade calls calculate2Click. A popup icon and a close icon,
 * each toggling the other's visibility, fade a periodic table in and out, and tapping the
 * instruction overlay fades it away.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t04.sc10;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Every field is public and is filled once in the constructor, and the click listeners and
 * animation callbacks read the fields directly rather than looking views up again.
 */
public class CustomViewT3_1_1_a extends DisposableRelativeLayout {

    public TextView atomiccarbon12gTxtVwT3_1_1a, q1TxtVwT3_1_2, q1ans1TxtVwT3_1_2, q1ans2TxtVwT3_1_2, q1ans3TxtVwT3_1_2, atomiccarbon16gT3_1_1a,
            tvtxt1carbonTxtVwT3_1_1a, tvtxt2carbonTxtVwT3_1_1a, tvtxt3carbonTxtVwT3_1_1a, tvtxt1part2TxtVwT3_1_1a, tvtxt2part2TxtVwT3_1_1a,
            tvtxt3part2T3_1_1a, tvtxt16uTxtVwT3_1_1a, thatscorrectTxtVwT3_1_2, submitTxtVwT3_1_2, continueTxtVwT3_1_2;

    public RelativeLayout frame1carbonRel, frame2MethaneRel, instructionLayt3_1_1arel;

    public ImageView popupIcont3_1_1aImgVw, popupCloset3_1_1aImgVw;

    public TextView tvcarbonT3_1_1a, headercarbonTxtVw, Methane1t3_1_1aTxtxVw, tvheadermethaneTxtVw,
            tvMethaneTxtVw, tvnumcarbon1T3_1_1aTxtVw, tvatomiccarbon12gT3_1_1aTxtVw, tvnumcarbon2T3_1_1aTxtVw,
            numMethane1t3_1_1aTxtVw, massMethane12uTxtVw, numMethane2t3_1_1aTxtVw, massMethane1gt3_1_1aTxtVw,
            txt1Methanet3_1_1aTxtVw, txt2Methanet3_1_1aTxtVw, tvtxt3Methanet3_1_1aTxtVw, txtMethanet3_1_1aTxtVw,
            txtxMethanet3_1_1aTxtVw, txt3uMethanet3_1_1aTxtVw, txt16uMethanet3_1_1aTxtVw, calculate1TxtVw, calculate2TxtVw, next1TxtVw,
            molecularmassTxtVwT3_1_1a, molecularmassMethaneTxtVw, numcarbon1TxtVwT3_1_1a,
            numcarbon2TxtVwT3_1_1a;

    public RelativeLayout periodicTable;

    public Context context;
    public LayoutInflater mInflater;
    public RelativeLayout rootContainer;

    public boolean correctbool, clickedbool;

    public CustomViewT3_1_1_a(final Context context) {
        super(context);

        this.context = context;
        mInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The layout is inflated without a parent and then added as the only child of this view,
        // so every later findViewById runs on rootContainer.
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g09_s02_l03_t3_01_01_a, null);
        addView(rootContainer);

        frame1carbonRel = (RelativeLayout) rootContainer.findViewById(R.id.relmaincarbont3_1_1_a);
        frame2MethaneRel = (RelativeLayout) rootContainer.findViewById(R.id.relmainmethanet3_1_1_a);
        instructionLayt3_1_1arel = (RelativeLayout) rootContainer.findViewById(R.id.instructionLayt3_1_1a);

        molecularmassMethaneTxtVw = (TextView) rootContainer.findViewById(R.id.tvmolecularmassMethanet3_1_1a);
        // Html.fromHtml turns the sub and small tags into a smaller subscript 4, and the CO2
        // labels below use the same markup for their 2.
        molecularmassMethaneTxtVw.setText(Html.fromHtml("Molar mass <br/>of CH<sub><small><small>4</small></small></sub>"));
        Methane1t3_1_1aTxtxVw = (TextView) rootContainer.findViewById(R.id.tvnumMethane1t3_1_1a);

        tvcarbonT3_1_1a = (TextView) rootContainer.findViewById(R.id.tvcarbonT3_1_1a);
        tvcarbonT3_1_1a.setText(Html.fromHtml("CO<sub><small>2</small></sub>"));
        headercarbonTxtVw = (TextView) rootContainer.findViewById(R.id.tvheadercarbonT3_1_1a);
        headercarbonTxtVw.setText(Html.fromHtml("Carbon Dioxide(CO<sub><small>2</small></sub>)"));
        molecularmassTxtVwT3_1_1a = (TextView) rootContainer.findViewById(R.id.tvmolecularmassT3_1_1a);
        molecularmassTxtVwT3_1_1a.setText(Html.fromHtml("Molar mass <br/>of CO<sub><small>2</small></sub>"));
        numcarbon1TxtVwT3_1_1a = (TextView) rootContainer.findViewById(R.id.tvnumcarbon1T3_1_1a);

        atomiccarbon12gTxtVwT3_1_1a = (TextView) rootContainer.findViewById(R.id.tvatomiccarbon12gT3_1_1a);
        numcarbon2TxtVwT3_1_1a = (TextView) rootContainer.findViewById(R.id.tvnumcarbon2T3_1_1a);
        atomiccarbon16gT3_1_1a = (TextView) rootContainer.findViewById(R.id.tvatomiccarbon16gT3_1_1a);
        tvtxt1carbonTxtVwT3_1_1a = (TextView) rootContainer.findViewById(R.id.tvtxt1carbonT3_1_1a);
        tvtxt2carbonTxtVwT3_1_1a = (TextView) rootContainer.findViewById(R.id.tvtxt2carbonT3_1_1a);
        tvtxt3carbonTxtVwT3_1_1a = (TextView) rootContainer.findViewById(R.id.tvtxt3carbonT3_1_1a);
        tvtxt1part2TxtVwT3_1_1a = (TextView) rootContainer.findViewById(R.id.tvtxt1part2T3_1_1a);
        tvtxt2part2TxtVwT3_1_1a = (TextView) rootContainer.findViewById(R.id.tvtxt2part2T3_1_1a);
        tvtxt3part2T3_1_1a = (TextView) rootContainer.findViewById(R.id.tvtxt3part2T3_1_1a);
        tvtxt16uTxtVwT3_1_1a = (TextView) rootContainer.findViewById(R.id.tvtxt16uT3_1_1a);
        popupIcont3_1_1aImgVw = (ImageView) rootContainer.findViewById(R.id.popupIcont3_1_1a);
        popupCloset3_1_1aImgVw = (ImageView) rootContainer.findViewById(R.id.popupCloset3_1_1a);

        periodicTable = (RelativeLayout) rootContainer.findViewById(R.id.periodicTablet3_1_1a);

        tvheadermethaneTxtVw = (TextView) rootContainer.findViewById(R.id.tvheadermethane);
        tvheadermethaneTxtVw.setText(Html.fromHtml("Methane CH<sub><small><small>4</small></small></sub>"));
        tvMethaneTxtVw = (TextView) rootContainer.findViewById(R.id.tvMethanet3_01_01a);
        tvMethaneTxtVw.setText(Html.fromHtml("CH<sub><small><small>4</small></small></sub>"));
        // This id was already looked up for numcarbon1TxtVwT3_1_1a, and the next two ids match
        // atomiccarbon12gTxtVwT3_1_1a and numcarbon2TxtVwT3_1_1a, so each pair of fields points at
        // one view.
        tvnumcarbon1T3_1_1aTxtVw = (TextView) rootContainer.findViewById(R.id.tvnumcarbon1T3_1_1a);
        tvatomiccarbon12gT3_1_1aTxtVw = (TextView) rootContainer.findViewById(R.id.tvatomiccarbon12gT3_1_1a);
        tvnumcarbon2T3_1_1aTxtVw = (TextView) rootContainer.findViewById(R.id.tvnumcarbon2T3_1_1a);
        numMethane1t3_1_1aTxtVw = (TextView) rootContainer.findViewById(R.id.tvnumMethane1t3_1_1a);
        massMethane12uTxtVw = (TextView) rootContainer.findViewById(R.id.tvmassMethane12u);
        numMethane2t3_1_1aTxtVw = (TextView) rootContainer.findViewById(R.id.tvnumMethane2t3_1_1a);
        massMethane1gt3_1_1aTxtVw = (TextView) rootContainer.findViewById(R.id.tvmassMethane1gt3_1_1a);
        txt1Methanet3_1_1aTxtVw = (TextView) rootContainer.findViewById(R.id.tvtxt1Methanet3_1_1a);
        txt2Methanet3_1_1aTxtVw = (TextView) rootContainer.findViewById(R.id.tvtxt2Methanet3_1_1a);
        tvtxt3Methanet3_1_1aTxtVw = (TextView) rootContainer.findViewById(R.id.tvtxt3Methanet3_1_1a);
        txtMethanet3_1_1aTxtVw = (TextView) rootContainer.findViewById(R.id.tvtxtMethanet3_1_1a);
        txtxMethanet3_1_1aTxtVw = (TextView) rootContainer.findViewById(R.id.tvtxtxMethanet3_1_1a);
        txt3uMethanet3_1_1aTxtVw = (TextView) rootContainer.findViewById(R.id.tvtxt3uMethanet3_1_1a);
        txt16uMethanet3_1_1aTxtVw = (TextView) rootContainer.findViewById(R.id.tvtxt16uMethanet3_1_1a);
        calculate1TxtVw = (TextView) rootContainer.findViewById(R.id.tvCalculate1T3_1_1a);
        calculate2TxtVw = (TextView) rootContainer.findViewById(R.id.tvCalculate2T3_1_1a);
        next1TxtVw = (TextView) rootContainer.findViewById(R.id.tvNext1T3_1_1_a);

        popupIcont3_1_1aImgVw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // visVal 1 makes the table VISIBLE at alpha 0 right away, then fades it in over
                // 200 ms after a 200 ms delay; the icon swap below happens at once.
                runAnimationFade(periodicTable, 0.0f, 1.0f, 200, 200, 1);
                popupIcont3_1_1aImgVw.setVisibility(View.GONE);
                popupCloset3_1_1aImgVw.setVisibility(View.VISIBLE);

            }
        });

        popupCloset3_1_1aImgVw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // visVal 2 sets the table to GONE only when the fade ends, about 400 ms after the
                // tap (200 ms delay plus 200 ms duration).
                runAnimationFade(periodicTable, 1.0f, 0.0f, 200, 200, 2);
                popupCloset3_1_1aImgVw.setVisibility(View.GONE);
                popupIcont3_1_1aImgVw.setVisibility(View.VISIBLE);
            }
        });

        instructionLayt3_1_1arel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay becomes GONE at the end of the fade, so it stops covering the frames
                // and no longer takes their taps.
                runAnimationFade(instructionLayt3_1_1arel, 1.0f, 0.0f, 200, 200, 2);
            }
        });

        // Only the first Calculate button gets a listener here; the Next and second Calculate
        // listeners are added later, from animation end callbacks.
        calculate1Click();
        ResourceUtil.forceGcAndNotify();
    }

    /**
     * The listener starts all the fades at once, and their delays set the order. A view given a
     * 1→0 fade at delay d and a 0→1 fade at d+500 blinks out and back in. For example, numcarbon
     * goes out from 2000 to 2500 ms and back from 2500 to 3000 ms, and labels with visVal 1 appear
     * in between.
     */
    public void calculate1Click() {
        calculate1TxtVw.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // A GONE view takes no clicks, so hiding the button first keeps a second tap from
                // starting the same schedule again while it runs.
                calculate1TxtVw.setVisibility(View.GONE);
                runAnimationFade(tvnumcarbon1T3_1_1aTxtVw, 1.0f, 0.0f, 500, 2000, 0);
                runAnimationFade(tvnumcarbon1T3_1_1aTxtVw, 0.0f, 1.0f, 500, 2500, 0);
                runAnimationFade(tvtxt1carbonTxtVwT3_1_1a, 0.0f, 1.0f, 500, 2200, 1);
                runAnimationFade(tvtxt2carbonTxtVwT3_1_1a, 0.0f, 1.0f, 500, 2700, 1);
                runAnimationFade(atomiccarbon12gTxtVwT3_1_1a, 1.0f, 0.0f, 500, 3500, 0);
                runAnimationFade(atomiccarbon12gTxtVwT3_1_1a, 0.0f, 1.0f, 500, 4000, 0);
                runAnimationFade(tvtxt3carbonTxtVwT3_1_1a, 0.0f, 1.0f, 500, 4200, 1);
                runAnimationFade(numcarbon2TxtVwT3_1_1a, 1.0f, 0.0f, 500, 4500, 0);
                runAnimationFade(numcarbon2TxtVwT3_1_1a, 0.0f, 1.0f, 500, 5000, 0);
                runAnimationFade(tvtxt1part2TxtVwT3_1_1a, 0.0f, 1.0f, 500, 5300, 1);
                runAnimationFade(tvtxt2part2TxtVwT3_1_1a, 0.0f, 1.0f, 500, 5500, 1);
                runAnimationFade(atomiccarbon16gT3_1_1a, 1.0f, 0.0f, 500, 5500, 0);
                runAnimationFade(atomiccarbon16gT3_1_1a, 0.0f, 1.0f, 500, 6000, 0);
                runAnimationFade(tvtxt3part2T3_1_1a, 0.0f, 1.0f, 500, 6200, 1);
                runAnimationFade(tvtxt16uTxtVwT3_1_1a, 0.0f, 1.0f, 500, 6200, 1);
                // This last fade runs from 7000 to 7500 ms after the tap; visVal 10 then calls
                // next1Click, so the Next button has no listener until the whole CO2 chain has
                // played.
                runAnimationFade(next1TxtVw, 0.0f, 1.0f, 500, 7000, 10);
            }
        });
    }

    /**
     * Called only from the end of the visVal 10 fade, which shows the Next button and gives it the
     * listener that moves to the methane frame.
     */
    public void next1Click() {
        // visVal 10 does not change visibility, so this line is what shows the button if it is
        // hidden.
        next1TxtVw.setVisibility(View.VISIBLE);
        next1TxtVw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next1TxtVw.setVisibility(View.GONE);
                // Both frames fade over the same window, from 500 to 1000 ms after the tap, so the
                // carbon frame fades out while the methane frame fades in.
                runAnimationFade(frame1carbonRel, 1.0f, 0.0f, 500, 500, 0);
                runAnimationFade(frame2MethaneRel, 0.0f, 1.0f, 500, 500, 1);
                // visVal 11 makes the second Calculate button VISIBLE at alpha 0 first, then calls
                // calculate2Click when the fade ends at about 1000 ms.
                runAnimationFade(calculate2TxtVw, 0.0f, 1.0f, 500, 500, 11);
            }
        });
    }

    /**
     * Uses the same delay scheme as calculate1Click for the methane values. No fade here passes
     * visVal 10 or 11, so the walkthrough stops chaining once the last label finishes at about
     * 7500 ms.
     */
    public void calculate2Click() {
        calculate2TxtVw.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                calculate2TxtVw.setVisibility(View.GONE);
                runAnimationFade(numMethane1t3_1_1aTxtVw, 1.0f, 0.0f, 500, 2000, 0);
                runAnimationFade(numMethane1t3_1_1aTxtVw, 0.0f, 1.0f, 500, 2500, 0);
                runAnimationFade(txt1Methanet3_1_1aTxtVw, 0.0f, 1.0f, 500, 2200, 1);
                runAnimationFade(txt2Methanet3_1_1aTxtVw, 0.0f, 1.0f, 500, 2700, 1);
                // This fade uses visVal 0, so no visibility is set, and the label only shows if
                // the layout already leaves it visible.
                runAnimationFade(massMethane12uTxtVw, 0.0f, 1.0f, 500, 3500, 0);
                runAnimationFade(tvtxt3Methanet3_1_1aTxtVw, 0.0f, 1.0f, 500, 4000, 1);
                runAnimationFade(numMethane2t3_1_1aTxtVw, 1.0f, 0.0f, 500, 4000, 0);
                runAnimationFade(numMethane2t3_1_1aTxtVw, 0.0f, 1.0f, 500, 4500, 0);
                runAnimationFade(txtMethanet3_1_1aTxtVw, 0.0f, 1.0f, 500, 4700, 1);
                runAnimationFade(txtxMethanet3_1_1aTxtVw, 0.0f, 1.0f, 500, 5000, 1);
                runAnimationFade(massMethane1gt3_1_1aTxtVw, 1.0f, 0.0f, 500, 5500, 0);
                runAnimationFade(massMethane1gt3_1_1aTxtVw, 0.0f, 1.0f, 500, 6000, 0);
                runAnimationFade(txt3uMethanet3_1_1aTxtVw, 0.0f, 1.0f, 500, 6500, 1);
                runAnimationFade(txt16uMethanet3_1_1aTxtVw, 0.0f, 1.0f, 500, 7000, 1);
            }
        });
    }

    // visVal: 1 shows the view before fading, 2 hides it when done,
    // 10 enables the next button, 11 enables the second calculation
    public void runAnimationFade(final View view, float start_range, float end_range,
                                 int duration, int delay, final int visVal) {
        // Setting alpha to 0 at call time matters because the start value is applied only after
        // the delay; without it, a view just made VISIBLE would show at full opacity during the
        // delay.
        if (visVal == 1) {
            view.setVisibility(View.VISIBLE);
            view.setAlpha(0);
        }
        // The set holds one alpha animator, so setDuration on the set sets that animator's length,
        // and setStartDelay postpones it by delay milliseconds.
        AnimatorSet animSetXY = new AnimatorSet();
        ObjectAnimator yBy = ObjectAnimator.ofFloat(view, "alpha",
                start_range, end_range);
        animSetXY.play(yBy);
        animSetXY.setDuration(duration);
        animSetXY.setStartDelay(delay);
        animSetXY.start();
        animSetXY.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // visVal 0 leaves visibility alone, so a view faded to 0 that way stays VISIBLE
                // and clickable.
                // A close that ends after the table was reopened must not hide it again.
                if (visVal == 2 && !(view == periodicTable
                        && popupCloset3_1_1aImgVw.getVisibility() == View.VISIBLE)) {
                    view.setVisibility(View.GONE);
                }
                // 10 and 11 chain the next step of the walkthrough, so the next listener is only
                // added once this fade has run to the end.
                if (visVal == 10) {
                    next1Click();
                }
                if (visVal == 11) {
                    calculate2Click();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
    }
}
