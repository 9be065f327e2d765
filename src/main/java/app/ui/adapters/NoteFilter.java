/*
 * Text filter for NotesListAdapter. performFiltering picks the notes whose content, lesson name or
 * topic name contains the query, ignoring case. publishResults then installs that list as the
 * adapter's notes and refreshes the list.
 */
package app.ui.adapters;

import android.widget.Filter;

import app.assessment.model.NoteItem;

import java.util.ArrayList;
import java.util.List;

public class NoteFilter extends Filter {
    public final NotesListAdapter adapter;

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        FilterResults fr = new FilterResults();
        List<NoteItem> temp = new ArrayList<>();
        CharSequence query = constraint.toString().toLowerCase();
        // Reads from filteredNotes, which still holds the list given to the adapter's constructor,
        // so each query is matched against the full set. An empty query keeps every note, since
        // any string contains the empty string.
        for (int i = 0; i < NotesListAdapter.getFilteredNotes(adapter).size(); i++) {
            NoteItem note = (NoteItem) NotesListAdapter.getFilteredNotes(adapter).get(i);
            String topicName = note.topicName;
            String noteName = note.content;
            String lessonName = note.lessonName;

            if (noteName.toLowerCase().contains(query.toString()) || lessonName.toLowerCase().contains(query.toString()) || topicName.toLowerCase().contains(query.toString())) {
                temp.add(note);
            }
        }
        fr.count = temp.size();
        fr.values = temp;
        fr.values.toString();
        return fr;

    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        NotesListAdapter.setNotes(adapter, (List) results.values);
        adapter.notifyDataSetChanged();
    }

    public NoteFilter(NotesListAdapter notesListAdapter) {
        adapter = notesListAdapter;
    }
}
