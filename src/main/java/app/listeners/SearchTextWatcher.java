/*
 * Filters MSConstants.studentResults by name prefix as the user types. Matches fill the shared
 * list, which is handed to the ResultAdapter. An empty query gives the adapter the full result
 * list.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.adapters.ResultAdapter;

import com.bradenor.dalbetro.activity.LessonListActivity;
import com.bradenor.dalbetro.models.StudentResultModel;
import com.bradenor.dalbetro.util.MSConstants;

import java.util.ArrayList;

/**
 * TextWatcher for search results filtering.
 */
public class SearchTextWatcher implements TextWatcher {

    /**
     * Cleared and refilled on every text change.
     */
    public final ArrayList list;
    public final ResultAdapter adapter;

    public SearchTextWatcher(LessonListActivity lessonListActivity, ArrayList segments, ResultAdapter adapter) {
        this.list = segments;
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Cleared first, so matches from the previous query never carry over.
        list.clear();
        String query = s.toString();
        if (query.length() > 0) {
            for (int i = 0; i < MSConstants.studentResults.size(); i++) {
                // A case-insensitive prefix test: "an" matches "Anchor" but not "Banana".
                if (MSConstants.studentResults.get(i).getName().toLowerCase().startsWith(query.toLowerCase())) {
                    StudentResultModel result = MSConstants.studentResults.get(i);
                    list.add(result);
                }
            }
            adapter.setResults(list);
        } else {
            // With an empty query, the adapter receives the global list itself instead of the
            // filtered list.
            adapter.setResults(MSConstants.studentResults);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
