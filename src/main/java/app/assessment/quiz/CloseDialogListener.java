/*
 * Click handler that closes the dialog supplied at construction each time its view is clicked.
 */
package app.assessment.quiz;

import android.view.View;

import android.app.Dialog;

public class CloseDialogListener implements View.OnClickListener {
  
  public final Dialog dialog;
  
  public CloseDialogListener(QuizScreen fragment, Dialog dialog) {
    this.dialog = dialog;
  }
  
  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
  
}
