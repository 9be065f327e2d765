/*
 * Builds a level-two quiz screen with five chemical equations. Each equation is filled in through
 * drop-down spinners, where every slot takes either an element symbol or a count, and is then
 * graded. The constructor inflates the layout, binds every view, gives each spinner its adapter,
 * disables all spinners, and wires the five equation labels through setallL2Active. Tapping a
 * label opens that equation's popup, turns off all five labels, wires a one-shot submit button on
 * first opening, and records each spinner's chosen position into that equation's int array.
 * Submitting locks the spinners, shows the answer text, colours each spinner by comparing its
 * stored position with a fixed expected position, and arms the popup's close view, which hides the
 * popup and wires the labels again.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l01.t02.sc04;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.tracking.DebugLog;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Holds the inflated layout as a child and keeps every view reference and all quiz state in public
 * fields. The constructor fills the fields, and the private listener methods read and write them
 * at tap time.
 */
public class CustomViewT1_02L2 extends DisposableRelativeLayout {
    /**
     * Obtained from the context's system service in the constructor and used there once, to
     * inflate the screen layout.
     */
    public LayoutInflater inflator;
    /**
     * Inflated with a null parent and then added to this layout. Every findViewById lookup in the
     * constructor goes through it, so each id must exist in that layout or the following cast and
     * method calls fail.
     */
    public RelativeLayout rootContainer;
    /**
     * Home button. Its listener calls ResourceUtil.requestStateX once and then removes itself.
     */
    public RelativeLayout relcirclehome1T1_02L2;
    public RelativeLayout level2LeftRel, level2RightRel;
    /**
     * The five tappable equation labels. Each label's click listener is created by setClickL2Eqns,
     * cleared by setallL2DeActive while any popup is open, and created again when a popup is
     * closed.
     */
    public TextView level2eq1TxtVw, level2eq2TxtVw, level2eq3TxtVw, level2eq4TxtVw, level2eq5TxtVw;

    //popup texts of level2
    public TextView tveq1popupl2q5T1_02L2L2, tveq1popupl2q4T1_02L2L2, tveq1popupl2q3T1_02L2L2, tveq1popupl2q2T1_02L2L2, tveq1popupl2q1T1_02L2L2, tvlevel2popupq1T1_02L2L2, tvlevel2popupq2T1_02L2L2, tvlevel2popupq3T1_02L2L2, tvlevel2popupq4T1_02L2L2, tvlevel2popupq5T1_02L2L2;

    /**
     * Close views, one per equation popup. They get a click listener only in submitL2Ques, so a
     * popup cannot be closed through them until its equation has been submitted.
     */
    public RelativeLayout circlel2q1Rel, circlel2q2Rel, circlel2q3Rel, circlel2q4Rel, circlel2q5Rel;
    /**
     * One popup per equation. ZoomInOutAnimation scales a popup in when its label is tapped, and
     * scales it out and sets it GONE when its close view is tapped.
     */
    public RelativeLayout popUpl2q1Rel, popUpl2q2Rel, popUpl2q3Rel, popUpl2q4Rel, popUpl2q5Rel;
    /**
     * Answer text views, one per equation. Each is filled with the worked equation as HTML and
     * faded in only after that equation's submit button is tapped.
     */
    public TextView anspopuplevel2T1_02L2TxtVw, anspopuplevel2q2T1_02L2TxtVw, anspopuplevel2q3T1_02L2TxtVw, anspopuplevel2q4T1_02L2TxtVw, anspopuplevel2q5T1_02L2TxtVw;
    /**
     * Submit buttons, one per equation. Whether a button still has a click listener doubles as the
     * "not yet submitted" test in setClickL2Eqns, because the button removes its own listener when
     * tapped.
     */
    public RelativeLayout submitl2q1Rel, submitl2q2Rel,submitl2q3Rel,submitl2q4Rel, submitl2q5Rel;
    /**
     * Spinner ids for equation 1, in slot order. Index parity decides the adapter: even indexes
     * get the element-symbol list and odd indexes get the count list. This array has 8 entries,
     * matching the 8-slot l2q1 array.
     */
    public int[] l2q1SpinnerId = {R.id.spinnerone, R.id.spinnertwo, R.id.spinnerthree, R.id.spinnerfour, R.id.spinnerfive, R.id.spinnersix, R.id.spinnerseven, R.id.spinnereight};
    /**
     * Equation 2 spinner ids. There are 16, matching l2q2, with the same even-element and
     * odd-count layout.
     */
    public int[] l2q2SpinnerId = {R.id.spinnerl2q2one, R.id.spinnerl2q2two, R.id.spinnerl2q2three, R.id.spinnerl2q2four, R.id.spinnerl2q2five, R.id.spinnerl2q2six, R.id.spinnerl2q2seven, R.id.spinnerl2q2eight, R.id.spinnerl2q2nine, R.id.spinnerl2q2ten, R.id.spinnerl2q2eleven, R.id.spinnerl2q2twelve, R.id.spinnerl2q2thirteen, R.id.spinnerl2q2fourteen, R.id.spinnerl2q2fifteen, R.id.spinnerl2q2sixteen};
    /**
     * Equation 3 spinner ids. There are 16, matching l2q3, and they alternate element and count
     * slots like the others.
     */
    public int[] l2q3SpinnerId = {R.id.spinnerl2q3one, R.id.spinnerl2q3two, R.id.spinnerl2q3three, R.id.spinnerl2q3four, R.id.spinnerl2q3five, R.id.spinnerl2q3six, R.id.spinnerl2q3seven, R.id.spinnerl2q3eight, R.id.spinnerl2q3nine, R.id.spinnerl2q3ten, R.id.spinnerl2q3eleven, R.id.spinnerl2q3twelve, R.id.spinnerl2q3thirteen, R.id.spinnerl2q3fourteen, R.id.spinnerl2q3fifteen, R.id.spinnerl2q3sixteen};
    /**
     * Equation 4 spinner ids. There are 20, matching l2q4. The ids are not in name order, but the
     * grading code in submitL2Ques reads them only by array index.
     */
    public int[] l2q4SpinnerId = {R.id.spinnerl2q4one, R.id.spinnerl2q4two, R.id.spinnerl2q4one2, R.id.spinnerl2q4two2, R.id.spinnerl2q4three, R.id.spinnerl2q4four, R.id.spinnerl2q4five, R.id.spinnerl2q4six, R.id.spinnerl2q4seven, R.id.spinnerl2q4eight, R.id.spinnerl2q4nine, R.id.spinnerl2q4ten, R.id.spinnerl2q4eleven, R.id.spinnerl2q4twelve, R.id.spinnerl2q4thirteen, R.id.spinnerl2q4fourteen,R.id.spinnerl2q4fifteen,R.id.spinnerl2q4sixteen,R.id.spinnerl2q4fifteen2,R.id.spinnerl2q4sixteen2};
    /**
     * Equation 5 spinner ids. There are 22, matching l2q5, and this is the largest set.
     */
    public int[] l2q5SpinnerId = {R.id.spinnerl2q5one, R.id.spinnerl2q5two, R.id.spinnerl2q5one2, R.id.spinnerl2q5two2, R.id.spinnerl2q5one3, R.id.spinnerl2q5two3, R.id.spinnerl2q5three, R.id.spinnerl2q5four, R.id.spinnerl2q5five, R.id.spinnerl2q5six, R.id.spinnerl2q5seven, R.id.spinnerl2q5eight, R.id.spinnerl2q5nine, R.id.spinnerl2q5ten, R.id.spinnerl2q5eleven, R.id.spinnerl2q5twelve, R.id.spinnerl2q5thirteen, R.id.spinnerl2q5fourteen, R.id.spinnerl2q5fifteen, R.id.spinnerl2q5sixteen,R.id.spinnerl2q5fifteen2,R.id.spinnerl2q5sixteen2};
    /**
     * Spinner arrays are sized from the id arrays at field initialisation and filled in the
     * constructor loops. An id array and its spinner array must keep the same length, or the loops
     * that index both will go out of bounds.
     */
    public Spinner[] l2q1Spinner = new Spinner[l2q1SpinnerId.length];
    public Spinner[] l2q2Spinner = new Spinner[l2q2SpinnerId.length];
    public Spinner[] l2q3Spinner = new Spinner[l2q3SpinnerId.length];
    public Spinner[] l2q4Spinner = new Spinner[l2q4SpinnerId.length];
    public Spinner[] l2q5Spinner = new Spinner[l2q5SpinnerId.length];
    /**
     * Grading colour strings, parsed with Color.parseColor each time they are applied. The sup
     * pair is applied to even-index (element) spinners and the sub pair to odd-index (count)
     * spinners. The Green-named value marks a match with the expected position and the Red-named
     * value marks a mismatch.
     */
    public String myColorRedL2sub = "#ec407a";
    public String myColorGreenL2sub = "#66bb6a";
    public String myColorRedL2sup = "#d81a60";
    public String myColorGreenL2sup = "#1c5e20";
    /**
     * Chosen adapter positions, one int per spinner slot, written by the item-selected listeners.
     * They are allocated in the constructor with Java's zero default, so a slot never changed
     * reads as position 0.
     */
    public int[] l2q1, l2q2, l2q3, l2q4, l2q5;
    /**
     * Per-equation flags set on the first opening of each equation. They stop submitL2Ques from
     * fading in and wiring the submit button a second time when the equation is reopened.
     */
    public boolean l2q1val, l2q2val, l2q3val, l2q4val, l2q5val;
    /**
     * Shared by all five equations. The instruction audio plays only for the first equation
     * opened, and every later opening of an equation not yet submitted enables its spinners at once.
     */
    public boolean firstplayed;


