/*
 * Shows a long "Something went wrong!" toast on the OrderPlace held by an OrderTotalCallback; as a
 * Runnable, it can be posted to the main looper from a network callback.
 */
package app.billing.callback;

import android.widget.Toast;

import app.store.AppUtils;

public class ErrorToastRunnable implements Runnable {
    public final OrderTotalCallback host;

    public ErrorToastRunnable(OrderTotalCallback host) {
        this.host = host;
    }

    @Override
    public void run() {
        AppUtils.showToast(host.place, "Something went wrong!", Toast.LENGTH_LONG, true);
    }
}
