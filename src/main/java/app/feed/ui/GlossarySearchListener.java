package app.feed.ui;

import androidx.appcompat.widget.SearchView;

/**
 * Listener for search queries in the GlossaryFragment.
 * It only builds a message from the query and applies no filtering.
 */
public class GlossarySearchListener implements SearchView.OnQueryTextListener {
    public GlossarySearchListener(GlossaryFragment fragment) {}

    @Override
    public boolean onQueryTextChange(String query) {
        // Both callbacks return true, telling SearchView the query was handled. A submit therefore
        // does not trigger the default search launch.
        String tag = GlossaryFragment.TAG;
        String msg = "Glossary fragment search query is--->" + query;
        return true; // The query is treated as handled.
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        String tag = GlossaryFragment.TAG;
        String msg = "Glossary fragment search query is--->" + query;
        return true; // The query is treated as handled.
    }
}
