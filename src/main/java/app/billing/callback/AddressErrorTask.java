/*
 * Runnable posted to the main thread when the order request gets an HTTP error reply; it shows a
 * generic error toast on the callback's order screen.
 */
package app.billing.callback;

import app.store.AppUtils;

public class AddressErrorTask implements Runnable {
    public final OrderPlaceCallback owner;

    public AddressErrorTask(OrderPlaceCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AppUtils.showToast(this.owner.place, "Sometihng went wrong!", 1, true);
    }
}
