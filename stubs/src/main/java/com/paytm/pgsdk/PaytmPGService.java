// Stand-in for the Paytm payment SDK's service (com.paytm.pgsdk), a billing service not served on
// Maven Central: it takes no payment, every transaction answers cancelled (unpaid).
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;

public class PaytmPGService {

    public static PaytmPGService getProductionService() {
        return new PaytmPGService();
    }

    public void startPaymentTransaction(Context context, String transactionId, float amount, PaytmPaymentTransactionCallback callback) {
        Bundle response = new Bundle();
        response.putString("ORDERID", transactionId);
        response.putString("STATUS", "TXN_FAILURE");
        callback.onTransactionCancel("Payment not completed", response);
    }
}