    /**
     * The order matters: the labels, popups, submit buttons and spinner arrays must all be bound
     * before setallL2Active runs, because setClickL2Eqns calls setOnClickListener on the label it
     * is given.
     */
    public CustomViewT1_02L2(Context context) {
        super(context);
        inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Every view lookup below searches this inflated tree rather than this layout directly.
        rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g10_s02_l01_t01_02_l2, null);
        this.addView(rootContainer);

        // level2LeftRel is bound here and not used again in the code shown.
        level2LeftRel = (RelativeLayout) rootContainer.findViewById(R.id.rellevel2T1_02L2);
        relcirclehome1T1_02L2 = (RelativeLayout) rootContainer.findViewById(R.id.relcirclehome1T1_02L2);

        level2eq1TxtVw = (TextView) rootContainer.findViewById(R.id.tvlevel2eq1T1_02L2);
        level2eq2TxtVw = (TextView) rootContainer.findViewById(R.id.tvlevel2eq2T1_02L2);
        level2eq3TxtVw = (TextView) rootContainer.findViewById(R.id.tvlevel2eq3T1_02L2);
        level2eq4TxtVw = (TextView) rootContainer.findViewById(R.id.tvlevel2eq4T1_02L2);
        level2eq5TxtVw = (TextView) rootContainer.findViewById(R.id.tvlevel2eq5T1_02L2);

        // The nested big tags render the digit two size steps larger than the word "Equation" in
        // the same label.
        level2eq1TxtVw.setText(Html.fromHtml("Equation " + "<big><big>1</big></big>"));
        level2eq2TxtVw.setText(Html.fromHtml("Equation " + "<big><big>2</big></big>"));
        level2eq3TxtVw.setText(Html.fromHtml("Equation " + "<big><big>3</big></big>"));
        level2eq4TxtVw.setText(Html.fromHtml("Equation " + "<big><big>4</big></big>"));
        level2eq5TxtVw.setText(Html.fromHtml("Equation " + "<big><big>5</big></big>"));

        // The popup headers repeat their equation number in the same HTML style as the labels, so
        // each popup names the equation it belongs to.
        tveq1popupl2q5T1_02L2L2 = (TextView) rootContainer.findViewById(R.id.tveq1popupl2q5T1_02L2);
        tveq1popupl2q5T1_02L2L2.setText(Html.fromHtml("Equation " + "<big><big>5</big></big>"));

        tveq1popupl2q4T1_02L2L2 = (TextView) rootContainer.findViewById(R.id.tveq1popupl2q4T1_02L2);
        tveq1popupl2q4T1_02L2L2.setText(Html.fromHtml("Equation " + "<big><big>4</big></big>"));

        tveq1popupl2q3T1_02L2L2 = (TextView) rootContainer.findViewById(R.id.tveq1popupl2q3T1_02L2);
        tveq1popupl2q3T1_02L2L2.setText(Html.fromHtml("Equation " + "<big><big>3</big></big>"));

        tveq1popupl2q2T1_02L2L2 = (TextView) rootContainer.findViewById(R.id.tveq1popupl2q2T1_02L2);
        tveq1popupl2q2T1_02L2L2.setText(Html.fromHtml("Equation " + "<big><big>2</big></big>"));

        tveq1popupl2q1T1_02L2L2 = (TextView) rootContainer.findViewById(R.id.tveq1popupl2q1T1_02L2);
        tveq1popupl2q1T1_02L2L2.setText(Html.fromHtml("Equation " + "<big><big>1</big></big>"));

        // Each of the five popups also carries a "Level 2" header in the same enlarged-digit
        // style.
        tvlevel2popupq1T1_02L2L2 = (TextView) rootContainer.findViewById(R.id.tvlevel2popupq1T1_02L2);
        tvlevel2popupq1T1_02L2L2.setText(Html.fromHtml("Level " + "<big><big>2</big></big>"));

        tvlevel2popupq2T1_02L2L2 = (TextView) rootContainer.findViewById(R.id.tvlevel2popupq2T1_02L2);
        tvlevel2popupq2T1_02L2L2.setText(Html.fromHtml("Level " + "<big><big>2</big></big>"));

        tvlevel2popupq3T1_02L2L2 = (TextView) rootContainer.findViewById(R.id.tvlevel2popupq3T1_02L2);
        tvlevel2popupq3T1_02L2L2.setText(Html.fromHtml("Level " + "<big><big>2</big></big>"));

        tvlevel2popupq4T1_02L2L2 = (TextView) rootContainer.findViewById(R.id.tvlevel2popupq4T1_02L2);
        tvlevel2popupq4T1_02L2L2.setText(Html.fromHtml("Level " + "<big><big>2</big></big>"));

        tvlevel2popupq5T1_02L2L2 = (TextView) rootContainer.findViewById(R.id.tvlevel2popupq5T1_02L2);
        tvlevel2popupq5T1_02L2L2.setText(Html.fromHtml("Level " + "<big><big>2</big></big>"));

        // These views have layout ids named relcross; here they act as the popup close views armed
        // in setL2QuesPopUpClickable.
        circlel2q1Rel = (RelativeLayout) rootContainer.findViewById(R.id.relcrossl2eq1T1_02L2);
        circlel2q2Rel = (RelativeLayout) rootContainer.findViewById(R.id.relcrossl2eq2T1_02L2);
        circlel2q3Rel = (RelativeLayout) rootContainer.findViewById(R.id.relcrossl2eq3T1_02L2);
        circlel2q4Rel = (RelativeLayout) rootContainer.findViewById(R.id.relcrossl2eq4T1_02L2);
        circlel2q5Rel = (RelativeLayout) rootContainer.findViewById(R.id.relcrossl2eq5T1_02L2);

        popUpl2q1Rel = (RelativeLayout) rootContainer.findViewById(R.id.relpopUpl2q1T1_02L2);
        popUpl2q2Rel = (RelativeLayout) rootContainer.findViewById(R.id.relpopUpl2q2T1_02L2);
        popUpl2q3Rel = (RelativeLayout) rootContainer.findViewById(R.id.relpopUpl2q3T1_02L2);
        popUpl2q4Rel = (RelativeLayout) rootContainer.findViewById(R.id.relpopUpl2q4T1_02L2);
        popUpl2q5Rel = (RelativeLayout) rootContainer.findViewById(R.id.relpopUpl2q5T1_02L2);

        //spinner level2 equation chemical elements data tables hor and vertical
        String[] mMonthList2 = new String[]{"H", "Li", "N", "O", "F", "Na", "S", "Ca", "Cl", "Fe","Ag"};
        // Counts one through five for the odd-index spinners. A stored position p means the count
        // p + 1, so an expected position 0 in the grading code means a count of 1, and 3 means a
        // count of 4.
        String[] mMonthList2Numbers = new String[]{"1", "2", "3", "4", "5"};

