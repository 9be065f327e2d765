/*
 * Click handler that dismisses the owning fragment's helper, then asks that fragment to show its
 * results.
 */
package app.assessment.quiz;

import android.view.View;

public class DismissSolutionListener implements View.OnClickListener {
  
  public final PrePostTestFragment owner;
  
  public DismissSolutionListener(PrePostTestFragment fragment) {
    owner = fragment;
  }
  
  @Override
  public void onClick(View v) {
    owner.helper.dismiss();
    owner.showResults();
  }
  
}
