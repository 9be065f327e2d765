package com.bradenor.dalbetro.interaction.g10.s02.l01.t02.sc03;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

/*
 * Click handling for the answer views of questions 5, 6 and 7.
 */
public class CustomViewT1_02L1 extends DisposableRelativeLayout{

    /**
     * Slot k holds k+1 once answer view k has been counted; any other value means not yet counted.
     * One array serves q5, q6 and q7, so a slot counted in one question also blocks the same slot
     * in the others. It needs at least four entries.
     */
    public int[] dropped;

    /**
     * The handlers index views 0-3, so l1q5AnsTxtVwId must have at least four ids.
     */
    public TextView[] l1q5AnsTxtVw = new TextView[l1q5AnsTxtVwId.length];
    /**
     * The handlers index views 0-3, so l1q6AnsTxtVwId must have at least four ids.
     */
    public TextView[] l1q6AnsTxtVw = new TextView[l1q6AnsTxtVwId.length];
    /**
     * q7 uses only views 0-2, so l1q7AnsTxtVwId needs at least three ids.
     */
    public TextView[] l1q7AnsTxtVw = new TextView[l1q7AnsTxtVwId.length];

    /**
     * All three questions' handlers share this, and nothing in these methods resets it. The submit
     * checks use ==, so once it passes the threshold they never fire again.
     */
    public int counter;
    public int quesClicked;
    public boolean checkA = false, checkB = false, checkC = false, checkD = false;
    /**
     * The index is the question number minus one: 4 for q5, 5 for q6, 6 for q7, so each array
     * needs length 7 or more. A true entry means that view's text was already replaced for that
     * question.
     */
    public boolean checkAarr[];
    public boolean checkBarr[];
    public boolean checkCarr[];
    public boolean checkDarr[];

    /**
     * Wires q5's answer views so that each uncounted one can take one tap. val is HTML markup
     * shown in the tapped view.
     */
    private void checkTappedTvl1q5(final String val){
        // the helper returns the next index
        for(int i=0; i<dropped.length; i = ViewHelper.logDroppedIndex(ViewHelper.newBuilderWithString("check dropped val"),dropped[i], i, 1)){
        }

        // No listener is attached once slot 0 is counted, so the same view can never raise counter
        // twice.
        if(dropped[0]!=1) {
            l1q5AnsTxtVw[0].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The colour is AARRGGBB. Alpha 0x50 = 80/255 is about 31% opaque, so the text
                    // stays readable over the tint.
                    l1q5AnsTxtVw[0].setBackgroundColor(Color.parseColor("#505d35b0"));
                    // Text is replaced only on the first tap of this view for q5; later taps just
                    // recolour it.
                    if (!checkAarr[4]) {
                        l1q5AnsTxtVw[0].setText(Html.fromHtml(val));
                    }
                    checkAarr[4] = true;
                    // Any tap detaches views 0-2, so only one tap per call is counted. View 3 goes
                    // through the helper with a null listener.
                    l1q5AnsTxtVw[0].setOnClickListener(null);
                    l1q5AnsTxtVw[1].setOnClickListener(null);
                    l1q5AnsTxtVw[2].setOnClickListener(null);
                    ViewHelper.setListenerAndNewBuilder(l1q5AnsTxtVw[3], null, "checkA").append(checkA).toString();

                    // Count and mark the slot before the threshold check, so the tap that makes
                    // counter 4 is the one that enables submit.
                    counter++;
                    dropped[0]=1;
                    ViewHelper.newBuilderWithString("counter").append(counter).toString();

                    // Example: slots 0, 1, 2 and 3 tapped over four calls give counter 1, 2, 3, 4,
                    // and submit is enabled on the fourth.
                    if (counter == 4) {
                        checkForSubmitActivatel1q5();
                    }

                    // This comes after setText, so it acts on the new text.
                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }
        if(dropped[1]!=2) {
            l1q5AnsTxtVw[1].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!checkBarr[4]) {
                        l1q5AnsTxtVw[1].setText(Html.fromHtml(val));
                    }
                    checkBarr[4] = true;
                    l1q5AnsTxtVw[1].setBackgroundColor(Color.parseColor("#505d35b0"));
                    l1q5AnsTxtVw[0].setOnClickListener(null);
                    l1q5AnsTxtVw[1].setOnClickListener(null);
                    l1q5AnsTxtVw[2].setOnClickListener(null);
                    ViewHelper.setListenerAndNewBuilder(l1q5AnsTxtVw[3], null, "checkB").append(checkB).toString();

                    counter++;
                    dropped[1]=2;
                    ViewHelper.newBuilderWithString("counter").append(counter).toString();
                    if (counter == 4) {
                        checkForSubmitActivatel1q5();
                    }

                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }
        if(dropped[2]!=3) {
            l1q5AnsTxtVw[2].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    l1q5AnsTxtVw[2].setBackgroundColor(Color.parseColor("#505d35b0"));
                    if (!checkCarr[4]) {
                        l1q5AnsTxtVw[2].setText(Html.fromHtml(val));
                    }
                    checkCarr[4] = true;

                    l1q5AnsTxtVw[0].setOnClickListener(null);
                    l1q5AnsTxtVw[1].setOnClickListener(null);
                    l1q5AnsTxtVw[2].setOnClickListener(null);
                    ViewHelper.setListenerAndNewBuilder(l1q5AnsTxtVw[3], null, "checkC").append(checkC).toString();

                    counter++;
                    dropped[2]=3;
                    ViewHelper.newBuilderWithString("counter").append(counter).toString();

                    if (counter == 4) {
                        checkForSubmitActivatel1q5();
                    }

                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }
        if(dropped[3]!=4) {
            l1q5AnsTxtVw[3].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    l1q5AnsTxtVw[3].setBackgroundColor(Color.parseColor("#505d35b0"));
                    if (!checkDarr[4]) {
                        l1q5AnsTxtVw[3].setText(Html.fromHtml(val));
                    }
                    checkDarr[4] = true;

                    l1q5AnsTxtVw[0].setOnClickListener(null);
                    l1q5AnsTxtVw[1].setOnClickListener(null);
                    l1q5AnsTxtVw[2].setOnClickListener(null);
                    ViewHelper.setListenerAndNewBuilder(l1q5AnsTxtVw[3], null, "checkD").append(checkD).toString();

                    counter++;
                    dropped[3]=4;
                    ViewHelper.newBuilderWithString("counter").append(counter).toString();

                    if (counter == 4) {
                        checkForSubmitActivatel1q5();
                    }

                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }

