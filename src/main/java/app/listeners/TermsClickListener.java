package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bradenor.dalbetro.activity.ReferAFriendActivity;

/**
 * "How sharing works and its terms": opens the terms page whose address TermsDataTask gave the
 * activity (nothing happens until it has arrived).
 */
public class TermsClickListener implements View.OnClickListener {

    public final ReferAFriendActivity activity;

    public TermsClickListener(ReferAFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.tncUrl != null && !activity.tncUrl.isEmpty()) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.tncUrl)));
        }
    }
}
