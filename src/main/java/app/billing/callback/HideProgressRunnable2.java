/*
 * Same action as HideProgressRunnable, but posted from CouponCallback.onResponse at the start of
 * every response.
 */
package app.billing.callback;

import android.view.View;

public class HideProgressRunnable2 implements Runnable {

    public final CouponCallback source;

    public HideProgressRunnable2(CouponCallback source) {
        this.source = source;
    }

    @Override
    public void run() {
        source.orderPlace.progressLayout.setVisibility(View.GONE);
    }
}
