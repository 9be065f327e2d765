/*
 * Leaves the quiz by finishing the host activity and then dismissing the fragment's dialog, which
 * must not be null at that point.
 */
package app.quiz.assessment;

import android.view.View;

public class QuizExitListener implements View.OnClickListener {
    public final PreTestFragment quiz;

    public QuizExitListener(PreTestFragment quizAssessment) {
        this.quiz = quizAssessment;
    }

    @Override
    public void onClick(View v) {
        this.quiz.getActivity().finish();
        this.quiz.dialog.dismiss();
    }
}