        // The empty loop moves forward only through the helper's return value; if that returned i
        // unchanged it would never end. It runs right after the listeners are attached, before any
        // tap, so it logs the same values as the first loop.
        for(int i=0; i<dropped.length; i = ViewHelper.logDroppedIndex(ViewHelper.newBuilderWithString("check dropped val after click"),dropped[i], i, 1)){
        }
    }

    /**
     * Same wiring as q5, but for q6, using index 5 of the check arrays and enabling q6's submit.
     */
    private void checkTappedTvl1q6(final String val){
        for(int i=0; i<dropped.length; i = ViewHelper.logDroppedIndex(ViewHelper.newBuilderWithString("check dropped val"),dropped[i], i, 1)){
        }

        if(dropped[0]!=1) {
            l1q6AnsTxtVw[0].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    l1q6AnsTxtVw[0].setBackgroundColor(Color.parseColor("#505d35b0"));
                    if (!checkAarr[5]) {
                        l1q6AnsTxtVw[0].setText(Html.fromHtml(val));
                    }
                    checkAarr[5] = true;

                    l1q6AnsTxtVw[0].setOnClickListener(null);
                    l1q6AnsTxtVw[1].setOnClickListener(null);
                    l1q6AnsTxtVw[2].setOnClickListener(null);
                    ViewHelper.setListenerAndNewBuilder(l1q6AnsTxtVw[3], null, "checkA").append(checkA).toString();

                    counter++;
                    dropped[0]=1;
                    ViewHelper.newBuilderWithString("counter").append(counter).toString();

                    if (counter == 4) {
                        checkForSubmitActivatel1q6();
                    }

                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }
        if(dropped[1]!=2) {
            l1q6AnsTxtVw[1].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!checkBarr[5]) {
                        l1q6AnsTxtVw[1].setText(Html.fromHtml(val));
                    }
                    checkBarr[5] = true;

                    l1q6AnsTxtVw[1].setBackgroundColor(Color.parseColor("#505d35b0"));
                    l1q6AnsTxtVw[0].setOnClickListener(null);
                    l1q6AnsTxtVw[1].setOnClickListener(null);
                    l1q6AnsTxtVw[2].setOnClickListener(null);
                    ViewHelper.setListenerAndNewBuilder(l1q6AnsTxtVw[3], null, "checkB").append(checkB).toString();

                    counter++;
                    dropped[1]=2;
                    ViewHelper.newBuilderWithString("counter").append(counter).toString();

                    if (counter == 4) {
                        checkForSubmitActivatel1q6();
                    }

                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }
        if(dropped[2]!=3) {
            l1q6AnsTxtVw[2].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    l1q6AnsTxtVw[2].setBackgroundColor(Color.parseColor("#505d35b0"));
                    if (!checkCarr[5]) {
                        l1q6AnsTxtVw[2].setText(Html.fromHtml(val));
                    }
                    checkCarr[5] = true;

                    l1q6AnsTxtVw[0].setOnClickListener(null);
                    l1q6AnsTxtVw[1].setOnClickListener(null);
                    l1q6AnsTxtVw[2].setOnClickListener(null);
                    ViewHelper.setListenerAndNewBuilder(l1q6AnsTxtVw[3], null, "checkC").append(checkC).toString();
                    counter++;
                    dropped[2]=3;
                    ViewHelper.newBuilderWithString("counter").append(counter).toString();

                    if (counter == 4) {
                        checkForSubmitActivatel1q6();
                    }

                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }
        if(dropped[3]!=4) {
            l1q6AnsTxtVw[3].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    l1q6AnsTxtVw[3].setBackgroundColor(Color.parseColor("#505d35b0"));
                    if (!checkDarr[5]) {
                        l1q6AnsTxtVw[3].setText(Html.fromHtml(val));
                    }
                    checkDarr[5] = true;

                    l1q6AnsTxtVw[0].setOnClickListener(null);
                    l1q6AnsTxtVw[1].setOnClickListener(null);
                    l1q6AnsTxtVw[2].setOnClickListener(null);
                    ViewHelper.setListenerAndNewBuilder(l1q6AnsTxtVw[3], null, "checkD").append(checkD).toString();

                    counter++;
                    dropped[3]=4;
                    ViewHelper.newBuilderWithString("counter").append(counter).toString();

                    if (counter == 4) {
                        checkForSubmitActivatel1q6();
                    }

                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }

        for(int i=0; i<dropped.length; i = ViewHelper.logDroppedIndex(ViewHelper.newBuilderWithString("check dropped val after click"),dropped[i], i, 1)){
        }
    }

    /**
     * q7 has three answers: index 6 of the check arrays, views 0-2 only, and submit after three
     * counted taps. dropped[3] is not read here, but the logging loops still walk the whole array.
     */
    private void checkTappedTvl1q7(final String val){
        for(int i=0; i<dropped.length; i = ViewHelper.logDroppedIndex(ViewHelper.newBuilderWithString("check dropped val"),dropped[i], i, 1)){
        }

        if(dropped[0]!=1) {
            l1q7AnsTxtVw[0].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    l1q7AnsTxtVw[0].setBackgroundColor(Color.parseColor("#505d35b0"));
                    if (!checkAarr[6]) {
                        l1q7AnsTxtVw[0].setText(Html.fromHtml(val));
                    }
                    checkAarr[6] = true;

                    l1q7AnsTxtVw[0].setOnClickListener(null);
                    l1q7AnsTxtVw[1].setOnClickListener(null);
                    l1q7AnsTxtVw[2].setOnClickListener(null);

                    counter++;
                    dropped[0]=1;
                    ViewHelper.newBuilderWithString("counter").append(counter).toString();
                    // The threshold is three, not four, because q7 has only three answer views.
                    if (counter == 3) {
                        checkForSubmitActivatel1q7();
                    }
                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }
        if(dropped[1]!=2) {
            l1q7AnsTxtVw[1].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!checkBarr[6]) {
                        l1q7AnsTxtVw[1].setText(Html.fromHtml(val));
                    }
                    checkBarr[6] = true;

                    l1q7AnsTxtVw[1].setBackgroundColor(Color.parseColor("#505d35b0"));
                    l1q7AnsTxtVw[0].setOnClickListener(null);
                    l1q7AnsTxtVw[1].setOnClickListener(null);
                    l1q7AnsTxtVw[2].setOnClickListener(null);

                    counter++;
                    dropped[1]=2;
                    ViewHelper.newBuilderWithString("counter").append(counter).toString();

                    if (counter == 3) {
                        checkForSubmitActivatel1q7();
                    }

                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }
        if(dropped[2]!=3) {
            l1q7AnsTxtVw[2].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    l1q7AnsTxtVw[2].setBackgroundColor(Color.parseColor("#505d35b0"));
                    if (!checkCarr[6]) {
                        l1q7AnsTxtVw[2].setText(Html.fromHtml(val));
                    }
                    checkCarr[6] = true;

                    l1q7AnsTxtVw[0].setOnClickListener(null);
                    l1q7AnsTxtVw[1].setOnClickListener(null);
                    l1q7AnsTxtVw[2].setOnClickListener(null);

                    counter++;
                    dropped[2]=3;
                    ViewHelper.newBuilderWithString("counter").append(counter).toString();

                    if (counter == 3) {
                        checkForSubmitActivatel1q7();
                    }

                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }

        for(int i=0; i<dropped.length; i = ViewHelper.logDroppedIndex(ViewHelper.newBuilderWithString("check dropped val after click"),dropped[i], i, 1)){
        }
    }

}
