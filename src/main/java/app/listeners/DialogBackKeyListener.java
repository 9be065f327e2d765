/*
 * Key listener for a dialog on the quiz screen: when the back key arrives it marks the dialog
 * non-cancelable, and it never consumes the event.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.bradenor.dalbetro.activity.QuizQuestionaireActivity;

public class DialogBackKeyListener implements DialogInterface.OnKeyListener {

    private final Dialog dialog;


    public DialogBackKeyListener(QuizQuestionaireActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.dialog.setCancelable(false);
        }
        // Returning false passes the key on to the dialog's own handling, which then sees the
        // non-cancelable flag.
        return false;
    }
}
