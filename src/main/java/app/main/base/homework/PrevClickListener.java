package app.main.base.homework;

import com.bradenor.dalbetro.myschool.ClassScheduleActivity;

/**
 * Posted once the user details request is under way: loads the sections (and then the schedule)
 * of the class schedule screen.
 */
public class PrevClickListener implements Runnable {
    public final ClassScheduleActivity activity;

    public PrevClickListener(ClassScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ClassScheduleActivity.triggerLoadSections(activity);
    }
}
