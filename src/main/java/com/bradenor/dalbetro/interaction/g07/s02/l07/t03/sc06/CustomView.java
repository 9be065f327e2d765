/*
 * Runs a three-question multiple-choice quiz screen. Question, explanation and option texts are
 * held in maps keyed 1 to 3, and a single set of three option boxes, a submit button, a know-more
 * panel and next/previous buttons is reused for every question. The current question is never
 * stored as a number: each handler works it out by comparing the question TextView's text with the
 * Question map values. Taps are wired only after the opening audio finishes. Picking an option
 * records it in that question's answer list, submitting paints the fixed correct box green and a
 * wrong pick pink and sets a fill flag, and Next/Previous redraw the boxes from that flag.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l07.t03.sc06;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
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
 * Acts as its own click listener for every tappable child, so onClick dispatches on the view id.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {
    public Context ctx;
    public RelativeLayout rootContainer;
    /**
     * Question text by number 1 to 3. These values are also how the shown question is recognised
     * from txt_Question, so two questions with identical text could not be told apart.
     */
    public HashMap<Integer, String> Question;
    public HashMap<Integer, String> AnswerExplanation;
    public HashMap<Integer, ArrayList<String>> Option;
    /**
     * Each list keeps exactly one entry at index 0: the option text last picked for that question,
     * or a single space before any pick. The space matches no option, so no pink box is drawn from
     * it.
     */
    public HashMap<Integer, ArrayList<String>> MyAnswer;
    /**
     * Not read by the grading code here; submitStr and the Next/Previous redraws decide
     * correctness by fixed option positions.
     */
    public HashMap<Integer, ArrayList<String>> CorrectAnswer;
    public ArrayList<String> option_Question1;
    public ArrayList<String> option_Question2;
    public ArrayList<String> option_Question3;
    public ArrayList<String> option_Question4;
    public ArrayList<String> myAnswer1;
    public ArrayList<String> myAnswer2;
    public ArrayList<String> myAnswer3;
    public ArrayList<String> myAnswer4;
    public ArrayList<String> correctAnswer1;
    public ArrayList<String> correctAnswer2;
    public ArrayList<String> correctAnswer3;
    public ArrayList<String> correctAnswer4;

    public RelativeLayout view;
    public TextView txt_Question, option_a, option_b, option_c, txt_option_a, txt_option_b, txt_option_c, KnowMore, submit_txt, KnowMore_Explanation, Next, Previous;
    public RelativeLayout relLay_option_a, relLay_option_b, relLay_option_c, touch = null;
    /**
     * 1 while an option has been picked but not yet submitted, 0 otherwise; one flag shared by all
     * questions.
     */
    public int click = 0;
    /**
     * 0 until that question is submitted, then 1 for the rest of the screen's life; Next and
     * Previous lock and recolour a question's boxes when its flag is 1.
     */
    public int fill1 = 0;
    public int fill2 = 0;
    public int fill3 = 0;
    public int fill4 = 0;

    public CustomView(Context context) {
        super(context);
        ctx = context;
        // Inflated with a null parent so the layout's own root is returned; addView attaches it,
        // and loadContainer's findViewById searches this view's children, so it must run after
        // addView.
        rootContainer = (RelativeLayout) ((LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.cbse_g07_s02_l07_t3_5a, null);
        addView(rootContainer);
        loadContainer();
        // On screen destruction, this view's resources are disposed and the shared media player is
        // released.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        // Click listeners are attached only in makeClickable, so no tap does anything until this
        // narration completes.
        ResourceUtil.playAudio("cbse_g07_s02_l07_3_37", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                makeClickable();
            }
        });
        ResourceUtil.forceGcAndNotify();
    }

    private void loadContainer() {

        Question = new HashMap<Integer, String>();
        Question.put(1,"How are penguins adapted so they can swim fast?");
        Question.put(2,"How do penguins keep warm?");
        // Key 3 of Question is given only to this helper call, and key 3 of AnswerExplanation only
        // to the next one; the same chaining pattern builds MyAnswer, CorrectAnswer and Option
        // below.
        AnswerExplanation = ViewHelper.putAndCreateMap(Question, 3,"What is the importance of penguins feathers?");
        AnswerExplanation.put(1,"Penguins have webbed feet for powerful swimming. Their bodies are \nstreamlined to reduce drag in the water. Their wings, shaped like flippers, \nalso help them fly underwater at speeds up to 25 km/hour.");
        AnswerExplanation.put(2,"Penguins have to keep high body temperatures to remain active. They have \nthick skin and lots of fat (blubber) under the skin to keep \nwarm in cold weather.");
        MyAnswer = ViewHelper.putAndCreateMap(AnswerExplanation, 3,"A Penguin's tightly packed feathers overlap to provide waterproofing \nand warmth. They coat their feathers with oil from a gland near \nthe tail to increase impermeability.");

        // The space placeholder is needed because storeAnswerStr calls remove(0), which requires
        // an element to already be present before the first pick.
        myAnswer1 = new ArrayList<String>();
        myAnswer1.add(" ");
        myAnswer2 = ViewHelper.putAndCreateList(MyAnswer, 1, myAnswer1);

        myAnswer2.add(" ");
        myAnswer3 = ViewHelper.putAndCreateList(MyAnswer, 2, myAnswer2);

        myAnswer3.add(" ");
        CorrectAnswer = ViewHelper.putAndCreateMap(MyAnswer, 3, myAnswer3);

        correctAnswer1 = new ArrayList<String>();
        correctAnswer1.add("White fur helps them blend in with the snow and ice.");
        correctAnswer2 = ViewHelper.putAndCreateList(CorrectAnswer, 1, correctAnswer1);

        correctAnswer2.add("Through skin and white fur");
        correctAnswer3 = ViewHelper.putAndCreateList(CorrectAnswer, 2, correctAnswer2);

        correctAnswer3.add("To walk in the snow");
        Option = ViewHelper.putAndCreateMap(CorrectAnswer, 3, correctAnswer3);

        // Option lists are positional: index 0, 1 and 2 fill boxes a, b and c. The grading code
        // treats index 0 as correct for questions 1 and 3 and index 1 for question 2.
        option_Question1 = new ArrayList<String>();
        option_Question1.add("Webbed feet");
        option_Question1.add("Long front limbs");
        option_Question1.add("Feathers");
        option_Question2 = ViewHelper.putAndCreateList(Option, 1, option_Question1);

        option_Question2.add("Large feather");
        option_Question2.add("Thick skin");
        option_Question2.add("Thick fur coat");
        option_Question3 = ViewHelper.putAndCreateList(Option, 2, option_Question2);

        option_Question3.add("To provide warmth and fly");
        option_Question3.add("To swim effectively");
        option_Question3.add("To catch prey");
        Option.put(3, option_Question3);

        relLay_option_a = (RelativeLayout) findViewById(R.id.relLay_option_a);
        relLay_option_b = (RelativeLayout) findViewById(R.id.relLay_option_b);
        relLay_option_c = (RelativeLayout) findViewById(R.id.relLay_option_c);
        view = (RelativeLayout) findViewById(R.id.view);
        txt_Question = (TextView) findViewById(R.id.txt_Question);
        option_a = (TextView) findViewById(R.id.option_a);
        option_b = (TextView) findViewById(R.id.option_b);
        option_c = (TextView) findViewById(R.id.option_c);

        txt_option_a = (TextView) findViewById(R.id.txt_option_a);
        txt_option_b = (TextView) findViewById(R.id.txt_option_b);
        txt_option_c = (TextView) findViewById(R.id.txt_option_c);
        KnowMore = (TextView) findViewById(R.id.KnowMore);

        submit_txt = (TextView) findViewById(R.id.submit_txt);
        KnowMore_Explanation = (TextView) findViewById(R.id.KnowMore_Explanation);
        Next = (TextView) findViewById(R.id.Next);
        Previous = (TextView) findViewById(R.id.Previous);

        // Each option box gets a blue background with 30px corners and a 1px border of the same
        // colour; the letter badge inside gets a white state drawable.
        drawRectangle(relLay_option_a, "#303f9f", 30, 1, "#303f9f");
        ResourceUtil.setBackgroundCompat(option_a, ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 50));
        drawRectangle(relLay_option_b, "#303f9f", 30, 1, "#303f9f");
        ResourceUtil.setBackgroundCompat(option_b, ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 50));
        drawRectangle(relLay_option_c, "#303f9f", 30, 1, "#303f9f");
        ResourceUtil.setBackgroundCompat(option_c, ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 50));

        drawRectangle(submit_txt, "#ab47bc", 6, 1, "#ab47bc");
        drawRectangle(KnowMore, "#ffffff", 6, 2, "#ab47bc");
        drawRectangle(KnowMore_Explanation, "#ffffff", 10, 4, "#ab47bc");
        // The explanation overlay and submit start disabled. Submit is enabled once an option is
        // picked, and view only while the explanation is shown.
        view.setEnabled(false);
        submit_txt.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relLay_option_a:
                // The tapped box turns light blue and the other two blue; the choice is then
                // stored for whichever question is showing.
                structure(relLay_option_a, relLay_option_b, relLay_option_c);
                storeAnswerStr(0);
                (new StringBuilder("jordan++")).append(myAnswer1.get(0)).toString();
                break;

            case R.id.relLay_option_b:
                structure(relLay_option_b, relLay_option_a, relLay_option_c);
                storeAnswerStr(1);
                (new StringBuilder("jordan++")).append(myAnswer1.get(0)).toString();
                break;

            case R.id.relLay_option_c:
                structure(relLay_option_c, relLay_option_b, relLay_option_a);
                storeAnswerStr(2);
                (new StringBuilder("jordan++")).append(myAnswer1.get(0)).toString();
                break;

            case R.id.KnowMore:
                boolean bool = true;
                // KnowMore fades from 1 to 0 and the explanation from 0 to 1, with no translation
                // and scale held at 1, each over 300 ms after a 300 ms delay. Enabling view lets a
                // tap on it reverse the swap.
                animSet(KnowMore, 2, 0, 0, 0, 0, 1, 0, 1, 1, 1, 1, 300, 300);
                animSet(KnowMore_Explanation, 2, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 300, 300);
                drawRectangle(KnowMore_Explanation, "#ffffff", 10, 4, "#ab47bc");
                view.setEnabled(bool);
                // KnowMore is hidden and disabled at once, before the delayed fade runs.
                KnowMore.setVisibility(View.GONE);
                KnowMore.setEnabled(false);
                break;

            case R.id.submit_txt:
                // Options are locked before grading so the recorded answer cannot change; click
                // then returns to 0 to mark no pending pick.
                relLay_option_a.setEnabled(false);
                relLay_option_b.setEnabled(false);
                relLay_option_c.setEnabled(false);
                submitStr();

                submit_txt.setEnabled(false);
                click = 0;
                break;

            case R.id.Next:
                // Each Next tap first resets the know-more button and hides the explanation, so an
                // open explanation does not carry over to the next question.
                Previous.setEnabled(true);
                Next.setTextColor(Color.parseColor("#37474f"));
                KnowMore.setEnabled(true);
                KnowMore_Explanation.setVisibility(View.INVISIBLE);
                KnowMore_Explanation.setAlpha(0);
                KnowMore.setVisibility(View.VISIBLE);
                KnowMore.setAlpha(1);
                drawRectangle(KnowMore, "#ffffff", 6, 2, "#ab47bc");
                // Because click is shared, submit is enabled here whenever some pick is still
                // pending, whichever question it was made on.
                if (click == 0) {
                    submit_txt.setEnabled(false);
                } else {
                    submit_txt.setEnabled(true);
                }
                relLay_option_a.setEnabled(true);
                relLay_option_b.setEnabled(true);
                relLay_option_c.setEnabled(true);

                // From question 1, question 2 is loaded. Its correct box is b, so with fill2 set,
                // b turns green and a or c turns pink if it matches the stored pick.
                if (txt_Question.getText().toString().equals(Question.get(1))) {
                    nextStructure();
                    OptionAndQuestionChangeStr(2, option_Question2);
                    if (fill2 == 1) {
                        relLay_option_a.setEnabled(false);
                        relLay_option_b.setEnabled(false);
                        relLay_option_c.setEnabled(false);
                        submit_txt.setEnabled(false);
                        drawRectangle(relLay_option_b, "#558b2f", 30, 1, "#558b2f");//green
                        (new StringBuilder("optionquestion")).append(option_Question2.get(0)).append("optionquestion").append(myAnswer2.get(0)).toString();
                        // Example: if question 2 was answered "Large feather", which is index 0,
                        // box a turns pink beside green b.
                        if (myAnswer2.get(0).equals(option_Question2.get(0))) {
                            drawRectangle(relLay_option_a, "#ec407a", 30, 1, "#ec407a");//pink
                        } else if (myAnswer2.get(0).equals(option_Question2.get(2))) {
                            drawRectangle(relLay_option_c, "#ec407a", 30, 1, "#ec407a");//pink
                        }
                    } else if (fill2 == 0) {
                        relLay_option_a.setEnabled(true);
                        relLay_option_b.setEnabled(true);
                        relLay_option_c.setEnabled(true);
                        drawRectangle(relLay_option_a, "#303f9f", 30, 1, "#303f9f");//blue
                        drawRectangle(relLay_option_b, "#303f9f", 30, 1, "#303f9f");//blue
                        drawRectangle(relLay_option_c, "#303f9f", 30, 1, "#303f9f");//blue
                    }
                    Previous.setTextColor(Color.parseColor("#37474f"));
                } else if (txt_Question.getText().toString().equals(Question.get(2)))
                {
                    // #7037474f is #37474f with an alpha byte of 0x70 (about 44%), showing Next
                    // dimmed on the last question.
                    Next.setTextColor(Color.parseColor("#7037474f"));
                    Previous.setTextColor(Color.parseColor("#37474f"));
                    nextStructure();

                    OptionAndQuestionChangeStr(3, option_Question3);
                    // From question 2, question 3 is loaded. Its correct box is a, so a wrong pick
                    // at index 1 or 2 pinks box b or c.
                    if (fill3 == 1) {
                        relLay_option_a.setEnabled(false);
                        relLay_option_b.setEnabled(false);
                        relLay_option_c.setEnabled(false);
                        submit_txt.setEnabled(false);
                        drawRectangle(relLay_option_a, "#558b2f", 30, 1, "#558b2f");//green
                        if (myAnswer3.get(0).equals(option_Question3.get(1)))
                        {
                            drawRectangle(relLay_option_b, "#ec407a", 30, 1, "#ec407a");//pink
                        } else if (myAnswer3.get(0).equals(option_Question3.get(2))) {
                            drawRectangle(relLay_option_c, "#ec407a", 30, 1, "#ec407a");//pink
                        }
                    } else if (fill3 == 0) {
                        relLay_option_a.setEnabled(true);
                        relLay_option_b.setEnabled(true);
                        relLay_option_c.setEnabled(true);
                        drawRectangle(relLay_option_a, "#303f9f", 30, 1, "#303f9f");//blue
                        drawRectangle(relLay_option_b, "#303f9f", 30, 1, "#303f9f");//blue
                        drawRectangle(relLay_option_c, "#303f9f", 30, 1, "#303f9f");//blue
                    }
                } else if (txt_Question.getText().toString().equals(Question.get(3))) {
                    // Question 3 has no next question, so Next is dimmed and disabled; the
                    // Previous handler enables it again.
                    Next.setTextColor(Color.parseColor("#7037474f"));
                    Previous.setTextColor(Color.parseColor("#37474f"));
                    Next.setEnabled(false);
                    if (fill3 == 1) {
                        relLay_option_a.setEnabled(false);
                        relLay_option_b.setEnabled(false);
                        relLay_option_c.setEnabled(false);
                    }
                }

                break;

            case R.id.view:
                // Reverses the know-more swap: the explanation fades out and KnowMore fades back
                // in with the same 300 ms timing.
                animSet(KnowMore_Explanation, 2, 0, 0, 0, 0, 1, 0, 1, 1, 1, 1, 300, 300);
                animSet(KnowMore, 2, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 300, 300);
                view.setEnabled(false);
                KnowMore.setEnabled(true);
                break;

            case R.id.Previous:
                // Previous applies the same reset of the know-more panel and submit state as Next
                // before moving back.
                Next.setEnabled(true);
                KnowMore.setEnabled(true);
                KnowMore_Explanation.setVisibility(View.INVISIBLE);
                KnowMore_Explanation.setAlpha(0);
                KnowMore.setVisibility(View.VISIBLE);
                KnowMore.setAlpha(1);
                drawRectangle(KnowMore, "#ffffff", 6, 2, "#ab47bc");
                if (click == 0) {
                    submit_txt.setEnabled(false);
                } else {
                    submit_txt.setEnabled(true);
                }
                // On question 1 there is nothing earlier, so Previous is dimmed and disabled and
                // no question is reloaded.
                if (txt_Question.getText().toString().equals(Question.get(1))) {
                    Previous.setTextColor(Color.parseColor("#7037474f"));
                    Next.setTextColor(Color.parseColor("#37474f"));
                    Previous.setEnabled(false);
                } else if (txt_Question.getText().toString().equals(Question.get(2)))
                {
                    Previous.setTextColor(Color.parseColor("#37474f"));
                    nextStructure();
                    OptionAndQuestionChangeStr(1, option_Question1);
                    // Box a is passed as the correct one, and indices 1 and 2 as the wrong options
                    // mapped to boxes b and c, matching question 1's grading in submitStr.
                    PreviousStr(fill1, relLay_option_a, myAnswer1, option_Question1, 1, 2);
                    // Returning to question 1 leaves no earlier question, so Previous is dimmed.
                    Previous.setTextColor(Color.parseColor("#7037474f"));
                } else if (txt_Question.getText().toString().equals(Question.get(3))) {
                    Previous.setTextColor(Color.parseColor("#37474f"));
                    nextStructure();
                    OptionAndQuestionChangeStr(2, option_Question2);
                    if (fill2 == 1) {
                        relLay_option_a.setEnabled(false);
                        relLay_option_b.setEnabled(false);
                        relLay_option_c.setEnabled(false);
                        submit_txt.setEnabled(false);
                        drawRectangle(relLay_option_b, "#558b2f", 30, 1, "#558b2f");//green
                        if (myAnswer2.get(0).equals(option_Question2.get(0))) {
                            drawRectangle(relLay_option_a, "#ec407a", 30, 1, "#ec407a");//pink
                        } else if (myAnswer2.get(0).equals(option_Question2.get(2))) {
                            drawRectangle(relLay_option_c, "#ec407a", 30, 1, "#ec407a");//pink
                        }
                    } else if (fill2 == 0) {
                        relLay_option_a.setEnabled(true);
                        relLay_option_b.setEnabled(true);
                        relLay_option_c.setEnabled(true);
                        drawRectangle(relLay_option_a, "#303f9f", 30, 1, "#303f9f");//blue
                        drawRectangle(relLay_option_b, "#303f9f", 30, 1, "#303f9f");//blue
                        drawRectangle(relLay_option_c, "#303f9f", 30, 1, "#303f9f");//blue
                    }
                } else {
                    // No question text matched, so the Next colour reset below is skipped.
                    break;
                }
                // After moving back, the last question is no longer showing, so Next is restored
                // to full colour.
                Next.setTextColor(Color.parseColor("#37474f"));
                break;


        }

    }

    /**
     * Called only from the narration's completion callback, which makes every control respond to
     * taps from then on.
     */
    private void makeClickable() {
        view.setOnClickListener(this);
        relLay_option_a.setOnClickListener(this);
        relLay_option_b.setOnClickListener(this);
        relLay_option_c.setOnClickListener(this);
        submit_txt.setOnClickListener(this);
        KnowMore.setOnClickListener(this);
        view.setOnClickListener(this);
        Next.setOnClickListener(this);
        Previous.setOnClickListener(this);
    }

    /**
     * k selects both the question and its explanation text, so the know-more text always belongs
     * to the question shown. quesopt needs at least three items, or get throws
     * IndexOutOfBoundsException.
     */
    public void OptionAndQuestionChangeStr(int k, ArrayList<String> quesopt) {

        KnowMore_Explanation.setText(AnswerExplanation.get(k));
        txt_Question.setText(Question.get(k));

        txt_option_a.setText(quesopt.get(0));
        txt_option_b.setText(quesopt.get(1));
        txt_option_c.setText(quesopt.get(2));
    }

    /**
     * When fill is 1, the boxes are locked, previous is painted green, and b or c is pinked when
     * the stored pick equals opt at current1 or current2. When fill is 0, the boxes are unlocked
     * and painted blue; any other value changes nothing. Example: fill1 is 1 and myAnswer1 holds
     * "Feathers", which is opt at index 2 and equals current2, so c turns pink.
     */
    public void PreviousStr(int fill, View previous, ArrayList<String> myAns, ArrayList<String> opt, int current1, int current2) {
        if (fill == 1) {
            relLay_option_a.setEnabled(false);
            relLay_option_b.setEnabled(false);
            relLay_option_c.setEnabled(false);
            drawRectangle(previous, "#558b2f", 30, 1, "#558b2f");//green
            if (myAns.get(0).equals(opt.get(current1))) {
                drawRectangle(relLay_option_b, "#ec407a", 30, 1, "#ec407a");//pink
            } else if (myAns.get(0).equals(opt.get(current2))) {
                drawRectangle(relLay_option_c, "#ec407a", 30, 1, "#ec407a");//pink
            }
        } else if (fill == 0) {
            relLay_option_a.setEnabled(true);
            relLay_option_b.setEnabled(true);
            relLay_option_c.setEnabled(true);
            drawRectangle(relLay_option_a, "#303f9f", 30, 1, "#303f9f");//blue
            drawRectangle(relLay_option_b, "#303f9f", 30, 1, "#303f9f");//blue
            drawRectangle(relLay_option_c, "#303f9f", 30, 1, "#303f9f");//blue
        }
    }

    /**
     * Animates the alpha, X/Y translation and X/Y scale of view1 from each first value to each
     * second value, all with the same duration and start delay in milliseconds.
     */
    public void animSet(View view1, final int num, int translationX1, int translationX2,
                 int translationY1, int translationY2, float alpha1,
                 float alpha2, float scaleX1, float scaleX2, float scaleY1,
                 float scaleY2, int dur, int delay) {

        // The alpha animator is started directly here and is also handed to the set below along
        // with the others.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view1, "alpha", alpha1,
                alpha2);
        alpha.setDuration(dur);
        alpha.setStartDelay(delay);
        alpha.start();
        ObjectAnimator animator = ViewHelper.playFloatReturn(view1, "translationY",
                new float[] { translationY1, translationY2 },
                dur, delay);

        ObjectAnimator animator2 = ViewHelper.playFloatReturn(view1, "translationX",
                new float[] { translationX1, translationX2 }
                , dur, delay);

        ObjectAnimator animator6 = ViewHelper.playFloatReturn(view1, "scaleX",
                new float[] { scaleX1, scaleX2 }
                , dur, delay);
        animator6.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (num == 2) {


                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        ObjectAnimator animator7 = ViewHelper.playFloatReturn(view1, "scaleY",
                new float[] { scaleY1, scaleY2
                }, dur, delay);
        // All five animators are passed together with a fresh AnimatorSet and view1 to
        // ViewHelper.playTogetherAndShow.
        ViewHelper.playTogetherAndShow(new AnimatorSet(), new Animator[] {alpha, animator, animator2,
                animator6, animator7 }, view1, 0);


    }

    /**
     * Builds a new GradientDrawable on each call and replaces the view's whole background; radius
     * and stroke are in pixels, and Color.parseColor throws IllegalArgumentException for a
     * malformed colour string. Example: (box, "#303f9f", 30, 1, "#303f9f") gives the blue box with
     * 30px corners and a 1px border of the same colour.
     */
    public void drawRectangle(View v, String color, int radius, int stroke, String color_L) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(Color.parseColor(color));
        //radius for set Round Corner
        gd.setCornerRadius(radius);
        // border color and width for view
        gd.setStroke(stroke, Color.parseColor(color_L));
        v.setBackgroundDrawable(gd);
    }

    /**
     * k is the option index 0 to 2. Removing then adding at 0 keeps each answer list at exactly
     * one element. If the shown text matches none of the three questions, nothing is stored.
     */
    public void storeAnswerStr(int k) {
        if (ViewHelper.equalsMapValue(1, Question, txt_Question.getText().toString())) {
            myAnswer1.remove(0);
            myAnswer1.add(0, option_Question1.get(k));
        } else if (ViewHelper.equalsMapValue(2, Question, txt_Question.getText().toString())) {
            myAnswer2.remove(0);
            myAnswer2.add(0, option_Question2.get(k));
        } else if (ViewHelper.equalsMapValue(3, Question, txt_Question.getText().toString())) {
            myAnswer3.remove(0);
            myAnswer3.add(0, option_Question3.get(k));
        } else {
            return;
        }
    }

    /**
     * relative is the picked box. The other two both turn blue, so their order does not matter.
     * Setting click to 1 marks a pending pick, and submit becomes available.
     */
    public void structure(View relative, View relative1, View relative2) {

        drawRectangle(relative, "#3bb9ff", 30, 1, "#3bb9ff");//light_blue
        drawRectangle(relative2, "#303f9f", 30, 1, "#303f9f");//blue
        drawRectangle(relative1, "#303f9f", 30, 1, "#303f9f");//blue
        submit_txt.setEnabled(true);
        click = 1;
    }

    /**
     * The correct box is always painted green: a for questions 1 and 3, b for question 2. The
     * stored pick only decides which other box turns pink, so a correct pick shows green alone.
     * Example: question 1 with the pick "Long front limbs", index 1, gives a green, b pink and
     * fill1 set to 1.
     */
    public void submitStr() {
        if (txt_Question.getText().toString().equals(Question.get(1))) {
            drawRectangle(relLay_option_a, "#558b2f", 30, 1, "#558b2f");//green
            if (myAnswer1.get(0).equals(option_Question1.get(1))) {
                drawRectangle(relLay_option_b, "#ec407a", 30, 1, "#ec407a");//pink
            } else if (myAnswer1.get(0).equals(option_Question1.get(2))) {
                drawRectangle(relLay_option_c, "#ec407a", 30, 1, "#ec407a");//pink
            }
            fill1 = 1;
        } else if (ViewHelper.equalsMapValue(2, Question, txt_Question.getText().toString())) {
            drawRectangle(relLay_option_b, "#558b2f", 30, 1, "#558b2f");//green
            if (myAnswer2.get(0).equals(option_Question2.get(0))) {
                drawRectangle(relLay_option_a, "#ec407a", 30, 1, "#ec407a");//pink
            } else if (myAnswer2.get(0).equals(option_Question2.get(2))) {
                drawRectangle(relLay_option_c, "#ec407a", 30, 1, "#ec407a");//pink
            }
            fill2 = 1;
        } else if (txt_Question.getText().toString().equals(Question.get(3))) {
            drawRectangle(relLay_option_a, "#558b2f", 30, 1, "#558b2f");//green
            if (myAnswer3.get(0).equals(option_Question3.get(1))) {
                drawRectangle(relLay_option_b, "#ec407a", 30, 1, "#ec407a");//pink
            } else if (myAnswer3.get(0).equals(option_Question3.get(2))) {
                drawRectangle(relLay_option_c, "#ec407a", 30, 1, "#ec407a");//pink
            }
            fill3 = 1;
        }
        // Next is reset to full colour and then dimmed again on question 3; Previous is dimmed on
        // question 1.
        Next.setTextColor(Color.parseColor("#37474f"));
        if (txt_Question.getText().toString().equals(Question.get(3))) {
            Next.setTextColor(Color.parseColor("#7037474f"));
        }
        if (txt_Question.getText().toString().equals(Question.get(1))) {
            Previous.setTextColor(Color.parseColor("#7037474f"));
        }
    }

    /**
     * Resets all three boxes to blue before a question change so colours from the previous
     * question are cleared; callers then recolour them if the new question was already submitted.
     */
    public void nextStructure() {
        drawRectangle(relLay_option_a, "#303f9f", 30, 1, "#303f9f");//blue
        drawRectangle(relLay_option_b, "#303f9f", 30, 1, "#303f9f");//blue
        drawRectangle(relLay_option_c, "#303f9f", 30, 1, "#303f9f");//blue
    }
}
