/*
 * Runs a six-question activity as an Android view: each question shows two practices side by side,
 * the learner taps the left or right dustbin to pick one, steps with Previous and Next arrows, and
 * ends on an animated summary. The constructor inflates the layout, and loadContainer binds the
 * views, fills the six text pairs and keeps the dustbins disabled until the intro audio chain in
 * playAudio has run. All input goes through CustomTouchListener: a dustbin tap calls questionStr
 * to reveal and record the answer, and arrow taps call previousStr or nextStr, which both end in
 * nextCheckStr. No question index is stored; the handlers find the current step by comparing
 * Text_leftside's text with text11 to text61. The per-question flags q1 to q6 decide whether a
 * revisited question opens for input or is redrawn as already answered.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l18.t04.sc01;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Views and progress live in public fields that every method shares; the enabled state of the
 * dustbin and arrow views also serves as screen state, since it decides which touches are acted
 * on.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {
    public Context ctx;
    public RelativeLayout rootContainer;
    public RelativeLayout SummaryLay, Box_leftside, Dustbin_leftside, Box_rightside,
            Dustbin_rightside;
    public ImageView Arrow_Leftside, Arrow_rightside, Arrow_LeftsideLay,
            Arrow_rightsideLay, Image1, Image2, Image3, Image4, Image5, Image6;
    public TextView Text_leftside, Text_rightside, Next, Previous;
    public TextView txt1, txt2, txt3, txt4, txt5, txt6;
    /**
     * Six question pairs: the textN1 string is shown in Text_leftside and textN2 in
     * Text_rightside. The left string is the lookup key for every step, so two pairs sharing a
     * left text would be indistinguishable to the handlers.
     */
    public String text11, text12, text21, text22, text31, text32, text41, text42,
            text51, text52, text61, text62;
    /**
     * q1 to q6 hold 0 until questionStr sets the flag of the shown question to 1; the Next handler
     * reads the destination's flag (q2 when leaving text11) to choose an open or answered look.
     * CountSummaryLay becomes 1 once the summary fade-in has played, so later visits skip straight
     * to full alpha.
     */
    public int q6 = 0, q2 = 0, q3 = 0, q4 = 0, q5 = 0, q1 = 0, q7 = 0,
            CountSummaryLay = 0;
    public int a1 = 0;

    /**
     * The layout is inflated with no parent and added to this view before loadContainer runs,
     * because loadContainer's findViewById lookups only find children already attached here.
     */
    public CustomView(Context context) {
        super(context);
        ctx = context;
        LayoutInflater inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) inflater.inflate(
                R.layout.cbse_g07_s02_l18_t4_1, null);
        addView(rootContainer);
        loadContainer();
        // Registered after setup so that, when the screen is destroyed, this view's resources and
        // the shared media player are both let go.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();
    }

    private void loadContainer() {

        SummaryLay = (RelativeLayout) findViewById(R.id.SummaryLay);

        Box_leftside = (RelativeLayout) findViewById(R.id.Box_leftside);
        Dustbin_leftside = (RelativeLayout) findViewById(R.id.Dustbin_leftside);
        Box_rightside = (RelativeLayout) findViewById(R.id.Box_rightside);
        Dustbin_rightside = (RelativeLayout) findViewById(R.id.Dustbin_rightside);

        txt1 = (TextView) findViewById(R.id.txt1);
        txt2 = (TextView) findViewById(R.id.txt2);
        txt3 = (TextView) findViewById(R.id.txt3);
        txt4 = (TextView) findViewById(R.id.txt4);
        txt5 = (TextView) findViewById(R.id.txt5);
        txt6 = (TextView) findViewById(R.id.txt6);

        Image1 = (ImageView) findViewById(R.id.Image1);
        Image2 = (ImageView) findViewById(R.id.Image2);
        Image3 = (ImageView) findViewById(R.id.Image3);
        Image4 = (ImageView) findViewById(R.id.Image4);
        Image5 = (ImageView) findViewById(R.id.Image5);
        Image6 = (ImageView) findViewById(R.id.Image6);

        Text_leftside = (TextView) findViewById(R.id.Text_leftside);
        Text_rightside = (TextView) findViewById(R.id.Text_rightside);
        Next = (TextView) findViewById(R.id.Next);
        Previous = (TextView) findViewById(R.id.Previous);

        Arrow_rightside = (ImageView) findViewById(R.id.Arrow_rightside);
        Arrow_Leftside = (ImageView) findViewById(R.id.Arrow_Leftside);
        Arrow_rightsideLay = (ImageView) findViewById(R.id.Arrow_rightsideLay);
        Arrow_LeftsideLay = (ImageView) findViewById(R.id.Arrow_LeftsideLay);
        // Input runs through touch listeners rather than onClick. A disabled View does not pass
        // events to its OnTouchListener, so every setEnabled call in this class acts as the gate
        // for which control responds.
        Dustbin_leftside.setOnTouchListener(new CustomTouchListener());//left drop-box-button
        Dustbin_leftside.setOnTouchListener(new CustomTouchListener());//left drop-box-button
        Dustbin_rightside.setOnTouchListener(new CustomTouchListener());// right drop-box-button
        Arrow_rightsideLay.setOnTouchListener(new CustomTouchListener());// right-side Next-Arrow
        Arrow_LeftsideLay.setOnTouchListener(new CustomTouchListener());// left side previous arrow

        // As graded in the touch handler, the right dustbin counts as correct for every pair
        // except the text21 pair, where the left dustbin counts.
        text11 = "Throw oil and fats into the drain";
        text12 = "Throw oil and fats in the dustbin";

        text21 = "Turn off water while brushing teeth";
        text22 = "Keep the water running";

        text31 = "Use hose pipes to wash your vehicles";
        text32 = "Use water buckets to wash your vehicles";

        text41 = "Use dishwasher to wash utensils";
        text42 = "Use tap water to wash utensils";

        text51 = "Wash vegetables in running water";
        text52 = "Store the water in a pan and wash the vegetables from it";

        text61 = "Use hose to clean driveways and sidewalks";
        text62 = "Use broom to clean driveways and sidewalks";

        // Question one is shown first. Previous stays off because nothing comes before text11, and
        // Next stays off until the question has been answered.
        Text_leftside.setText(text11);
        Text_rightside.setText(text12);

        Arrow_rightsideLay.setEnabled(false);
        Arrow_LeftsideLay.setEnabled(false);
        Previous.setAlpha(0.3f);
        Next.setAlpha(0.3f);

        // Taps on the dustbins are ignored until the delayed runnable in playAudio enables them
        // after the intro clips.
        Dustbin_leftside.setEnabled(false);
        Dustbin_rightside.setEnabled(false);

        // Mode 1 chains the follow-up clip and the dustbin unlock; any other mode value only plays
        // the clip and releases the player.
        playAudio(1, "cbse_g07_s02_l18_t4_1");

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            default:
                break;

        }
    }

    /**
     * Builds five animators sharing one duration (alphatime) and one start delay, then hands them
     * to ViewHelper to run together. In the summary calls the translation values are all 0 and the
     * scales are 1 to 1, so only alpha changes, from 0 to 1.
     */
    public void animSet(final View view, final int autoAlphaBool, final int endXInt,
                        final int endYInt, final int endZInt, final int startXInt, float alphaStartFloat, float alphaEndFloat,
                        float scaleXstartfloat, float scaleEndXfloat, float scaleYstartFloat,
                        float scaleEndYfloat, int alphatime, int delay) {

        // The alpha animator is started here and is also passed into the set below, with the same
        // duration and delay.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha",
                alphaStartFloat, alphaEndFloat);
        alpha.setDuration(alphatime);
        alpha.setStartDelay(delay);
        alpha.start();
        // Values go by position, not by name: translationY animates from endZInt to startXInt, and
        // translationX from endXInt to endYInt.
        ObjectAnimator transYAnim = ViewHelper.createAnimator(view, "translationY",
                new float[]{endZInt, startXInt}, alphatime, delay);
        ObjectAnimator transXAnim = ViewHelper.createAnimator(view, "translationX",
                new float[]{endXInt, endYInt}, alphatime, delay);
        ObjectAnimator scaleXAnim = ViewHelper.createAnimator(view, "scaleX",
                new float[]{scaleXstartfloat, scaleEndXfloat}, alphatime,
                delay);
        ObjectAnimator scaleYAnim = ViewHelper.createAnimator(view, "scaleY",
                new float[]{scaleYstartFloat, scaleEndYfloat}, alphatime,
                delay);

        scaleYAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });

        // Worked timing from the summary calls: Image1 starts at 400 and each later view starts
        // 500 after the one before it, so txt6 starts at 5900 and, with a 500 duration, is fully
        // shown at 6400.
        AnimatorSet animset = new AnimatorSet();
        ViewHelper.playTogetherAndShow(animset, new Animator[]{alpha, transYAnim, transXAnim,
                scaleXAnim, scaleYAnim,}, view, 0);

    }

    /**
     * Plays the named clip and acts only on completion. The mode argument i is captured by the
     * listener, so it decides the follow-up after the first clip has finished.
     */
    public void playAudio(final int i, String audioName) {
        ResourceUtil.playAudio(audioName, new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // The finished player is released before any follow-up clip is started.
                mp.release();
                if (i == 1) {
                    ResourceUtil.playAudio("cbse_g07_s02_l18_4_1b");
                    // The dustbins unlock after a delay of 1000 counted from the start of the
                    // second clip, not from its end.
                    postThreadDelayed(new Runnable() {

                        @Override
                        public void run() {
                            Dustbin_leftside.setEnabled(true);
                            Dustbin_rightside.setEnabled(true);
                        }
                    }, 1000);
                }
            }
        });
    }

    /**
     * Shared by both dustbins and both arrow hit areas; it tells them apart by comparing v with
     * the fields, so each branch depends on those fields being bound before the first touch.
     */
    private class CustomTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                // Press feedback only: a pressed dustbin puts 't4_1b' on its matching box, and a
                // pressed arrow area puts 't4_arrow3' on its arrow icon. The real action waits for
                // ACTION_UP.
                case MotionEvent.ACTION_DOWN:
                    if (v == Dustbin_leftside) {
                        ResourceUtil.setBackgroundCompat(Box_leftside, new BitmapDrawable(getResources(),
                                ResourceUtil.getPngBitmap("t4_1b")));
                    } else if (v == Dustbin_rightside) {
                        ResourceUtil.setBackgroundCompat(Box_rightside, new BitmapDrawable(getResources(),
                                ResourceUtil.getPngBitmap("t4_1b")));
                    } else if (v == Arrow_LeftsideLay) {
                        ResourceUtil.setBackgroundCompat(Arrow_Leftside, new BitmapDrawable( getResources(),
                                ResourceUtil.getPngBitmap("t4_arrow3")));
                    } else if (v == Arrow_rightsideLay) {
                        ResourceUtil.setBackgroundCompat(Arrow_rightside, new BitmapDrawable(getResources(),
                                ResourceUtil.getPngBitmap("t4_arrow3")));
                    } else {
                        // Returning true on ACTION_DOWN makes this listener receive the rest of
                        // the gesture, including the ACTION_UP that does the work.
                        return true;
                    }
                    return true;

                // Both graded outcomes and all arrow branches leave the switch and return false;
                // the break statements only skip the remaining branches.
                case MotionEvent.ACTION_UP:

                    // questionStr runs before grading, so the answer is revealed and the flag is
                    // set whichever sound plays. It does not change Text_leftside, so the check
                    // below still sees the question that was just answered.
                    if (v == Dustbin_rightside) {
                        questionStr();
                        if (!(Text_leftside.getText().toString().equals(text21))) {
                            ResourceUtil.playAudio("cbse_g07_s02_l18_positive_sfx1");
                        } else {
                            ResourceUtil.playAudio("cbse_g07_s02_l18_negative_sfx");
                            break;
                        }
                    } else if (v == Dustbin_leftside) {
                        questionStr();
                        // Mirror of the right-dustbin case: the left pick is positive only on the
                        // text21 pair.
                        if (!(Text_leftside.getText().toString().equals(text21))) {
                            ResourceUtil.playAudio("cbse_g07_s02_l18_negative_sfx");
                            break;
                        } else {
                            ResourceUtil.playAudio("cbse_g07_s02_l18_positive_sfx1");
                        }
                    } else if (v == Arrow_LeftsideLay) {
                        // The order matters. Each previousStr call acts only when the left text
                        // equals its first argument and then changes that text, so the calls run
                        // from the lowest step upward. Example: on text41, the first two calls do
                        // nothing, the third moves to text31, and the last two no longer match.
                        // Run in reverse order, a single tap would cascade all the way back to
                        // text11.
                        previousStr(text21, text11, text12, "t4_1d", "t4_1c", "t4a2", "t4a1");
                        previousStr(text31, text21, text22, "t4_1c", "t4_1d", "t4b2", "t4b1");
                        previousStr(text41, text31, text32, "t4_1d", "t4_1c", "t4c1", "t4c2");
                        previousStr(text51, text41, text42, "t4_1d", "t4_1c", "t4d1", "t4d2");
                        previousStr(text61, text51, text52, "t4_1d", "t4_1c", "t4e1", "t4e2");

                        // The summary is only reached from text61, so on this path the left text
                        // was text61 when the tap began.
                        if (SummaryLay.getVisibility() == View.VISIBLE) {
                            SummaryLay.setVisibility(View.INVISIBLE);
                            Image1.setAlpha(0f);
                            Image2.setAlpha(0f);
                            Image3.setAlpha(0f);
                            Image4.setAlpha(0f);
                            Image5.setAlpha(0f);
                            Image6.setAlpha(0f);
                            txt1.setAlpha(0f);
                            txt2.setAlpha(0f);
                            txt3.setAlpha(0f);
                            txt4.setAlpha(0f);
                            txt5.setAlpha(0f);
                            txt6.setAlpha(0f);
                            // The chain above has already stepped text61 back to text51. These
                            // lines put the sixth pair back, so leaving the summary lands on
                            // question six with its answered images rather than on question five.
                            Text_leftside.setText(text61);
                            Text_rightside.setText(text62);
                            ResourceUtil.setBackgroundCompat(Box_leftside, new BitmapDrawable(getResources(),
                                    ResourceUtil.getPngBitmap("t4_1d")));
                            ResourceUtil.setBackgroundCompat(Box_rightside, new BitmapDrawable(getResources(),
                                    ResourceUtil.getPngBitmap("t4_1c")));
                            ResourceUtil.setBackgroundCompat(Dustbin_leftside, new BitmapDrawable(getResources(),
                                    ResourceUtil.getPngBitmap("t4f2")));
                            ResourceUtil.setBackgroundCompat(Dustbin_rightside, new BitmapDrawable(getResources(),
                                    ResourceUtil.getPngBitmap("t4f1")));
                            // Next is enabled because returning from the summary leaves question
                            // six answered.
                            Arrow_rightsideLay.setEnabled(true);
                            Dustbin_rightside.setEnabled(false);
                            Dustbin_leftside.setEnabled(false);

                        }

                        // Back on question one there is nothing earlier, so Previous is dimmed and
                        // disabled. The dustbins stay off so question one is not graded again.
                        if (Text_leftside.getText().toString().equals(text11)) {
                            ResourceUtil.setBackgroundCompat(Arrow_Leftside, new BitmapDrawable(getResources(),
                                    ResourceUtil.getPngBitmap("t4_arrow1")));
                            Previous.setAlpha(0.3f);
                            Arrow_LeftsideLay.setEnabled(false);
                            Dustbin_leftside.setEnabled(false);
                            Dustbin_rightside.setEnabled(false);
                        } else {
                            ResourceUtil.setBackgroundCompat(Arrow_Leftside, new BitmapDrawable(getResources(),
                                    ResourceUtil.getPngBitmap("t4_arrow2")));
                            Previous.setAlpha(1);
                        }
                        // On question one the Next icon is lit, because previousStr has already
                        // enabled the right arrow.
                        if (Text_leftside.getText().toString().equals(text11)) {

                            ResourceUtil.setBackgroundCompat(Arrow_rightside, new BitmapDrawable(getResources(),
                                    ResourceUtil.getPngBitmap("t4_arrow2")));
                            Next.setAlpha(1);
                            Arrow_rightside.setAlpha(1);
                        }
                    } else if (v == Arrow_rightsideLay) {

                        String TextLeft1 = Text_leftside.getText().toString();

                        // The current left text picks the step, and the flag of the destination
                        // question picks its look. Flag 0 opens the dustbins and draws neutral
                        // 't4_1a' boxes; flag 1 keeps the dustbins locked and redraws the answered
                        // images.
                        if (Text_leftside.getText().toString().equals(text11)) {
                            if (q2 == 0) {
                                Dustbin_leftside.setEnabled(true);
                                Dustbin_rightside.setEnabled(true);
                                nextStr(text11, text21, text22, "t4_1a",
                                        "t4_1a", "t4b2", "t4b1");
                            } else if (q2 == 1) {
                                // Example: answer question two (q2 = 1), go Previous to text11,
                                // then tap Next. This branch runs, and question two returns locked
                                // with 't4_1c' on the left and 't4_1d' on the right, the same
                                // images questionStr drew.
                                Dustbin_leftside.setEnabled(false);
                                Dustbin_rightside.setEnabled(false);
                                nextStr(text11, text21, text22, "t4_1c",
                                        "t4_1d", "t4b2", "t4b1");
                            }
                        } else if (Text_leftside.getText().toString()
                                .equals(text21)) {
                            if (q3 == 0) {
                                Dustbin_leftside.setEnabled(true);
                                Dustbin_rightside.setEnabled(true);
                                nextStr(text21, text31, text32, "t4_1a",
                                        "t4_1a", "t4c1", "t4c2");
                            } else if (q3 == 1) {
                                // From question three onward the answered images are 't4_1d' on
                                // the left and 't4_1c' on the right, matching questionStr's case
                                // for pairs graded right-correct.
                                Dustbin_leftside.setEnabled(false);
                                Dustbin_rightside.setEnabled(false);
                                nextStr(text21, text31, text32, "t4_1d",
                                        "t4_1c", "t4c1", "t4c2");
                            }
                        } else if (Text_leftside.getText().toString()
                                .equals(text31)) {
                            if (q4 == 0) {
                                Dustbin_leftside.setEnabled(true);
                                Dustbin_rightside.setEnabled(true);
                                nextStr(text31, text41, text42, "t4_1a",
                                        "t4_1a", "t4d1", "t4d2");
                            } else if (q4 == 1) {
                                Dustbin_leftside.setEnabled(false);
                                Dustbin_rightside.setEnabled(false);
                                nextStr(text31, text41, text42, "t4_1d",
                                        "t4_1c", "t4d1", "t4d2");
                            }
                        } else if (Text_leftside.getText().toString()
                                .equals(text41)) {
                            if (q5 == 0) {
                                Dustbin_leftside.setEnabled(true);
                                Dustbin_rightside.setEnabled(true);
                                nextStr(text41, text51, text52, "t4_1a",
                                        "t4_1a", "t4e1", "t4e2");
                            } else if (q5 == 1) {
                                Dustbin_leftside.setEnabled(false);
                                Dustbin_rightside.setEnabled(false);
                                nextStr(text41, text51, text52, "t4_1d",
                                        "t4_1c", "t4e1", "t4e2");
                            }
                        } else if (Text_leftside.getText().toString()
                                .equals(text51)) {
                            if (q6 == 0) {
                                Dustbin_leftside.setEnabled(true);
                                Dustbin_rightside.setEnabled(true);
                                nextStr(text51, text61, text62, "t4_1a",
                                        "t4_1a", "t4f2", "t4f1");
                            } else if (q6 == 1) {
                                Dustbin_leftside.setEnabled(false);
                                Dustbin_rightside.setEnabled(false);
                                nextStr(text51, text61, text62, "t4_1d",
                                        "t4_1c", "t4f2", "t4f1");
                            }
                        } else if (Text_leftside.getText().toString()
                                .equals(text61)) {
                            // Next on question six opens the summary over the question screen. The
                            // left text stays text61, which the Previous path relies on.
                            SummaryLay.setVisibility(View.VISIBLE);
                            // The first visit plays the staggered fade-in. Later visits follow a
                            // Previous tap that zeroed every item's alpha, so those visits set the
                            // alpha back directly.
                            if (CountSummaryLay == 0) {
                                // Arguments: no movement, alpha from 0 to 1, scale held at 1,
                                // duration 500, and delays rising by 500 in the order image then
                                // text for each row.
                                animSet(Image1, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f,
                                        1f, 1f, 500, 400);
                                animSet(txt1, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f,
                                        1f, 1f, 500, 900);
                                animSet(Image2, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f,
                                        1f, 1f, 500, 1400);
                                animSet(txt2, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f,
                                        1f, 1f, 500, 1900);
                                animSet(Image3, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f,
                                        1f, 1f, 500, 2400);
                                animSet(txt3, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f,
                                        1f, 1f, 500, 2900);
                                animSet(Image4, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f,
                                        1f, 1f, 500, 3400);
                                animSet(txt4, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f,
                                        1f, 1f, 500, 3900);
                                animSet(Image5, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f,
                                        1f, 1f, 500, 4400);
                                animSet(txt5, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f,
                                        1f, 1f, 500, 4900);
                                animSet(Image6, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f,
                                        1f, 1f, 500, 5400);
                                animSet(txt6, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f,
                                        1f, 1f, 500, 5900);
                                CountSummaryLay = 1;
                            } else {
                                Image1.setAlpha(1f);
                                Image2.setAlpha(1f);
                                Image3.setAlpha(1f);
                                Image4.setAlpha(1f);
                                Image5.setAlpha(1f);
                                Image6.setAlpha(1f);
                                txt1.setAlpha(1f);
                                txt2.setAlpha(1f);
                                txt3.setAlpha(1f);
                                txt4.setAlpha(1f);
                                txt5.setAlpha(1f);
                                txt6.setAlpha(1f);
                            }
                            // The summary is the last step, so Next is turned off and dimmed; q7
                            // records that the summary was reached.
                            Arrow_rightsideLay.setEnabled(false);
                            ResourceUtil.setBackgroundCompat(Arrow_rightside, new BitmapDrawable(getResources(),
                                    ResourceUtil.getPngBitmap("t4_arrow1")));
                            Next.setAlpha(0.3f);
                            q7 = 1;

                        }

                        // Whatever path ran above, no dustbin accepts a tap while the summary is
                        // showing.
                        if (SummaryLay.getVisibility() == View.VISIBLE) {
                            Dustbin_rightside.setEnabled(false);
                            Dustbin_leftside.setEnabled(false);
                        }
                    }

                    return false;

            }
            return false;
        }
    }

    /**
     * Moves one step forward when the left text equals name1, swapping in the next pair and its
     * box and dustbin images. The button states are then settled by nextCheckStr at the end.
     */
    public void nextStr(String name1, String name2, String name3,
                        String imgLeft, String imgRight, String imgLeftDustbin,
                        String imgRightDustbin) {
        // Disabled first, so the right arrow stays off unless nextCheckStr finds that the new
        // question was already answered.
        Arrow_rightsideLay.setEnabled(false);

        // Guarded by name1, so a call made for a different step leaves the texts and images
        // unchanged.
        if (ViewHelper.equalsTextViewString(Text_leftside, name1)) {
            Text_leftside.setText(name2);
            Text_rightside.setText(name3);
            ResourceUtil.setBackgroundCompat(Box_leftside, new BitmapDrawable(getResources(),
                    ResourceUtil.getPngBitmap(imgLeft)));
            ResourceUtil.setBackgroundCompat(Box_rightside, new BitmapDrawable(getResources(),
                    ResourceUtil.getPngBitmap(imgRight)));
            ResourceUtil.setBackgroundCompat(Dustbin_leftside, new BitmapDrawable(getResources(),
                    ResourceUtil.getPngBitmap(imgLeftDustbin)));
            ResourceUtil.setBackgroundCompat(Dustbin_rightside, new BitmapDrawable(getResources(),
                    ResourceUtil.getPngBitmap(imgRightDustbin)));
        }
        // Only the move onto question two needs to wake the Previous arrow, which loadContainer
        // left disabled at question one.
        if (Text_leftside.getText().toString().equals(text21)) {
            Arrow_LeftsideLay.setEnabled(true);
            ResourceUtil.setBackgroundCompat(Arrow_Leftside, new BitmapDrawable(getResources(),
                    ResourceUtil.getPngBitmap("t4_arrow2")));
            Previous.setAlpha(1);


        }
        ResourceUtil.setBackgroundCompat(Arrow_rightside, new BitmapDrawable(getResources(),
                ResourceUtil.getPngBitmap("t4_arrow1")));
        Next.setAlpha(0);

        String str = " q1= " + q1 + "q2=  " + q2 + "q3=  " + q3 + "q4=  " + q4
                + "q5=  " + q5 + "q6=  " + q6;




        // The arrow was disabled at the top of this method, so this check draws the dim
        // 't4_arrow1' image at 0.3 alpha; nextCheckStr below switches it back on for an answered
        // question.
        if (Arrow_rightsideLay.isEnabled()) {
            ResourceUtil.setBackgroundCompat(Arrow_rightside, new BitmapDrawable(getResources(),
                    ResourceUtil.getPngBitmap("t4_arrow2")));
            Next.setAlpha(1);
        } else {
            ResourceUtil.setBackgroundCompat(Arrow_rightside, new BitmapDrawable(getResources(),
                    ResourceUtil.getPngBitmap("t4_arrow1")));
            Next.setAlpha(0.3f);
        }
        // Only the call whose name matches the new left text can act, and only when that
        // question's flag is 1.
        nextCheckStr(text21, q2);
        nextCheckStr(text31, q3);
        nextCheckStr(text41, q4);
        nextCheckStr(text51, q5);
        nextCheckStr(text61, q6);


    }

    // Enables the Next arrow and locks the dustbins when the shown question was already answered.
    public void nextCheckStr(String name1, int count) {
        // Example: on text31 with q3 = 1, only nextCheckStr(text31, q3) passes this test, so Next
        // is lit and enabled. With q3 = 0 every call is a no-op, and the arrow stays as the caller
        // left it.
        if (ViewHelper.equalsTextViewString(Text_leftside, name1) && count == 1) {
            ResourceUtil.setBackgroundCompat(Arrow_rightside, new BitmapDrawable(getResources(),
                    ResourceUtil.getPngBitmap("t4_arrow2")));
            Next.setAlpha(1);
            Arrow_rightsideLay.setEnabled(true);
            if (q1 == 1) {
                Dustbin_rightside.setEnabled(false);
                Dustbin_leftside.setEnabled(false);
            }
            // Inside this branch count is already 1, so the dustbins always end up disabled here,
            // whatever the other flags hold.
            if (count == 1) {
                Dustbin_rightside.setEnabled(false);
                Dustbin_leftside.setEnabled(false);
            }

            if (q3 == 1) {
                Dustbin_rightside.setEnabled(false);
                Dustbin_leftside.setEnabled(false);
            }
            if (q4 == 1) {
                Dustbin_rightside.setEnabled(false);
                Dustbin_leftside.setEnabled(false);
            }
            if (q5 == 1) {
                Dustbin_rightside.setEnabled(false);
                Dustbin_leftside.setEnabled(false);
            }
            if (q6 == 1) {
                Dustbin_rightside.setEnabled(false);
                Dustbin_leftside.setEnabled(false);
            }
            if (SummaryLay.getVisibility() == View.VISIBLE) {
                Dustbin_rightside.setEnabled(false);
                Dustbin_leftside.setEnabled(false);
            }


        }
    }

    /**
     * Steps one pair back when the left text equals name1, drawing the images given by the caller.
     * Unlike nextStr, it enables the right arrow every time, so Next is available after any
     * backward step.
     */
    public void previousStr(String name1, String name2, String name3,
                            String imgLeft, String imgRight, String imgLeftDustbin,
                            String imgRightDustbin) {
        if (ViewHelper.equalsTextViewString(Text_leftside, name1)) {
            Text_leftside.setText(name2);
            Text_rightside.setText(name3);
            ResourceUtil.setBackgroundCompat(Box_leftside, new BitmapDrawable(getResources(),
                    ResourceUtil.getPngBitmap(imgLeft)));
            ResourceUtil.setBackgroundCompat(Box_rightside, new BitmapDrawable(getResources(),
                    ResourceUtil.getPngBitmap(imgRight)));
            ResourceUtil.setBackgroundCompat(Dustbin_leftside, new BitmapDrawable(getResources(),
                    ResourceUtil.getPngBitmap(imgLeftDustbin)));
            ResourceUtil.setBackgroundCompat(Dustbin_rightside, new BitmapDrawable(getResources(),
                    ResourceUtil.getPngBitmap(imgRightDustbin)));
        }
        Arrow_rightsideLay.setEnabled(true);

        // Applies the answered-question lock to whichever step is now shown; every earlier step
        // was left through Next, so its dustbins are turned off here.
        nextCheckStr(text21, q2);
        nextCheckStr(text31, q3);
        nextCheckStr(text41, q4);
        nextCheckStr(text51, q5);
        nextCheckStr(text61, q6);
    }

    // Shows the answer for the current question and marks it as answered.
    public void questionStr() {
        // Captured before any drawing. The left text is not changed in this method, so it still
        // names the question being answered when the flag is set below.
        String TextLeft = Text_leftside.getText().toString();

        // 't4_1c' goes on the side the touch handler grades as correct: the left box for the
        // text21 pair and the right box for every other pair.
        if (Text_leftside.getText().toString().equals(text21)) {
            ResourceUtil.setBackgroundCompat(Box_leftside,new BitmapDrawable(getResources(),
                    ResourceUtil.getPngBitmap("t4_1c")));
            ResourceUtil.setBackgroundCompat(Box_rightside, new BitmapDrawable(getResources(),
                    ResourceUtil.getPngBitmap("t4_1d")));
        } else {
            ResourceUtil.setBackgroundCompat(Box_leftside, new BitmapDrawable(getResources(),
                    ResourceUtil.getPngBitmap("t4_1d")));
            ResourceUtil.setBackgroundCompat(Box_rightside, new BitmapDrawable(getResources(),
                    ResourceUtil.getPngBitmap("t4_1c")));
        }

        ResourceUtil.setBackgroundCompat(Arrow_rightside, new BitmapDrawable(getResources(),
                ResourceUtil.getPngBitmap("t4_arrow2")));
        Next.setAlpha(1);

        // The dustbins lock after one pick, so each question takes exactly one answer. The right
        // arrow is enabled below so the learner can move on.
        Dustbin_leftside.setEnabled(false);
        Dustbin_rightside.setEnabled(false);
        if (Text_leftside.getText().toString().equals(text11)) {

            ResourceUtil.setBackgroundCompat(Arrow_rightside, new BitmapDrawable(getResources(),
                    ResourceUtil.getPngBitmap("t4_arrow2")));
            Next.setAlpha(1);
            Arrow_rightsideLay.setEnabled(true);
        }
        Arrow_rightsideLay.setEnabled(true);
        ResourceUtil.setBackgroundCompat(Arrow_rightside, new BitmapDrawable(getResources(),
                ResourceUtil.getPngBitmap("t4_arrow2")));
        Next.setAlpha(1);

        if (Text_leftside.getText().toString().equals(text61)) {

        }

        // Sets the flag of exactly one question. The Next handler and nextCheckStr read these
        // flags to show that question as answered on later visits.
        if (TextLeft.equals(text11)) {
            q1 = 1;
        } else if (TextLeft.equals(text21)) {
            q2 = 1;
        } else if (TextLeft.equals(text31)) {
            q3 = 1;
        } else if (TextLeft.equals(text41)) {
            q4 = 1;
        } else if (TextLeft.equals(text51)) {
            q5 = 1;
        } else if (TextLeft.equals(text61)) {
            q6 = 1;
        }


    }


}
