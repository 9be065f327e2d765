/*
 * Callback for the order-total request. It parses base_grand_total from the reply and stores it in
 * both amount fields of the order screen. It then asks the screen to create a Razorpay order with
 * the payment mode given at construction.
 */
package app.billing.callback;

import com.bradenor.dalbetro.billing.OrderPlace;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderTotalCallback implements Callback {
    public final OrderPlace place;
    /**
     * Payment mode chosen before the request, passed on unchanged to order creation.
     */
    public final String paymentMode;

    public OrderTotalCallback(OrderPlace place, String paymentMode) {
        this.place = place;
        this.paymentMode = paymentMode;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        this.place.dismissLoader();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String _logRes;
        String _res = response.body().string();
        // Only a successful reply goes on; an HTTP error does nothing here, and the loader is not
        // dismissed.
        if (response.isSuccessful()) {
            try {
                JSONObject _obj_res = new JSONObject(_res);
                _logRes = "Response TOTAL ************************" + _obj_res.toString(3);
                // The same string is parsed twice, so amount and totalAmount always match:
                // "499.00" gives 499.0 in both.
                this.place.amount = Float.parseFloat(_obj_res.getString("base_grand_total"));
                this.place.totalAmount = Float.parseFloat(_obj_res.getString("base_grand_total"));
                OrderPlace orderPlace = this.place;
                // Runs on the callback's thread with the total that was just stored.
                orderPlace.createRazorpayOrder(this.paymentMode, orderPlace.totalAmount);
            } catch (JSONException e) {
                e.printStackTrace();
                this.place.dismissLoader();
            }
        }
    }
}
