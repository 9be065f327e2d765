/*
 * Selecting this option sets statusIdle to statusPending, which sends PayNowClickListener into its
 * first payment branch. It also records the payment reference and unchecks the other two option
 * buttons, so only this one stays checked.
 */
package app.billing.callback;

import android.view.View;

import com.bradenor.dalbetro.billing.OrderPlace;

public class PaytmSelectListener implements View.OnClickListener {

    public final OrderPlace orderPlace;

    public PaytmSelectListener(OrderPlace orderPlace) {
        this.orderPlace = orderPlace;
    }

    @Override
    public void onClick(View v) {
        orderPlace.statusIdle = orderPlace.statusPending;
        orderPlace.paymentReference = "PAYTM";
        orderPlace.razorpayButton.setChecked(false);
        orderPlace.belbevelButton.setChecked(false);
        orderPlace.paytmButton.setChecked(true);
    }
}
