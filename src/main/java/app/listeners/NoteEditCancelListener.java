/*
 * Cancel handler for note editing. It swaps the edit box back to the read-only text view and calls
 * loadNote to refill it, without saving the typed text.
 */
package app.listeners;

import android.view.View;

import com.bradenor.dalbetro.activity.SingleNoteViewEditActivity;

public class NoteEditCancelListener implements View.OnClickListener {

    public final SingleNoteViewEditActivity activity;

    public NoteEditCancelListener(SingleNoteViewEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.editBox.setVisibility(View.GONE);
        activity.noteTextView.setVisibility(View.VISIBLE);
        activity.loadNote();
    }
}
