/*
 * Main-thread step that hides progress, sets the status text and starts payment. It uses Paytm
 * when the payment mode is paytm; otherwise it maps the session country to an id and starts the
 * country-based payment.
 */
package app.billing.callback;

import app.analytics.CountryCodeAdapter;
import android.view.View;
import app.core.DialogUtils;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ProcessPaymentTask implements Runnable {
    public final PaymentState state;

    public ProcessPaymentTask(PaymentState state) {
        this.state = state;
    }

    @Override
    public void run() {
        this.state.place.progressLayout.setVisibility(View.GONE);
        this.state.place.statusText.setText("Processing order request....");
        // This is an exact, case-sensitive match, so "Paytm" would take the country path.
        if (this.state.paymentMode.equals("paytm")) {
            this.state.place.runPaytm(this.state.place.pendingTransactionId);
            return;
        }
        String countryCode = CountryCodeAdapter.resolveCountryId(ResourceUtil.getCountryCode(SessionState.country));
        // A null id means the country could not be mapped, so the not-supported text is passed to
        // showAlertAndFinish with the title Alert!.
        if (countryCode != null) {
            // The total is passed as text, so 499.0 is sent as "499.0".
            this.state.place.startBelbevelPayment(this.state.place.orderEntityId, String.valueOf(this.state.place.totalAmount), countryCode);
        } else {
            DialogUtils.showAlertAndFinish(this.state.place, this.state.place.getResources().getString(R.string.country_not_supported), "Alert!");
        }
    }
}
