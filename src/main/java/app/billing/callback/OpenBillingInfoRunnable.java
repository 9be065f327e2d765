/*
 * Runs on the main thread after SubscriptionCallback gets a successful response. It hides the
 * progress layout, copies the activity's tokens and country and the callback's plan id into
 * SessionState statics, and then opens BillingInfoActivity.
 */
package app.billing.callback;

import android.content.Intent;
import android.view.View;

import com.bradenor.dalbetro.billing.BillingInfoActivity;

public class OpenBillingInfoRunnable implements Runnable {
    public final SubscriptionCallback owner;

    public OpenBillingInfoRunnable(SubscriptionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.progressLayout.setVisibility(View.GONE);
        SessionState.adminToken = owner.activity.adminToken;
        SessionState.customerToken = owner.activity.customerToken;
        SessionState.planId = owner.planId;
        SessionState.country = owner.activity.country;
        // The Intent carries no extras, so the SessionState fields are set before the new screen
        // starts.
        owner.activity.startActivity(new Intent(owner.activity, BillingInfoActivity.class));
    }
}
