/*
 * Runs a four-question fill-in-the-blank exercise on electromagnetic induction inside one inflated
 * layout, which holds the question text, six option tiles, an explanation box and Submit, Next and
 * Previous buttons. loadContainer builds the question, explanation and option data, shows question
 * 1, and attaches the click listener only once the audio clip it starts finishes playing. Taps
 * flow through onClick to defaultStr, which highlights the tile and routes it to clickStr_Q12 for
 * questions 1 and 2 (two picks) or clickStr_Q34 for questions 3 and 4 (one pick); these record the
 * picks in myAnswer1 to myAnswer4. Submit paints the verdict through setQuestion1 to setQuestion4,
 * marks the question filled and animates the explanation in. Next and Previous then move between
 * questions and show a filled question's verdict instead of fresh tiles. The current question is
 * known only by comparing the displayed question text with the Question entries, so every handler
 * depends on that text matching exactly.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t03.sc05;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Tap state lives in a1, p, q, preClick and click, and the Next handler resets a1, p and q.
 * Per-question results live in myAnswer1 to myAnswer4 and fill1 to fill4, and these are kept while
 * the user moves back and forth between questions.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {
    public Context ctx;
    public RelativeLayout rootContainer;
    public TextView text11, text12, text21, text22, text31, text32, Submit, Next, Previous, Explanation, txt_Question;
    // a1 counts taps on the current question; p and q switch the tap handling into replace mode
    public int a1 = 0;
    /**
     * Each flag is set to 1 by submitStr once its question is submitted, and no code here sets it
     * back to 0. Next reads fill2 to fill4 to choose between a fresh question (0) and the review
     * view with verdict colours (1).
     */
    public int fill1 = 0;
    public int fill2 = 0;
    public int fill3 = 0;
    public int fill4 = 0;
    public int p = 0;
    public int q = 0;
    /**
     * Keys 1 to 4 are question numbers. Handlers find the current question by matching
     * txt_Question's text against these values, so the four texts must stay distinct and
     * txt_Question must only be set from this map.
     */
    public HashMap<Integer, String> Question, AnswerExplanation;
    public HashMap<Integer, ArrayList<String>> MyAnswer;
    public HashMap<Integer, ArrayList<String>> CorrectAnswer;
    public HashMap<Integer, ArrayList<String>> Option;
    /**
     * Each option list's order fixes where its options go: indices 0 to 3 go to text11, text12,
     * text21 and text22, or for question 3 indices 0 and 1 go to text31 and text32. setQuestion1
     * to setQuestion4 hard-code these positions, so reordering a list means changing its
     * setQuestion method too.
     */
    public ArrayList<String> myAnswer1, myAnswer2, myAnswer3,myAnswer4, option_Question1, option_Question2, option_Question3,option_Question4;
    public ArrayList<String> correctAnswer1, correctAnswer2, correctAnswer3, correctAnswer4;
    /**
     * These are highlight slots for picks that are still held. clickStr_Q12 alternates the older
     * and the newer pick between preClick and click, and clickStr_Q34 uses preClick alone. Both
     * are null until the first taps set them.
     */
    public TextView preClick = null, click = null;

    public CustomView(Context context) {
        super(context);
        ctx = context;
        // The layout is inflated without a parent, and addView below makes it a child of this
        // view.
        rootContainer = (RelativeLayout) ((LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.cbse_g10_s02_l13_t2_03_e, null);
        addView(rootContainer);
        // This call must follow addView, because loadContainer looks its views up with
        // findViewById on this view, and the inflated layout's children are reachable only after
        // it has been attached.
        loadContainer();
        ResourceUtil.forceGcAndNotify();

        // When the screen is torn down, the callback releases the shared media player and calls
        // disposeAll for this layout.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                ResourceUtil.releaseMediaPlayer();
                disposeAll();
            }
        });
    }

    /**
     * Finds every view, builds the question, explanation and option data, shows question 1 and
     * arms the controls.
     */
    private void loadContainer() {
        text11 = (TextView) findViewById(R.id.text11);
        text12 = (TextView) findViewById(R.id.text12);
        text21 = (TextView) findViewById(R.id.text21);
        text22 = (TextView) findViewById(R.id.text22);
        text31 = (TextView) findViewById(R.id.text31);
        text32 = (TextView) findViewById(R.id.text32);
        Submit = (TextView) findViewById(R.id.Submit);
        Next = (TextView) findViewById(R.id.Next);
        Previous = (TextView) findViewById(R.id.Previous);
        Explanation = (TextView) findViewById(R.id.Explanation);
        txt_Question = (TextView) findViewById(R.id.txt_Question);

        Question = new HashMap<Integer, String>();
        Question.put(1, "A flow of current flow was registered in Circuit B when the key was _____________ in circuit A.");
        Question.put(2, "When the current in Circuit A was _________, the magnetic field produced was changing.");
        Question.put(3, "When the direction of current in Circuit A was reversed, the direction of deflection _________.");
        Question.put(4, "As the magnetic field associated with the primary circuit changes, current in the secondary circuit is _______. ");
        String currentQuestion = " " + Question.get(1) + "";
        AnswerExplanation = new HashMap<Integer, String>();
        AnswerExplanation.put(1, "The galvanometer showed a deflection only when the key was either plugged in or plugged out.");
        AnswerExplanation.put(2, "When the current in Circuit A was either increasing or decreasing, this change in current led to a change in the magnetic field produced. Here, Circuit A is the primary circuit and Circuit B is the secondary circuit.");
        AnswerExplanation.put(3, "The direction of deflection of the galvanometer depends on the direction of magnetic field. The direction of magnetic field depends on the direction of current flowing through Circuit A.  ");

        // The fourth explanation is passed together with AnswerExplanation and key 4 to
        // ViewHelper.putAndCreateMap, and the returned map becomes MyAnswer. The same chained
        // pattern, which passes the previous map or list and a key to the helper, builds the
        // answer and option structures below.
        MyAnswer = ViewHelper.putAndCreateMap(AnswerExplanation, 4, "The process of inducing a current in a circuit by changing the magnetic field (through change in current flow) is called ELECTROMAGNETIC INDUCTION. ");
        myAnswer1 = new ArrayList<String>();
        myAnswer2 = ViewHelper.putAndCreateList(MyAnswer, 1, myAnswer1);
        myAnswer3 = ViewHelper.putAndCreateList(MyAnswer, 2, myAnswer2);
        myAnswer4 = ViewHelper.putAndCreateList(MyAnswer, 3, myAnswer3);

        CorrectAnswer = ViewHelper.putAndCreateMap(MyAnswer, 4, myAnswer4);
        correctAnswer1 = new ArrayList<String>();
        // These are the right words for question 1. They equal option_Question1 indices 1 and 3,
        // which setQuestion1 paints green.
        correctAnswer1.add("being plugged in");
        correctAnswer1.add("being plugged out");
        correctAnswer2 = ViewHelper.putAndCreateList(CorrectAnswer, 1, correctAnswer1);
        correctAnswer2.add("Increasing");
        correctAnswer2.add("decreasing");
        correctAnswer3 = ViewHelper.putAndCreateList(CorrectAnswer, 2, correctAnswer2);
        correctAnswer3.add("reversed");
        correctAnswer4 = ViewHelper.putAndCreateList(CorrectAnswer, 3, correctAnswer3);
        correctAnswer4.add("induced");
        Option = ViewHelper.putAndCreateMap(CorrectAnswer, 4, correctAnswer4);

        // Question 1 has four options. setQuestion1 treats indices 0 and 2 as wrong and indices 1
        // and 3 as right.
        option_Question1 = new ArrayList<String>();
        option_Question1.add("plugged in");
        option_Question1.add("being plugged in");
        option_Question1.add("plugged out");
        option_Question1.add("being plugged out");

        // In question 2's options, indices 0 and 2 are the ones setQuestion2 paints green.
        option_Question2 = ViewHelper.putAndCreateList(Option, 1, option_Question1);
        option_Question2.add("Increasing");
        option_Question2.add("stationary");
        option_Question2.add("decreasing");
        option_Question2.add("zero");

        // Question 3 gets only two options, matching the two-tile layout that nextStr and
        // previousStr use for it.
        option_Question3 = ViewHelper.putAndCreateList(Option, 2, option_Question2);
        option_Question3.add("remained the same");
        option_Question3.add("reversed");

        // In question 4's options, only index 2 is painted green by setQuestion4.
        option_Question4 = ViewHelper.putAndCreateList(Option, 3, option_Question3);
        option_Question4.add("generated");
        option_Question4.add("transferred");
        option_Question4.add("induced");
        option_Question4.add("consumed");
        Option.put(4, option_Question4);

        // Shows question 1 on the grid tiles. The tile and button listeners are attached only in
        // the completion callback, so taps do nothing until the clip has played.
        nextStr(1, option_Question1);
        ResourceUtil.playAudio("cbse_g10_s02_l13_2_01_02_b", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                text11.setOnClickListener(CustomView.this);
                text12.setOnClickListener(CustomView.this);
                text21.setOnClickListener(CustomView.this);
                text22.setOnClickListener(CustomView.this);
                text31.setOnClickListener(CustomView.this);
                text32.setOnClickListener(CustomView.this);
                Submit.setOnClickListener(CustomView.this);
                Next.setOnClickListener(CustomView.this);
                Previous.setOnClickListener(CustomView.this);
            }
        });
        // All three buttons start disabled. The tap handlers enable Submit once enough picks
        // exist, and Next and Previous are enabled by Submit's explanation animation or by
        // navigation.
        Submit.setEnabled(false);
        Next.setEnabled(false);
        Previous.setEnabled(false);
    }

    /**
     * Prepares the screen when Next lands on a question that has already been submitted: it
     * enables Next, locks the four grid tiles, resets every tile to the neutral look and loads the
     * explanation for ans. The caller repaints the verdict afterwards with a setQuestion method;
     * if that ran first, the reset here would erase it. Explanation's alpha is not changed here.
     */
    public void afterFillNext(int ans, ArrayList<String> arrayList) {
        Next.setEnabled(true);
        ResourceUtil.setBackgroundCompat(Next, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_03_e_d")));
        text11.setEnabled(false);
        text12.setEnabled(false);
        text21.setEnabled(false);
        text22.setEnabled(false);

        drawRectangle(text11, "#ffffff", 4, 2, "#00bfa5");
        drawRectangle(text12, "#ffffff", 4, 2, "#00bfa5");
        drawRectangle(text21, "#ffffff", 4, 2, "#00bfa5");
        drawRectangle(text22, "#ffffff", 4, 2, "#00bfa5");
        drawRectangle(text31, "#ffffff", 4, 2, "#00bfa5");
        drawRectangle(text32, "#ffffff", 4, 2, "#00bfa5");
        text11.setTextColor(Color.parseColor("#37474f"));
        text12.setTextColor(Color.parseColor("#37474f"));
        text21.setTextColor(Color.parseColor("#37474f"));
        text22.setTextColor(Color.parseColor("#37474f"));
        text31.setTextColor(Color.parseColor("#37474f"));
        text32.setTextColor(Color.parseColor("#37474f"));

        String currentQuestion = "" + txt_Question.getText().toString();
        Explanation.setText(AnswerExplanation.get(ans));

    }

    /**
     * Runs alpha, translation and scale together on one view. Only the scaleY animator has a
     * listener. When ans is 1, its end enables Next unless Question 4 is showing, and it enables
     * Previous unless Question 1 is showing.
     */
    public void animSet(final View view, final int ans, int fromX, final int toX, int fromY, final int toY,
                        float alphaFrom, float alphaTo, float scaleXfrom, float scaleXTo, float scaleYfrom,
                        float scaleYTo, int duration, int delay) {
        // The alpha animator is started here directly, and the other four come from
        // ViewHelper.playFloatReturn. All five get the same duration and start delay, so they move
        // in step.
        ObjectAnimator translationAlpha = ObjectAnimator.ofFloat(view, "alpha", alphaFrom, alphaTo);
        translationAlpha.setDuration(duration);
        translationAlpha.setStartDelay(delay);
        translationAlpha.start();

        ObjectAnimator translationAnim = ViewHelper.playFloatReturn(view, "translationY", new float[]{fromY, toY}, duration, delay);
        ObjectAnimator translationAnimx = ViewHelper.playFloatReturn(view, "translationX", new float[]{fromX, toX}, duration, delay);
        ObjectAnimator scaleAnimation = ViewHelper.playFloatReturn(view, "scaleX", new float[]{scaleXfrom, scaleXTo}, duration, delay);
        ObjectAnimator scaleAnimationy = ViewHelper.playFloatReturn(view, "scaleY", new float[]{scaleYfrom, scaleYTo}, duration, delay);
        // The end callback fires no earlier than delay plus duration after the call. For
        // submitStr's values that is 500 + 500 = 1000 ms.
        scaleAnimationy.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (ans == 1) {
                    // Question 4 is the last question, so Next stays off there.
                    Next.setEnabled(!ViewHelper.equalsMapValue(4, Question, txt_Question.getText().toString()));
                    if (ViewHelper.equalsMapValue(2, Question, txt_Question.getText().toString()) || ViewHelper.equalsMapValue(3, Question, txt_Question.getText().toString()) || ViewHelper.equalsMapValue(4, Question, txt_Question.getText().toString())) {
                        ResourceUtil.setBackgroundCompat(Previous, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_03_e_d")));
                        Previous.setEnabled(true);
                    } else {
                        ResourceUtil.setBackgroundCompat(Previous, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_03_e_f")));
                        Previous.setEnabled(false);
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        ViewHelper.playTogetherAndShow(animatorSet, new Animator[]{translationAlpha, translationAnim, translationAnimx, scaleAnimation, scaleAnimationy}, view, View.VISIBLE);

    }

    /**
     * Handles taps for the two-pick questions 1 and 2. The list holds at most two picks, with the
     * oldest at index 0. a1 cycles from 1 to 4, and once the first cycle has set p and q to 1,
     * every tap drops the oldest pick, clears its highlight and appends the new one. Example with
     * taps A, B, C and D: the list becomes [A], then [A, B] with Submit enabled, then [B, C] with
     * A cleared, and then [C, D] with B cleared, after which a1 returns to 0.
     */
    public void clickStr_Q12(TextView textView, ArrayList<String> ArrayList) {
        // On the first tap of a cycle with p at 0, this is the very first pick. Later, the tap
        // replaces the oldest pick and clears preClick, which at that point holds the oldest
        // highlighted tile.
        if (a1 == 1) {
            if (p == 0) {
                ArrayList.add(0, textView.getText().toString());
            } else {
                // After remove(0) only one entry is left, so add(1, ...) appends the new pick at
                // the end.
                ArrayList.remove(0);
                ArrayList.add(1, textView.getText().toString());
                String ans2ofQ1 = "  " + ArrayList.get(0) + "     " + ArrayList.get(1) + " " + ArrayList.size();
                drawRectangle(preClick, "#ffffff", 4, 2, "#00bfa5");
                preClick.setTextColor(Color.parseColor("#37474f"));

            }
            preClick = textView;

        } else if (a1 == 2) {
            if (q == 0) {
                ArrayList.add(1, textView.getText().toString());

                String ans3ofQ1 = ViewHelper.newBuilderWithString("  ").append(ArrayList.get(0)).append("     ").append(ArrayList.get(1)).append("    ").append(ArrayList.size()).toString();
                click = textView;
                ResourceUtil.setBackgroundCompat(Submit, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_03_e_a")));

                Submit.setEnabled(true);
            } else {
                ArrayList.remove(0);
                drawRectangle(click, "#ffffff", 4, 2, "#00bfa5");
                click.setTextColor(Color.parseColor("#37474f"));
                ArrayList.add(1, textView.getText().toString());

                String ans4ofQ1 = "  " + ArrayList.get(0) + "     " + ArrayList.get(1) + "    " + ArrayList.size();
                click = textView;

            }
        } else if (a1 == 3) {
            ArrayList.remove(0);
            ArrayList.add(1, textView.getText().toString());


            String ans5ofQ1 = "  " + ArrayList.get(0) + "     " + ArrayList.get(1) + "    " + ArrayList.size();
            drawRectangle(preClick, "#ffffff", 4, 2, "#00bfa5");
            preClick.setTextColor(Color.parseColor("#37474f"));
            preClick = textView;
            q = 1;


        } else if (a1 == 4) {
            ArrayList.remove(0);
            drawRectangle(click, "#ffffff", 4, 2, "#00bfa5");
            click.setTextColor(Color.parseColor("#37474f"));
            ArrayList.add(1, textView.getText().toString());


            String ans6ofQ1 = "  " + ArrayList.get(0) + "     " + ArrayList.get(1) + "    " + ArrayList.size();
            click = textView;
            p = 1;
            a1 = 0;

        }
    }

    /**
     * Single-answer tap handling for questions 3 and 4. The list keeps one entry, the latest pick,
     * at index 0. The first pick enables Submit. Every later pick replaces index 0 and clears the
     * previously highlighted tile when it is a different tile. After the second tap, p=1 and a1 wraps, so every tap goes
     * through the replace branch.
     */
    public void clickStr_Q34(TextView textView, ArrayList<String> ArrayList) {

        if (a1 == 1) {
            if (p == 0) {
                ArrayList.add(0, textView.getText().toString());
                String ans7ofQ3 = "1    " + ArrayList.size() + "  " + ArrayList.get(0);
                ResourceUtil.setBackgroundCompat(Submit, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_03_e_a")));

                Submit.setEnabled(true);
                preClick = textView;
            } else {
                ArrayList.remove(0);
                ArrayList.add(0, textView.getText().toString());
                // defaultStr has already repainted the tapped tile, so clearing preClick when it
                // is that same tile would undo the new highlight.
                if (preClick != textView) {
                    drawRectangle(preClick, "#ffffff", 4, 2, "#00bfa5");
                    preClick.setTextColor(Color.parseColor("#37474f"));
                }

                preClick = textView;
                String ans8ofQ3 = "11    " + ArrayList.size() + "  " + ArrayList.get(0);

            }
        } else if (a1 == 2) {
            ArrayList.remove(0);
            ArrayList.add(0, textView.getText().toString());


            String ans9ofQ3 = "2    " + ArrayList.size() + "  " + ArrayList.get(0);
            if (preClick != textView) {
                drawRectangle(preClick, "#ffffff", 4, 2, "#00bfa5");
                preClick.setTextColor(Color.parseColor("#37474f"));
            }
            preClick = textView;
            p = 1;
            a1 = 0;

        }
    }

    /**
     * Every option tap comes through here. The method paints the tile with the selected look,
     * counts the tap in a1 and hands the tile to the handler for the question that is showing, and
     * that handler decides which earlier highlight to clear. Each tap turns Previous off; the
     * explanation animation after Submit or a Next press turns it back on.
     */
    public void defaultStr(TextView textView) {
        Previous.setEnabled(false);
        ResourceUtil.setBackgroundCompat(Previous, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_03_e_f")));
        ResourceUtil.setBackgroundCompat(textView, ResourceUtil.createColorStateDrawable("#10F6FE", "#3bb9ff", 4.0F));

        textView.setTextColor(Color.parseColor("#ffffff"));
        // a1 is incremented before dispatch, so the handlers see 1 on the first tap of a question.
        a1++;
        if (ViewHelper.equalsMapValue(1, Question, txt_Question.getText().toString())) {
            clickStr_Q12(textView, myAnswer1);
        } else if (ViewHelper.equalsMapValue(2, Question, txt_Question.getText().toString())) {
            clickStr_Q12(textView, myAnswer2);
        } else if (ViewHelper.equalsMapValue(3, Question, txt_Question.getText().toString())) {
            clickStr_Q34(textView, myAnswer3);
        } else if (ViewHelper.equalsMapValue(4, Question, txt_Question.getText().toString())) {
            clickStr_Q34(textView, myAnswer4);
        }
    }

    /**
     * Builds the neutral tile look: a filled rectangle whose corner radius and stroke width are in
     * pixels, radius 4 and stroke 2 in every call here. It replaces the view's whole background,
     * so it also removes a selected or verdict drawable.
     */
    public void drawRectangle(View view, String color, int radius, int strokeWidth, String strokeColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(Color.parseColor(color));

        shape.setCornerRadius(radius);
        shape.setStroke(strokeWidth, Color.parseColor(strokeColor));
        view.setBackgroundDrawable(shape);
    }

    /**
     * Shows question ans fresh. It hides the explanation, resets all six tiles, sets the question
     * text and loads arrayList into the tiles for that question's layout. The layout is chosen
     * from the new text, so txt_Question must be set before the checks. arrayList must be question
     * ans's options, with at least four entries for questions 1, 2 and 4 and two for question 3.
     * The tiles' enabled state is left to the caller.
     */
    public void nextStr(int ans, ArrayList<String> arrayList) {
        String currentQuestion = "" + txt_Question.getText().toString();
        Explanation.setAlpha(0f);
        drawRectangle(text11, "#ffffff", 4, 2, "#00bfa5");
        drawRectangle(text12, "#ffffff", 4, 2, "#00bfa5");
        drawRectangle(text21, "#ffffff", 4, 2, "#00bfa5");
        drawRectangle(text22, "#ffffff", 4, 2, "#00bfa5");
        drawRectangle(text31, "#ffffff", 4, 2, "#00bfa5");
        drawRectangle(text32, "#ffffff", 4, 2, "#00bfa5");
        txt_Question.setText(Question.get(ans));
        String currentQuestion1 = "" + txt_Question.getText().toString();
        // Questions 1, 2 and 4 use the 2x2 grid of text11 to text22 and hide the pair text31 and
        // text32.
        if (ViewHelper.equalsMapValue(1, Question, txt_Question.getText().toString())
                || ViewHelper.equalsMapValue(2, Question, txt_Question.getText().toString())
                || ViewHelper.equalsMapValue(4, Question, txt_Question.getText().toString())) {
            text31.setVisibility(View.INVISIBLE);
            text32.setVisibility(View.INVISIBLE);
            text11.setVisibility(View.VISIBLE);
            text12.setVisibility(View.VISIBLE);
            text21.setVisibility(View.VISIBLE);
            text22.setVisibility(View.VISIBLE);
            text11.setText(arrayList.get(0));
            text12.setText(arrayList.get(1));
            text21.setText(arrayList.get(2));
            text22.setText(arrayList.get(3));

            text11.setTextColor(Color.parseColor("#37474f"));
            text12.setTextColor(Color.parseColor("#37474f"));
            text21.setTextColor(Color.parseColor("#37474f"));
            text22.setTextColor(Color.parseColor("#37474f"));

        } else if (ViewHelper.equalsMapValue(3, Question, txt_Question.getText().toString())) {
            text31.setVisibility(View.VISIBLE);
            text32.setVisibility(View.VISIBLE);
            text11.setVisibility(View.INVISIBLE);
            text12.setVisibility(View.INVISIBLE);
            text21.setVisibility(View.INVISIBLE);
            text22.setVisibility(View.INVISIBLE);
            text31.setText(arrayList.get(0));
            text32.setText(arrayList.get(1));
            text11.setTextColor(Color.parseColor("#37474f"));
            text12.setTextColor(Color.parseColor("#37474f"));

        }
    }

    @Override
    public void onClick(View v) {
        ResourceUtil.playSfxSound();
        switch (v.getId()) {
            case R.id.text11:
                defaultStr(text11);
                break;
            case R.id.text12:
                defaultStr(text12);
                break;
            case R.id.text21:
                defaultStr(text21);
                break;
            case R.id.text22:
                defaultStr(text22);
                break;
            case R.id.text31:
                defaultStr(text31);
                break;
            case R.id.text32:
                defaultStr(text32);
                break;
            case R.id.Submit:

                // Submit locks all six tiles and itself first, so the picks being graded cannot
                // change while the verdict and explanation are shown.
                text11.setEnabled(false);
                text12.setEnabled(false);
                text21.setEnabled(false);
                text22.setEnabled(false);
                text31.setEnabled(false);
                text32.setEnabled(false);
                Submit.setEnabled(false);
                ResourceUtil.setBackgroundCompat(Submit,
                        new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_03_e_c")));
                if (txt_Question.getText().toString().equals(Question.get(1))) {
                    submitStr(1);
                } else if (txt_Question.getText().toString().equals(Question.get(2))) {
                    submitStr(2);
                } else if (txt_Question.getText().toString().equals(Question.get(3))) {
                    submitStr(3);
                } else if (txt_Question.getText().toString().equals(Question.get(4))) {
                    submitStr(4);
                }
                break;
            // Next clears the tap state, so the next question's taps start at a1 equal to 1 with p
            // and q at 0, and then moves forward one question. A target that has not been
            // submitted (fill 0) is shown fresh and its tiles are enabled. A submitted target is
            // shown for review through afterFillNext plus its setQuestion call.
            case R.id.Next:
                Next.setEnabled(false);
                a1 = 0;
                p = 0;
                q = 0;
                ResourceUtil.setBackgroundCompat(Next, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_03_e_f")));

                if (txt_Question.getText().toString().equals(Question.get(1))) {
                    if (fill2 == 0) {
                        nextStr(2, option_Question2);
                        text11.setEnabled(true);
                        text12.setEnabled(true);
                        text21.setEnabled(true);
                        text22.setEnabled(true);
                    } else {
                        afterFillNext(2, option_Question2);
                        // The fill flags only take the values 0 or 1, so this check holds whenever
                        // the else branch runs.
                        if (fill2 == 1) {
                            text31.setVisibility(View.INVISIBLE);
                            text32.setVisibility(View.INVISIBLE);
                            text11.setVisibility(View.VISIBLE);
                            text12.setVisibility(View.VISIBLE);
                            text21.setVisibility(View.VISIBLE);
                            text22.setVisibility(View.VISIBLE);
                            text11.setText(option_Question2.get(0));
                            text12.setText(option_Question2.get(1));
                            text21.setText(option_Question2.get(2));
                            text22.setText(option_Question2.get(3));
                            setQuestion2();
                        }
                        // The question text is set last here, because afterFillNext and
                        // setQuestion2 do not depend on it.
                        txt_Question.setText(Question.get(2));
                    }
                } else if (txt_Question.getText().toString().equals(Question.get(2))) {
                    if (fill3 == 0) {
                        nextStr(3, option_Question3);
                        text31.setEnabled(true);
                        text32.setEnabled(true);

                    } else {
                        afterFillNext(3, option_Question3);

                        if (fill3 == 1) {
                            text31.setVisibility(View.VISIBLE);
                            text32.setVisibility(View.VISIBLE);
                            text11.setVisibility(View.INVISIBLE);
                            text12.setVisibility(View.INVISIBLE);
                            text21.setVisibility(View.INVISIBLE);
                            text22.setVisibility(View.INVISIBLE);
                            text31.setText(option_Question3.get(0));
                            text32.setText(option_Question3.get(1));
                            setQuestion3();
                        }

                        txt_Question.setText(Question.get(3));
                    }
                } else if (txt_Question.getText().toString().equals(Question.get(3))) {
                    if (fill4 == 0) {
                        nextStr(4, option_Question4);
                        text11.setEnabled(true);
                        text12.setEnabled(true);
                        text21.setEnabled(true);
                        text22.setEnabled(true);
                    } else {
                        afterFillNext(4, option_Question4);
                        if (fill4 == 1) {
                            text31.setVisibility(View.INVISIBLE);
                            text32.setVisibility(View.INVISIBLE);
                            text11.setVisibility(View.VISIBLE);
                            text12.setVisibility(View.VISIBLE);
                            text21.setVisibility(View.VISIBLE);
                            text22.setVisibility(View.VISIBLE);
                            text11.setText(option_Question4.get(0));
                            text12.setText(option_Question4.get(1));
                            text21.setText(option_Question4.get(2));
                            text22.setText(option_Question4.get(3));
                            setQuestion4();
                        }
                        txt_Question.setText(Question.get(4));
                        // Question 4 is the last question, so Next is locked again after
                        // afterFillNext enabled it.
                        if (txt_Question.getText().toString().equals(Question.get(4))) {
                            Next.setEnabled(false);
                            ResourceUtil.setBackgroundCompat(Next, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_03_e_f")));
                        }
                    }

                }
                // Any move forward leaves a question behind it, so Previous is enabled.
                ResourceUtil.setBackgroundCompat(Previous, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_03_e_d")));
                Previous.setEnabled(true);
                break;
            // Previous steps back one question, and previousStr shows that question with its
            // stored verdict.
            case R.id.Previous:


                if (txt_Question.getText().toString().equals(Question.get(2))) {
                    previousStr(1, option_Question1);
                } else if (txt_Question.getText().toString().equals(Question.get(3))) {


                    previousStr(2, option_Question2);
                } else if (txt_Question.getText().toString().equals(Question.get(4))) {


                    previousStr(3, option_Question3);
                }

                // txt_Question now shows the target, so this checks whether the user has reached
                // question 1, where Previous is locked.
                if (txt_Question.getText().toString().equals(Question.get(1))) {

                    StringBuilder myans2 = ViewHelper.newBuilderWithString("");
                    ViewHelper.addObjectToList(myAnswer2, myans2);

                    Previous.setEnabled(false);
                    ResourceUtil.setBackgroundCompat(Previous, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_03_e_f")));

                } else {
                    Previous.setEnabled(true);
                    ResourceUtil.setBackgroundCompat(Previous, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_03_e_d")));

                }
                // After a step back a later question exists, so Next is turned on again.
                Next.setEnabled(true);
                ResourceUtil.setBackgroundCompat(Next, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_03_e_d")));
                break;
        }
    }

    /**
     * Shows question ans, the one before the current question, for review. It resets all tiles and
     * locks the grid tiles, loads the explanation for ans at full alpha and repaints that
     * question's verdict. arrayList must hold question ans's options.
     */
    public void previousStr(int ans, ArrayList<String> arrayList) {
        text11.setEnabled(false);
        text12.setEnabled(false);
        text21.setEnabled(false);
        text22.setEnabled(false);
        drawRectangle(text11, "#ffffff", 4, 2, "#00bfa5");
        drawRectangle(text12, "#ffffff", 4, 2, "#00bfa5");
        drawRectangle(text21, "#ffffff", 4, 2, "#00bfa5");
        drawRectangle(text22, "#ffffff", 4, 2, "#00bfa5");
        drawRectangle(text31, "#ffffff", 4, 2, "#00bfa5");
        drawRectangle(text32, "#ffffff", 4, 2, "#00bfa5");
        text11.setTextColor(Color.parseColor("#37474f"));
        text12.setTextColor(Color.parseColor("#37474f"));
        text21.setTextColor(Color.parseColor("#37474f"));
        text22.setTextColor(Color.parseColor("#37474f"));
        text31.setTextColor(Color.parseColor("#37474f"));
        text32.setTextColor(Color.parseColor("#37474f"));


        // The text is captured before txt_Question changes at the end, because the branch below is
        // chosen by the question being left, and that fixes the target's layout.
        String currentQuestion = "" + txt_Question.getText().toString();

        Explanation.setText(AnswerExplanation.get(ans));
        // Leaving question 2 or 3 lands on question 1 or 2, and both use the four-option grid.
        if (currentQuestion.equals(Question.get(3)) || currentQuestion.equals(Question.get(2))) {
            text31.setVisibility(View.INVISIBLE);
            text32.setVisibility(View.INVISIBLE);
            text11.setVisibility(View.VISIBLE);
            text12.setVisibility(View.VISIBLE);
            text21.setVisibility(View.VISIBLE);
            text22.setVisibility(View.VISIBLE);

            text11.setText(arrayList.get(0));
            text12.setText(arrayList.get(1));
            text21.setText(arrayList.get(2));
            text22.setText(arrayList.get(3));
            Explanation.setAlpha(1f);
            if (currentQuestion.equals(Question.get(2))) {
                setQuestion1();
            }
            if (currentQuestion.equals(Question.get(3))) {
                setQuestion2();
            }

        } else if (ViewHelper.equalsMapValue(4, Question, currentQuestion)) {
            text31.setVisibility(View.VISIBLE);
            text32.setVisibility(View.VISIBLE);
            text11.setVisibility(View.INVISIBLE);
            text12.setVisibility(View.INVISIBLE);
            text21.setVisibility(View.INVISIBLE);
            text22.setVisibility(View.INVISIBLE);
            text31.setText(arrayList.get(0));
            text32.setText(arrayList.get(1));
            Explanation.setAlpha(1f);
            setQuestion3();
        }
        // The text is set last so that the currentQuestion checks above still refer to the
        // question being left.
        txt_Question.setText(Question.get(ans));
    }

    /**
     * Paints question 1's verdict. Each pick that matches a wrong option turns red: index 0 on
     * text11 or index 2 on text21. The right options on text12 and text22 turn green. The green
     * paint sits inside the loop, so nothing is painted when there are no picks. For example, with
     * picks ["plugged in", "being plugged out"], text11 ends red, text12 and text22 end green, and
     * text21 keeps its earlier look.
     */
    public void setQuestion1() {


        for (int ix = 0; ix < myAnswer1.size(); ix++) {
            if (myAnswer1.get(ix).equals(option_Question1.get(0))) {
                ResourceUtil.setBackgroundCompat(text11, ResourceUtil.createColorStateDrawable("#10F6FE", "#e53935", 4.0F));
                text11.setTextColor(Color.parseColor("#ffffff"));
            }
            if (myAnswer1.get(ix).equals(option_Question1.get(2))) {
                ResourceUtil.setBackgroundCompat(text21, ResourceUtil.createColorStateDrawable("#10F6FE", "#e53935", 4.0F));
                text21.setTextColor(Color.parseColor("#ffffff"));
            }

            ResourceUtil.setBackgroundCompat(text12, ResourceUtil.createColorStateDrawable("#10F6FE", "#00c853", 4.0F));
            text12.setTextColor(Color.parseColor("#ffffff"));
            ResourceUtil.setBackgroundCompat(text22, ResourceUtil.createColorStateDrawable("#10F6FE", "#00c853", 4.0F));
            text22.setTextColor(Color.parseColor("#ffffff"));

        }
    }

    /**
     * Question 2 uses the same verdict scheme: a pick of "stationary" (text12) or "zero" (text22)
     * turns red, and text11 and text21 turn green.
     */
    public void setQuestion2() {
        for (int ix = 0; ix < myAnswer2.size(); ix++) {
            if (myAnswer2.get(ix).equals(option_Question2.get(1))) {
                ResourceUtil.setBackgroundCompat(text12, ResourceUtil.createColorStateDrawable("#10F6FE", "#e53935", 4.0F));
                text12.setTextColor(Color.parseColor("#ffffff"));
            }
            if (myAnswer2.get(ix).equals(option_Question2.get(3))) {
                ResourceUtil.setBackgroundCompat(text22, ResourceUtil.createColorStateDrawable("#10F6FE", "#e53935", 4.0F));
                text22.setTextColor(Color.parseColor("#ffffff"));
            }

            ResourceUtil.setBackgroundCompat(text11, ResourceUtil.createColorStateDrawable("#10F6FE", "#00c853", 4.0F));
            text11.setTextColor(Color.parseColor("#ffffff"));
            ResourceUtil.setBackgroundCompat(text21, ResourceUtil.createColorStateDrawable("#10F6FE", "#00c853", 4.0F));
            text21.setTextColor(Color.parseColor("#ffffff"));

        }
    }

    /**
     * Question 3's single pick is at index 0 of myAnswer3, and get(0) throws on an empty list.
     * Submit is enabled only after the first pick has been stored there. A pick of "remained the
     * same" turns text31 red, and text32 is painted green every time.
     */
    public void setQuestion3() {

        if (myAnswer3.get(0).equals(option_Question3.get(0))) {
            ResourceUtil.setBackgroundCompat(text31, ResourceUtil.createColorStateDrawable("#10F6FE", "#e53935", 4.0F));
            text31.setTextColor(Color.parseColor("#ffffff"));
        }

        ResourceUtil.setBackgroundCompat(text32, ResourceUtil.createColorStateDrawable("#10F6FE", "#00c853", 4.0F));
        text32.setTextColor(Color.parseColor("#ffffff"));


    }

    /**
     * Question 4's single pick turns red when it is "generated", "transferred" or "consumed", on
     * text11, text12 or text22. text21, which holds "induced", is painted green every time.
     */
    public void setQuestion4() {
        if (myAnswer4.get(0).equals(option_Question4.get(0))) {
            ResourceUtil.setBackgroundCompat(text11, ResourceUtil.createColorStateDrawable("#10F6FE", "#e53935", 4.0F));
            text11.setTextColor(Color.parseColor("#ffffff"));
        }
        if (myAnswer4.get(0).equals(option_Question4.get(1))) {
            ResourceUtil.setBackgroundCompat(text12, ResourceUtil.createColorStateDrawable("#10F6FE", "#e53935", 4.0F));
            text12.setTextColor(Color.parseColor("#ffffff"));
        }
        if (myAnswer4.get(0).equals(option_Question4.get(3))) {
            ResourceUtil.setBackgroundCompat(text22, ResourceUtil.createColorStateDrawable("#10F6FE", "#e53935", 4.0F));
            text22.setTextColor(Color.parseColor("#ffffff"));
        }
        ResourceUtil.setBackgroundCompat(text21, ResourceUtil.createColorStateDrawable("#10F6FE", "#00c853", 4.0F));
        text21.setTextColor(Color.parseColor("#ffffff"));


    }

    /**
     * Grades question ans. It loads the explanation, paints the verdict, sets that question's fill
     * flag so Next and Previous later show it for review, and animates the explanation in. The
     * branch is chosen by the displayed text and not by ans, so both must refer to the same
     * question.
     */
    public void submitStr(int ans) {
        Explanation.setText(AnswerExplanation.get(ans));
        String currentQuestion = "" + txt_Question.getText().toString();
        if (ViewHelper.equalsMapValue(1, Question, txt_Question.getText().toString())) {
            setQuestion1();
            fill1 = 1;
        } else if (ViewHelper.equalsMapValue(2, Question, txt_Question.getText().toString())) {
            setQuestion2();
            fill2 = 1;
        } else if (ViewHelper.equalsMapValue(3, Question, txt_Question.getText().toString())) {
            String MyAnser3 = ViewHelper.newBuilderWithString("myAnswer3").append(myAnswer3.get(0)).toString();
            setQuestion3();
            fill3 = 1;
        } else if (txt_Question.getText().toString().equals(Question.get(4))) {
            setQuestion4();
            fill4 = 1;
        }
        // The explanation slides up 100 pixels into place while fading in, over 500 ms after a 500
        // ms delay. Passing 1 makes the animation's end set the Next and Previous states.
        animSet(Explanation, 1, 0, 0, 100, 0, 0.0f, 1.0f, 1f, 1f, 1f, 1f, 500, 500);
        // Next only gets its enabled image here; it becomes clickable when the animation ends.
        ResourceUtil.setBackgroundCompat(Next, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_03_e_d")));

        // On the last question, Next is locked and greyed straight away.
        if (txt_Question.getText().toString().equals(Question.get(4))) {
            StringBuilder myans2 = ViewHelper.newBuilderWithString("");
            ViewHelper.addObjectToList(myAnswer2, myans2);

            Next.setEnabled(false);
            ResourceUtil.setBackgroundCompat(Next, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_03_e_f")));
        }

    }

}
