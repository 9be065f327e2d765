package app.billing.callback;

import android.os.Handler;
import android.os.Looper;

import com.bradenor.dalbetro.billing.OrderPlace;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Reply of the store's pending transaction for a Paytm or Belbevel payment: its ids are kept on
 * the order screen and the payment goes on; any failure shows an error.
 */
public class PaymentState implements Callback {
    public final OrderPlace place;
    public final String paymentMode;

    public PaymentState(OrderPlace place, String paymentMode) {
        this.place = place;
        this.paymentMode = paymentMode;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        new Handler(Looper.getMainLooper()).post(new PaymentErrorTask(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String body = response.body().string();
        if (response.isSuccessful()) {
            try {
                JSONObject reply = new JSONObject(body);
                place.pendingTransactionId = reply.optString("transactionId");
                place.orderEntityId = reply.optString("entityId");
                new Handler(Looper.getMainLooper()).post(new ProcessPaymentTask(this));
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        new Handler(Looper.getMainLooper()).post(new PaymentErrorTask(this));
    }
}
