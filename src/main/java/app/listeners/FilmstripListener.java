/*
 * Holds a FilmstripActivity and a RelativeLayout as a FilmStripCallback. It declares no methods,
 * so it provides only what the interface itself supplies.
 */
package app.listeners;

import android.widget.RelativeLayout;

import app.callbacks.FilmStripCallback;

import com.bradenor.dalbetro.activity.FilmstripActivity;

public class FilmstripListener implements FilmStripCallback {

    public final FilmstripActivity activity;

    public final RelativeLayout layout;

    public FilmstripListener(FilmstripActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }
}
