/*
 * OkHttp callback for the billing-address save request; it keeps the activity and the payload that
 * was sent. A successful reply posts a main-thread task that stores the payload and picks the next
 * step. An HTTP error opens the failed-payment screen with amount 0, and a network failure is only
 * printed.
 */
package app.billing.callback;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.bradenor.dalbetro.billing.BillingInfoActivity;
import com.bradenor.dalbetro.billing.FailedPaymentActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class AddressSaveCallback implements Callback {
    public final BillingInfoActivity activity;
    /**
     * The request body that was sent; it is saved to preferences after success, where
     * SavedAddressFillTask can later read it back.
     */
    public final String payload;

    public AddressSaveCallback(BillingInfoActivity activity, String payload) {
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response res) throws IOException {
        String _logMsg;
        String _json = null;
        if (res.body() != null) {
            // An OkHttp body can be read only once, so it is kept as a string before branching.
            _json = res.body().string();
        }
        _logMsg = "This is res of billing address add " + _json;
        if (res.isSuccessful()) {
            new Handler(Looper.getMainLooper()).post(new AddressSaveSuccessTask(this, _json));
        } else {
            Activity activity = this.activity;
            activity.startActivity(new Intent(activity, FailedPaymentActivity.class).putExtra("amount", 0));
        }
    }
}
