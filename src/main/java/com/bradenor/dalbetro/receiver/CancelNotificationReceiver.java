/*
 * Removes the notification posted with tag "Image" and the id from the notification_id extra,
 * using 9 when that extra is missing; it does nothing if the notification service is unavailable.
 */
package com.bradenor.dalbetro.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CancelNotificationReceiver extends BroadcastReceiver {
    public int notificationId;

    @Override
    public void onReceive(Context context, Intent intent) {
        notificationId = intent.getIntExtra("notification_id", 9);
        NotificationManager nMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nMgr != null)
            nMgr.cancel("Image",notificationId);
    }
}
