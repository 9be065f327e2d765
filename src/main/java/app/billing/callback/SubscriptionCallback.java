/*
 * OkHttp callback for adding a plan to the cart. On a 2xx response it logs an add-to-cart
 * analytics event with the selected product's name and then posts OpenBillingInfoRunnable, which
 * carries planId into SessionState. A failure only prints the stack trace, and a non-2xx response
 * leads to no further step.
 */
package app.billing.callback;

import android.os.Handler;
import android.os.Looper;

import app.analytics.AnalyticsTracker;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.billing.BuySubscriptionActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class SubscriptionCallback implements Callback {
    public final BuySubscriptionActivity activity;
    public final String planId;

    public SubscriptionCallback(BuySubscriptionActivity activity, String planId) {
        this.activity = activity;
        this.planId = planId;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ViewHelper.newBuilderWithString("Response ").append(response.body().string()).toString();
        if (response.isSuccessful()) {
            // SessionState.selectedProduct must be non-null here; concatenating with "" turns a
            // null productName into the text "null".
            AnalyticsTracker.getInstanceForActivity(activity).addToCart("" + SessionState.selectedProduct.productName);
            new Handler(Looper.getMainLooper()).post(new OpenBillingInfoRunnable(this));
        }
    }
}
