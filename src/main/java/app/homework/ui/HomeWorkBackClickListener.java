/*
 * Click listener that passes any tap to the add-homework activity's onBackPressed, making the view
 * a back button.
 */
package app.homework.ui;

import android.view.View;

import com.bradenor.dalbetro.myschool.AddHomeWorkActivity;

public class HomeWorkBackClickListener implements View.OnClickListener {
    public final AddHomeWorkActivity activity;

    public HomeWorkBackClickListener(AddHomeWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
