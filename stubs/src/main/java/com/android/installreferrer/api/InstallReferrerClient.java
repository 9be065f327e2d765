// Stand-in for the Play Install Referrer library's InstallReferrerClient. There is no Play Store
// here: the connection always succeeds and reports an organic install.
package com.android.installreferrer.api;

import android.content.Context;

public class InstallReferrerClient {
    public static final int OK = 0;
    public static final String ORGANIC_REFERRER = "utm_source=google-play&utm_medium=organic";

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(InstallReferrerStateListener listener) {
        listener.onInstallReferrerSetupFinished(OK);
    }

    public ReferrerDetails getInstallReferrer() {
        return new ReferrerDetails(ORGANIC_REFERRER);
    }

    public static class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }
}
