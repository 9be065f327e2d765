package com.bradenor.dalbetro.interaction.g10.s02.l01.t02.sc03;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.quiz.assessment.DisposableRelativeLayout;

/**
 * Answer-slot layout for one screen. Each question has four tappable text views that take a tapped
 * value, and shared flags record which slots are filled.
 */
public class CustomViewT1_02L1 extends DisposableRelativeLayout {

    /**
     * Elements start null. Indices 0 to 3 of each array must hold views before a tap method runs,
     * because every handler touches all four.
     */
    public TextView[] l1q3AnsTxtVw = new TextView[this.l1q3AnsTxtVwId.length];
    public TextView[] l1q4AnsTxtVw = new TextView[this.l1q4AnsTxtVwId.length];

    public boolean checkA, checkB, checkC, checkD;
    public boolean[] checkAarr;
    public boolean[] checkBarr;
    public boolean[] checkCarr;
    public boolean[] checkDarr;
    /**
     * Slot state shared by both questions. dropped[i] == i + 1 marks slot i as filled, and any
     * other value leaves it open. After slots B and D are filled it reads {0, 2, 0, 4}. It needs
     * at least four entries.
     */
    public int[] dropped;
    /**
     * Counts filled slots across both questions. Submit is checked only when it equals exactly 4.
     */
    public int counter;
    public int quesClicked;

