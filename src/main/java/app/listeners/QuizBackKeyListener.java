/*
 * On the back key the dialog is made non-cancelable; returning false leaves the key event, down
 * and up alike, to the dialog's normal handling, and other keys pass untouched.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.bradenor.dalbetro.activity.QuizQuestionaireActivity;

public class QuizBackKeyListener implements DialogInterface.OnKeyListener {
    public final Dialog dialog;

    public QuizBackKeyListener(QuizQuestionaireActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.setCancelable(false);
        }
        return false;
    }
}
