package app.analytics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Measures app sessions across activities. Activities send 1 to the handler when they resume and
 * 2 when they pause; a session ends when no activity resumes within SESSION_GAP_MS of a pause,
 * and the listener then gets its window.
 */
public class SessionManager {

    public static final int RESUME = 1;
    public static final int PAUSE = 2;
    public static final int END = 3;
    public static final long SESSION_GAP_MS = 30 * 1000L;

    public static SessionManager instance;

    public final Context context;
    public final SessionListener listener;
    public SessionWindow window;
    public final Handler handler;

    public SessionManager(Context context, SessionListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                onMessage(msg.what);
            }
        };
    }

    final void onMessage(int what) {
        long now = System.currentTimeMillis();
        if (what == RESUME) {
            handler.removeMessages(END);
            if (window == null) {
                window = new SessionWindow(now);
            }
            window.endTime = null;
        } else if (what == PAUSE) {
            if (window != null) {
                window.endTime = now;
                handler.sendEmptyMessageDelayed(END, SESSION_GAP_MS);
            }
        } else if (what == END && window != null) {
            SessionWindow done = window;
            window = null;
            listener.onSessionComplete(done);
        }
    }

    public interface SessionListener {
        void onSessionComplete(SessionWindow window);
    }

    /** One session: its start and, once paused, its end, in epoch milliseconds. */
    public static class SessionWindow {
        public final long startTime;
        public Long endTime;

        public SessionWindow(long startTime) {
            this.startTime = startTime;
        }
    }
}
