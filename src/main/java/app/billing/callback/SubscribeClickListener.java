/*
 * On tap, opens the contact dialog for the held BuySubscriptionActivity, ignoring the tapped view;
 * all the work is done by the static openContactDialog.
 */
package app.billing.callback;

import android.view.View;

import com.bradenor.dalbetro.billing.BuySubscriptionActivity;

public class SubscribeClickListener implements View.OnClickListener {
    public final BuySubscriptionActivity activity;

    public SubscribeClickListener(BuySubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BuySubscriptionActivity.openContactDialog(activity);
    }
}
