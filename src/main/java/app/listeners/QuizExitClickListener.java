package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.bradenor.dalbetro.activity.QuizQuestionaireActivity;

/**
 * "Start lesson" on the quiz result dialog: closes the dialog and the quiz, as the back key does
 * there (QuizExitKeyListener).
 */
public class QuizExitClickListener implements View.OnClickListener {
    public final QuizQuestionaireActivity activity;
    public final Dialog dialog;

    public QuizExitClickListener(QuizQuestionaireActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
