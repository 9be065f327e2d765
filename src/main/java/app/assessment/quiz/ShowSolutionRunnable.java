/*
 * Runnable that tells the fragment's options adapter its data changed, so the option list redraws
 * when run.
 */
package app.assessment.quiz;

public class ShowSolutionRunnable implements Runnable {
  
  public final QuizScreen owner;
  
  public ShowSolutionRunnable(QuizScreen fragment) {
    owner = fragment;
  }
  
  @Override
  public void run() {
    owner.optionsAdapter.notifyDataSetChanged();
  }
  
}
