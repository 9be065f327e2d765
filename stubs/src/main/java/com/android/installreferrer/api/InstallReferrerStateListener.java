// Stand-in for the Play Install Referrer library (com.android.installreferrer:installreferrer, not on Maven Central).
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);
}
