package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.bradenor.dalbetro.activity.LessonListActivity;

/**
 * Dialog key listener that passes key events to the LessonListActivity dialog key handler.
 */
public final class DialogKeyListener2 implements DialogInterface.OnKeyListener {

    private final Dialog dialog;

    public DialogKeyListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        LessonListActivity.keepDialogOnBack(this.dialog, dialogInterface, keyCode, event);
        return false;
    }
}
