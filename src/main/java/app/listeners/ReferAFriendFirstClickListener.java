/*
 * Starts referral sharing on ReferAFriendActivity with the value 1;
 * ReferAFriendSecondClickListener does the same with 2.
 */
package app.listeners;

import android.view.View;

import com.bradenor.dalbetro.activity.ReferAFriendActivity;

public class ReferAFriendFirstClickListener implements View.OnClickListener {

    public final ReferAFriendActivity activity;

    public ReferAFriendFirstClickListener(ReferAFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareReferral(1);
    }
}
