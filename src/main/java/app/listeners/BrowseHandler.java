/*
 * Every message, whatever it holds, hides the browse screen's loading view and re-enables its
 * navigation buttons.
 */
package app.listeners;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class BrowseHandler extends Handler {
  public final ScreenBrowseActivity activity;

  public BrowseHandler(ScreenBrowseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    try {
      // The loading view may be absent, so it is null-checked, and any exception is caught so
      // handling a message does not throw.
      if (activity.loadingScreen != null) {
        activity.loadingScreen.setVisibility(View.GONE);
      }
      activity.enableNavButtons();
    } catch (Exception e) {
      e.printStackTrace();
      String text = "exception 1-" + e;
    }
  }
}
