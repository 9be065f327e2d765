/*
 * Main-thread step that acts on a postcode check. A valid result goes on to save the address; an
 * invalid one hides progress and shows an Invalid postcode error on the postcode field.
 */
package app.billing.callback;

import com.bradenor.dalbetro.billing.BillingInfoActivity;
import android.view.View;

public class PostcodeValidationTask implements Runnable {
    public final BillingInfoActivity activity;
    /**
     * Result of the postcode check, fixed at construction.
     */
    public final boolean valid;

    public PostcodeValidationTask(BillingInfoActivity activity, boolean valid) {
        this.activity = activity;
        this.valid = valid;
    }

    @Override
    public void run() {
        if (this.valid) {
            this.activity.saveAddress();
            return;
        }
        this.activity.progressLayout.setVisibility(View.GONE);
        this.activity.postcodeLayout.setError("Invalid postcode");
    }
}
