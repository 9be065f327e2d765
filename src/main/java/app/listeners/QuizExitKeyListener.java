/*
 * Key listener for a quiz dialog: Back dismisses the dialog and finishes the quiz activity.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.bradenor.dalbetro.activity.QuizQuestionaireActivity;

public class QuizExitKeyListener implements DialogInterface.OnKeyListener {
  public final QuizQuestionaireActivity activity;
  public final Dialog                   dialog;

  public QuizExitKeyListener(QuizQuestionaireActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      dialog.dismiss();
      activity.finish();
    }
    // Returns true for every key, so the dialog consumes them all. The Back branch runs for both
    // the down and the up event.
    return true;
  }
}
