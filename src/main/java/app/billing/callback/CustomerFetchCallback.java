/*
 * Handles the reply to a customer lookup for the billing form. A successful JSON reply sets the
 * shared customer id and then posts one of two main-thread fill tasks. When the billing first name
 * is the text "null", the form is filled from the locally saved address; otherwise it is filled
 * from the server address. HTTP errors and network failures leave the form untouched.
 */
package app.billing.callback;

import android.os.Handler;
import android.os.Looper;

import com.bradenor.dalbetro.billing.BillingInfoActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerFetchCallback implements Callback {
    public final BillingInfoActivity activity;

    public CustomerFetchCallback(BillingInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response res) throws IOException {
        String _logRes;
        String _str_resp = null;
        if (res.body() != null) {
            _str_resp = res.body().string();
        }
        _logRes = "Resposne " + _str_resp;
        if (res.isSuccessful()) {
            try {
                JSONObject responseObject = new JSONObject(_str_resp);
                // The customer id is stored in SessionState.customerId.
                SessionState.customerId = responseObject.getJSONObject("customer").getInt("id");
                JSONObject _billingAd = responseObject.getJSONObject("billing_address");
                // This compares against the four-letter text null; any other value, even an empty
                // string, fills the form from the server address.
                if (_billingAd.getString("firstname").equals("null")) {
                    new Handler(Looper.getMainLooper()).post(new SavedAddressFillTask(this));
                } else {
                    new Handler(Looper.getMainLooper()).post(new AddressFillTask(this, responseObject, _billingAd));
                }
            } catch (JSONException e) {
                // A malformed reply or a missing key is only printed; customerId may already be
                // set if the failure comes after it.
                e.printStackTrace();
            }
        }
    }
}
