/*
 * Runs a three-question multiple-choice quiz on counting atoms from moles, with a worked example
 * shown above it. The constructor inflates the layout, finds its views, fills in chemical text
 * with sub- and superscripts, and fades the example in on a staggered timeline before showing
 * question 1. Each question follows the same click chain: pick an answer, submit it, then press
 * next to move on. The listeners for question 2 and question 3 answers are attached only when the
 * previous next button finishes fading out. The correctness and one-hot selection flags tie the
 * answer, submit and next listeners of each question together.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t04.sc06;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Quiz screen built on DisposableRelativeLayout; the whole layout is one inflated child, and all
 * state lives in public fields shared by the anonymous click listeners below.
 */
public class CustomViewT3_3_1 extends DisposableRelativeLayout {

    /**
     * Inflated layout root; every findViewById for the quiz runs against it, so it must be set
     * before any other view field.
     */
    public RelativeLayout rootcontainer;
    /**
     * One panel per question plus the worked-example area; the question panels are swapped by
     * fading one out and the next in.
     */
    public RelativeLayout GreenAreaTxtRelT3_3_1,question1REL,question2REL,question3REL;
    /**
     * For each question, the four answer views, a submit view and a next view (question 3 has no
     * next view); the rest are the worked-example lines and the shared correct-answer message.
     */
    public TextView numOfAtomsTxtVw,numOfMolesTxtVw,twomolesOfCarbonTxtVw,twelvepointTxtVw,
            thatscorrectTxtVw,cus04TxtVw,Na2co3q3TxtVw,
            submitq1TxVw,nextq1TxtVw,waterq1TxtVw,q1ans1TxtVw,q1ans2TxtVw,q1ans3TxtVw,q1ans4TxtVw,
            submitq2TxVw, nextq2TxtVw,cuso4q2TxtVw,q2ans1TxtVw,q2ans2TxtVw,q2ans3TxtVw,q2ans4TxtVw,
            submitq3TxVw,na2co3q3TxtVw,q3ans1TxtVw,q3ans2TxtVw,q3ans3TxtVw,q3ans4TxtVw;

    public ImageView carbonImgVw, bottleImgVw, cuso4ImgVw,na2co3ImgVw,shadow,tapImgVw;
    public LayoutInflater inflator;
    public boolean q1bool;

    /**
     * True only while the keyed option of that question is the current pick; the last answer
     * tapped decides it, and submit and next read it to show or hide thatscorrectTxtVw.
     */
    public boolean correctq1 =false;
    public boolean correctq2 =false ;
    public boolean correctq3 =false;

    /**
     * One-hot record of the picked option per question; each answer listener sets its own flag and
     * clears the other three, and submit uses them to mark a wrong pick.
     */
    public boolean q1a1,q1a2,q1a3,q1a4;
    public boolean q2a1,q2a2,q2a3,q2a4;
    public boolean q3a1,q3a2,q3a3,q3a4;

    public RelativeLayout[] arryel = {rootcontainer, GreenAreaTxtRelT3_3_1, question1REL};

    /**
     * Builds the whole screen and starts its intro timeline; only question 1 is interactive when
     * this returns.
     */
    public CustomViewT3_3_1(Context context) {
        super(context);

        inflator = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent ignores the layout_* attributes of the XML root, so addView
        // gives it default layout params inside this RelativeLayout.
        rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l03_t3_3_1, null);
        addView(rootcontainer);

        GreenAreaTxtRelT3_3_1 = (RelativeLayout) rootcontainer.findViewById(R.id.relgreenTextsT3_3_1);
        question1REL = (RelativeLayout) rootcontainer.findViewById(R.id.relq1T3_3_1);
        question2REL = (RelativeLayout) rootcontainer.findViewById(R.id.relq2T3_3_1);
        question3REL = (RelativeLayout) rootcontainer.findViewById(R.id.relq3T3_3_1);

