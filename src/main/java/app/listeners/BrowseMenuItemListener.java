/*
 * Handles popup-menu choices on the browse screen for one item key. Bookmark adds the key unless
 * ScreenBrowseActivity reports a bookmark already found. Note records the press time and opens
 * dialog 0, and feedback opens dialog 1.
 */
package app.listeners;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class BrowseMenuItemListener implements PopupMenu.OnMenuItemClickListener {
  public final ScreenMenuClickListener host;
  public final String                  key;

  public BrowseMenuItemListener(ScreenMenuClickListener host, String key) {
    this.host = host;
    this.key = key;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.bookmark:
        if (!ScreenBrowseActivity.bookmarkFound) {
          host.activity.addBookmark(key);
        }
        break;
      case R.id.note:
        host.activity.pressTime = System.currentTimeMillis();
        host.activity.showDialog(0);
        break;
      case R.id.feedback:
        host.activity.showDialog(1);
        break;
      // Any other item returns early, so the logo view is not re-enabled for it.
      default:
        return true;
    }
    // Reached only after one of the three known items has been handled.
    host.activity.findViewById(R.id.dalbetro_logo).setEnabled(true);
    return true;
  }
}
