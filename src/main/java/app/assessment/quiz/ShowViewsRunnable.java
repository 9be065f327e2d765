/*
 * Runnable that reveals the question container, hides the loading bar, then loads questions from
 * the fragment's questionIds, in that order.
 */
package app.assessment.quiz;

import android.view.View;

public class ShowViewsRunnable implements Runnable {
  
  public final QuizScreen owner;
  
  public ShowViewsRunnable(QuizScreen fragment) {
    owner = fragment;
  }
  
  @Override
  public void run() {
    owner.questionContainer.setVisibility(View.VISIBLE);
    owner.loadingBar.setVisibility(View.GONE);
    owner.loadQuestion(owner.questionIds);
  }
  
}
