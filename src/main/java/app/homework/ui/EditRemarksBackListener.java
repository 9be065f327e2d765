/*
 * Click listener that routes every click on its view to EditStudentsRemarksActivity.onBackPressed.
 * The view then acts as a back button.
 */
package app.homework.ui;

import android.view.View;

import com.bradenor.dalbetro.myschool.EditStudentsRemarksActivity;

//EditStudentsRemarks
public class EditRemarksBackListener implements View.OnClickListener {
    public final EditStudentsRemarksActivity activity;
    public EditRemarksBackListener(EditStudentsRemarksActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }

}
