/*
 * Runs on the main thread after an unsuccessful coupon response and decides between retrying and
 * reporting failure.
 */
package app.billing.callback;

import android.graphics.Color;
import android.widget.Toast;

import app.store.AppUtils;

public class CouponFailedRunnable implements Runnable {
    public final CouponCallback source;

    public CouponFailedRunnable(CouponCallback source) {
        this.source = source;
    }

    @Override
    public void run() {
        // With a count of 0 or 1, the same coupon type and code are sent again; at 2 or more, the
        // label and a long toast report failure instead.
        if (source.orderPlace.couponRequestCount < 2) {
            source.orderPlace.applyCoupon(source.couponType, source.couponCode);
        } else {
            source.orderPlace.applyLabel.setText("Coupon didn't work");
            source.orderPlace.applyLabel.setTextColor(Color.parseColor("#F44336"));
            AppUtils.showToast(source.orderPlace,
                    "Coupon didn't work!",
                    Toast.LENGTH_LONG,
                    true);
        }
    }
}
