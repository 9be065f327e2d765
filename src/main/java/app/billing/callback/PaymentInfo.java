package app.billing.callback;

import android.os.Handler;
import android.os.Looper;

import com.bradenor.dalbetro.billing.OrderPlace;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Reply of the store's transaction record for a paid order: the success screen on success, the
 * loader hidden otherwise.
 */
public class PaymentInfo implements Callback {
    public final OrderPlace place;
    public final float amount;

    public PaymentInfo(OrderPlace place, float amount) {
        this.place = place;
        this.amount = amount;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        new Handler(Looper.getMainLooper()).post(new HideProcessingTask(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        response.close();
        new Handler(Looper.getMainLooper()).post(response.isSuccessful() ? new PaymentSuccessTask(this) : new HideProcessingTask(this));
    }
}
