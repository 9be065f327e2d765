/*
 * On click, closes the dialog, then starts a UserDetailsTask for the quiz activity with the
 * argument 6 and an empty JSONObject array as its execute parameters.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.network.urls.UserDetailsTask;

import com.bradenor.dalbetro.activity.QuizQuestionaireActivity;

import org.json.JSONObject;

public class QuizSubmitClickListener implements View.OnClickListener {
  public final QuizQuestionaireActivity activity;
  public final Dialog                   dialog;

  public QuizSubmitClickListener(QuizQuestionaireActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    new UserDetailsTask(activity,
        6
    ).execute(new JSONObject[0]);
  }
}
