/*
 * Filters the recycler adapter's bookmarks, keeping each bookmark whose topic name or lesson name
 * contains the query, ignoring case. The matches replace the adapter's shown list. Every query
 * searches the adapter's full list, so clearing the query with an empty string brings back all
 * bookmarks.
 */
package app.ui.adapters;

import android.widget.Filter;

import app.assessment.model.BookmarkItem;

import java.util.ArrayList;
import java.util.List;

public class BookmarkRecyclerFilter extends Filter {

	public final BookmarkRecyclerAdapter adapter;

	public BookmarkRecyclerFilter(BookmarkRecyclerAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public FilterResults performFiltering(CharSequence constraint) {
		FilterResults results = new FilterResults();

		ArrayList<BookmarkItem> filteredResults = new ArrayList<>();

		// Lower-casing both the query and each name makes "ALG" match a topic named "Algebra".
		String filter = constraint.toString().toLowerCase();
		BookmarkItem bookmark;
		// The topic names checked here are the ones onBindViewHolder last wrote into the shared
		// items.
		for (int i = 0; i < adapter.filteredBookmarks.size(); i++) {
			bookmark = adapter.filteredBookmarks.get(i);

			final String filterableString1 = bookmark.topicName;
			final String filterableString2 = bookmark.lessonName;

			if (filterableString1.toLowerCase().contains(filter.toString())
					|| filterableString2.toLowerCase().contains(
							filter.toString())) {
				filteredResults.add(bookmark);
			}
		}

		results.count = filteredResults.size();
		results.values = filteredResults;

		results.values.toString();

		return results;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void publishResults(CharSequence constraint,
			FilterResults results) {
		// Only the shown list is swapped. notifyDataSetChanged then rebinds every visible row.
		adapter.bookmarks = (List<BookmarkItem>) results.values;
		adapter.notifyDataSetChanged();
	}

}
