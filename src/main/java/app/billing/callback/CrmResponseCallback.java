/*
 * OkHttp callback for a CRM request tied to an OrderPlace and a coupon code. A network failure
 * only hides the progress layout through HideLoaderRunnable. Any response, whatever its status,
 * posts CrmApplyRunnable so that the coupon is applied on the main thread.
 */
package app.billing.callback;

import android.os.Handler;
import android.os.Looper;

import com.bradenor.dalbetro.billing.OrderPlace;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class CrmResponseCallback implements Callback {
    public final OrderPlace orderPlace;
    public final String couponCode;

    public CrmResponseCallback(OrderPlace orderPlace, String couponCode) {
        this.orderPlace = orderPlace;
        this.couponCode = couponCode;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        new Handler(Looper.getMainLooper()).post(new HideLoaderRunnable(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body text is read but not checked, so the coupon step runs whatever the CRM
        // returned.
        String resString = response.body().string();
        String logStmt = "Some Response from CRM :: " + resString;
        new Handler(Looper.getMainLooper()).post(new CrmApplyRunnable(this));
    }
}
