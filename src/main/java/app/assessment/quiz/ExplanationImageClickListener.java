/*
 * Forwards a tap to the quiz screen's host through onTextClick, passing the tapped view and the
 * imageUrl of the question fixed when the listener was built.
 */
package app.assessment.quiz;

import android.view.View;

import com.bradenor.dalbetro.interaction.common.AssessmentQuestionData;

public class ExplanationImageClickListener implements View.OnClickListener {
    public final QuizOptionFragment2 screen;
    public final AssessmentQuestionData question;

    public ExplanationImageClickListener(QuizOptionFragment2 screen, AssessmentQuestionData question) {
        this.screen = screen;
        this.question = question;
    }

    @Override
    public void onClick(View v) {
        screen.host.onTextClick(v, question.imageUrl);
    }
}
