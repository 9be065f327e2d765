/*
 * Runnable posted on the main thread after the billing-address request succeeds. It opens the
 * order placement screen from the callback's activity, and the stored payload plays no part in
 * which screen opens.
 */
package app.billing.callback;

import android.app.Activity;
import android.content.Intent;

import com.bradenor.dalbetro.billing.OrderPlace;

public class AddressSaveSuccessHandler implements Runnable {
    public final BillingAddressCallback owner;
    public final String payload;

    public AddressSaveSuccessHandler(BillingAddressCallback owner, String payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void run() {
        this.payload.replaceAll("\"", "");
        Activity activity = this.owner.activity;
        activity.startActivity(new Intent(activity, OrderPlace.class));
    }
}
