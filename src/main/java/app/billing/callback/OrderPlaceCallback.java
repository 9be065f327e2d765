/*
 * Callback for the order-creation request on the order screen. A successful reply is mapped with
 * Gson into an OrderResponse and handed to the screen's Razorpay checkout. An HTTP error posts the
 * generic error toast, and a network failure only dismisses the loader.
 */
package app.billing.callback;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.bradenor.dalbetro.billing.OrderPlace;
import com.bradenor.dalbetro.models.OrderResponse;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class OrderPlaceCallback implements Callback {
    public final OrderPlace place;

    public OrderPlaceCallback(OrderPlace place) {
        this.place = place;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        this.place.dismissLoader();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String _logRes;
        String _resStr = response.body().string();
        _logRes = "Response " + _resStr;
        if (response.isSuccessful()) {
            // This call runs directly on the callback's thread and is not posted to the main
            // looper.
            this.place.openRazorpayCheckout(new Gson().fromJson(_resStr, OrderResponse.class));
        } else {
            new Handler(Looper.getMainLooper()).post(new AddressErrorTask(this));
        }
    }
}
