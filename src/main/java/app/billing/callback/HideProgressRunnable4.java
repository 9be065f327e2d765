/*
 * Hides the OrderPlace progress layout; PaymentCallback posts it to the main looper after a
 * successful payment response.
 */
package app.billing.callback;

import android.view.View;

public class HideProgressRunnable4 implements Runnable {
    public final PaymentCallback payment;

    public HideProgressRunnable4(PaymentCallback payment) {
        this.payment = payment;
    }

    @Override
    public void run() {
        payment.place.progressLayout.setVisibility(View.GONE);
    }
}
