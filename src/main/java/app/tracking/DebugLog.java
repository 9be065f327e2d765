package app.tracking;

import android.util.Log;

/**
 * Trace points: each call logs where it was made from (class, method and line), when logging is
 * enabled.
 */
public class DebugLog {
    public static final String TAG = "DebugLog";
    public static boolean enabled = false;

    private static void logCaller(int priority, String kind) {
        if (!enabled) {
            return;
        }
        StackTraceElement[] stack = new Throwable().getStackTrace();
        // stack[0] is this method, stack[1] the DebugLog entry point, stack[2] its caller.
        StackTraceElement caller = stack.length > 2 ? stack[2] : stack[stack.length - 1];
        Log.println(priority, TAG, kind + " " + caller.getClassName() + "." + caller.getMethodName()
                + ":" + caller.getLineNumber());
    }

    public static void debug() {
        logCaller(Log.DEBUG, "debug");
    }

    public static void error() {
        logCaller(Log.ERROR, "error");
    }

    public static void log() {
        logCaller(Log.DEBUG, "log");
    }

    /** Trace points of user actions. */
    public static class ActionTracker {
        public static void log() {
            logCaller(Log.DEBUG, "action");
        }

        public static void trace() {
            logCaller(Log.VERBOSE, "action");
        }

        public static void track() {
            logCaller(Log.INFO, "action");
        }

        public static void record() {
            logCaller(Log.INFO, "action");
        }
    }

    /** Trace points of the program's flow. */
    public static class Trace {
        public static void log() {
            logCaller(Log.DEBUG, "trace");
        }

        public static void logInfo() {
            logCaller(Log.INFO, "trace");
        }
    }

    /** Trace points of work in the background. */
    public static class Tracer {
        public static void trace() {
            logCaller(Log.VERBOSE, "tracer");
        }
    }
}
