/*
 * Filters the glossary on each change to the search text and treats submission as already handled.
 */
package app.listeners;

import androidx.appcompat.widget.SearchView;

import com.bradenor.dalbetro.activity.GlossaryActivity;

public class GlossarySearchListener implements SearchView.OnQueryTextListener {
    public final GlossaryActivity activity;

    @Override
    public boolean onQueryTextChange(String newText) {
        String tag = GlossaryActivity.TAG;
        String message = "Glossary search query is--->" + newText;
        // Filtering runs on every keystroke, including when the text becomes empty.
        activity.filterGlossary(newText);
        // Returning true reports the change as handled.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        String tag = GlossaryActivity.TAG;
        String message = "Glossary search query is--->" + query;
        // Submission does no filtering of its own, and returning true stops SearchView's default
        // submit action.
        return true;
    }

    public GlossarySearchListener(GlossaryActivity activity) {
        this.activity = activity;
    }
}
