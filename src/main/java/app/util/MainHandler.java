/*
 * Holds one Handler bound to the main Looper, created at class load.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