        numOfAtomsTxtVw = (TextView) rootcontainer.findViewById(R.id.tvNoofatomsT3_3_1);
        numOfMolesTxtVw = (TextView) rootcontainer.findViewById(R.id.tvnoofmolessT3_3_1);
        twomolesOfCarbonTxtVw = (TextView) rootcontainer.findViewById(R.id.tv2molesofT3_3_1);
        twelvepointTxtVw = (TextView) rootcontainer.findViewById(R.id.tv12pointT3_3_1);
        thatscorrectTxtVw = (TextView) rootcontainer.findViewById(R.id.tvthatscorrect);
        cus04TxtVw = (TextView) rootcontainer.findViewById(R.id.tvcuso4T3_3_1);
        Na2co3q3TxtVw = (TextView) rootcontainer.findViewById(R.id.tvna2co3T3_3_1);

        // Slides the header and its shadow by translationY from 0 to -100 dp through ViewHelper;
        // these lookups run on this view, which reaches them through rootcontainer.
        ViewHelper.animateFloatAndShow(findViewById(R.id.Header), "translationY",
                new float[]{0, ResourceUtil.getDpAsPixelX(-100)}, 0, 500L, 4000L);
        ViewHelper.animateFloatAndShow(findViewById(R.id.shadow), "translationY",
                new float[]{0, ResourceUtil.getDpAsPixelX(-100)}, 0, 500L, 4000L);

        // Html.fromHtml renders the sub tags as subscripts and small shrinks the digits, so
        // formulas such as CuSO4 show their counts lowered.
        cus04TxtVw.setText(Html.fromHtml("CuSO<sub><small>4</small></sub>"));
        Na2co3q3TxtVw.setText(Html.fromHtml("Na<sub><small>2</small></sub>CO<sub><small>3</small></sub>"));

        /*question 1*/
        submitq1TxVw = (TextView) rootcontainer.findViewById(R.id.tvsubmitq1);
        nextq1TxtVw = (TextView) rootcontainer.findViewById(R.id.tvnextq1);
        waterq1TxtVw = (TextView) rootcontainer.findViewById(R.id.tv1waterq1);

        q1ans1TxtVw = (TextView) rootcontainer.findViewById(R.id.tvq1ans1);
        q1ans2TxtVw = (TextView) rootcontainer.findViewById(R.id.tvq1ans2);
        q1ans3TxtVw = (TextView) rootcontainer.findViewById(R.id.tvq1ans3);
        q1ans4TxtVw = (TextView) rootcontainer.findViewById(R.id.tvq1ans4);

        // Worked example: 2 moles × 6.022 × 10^23 atoms per mole = 12.044 × 10^23 carbon atoms.
        twomolesOfCarbonTxtVw.setText(Html.fromHtml("= (2 moles of carbon) x (6.022 x 10<sup><small>23</small></sup> )"));
        twelvepointTxtVw.setText(Html.fromHtml("= 12.044 x 10<sup><small>23</small></sup> atoms of carbon"));
        // Question 1 keyed answer: one water molecule has one oxygen atom, so 1 mole holds 1 ×
        // 6.022 × 10^23, which is option 3.
        waterq1TxtVw.setText(Html.fromHtml("Number of oxygen atom contained in 1 mole of water (H<sub><small>2</small></sub>O) is:"));

        /*question 2*/
        submitq2TxVw = (TextView) rootcontainer.findViewById(R.id.tvsubmitq2);
        nextq2TxtVw = (TextView) rootcontainer.findViewById(R.id.tvnextq2);
        cuso4q2TxtVw = (TextView) rootcontainer.findViewById(R.id.tv2noofcuso4q2);

        // Question 2 keyed answer: CuSO4 has four oxygen atoms, so 4 × 6.022 × 10^23 = 24.088 ×
        // 10^23 = 2.4088 × 10^24, which is option 2.
        cuso4q2TxtVw.setText(Html.fromHtml("Number of oxygen atoms contained in 1 mole of CuSO<sub><small>4</small></sub> are"));

        q2ans1TxtVw = (TextView)rootcontainer.findViewById(R.id.tvq2ans1);
        q2ans2TxtVw = (TextView)rootcontainer.findViewById(R.id.tvq2ans2);
        q2ans3TxtVw = (TextView)rootcontainer.findViewById(R.id.tvq2ans3);
        q2ans4TxtVw = (TextView)rootcontainer.findViewById(R.id.tvq2ans4);

