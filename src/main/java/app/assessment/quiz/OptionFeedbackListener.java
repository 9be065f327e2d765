/*
 * Forwards a click to the option fragment's host with the clicked view and the question's
 * imageUrl; the body matches HintClickListener, so both use the same host call.
 */
package app.assessment.quiz;

import android.view.View;

import com.bradenor.dalbetro.interaction.common.AssessmentQuestionData;

public class OptionFeedbackListener implements View.OnClickListener {

    public final QuizOptionFragment adapter;
    public final AssessmentQuestionData question;

    public OptionFeedbackListener(QuizOptionFragment adapter,
            AssessmentQuestionData question) {
        this.adapter = adapter;
        this.question = question;
    }

    @Override
    public void onClick(View view) {
        adapter.host.onTextClick(view, question.imageUrl);
    }
}
