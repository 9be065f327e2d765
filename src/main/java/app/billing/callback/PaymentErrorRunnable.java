/*
 * Posted on the main thread when the payment response is not successful. It hides the progress
 * layout and shows an alert that asks the user to contact customer care.
 */
package app.billing.callback;

import android.view.View;

import app.core.DialogUtils;

public class PaymentErrorRunnable implements Runnable {
    public final PaymentCallback payment;

    public PaymentErrorRunnable(PaymentCallback payment) {
        this.payment = payment;
    }

    @Override
    public void run() {
        payment.place.progressLayout.setVisibility(View.GONE);
        DialogUtils.showAlert(payment.place, "Something went wrong while activating your subscription, kindly contact customer care!");
    }
}
