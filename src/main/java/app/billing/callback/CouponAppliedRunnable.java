/*
 * Runs on the main thread after CouponCallback gets a successful response, reaching the OrderPlace
 * through that callback to set the apply label's text and a fixed color, then show a long toast.
 */
package app.billing.callback;

import android.graphics.Color;
import android.widget.Toast;

import app.store.AppUtils;

public class CouponAppliedRunnable implements Runnable {
    public final CouponCallback source;

    public CouponAppliedRunnable(CouponCallback source) {
        this.source = source;
    }

    @Override
    public void run() {
        source.orderPlace.applyLabel.setText("Coupon applied");
        source.orderPlace.applyLabel.setTextColor(Color.parseColor("#4caf50"));
        AppUtils.showToast(source.orderPlace,
                "Coupon applied successfully!",
                Toast.LENGTH_LONG,
                true);
    }
}
