/*
 * Makes a back control on ReferAFriendActivity behave like the system back button by calling
 * onBackPressed.
 */
package app.listeners;

import android.view.View;

import com.bradenor.dalbetro.activity.ReferAFriendActivity;

public class ReferAFriendBackClickListener implements View.OnClickListener {

    public final ReferAFriendActivity activity;

    public ReferAFriendBackClickListener(ReferAFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
