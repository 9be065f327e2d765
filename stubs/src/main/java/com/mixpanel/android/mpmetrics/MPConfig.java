// Stand-in for the Mixpanel SDK's configuration (analytics service): the notification channel
// settings it would read from the manifest's meta-data, with the SDK's defaults.
package com.mixpanel.android.mpmetrics;

import android.app.NotificationManager;
import android.content.Context;

public class MPConfig {

    private static MPConfig instance;

    public static synchronized MPConfig getInstance(Context context) {
        if (instance == null) {
            instance = new MPConfig();
        }
        return instance;
    }

    public String getNotificationChannelId() {
        return "mp";
    }

    public String getNotificationChannelName() {
        return "Notifications";
    }

    public int getNotificationChannelImportance() {
        return NotificationManager.IMPORTANCE_DEFAULT;
    }

    public int getNotificationDefaults() {
        return 0;
    }
}
