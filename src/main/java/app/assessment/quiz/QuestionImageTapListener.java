/*
 * Click handler attached to a question image; each tap hands the tapped view and that question's
 * image URL to the owning fragment's host through onTextClick.
 */
package app.assessment.quiz;

import android.view.View;

import com.bradenor.dalbetro.interaction.common.AssessmentQuestionData;

public class QuestionImageTapListener implements View.OnClickListener {
  
  public final AssessmentOptionFragment owner;
  public final AssessmentQuestionData questionData;
  
  public QuestionImageTapListener(AssessmentOptionFragment fragment,
      AssessmentQuestionData data) {
    owner = fragment;
    questionData = data;
  }
  
  @Override
  public void onClick(View v) {
    owner.host.onTextClick(v, questionData.imageUrl);
  }
}
