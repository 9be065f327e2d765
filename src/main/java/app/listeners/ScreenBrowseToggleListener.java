/*
 * Clicking the language toggle opens the language panel unless a drag is in progress at a velocity
 * of 50 or more.
 */
package app.listeners;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ScreenBrowseToggleListener implements View.OnClickListener {
  public final ScreenBrowseActivity activity;

  public ScreenBrowseToggleListener(ScreenBrowseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.dragging) {
      // A drag slower than 50 counts as a tap: it shows the panel and clears dragging. A faster
      // drag only flips dragging to false. Example: velocity 80 gives no panel and dragging false.
      if (activity.velocity < 50) {
        activity.showLanguagePanel();
        activity.dragging = false;
      } else {
        activity.dragging = !activity.dragging;
      }
    } else {
      activity.showLanguagePanel();
    }
  }
}
