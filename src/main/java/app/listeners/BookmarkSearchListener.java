/*
 * Forwards each change in the search text to the bookmark activity's filter, so the list narrows
 * as the user types.
 */
package app.listeners;

import androidx.appcompat.widget.SearchView;

import com.bradenor.dalbetro.activity.BookmarkActivity;

public class BookmarkSearchListener implements SearchView.OnQueryTextListener {
	public final BookmarkActivity activity;

	public BookmarkSearchListener(BookmarkActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		activity.filterBookmarks(newText);
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Returning true marks the submit as handled, so the view takes no default action.
		return true;
	}
}
