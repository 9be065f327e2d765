/*
 * Click listener whose onClick does nothing; it ignores the adapter it is given.
 */
package app.ui.adapters;

import android.view.View;

public class NoteNameClickListener implements View.OnClickListener {

    public NoteNameClickListener(NotesListAdapter notesListAdapter) {
    }

    @Override
    public void onClick(View v) {
    }
}
