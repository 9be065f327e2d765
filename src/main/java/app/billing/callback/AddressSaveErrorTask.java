/*
 * Runnable posted by the billing-address callback on an HTTP error reply; it shows an
 * unable-to-save toast on the callback's activity.
 */
package app.billing.callback;

import app.store.AppUtils;

public class AddressSaveErrorTask implements Runnable {
    public final BillingAddressCallback owner;

    public AddressSaveErrorTask(BillingAddressCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AppUtils.showToast(this.owner.activity, "Unable to save address!", 1, true);
    }
}
