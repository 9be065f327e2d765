/*
 * Click handler that makes Belbevel the selected payment method on an OrderPlace screen.
 */
package app.billing.callback;

import android.view.View;

import com.bradenor.dalbetro.billing.OrderPlace;

public class BelbevelClickListener implements View.OnClickListener {
    public final OrderPlace place;

    public BelbevelClickListener(OrderPlace place) {
        this.place = place;
    }

    @Override
    public void onClick(View v) {
        // statusIdle takes the statusFailed value here, while the Razorpay handler copies
        // statusApplied.
        place.statusIdle = place.statusFailed;
        // PaymentCallback later sends this reference as the "paymentMode" extra.
        place.paymentReference = "BELBEVEL";
        // Only the Belbevel button is left checked.
        place.belbevelButton.setChecked(true);
        place.razorpayButton.setChecked(false);
        place.paytmButton.setChecked(false);
    }
}
