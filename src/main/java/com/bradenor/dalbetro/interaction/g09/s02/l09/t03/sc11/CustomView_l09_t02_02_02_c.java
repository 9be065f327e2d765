/*
 * A three-question multiple-choice quiz on momentum conservation, built as one inflated layout
 * whose four option views are reused for every question. The constructor fills the question,
 * option, answer and explanation tables, then keeps the options disabled until the opening
 * narration finishes. After that, onClick runs the same cycle for each question. Picking an option
 * enables Submit. The first Submit tap marks the answer and turns the button into "Solution". The
 * second tap shows the explanation and fades in Next, and Next advances current_question and
 * reloads the texts. current_question is 1-based, so every table is read at index current_question
 * - 1, and submit_status tells which of the two Submit taps is next.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t03.sc11;


import app.quiz.assessment.ListTagHandler;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_l09_t02_02_02_c extends DisposableRelativeLayout implements View.OnClickListener {

    public String[] question_array = new String[3];
    public String[][] option_array = new String[3][4];
    /**
     * current_question runs from 1 to 3. submit_status is 1 when the next Submit tap grades the
     * answer and 2 when it reveals the solution.
     */
    public int current_question = 1, submit_status = 1;
    public RelativeLayout next_btn, rootContainer;
    public TextView question_txt, option_1_txt, option_2_txt, option_3_txt, option_4_txt, submit_txt, solution, next_txt;
    /**
     * For each question, this holds the option view showing the right value. Because the views are
     * reused, questions 1 and 3 both point at option_3_txt.
     */
    public View[] correct_ans = new View[3];
    /**
     * This is set only in on_select_option. submit_txt is enabled only there as well, so a pick
     * has always been made before grading reads it.
     */
    public View selected;
    public String[] explanation = new String[3];
    public LayoutInflater inflator;


    public CustomView_l09_t02_02_02_c(Context context) {

        super(context);

        inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent and then added to this view. The findViewById
        // calls below search this view's children, so they only succeed after this addView.
        rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l09_t02_02_02_c, null);
        addView(rootContainer);

        question_array[0] = "A hockey player of mass 100 kg running with velocity of 7 m/s collides with another player coming from the opposite direction. The mass of the second player is 75 kg and velocity before collision is 6 m/s. If they move together after collision, what is their final velocity?";

        question_array[1] = "A ball of mass 4 kg and moving with the velocity of 10 m/s. It is chasing another ball of mass 8 kg and moving at a velocity of 4 m/s. Calculate the velocity of the system after collision.";

        question_array[2] = "A cannonball of 2 kg is shot at a velocity 10 m/s from a cannon weighing 500 kg. What is the recoil produced?";

        option_array[0][0] = "6.57 m/s";
        option_array[0][1] = "-1.43 m/s";
        option_array[0][2] = "1.43 m/s";
        option_array[0][3] = "-6.57 m/s";

        option_array[1][0] = "8 m/s";
        option_array[1][1] = "7 m/s";
        option_array[1][2] = "5 m/s";
        option_array[1][3] = "6 m/s";

        option_array[2][0] = "-0.02 m/s";
        option_array[2][1] = "0.02 m/s";
        option_array[2][2] = "-0.04 m/s";
        option_array[2][3] = "0.04 m/s";


        question_txt = (TextView) findViewById(R.id.question_txt);

        option_1_txt = (TextView) findViewById(R.id.option_1_txt);
        option_2_txt = (TextView) findViewById(R.id.option_2_txt);
        option_3_txt = (TextView) findViewById(R.id.option_3_txt);
        option_4_txt = (TextView) findViewById(R.id.option_4_txt);


        // This must come after the option fields are assigned, because set_question_and_options
        // writes into them.
        set_question_and_options();

        correct_ans[0] = option_3_txt;
        correct_ans[1] = option_4_txt;
        correct_ans[2] = option_3_txt;


        submit_txt = (TextView) findViewById(R.id.submit_txt);
        // Submit stays disabled, with a pale background, until an option is picked.
        submit_txt.setEnabled(false);

        set_btn_bg();
        submit_txt.setBackground(ResourceUtil.createColorStateDrawable("#f2b2d5", "#f2b2d5", 40f));

        option_1_txt.setOnClickListener(this);
        option_2_txt.setOnClickListener(this);
        option_3_txt.setOnClickListener(this);
        option_4_txt.setOnClickListener(this);
        submit_txt.setOnClickListener(this);


        // The options stay locked until the narration's completion callback in playAudio enables
        // them.
        option_1_txt.setEnabled(false);
        option_2_txt.setEnabled(false);
        option_3_txt.setEnabled(false);
        option_4_txt.setEnabled(false);


        solution = (TextView) findViewById(R.id.solution);
        // The solution starts transparent so that runAnimationFade can fade it in from 0.
        solution.setAlpha(0f);

        // The explanations are HTML, rendered later with Html.fromHtml. The sub and small tags
        // draw the subscripts, and only the br tags make line breaks; the raw newline characters
        // are treated as whitespace.
        explanation[0] = " m<sub><small>1</small></sub>u<sub><small>1</small></sub> + m<sub><small>2</small></sub>u<sub><small>2</small></sub> = (m<sub><small>1</small></sub>+ m<sub><small>2</small></sub>)v<br/>" +
                "⇒(100 kg × 7 m/s) + {75 kg × (-6 m/s)} = (100 kg + 75 kg) × v<br/>" +
                "⇒700 kg-m/s - 450 kg-m/s = 175 × v kg-m/s<br/>" +
                "⇒250 kg-m/s = 175 × v kg-m/s<br/>" +
                "⇒v = (250 / 175) m/s<br/>" +
                "⇒v = 1.43 m/s";

        explanation[1] = " m<sub><small>1</small></sub>u<sub><small>1</small></sub> + m<sub><small>2</small></sub>u<sub><small>2</small></sub> = (m<sub><small>1</small></sub>+ m<sub><small>2</small></sub>)v<br/>" +
                "⇒(4 kg × 10 m/s) + (8 kg × 4 m/s) = (4 kg + 8 kg) × v\n" +
                "<br/>⇒40 kg-m/s + 32 kg-m/s = 12 × v kg-m/s\n" +
                "<br/>⇒72 kg-m/s = 12 × v kg-m/s\n" +
                "<br/>⇒v = (72 / 12) m/s\n" +
                "<br/>⇒v = 6 m/s";

        explanation[2] = "m<sub><small>1</small></sub>u<sub><small>1</small></sub> + m<sub><small>2</small></sub>u<sub><small>2</small></sub> = m<sub><small>1</small></sub>v<sub><small>1</small></sub> + m<sub><small>2</small></sub>v<sub><small>2</small></sub> " +
                "<br/>⇒2 kg × 0 + 500 kg × 0 = 2 kg × 10 m/s + v × 500 kg \n" +
                "<br/>⇒0 kg-m/s = 20 kg-m/s + v × 500 kg\n" +
                "<br/>⇒v × 500 kg = -20 kg-m/s \n" +
                "<br/>⇒v = -(20 / 500) m/s\n" +
                "<br/>⇒v = -0.04 m/s";


        next_txt = (TextView) findViewById(R.id.next_txt);
        next_txt.setBackground(ResourceUtil.createColorStateDrawable("#16a085", "#16a085", 40f));
        next_txt.setOnClickListener(this);
        next_txt.setEnabled(false);
        // Next starts transparent and GONE; the second Submit tap makes it visible and fades it
        // in.
        next_txt.setAlpha(0f);
        next_txt.setVisibility(GONE);

        next_btn = (RelativeLayout) findViewById(R.id.next_btn);
        next_btn.setAlpha(0f);

        // Audio id 1 is the only id whose completion unlocks the four options.
        playAudio(1, "cbse_g09_s02_l09_t2_02_02_c");

        // When the screen is destroyed, this releases the disposable views and the shared media
        // player.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();

    }


    /**
     * All four backgrounds are reset first, then the tapped one is highlighted, so only one option
     * looks selected at a time. Submit gets its active colour and is enabled.
     */
    private void on_select_option(View v) {

        set_btn_bg();
        submit_txt.setEnabled(true);
        v.setBackground(ResourceUtil.createColorStateDrawable("#7c4dff", "#7c4dff", 4f));
        submit_txt.setBackground(ResourceUtil.createColorStateDrawable("#ec407a", "#ec407a", 40f));

        selected = v;

    }

    private void set_btn_bg() {

        option_1_txt.setBackground(ResourceUtil.createColorStateDrawable("#200b06", "#603126", 4f));
        option_2_txt.setBackground(ResourceUtil.createColorStateDrawable("#200b06", "#603126", 4f));
        option_3_txt.setBackground(ResourceUtil.createColorStateDrawable("#200b06", "#603126", 4f));
        option_4_txt.setBackground(ResourceUtil.createColorStateDrawable("#200b06", "#603126", 4f));

    }

    /**
     * Example: with current_question 2, index 1 loads the 4 kg ball question and the options 8, 7,
     * 5 and 6 m/s.
     */
    private void set_question_and_options() {
        question_txt.setText(question_array[current_question - 1]);
        option_1_txt.setText(option_array[current_question - 1][0]);
        option_2_txt.setText(option_array[current_question - 1][1]);
        option_3_txt.setText(option_array[current_question - 1][2]);
        option_4_txt.setText(option_array[current_question - 1][3]);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.option_1_txt:
            case R.id.option_2_txt:
            case R.id.option_3_txt:
            case R.id.option_4_txt:
                on_select_option(v);
                break;

            case R.id.next_txt:
                // This hides the previous solution and Next, then moves to the next question. The
                // options are re-enabled at once here, with no narration to wait for.
                next_txt.setEnabled(false);
                next_txt.setVisibility(GONE);
                next_btn.setVisibility(GONE);
                solution.setVisibility(GONE);
                next_btn.setAlpha(0f);
                current_question++;

                set_btn_bg();

                set_question_and_options();

                option_1_txt.setEnabled(true);
                option_2_txt.setEnabled(true);
                option_3_txt.setEnabled(true);
                option_4_txt.setEnabled(true);
                String questionTag = "-" + current_question;
                break;

            case R.id.submit_txt:
                if (submit_status == 1) {
                    // The selected option is painted red first and the correct one green second. A
                    // right pick is the same view, so the later green overwrites the red. For
                    // example, picking option_3_txt "1.43 m/s" on question 1 ends up green only.
                    selected.setBackground(ResourceUtil.createColorStateDrawable("#e53935", "#e53935", 4f));

                    correct_ans[current_question - 1].setBackground(ResourceUtil.createColorStateDrawable("#43a047", "#43a047", 4f));
                    // The options are locked so the graded answer cannot change before the
                    // solution is shown.
                    submit_status = 2;
                    submit_txt.setText("Solution");


                    option_1_txt.setEnabled(false);
                    option_2_txt.setEnabled(false);
                    option_3_txt.setEnabled(false);
                    option_4_txt.setEnabled(false);
                } else if (submit_status == 2) {
                    // This resets Submit to its disabled "Submit" look and sets submit_status back
                    // to 1, so the next question starts again with a grading tap.
                    submit_txt.setEnabled(false);
                    submit_txt.setText("Submit");
                    submit_txt.setBackground(ResourceUtil.createColorStateDrawable("#f2b2d5", "#f2b2d5", 40f));

                    submit_status = 1;
                    solution.setText(Html.fromHtml(explanation[current_question - 1], null, new ListTagHandler()));

                    next_txt.setEnabled(true);
                    next_txt.setVisibility(VISIBLE);
                    next_btn.setVisibility(VISIBLE);
                    solution.setVisibility(VISIBLE);
                    // The solution fades in over 300 ms. Next and its container begin their 300 ms
                    // fades after a 300 ms delay, so they appear once the solution is fully shown.
                    runAnimationFade(solution, 0, 1f, 300, 0);
                    runAnimationFade(next_txt, 0, 1f, 300, 300);
                    runAnimationFade(next_btn, 0, 1f, 300, 300);

                    if (current_question == 3) {
                        // last question: hide the submit and next buttons
                        ((RelativeLayout) findViewById(R.id.submit)).setVisibility(View.GONE);
                        ((RelativeLayout) findViewById(R.id.next_btn)).setVisibility(View.GONE);
                    }

                }
                break;

        }
    }

    /**
     * On completion the player is released. Only audioId 1 then enables the options; any other id
     * just releases the player.
     */
    public void playAudio(final int audioId, String audioName) {
        ResourceUtil.playAudio(audioName, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                if (audioId == 1) {
                    option_1_txt.setEnabled(true);
                    option_2_txt.setEnabled(true);
                    option_3_txt.setEnabled(true);
                    option_4_txt.setEnabled(true);
                }
            }
        });
    }

    /**
     * This animates the view's "alpha" property from startAlpha to endAlpha. The AnimatorSet holds
     * one animator, so its duration and delay apply directly to that fade.
     */
    public void runAnimationFade(final View imgView, float startAlpha, float endAlpha, int durationMs, int startDelayMs) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animFade = ObjectAnimator.ofFloat(imgView, "alpha", startAlpha, endAlpha);
        animatorSet.play(animFade);
        animatorSet.setDuration(durationMs);
        animatorSet.setStartDelay(startDelayMs);
        animatorSet.start();
    }

}
