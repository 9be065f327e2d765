// Stand-in for Razorpay's checkout (com.razorpay:checkout), a billing service: it takes no
// payment. Every checkout answers unpaid through the activity's PaymentResultListener; only a
// test's own call to answerPaidForTests makes the next checkout answer paid. A payment it answered
// paid is kept until the stand-in server captures it for an order (capture).
package com.razorpay;

import android.app.Activity;

import org.json.JSONObject;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Checkout {
    private static String paidPaymentId;
    private static final Set<String> uncaptured = ConcurrentHashMap.newKeySet();
    private String keyId;

    /** Tests only: the next checkout answers paid with this payment id. */
    public static void answerPaidForTests(String paymentId) {
        paidPaymentId = paymentId;
    }

    /** The gateway's side of a payment: true once for a payment id that a checkout answered paid. */
    public static boolean capture(String paymentId) {
        return uncaptured.remove(paymentId);
    }

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public void open(Activity activity, JSONObject options) {
        PaymentResultListener listener = (PaymentResultListener) activity;
        String paymentId = paidPaymentId;
        paidPaymentId = null;
        if (paymentId != null) {
            uncaptured.add(paymentId);
            listener.onPaymentSuccess(paymentId);
        } else {
            listener.onPaymentError(0, "Payment cancelled by user");
        }
    }
}
