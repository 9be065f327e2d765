/*
 * Timer task that moves the lesson slider forward one page per run, posting to the UI thread
 * because TimerTask runs on a background thread.
 */
package app.listeners;

import com.bradenor.dalbetro.activity.LessonListActivity;

import java.util.TimerTask;

public class LessonAutoScrollTask extends TimerTask {
    public final LessonListActivity activity;

    public LessonAutoScrollTask(LessonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // With four slides, page 1 goes to 2 and page 3 wraps to 0.
        activity.runOnUiThread(() -> {
            // Advances one page and wraps to 0 once currentPage has reached the last page.
            LessonListActivity.currentPage = LessonListActivity.currentPage < LessonListActivity.getSliderCount(activity) - 1 ? LessonListActivity.currentPage + 1 : 0;
            LessonListActivity.pagerImage.setCurrentItem(LessonListActivity.currentPage, true);
        });
    }
}
