/*
 * Filters the list adapter's bookmarks by a case-insensitive substring of the topic name or the
 * lesson name. It then publishes the matches into the adapter's shown list. Filtering reads the
 * adapter's full list, so each query starts over from all bookmarks rather than narrowing the
 * previous result.
 */
package app.ui.adapters;

import android.widget.Filter;

import app.assessment.model.BookmarkItem;

import java.util.ArrayList;
import java.util.List;

public class BookmarkListFilter extends Filter {

	public final BookmarkListAdapter adapter;

	public BookmarkListFilter(BookmarkListAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public FilterResults performFiltering(CharSequence constraint) {
		FilterResults results = new FilterResults();

		ArrayList<BookmarkItem> filteredResults = new ArrayList<>();

		// An empty query matches every item, because every string contains the empty string.
		String filter = constraint.toString().toLowerCase();
		BookmarkItem bookmark;
		// The topic names read here are the ones getView wrote into the shared items.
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
		// Only the shown list is replaced. The full list stays intact for the next query.
		adapter.bookmarks = (List<BookmarkItem>) results.values;
		adapter.notifyDataSetChanged();
	}

}
