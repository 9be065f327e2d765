package app.listeners;

import com.google.android.material.snackbar.Snackbar;
import com.bradenor.dalbetro.activity.LessonListActivity;

/**
 * Forwards snackbar shown and dismissed events to the activity. The dismiss reason is ignored and
 * 0 is always passed.
 */
public class LessonSnackbarCallback extends Snackbar.a_2 {

    public final LessonListActivity activity;
    public LessonSnackbarCallback(LessonListActivity activity) {
        this.activity=activity;
    }

    @Override
    public void a(Object o) {
        LessonListActivity.onSnackbarShown(activity);
    }

    @Override
    public void a(Object snackbar, int i) {
        LessonListActivity.onSnackbarDismissed(activity, 0);
    }
}
