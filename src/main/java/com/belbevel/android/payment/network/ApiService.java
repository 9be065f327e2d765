package com.belbevel.android.payment.network;

/**
 * The payment services that ApiServiceFactory builds. No caller in the app invokes one.
 */
public interface ApiService {
}
