/*
 * Main-thread step that dismisses the order screen's loader and hides its progress layout, reached
 * through the payment info owner's place.
 */
package app.billing.callback;

import android.view.View;

public class HideProcessingTask implements Runnable {
    public final PaymentInfo owner;

    public HideProcessingTask(PaymentInfo owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.place.dismissLoader();
        this.owner.place.progressLayout.setVisibility(View.GONE);
    }
}
