/*
 * Keeps the bookmark screen's pager in step with its tabs, and shows the search menu item on every
 * tab except the one at index 1.
 */
package app.listeners;

import com.google.android.material.tabs.TabLayout;
import com.bradenor.dalbetro.activity.BookmarkActivity;

public class BookmarkTabListener implements TabLayout.OnTabSelectedListener {
	public final BookmarkActivity activity;

	public BookmarkTabListener(BookmarkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		// The tab index is used directly as the pager page index, so tabs and pages must be in the
		// same order.
		activity.pager.setCurrentItem(tab.getPosition());
		String positionText = "" + tab.getPosition();
		// the search item is hidden on the second tab
		if (tab.getPosition() == 1) {
			activity.searchItem.setVisible(false);
		} else {
			activity.searchItem.setVisible(true);
		}
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {
	}
}
