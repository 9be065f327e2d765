/*
 * Passes every key event of a dialog to LessonListActivity.holdDialogOnBack, together with the
 * chooser dialog held since construction.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.bradenor.dalbetro.activity.LessonListActivity;

public final class DialogKeyListener3 implements Dialog.OnKeyListener {

    private final Dialog chooser;

    public DialogKeyListener3(Dialog chooser) {
        this.chooser = chooser;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        LessonListActivity.holdDialogOnBack(chooser, dialog, keyCode, event);
        // Returning false leaves the event unconsumed, so the dialog's default key handling still
        // runs.
        return false;
    }
}
