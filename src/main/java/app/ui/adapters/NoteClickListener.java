/*
 * Opens the single-note screen for one note when its row is tapped. The listener keeps the
 * adapter, whose activity both builds and starts the Intent, and the note, whose screen id goes
 * along as the "ScreenId" extra.
 */
package app.ui.adapters;

import android.content.Intent;
import android.view.View;

import app.assessment.model.NoteItem;

import com.bradenor.dalbetro.activity.SingleNoteViewEditActivity;

public class NoteClickListener implements View.OnClickListener {

    public final NotesListAdapter adapter;
    public final NoteItem note;

    @Override
    public void onClick(View v) {
        Intent singleNote = new Intent(
                NotesListAdapter.getActivity(adapter), SingleNoteViewEditActivity.class);
        singleNote.putExtra("ScreenId", note.screenId);
        NotesListAdapter.getActivity(adapter).startActivity(singleNote);
    }

    public NoteClickListener(NotesListAdapter notesListAdapter, NoteItem note) {
        this.adapter = notesListAdapter;
        this.note = note;
    }
}
