/*
 * Closes the dialog held by the given PreTestFragment when the view is tapped; quiz.dialog must be
 * set before the first click.
 */
package app.quiz.assessment;

import android.view.View;

public class DismissDialogListener implements View.OnClickListener {
    public final PreTestFragment quiz;

    public DismissDialogListener(PreTestFragment quizAssessment) {
        this.quiz = quizAssessment;
    }

    @Override
    public void onClick(View v) {
        this.quiz.dialog.dismiss();
    }
}
