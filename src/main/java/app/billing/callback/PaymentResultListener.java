/*
 * Receives Paytm transaction outcomes for the order screen. A transaction response tracks a
 * success event and opens the success screen with the bundle's amount. A UI error or a cancel
 * shows a failure toast, opens the failed-payment screen with the screen's total, and cancels the
 * stored order id; each path also records a tracking event.
 */
package app.billing.callback;

import android.content.Intent;
import android.os.Bundle;

import app.analytics.AnalyticsTracker;
import app.core.TimingConfig;
import app.store.AppUtils;

import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import com.bradenor.dalbetro.billing.FailedPaymentActivity;
import com.bradenor.dalbetro.billing.OrderPlace;
import com.bradenor.dalbetro.billing.SuccessAcitivity;

public class PaymentResultListener implements PaytmPaymentTransactionCallback {
    public final OrderPlace place;

    public PaymentResultListener(OrderPlace place) {
        this.place = place;
    }

    @Override
    public void onTransactionResponse(Bundle bundle) {
        String _str_bundle = "Status " + bundle.toString();

        AnalyticsTracker.getInstance(this.place).trackPaymentStatus(place.paymentReference, "Success", TimingConfig.activeState);


        Intent _intent = new Intent(this.place, SuccessAcitivity.class);
        // TXNAMOUNT is read from the bundle as a string; if the key is absent, the extra is null.
        _intent.putExtra("amount", bundle.getString("TXNAMOUNT"));
        // The payment reference is passed as the payment mode extra, the same way
        // PaymentSuccessTask does it.
        _intent.putExtra("paymentMode", place.paymentReference);
        this.place.startActivity(_intent);
    }


    @Override
    public void someUIErrorOccurred(String err) {
        AppUtils.showToast(this.place, "Sorry but transaction has failed!", 1, true);
        // The failed screen gets totalAmount, the float set from the order total reply, rather
        // than a bundle value.
        this.place.startActivity(new Intent(this.place, FailedPaymentActivity.class).putExtra("amount", this.place.totalAmount));
        this.place.cancelOrder(this.place.magentoOrderId);
        // Each outcome passes a different shared value as the third tracking argument: versionCode
        // here, counter on cancel and activeState on success.
        AnalyticsTracker.getInstance(this.place).trackPaymentStatus(this.place.paymentReference, "UI Error", TimingConfig.versionCode);
    }

    @Override
    public void onTransactionCancel(String error, Bundle bundle) {
        AnalyticsTracker.getInstance(this.place).trackPaymentStatus(this.place.paymentReference, "Failed", TimingConfig.counter);
        AppUtils.showToast(this.place, "Sorry but transaction has failed!", 1, true);
        this.place.startActivity(new Intent(this.place, FailedPaymentActivity.class).putExtra("amount", this.place.totalAmount));
        // Cancels using the order screen's magentoOrderId after the failed screen has been
        // started.
        this.place.cancelOrder(this.place.magentoOrderId);
    }
}
