/*
 * Callback for a payment logging request. A network failure dismisses the order screen's loader. A
 * reply has its body read and closed and has no further effect on the screen.
 */
package app.billing.callback;

import com.bradenor.dalbetro.billing.OrderPlace;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PaymentLogCallback implements Callback {
    public final OrderPlace place;

    public PaymentLogCallback(OrderPlace place) {
        this.place = place;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        this.place.dismissLoader();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String _logmsg = "Everything is done" + response.body().string();
        response.isSuccessful();
    }
}
