/*
 * Sends each change of the search box text to the revision activity's filterItems, so the list
 * filters as the user types. Submitting does nothing more, but it still reports the event as
 * handled by returning true.
 */
package app.listeners;

import androidx.appcompat.widget.SearchView;

import com.bradenor.dalbetro.activity.RevisiontoolActivity;

public class GlossarySearchListener2 implements SearchView.OnQueryTextListener {
    public final RevisiontoolActivity activity;
    @Override
    public boolean onQueryTextChange(String query) {
        String searchLog = "Glossary search query is--->" + query;
        activity.filterItems(query);

        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        String searchLog = "Glossary search query is--->" + query;
        return true;
    }

    public GlossarySearchListener2(RevisiontoolActivity activity) {
        this.activity = activity;
    }
}
