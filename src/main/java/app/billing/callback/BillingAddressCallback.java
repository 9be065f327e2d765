/*
 * OkHttp callback for a billing-address request made from the billing activity. It reads the body
 * once, then posts one of two tasks to the main thread. On success that is the handler that opens
 * order placement; otherwise it is the error task that shows a toast. Network failures are only
 * printed.
 */
package app.billing.callback;

import android.os.Handler;
import android.os.Looper;

import com.bradenor.dalbetro.billing.BillingInfoActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class BillingAddressCallback implements Callback {
    public final BillingInfoActivity activity;

    public BillingAddressCallback(BillingInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response res) throws IOException {
        String _json = null;
        if (res.body() != null) {
            _json = res.body().string();
        }
        String _logMsg = "This is res of billing address add " + _json;
        if (res.isSuccessful()) {
            new Handler(Looper.getMainLooper()).post(new AddressSaveSuccessHandler(this, _json));
        } else {
            new Handler(Looper.getMainLooper()).post(new AddressSaveErrorTask(this));
        }
    }
}
