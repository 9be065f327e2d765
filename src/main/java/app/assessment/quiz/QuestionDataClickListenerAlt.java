/*
 * Click listener bound to one question: each click passes the tapped view and that question's
 * imageUrl, captured at construction, to the owner's host via onTextClick.
 */
package app.assessment.quiz;

import android.view.View;

import com.bradenor.dalbetro.interaction.common.AssessmentQuestionData;

public class QuestionDataClickListenerAlt implements View.OnClickListener {

    public final AssessmentQuestionData questionData;
    public final QuizFragment owner;

    public QuestionDataClickListenerAlt(final QuizFragment owner, final AssessmentQuestionData questionData) {
    	this.owner = owner;
    	this.questionData = questionData;
    }

    @Override
    public void onClick(final View view) {
    	owner.host.onTextClick(view, questionData.imageUrl);
    }
}
