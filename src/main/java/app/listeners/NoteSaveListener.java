/*
 * Save handler for note editing. It writes the edit field's text under the activity's file name,
 * reloads the note and switches back to the read-only view.
 */
package app.listeners;

import android.view.View;

import com.bradenor.dalbetro.activity.SingleNoteViewEditActivity;

public class NoteSaveListener implements View.OnClickListener {

    public final SingleNoteViewEditActivity activity;

    public NoteSaveListener(SingleNoteViewEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.saveNote(activity.editNote.getText().toString(), activity.fileName);
        // loadNote runs after saveNote, so the text shown afterwards comes from the note just
        // saved.
        activity.loadNote();
        activity.editBox.setVisibility(View.GONE);
        activity.noteTextView.setVisibility(View.VISIBLE);
    }
}
