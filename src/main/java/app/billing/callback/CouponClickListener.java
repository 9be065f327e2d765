/*
 * On tap, reads the coupon text field, upper-cases it with Locale.ROOT so the result does not
 * depend on the device locale, and passes it to fetchPaymentSettings.
 */
package app.billing.callback;

import android.view.View;

import java.util.Locale;

import com.bradenor.dalbetro.billing.OrderPlace;

public class CouponClickListener implements View.OnClickListener {

    public final OrderPlace orderPlace;

    public CouponClickListener(OrderPlace orderPlace) {
        this.orderPlace = orderPlace;
    }

    @Override
    public void onClick(View v) {
        orderPlace.fetchPaymentSettings(orderPlace.couponInput.getText().toString().toUpperCase(Locale.ROOT));
    }
}
