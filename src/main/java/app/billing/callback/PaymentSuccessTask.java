/*
 * Main-thread step that hides progress and opens the success screen, passing the owner's amount as
 * text and the order screen's payment reference as the payment mode.
 */
package app.billing.callback;

import android.app.Activity;
import android.view.View;
import android.content.Intent;

import com.bradenor.dalbetro.billing.SuccessAcitivity;

public class PaymentSuccessTask implements Runnable {
    public final PaymentInfo owner;

    public PaymentSuccessTask(PaymentInfo owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.place.progressLayout.setVisibility(View.GONE);
        Activity activity = this.owner.place;
        activity.startActivity(new Intent(activity, SuccessAcitivity.class).putExtra("amount", "" + this.owner.amount).putExtra("paymentMode", this.owner.place.paymentReference));
    }
}
