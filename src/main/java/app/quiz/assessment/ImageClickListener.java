/*
 * Click handler for the standard question image slot. It passes the clicked view and the
 * question's imageUrl to QuestionFragment.showImage, which decodes the image again and zooms it
 * into the activity's full-image frame.
 */
package app.quiz.assessment;

import android.view.View;

import com.bradenor.dalbetro.interaction.common.AssessmentQuestionData;

public class ImageClickListener implements View.OnClickListener {
    public final QuestionFragment host;
    public final AssessmentQuestionData question;

    public ImageClickListener(QuestionFragment host, AssessmentQuestionData question) {
        this.host = host;
        this.question = question;
    }


    @Override
    public void onClick(View v) {
        host.showImage(v, question.imageUrl);
    }
}
