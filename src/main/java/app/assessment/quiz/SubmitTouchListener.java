/*
 * Drives the submit button of a PrePostTestFragment by touch. Pressing swaps in the tapped image.
 * Releasing restores the default image and saves the current attempt. It then shows results when
 * the stored formative question count equals the total; otherwise it opens a QuizDialog saying
 * some questions are unanswered, with one button to return and one to submit.
 */
package app.assessment.quiz;

import android.view.MotionEvent;
import android.view.View;

import app.core.ResourceUtil;
import app.dialogs.QuizDialog;
import app.gdx.helpers.ViewHelper;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

public class SubmitTouchListener implements View.OnTouchListener {

    public final PrePostTestFragment fragment;

    public SubmitTouchListener(PrePostTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            fragment.submitButton.setImageResource(R.drawable.submit_btn_tap);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            fragment.submitButton
                    .setImageResource(R.drawable.submit_btn_default);
            final Prefs prefs = Prefs.getInstance(fragment.getActivity());
            StringBuilder builder = ViewHelper.newBuilderWithString("");
            builder.append(prefs.getFormativeQuestionCount()).append(" ");
            ViewHelper.logProgressCount(builder,
                    fragment.totalQuestions, " ", 1);
            // The count is read again after this save, so the check uses its value after the
            // attempt is stored.
            fragment.saveAttempt(fragment.currentIndex,
                    ResourceUtil.attemptQuestion);
            // Example: with 10 total, a count of 10 shows results and a count of 9 opens the
            // dialog.
            if (prefs.getFormativeQuestionCount() == fragment.totalQuestions) {
                fragment.showResults();
            } else {
                // not every question was attempted: ask before submitting
                final String[] labels = { "Submit",
                        "You have not attempted all the questions.",
                        "There are only a few more questions to answer.",
                        "NO, RETURN TO PRE-TEST", "YES, SUBMIT" };
                fragment.helper = new QuizDialog(fragment.getActivity(), null,
                        R.layout.quiz_box_dialog_layout_normal, 700, 360,
                        R.drawable.stop, R.drawable.neg_button,
                        R.drawable.pos_button, labels);

                fragment.helper.findViewById(R.id.quitDialogRightBtn)
                        .setOnClickListener(
                                new DismissSolutionListener(fragment));

                fragment.helper.findViewById(R.id.quizDialogLeftBtn)
                        .setOnClickListener(new DismissDialogListener(fragment));
            }
        }
        // Returning true consumes every touch event, so a click listener on the button would not
        // fire.
        return true;
    }
}
