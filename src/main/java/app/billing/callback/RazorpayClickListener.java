/*
 * Click handler that makes Razorpay the selected payment method, checking its button and
 * unchecking the Belbevel and Paytm buttons.
 */
package app.billing.callback;

import android.view.View;

import com.bradenor.dalbetro.billing.OrderPlace;

public class RazorpayClickListener implements View.OnClickListener {
    public final OrderPlace place;

    public RazorpayClickListener(OrderPlace place) {
        this.place = place;
    }

    @Override
    public void onClick(View v) {
        // statusIdle takes statusApplied here; the Belbevel handler uses statusFailed instead.
        place.statusIdle = place.statusApplied;
        place.paymentReference = "RAZORPAY";
        place.razorpayButton.setChecked(true);
        place.belbevelButton.setChecked(false);
        place.paytmButton.setChecked(false);
    }
}
