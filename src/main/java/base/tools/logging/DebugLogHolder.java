package base.tools.logging;

import android.util.Log;

/** Keeps a debug trace of touch handling: each touch() writes one line to the debug log. */
public final class DebugLogHolder {

    private static final String TAG = "DebugLogHolder";
    private static int touches;

    private DebugLogHolder() {
    }

    /** Counts a handled touch and logs the running count. */
    public static void touch() {
        touches++;
        Log.d(TAG, "touch " + touches);
    }
}
