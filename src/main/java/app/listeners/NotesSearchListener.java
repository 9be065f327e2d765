/*
 * Search box listener that filters the notes list on every text change. Submitting the query adds
 * nothing.
 */
package app.listeners;

import androidx.appcompat.widget.SearchView;

import com.bradenor.dalbetro.activity.NotesActivity;

public class NotesSearchListener implements SearchView.OnQueryTextListener {

    public final NotesActivity activity;

    public NotesSearchListener(NotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        activity.filterItems(s);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning true marks the submit as handled, so the SearchView takes no default action.
        return true;
    }
}
