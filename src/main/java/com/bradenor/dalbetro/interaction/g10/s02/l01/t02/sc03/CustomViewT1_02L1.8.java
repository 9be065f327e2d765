package com.bradenor.dalbetro.interaction.g10.s02.l01.t02.sc03;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.AssetUtils;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

/**
 * Level-one question panel with eight questions. Opening a question fills its option views, and
 * question 8 has five answer slots that are filled by tapping them.
 */
public class CustomViewT1_02L1 extends DisposableRelativeLayout {

    /**
     * Number of question-8 answer slots filled since the current question was opened. It is reset
     * to 0 on every open.
     */
    public int counter;
    public int quesClicked;
    public boolean firstplayed;
    public boolean checkE;
    public boolean[] checkAarr, checkBarr, checkCarr, checkDarr;
    /**
     * Each view array is sized from its matching id array, so the id arrays decide how many option
     * views each question has.
     */
    public TextView l1q1OptionTxtVw[] = new TextView[this.l1q1OptionTxtVwId.length];
    public TextView l1q2OptionTxtVw[] = new TextView[this.l1q2OptionTxtVwId.length];
    public TextView l1q3OptionTxtVw[] = new TextView[this.l1q3OptionTxtVwId.length];
    public TextView l1q4OptionTxtVw[] = new TextView[this.l1q4OptionTxtVwId.length];
    public TextView l1q5OptionTxtVw[] = new TextView[this.l1q5OptionTxtVwId.length];
    public TextView l1q6OptionTxtVw[] = new TextView[this.l1q6OptionTxtVwId.length];
    public TextView l1q7OptionTxtVw[] = new TextView[this.l1q7OptionTxtVwId.length];
    public TextView l1q8AnsTxtVw[] = new TextView[this.l1q8AnsTxtVwId.length];
    public TextView l1q8OptionTxtVw[] = new TextView[this.l1q8OptionTxtVwId.length];

    public String l1q1Str[];

    public String l1q2Str[];

    public String l1q3Str[];

    public String l1q4Str[];

    public String l1q5Str[];

    public String l1q6Str[];

    public String l1q7Str[];

    public String l1q8Str[];

    public int clickedBef[];

    /**
     * dropped[k] holds k+1 once slot k of question 8 is filled, and 0 otherwise. It needs at least
     * five entries to match the five answer views.
     */
    public int[] dropped;
    public int[] tapped;

    /**
     * Zeroes both marker arrays and the fill counter. dropped and tapped must already be
     * allocated. A slot of question 8 counts as empty while its dropped entry is not its one-based
     * index.
     */
    private void initialiseArrayDropped()
    {
        for(int i=0;i<dropped.length;i++)
        {
            dropped[i] = 0;
        }
        for(int i=0;i<tapped.length;i++)
        {
            tapped[i] = 0;
        }
        counter = 0;
    }

