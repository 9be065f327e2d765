/*
 * OkHttp callback for a coupon request made for an OrderPlace. Both outcomes hide the progress
 * layout through a runnable posted to the main looper and report the coupon code to
 * AnalyticsTracker. That report carries a different TimingConfig value for a failure, a success
 * and an unsuccessful status. Success refreshes totals and posts CouponAppliedRunnable, while an
 * unsuccessful status posts CouponFailedRunnable, which may resend the request. UI work is posted
 * because OkHttp runs enqueued callbacks off the main thread.
 */
package app.billing.callback;

import android.os.Handler;
import android.os.Looper;

import app.analytics.AnalyticsTracker;
import app.core.TimingConfig;

import com.bradenor.dalbetro.billing.OrderPlace;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class CouponCallback implements Callback {
    public final OrderPlace orderPlace;
    public final String couponCode;
    /**
     * Kept so CouponFailedRunnable can pass it back to applyCoupon when it retries.
     */
    public final String couponType;

    public CouponCallback(OrderPlace orderPlace, String couponCode, String couponType) {
        this.orderPlace = orderPlace;
        this.couponCode = couponCode;
        this.couponType = couponType;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        orderPlace.dismissLoader();
        AnalyticsTracker.getInstanceForActivity(orderPlace).trackCouponUsed(couponCode, TimingConfig.unsetState + "");
        new Handler(Looper.getMainLooper()).post(new HideProgressRunnable(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        new Handler(Looper.getMainLooper()).post(new HideProgressRunnable2(this));
        // A null body leaves resString null instead of throwing.
        String resString = response.body() != null ? response.body().string() : null;
        String logStmt = "This is res " + resString;
        if (response.isSuccessful()) {
            AnalyticsTracker.getInstanceForActivity(orderPlace).trackCouponUsed(couponCode, TimingConfig.activeState + "");
            orderPlace.refreshTotals();
            new Handler(Looper.getMainLooper()).post(new CouponAppliedRunnable(this));
        } else {
            AnalyticsTracker.getInstanceForActivity(orderPlace).trackCouponUsed(couponCode, TimingConfig.counter + "");
            new Handler(Looper.getMainLooper()).post(new CouponFailedRunnable(this));
        }
        orderPlace.refreshTotals();
    }
}
