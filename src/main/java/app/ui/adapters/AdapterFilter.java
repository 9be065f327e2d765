/*
 * Filters an HtmlTextAdapter's glossary items by a case-insensitive substring match on each title.
 * The matching runs on the Filter's worker thread; the matches are then swapped into the adapter's
 * shown list and the list is refreshed on the UI thread.
 */
package app.ui.adapters;

import android.widget.Filter;

import app.assessment.model.GlossaryItem;

import java.util.ArrayList;
import java.util.List;

public class AdapterFilter extends Filter {

    public final HtmlTextAdapter adapter;

    public AdapterFilter(HtmlTextAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        FilterResults filterResults = new FilterResults();
        // Keep the items whose text contains the query, ignoring case
        List<GlossaryItem> nPlanetList = new ArrayList<>();

        // The search reads the adapter's filteredItems, which keeps the full list, so each query
        // starts from all items. An empty query keeps every title, because contains("") is true.
        String value = charSequence.toString().toLowerCase();
        for (int i=0;i<adapter.filteredItems.size();i++) {
            GlossaryItem glossaryItem=adapter.filteredItems.get(i);
            if (glossaryItem.title.toLowerCase().contains(value.toString())) {
                nPlanetList.add(glossaryItem);
            }
        }

        filterResults.count = nPlanetList.size();
        filterResults.values = nPlanetList;
        filterResults.values.toString();
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.items=((List<GlossaryItem>)filterResults.values);
        adapter.notifyDataSetChanged();
    }
}
