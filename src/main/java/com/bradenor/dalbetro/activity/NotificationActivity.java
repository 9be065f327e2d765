/*
 * Invisible screen that cancels the notification whose id arrives in the launching intent, then
 * finishes at once without setting any layout.
 */
package com.bradenor.dalbetro.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class NotificationActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotificationManager notificationMgr =
                (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = getIntent();
        // A missing extra falls back to -1, which is passed straight to cancel.
        int id = intent.getIntExtra("NOTIFICATION_ID", -1);
        notificationMgr.cancel(id);
        finish();
    }
}
