/*
 * Click listener for ViewHWDetailsStudentActivity. Every click on its view calls the activity's
 * onBackPressed, so the button works like the back key.
 */
package app.homework.ui;

import android.view.View;

import com.bradenor.dalbetro.myschool.ViewHWDetailsStudentActivity;

//viewHWdetails Student

public class ViewHwDetailsBackListener implements View.OnClickListener {
    public final ViewHWDetailsStudentActivity activity;
    public ViewHwDetailsBackListener(ViewHWDetailsStudentActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }

}
