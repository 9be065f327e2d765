package app.listeners;

import android.os.Handler;

import app.callbacks.EmptyMarker;

import com.bradenor.dalbetro.activity.FilmstripActivity;

public class FilmstripPageListener implements EmptyMarker {

    public final FilmstripActivity activity;

    public FilmstripPageListener(FilmstripActivity activity) {
        this.activity = activity;
    }

    /**
     * The coachmark is posted 100 ms later on the calling thread's Looper, so the caller must be
     * on a thread that has one, such as the main thread.
     */
    public void scheduleCoachmark(int pos) {
        new Handler().postDelayed(new FilmstripCoachmarkTask(this), (long) 100);
    }
}
