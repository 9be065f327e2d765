// Stand-in for the Mixpanel SDK's logger (analytics service): only the log level is kept.
package com.mixpanel.android.util;

public class MPLog {
    public static int level = 5;

    public static void log(int newLevel) {
        level = newLevel;
    }

    public static boolean isLoggable(int priority) {
        return priority >= level;
    }
}
