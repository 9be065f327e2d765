/*
 * Key listener for a QuizScreen dialog; key code 4 is KeyEvent.KEYCODE_BACK, and the check does
 * not filter by press or release action.
 */
package app.assessment.quiz;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

public class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    public final QuizScreen owner;
    public final Dialog dialogBox;

    public BackKeyDismissListener(QuizScreen postTestFragment, Dialog dialog) {
        owner = postTestFragment;
        dialogBox = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // back key closes the dialog and the activity
        if (i == 4) {
            dialogBox.dismiss();
            owner.getActivity().finish();
        }
        // Returning true for every key code makes the dialog consume all key events, not only
        // back.
        return true;
    }
}
