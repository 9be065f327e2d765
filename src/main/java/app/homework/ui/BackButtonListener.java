/*
 * Click listener that passes each tap to the activity's onBackPressed, so any view it is attached
 * to acts like the system back button.
 */
package app.homework.ui;

import android.view.View;

import com.bradenor.dalbetro.myschool.MySchoolActivity;

public class BackButtonListener implements View.OnClickListener {
	
    public final MySchoolActivity activity;

    public BackButtonListener(MySchoolActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
