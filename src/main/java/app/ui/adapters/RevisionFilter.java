/*
 * Narrows RevisionListAdapter's revisions to those whose description contains the typed text,
 * ignoring case. Each pass searches adapter.filteredItems, writes the matches to adapter.items,
 * then notifies the adapter.
 */
package app.ui.adapters;

import android.widget.Filter;

import com.bradenor.dalbetro.db.bean.Revision;

import java.util.ArrayList;
import java.util.List;

public class RevisionFilter extends Filter
{

    public final RevisionListAdapter adapter;

    public RevisionFilter(final RevisionListAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence)
    {
        FilterResults filterResults = new FilterResults();

        List<Revision> filteredChoices = new ArrayList<Revision>();

        // This is a substring test, not a prefix test: "cell" matches "Plant cell structure", and
        // empty text keeps every revision. Lower-casing uses the default locale.
        String constraint = charSequence.toString().toLowerCase();

        for (int i = 0; i < adapter.filteredItems.size(); i++)
        {
            Revision choice = adapter.filteredItems.get(i);

            if(choice.getDescription().toLowerCase().contains(constraint))
            {
                filteredChoices.add(choice);
            }
        }

        filterResults.count = filteredChoices.size();
        filterResults.values = filteredChoices;
        filterResults.values.toString();

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults)
    {
        // performFiltering always stores a List<Revision> in values, so this unchecked cast holds.
        adapter.items = (List<Revision>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
