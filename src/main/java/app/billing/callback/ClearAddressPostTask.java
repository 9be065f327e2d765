/*
 * Runnable that can run on any thread; it reposts the clearing of status text and progress onto
 * the main looper so the view changes run on the UI thread.
 */
package app.billing.callback;

import android.os.Handler;
import android.os.Looper;

import com.bradenor.dalbetro.billing.BillingInfoActivity;

public class ClearAddressPostTask implements Runnable {
    public final BillingInfoActivity activity;

    public ClearAddressPostTask(BillingInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(new ClearAddressFieldsTask(this));
    }
}
