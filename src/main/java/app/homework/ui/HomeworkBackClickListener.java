/*
 * Makes a view act as a back button by calling onBackPressed on the given
 * ViewHWDetailsTeacherActivity.
 */
package app.homework.ui;

import android.view.View;

import com.bradenor.dalbetro.myschool.ViewHWDetailsTeacherActivity;

public class HomeworkBackClickListener implements View.OnClickListener {
    public final ViewHWDetailsTeacherActivity activity;
    public HomeworkBackClickListener(ViewHWDetailsTeacherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
