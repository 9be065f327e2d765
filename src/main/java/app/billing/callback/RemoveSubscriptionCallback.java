/*
 * OkHttp callback for a request that removes an item from the cart. On a 2xx response it calls
 * addLessonsToCart on the activity with the stored order id and plan id. A network failure only
 * prints the stack trace, so no cart add follows.
 */
package app.billing.callback;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.billing.BuySubscriptionActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class RemoveSubscriptionCallback implements Callback {
    public final BuySubscriptionActivity activity;
    public final String orderId;
    public final String planId;

    public RemoveSubscriptionCallback(BuySubscriptionActivity activity, String orderId, String planId) {
        this.activity = activity;
        this.orderId = orderId;
        this.planId = planId;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ViewHelper.newBuilderWithString("Remove Response ").append(response.body().string()).toString();
        if (response.isSuccessful()) {
            // This call runs on OkHttp's callback thread, not on the main thread.
            activity.addLessonsToCart(orderId, planId);
        }
    }
}
