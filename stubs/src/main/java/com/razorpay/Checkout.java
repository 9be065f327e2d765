// Stand-in for Razorpay's checkout (com.razorpay:checkout), a billing service: it takes no
// payment. Every checkout answers unpaid through the activity's PaymentResultListener; only a
// test's own call to answerPaidForTests makes the next checkout answer paid.
package com.razorpay;

import android.app.Activity;

import org.json.JSONObject;

public class Checkout {
    private static String paidPaymentId;
    private String keyId;

    /** Tests only: the next checkout answers paid with this payment id. */
    public static void answerPaidForTests(String paymentId) {
        paidPaymentId = paymentId;
    }

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public void open(Activity activity, JSONObject options) {
        PaymentResultListener listener = (PaymentResultListener) activity;
        String paymentId = paidPaymentId;
        paidPaymentId = null;
        if (paymentId != null) {
            listener.onPaymentSuccess(paymentId);
        } else {
            listener.onPaymentError(0, "Payment cancelled by user");
        }
    }
}