        /*question3*/
        submitq3TxVw = (TextView)rootcontainer.findViewById(R.id.tvsubmitq3);
        na2co3q3TxtVw = (TextView)rootcontainer.findViewById(R.id.tv3noofna2c03q3);

        // Question 3 keyed answer: Na2CO3 has three oxygen atoms, so 0.1 × 3 × 6.022 × 10^23 =
        // 1.8066 × 10^23 = 18.066 × 10^22, which is option 1.
        na2co3q3TxtVw.setText(Html.fromHtml("Total number of oxygen atoms" +
                " contained in 0.1 moles of Na<sub><small>2</small></sub>CO<sub><small>3</small></sub> are:"));

        q3ans1TxtVw = (TextView)rootcontainer.findViewById(R.id.tvq3ans1);
        q3ans2TxtVw = (TextView)rootcontainer.findViewById(R.id.tvq3ans2);
        q3ans3TxtVw = (TextView)rootcontainer.findViewById(R.id.tvq3ans3);
        q3ans4TxtVw = (TextView)rootcontainer.findViewById(R.id.tvq3ans4);

        // The order of the option texts must match the listeners and submit handlers, which
        // hard-code options 3, 2 and 1 as keyed for questions 1, 2 and 3.
        q1ans1TxtVw.setText(Html.fromHtml("= 6.022 x 10<sup><small>22</small></sup>"));
        q1ans2TxtVw.setText(Html.fromHtml("= 6.022 x 10<sup><small>24</small></sup>"));
        q1ans3TxtVw.setText(Html.fromHtml("= 6.022 x 10<sup><small>23</small></sup>"));
        q1ans4TxtVw.setText(Html.fromHtml("= 12.044 x 10<sup><small>23</small></sup>"));

        q2ans1TxtVw.setText(Html.fromHtml("= 6.022 x 10<sup><small>23</small></sup>"));
        q2ans2TxtVw.setText(Html.fromHtml("= 2.4088 x 10<sup><small>24</small></sup>"));
        q2ans3TxtVw.setText(Html.fromHtml("= 12.044 x 10<sup><small>22</small></sup>"));
        q2ans4TxtVw.setText(Html.fromHtml("= 6.022 x 10<sup><small>24</small></sup>"));

        q3ans1TxtVw.setText(Html.fromHtml("= 18.066 x 10<sup><small>22</small></sup>"));
        q3ans2TxtVw.setText(Html.fromHtml("= 12.044 x 10<sup><small>23</small></sup>"));
        q3ans3TxtVw.setText(Html.fromHtml("= 6.022 x 10<sup><small>23</small></sup>"));
        q3ans4TxtVw.setText(Html.fromHtml("= 24.088 x 10<sup><small>23</small></sup>"));

        carbonImgVw = (ImageView)rootcontainer.findViewById(R.id.ivcarbonT3_3_1);
        bottleImgVw = (ImageView)rootcontainer.findViewById(R.id.ivbottlewaterq1);
        cuso4ImgVw = (ImageView)rootcontainer.findViewById(R.id.ivcuso4q2);
        na2co3ImgVw = (ImageView)rootcontainer.findViewById(R.id.ivna2co3q3);

        // Intro timeline: each item starts 500 ms after the previous one (500, 1000, 1500, 2000,
        // 2500 ms) and runs for 500 ms, so the example builds line by line.
        runAnimationFade(carbonImgVw, 0, 1, 500, 500, 1);

        runAnimationFade(numOfAtomsTxtVw, 0, 1, 500, 1000, 1);
        // The "x" property sets the absolute left position in the parent, so each line jumps to x
        // = 0 and slides to 10 dp, whatever the layout placed it at.
        runAnimationTrans(numOfAtomsTxtVw, "x", 500, 1000, ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(10));

        runAnimationFade(numOfMolesTxtVw, 0, 1, 500, 1500, 1);
        runAnimationTrans(numOfMolesTxtVw, "x", 500, 1500, ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(10));

        runAnimationFade(twomolesOfCarbonTxtVw, 0, 1, 500, 2000, 1);
        runAnimationTrans(twomolesOfCarbonTxtVw, "x", 500, 2000, ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(10));

