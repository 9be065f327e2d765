/*
 * Tap handler that passes the tapped view and its question's imageUrl to the quiz screen host's
 * onTextClick; the screen and the question are both fixed at construction.
 */
package app.assessment.quiz;

import android.view.View;

import com.bradenor.dalbetro.interaction.common.AssessmentQuestionData;

public class QuestionImageClickListener implements View.OnClickListener {
    public final QuizOptionFragment2 screen;
    public final AssessmentQuestionData question;

    public QuestionImageClickListener(QuizOptionFragment2 screen, AssessmentQuestionData question) {
        this.screen = screen;
        this.question = question;
    }

    @Override
    public void onClick(View v) {
        screen.host.onTextClick(v, question.imageUrl);
    }
}
