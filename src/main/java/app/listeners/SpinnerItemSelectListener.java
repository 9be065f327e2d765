/*
 * Sets LessonListActivity's section name from the chosen spinner entry. Position 0 means no
 * section, giving an empty name; every other position is looked up in MSConstants.spinnerItems.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.bradenor.dalbetro.activity.LessonListActivity;
import com.bradenor.dalbetro.util.MSConstants;

/**
 * Listener for spinner item selection.
 */
public class SpinnerItemSelectListener implements AdapterView.OnItemSelectedListener {

    public final LessonListActivity lessonActivity;

    public SpinnerItemSelectListener(LessonListActivity activity) {
        lessonActivity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Position 0 is the no-section entry, so the name is cleared instead of being looked
            // up.
            if (position == 0) {
                LessonListActivity.setSectionName(lessonActivity, "");
            } else {
                // The index must match the spinner position; an out-of-range lookup is caught
                // below, printed, and the section name stays unchanged.
                String title = MSConstants.spinnerItems.get(position);
                LessonListActivity.setSectionName(lessonActivity, title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
