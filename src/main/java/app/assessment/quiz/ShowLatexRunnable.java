/*
 * Reopens the fragment's solution sheet by dismissing and showing it again, then renders the
 * question's solution text as LaTeX.
 */
package app.assessment.quiz;

import android.view.View;
import android.widget.Toast;

public class ShowLatexRunnable implements Runnable {
  
  public final QuizScreen owner;
  public final QuestionData questionData;
  
  public ShowLatexRunnable(QuizScreen fragment, QuestionData data) {
    owner = fragment;
    questionData = data;
  }
  
  @Override
  public void run() {
    owner.solutionSheet.dismiss();
    owner.solutionSheet.show();
    // A rendering failure is printed and reported in a long toast, and the text view is still made
    // visible.
    try {
      owner.solutionText.drawLatex(questionData.solution);
    } catch (Exception e) {
      e.printStackTrace();
      Toast.makeText(owner.getActivity(), "Issue from content end",
          Toast.LENGTH_LONG).show();
    }
    owner.solutionText.setVisibility(View.VISIBLE);
  }
}
