// Stand-in for Firebase Analytics' connector interface (not served on Maven Central).
package com.google.firebase.analytics.connector;

import android.os.Bundle;

public interface AnalyticsConnector {
    void logEvent(String origin, String name, Bundle params);
}
