/*
 * Click listener that sends each click on its view to
 * StudentHWSubmissiontListActivity.onBackPressed. Its button therefore behaves exactly like the
 * system back key.
 */
package app.homework.ui;

import android.view.View;

import com.bradenor.dalbetro.myschool.StudentHWSubmissiontListActivity;

//studentHwSubmissionListActivity
public class StudentSubmissionBackListener implements View.OnClickListener {

    public final StudentHWSubmissiontListActivity activity;
    public StudentSubmissionBackListener(StudentHWSubmissiontListActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }

}