        // Create an ArrayAdapter using the string array and a custom item layout
        ArrayAdapter adapter2 = new ArrayAdapter<String>(context, R.layout.cbse_g10_s02_l04_t3_01_02_a_txtvw1, mMonthList2) {
            // Takes the row built by ArrayAdapter, forces it visible, and rewrites its height on
            // the existing layout params to the value from ResourceUtil.getPixelsForDpX(62) before
            // returning the same view.
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {

                View view = super.getDropDownView(position, convertView, parent);
                view.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                lp.height = ResourceUtil.getPixelsForDpX(62);
                // The params must be set back on the view so the new height is applied; changing
                // the params object alone would not request a new layout.
                view.setLayoutParams(lp);
                return view;
            }
        };

        // The count adapter uses a different item layout and no override, so count rows keep the
        // height that layout gives them. This one instance is shared by every odd-index spinner.
        ArrayAdapter adapter2Numbers = new ArrayAdapter<String>(context, R.layout.cbse_g10_s02_l04_t3_01_02_a_txtvw, mMonthList2Numbers);

        // These answer text views stay empty until submission; submitL2Ques sets their text and
        // fades them in.
        anspopuplevel2T1_02L2TxtVw = (TextView) rootContainer
                .findViewById(R.id.tvanspopupl2T1_02L2);

        anspopuplevel2q2T1_02L2TxtVw = (TextView) rootContainer
                .findViewById(R.id.tvanspopupl2q2T1_02L2);

        anspopuplevel2q3T1_02L2TxtVw = (TextView) rootContainer
                .findViewById(R.id.tvanspopupl2q3T1_02L2);

        anspopuplevel2q4T1_02L2TxtVw = (TextView) rootContainer
                .findViewById(R.id.tvanspopupl2q4T1_02L2);

        anspopuplevel2q5T1_02L2TxtVw = (TextView) rootContainer
                .findViewById(R.id.tvanspopupl2q5T1_02L2);

        // The submit buttons are looked up here, but none gets a click listener until its equation
        // is first opened.
        submitl2q1Rel = (RelativeLayout) rootContainer
                .findViewById(R.id.relsubmitl2q1T1_02L2);

        submitl2q2Rel = (RelativeLayout) rootContainer
                .findViewById(R.id.relsubmitl2q2T1_02L2);

        submitl2q3Rel = (RelativeLayout) rootContainer
                .findViewById(R.id.relsubmitl2q3T1_02L2);

        submitl2q4Rel = (RelativeLayout) rootContainer
                .findViewById(R.id.relsubmitl2q4T1_02L2);

        submitl2q5Rel = (RelativeLayout) rootContainer
                .findViewById(R.id.relsubmitl2q5T1_02L2);

        // The sizes 8, 16, 16, 20 and 22 must equal the spinner counts, because the item-selected
        // listener writes index j, taken from the spinner loop, into these arrays.
        l2q1 = new int[8];
        l2q2 = new int[16];
        l2q3 = new int[16];
        l2q4 = new int[20];
        l2q5 = new int[22];

        //region l2q1 equation 1 spinners interactions
        for (int i = 0; i < l2q1SpinnerId.length; i++) {
            l2q1Spinner[i] = (Spinner) rootContainer.findViewById(l2q1SpinnerId[i]);
            l2q1Spinner[i].setEnabled(false);

            // Every branch below calls setDropDownWidth, and the last call wins. For i = 0 the
            // value 70 is first set and then overwritten by the else branch with 50. So indexes 0
            // and 1 end at 50, and from index 2 on, even indexes end at 70 and odd indexes at 50.
            if (i == 0) {
                l2q1Spinner[i].setDropDownWidth(ResourceUtil.getPixelsForResolution(70));
            }
            if (i == 1) {
                l2q1Spinner[1].setDropDownWidth(ResourceUtil.getPixelsForResolution(50));
            }
            if (i > 1) {
                if (i % 2 == 0) {
                    l2q1Spinner[i].setDropDownWidth(ResourceUtil.getPixelsForResolution(70));
                } else {
                    l2q1Spinner[i].setDropDownWidth(ResourceUtil.getPixelsForResolution(50));
                }
            } else {
                l2q1Spinner[i].setDropDownWidth(ResourceUtil.getPixelsForResolution(50));
            }

            // The i == 0 and i == 1 calls set the same adapter that the parity test then sets
            // again. The result is decided by i % 2 alone: even gets element symbols, odd gets
            // counts.
            if (i == 0) {
                l2q1Spinner[0].setAdapter(adapter2);
            }
            if (i == 1) {
                l2q1Spinner[1].setAdapter(adapter2Numbers);
            }
            if (i % 2 == 0) {
                l2q1Spinner[i].setAdapter(adapter2);
            } else {
                l2q1Spinner[i].setAdapter(adapter2Numbers);
            }
        }
        //endregion

        //region l2q2 equation 2 spinner interactions
        for (int i = 0; i < l2q2SpinnerId.length; i++) {
            l2q2Spinner[i] = (Spinner) rootContainer.findViewById(l2q2SpinnerId[i]);
            l2q2Spinner[i].setEnabled(false);

            if (i == 0) {
                l2q2Spinner[i].setDropDownWidth(ResourceUtil.getPixelsForResolution(70));
            }
            if (i == 1) {
                l2q2Spinner[1].setDropDownWidth(ResourceUtil.getPixelsForResolution(50));
            }
            if (i > 1) {
                if (i % 2 == 0) {
                    l2q2Spinner[i].setDropDownWidth(ResourceUtil.getPixelsForResolution(70));
                } else {
                    l2q2Spinner[i].setDropDownWidth(ResourceUtil.getPixelsForResolution(50));
                }
            } else {
                l2q2Spinner[i].setDropDownWidth(ResourceUtil.getPixelsForResolution(50));
            }

            if (i == 0) {
                l2q2Spinner[0].setAdapter(adapter2);
            }
            if (i == 1) {
                l2q2Spinner[1].setAdapter(adapter2Numbers);
            }
            if (i % 2 == 0) {
                l2q2Spinner[i].setAdapter(adapter2);
            } else {
                l2q2Spinner[i].setAdapter(adapter2Numbers);
            }
        }
        //endregion

        //region l2q3 equation 3 spinner interactions
        for (int i = 0; i < l2q3SpinnerId.length; i++) {
            l2q3Spinner[i] = (Spinner) rootContainer.findViewById(l2q3SpinnerId[i]);
            l2q3Spinner[i].setEnabled(false);

            if (i == 0) {
                l2q3Spinner[i].setDropDownWidth(ResourceUtil.getPixelsForResolution(70));
            }
            if (i == 1) {
                l2q3Spinner[1].setDropDownWidth(ResourceUtil.getPixelsForResolution(50));
            }

            if (i > 1) {
                if (i % 2 == 0) {
                    l2q3Spinner[i].setDropDownWidth(ResourceUtil.getPixelsForResolution(70));
                } else {
                    l2q3Spinner[i].setDropDownWidth(ResourceUtil.getPixelsForResolution(50));
                }
            } else {
                l2q3Spinner[i].setDropDownWidth(ResourceUtil.getPixelsForResolution(50));
            }

            if (i == 0) {
                l2q3Spinner[0].setAdapter(adapter2);
            }
            if (i == 1) {
                l2q3Spinner[1].setAdapter(adapter2Numbers);
            }
            if (i % 2 == 0) {
                l2q3Spinner[i].setAdapter(adapter2);
            } else {
                l2q3Spinner[i].setAdapter(adapter2Numbers);
            }
        }
        //endregion

