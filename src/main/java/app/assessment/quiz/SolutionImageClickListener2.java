/*
 * Click handler for the solution image that sends the clicked view and the runnable's image URL to
 * the fragment's host.
 */
package app.assessment.quiz;

import android.view.View;

public class SolutionImageClickListener2 implements View.OnClickListener {
  
  public final SolutionRunnable owner;
  
  public SolutionImageClickListener2(SolutionRunnable runnable) {
    owner = runnable;
  }
  
  @Override
  public void onClick(View v) {
    owner.fragment.host.onTextClick(v, owner.imageUrl);
  }
}