        runAnimationFade(twelvepointTxtVw, 0, 1, 500, 2500, 1);
        runAnimationTrans(twelvepointTxtVw, "x", 500, 2500, ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(10));

        // Question 1 starts at the same 2500 ms as the last example line, so both finish fading in
        // at 3000 ms.
        runAnimationFade(question1REL, 0, 1, 500, 2500, 1);
        // Only question 1 answers get listeners here; questions 2 and 3 are wired in
        // runAnimationFade when visVal is 3 or 4.
        q1ans1TxtVw.setOnClickListener(q1ans1TxtVwClick);
        q1ans2TxtVw.setOnClickListener(q1ans2TxtVwClick);
        q1ans3TxtVw.setOnClickListener(q1ans3TxtVwClick);
        q1ans4TxtVw.setOnClickListener(q1ans4TxtVwClick);

        ResourceUtil.playAudio("cbse_g09_s02_l03_sct3_3_1");
        ResourceUtil.forceGcAndNotify();
    }

    /**
     * Answer listener pattern used by all twelve options: highlight the tapped option, reset the
     * other three to the base color, set the correctness flag and set the one-hot flags.
     */
    public View.OnClickListener q1ans1TxtVwClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Submit stays inert until the first pick, because its listener is attached only here;
            // setting it again on later picks just replaces it with the same listener.
            submitq1TxVw.setOnClickListener(submitq1TxVwClick);

            q1ans1TxtVw.setBackgroundColor(Color.parseColor("#390037"));
            q1ans2TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));
            q1ans3TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));
            q1ans4TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));

            // Option 1 is not keyed, so a later pick here clears a correct flag left by an earlier
            // tap on option 3.
            correctq1 = false;
            q1a1 = true;
            q1a2 = false;
            q1a3 = false;
            q1a4 = false;
        }
    };

    public View.OnClickListener q1ans2TxtVwClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            q1ans2TxtVw.setBackgroundColor(Color.parseColor("#390037"));
            q1ans1TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));
            q1ans3TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));
            q1ans4TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));

            correctq1 = false;
            submitq1TxVw.setOnClickListener(submitq1TxVwClick);

            q1a2 = true;
            q1a1 = false;
            q1a3 = false;
            q1a4 = false;
        }
    };

    public View.OnClickListener q1ans3TxtVwClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            q1ans3TxtVw.setBackgroundColor(Color.parseColor("#390037"));
            q1ans2TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));
            q1ans1TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));
            q1ans4TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));

            // Option 3 is the keyed answer for question 1.
            correctq1 = true;
            submitq1TxVw.setOnClickListener(submitq1TxVwClick);

            q1a3 = true;
            q1a2 = false;
            q1a1 = false;
            q1a4 = false;
        }
    };

    public View.OnClickListener q1ans4TxtVwClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            q1ans4TxtVw.setBackgroundColor(Color.parseColor("#390037"));
            q1ans2TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));
            q1ans3TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));
            q1ans1TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));

            correctq1 = false;
            submitq1TxVw.setOnClickListener(submitq1TxVwClick);

            q1a4 = true;
            q1a2 = false;
            q1a3 = false;
            q1a1 = false;
        }
    };

    /**
     * Locks question 1 and reveals the result: the keyed option gets its own color, and the picked
     * option, if wrong, gets a wrong-answer color on top.
     */
    public View.OnClickListener submitq1TxVwClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The keyed option is colored first and the other three are reset; a wrong pick then
            // overwrites only its own background, and option 3 needs no branch because it is the
            // keyed one.
            q1ans3TxtVw.setBackgroundColor(Color.parseColor("#1c5e20"));
            q1ans1TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));
            q1ans2TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));
            q1ans4TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));

            // Removing the answer listeners freezes the choice, so correctq1 can no longer change
            // after submit.
            q1ans1TxtVw.setOnClickListener(null);
            q1ans2TxtVw.setOnClickListener(null);
            q1ans3TxtVw.setOnClickListener(null);
            q1ans4TxtVw.setOnClickListener(null);

            if(q1a1==true){
                q1ans1TxtVw.setBackgroundColor(Color.parseColor("#c62f24"));
            }
            if(q1a2==true){
                q1ans2TxtVw.setBackgroundColor(Color.parseColor("#c62f24"));
            }
            if(q1a4==true){
                q1ans4TxtVw.setBackgroundColor(Color.parseColor("#c62f24"));
            }

            // Detaching submit means a second tap cannot replay the reveal while submit fades out.
            submitq1TxVw.setOnClickListener(null);

            // Next fades in (visVal 1) while submit fades to 0 and becomes GONE (visVal 2), both
            // over 500–1000 ms.
            runAnimationFade(nextq1TxtVw, 0f, 1f, 500, 500, 1);
            runAnimationFade(submitq1TxVw, 1f, 0f, 500, 500, 2);

            if(correctq1==true)
                runAnimationFade(thatscorrectTxtVw, 0f, 1f, 500, 500, 1);
            // Next becomes tappable at once, even before its fade-in has started.
            nextq1TxtVw.setOnClickListener(nextq1TxtVwClick);

        }
    };

    /**
     * Moves from question 1 to question 2 and hands off the answer listeners through the next
     * view's fade.
     */
    public View.OnClickListener nextq1TxtVwClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            nextq1TxtVw.setBackgroundColor(Color.parseColor("#000000"));
            // Question 1 fades out while question 2 fades in, both from 1500 to 2000 ms; question
            // 2 turns VISIBLE at alpha 0 immediately because of visVal 1.
            runAnimationFade(question1REL, 1, 0, 500, 1500, 2);
            runAnimationFade(question2REL, 0, 1, 500, 1500, 1);

            if(correctq1==true){
                // visVal 0 only fades the message to alpha 0 and leaves it VISIBLE; a later visVal
                // 1 fade resets its alpha to 0 first, so reuse works.
                runAnimationFade(thatscorrectTxtVw, 1, 0, 500, 500, 0);
            }

            // Ends at 2500 ms; visVal 3 then hides next and attaches the question 2 answer
            // listeners, so question 2 ignores taps until then.
            runAnimationFade(nextq1TxtVw, 1, 0, 500, 2000, 3);
            nextq1TxtVw.setOnClickListener(null);
        }
    };

    /**
     * Same answer pattern as question 1, for question 2.
     */
    public View.OnClickListener q2ans1TxtVwClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            q2ans1TxtVw.setBackgroundColor(Color.parseColor("#390037"));
            q2ans2TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));
            q2ans3TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));
            q2ans4TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));

            submitq2TxVw.setOnClickListener(submitq2TxVwClick);
            correctq2 =false;

            q2a1 = true;
            q2a2 = false;
            q2a3 = false;
            q2a4 = false;

        }
    };

    public View.OnClickListener q2ans2TxtVwClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            q2ans2TxtVw.setBackgroundColor(Color.parseColor("#390037"));
            q2ans1TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));
            q2ans3TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));
            q2ans4TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));

            // Option 2 is the keyed answer for question 2.
            correctq2 =true;
            submitq2TxVw.setOnClickListener(submitq2TxVwClick);

            q2a2 = true;
            q2a1 = false;
            q2a3 = false;
            q2a4 = false;

        }
    };

    public View.OnClickListener q2ans3TxtVwClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            q2ans3TxtVw.setBackgroundColor(Color.parseColor("#390037"));
            q2ans2TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));
            q2ans1TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));
            q2ans4TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));

            correctq2=false;
            submitq2TxVw.setOnClickListener(submitq2TxVwClick);

            q2a3 = true;
            q2a2 = false;
            q2a1 = false;
            q2a4 = false;
        }
    };


    public View.OnClickListener q2ans4TxtVwClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            q2ans4TxtVw.setBackgroundColor(Color.parseColor("#390037"));
            q2ans2TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));
            q2ans3TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));
            q2ans1TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));

            submitq2TxVw.setOnClickListener(submitq2TxVwClick);
            correctq2=false;

            q2a4 = true;
            q2a2 = false;
            q2a3 = false;
            q2a1 = false;
        }
    };


    /**
     * Same reveal as question 1: option 2 is keyed, so only options 1, 3 and 4 can be marked
     * wrong.
     */
    public View.OnClickListener submitq2TxVwClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            q2ans2TxtVw.setBackgroundColor(Color.parseColor("#1c5e20"));
            q2ans1TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));
            q2ans3TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));
            q2ans4TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));

            if(q2a1==true){
                q2ans1TxtVw.setBackgroundColor(Color.parseColor("#c62f24"));
            }
            if(q2a3==true){
                q2ans3TxtVw.setBackgroundColor(Color.parseColor("#c62f24"));
            }
            if(q2a4==true){
                q2ans4TxtVw.setBackgroundColor(Color.parseColor("#c62f24"));
            }

            q2ans1TxtVw.setOnClickListener(null);
            q2ans2TxtVw.setOnClickListener(null);
            q2ans3TxtVw.setOnClickListener(null);
            q2ans4TxtVw.setOnClickListener(null);

            submitq2TxVw.setOnClickListener(null);

            // Next and submit swap places over 500–1000 ms, as in question 1.
            runAnimationFade(nextq2TxtVw, 0f, 1f, 500, 500, 1);
            runAnimationFade(submitq2TxVw, 1f, 0f, 500, 500, 2);

            if(correctq2 ==true)
                runAnimationFade(thatscorrectTxtVw, 0f, 1f, 500, 500, 1);
            nextq2TxtVw.setOnClickListener(nextq2TxtVwClick);

        }
    };

    /**
     * Moves from question 2 to question 3 with the same timing as the first next.
     */
    public View.OnClickListener nextq2TxtVwClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            nextq2TxtVw.setBackgroundColor(Color.parseColor("#000000"));

            runAnimationFade(question2REL, 1, 0, 500, 1500, 2);
            runAnimationFade(question3REL, 0, 1, 500, 1500, 1);

            if(correctq2 ==true)
                runAnimationFade(thatscorrectTxtVw, 1, 0, 500, 500, 0);

            // visVal 4 hides this view at 2500 ms and only then attaches the question 3 answer
            // listeners.
            runAnimationFade(nextq2TxtVw, 1, 0, 500, 2000, 4);
            nextq2TxtVw.setOnClickListener(null);
        }
    };




    /**
     * Same answer pattern, for question 3.
     */
    public View.OnClickListener q3ans1TxtVwClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            q3ans1TxtVw.setBackgroundColor(Color.parseColor("#390037"));
            q3ans2TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));
            q3ans3TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));
            q3ans4TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));

            submitq3TxVw.setOnClickListener(submitq3TxVwClick);

            // Option 1 is the keyed answer for question 3.
            correctq3 =true;

            q3a1 = true;
            q3a2 = false;
            q3a3 = false;
            q3a4 = false;


        }
    };

    public View.OnClickListener q3ans2TxtVwClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            q3ans2TxtVw.setBackgroundColor(Color.parseColor("#390037"));
            q3ans1TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));
            q3ans3TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));
            q3ans4TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));

            correctq3 =false;
            submitq3TxVw.setOnClickListener(submitq3TxVwClick);

            q3a2 = true;
            q3a1 = false;
            q3a3 = false;
            q3a4 = false;

        }
    };

    public View.OnClickListener q3ans3TxtVwClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            q3ans3TxtVw.setBackgroundColor(Color.parseColor("#390037"));
            q3ans2TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));
            q3ans1TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));
            q3ans4TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));

            correctq3=false;
            submitq3TxVw.setOnClickListener(submitq3TxVwClick);

            q3a3 = true;
            q3a2 = false;
            q3a1 = false;
            q3a4 = false;
        }
    };


    public View.OnClickListener q3ans4TxtVwClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            q3ans4TxtVw.setBackgroundColor(Color.parseColor("#390037"));
            q3ans2TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));
            q3ans3TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));
            q3ans1TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));

            submitq3TxVw.setOnClickListener(submitq3TxVwClick);
            correctq3=false;


            q3a4 = true;
            q3a2 = false;
            q3a3 = false;
            q3a1 = false;
        }
    };

    // <editor-fold desc="Submit q3">
    public View.OnClickListener submitq3TxVwClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Final reveal: same coloring and locking as the earlier questions, with option 1
            // keyed, but there is no next step afterwards.
            q3ans1TxtVw.setBackgroundColor(Color.parseColor("#1c5e20"));
            q3ans2TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));
            q3ans3TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));
            q3ans4TxtVw.setBackgroundColor(Color.parseColor("#9c2162"));

            if(q3a2==true){
                q3ans2TxtVw.setBackgroundColor(Color.parseColor("#c62f24"));
            }
            if(q3a3==true){
                q3ans3TxtVw.setBackgroundColor(Color.parseColor("#c62f24"));
            }
            if(q3a4==true){
                q3ans4TxtVw.setBackgroundColor(Color.parseColor("#c62f24"));
            }

            q3ans1TxtVw.setOnClickListener(null);
            q3ans2TxtVw.setOnClickListener(null);
            q3ans3TxtVw.setOnClickListener(null);
            q3ans4TxtVw.setOnClickListener(null);

            submitq3TxVw.setOnClickListener(null);

            // Submit dims to half alpha instead of disappearing, and visVal 5 makes it unclickable
            // when the fade ends; its listener was already removed above.
            runAnimationFade(submitq3TxVw, 1f, 0.5f, 500, 500, 5);

            // The correct-answer message is shown here and never hidden again, because no later
            // step fades it out.
            if(correctq3==true)
                runAnimationFade(thatscorrectTxtVw, 0f, 1f, 500, 500, 1);
        }
    };
    // </editor-fold>

    /*
     * visVal: 1 shows the view before fading, 2 hides it at the end, 3 and 4 hide it and
     * enable the answers of question 2 or 3, 5 makes it unclickable at the end.
     */
    public void runAnimationFade(final View view, float fromAlpha, float toAlpha, int duration, int delay, final int visVal) {
        // Setting alpha to 0 right away keeps the view hidden through the start delay; without it
        // the view would show at full alpha until the delay passes.
        if (visVal == 1) {
            view.setVisibility(View.VISIBLE);
            view.setAlpha(0f);
        }
        // AnimatorSet.setDuration applies the 500 ms style duration to its single child animator.
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(view, "alpha", new float[]{fromAlpha, toAlpha}));
        set.setDuration(duration);
        set.setStartDelay(delay);
        set.start();
        // The listener is added after start(), but the end callback can only come after the delay
        // and duration, so it is still delivered.
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {}

            @Override
            public void onAnimationEnd(Animator animator) {
                // End actions by visVal: 5 disables clicks, 2 hides, 3 and 4 hide and enable the
                // next question; 0 and 1 do nothing here.
                if (visVal == 5) {
                    view.setClickable(false);
                }
                if (visVal == 2) {
                    view.setVisibility(View.GONE);
                }
                // This is the only place the question 2 answer listeners are attached, so question
                // 2 depends on the first next fade reaching its end.
                if (visVal == 3) {
                    view.setVisibility(View.GONE);
                    q2ans1TxtVw.setOnClickListener(q2ans1TxtVwClick);
                    q2ans2TxtVw.setOnClickListener(q2ans2TxtVwClick);
                    q2ans3TxtVw.setOnClickListener(q2ans3TxtVwClick);
                    q2ans4TxtVw.setOnClickListener(q2ans4TxtVwClick);
                }
                if (visVal == 4) {
                    view.setVisibility(View.GONE);
                    q3ans1TxtVw.setOnClickListener(q3ans1TxtVwClick);
                    q3ans2TxtVw.setOnClickListener(q3ans2TxtVwClick);
                    q3ans3TxtVw.setOnClickListener(q3ans3TxtVwClick);
                    q3ans4TxtVw.setOnClickListener(q3ans4TxtVwClick);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {}

            @Override
            public void onAnimationStart(Animator animator) {}
        });
    }

    /**
     * Plays one float property animation with a delay and no end actions; the property is looked
     * up by name, such as "x".
     */
    public void runAnimationTrans(View view, String property, int duration, int delay, float from, float to) {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(view, property, new float[]{from, to}));
        set.setDuration(duration);
        set.setStartDelay(delay);
        set.start();
    }

}
