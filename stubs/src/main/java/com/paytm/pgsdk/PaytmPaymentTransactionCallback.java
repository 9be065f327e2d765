// Stand-in for the Paytm payment SDK's transaction callback (com.paytm.pgsdk), a billing service
// not served on Maven Central; the app's listener implements it.
package com.paytm.pgsdk;

import android.os.Bundle;

public interface PaytmPaymentTransactionCallback {
    void onTransactionResponse(Bundle inResponse);

    void someUIErrorOccurred(String inErrorMessage);

    void onTransactionCancel(String inErrorMessage, Bundle inResponse);
}
