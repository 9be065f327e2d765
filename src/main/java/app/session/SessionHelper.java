package app.session;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.SessionManager;

/**
 * Ends the running usage session before a logout or restart.
 */
public class SessionHelper {

    /**
     * Drops the open session window of the shared SessionManager, so nothing is reported for the
     * user that leaves, and closes the activity (with its task when finishTask is set).
     */
    public static void clearSession(AppCompatActivity activity, boolean finishTask) {
        SessionManager manager = SessionManager.instance;
        if (manager != null) {
            manager.handler.removeCallbacksAndMessages(null);
            manager.window = null;
        }
        if (finishTask) {
            activity.finishAffinity();
        } else {
            activity.finish();
        }
    }
}
