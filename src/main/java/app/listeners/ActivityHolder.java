package app.listeners;

import com.bradenor.dalbetro.activity.StartActivity;

/**
 * Hands StartActivity to a task posted from a callback thread.
 */
public class ActivityHolder {
    public final StartActivity activity;

    public ActivityHolder(StartActivity activity) {
        this.activity = activity;
    }
}
