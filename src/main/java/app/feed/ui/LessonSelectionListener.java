/*
 * Spinner listener that copies the picked lesson into the PerformanceAnalyticsFragment's fields
 * and refreshes its views. Each view is skipped while it is null.
 */
package app.feed.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Shows the lesson picked in the performance spinner: its name, number and progress.
 */
public class LessonSelectionListener implements AdapterView.OnItemSelectedListener {
    public final PerformanceAnalyticsFragment fragment;

    public LessonSelectionListener(PerformanceAnalyticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        PerformanceAnalyticsFragment f = fragment;
        f.selectedPosition = position;
        f.lessonId = f.lessons.get(position).lessonId + "";
        f.lessonName = f.lessons.get(position).lessonName;
        if (f.lessonNameText != null) {
            f.lessonNameText.setText(f.lessonName);
        }
        if (f.circleText != null) {
            // Lessons are numbered from one, so position 0 shows "Lesson 1".
            f.circleText.setText("Lesson " + (position + 1));
        }
        // lessonId was just stored as a string and is parsed back to an int to look up the current
        // user's stored percentage.
        int percentage = f.prefs.getProgressPercentage(Integer.parseInt(f.lessonId), f.prefs.getUserId());
        if (f.progressBar != null) {
            // The bar takes a fraction, so float division turns 75 into 0.75.
            f.progressBar.setProgress((float) percentage / 100);
        }
        if (f.percentageText != null) {
            f.percentageText.setText(percentage + "%");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