    /**
     * Offers val to every open slot of question 3. A listener is attached only where dropped shows
     * the slot as open, so filled slots ignore taps. checkAarr to checkDarr need at least three
     * entries, since index 2 holds this question's flags.
     */
    private void checkTappedTvl1q3(final String val){

        for (int num = 0; num < dropped.length; num++) {
            new StringBuilder("check dropped val").append(dropped[num]).toString();
        }

        // Slot A is open only if dropped[0] is not 1. A slot filled during question 4 stays closed
        // here too, because dropped is shared.
        if(dropped[0] != 1) {
        l1q3AnsTxtVw[0].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Eight hex digits are read as alpha then RGB, so 0x50 gives about 31% opacity (80
                // of 255).
                l1q3AnsTxtVw[0].setBackgroundColor(Color.parseColor("#505d35b0"));
                // Text is written only the first time. If the flag is already set, the slot is
                // still highlighted and counted but keeps its earlier text.
                if (!checkAarr[2]) {
                    // val is parsed as HTML, so any markup in it is rendered rather than shown
                    // literally.
                    l1q3AnsTxtVw[0].setText(Html.fromHtml(val));
                }

                checkAarr[2] = true;

                // Clearing all four listeners means one tapped value fills only one slot. The next
                // call with a new value reattaches listeners only to slots still open.
                l1q3AnsTxtVw[0].setOnClickListener(null);
                l1q3AnsTxtVw[1].setOnClickListener(null);
                l1q3AnsTxtVw[2].setOnClickListener(null);

                l1q3AnsTxtVw[3].setOnClickListener(null);
                new StringBuilder("checkA").append(checkA).toString();

                // Incremented before the check, so the click that brings counter to 4 is the one
                // that triggers submit.
                counter += 1;

                dropped[0] = 1;

                new StringBuilder("counter").append(counter).toString();

                if (counter == 4) {
                    checkForSubmitActivatel1q3();
                }
                // Runs on every fill, after the submit check.
                checkSuperAndSubScriptsOfText(quesClicked);
            }
        });
        }
        if(dropped[1] != 2) {
            l1q3AnsTxtVw[1].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {


                    if (!checkBarr[2]) {
                        l1q3AnsTxtVw[1].setText(Html.fromHtml(val));
                    }

                    checkBarr[2] = true;

                    l1q3AnsTxtVw[1].setBackgroundColor(Color.parseColor("#505d35b0"));


                    l1q3AnsTxtVw[0].setOnClickListener(null);
                    l1q3AnsTxtVw[1].setOnClickListener(null);
                    l1q3AnsTxtVw[2].setOnClickListener(null);

                    l1q3AnsTxtVw[3].setOnClickListener(null);
                    new StringBuilder("checkB").append(checkB).toString();

                    counter += 1;

                    dropped[1] = 2;

                    new StringBuilder("counter").append(counter).toString();

                    if (counter == 4) {
                        checkForSubmitActivatel1q3();
                    }
                    checkSuperAndSubScriptsOfText(quesClicked);

                }
            });
        }

        if(dropped[2] != 3) {
            l1q3AnsTxtVw[2].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    l1q3AnsTxtVw[2].setBackgroundColor(Color.parseColor("#505d35b0"));

                    if (!checkCarr[2]) {
                        l1q3AnsTxtVw[2].setText(Html.fromHtml(val));
                    }

                    checkCarr[2] = true;

                    l1q3AnsTxtVw[0].setOnClickListener(null);
                    l1q3AnsTxtVw[1].setOnClickListener(null);
                    l1q3AnsTxtVw[2].setOnClickListener(null);

                    l1q3AnsTxtVw[3].setOnClickListener(null);
                    new StringBuilder("checkC").append(checkC).toString();


                    counter += 1;

                    dropped[2] = 3;

                    new StringBuilder("counter").append(counter).toString();

                    if (counter == 4) {
                        checkForSubmitActivatel1q3();
                    }
                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }

        if(dropped[3] != 4) {
            l1q3AnsTxtVw[3].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    l1q3AnsTxtVw[3].setBackgroundColor(Color.parseColor("#505d35b0"));

                    if (!checkDarr[2]) {
                        l1q3AnsTxtVw[3].setText(Html.fromHtml(val));
                    }

                    checkDarr[2] = true;

                    l1q3AnsTxtVw[0].setOnClickListener(null);
                    l1q3AnsTxtVw[1].setOnClickListener(null);
                    l1q3AnsTxtVw[2].setOnClickListener(null);

                    l1q3AnsTxtVw[3].setOnClickListener(null);
                    new StringBuilder("checkD").append(checkD).toString();


                    counter += 1;

                    dropped[3] = 4;

                    new StringBuilder("counter").append(counter).toString();

                    if (counter == 4) {
                        checkForSubmitActivatel1q3();
                    }
                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }

        for (int num = 0; num < dropped.length; num++) {
            new StringBuilder("check dropped val after click").append(dropped[num]).toString();
        }
    }


    /**
     * Same as the question 3 method, but uses index 3 of the flag arrays (which need four
     * entries), plus the question 4 views and submit check. It shares dropped and counter with
     * question 3.
     */
    private void checkTappedTvl1q4(final String val){

        for (int num = 0; num < dropped.length; num++) {
            new StringBuilder("check dropped val").append(dropped[num]).toString();
        }

        if(dropped[0] != 1) {
        l1q4AnsTxtVw[0].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                l1q4AnsTxtVw[0].setBackgroundColor(Color.parseColor("#505d35b0"));
                // Same first-time rule as question 3, using flag index 3.
                if (!checkAarr[3]) {
                    l1q4AnsTxtVw[0].setText(Html.fromHtml(val));
                }

                checkAarr[3] = true;


                l1q4AnsTxtVw[0].setOnClickListener(null);
                l1q4AnsTxtVw[1].setOnClickListener(null);
                l1q4AnsTxtVw[2].setOnClickListener(null);

                l1q4AnsTxtVw[3].setOnClickListener(null);
                new StringBuilder("checkA").append(checkA).toString();

                counter += 1;

                dropped[0] = 1;

                new StringBuilder("counter").append(counter).toString();
                if (counter == 4) {
                    checkForSubmitActivatel1q4();
                }
                checkSuperAndSubScriptsOfText(quesClicked);
            }
        });
        }
        if(dropped[1] != 2) {
            l1q4AnsTxtVw[1].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!checkBarr[3]) {
                        l1q4AnsTxtVw[1].setText(Html.fromHtml(val));
                    }

                    checkBarr[3] = true;


                    l1q4AnsTxtVw[1].setBackgroundColor(Color.parseColor("#505d35b0"));

                    l1q4AnsTxtVw[0].setOnClickListener(null);
                    l1q4AnsTxtVw[1].setOnClickListener(null);
                    l1q4AnsTxtVw[2].setOnClickListener(null);

                    l1q4AnsTxtVw[3].setOnClickListener(null);
                    new StringBuilder("checkB").append(checkB).toString();

                    counter += 1;

                    dropped[1] = 2;

                    new StringBuilder("counter").append(counter).toString();

                    if (counter == 4) {
                        checkForSubmitActivatel1q4();
                    }
                    checkSuperAndSubScriptsOfText(quesClicked);

                }
            });
        }
        if(dropped[2] != 3) {
            l1q4AnsTxtVw[2].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    l1q4AnsTxtVw[2].setBackgroundColor(Color.parseColor("#505d35b0"));

                    if (!checkCarr[3]) {
                        l1q4AnsTxtVw[2].setText(Html.fromHtml(val));
                    }

                    checkCarr[3] = true;


                    l1q4AnsTxtVw[0].setOnClickListener(null);
                    l1q4AnsTxtVw[1].setOnClickListener(null);
                    l1q4AnsTxtVw[2].setOnClickListener(null);

                    l1q4AnsTxtVw[3].setOnClickListener(null);
                    new StringBuilder("checkC").append(checkC).toString();

                    counter += 1;

                    dropped[2] = 3;

                    new StringBuilder("counter").append(counter).toString();

                    if (counter == 4) {
                        checkForSubmitActivatel1q4();
                    }
                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }
        if(dropped[3] != 4) {
            l1q4AnsTxtVw[3].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    l1q4AnsTxtVw[3].setBackgroundColor(Color.parseColor("#505d35b0"));

                    if (!checkDarr[3]) {
                        l1q4AnsTxtVw[3].setText(Html.fromHtml(val));
                    }

                    checkDarr[3] = true;

                    l1q4AnsTxtVw[0].setOnClickListener(null);
                    l1q4AnsTxtVw[1].setOnClickListener(null);
                    l1q4AnsTxtVw[2].setOnClickListener(null);

                    l1q4AnsTxtVw[3].setOnClickListener(null);
                    new StringBuilder("checkD").append(checkD).toString();


                    counter += 1;

                    dropped[3] = 4;

                    new StringBuilder("counter").append(counter).toString();

                    if (counter == 4) {
                        checkForSubmitActivatel1q4();
                    }
                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }

        for (int num = 0; num < dropped.length; num++) {
            new StringBuilder("check dropped val after click").append(dropped[num]).toString();
        }
    }

}
