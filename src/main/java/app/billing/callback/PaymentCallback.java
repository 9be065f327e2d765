/*
 * OkHttp callback for the payment activation request made from OrderPlace. A network failure posts
 * PaymentFailedRunnable, and a non-2xx response posts PaymentErrorRunnable. A successful response
 * posts HideProgressRunnable4, records a paid event with AnalyticsTracker, and starts
 * SuccessAcitivity with the amount and the payment reference.
 */
package app.billing.callback;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.analytics.AnalyticsTracker;

import com.bradenor.dalbetro.billing.OrderPlace;
import com.bradenor.dalbetro.billing.SuccessAcitivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PaymentCallback implements Callback {
    public final OrderPlace place;

    public PaymentCallback(OrderPlace place) {
        this.place = place;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        // OkHttp runs this on a background thread, so the UI work is posted to the main looper.
        new Handler(Looper.getMainLooper()).post(new PaymentFailedRunnable(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Reading the body consumes it, because an OkHttp response body can be read only once.
        final String responseString = "Response " + response.body().string();
        if (response.isSuccessful()) {
            new Handler(Looper.getMainLooper()).post(new HideProgressRunnable4(this));
            AnalyticsTracker.getInstanceForActivity(place).markPaid();
            Intent intent = new Intent(place, SuccessAcitivity.class);
            intent.putExtra("amount", String.valueOf(place.totalAmount));
            intent.putExtra("paymentMode", place.paymentReference);
            place.startActivity(intent);
        } else {
            new Handler(Looper.getMainLooper()).post(new PaymentErrorRunnable(this));
        }
    }
}
