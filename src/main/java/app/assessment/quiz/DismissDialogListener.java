/*
 * Click handler that dismisses the owning PrePostTestFragment's helper on each click, reading the
 * field at click time.
 */
package app.assessment.quiz;

import android.view.View;

public class DismissDialogListener implements View.OnClickListener {
  
  public final PrePostTestFragment owner;
  
  public DismissDialogListener(PrePostTestFragment fragment) {
    owner = fragment;
  }
  
  @Override
  public void onClick(View v) {
    owner.helper.dismiss();
  }
}
