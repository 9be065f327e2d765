/*
 * Click handler for a question image: it passes the clicked view and the question's image URL to
 * the fragment's host listener, which is read from the fragment at click time.
 */
package app.assessment.quiz;

import android.view.View;

import com.bradenor.dalbetro.interaction.common.AssessmentQuestionData;

public class QuestionImageClickListener2 implements View.OnClickListener {
  
  public final AssessmentOptionFragment owner;
  public final AssessmentQuestionData questionData;
  
  public QuestionImageClickListener2(AssessmentOptionFragment fragment,
      AssessmentQuestionData data) {
    owner = fragment;
    questionData = data;
  }
  
  @Override
  public void onClick(View v) {
    owner.host.onTextClick(v, questionData.imageUrl);
  }
}
