/*
 * Click handler that opens the date picker through a static helper on Request_HomedemoCallback,
 * passing the screen it was built with.
 */
package app.listeners;

import android.view.View;

import com.bradenor.dalbetro.activity.Request_HomedemoCallback;

public class HomedemoActionListener implements View.OnClickListener {

    public final Request_HomedemoCallback activity;

    public HomedemoActionListener(Request_HomedemoCallback activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The demo-date field opens the date picker.
        Request_HomedemoCallback.openDatePicker(activity);
    }
}
