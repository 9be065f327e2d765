/*
 * Click handler that forwards each click to the owning AssessmentOptionFragment's animateHide,
 * leaving the hiding animation itself to that fragment.
 */
package app.assessment.quiz;

import android.annotation.SuppressLint;
import android.view.View;

public class HideSolutionListener implements View.OnClickListener {
  
  public final AssessmentOptionFragment owner;
  
  public HideSolutionListener(AssessmentOptionFragment fragment) {
    owner = fragment;
  }
  
  @SuppressLint("NewApi")
  @Override
  public void onClick(View v) {
    owner.animateHide();
  }
}
