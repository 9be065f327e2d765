/*
 * Click listener that passes every click on its view to the held EditHomeWorkTeacherActivity's
 * onBackPressed. The button therefore behaves like the system back key.
 */
package app.homework.ui;

import android.view.View;

import com.bradenor.dalbetro.myschool.EditHomeWorkTeacherActivity;

//editHomeWorkActivity

public class EditHomeWorkBackListener implements View.OnClickListener {
    public final EditHomeWorkTeacherActivity activity;
    public EditHomeWorkBackListener(EditHomeWorkTeacherActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }

}
