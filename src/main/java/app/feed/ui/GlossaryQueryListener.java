/*
 * A search query listener that keeps no reference to the controller it is given and reports every
 * submitted or changed query as handled.
 */
package app.feed.ui;

import androidx.appcompat.widget.SearchView;

public class GlossaryQueryListener implements SearchView.OnQueryTextListener {

    public GlossaryQueryListener(LessonCheckController outer) {
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        String message = "Glossary fragment search query is--->" + s;
        // Returning true tells SearchView the submit was handled, so it does not start its default
        // search action.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        String message = "Glossary fragment search query is--->" + s;
        return true;
    }

}
