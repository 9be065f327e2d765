package analytics.tracking.events;

import app.tracking.DebugLog;

/**
 * Trace point of a user action (DebugLog.ActionTracker under its own name).
 */
public class ActionTracker {
    public static void track() {
        DebugLog.ActionTracker.log();
    }

    public static void trackAction() {
        DebugLog.ActionTracker.log();
    }
}
