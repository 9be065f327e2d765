package app.feed.ui;

import androidx.appcompat.widget.SearchView;

public class TermsSearchListener implements SearchView.OnQueryTextListener {

    public TermsSearchListener(TermsFragment fragment) {
    }

    @Override
    public boolean onQueryTextChange(String query) {
        String tag = TermsFragment.TAG;
        String message = "Glossary fragment search query is--->" + query;
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        String tag = TermsFragment.TAG;
        String message = "Glossary fragment search query is--->" + query;
        return true;
    }
}
