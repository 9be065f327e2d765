package app.main.base.homework;

import android.view.View;

import com.bradenor.dalbetro.myschool.ClassScheduleActivity;

/**
 * Toolbar navigation of the class schedule: leaves the screen like the system back button.
 */
public class NextClickListener implements View.OnClickListener {
    public final ClassScheduleActivity activity;

    public NextClickListener(ClassScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