        //region l2q4 equation 4 spinner interactions
        for (int i = 0; i < l2q4SpinnerId.length; i++) {
            l2q4Spinner[i] = (Spinner) rootContainer.findViewById(l2q4SpinnerId[i]);
            l2q4Spinner[i].setEnabled(false);

            if (i == 0) {
                l2q4Spinner[i].setDropDownWidth(ResourceUtil.getPixelsForResolution(70));
            }
            if (i == 1) {
                l2q4Spinner[1].setDropDownWidth(ResourceUtil.getPixelsForResolution(50));
            }
            if (i > 1) {
                if (i % 2 == 0) {
                    l2q4Spinner[i].setDropDownWidth(ResourceUtil.getPixelsForResolution(70));
                } else {
                    l2q4Spinner[i].setDropDownWidth(ResourceUtil.getPixelsForResolution(50));
                }
            } else {
                l2q4Spinner[i].setDropDownWidth(ResourceUtil.getPixelsForResolution(50));
            }

            if (i == 0) {
                l2q4Spinner[0].setAdapter(adapter2);
            }
            if (i == 1) {
                l2q4Spinner[1].setAdapter(adapter2Numbers);
            }
            if (i % 2 == 0) {
                l2q4Spinner[i].setAdapter(adapter2);
            } else {
                l2q4Spinner[i].setAdapter(adapter2Numbers);
            }
        }
        //endregion

        //region l2q5 equation 5 spinner interactions
        for (int i = 0; i < l2q5SpinnerId.length; i++) {
            l2q5Spinner[i] = (Spinner) rootContainer.findViewById(l2q5SpinnerId[i]);
            l2q5Spinner[i].setEnabled(false);

            if (i == 0) {
                l2q5Spinner[i].setDropDownWidth(ResourceUtil.getPixelsForResolution(60));
            }
            if (i == 1) {
                l2q5Spinner[1].setDropDownWidth(ResourceUtil.getPixelsForResolution(45));
            }
            if (i > 1) {
                if (i % 2 == 0) {
                    l2q5Spinner[i].setDropDownWidth(ResourceUtil.getPixelsForResolution(60));
                } else {
                    l2q5Spinner[i].setDropDownWidth(ResourceUtil.getPixelsForResolution(45));
                }
            } else {
                l2q5Spinner[i].setDropDownWidth(ResourceUtil.getPixelsForResolution(45));
            }

            if (i == 0) {
                l2q5Spinner[0].setAdapter(adapter2);
            }
            if (i == 1) {
                l2q5Spinner[1].setAdapter(adapter2Numbers);
            }
            if (i % 2 == 0) {
                l2q5Spinner[i].setAdapter(adapter2);
            } else {
                l2q5Spinner[i].setAdapter(adapter2Numbers);
            }
        }
        //endregion