    /**
     * Binds the number button of question num, 1 to 8, so that it opens that question. It resets
     * state, highlights the button, zooms in the panel and fills the options. The options are then
     * enabled after the narration ends, or at once if it has already played.
     */
    private void setClickL1Eqns(final TextView level1eqnNumTxtVw, final RelativeLayout popUpl1qNumRel, final int num, final TextView[] tvl)
    {
        level1eqnNumTxtVw.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The reset runs before the new question is set up, so counter and the
                        // dropped and tapped marks always start from zero for the opened question.
                        setallL1DeActive();
                        counter = 0;
                        initialiseArrayDropped();

                        level1eqnNumTxtVw.setBackgroundColor(Color.parseColor("#00897b"));

                        ZoomInOutAnimation(popUpl1qNumRel, 200, 0f, 1f, 0f, 1f, 1);

                        // Every path that reaches playAudio assigns this first, because the
                        // branches where the audio already played return early.
                        MediaPlayer.OnCompletionListener authorListener = null;

                        if(num==1)
                        {
                            setTextOfOptionsMain(l1q1Str,l1q1OptionTxtVw);
                            // checkSuperAndSubScriptsOfText later reads quesClicked when a slot of
                            // question 8 is filled.
                            quesClicked = 1;
                            if(!firstplayed)
                            {
                                authorListener = new MediaPlayer.OnCompletionListener()
                                {
                                    @Override
                                    public void onCompletion(MediaPlayer arg0)
                                    {
                                        // Checked when the narration finishes, not when the
                                        // question opens. An entry equal to num at index num-1
                                        // keeps that question's options unclickable, so clickedBef
                                        // needs at least eight entries.
                                        if(clickedBef[num-1] != num) {
                                            setl1optionclickableQ1();
                                        }
                                    }
                                };
                            }
                            else
                            {
                                // The audio has already played, so the options are enabled at once
                                // and the method returns without playing it again.
                                if(clickedBef[num-1] != num) {
                                    setl1optionclickableQ1();
                                }
                                return;
                            }
                        }
                        else if(num==2)
                        {
                            setTextOfOptionsMain(l1q2Str,l1q2OptionTxtVw);
                            quesClicked = 2;
                            if(!firstplayed)
                            {
                                authorListener = new MediaPlayer.OnCompletionListener()
                                {
                                    @Override
                                    public void onCompletion(MediaPlayer arg0)
                                    {
                                        if(clickedBef[num-1] != num) {
                                            setl1optionclickableQ2();
                                        }
                                    }
                                };
                            }
                            else
                            {
                                if(clickedBef[num-1] != num) {
                                    setl1optionclickableQ2();
                                }
                                return;
                            }
                        }
                        else if(num==3)
                        {
                            setTextOfOptionsMain(l1q3Str,l1q3OptionTxtVw);
                            quesClicked = 3;
                            if(!firstplayed)
                            {
                                authorListener = new MediaPlayer.OnCompletionListener()
                                {
                                    @Override
                                    public void onCompletion(MediaPlayer arg0)
                                    {
                                        if(clickedBef[num-1] != num) {
                                            setl1optionclickableQ3();
                                        }
                                    }
                                };
                            }
                            else
                            {
                                if(clickedBef[num-1] != num) {
                                    setl1optionclickableQ3();
                                }
                                return;
                            }
                        }
                        else if(num==4)
                        {
                            setTextOfOptionsMain(l1q4Str,l1q4OptionTxtVw);
                            quesClicked = 4;
                            if(!firstplayed)
                            {
                                authorListener = new MediaPlayer.OnCompletionListener()
                                {
                                    @Override
                                    public void onCompletion(MediaPlayer arg0)
                                    {
                                        if(clickedBef[num-1] != num) {
                                            setl1optionclickableQ4();
                                        }
                                    }
                                };
                            }
                            else
                            {
                                if(clickedBef[num-1] != num) {
                                    setl1optionclickableQ4();
                                }
                                return;
                            }
                        }
                        else if(num==5)
                        {
                            setTextOfOptionsMain(l1q5Str,l1q5OptionTxtVw);
                            quesClicked = 5;
                            if(!firstplayed)
                            {
                                authorListener = new MediaPlayer.OnCompletionListener()
                                {
                                    @Override
                                    public void onCompletion(MediaPlayer arg0)
                                    {
                                        if(clickedBef[num-1] != num) {
                                            setl1optionclickableQ5();
                                        }
                                    }
                                };
                            }
                            else
                            {
                                if(clickedBef[num-1] != num) {
                                    setl1optionclickableQ5();
                                }
                                return;
                            }
                        }
                        else if(num==6)
                        {
                            setTextOfOptionsMain(l1q6Str,l1q6OptionTxtVw);
                            quesClicked = 6;
                            if(!firstplayed)
                            {
                                authorListener = new MediaPlayer.OnCompletionListener()
                                {
                                    @Override
                                    public void onCompletion(MediaPlayer arg0)
                                    {
                                        if(clickedBef[num-1] != num) {
                                            setl1optionclickableQ6();
                                        }
                                    }
                                };
                            }
                            else
                            {
                                if(clickedBef[num-1] != num) {
                                    setl1optionclickableQ6();
                                }
                                return;
                            }
                        }
                        else if(num==7)
                        {
                            setTextOfOptionsMain(l1q7Str,l1q7OptionTxtVw);
                            quesClicked = 7;
                            if(!firstplayed)
                            {
                                authorListener = new MediaPlayer.OnCompletionListener()
                                {
                                    @Override
                                    public void onCompletion(MediaPlayer arg0)
                                    {
                                        if(clickedBef[num-1] != num) {
                                            setl1optionclickableQ7();
                                        }
                                    }
                                };
                            }
                            else
                            {
                                if(clickedBef[num-1] != num) {
                                    setl1optionclickableQ7();
                                }
                                return;
                            }
                        }


                        else if(num==8)
                        {
                            setTextOfOptionsMain(l1q8Str,l1q8OptionTxtVw);
                            quesClicked = 8;
                            if(!firstplayed)
                            {
                                authorListener = new MediaPlayer.OnCompletionListener()
                                {
                                    @Override
                                    public void onCompletion(MediaPlayer arg0)
                                    {
                                        if(clickedBef[num-1] != num) {
                                            setl1optionclickableQ8();
                                        }
                                    }
                                };
                            }
                            else
                            {
                                if(clickedBef[num-1] != num) {
                                    setl1optionclickableQ8();
                                }
                                return;
                            }

                        }
                        else
                        {
                            // A num outside 1 to 8 only does the common reset, highlight and zoom.
                            // No options are filled and no audio plays.
                            return;
                        }



                        AssetUtils.playAudio("cbse_g10_s02_l01_1_02a",authorListener);
                        // Set only after the first playAudio, so the narration plays once per
                        // view, on whichever question is opened first. Every later open takes an
                        // else branch and returns before reaching here.
                        firstplayed = true;

                    }
                }
        );
    }

    // Each answer slot of question 8 takes the given text once; any tap locks all five slots.
    private void checkTappedTvl1q8(final String val)
    {
        // The index advances by whatever offsetDifference returns. The loop ends only when that
        // value reaches dropped.length.
        for(int i=0;i<dropped.length;)
        {
            i = ViewHelper.offsetDifference(ViewHelper.newBuilderWithString("check dropped val"),dropped[i], i,1);
        }
        // Slot k is marked filled by storing k+1 in dropped[k], which is 1 for slot 0 up to 5 for
        // slot 4. A filled slot gets no listener, so it keeps its text through later calls.
        if(dropped[0]!=1)
        {
            l1q8AnsTxtVw[0].setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ViewHelper.logColorTextView("#505d35b0", l1q8AnsTxtVw[0], "check dropped va22").append(checkAarr[7]).toString();

                            // Index 7 of the per-slot flag arrays belongs to question 8, so each
                            // of these arrays needs at least eight entries. Once the flag is set,
                            // this listener never replaces the slot's text.
                            if(!checkAarr[7])
                            {
                                // val is parsed as HTML, so markup in the option text is rendered
                                // rather than shown as tags.
                                l1q8AnsTxtVw[0].setText(Html.fromHtml(val));
                                String s = "check dropped val1111"+l1q8AnsTxtVw[0].getText();
                            }

                            checkAarr[7] = true;

                            // Clearing all five listeners means one tap uses up the value passed
                            // to this call. Empty slots can only take text again once this method
                            // is called anew.
                            l1q8AnsTxtVw[0].setOnClickListener(null);
                            l1q8AnsTxtVw[1].setOnClickListener(null);
                            l1q8AnsTxtVw[2].setOnClickListener(null);
                            l1q8AnsTxtVw[3].setOnClickListener(null);
                            l1q8AnsTxtVw[4].setOnClickListener(null);

                            // counter counts slots filled since the question was opened. A slot's
                            // listener is not rebound once it is filled, so counter reaches 5 only
                            // after all five slots are filled.
                            counter++;

                            dropped[0] = 1;

                            if(counter==5)
                            {
                                checkForSubmitActivatel1q8();
                            }

                            // Runs after every fill, not only the last one, and uses the question
                            // number stored when the question was opened.
                            checkSuperAndSubScriptsOfText(quesClicked);
                        }
                    }
            );
        }

        if(dropped[1]!=2)
        {
            l1q8AnsTxtVw[1].setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            if(!checkBarr[7])
                            {
                                l1q8AnsTxtVw[1].setText(Html.fromHtml(val));
                            }
                            checkBarr[7] = true;

                            l1q8AnsTxtVw[1].setBackgroundColor(Color.parseColor("#505d35b0"));

                            l1q8AnsTxtVw[0].setOnClickListener(null);
                            l1q8AnsTxtVw[1].setOnClickListener(null);
                            l1q8AnsTxtVw[2].setOnClickListener(null);
                            l1q8AnsTxtVw[3].setOnClickListener(null);
                            l1q8AnsTxtVw[4].setOnClickListener(null);

                            counter++;

                            dropped[1] = 2;

                            if(counter==5)
                            {
                                checkForSubmitActivatel1q8();
                            }

                            checkSuperAndSubScriptsOfText(quesClicked);
                        }
                    }
            );
        }

        if(dropped[2]!=3)
        {
            l1q8AnsTxtVw[2].setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            l1q8AnsTxtVw[2].setBackgroundColor(Color.parseColor("#505d35b0"));

                            if(!checkCarr[7])
                            {
                                l1q8AnsTxtVw[2].setText(Html.fromHtml(val));
                            }
                            checkCarr[7] = true;

                            l1q8AnsTxtVw[0].setOnClickListener(null);
                            l1q8AnsTxtVw[1].setOnClickListener(null);
                            l1q8AnsTxtVw[2].setOnClickListener(null);
                            l1q8AnsTxtVw[3].setOnClickListener(null);
                            l1q8AnsTxtVw[4].setOnClickListener(null);

                            counter++;

                            dropped[2] = 3;

                            if(counter==5)
                            {
                                checkForSubmitActivatel1q8();
                            }

                            checkSuperAndSubScriptsOfText(quesClicked);
                        }
                    }
            );
        }

        if(dropped[3]!=4)
        {
            l1q8AnsTxtVw[3].setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            l1q8AnsTxtVw[3].setBackgroundColor(Color.parseColor("#505d35b0"));

                            if(!checkDarr[7])
                            {
                                l1q8AnsTxtVw[3].setText(Html.fromHtml(val));
                            }
                            checkDarr[7] = true;

                            l1q8AnsTxtVw[0].setOnClickListener(null);
                            l1q8AnsTxtVw[1].setOnClickListener(null);
                            l1q8AnsTxtVw[2].setOnClickListener(null);
                            l1q8AnsTxtVw[3].setOnClickListener(null);
                            l1q8AnsTxtVw[4].setOnClickListener(null);

                            counter++;

                            dropped[3] = 4;

                            if(counter==5)
                            {
                                checkForSubmitActivatel1q8();
                            }

                            checkSuperAndSubScriptsOfText(quesClicked);
                        }
                    }
            );
        }

        if(dropped[4]!=5)
        {
            l1q8AnsTxtVw[4].setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            l1q8AnsTxtVw[4].setBackgroundColor(Color.parseColor("#505d35b0"));

                            // The fifth slot uses the single flag checkE instead of index 7 of a
                            // per-slot array.
                            if(!checkE)
                            {
                                l1q8AnsTxtVw[4].setText(Html.fromHtml(val));
                            }
                            checkE = true;

                            l1q8AnsTxtVw[0].setOnClickListener(null);
                            l1q8AnsTxtVw[1].setOnClickListener(null);
                            l1q8AnsTxtVw[2].setOnClickListener(null);
                            l1q8AnsTxtVw[3].setOnClickListener(null);
                            l1q8AnsTxtVw[4].setOnClickListener(null);

                            counter++;

                            dropped[4] = 5;

                            String s = ViewHelper.newBuilderWithString("counter").append(counter).toString();

                            if(counter==5)
                            {
                                checkForSubmitActivatel1q8();
                            }

                            checkSuperAndSubScriptsOfText(quesClicked);
                        }
                    }
            );
        }

        // The same index walk as above, run after the listeners are attached.
        for(int i=0;i<dropped.length;)
        {
            i = ViewHelper.offsetDifference(ViewHelper.newBuilderWithString("check dropped val after click"),dropped[i], i,1);
        }
    }

}
