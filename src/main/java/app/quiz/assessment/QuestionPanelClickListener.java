/*
 * Tapping the attached view asks the QuizOptionsFragment to hide its feedback; the click carries
 * no other data.
 */
package app.quiz.assessment;

import android.annotation.SuppressLint;
import android.view.View;

public class QuestionPanelClickListener implements View.OnClickListener {
    public final QuizOptionsFragment panel;

    public QuestionPanelClickListener(QuizOptionsFragment quizProblemPanel) {
        this.panel = quizProblemPanel;
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onClick(View v) {
        this.panel.hideFeedback();
    }
}