        //region home button
        this.relcirclehome1T1_02L2
                .setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick (View v){
            ResourceUtil.requestStateX(Integer.valueOf(2));
            relcirclehome1T1_02L2.setOnClickListener(null);
        }
        }

        );
        //endregion

        //region level2 eq 1,2,3,4,5 click listeners
        setallL2Active();

        ResourceUtil.forceGcAndNotify();
        // When the screen is destroyed, the callback disposes this view and releases the shared
        // media player, which also stops the instruction audio started from the equation
        // listeners.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                // The qualified this is needed because plain this here would refer to the
                // anonymous listener.
                CustomViewT1_02L2.this.disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });

    }

    //region level 2 question interactions
    private void setClickL2Eqns(TextView level2eqnNumTxtVw, final RelativeLayout popUpl2qNumRel, final Spinner[] l2qNumSpinner, final int lenOfSpinner, final int num) {
        // The listener's generic steps use the label, popup and spinner array passed in, but the
        // num branches touch fields by name. So num must match the arrays passed, as
        // setallL2Active arranges. Each call creates a fresh listener that replaces any earlier
        // one on the label.
        level2eqnNumTxtVw.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick (View v){

            //region condition q1
            //q1 submit interact
            if (num == 1) {
                // Only the first opening wires submit. Setting the flag afterwards means a
                // reopened equation, whether or not it was submitted, does not get its submit
                // button faded in again.
                if (l2q1val == false) {
                    submitL2Ques(submitl2q1Rel, 1);
                }
                l2q1val = true;

                // Spinners are enabled only while the equation's submit button is still wired, so
                // a submitted equation stays locked.
                if (firstplayed) {
                    for (int i = 0; i < l2q1SpinnerId.length; i++) {
                        l2q1Spinner[i].setEnabled(submitl2q1Rel.hasOnClickListeners());
                    }
                } else {
                    // On the very first opening, the spinners stay disabled until the audio
                    // completes. The enabled state is read again at completion time, so if the
                    // user submits before the audio ends, the spinners stay locked.
                    ResourceUtil.playAudio("cbse_g10_s02_l01_1_02b", new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer arg0) {
                            for (int i = 0; i < l2q1SpinnerId.length; i++) {
                                l2q1Spinner[i].setEnabled(submitl2q1Rel.hasOnClickListeners());
                            }
                        }
                    });
                    // The flag is set when playback starts, not when it finishes. An equation
                    // opened while the audio is still playing therefore enables its spinners at
                    // once.
                    firstplayed = true;
                }
            }
            //endregion

            //region condition q2
            if (num == 2) {
                // Same first-opening rule for equation 2. Its submit button is faded in and wired
                // only once, however often the popup is opened.
                if (l2q2val == false) {
                    submitL2Ques(submitl2q2Rel, 2);
                }
                l2q2val = true;

                // Equation 2 follows the same audio rule, sharing the single firstplayed flag with
                // the other four equations.
                if (firstplayed) {
                    for (int i = 0; i < l2q2SpinnerId.length; i++) {
                        l2q2Spinner[i].setEnabled(submitl2q2Rel.hasOnClickListeners());
                    }
                } else {
                    ResourceUtil.playAudio("cbse_g10_s02_l01_1_02b", new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer arg0) {
                            for (int i = 0; i < l2q2SpinnerId.length; i++) {
                                l2q2Spinner[i].setEnabled(submitl2q2Rel.hasOnClickListeners());
                            }
                        }
                    });
                    firstplayed = true;
                }
            }
            //endregion

            //region condition q3
            if (num == 3) {
                // Same first-opening rule for equation 3.
                if (l2q3val == false) {
                    submitL2Ques(submitl2q3Rel, 3);
                }
                l2q3val = true;

                if (firstplayed) {
                    for (int i = 0; i < l2q3SpinnerId.length; i++) {
                        l2q3Spinner[i].setEnabled(submitl2q3Rel.hasOnClickListeners());
                    }
                } else {
                    ResourceUtil.playAudio("cbse_g10_s02_l01_1_02b", new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer arg0) {
                            for (int i = 0; i < l2q3SpinnerId.length; i++) {
                                l2q3Spinner[i].setEnabled(submitl2q3Rel.hasOnClickListeners());
                            }
                        }
                    });
                    firstplayed = true;
                }
            }
            //endregion

            //region condition q4
            if (num == 4) {
                // Same first-opening rule for equation 4.
                if (l2q4val == false) {
                    submitL2Ques(submitl2q4Rel, 4);
                }
                l2q4val = true;

                if (firstplayed) {
                    for (int i = 0; i < l2q4SpinnerId.length; i++) {
                        l2q4Spinner[i].setEnabled(submitl2q4Rel.hasOnClickListeners());
                    }
                } else {
                    ResourceUtil.playAudio("cbse_g10_s02_l01_1_02b", new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer arg0) {
                            for (int i = 0; i < l2q4SpinnerId.length; i++) {
                                l2q4Spinner[i].setEnabled(submitl2q4Rel.hasOnClickListeners());
                            }
                        }
                    });
                    firstplayed = true;
                }
            }
            //endregion

            //region condition q5
            if (num == 5) {
                // Same first-opening rule for equation 5.
                if (l2q5val == false) {
                    submitL2Ques(submitl2q5Rel, 5);
                }
                l2q5val = true;

                if (firstplayed) {
                    for (int i = 0; i < l2q5SpinnerId.length; i++) {
                        l2q5Spinner[i].setEnabled(submitl2q5Rel.hasOnClickListeners());
                    }
                } else {
                    ResourceUtil.playAudio("cbse_g10_s02_l01_1_02b", new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer arg0) {
                            for (int i = 0; i < l2q5SpinnerId.length; i++) {
                                l2q5Spinner[i].setEnabled(submitl2q5Rel.hasOnClickListeners());
                            }
                        }
                    });
                    firstplayed = true;
                }
            }
            //endregion

            level2eqnNumTxtVw.setBackgroundColor(Color.parseColor("#00897b"));
            // Scales the popup from zero to full size about its centre. Passing visval 1 leaves it
            // visible after the animation.
            ZoomInOutAnimation(popUpl2qNumRel, 200, 0f, 1f, 0f, 1f, 1);
            // While a popup is open, all five labels ignore taps. The only shown path back to
            // setallL2Active is the close view, which is armed after submission, so a popup stays
            // open until its equation is submitted and closed.
            setallL2DeActive();

            // These listeners are attached again on every opening, replacing the earlier ones. The
            // copy j is taken because the anonymous class needs a final index into the
            // num-selected array.
            for (int i = 0; i < lenOfSpinner; i++) {
                final int j = i;
                l2qNumSpinner[i].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                        // arg2 is the adapter position. For an element spinner, position 4 stores
                        // 4, which the grading code reads as "F"; for a count spinner, position 1
                        // stores 1, meaning a count of 2.
                        if (num == 1) {
                            l2q1[j] = arg2;
                        }
                        if (num == 2) {
                            l2q2[j] = arg2;
                        }
                        if (num == 3) {
                            l2q3[j] = arg2;
                        }
                        if (num == 4) {
                            l2q4[j] = arg2;
                        }
                        if (num == 5) {
                            l2q5[j] = arg2;
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {

                    }
                });

            }
        }
        });
    }
    //endregion

    //region level 2 clickableques popup
    private void setL2QuesPopUpClickable(final View popUpView, View circleView) {
        // Arming the close view only after submission keeps the popup open until then. Closing
        // does not reset spinner values, colours or the label background.
        circleView.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick (View v){
                // Scales from full size to zero about the centre. visval 2 makes
                // ZoomInOutAnimation clear the held scale and set the popup GONE once the
                // animation ends.
                ZoomInOutAnimation(popUpView, 200, 1f, 0f, 1f, 0f, 2);
                // All five labels are wired again, including submitted ones. Reopening a submitted
                // equation finds its submit listener gone, so the spinners stay disabled and keep
                // their grading colours.
                setallL2Active();
            }
        });

    }
    //endregion

    //region level 2 click interact on equations
    private void setallL2Active() {

        //q1
        setClickL2Eqns(level2eq1TxtVw, popUpl2q1Rel, l2q1Spinner, l2q1Spinner.length, 1);

        //q2
        setClickL2Eqns(level2eq2TxtVw, popUpl2q2Rel, l2q2Spinner, l2q2Spinner.length, 2);

        //q3
        setClickL2Eqns(level2eq3TxtVw, popUpl2q3Rel, l2q3Spinner, l2q3Spinner.length, 3);

        //q4
        setClickL2Eqns(level2eq4TxtVw, popUpl2q4Rel, l2q4Spinner, l2q4Spinner.length, 4);

        //q5
        setClickL2Eqns(level2eq5TxtVw, popUpl2q5Rel, l2q5Spinner, l2q5Spinner.length, 5);

    }
    //endregion

    //region level 2 deactivate click interactions
    private void setallL2DeActive() {
        // Nulling the listeners is enough to ignore taps. setallL2Active later builds new
        // listeners rather than restoring these ones.
        level2eq1TxtVw.setOnClickListener(null);
        level2eq2TxtVw.setOnClickListener(null);
        level2eq3TxtVw.setOnClickListener(null);
        level2eq4TxtVw.setOnClickListener(null);
        level2eq5TxtVw.setOnClickListener(null);
    }
    //endregion

    //region submit question animations and interactions
    private void submitL2Ques(final RelativeLayout submitRel, final int num) {

        // Fades the submit button in over 300 ms after a 300 ms delay. visval 1 first makes it
        // visible with alpha 0, so it does not show at full strength during the delay.
        runAnimationFade(submitRel, 0.0f, 1.0f, 300, 300, 1);
        // The submit listener is one-shot. It grades only the equation given by num and then
        // removes itself.
        submitRel.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick (View v){
                // Clearing the listener first is what makes hasOnClickListeners false.
                // setClickL2Eqns relies on that to keep the spinners locked whenever this equation
                // is reopened.
                submitRel.setOnClickListener(null);
                // visval 2 sets the button GONE when the fade ends. A view at alpha 0 would
                // otherwise still take taps.
                runAnimationFade(submitRel, 1.0f, 0.0f, 300, 300, 2);

                //region answer q1
                if (num == 1) {
                    // The text is set right after the fade starts, during its 300 ms delay, so it
                    // is in place before the view becomes visible.
                    runAnimationFade(anspopuplevel2T1_02L2TxtVw, 0.0f, 1.0f, 300, 300, 1);
                    anspopuplevel2T1_02L2TxtVw.setText(Html.fromHtml("F<sub><small><small>2</small></small></sub>(g) + Ca(s) -> CaF<sub><small><small>2</small></small></sub>(s)"));

                    // From here on, the close view on this popup can hide it and wire the labels
                    // again.
                    setL2QuesPopUpClickable(popUpl2q1Rel, circlel2q1Rel);

                    // Disabling stops new choices. Equation 1 keeps its item-selected listeners,
                    // unlike the other four branches.
                    for (int i = 0; i < l2q1SpinnerId.length; i++) {
                        l2q1Spinner[i].setEnabled(false);
                    }

                    // The loop body checks fixed indexes rather than k, so every pass sets the
                    // same colours and the result equals a single pass. For equation 1, the
                    // expected positions 4,1,7,0,7,0,4,1 read through the two lists as F, 2, Ca,
                    // 1, Ca, 1, F, 2.
                    for (int k = 0; k < l2q1.length; k++) {
                        new StringBuilder("check l2q1=").append(l2q1[k]).toString();
                        DebugLog.ActionTracker.log();
                        // Slot 0 is an element spinner, so it gets the sup pair: green-named if
                        // the stored position is 4 ("F"), otherwise red-named.
                        if (l2q1[0] == 4) {
                            l2q1Spinner[0].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sup));
                        } else {
                            l2q1Spinner[0].setBackgroundColor(Color.parseColor(myColorRedL2sup));
                        }

                        // Slot 1 is a count spinner and uses the sub pair. Position 1 is a count
                        // of 2, so the default 0 (a count of 1) would be graded as a mismatch
                        // here.
                        if (l2q1[1] == 1) {
                            l2q1Spinner[1].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sub));
                        } else {
                            l2q1Spinner[1].setBackgroundColor(Color.parseColor(myColorRedL2sub));
                        }

                        if (l2q1[2] == 7) {
                            l2q1Spinner[2].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sup));
                        } else {
                            l2q1Spinner[2].setBackgroundColor(Color.parseColor(myColorRedL2sup));
                        }

                        // Expected position 0 is a count of 1. Because the arrays start at zero,
                        // an untouched spinner in this slot is graded as a match.
                        if (l2q1[3] == 0) {
                            l2q1Spinner[3].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sub));
                        } else {
                            l2q1Spinner[3].setBackgroundColor(Color.parseColor(myColorRedL2sub));
                        }

                        if (l2q1[4] == 7) {
                            l2q1Spinner[4].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sup));
                        } else {
                            l2q1Spinner[4].setBackgroundColor(Color.parseColor(myColorRedL2sup));
                        }

                        if (l2q1[5] == 0) {
                            l2q1Spinner[5].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sub));
                        } else {
                            l2q1Spinner[5].setBackgroundColor(Color.parseColor(myColorRedL2sub));
                        }

                        if (l2q1[6] == 4) {
                            l2q1Spinner[6].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sup));
                        } else {
                            l2q1Spinner[6].setBackgroundColor(Color.parseColor(myColorRedL2sup));
                        }

                        if (l2q1[7] == 1) {
                            l2q1Spinner[7].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sub));
                        } else {
                            l2q1Spinner[7].setBackgroundColor(Color.parseColor(myColorRedL2sub));
                        }

                    }
                }
                //endregion

                //region answer q2
                if (num == 2) {
                    // Equation 2 shows its answer text the same way, faded in after a 300 ms
                    // delay.
                    runAnimationFade(anspopuplevel2q2T1_02L2TxtVw, 0.0f, 1.0f, 300, 300, 1);
                    anspopuplevel2q2T1_02L2TxtVw.setText(Html.fromHtml("FeCl<sub><small><small>2</small></small></sub>(aq) + Na<sub><small><small>2</small></small></sub>S(aq) -> FeS(s) + NaCl(aq)"));

                    setL2QuesPopUpClickable(popUpl2q2Rel, circlel2q2Rel);

                    // Equation 2 clears its item-selected listeners before disabling, so its
                    // stored positions can no longer change.
                    for (int i = 0; i < l2q2SpinnerId.length; i++) {
                        l2q2Spinner[i].setOnItemSelectedListener(null);
                        l2q2Spinner[i].setEnabled(false);
                    }

                    for (int k = 0; k < l2q2.length; k++) {
                        new StringBuilder("check l2q2=").append(l2q2[k]).toString();
                        DebugLog.ActionTracker.log();
                        // The expected positions 9,0,8,1,5,1,6,0,9,0,6,0,5,0,8,0 read as Fe 1 Cl
                        // 2, Na 2 S 1, then Fe 1 S 1 and Na 1 Cl 1. Slot 0 checks for position 9,
                        // which is "Fe" in the element list.
                        if (l2q2[0] == 9) {
                            l2q2Spinner[0].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sup));
                            // A correct first slot also paints the spinner's parent view with the
                            // same colour. A wrong first slot colours only the spinner, leaving
                            // the parent as it was.
                            View root = (View) l2q2Spinner[0].getParent();
                            root.setBackgroundColor(Color.parseColor(myColorGreenL2sup));
                        } else {
                            l2q2Spinner[0].setBackgroundColor(Color.parseColor(myColorRedL2sup));
                        }

                        if (l2q2[1] == 0) {
                            l2q2Spinner[1].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sub));
                        } else {
                            l2q2Spinner[1].setBackgroundColor(Color.parseColor(myColorRedL2sub));
                        }

                        // Position 8 in the element list is "Cl". Slot 3 then expects count
                        // position 1, which is 2.
                        if (l2q2[2] == 8) {
                            l2q2Spinner[2].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sup));
                        } else {
                            l2q2Spinner[2].setBackgroundColor(Color.parseColor(myColorRedL2sup));
                        }

                        if (l2q2[3] == 1) {
                            l2q2Spinner[3].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sub));
                        } else {
                            l2q2Spinner[3].setBackgroundColor(Color.parseColor(myColorRedL2sub));
                        }

                        if (l2q2[4] == 5) {
                            l2q2Spinner[4].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sup));
                        } else {
                            l2q2Spinner[4].setBackgroundColor(Color.parseColor(myColorRedL2sup));
                        }

                        if (l2q2[5] == 1) {
                            l2q2Spinner[5].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sub));
                        } else {
                            l2q2Spinner[5].setBackgroundColor(Color.parseColor(myColorRedL2sub));
                        }

                        if (l2q2[6] == 6) {
                            l2q2Spinner[6].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sup));
                        } else {
                            l2q2Spinner[6].setBackgroundColor(Color.parseColor(myColorRedL2sup));
                        }

                        if (l2q2[7] == 0) {
                            l2q2Spinner[7].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sub));
                        } else {
                            l2q2Spinner[7].setBackgroundColor(Color.parseColor(myColorRedL2sub));
                        }

                        if (l2q2[8] == 9) {
                            l2q2Spinner[8].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sup));
                        } else {
                            l2q2Spinner[8].setBackgroundColor(Color.parseColor(myColorRedL2sup));
                        }

                        if (l2q2[9] == 0) {
                            l2q2Spinner[9].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sub));
                        } else {
                            l2q2Spinner[9].setBackgroundColor(Color.parseColor(myColorRedL2sub));
                        }

                        if (l2q2[10] == 6) {
                            l2q2Spinner[10].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sup));
                        } else {
                            l2q2Spinner[10].setBackgroundColor(Color.parseColor(myColorRedL2sup));
                        }

                        if (l2q2[11] == 0) {
                            l2q2Spinner[11].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sub));
                        } else {
                            l2q2Spinner[11].setBackgroundColor(Color.parseColor(myColorRedL2sub));
                        }

                        if (l2q2[12] == 5) {
                            l2q2Spinner[12].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sup));
                        } else {
                            l2q2Spinner[12].setBackgroundColor(Color.parseColor(myColorRedL2sup));
                        }

                        if (l2q2[13] == 0) {
                            l2q2Spinner[13].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sub));
                        } else {
                            l2q2Spinner[13].setBackgroundColor(Color.parseColor(myColorRedL2sub));
                        }

                        if (l2q2[14] == 8) {
                            l2q2Spinner[14].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sup));
                        } else {
                            l2q2Spinner[14].setBackgroundColor(Color.parseColor(myColorRedL2sup));
                        }

                        if (l2q2[15] == 0) {
                            l2q2Spinner[15].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sub));
                        } else {
                            l2q2Spinner[15].setBackgroundColor(Color.parseColor(myColorRedL2sub));
                        }

                    }
                }
                //endregion

                //region answer q3
                if (num == 3) {
                    // Equation 3's answer text also includes the state in brackets after each
                    // formula.
                    runAnimationFade(anspopuplevel2q3T1_02L2TxtVw, 0.0f, 1.0f, 300, 300, 1);
                    anspopuplevel2q3T1_02L2TxtVw.setText(Html.fromHtml("Ca(s) + H<sub><small><small>2</small></small></sub>SO<sub><small><small>4</small></small></sub>(aq)  -> H<sub><small><small>2</small></small></sub>(g) + CaSO<sub><small><small>4</small></small></sub>(aq)"));

                    setL2QuesPopUpClickable(popUpl2q3Rel, circlel2q3Rel);

                    // Clearing the listeners and disabling the spinners together freezes l2q3 at
                    // its submitted values.
                    for (int i = 0; i < l2q3SpinnerId.length; i++) {
                        l2q3Spinner[i].setOnItemSelectedListener(null);
                        l2q3Spinner[i].setEnabled(false);
                    }

                    for (int k = 0; k < l2q3.length; k++) {
                        new StringBuilder("check l2q3=").append(l2q3[k]).toString();
                        DebugLog.ActionTracker.log();
                        // The expected positions 7,0,0,1,6,0,3,3,7,0,6,0,3,3,0,1 read as Ca 1, H
                        // 2, S 1, O 4, then Ca 1, S 1, O 4, H 2.
                        if (l2q3[0] == 7) {
                            l2q3Spinner[0].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sup));
                        } else {
                            l2q3Spinner[0].setBackgroundColor(Color.parseColor(myColorRedL2sup));
                        }

                        if (l2q3[1] == 0) {
                            l2q3Spinner[1].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sub));
                        } else {
                            l2q3Spinner[1].setBackgroundColor(Color.parseColor(myColorRedL2sub));
                        }

                        if (l2q3[2] == 0) {
                            l2q3Spinner[2].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sup));
                        } else {
                            l2q3Spinner[2].setBackgroundColor(Color.parseColor(myColorRedL2sup));
                        }

                        if (l2q3[3] == 1) {
                            l2q3Spinner[3].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sub));
                        } else {
                            l2q3Spinner[3].setBackgroundColor(Color.parseColor(myColorRedL2sub));
                        }

                        if (l2q3[4] == 6) {
                            l2q3Spinner[4].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sup));
                        } else {
                            l2q3Spinner[4].setBackgroundColor(Color.parseColor(myColorRedL2sup));
                        }

                        if (l2q3[5] == 0) {
                            l2q3Spinner[5].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sub));
                        } else {
                            l2q3Spinner[5].setBackgroundColor(Color.parseColor(myColorRedL2sub));
                        }

                        // Both slots here expect position 3. In the element list that is "O", and
                        // in the count list it is 4.
                        if (l2q3[6] == 3) {
                            l2q3Spinner[6].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sup));
                        } else {
                            l2q3Spinner[6].setBackgroundColor(Color.parseColor(myColorRedL2sup));
                        }

                        if (l2q3[7] == 3) {
                            l2q3Spinner[7].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sub));
                        } else {
                            l2q3Spinner[7].setBackgroundColor(Color.parseColor(myColorRedL2sub));
                        }

                        if (l2q3[8] == 7) {
                            l2q3Spinner[8].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sup));
                        } else {
                            l2q3Spinner[8].setBackgroundColor(Color.parseColor(myColorRedL2sup));
                        }

                        if (l2q3[9] == 0) {
                            l2q3Spinner[9].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sub));
                        } else {
                            l2q3Spinner[9].setBackgroundColor(Color.parseColor(myColorRedL2sub));
                        }

                        if (l2q3[10] == 6) {
                            l2q3Spinner[10].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sup));
                        } else {
                            l2q3Spinner[10].setBackgroundColor(Color.parseColor(myColorRedL2sup));
                        }

                        if (l2q3[11] == 0) {
                            l2q3Spinner[11].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sub));
                        } else {
                            l2q3Spinner[11].setBackgroundColor(Color.parseColor(myColorRedL2sub));
                        }

                        if (l2q3[12] == 3) {
                            l2q3Spinner[12].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sup));
                        } else {
                            l2q3Spinner[12].setBackgroundColor(Color.parseColor(myColorRedL2sup));
                        }

                        if (l2q3[13] == 3) {
                            l2q3Spinner[13].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sub));
                        } else {
                            l2q3Spinner[13].setBackgroundColor(Color.parseColor(myColorRedL2sub));
                        }

                        if (l2q3[14] == 0) {
                            l2q3Spinner[14].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sup));
                        } else {
                            l2q3Spinner[14].setBackgroundColor(Color.parseColor(myColorRedL2sup));
                        }

                        if (l2q3[15] == 1) {
                            l2q3Spinner[15].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sub));
                        } else {
                            l2q3Spinner[15].setBackgroundColor(Color.parseColor(myColorRedL2sub));
                        }

                    }
                }
                //endregion

                //region answer q4
                if (num == 4) {

                    // Equation 4 fades in its answer text with the same timing as the others.
                    runAnimationFade(anspopuplevel2q4T1_02L2TxtVw, 0.0f, 1.0f, 300, 300, 1);
                    anspopuplevel2q4T1_02L2TxtVw.setText(Html.fromHtml("LiCl(aq) + AgNO<sub><small><small>3</small></small></sub>(aq)  -> AgCl(aq) + LiNO<sub><small><small>3</small></small></sub>"));

                    setL2QuesPopUpClickable(popUpl2q4Rel, circlel2q4Rel);

                    // Equation 4 also clears and disables all 20 spinners before grading.
                    for (int i = 0; i < l2q4SpinnerId.length; i++) {
                        l2q4Spinner[i].setOnItemSelectedListener(null);
                        l2q4Spinner[i].setEnabled(false);
                    }

                    for (int k = 0; k < l2q4.length; k++) {
                        new StringBuilder("check l2q4=").append(l2q4[k]).toString();
                        DebugLog.ActionTracker.log();
                        // The expected positions 1,0,8,0,10,0,2,0,3,2,10,0,8,0,1,0,2,0,3,2 read as
                        // Li 1, Cl 1, Ag 1, N 1, O 3, then Ag 1, Cl 1, Li 1, N 1, O 3. As in
                        // equation 2, a correct slot 0 also paints its parent.
                        if (l2q4[0] == 1) {
                            l2q4Spinner[0].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sup));
                            View root = (View) l2q4Spinner[0].getParent();
                            root.setBackgroundColor(Color.parseColor(myColorGreenL2sup));
                        } else {
                            l2q4Spinner[0].setBackgroundColor(Color.parseColor(myColorRedL2sup));
                        }

                        if (l2q4[1] == 0) {
                            l2q4Spinner[1].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sub));
                        } else {
                            l2q4Spinner[1].setBackgroundColor(Color.parseColor(myColorRedL2sub));
                        }

                        if (l2q4[2] == 8) {
                            l2q4Spinner[2].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sup));
                        } else {
                            l2q4Spinner[2].setBackgroundColor(Color.parseColor(myColorRedL2sup));
                        }

                        if (l2q4[3] == 0) {
                            l2q4Spinner[3].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sub));
                        } else {
                            l2q4Spinner[3].setBackgroundColor(Color.parseColor(myColorRedL2sub));
                        }

                        // Position 10 is the last entry of the element list, "Ag". Any symbol
                        // inserted before it would shift this answer key.
                        if (l2q4[4] == 10) {
                            l2q4Spinner[4].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sup));
                        } else {
                            l2q4Spinner[4].setBackgroundColor(Color.parseColor(myColorRedL2sup));
                        }

                        if (l2q4[5] == 0) {
                            l2q4Spinner[5].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sub));
                        } else {
                            l2q4Spinner[5].setBackgroundColor(Color.parseColor(myColorRedL2sub));
                        }

                        if (l2q4[6] == 2) {
                            l2q4Spinner[6].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sup));
                        } else {
                            l2q4Spinner[6].setBackgroundColor(Color.parseColor(myColorRedL2sup));
                        }

                        if (l2q4[7] == 0) {
                            l2q4Spinner[7].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sub));
                        } else {
                            l2q4Spinner[7].setBackgroundColor(Color.parseColor(myColorRedL2sub));
                        }

                        if (l2q4[8] == 3) {
                            l2q4Spinner[8].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sup));
                        } else {
                            l2q4Spinner[8].setBackgroundColor(Color.parseColor(myColorRedL2sup));
                        }

                        // Count position 2 means 3. This is the count after "O" in the first
                        // product slot set.
                        if (l2q4[9] == 2) {
                            l2q4Spinner[9].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sub));
                        } else {
                            l2q4Spinner[9].setBackgroundColor(Color.parseColor(myColorRedL2sub));
                        }

                        if (l2q4[10] == 10) {
                            l2q4Spinner[10].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sup));
                        } else {
                            l2q4Spinner[10].setBackgroundColor(Color.parseColor(myColorRedL2sup));
                        }

                        if (l2q4[11] == 0) {
                            l2q4Spinner[11].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sub));
                        } else {
                            l2q4Spinner[11].setBackgroundColor(Color.parseColor(myColorRedL2sub));
                        }

                        if (l2q4[12] == 8) {
                            l2q4Spinner[12].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sup));
                        } else {
                            l2q4Spinner[12].setBackgroundColor(Color.parseColor(myColorRedL2sup));
                        }

                        if (l2q4[13] == 0) {
                            l2q4Spinner[13].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sub));
                        } else {
                            l2q4Spinner[13].setBackgroundColor(Color.parseColor(myColorRedL2sub));
                        }

                        if (l2q4[14] == 1) {
                            l2q4Spinner[14].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sup));
                        } else {
                            l2q4Spinner[14].setBackgroundColor(Color.parseColor(myColorRedL2sup));
                        }

                        if (l2q4[15] == 0) {
                            l2q4Spinner[15].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sub));
                        } else {
                            l2q4Spinner[15].setBackgroundColor(Color.parseColor(myColorRedL2sub));
                        }

                        if (l2q4[16] == 2) {
                            l2q4Spinner[16].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sup));
                        } else {
                            l2q4Spinner[16].setBackgroundColor(Color.parseColor(myColorRedL2sup));
                        }

                        if (l2q4[17] == 0) {
                            l2q4Spinner[17].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sub));
                        } else {
                            l2q4Spinner[17].setBackgroundColor(Color.parseColor(myColorRedL2sub));
                        }

                        if (l2q4[18] == 3) {
                            l2q4Spinner[18].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sup));
                        } else {
                            l2q4Spinner[18].setBackgroundColor(Color.parseColor(myColorRedL2sup));
                        }

                        if (l2q4[19] == 2) {
                            l2q4Spinner[19].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sub));
                        } else {
                            l2q4Spinner[19].setBackgroundColor(Color.parseColor(myColorRedL2sub));
                        }

                    }
                }
                //endregion

                //region answer q5
                if (num == 5) {
                    // Equation 5 has the longest answer text and the most spinners, 22 in all.
                    runAnimationFade(anspopuplevel2q5T1_02L2TxtVw, 0.0f, 1.0f, 300, 300, 1);
                    anspopuplevel2q5T1_02L2TxtVw.setText(Html.fromHtml("NaOH(aq) + H<sub><small><small>2</small></small></sub>SO<sub><small><small>4</small></small></sub>(aq)  -> Na<sub><small><small>2</small></small></sub>SO<sub><small><small>4</small></small></sub>(aq) + H<sub><small><small>2</small></small></sub>O"));

                    setL2QuesPopUpClickable(popUpl2q5Rel, circlel2q5Rel);

                    // The 22 spinners are cleared and disabled before grading, like equations 2 to
                    // 4.
                    for (int i = 0; i < l2q5SpinnerId.length; i++) {
                        l2q5Spinner[i].setOnItemSelectedListener(null);
                        l2q5Spinner[i].setEnabled(false);
                    }

                    for (int k = 0; k < l2q5.length; k++) {
                        new StringBuilder("check l2q5=").append(l2q5[k]).toString();
                        DebugLog.ActionTracker.log();
                        // The expected positions 5,0,3,0,0,0,0,1,6,0,3,3,5,1,6,0,3,3,0,1,3,0 read
                        // as Na 1, O 1, H 1, H 2, S 1, O 4, Na 2, S 1, O 4, H 2, O 1.
                        if (l2q5[0] == 5) {
                            l2q5Spinner[0].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sup));
                        } else {
                            l2q5Spinner[0].setBackgroundColor(Color.parseColor(myColorRedL2sup));
                        }

                        if (l2q5[1] == 0) {
                            l2q5Spinner[1].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sub));
                        } else {
                            l2q5Spinner[1].setBackgroundColor(Color.parseColor(myColorRedL2sub));
                        }

                        if (l2q5[2] == 3) {
                            l2q5Spinner[2].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sup));
                        } else {
                            l2q5Spinner[2].setBackgroundColor(Color.parseColor(myColorRedL2sup));
                        }

                        if (l2q5[3] == 0) {
                            l2q5Spinner[3].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sub));
                        } else {
                            l2q5Spinner[3].setBackgroundColor(Color.parseColor(myColorRedL2sub));
                        }

                        // Position 0 in the element list is "H". Like a count of 1 in an odd slot,
                        // this even slot is graded as a match when never changed.
                        if (l2q5[4] == 0) {
                            l2q5Spinner[4].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sup));
                        } else {
                            l2q5Spinner[4].setBackgroundColor(Color.parseColor(myColorRedL2sup));
                        }

                        if (l2q5[5] == 0) {
                            l2q5Spinner[5].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sub));
                        } else {
                            l2q5Spinner[5].setBackgroundColor(Color.parseColor(myColorRedL2sub));
                        }

                        if (l2q5[6] == 0) {
                            l2q5Spinner[6].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sup));
                        } else {
                            l2q5Spinner[6].setBackgroundColor(Color.parseColor(myColorRedL2sup));
                        }

                        if (l2q5[7] == 1) {
                            l2q5Spinner[7].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sub));
                        } else {
                            l2q5Spinner[7].setBackgroundColor(Color.parseColor(myColorRedL2sub));
                        }

                        if (l2q5[8] == 6) {
                            l2q5Spinner[8].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sup));
                        } else {
                            l2q5Spinner[8].setBackgroundColor(Color
                                    .parseColor(myColorRedL2sup));
                        }

                        if (l2q5[9] == 0) {
                            l2q5Spinner[9].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sub));
                        } else {
                            l2q5Spinner[9].setBackgroundColor(Color.parseColor(myColorRedL2sub));
                        }

                        if (l2q5[10] == 3) {
                            l2q5Spinner[10].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sup));
                        } else {
                            l2q5Spinner[10].setBackgroundColor(Color.parseColor(myColorRedL2sup));
                        }

                        if (l2q5[11] == 3) {
                            l2q5Spinner[11].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sub));
                        } else {
                            l2q5Spinner[11].setBackgroundColor(Color.parseColor(myColorRedL2sub));
                        }

                        if (l2q5[12] == 5) {
                            l2q5Spinner[12].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sup));
                        } else {
                            l2q5Spinner[12].setBackgroundColor(Color.parseColor(myColorRedL2sup));
                        }

                        if (l2q5[13] == 1) {
                            l2q5Spinner[13].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sub));
                        } else {
                            l2q5Spinner[13].setBackgroundColor(Color.parseColor(myColorRedL2sub));
                        }

                        if (l2q5[14] == 6) {
                            l2q5Spinner[14].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sup));
                        } else {
                            l2q5Spinner[14].setBackgroundColor(Color.parseColor(myColorRedL2sup));
                        }

                        if (l2q5[15] == 0) {
                            l2q5Spinner[15].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sub));
                        } else {
                            l2q5Spinner[15].setBackgroundColor(Color.parseColor(myColorRedL2sub));
                        }

                        if (l2q5[16] == 3) {
                            l2q5Spinner[16].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sup));
                        } else {
                            l2q5Spinner[16].setBackgroundColor(Color.parseColor(myColorRedL2sup));
                        }

                        if (l2q5[17] == 3) {
                            l2q5Spinner[17].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sub));
                        } else {
                            l2q5Spinner[17].setBackgroundColor(Color.parseColor(myColorRedL2sub));
                        }

                        if (l2q5[18] == 0) {
                            l2q5Spinner[18].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sup));
                        } else {
                            l2q5Spinner[18].setBackgroundColor(Color.parseColor(myColorRedL2sup));
                        }

                        if (l2q5[19] == 1) {
                            l2q5Spinner[19].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sub));
                        } else {
                            l2q5Spinner[19].setBackgroundColor(Color.parseColor(myColorRedL2sub));
                        }

                        if (l2q5[20] == 3) {
                            l2q5Spinner[20].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sup));
                        } else {
                            l2q5Spinner[20].setBackgroundColor(Color.parseColor(myColorRedL2sup));
                        }

                        if (l2q5[21] == 0) {
                            l2q5Spinner[21].setBackgroundColor(Color
                                    .parseColor(myColorGreenL2sub));
                        } else {
                            l2q5Spinner[21].setBackgroundColor(Color.parseColor(myColorRedL2sub));
                        }

                    }
                }
                //endregion
            }
        });

    }
    //endregion

    //region Animations
    public void ZoomInOutAnimation(final View view, int delay, float
            fromX, float toX, float fromY, float toY, final int visval) {
    // Making the view visible first lets a zoom-in show a popup that starts hidden. For a zoom-out
    // the view is already visible.
    view.setVisibility(View.VISIBLE);

    // Both pivots at 0.5 relative to the view itself scale it about its centre. The from and to
    // values run from 0 to 1 for opening and from 1 to 0 for closing.
    ScaleAnimation scaleAnimation = new ScaleAnimation(fromX, toX, fromY, toY,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
            0.5f);
    // Each zoom lasts a fixed 100 ms, and the accelerate interpolator makes it start slowly and
    // end fast.
    scaleAnimation.setDuration(100);
    // Fill-after keeps the final scale once the animation ends. After a zoom-out the view would
    // stay at zero size until clearAnimation removes that held state.
    scaleAnimation.setFillAfter(true);
    scaleAnimation.setInterpolator(new AccelerateInterpolator());
    view.startAnimation(scaleAnimation);

    scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // For visval 2, the held scale is cleared and the view is set GONE. The next zoom-in
            // starts from a plain visible view. Other visval values leave the view as animated.
            if (visval == 2) {
                view.clearAnimation();
                view.setVisibility(View.GONE);
            }
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

    });
    }

    public void runAnimationFade(final View view, float alphaStart, float alphaFinal, int dur, int startDelay, final int
            visval) {
    // visval 1 or any value from 10 to 17 marks a fade-in. The view is made visible at alpha 0
    // before the start delay, so it does not appear at full strength while waiting.
    if (visval == 1 || visval == 10 || visval == 11 || visval == 12
            || visval == 13 || visval == 14 || visval == 15
            || visval == 16 || visval == 17) {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
    }
    AnimatorSet bouncer = new AnimatorSet();
    // ObjectAnimator drives the view's alpha property from alphaStart to alphaFinal. On the first
    // frame after the delay, the alpha jumps to alphaStart.
    bouncer.play(ObjectAnimator.ofFloat(view, "alpha", alphaStart,
            alphaFinal));
    // The duration and start delay are set on the AnimatorSet, which applies them to its single
    // child animator.
    bouncer.setDuration(dur);
    bouncer.setStartDelay(startDelay);
    bouncer.start();
    bouncer.addListener(new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // Only visval 2 hides the view at the end. GONE removes it from layout and touch
            // handling, which matters for the submit button faded to alpha 0.
            if (visval == 2) {
                view.setVisibility(View.GONE);
            }
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    });

    }
    //endregion

}
