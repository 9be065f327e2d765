/*
 * Handles the pay button by comparing OrderPlace.statusIdle with the status fields and starting
 * the step that matches, after showing the progress layout and a waiting message. Three statuses
 * each pass a different payment-method string to setPaymentMethod, while statusApplied requests
 * totals for the session plan instead.
 */
package app.billing.callback;

import android.view.View;
import android.widget.Toast;

import app.store.AppUtils;

import com.bradenor.dalbetro.billing.OrderPlace;

public class PayNowClickListener implements View.OnClickListener {

    public final OrderPlace orderPlace;

    public PayNowClickListener(OrderPlace orderPlace) {
        this.orderPlace = orderPlace;
    }

    @Override
    public void onClick(View v) {
        // A value of 0 shows the toast but does not return, so if a status field also equals 0,
        // that status's branch runs too.
        if (orderPlace.statusIdle == 0) {
            AppUtils.showToast(orderPlace,
                    "Please select a payment method!",
                    Toast.LENGTH_LONG,
                    true);
        }
        // The first matching branch wins, because each one returns; if two status fields held the
        // same value, only the earlier branch would run.
        if (orderPlace.statusIdle == orderPlace.statusPending) {
            orderPlace.progressLayout.setVisibility(View.VISIBLE);
            orderPlace.statusText.setText("Please wait getting cart info....");
            orderPlace.setPaymentMethod("paytm");
            return;
        }
        // statusApplied fetches totals for SessionState.planId instead of setting a payment
        // method.
        if (orderPlace.statusIdle == orderPlace.statusApplied) {
            orderPlace.progressLayout.setVisibility(View.VISIBLE);
            orderPlace.statusText.setText("Please wait getting cart info....");
            orderPlace.getTotals(SessionState.planId);
            return;
        }
        if (orderPlace.statusIdle == orderPlace.statusFailed) {
            orderPlace.progressLayout.setVisibility(View.VISIBLE);
            orderPlace.statusText.setText("Please wait getting cart info....");
            orderPlace.setPaymentMethod("belbevel");
            return;
        }
        if (orderPlace.statusIdle == orderPlace.statusPaid) {
            orderPlace.progressLayout.setVisibility(View.VISIBLE);
            orderPlace.statusText.setText("Please wait getting cart info....");
            orderPlace.setPaymentMethod("cashondelivery");
        }
    }
}
