/*
 * Confirm handler for a note delete dialog. It deletes the note by the activity's file name and
 * screen id, dismisses the dialog, shows a long toast and finishes the note screen.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.store.AppUtils;

import com.bradenor.dalbetro.activity.SingleNoteViewEditActivity;

public class NoteDeleteListener implements View.OnClickListener {

    public final SingleNoteViewEditActivity activity;
    public final Dialog dialog;

    public NoteDeleteListener(SingleNoteViewEditActivity activity, Dialog builder) {
        this.activity = activity;
        this.dialog = builder;
    }

    @Override
    public void onClick(View view) {
        activity.deleteNote(activity.fileName, activity.screenId);
        // The dialog is dismissed before finish, so it is not left showing on a finishing
        // activity.
        dialog.dismiss();
        AppUtils.showToast(activity, "Note deleted", Toast.LENGTH_LONG, true);
        activity.finish();
    }
}
