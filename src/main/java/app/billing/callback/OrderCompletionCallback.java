/*
 * Callback for the order-completion request on the order screen. On success it records a payment
 * status event and asks the screen to create its transaction. An HTTP error hides progress and
 * shows an alert pointing to customer care, and a network failure hides progress and shows a
 * toast.
 */
package app.billing.callback;

import app.analytics.AnalyticsTracker;
import android.view.View;
import app.core.DialogUtils;
import app.core.TimingConfig;
import app.store.AppUtils;

import com.bradenor.dalbetro.billing.OrderPlace;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class OrderCompletionCallback implements Callback {
    public final OrderPlace place;

    public OrderCompletionCallback(OrderPlace place) {
        this.place = place;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        this.place.progressLayout.setVisibility(View.GONE);
        AppUtils.showToast(this.place, "Network error occurred!", 1, true);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read before the status check, so it is used up on every reply.
        String _logmsg = "Everything is done" + response.body().string();
        if (response.isSuccessful()) {
            // The tracker gets the screen's payment reference, the literal Success and the shared
            // active state.
            AnalyticsTracker.getInstance(this.place).trackPaymentStatus(this.place.paymentReference, "Success", TimingConfig.activeState);
            this.place.createTransaction();
            return;
        }
        this.place.progressLayout.setVisibility(View.GONE);
        DialogUtils.showAlert(this.place, "Something went wrong while completing your order, kindly contact customer care.");
    }
}
