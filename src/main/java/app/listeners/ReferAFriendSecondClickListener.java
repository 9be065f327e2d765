/*
 * Starts referral sharing on ReferAFriendActivity with the value 2; ReferAFriendFirstClickListener
 * does the same with 1.
 */
package app.listeners;

import android.view.View;

import com.bradenor.dalbetro.activity.ReferAFriendActivity;

public class ReferAFriendSecondClickListener implements View.OnClickListener {

    public final ReferAFriendActivity activity;

    public ReferAFriendSecondClickListener(ReferAFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareReferral(2);
    }
}
