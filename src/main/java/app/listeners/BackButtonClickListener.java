/*
 * Routes a click on the view it is attached to into the quiz activity's own back handling, so that
 * button acts like the system back key.
 */
package app.listeners;

import android.view.View;

import com.bradenor.dalbetro.activity.SchoolQuizActivity;

public class BackButtonClickListener implements View.OnClickListener {
    public final SchoolQuizActivity activity;

    public BackButtonClickListener(SchoolQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.onBackPressed();

    }
}
