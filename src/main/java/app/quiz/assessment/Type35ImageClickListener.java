/*
 * Click handler for the alternate image slot that QuestionFragment uses when the question number
 * is 3, 5, 8 or 9. Like ImageClickListener, it sends the question's imageUrl to showImage.
 */
package app.quiz.assessment;

import android.view.View;

import com.bradenor.dalbetro.interaction.common.AssessmentQuestionData;

public class Type35ImageClickListener implements View.OnClickListener {
    public final QuestionFragment host;
    public final AssessmentQuestionData question;


    public Type35ImageClickListener(QuestionFragment host, AssessmentQuestionData question) {
        this.host = host;
        this.question = question;
    }

    @Override
    public void onClick(View v) {
        host.showImage(v, question.imageUrl);
    }
}
