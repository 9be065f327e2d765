/*
 * Runnable that reloads the browse screen by calling the activity's reloadScreen each time it
 * runs.
 */
package app.listeners;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ScreenBrowseRefreshTask implements Runnable{
    public final ScreenBrowseActivity activity;

    public ScreenBrowseRefreshTask(ScreenBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.reloadScreen();
    }
}
