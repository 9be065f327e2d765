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
    // Shown with offset under 50: refresh and mark hidden. At 50 or more, only the flag flips from
    // true to false.
    if (ScreenBrowseActivity.isPanelShown(activity)) {
      if (ScreenBrowseActivity.getPanelOffset(activity) < 50) {
        ScreenBrowseActivity.updatePanel(activity);
        ScreenBrowseActivity.setPanelShown(activity, false);
      } else {
        ScreenBrowseActivity.setPanelShown(activity, !ScreenBrowseActivity.isPanelShown(activity));
      }
    } else {
      // When hidden, the panel is refreshed but the shown flag is not set here.
      ScreenBrowseActivity.updatePanel(activity);
    }
  }
}
