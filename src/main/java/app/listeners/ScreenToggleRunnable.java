/*
 * Sets the browse activity's loading screen to the given active state, then shows the action bar
 * when the flag is true and hides it when false. Both branches pass the same flag to the loading
 * screen.
 */
package app.listeners;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ScreenToggleRunnable implements Runnable {

    public final ScreenBrowseActivity activity;
    public final boolean visible;

    public ScreenToggleRunnable(ScreenBrowseActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void run() {
        if (visible) {
            activity.loadingScreen.setActive(visible);
            activity.actionBar.show();
        } else {
            activity.loadingScreen.setActive(visible);
            activity.actionBar.hide();
        }
    }
}
