/*
 * Forwards every key event on a dialog to LessonListActivity.lockDialogOnBack, passing along the
 * dialog it was built with.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.bradenor.dalbetro.activity.LessonListActivity;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    private final Dialog dialog;

    public DialogKeyListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        LessonListActivity.lockDialogOnBack(dialog, dialogInterface, i, keyEvent);
        // False is returned whatever the forwarded call does, so the event is never reported as
        // consumed here.
        return false;
    }
}
