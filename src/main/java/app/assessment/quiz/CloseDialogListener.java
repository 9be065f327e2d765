package app.assessment.quiz;

import android.view.View;

import app.res.dimen.dialog.ClosableDialog;

/**
 * Only dismisses the dialog on a tap; the fragment argument isn't kept.
 */
public class CloseDialogListener implements View.OnClickListener {
  
  public final ClosableDialog dialog;
  
  public CloseDialogListener(QuizScreen fragment, ClosableDialog dialog) {
    this.dialog = dialog;
  }
  
  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
  
}
