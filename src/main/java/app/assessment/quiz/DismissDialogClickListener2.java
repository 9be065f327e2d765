/*
 * Click handler that closes the dialog passed to its constructor whenever the view it is attached
 * to is tapped.
 */
package app.assessment.quiz;

import android.app.Dialog;
import android.view.View;

public class DismissDialogClickListener2 implements View.OnClickListener {
  
  public final Dialog dialog;
  
  public DismissDialogClickListener2(QuizScreen fragment,
      Dialog dialog) {
    this.dialog = dialog;
  }
  
  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
  
}
