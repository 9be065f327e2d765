package com.bradenor.dalbetro.interaction.g10.s02.l01.t02.sc03;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

/**
 * Tap-to-fill answer slots for two questions, each with four text views; both questions share
 * dropped, counter and the check arrays.
 */
public class CustomViewT1_02L1 extends DisposableRelativeLayout {

    public boolean checkA,checkB,checkC,checkD;

    /**
     * Sized from the id array so that index k pairs a view with its id; both methods index 0..3,
     * so at least four entries are needed.
     */
    public TextView[] l1q1AnsTxtVw = new TextView[this.l1q1AnsTxtVwId.length];

    public TextView[] l1q2AnsTxtVw = new TextView[this.l1q2AnsTxtVwId.length];

    /**
     * Incremented once per filled slot; submit is activated when it reaches exactly 4.
     */
    public int counter;
    public int quesClicked;
    /**
     * Index 0 belongs to question 1 and index 1 to question 2, so each of these arrays needs at
     * least two entries.
     */
    public boolean checkAarr [];
    public boolean checkBarr [];
    public boolean checkCarr [];
    public boolean checkDarr [];
    /**
     * dropped[k] is set to k+1 once slot k is filled; a zero or any other value means the slot is
     * still open. It needs at least four entries.
     */
    public int[] dropped;

