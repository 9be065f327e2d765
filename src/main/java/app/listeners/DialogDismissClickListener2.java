/*
 * Click handler that only dismisses the dialog it was built with; the quiz activity keeps running,
 * unlike with QuizButtonClickListener's closing actions.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.bradenor.dalbetro.activity.QuizQuestionaireActivity;

public class DialogDismissClickListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissClickListener2(QuizQuestionaireActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
