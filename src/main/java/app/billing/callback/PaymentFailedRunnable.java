/*
 * Posted by PaymentCallback after a network failure; on the main thread it hides the progress
 * layout and dismisses the OrderPlace loader.
 */
package app.billing.callback;

import android.view.View;

public class PaymentFailedRunnable implements Runnable {
    public final PaymentCallback payment;

    public PaymentFailedRunnable(PaymentCallback payment) {
        this.payment = payment;
    }

    @Override
    public void run() {
        payment.place.progressLayout.setVisibility(View.GONE);
        payment.place.dismissLoader();
    }
}