    /**
     * Arms a one-shot tap on each open slot of question 1; val is captured by the listeners and
     * used as HTML markup.
     */
    private void checkTappedTvl1q1(String val){
        // The index advances only by what appendAndStep returns, so the loop ends only if that
        // value grows past dropped.length.
        for (int i = 0; i < dropped.length ; ) {
            i = ViewHelper.appendAndStep(ViewHelper.newBuilder("check dropped val"), dropped[i], i, 1);
        }
        // Filled slots get no listener, so re-arming after each tap never fills a slot twice or
        // counts it again.
        if(dropped[0]!=1) {
            l1q1AnsTxtVw[0].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Eight hex digits are read as AARRGGBB, so the first pair is alpha and the
                    // highlight is translucent.
                    l1q1AnsTxtVw[0].setBackgroundColor(Color.parseColor("#505d35b0"));

                    // Keeps the first text set for this slot if it is tapped again.
                    if (!checkAarr[0]) {
                        l1q1AnsTxtVw[0].setText(Html.fromHtml(val));
                    }
                    checkAarr[0] = true;


                    // Disarms every slot of the question, so each call takes exactly one tap; the
                    // next call re-arms only the slots still open.
                    l1q1AnsTxtVw[0].setOnClickListener(null);
                    l1q1AnsTxtVw[1].setOnClickListener(null);
                    l1q1AnsTxtVw[2].setOnClickListener(null);
                    ViewHelper.clearListenerAndBuild(l1q1AnsTxtVw[3], null, "checkA").append(checkA).toString();
                    counter++;
                    // Must match the k+1 test at the top, or the slot is re-armed and counted
                    // twice.
                    dropped[0] = 1;
                    ViewHelper.newBuilder("counter").append(counter).toString();

                    // Only when all four slots are filled; earlier taps leave submit as it is.
                    if (counter == 4) {
                        checkForSubmitActivate();
                    }
                    // Runs after every fill with the shared quesClicked, whichever slot was
                    // tapped.
                    checkSuperAndSubScriptsOfText(quesClicked);
                }

            });
        }
        if(dropped[1]!=2) {
            l1q1AnsTxtVw[1].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!checkBarr[0]) {
                        l1q1AnsTxtVw[1].setText(Html.fromHtml(val));
                    }
                    checkBarr[0] = true;

                    l1q1AnsTxtVw[1].setBackgroundColor(Color.parseColor("#505d35b0"));

                    l1q1AnsTxtVw[0].setOnClickListener(null);
                    l1q1AnsTxtVw[1].setOnClickListener(null);
                    l1q1AnsTxtVw[2].setOnClickListener(null);
                    ViewHelper.clearListenerAndBuild(l1q1AnsTxtVw[3], null, "checkB").append(checkB).toString();
                    counter++;
                    dropped[1] = 2;
                    ViewHelper.newBuilder("counter").append(counter).toString();

                    if (counter == 4) {
                        checkForSubmitActivate();
                    }
                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }
        if(dropped[2]!=3) {
            l1q1AnsTxtVw[2].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    l1q1AnsTxtVw[2].setBackgroundColor(Color.parseColor("#505d35b0"));
                    if (!checkCarr[0]) {
                        l1q1AnsTxtVw[2].setText(Html.fromHtml(val));
                    }
                    checkCarr[0] = true;

                    l1q1AnsTxtVw[0].setOnClickListener(null);
                    l1q1AnsTxtVw[1].setOnClickListener(null);
                    l1q1AnsTxtVw[2].setOnClickListener(null);
                    ViewHelper.clearListenerAndBuild(l1q1AnsTxtVw[3], null, "checkC").append(checkC).toString();
                    counter++;
                    dropped[2] = 3;
                    ViewHelper.newBuilder("counter").append(counter).toString();

                    if (counter == 4) {
                        checkForSubmitActivate();
                    }
                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }
        if(dropped[3]!=4) {
            l1q1AnsTxtVw[3].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    l1q1AnsTxtVw[3].setBackgroundColor(Color.parseColor("#505d35b0"));
                    if (!checkDarr[0]) {
                        l1q1AnsTxtVw[3].setText(Html.fromHtml(val));
                    }
                    checkDarr[0] = true;

                    l1q1AnsTxtVw[0].setOnClickListener(null);
                    l1q1AnsTxtVw[1].setOnClickListener(null);
                    l1q1AnsTxtVw[2].setOnClickListener(null);
                    ViewHelper.clearListenerAndBuild(l1q1AnsTxtVw[3], null, "checkD").append(checkD).toString();
                    counter++;
                    dropped[3] = 4;
                    ViewHelper.newBuilder("counter").append(counter).toString();

                    if (counter == 4) {
                        checkForSubmitActivate();
                    }
                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }
        // Logs the state as it was before any tap, since the listeners run later.
        for (int i = 0; i < dropped.length ; ) {
            i = ViewHelper.appendAndStep(ViewHelper.newBuilder("check dropped val after click"), dropped[i], i, 1);
        }
    }
    /**
     * Same flow as question 1, but uses index 1 of the check arrays and the question-2 submit
     * hook. Both share dropped and counter, so slots filled for one question stay closed for the
     * other.
     */
    private void checkTappedTvl1q2(String val){
        for (int i = 0; i < dropped.length ; ) {
            i = ViewHelper.appendAndStep(ViewHelper.newBuilder("check dropped val"), dropped[i], i, 1);
        }
        if(dropped[0]!=1) {
            l1q2AnsTxtVw[0].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    l1q2AnsTxtVw[0].setBackgroundColor(Color.parseColor("#505d35b0"));
                    if (!checkAarr[1]) {
                        l1q2AnsTxtVw[0].setText(Html.fromHtml(val));
                    }
                    checkAarr[1] = true;

                    l1q2AnsTxtVw[0].setOnClickListener(null);
                    l1q2AnsTxtVw[1].setOnClickListener(null);
                    l1q2AnsTxtVw[2].setOnClickListener(null);
                    ViewHelper.clearListenerAndBuild(l1q2AnsTxtVw[3], null, "checkA").append(checkA).toString();
                    counter++;
                    dropped[0] = 1;
                    ViewHelper.newBuilder("counter").append(counter).toString();

                    if (counter == 4) {
                        // Question 2 has its own submit activation.
                        checkForSubmitActivatel1q2();
                    }
                    checkSuperAndSubScriptsOfText(quesClicked);
                }

            });
        }
        if(dropped[1]!=2) {
            l1q2AnsTxtVw[1].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!checkBarr[1]) {
                        l1q2AnsTxtVw[1].setText(Html.fromHtml(val));
                    }
                    checkBarr[1] = true;

                    l1q2AnsTxtVw[1].setBackgroundColor(Color.parseColor("#505d35b0"));

                    l1q2AnsTxtVw[0].setOnClickListener(null);
                    l1q2AnsTxtVw[1].setOnClickListener(null);
                    l1q2AnsTxtVw[2].setOnClickListener(null);
                    ViewHelper.clearListenerAndBuild(l1q2AnsTxtVw[3], null, "checkB").append(checkB).toString();
                    counter++;
                    dropped[1] = 2;
                    ViewHelper.newBuilder("counter").append(counter).toString();

                    if (counter == 4) {
                        checkForSubmitActivatel1q2();
                    }
                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }
        if(dropped[2]!=3) {
            l1q2AnsTxtVw[2].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    l1q2AnsTxtVw[2].setBackgroundColor(Color.parseColor("#505d35b0"));
                    if (!checkCarr[1]) {
                        l1q2AnsTxtVw[2].setText(Html.fromHtml(val));
                    }
                    checkCarr[1] = true;

                    l1q2AnsTxtVw[0].setOnClickListener(null);
                    l1q2AnsTxtVw[1].setOnClickListener(null);
                    l1q2AnsTxtVw[2].setOnClickListener(null);
                    ViewHelper.clearListenerAndBuild(l1q2AnsTxtVw[3], null, "checkC").append(checkC).toString();
                    counter++;
                    dropped[2] = 3;
                    ViewHelper.newBuilder("counter").append(counter).toString();

                    if (counter == 4) {
                        checkForSubmitActivatel1q2();
                    }
                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }
        if(dropped[3]!=4) {
            l1q2AnsTxtVw[3].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    l1q2AnsTxtVw[3].setBackgroundColor(Color.parseColor("#505d35b0"));
                    if (!checkDarr[1]) {
                        l1q2AnsTxtVw[3].setText(Html.fromHtml(val));
                    }
                    checkDarr[1] = true;

                    l1q2AnsTxtVw[0].setOnClickListener(null);
                    l1q2AnsTxtVw[1].setOnClickListener(null);
                    l1q2AnsTxtVw[2].setOnClickListener(null);
                    ViewHelper.clearListenerAndBuild(l1q2AnsTxtVw[3], null, "checkD").append(checkD).toString();
                    counter++;
                    dropped[3] = 4;

                    ViewHelper.newBuilder("counter").append(counter).toString();

                    if (counter == 4) {
                        checkForSubmitActivatel1q2();
                    }
                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }
        for (int i = 0; i < dropped.length ; ) {
            i = ViewHelper.appendAndStep(ViewHelper.newBuilder("check dropped val after click"), dropped[i], i, 1);
        }
    }

}
