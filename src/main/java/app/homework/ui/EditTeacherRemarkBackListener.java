/*
 * Click listener whose only job is calling EditTeacherRemarksActivity.onBackPressed on each click,
 * so the view acts as a back button.
 */
package app.homework.ui;

import android.view.View;

import com.bradenor.dalbetro.myschool.EditTeacherRemarksActivity;

//EditTeacherRemarksActivity

public class EditTeacherRemarkBackListener implements View.OnClickListener {
    public final EditTeacherRemarksActivity activity;
    public EditTeacherRemarkBackListener(EditTeacherRemarksActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }

}
