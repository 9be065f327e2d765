/*
 * Hides the OrderPlace progress layout after a failed coupon request; it is posted from
 * CouponCallback.onFailure.
 */
package app.billing.callback;

import android.view.View;

public class HideProgressRunnable implements Runnable {
    public final CouponCallback source;

    public HideProgressRunnable(CouponCallback source) {
        this.source = source;
    }

    @Override
    public void run() {
        source.orderPlace.progressLayout.setVisibility(View.GONE);
    }
}
