/*
 * Click listener that passes any tap to the attendance activity's onBackPressed, so the view acts
 * as a back button.
 */
package app.homework.ui;

import android.view.View;

import com.bradenor.dalbetro.myschool.MySchoolAttendanceActivity;

public class BackClickListener3 implements View.OnClickListener {
    public final MySchoolAttendanceActivity activity;

    public BackClickListener3(MySchoolAttendanceActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
