/*
 * Ties LessonListActivity's back-press counter to the snackbar's visibility: showing the snackbar
 * increments the count, and dismissing it for any reason resets the count to zero.
 */
package app.listeners;

import com.google.android.material.snackbar.Snackbar;
import com.bradenor.dalbetro.activity.LessonListActivity;

public class LessonSnackbarCallback extends Snackbar.Callback {

    public final LessonListActivity activity;
    public LessonSnackbarCallback(LessonListActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onShown(Snackbar o) {
        LessonListActivity.incrementBackPressCount(activity);
    }

    @Override
    public void onDismissed(Snackbar snackbar, int i) {
        LessonListActivity.setBackPressCount(activity, 0);
    }
}
