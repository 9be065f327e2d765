/*
 * Click handler that SolutionRunnable attaches to the zoom image; a click starts the exit
 * animation of that runnable's fragment.
 */
package app.assessment.quiz;

import android.annotation.SuppressLint;
import android.view.View;

public class ShowHintListener implements View.OnClickListener {
  
  public final SolutionRunnable owner;
  
  public ShowHintListener(SolutionRunnable fragment) {
    owner = fragment;
  }
  
  @SuppressLint("NewApi")
  @Override
  public void onClick(View v) {
    owner.fragment.playExitAnimation();
  }
}
