/*
 * Query listener for the notes search box. It builds a tag and message from each changed or
 * submitted query but filters nothing. Returning true from both callbacks marks each event as
 * handled.
 */
package app.feed.ui;

import androidx.appcompat.widget.SearchView;

public class NotesSearchListener implements SearchView.OnQueryTextListener {

    public NotesSearchListener(LessonNotesFragment fragment) {
    }

    @Override
    public boolean onQueryTextChange(String query) {
        String tag = LessonNotesFragment.TAG;
        String message = "Glossary fragment search query is--->" + query;
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        String tag = LessonNotesFragment.TAG;
        String message = "Glossary fragment search query is--->" + query;
        return true;
    }
}
