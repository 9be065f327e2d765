/*
 * Forwards each click on its view to the held HomeWorkStudentsActivity's onBackPressed, so that
 * view behaves like the back button.
 */
package app.homework.ui;

import android.view.View;

import com.bradenor.dalbetro.myschool.HomeWorkStudentsActivity;

public class BackClickListener implements View.OnClickListener {
     final HomeWorkStudentsActivity activity;

    public BackClickListener(HomeWorkStudentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
