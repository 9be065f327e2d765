/*
 * Click handler that only dismisses the dialog it was built with; the quiz activity argument is
 * not kept.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.bradenor.dalbetro.activity.QuizQuestionaireActivity;

public class DialogDismissListener3 implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissListener3(QuizQuestionaireActivity activity, Dialog dialog){
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
