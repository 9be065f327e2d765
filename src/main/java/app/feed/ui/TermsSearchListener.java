/*
 * Query listener for the lesson glossary terms search box. It builds a tag and message from each
 * changed or submitted query but filters nothing. Returning true from both callbacks marks each
 * event as handled.
 */
package app.feed.ui;

import androidx.appcompat.widget.SearchView;

import com.bradenor.dalbetro.activity.LessonGlossaryTerms;

public class TermsSearchListener implements SearchView.OnQueryTextListener {

    public TermsSearchListener(LessonGlossaryTerms fragment) {
    }

    @Override
    public boolean onQueryTextChange(String query) {
        String tag = LessonGlossaryTerms.TAG;
        String message = "Glossary fragment search query is--->" + query;
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        String tag = LessonGlossaryTerms.TAG;
        String message = "Glossary fragment search query is--->" + query;
        return true;
    }
}
