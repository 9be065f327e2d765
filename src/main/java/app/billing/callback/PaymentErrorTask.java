/*
 * Main-thread step that hides the order screen's progress layout and shows a generic error toast,
 * reached through the payment state's place.
 */
package app.billing.callback;

import app.store.AppUtils;
import android.view.View;

public class PaymentErrorTask implements Runnable {
    public final PaymentState state;

    public PaymentErrorTask(PaymentState state) {
        this.state = state;
    }

    @Override
    public void run() {
        this.state.place.progressLayout.setVisibility(View.GONE);
        AppUtils.showToast(this.state.place, "Something went wrong!", 1, true);
    }
}
