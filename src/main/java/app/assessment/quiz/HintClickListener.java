/*
 * Forwards a click to the option fragment's host, passing the clicked view and the question's
 * imageUrl; OptionFeedbackListener has the same body.
 */
package app.assessment.quiz;

import android.view.View;

import com.bradenor.dalbetro.interaction.common.AssessmentQuestionData;

public class HintClickListener implements View.OnClickListener {

    public final QuizOptionFragment adapter;
    public final AssessmentQuestionData question;

    public HintClickListener(QuizOptionFragment adapter,
            AssessmentQuestionData question) {
        this.adapter = adapter;
        this.question = question;
    }

    @Override
    public void onClick(View view) {
        adapter.host.onTextClick(view, question.imageUrl);
    }
}
