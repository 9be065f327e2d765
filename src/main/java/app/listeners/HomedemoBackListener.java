/*
 * Click handler that sends the home-demo request screen back through its own onBackPressed, as a
 * system back press would.
 */
package app.listeners;

import android.view.View;

import com.bradenor.dalbetro.activity.Request_HomedemoCallback;

public class HomedemoBackListener implements View.OnClickListener {

    public final Request_HomedemoCallback activity;

    public HomedemoBackListener(Request_HomedemoCallback activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
