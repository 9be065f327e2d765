/*
 * Bound service that gives the sync framework the binder of one shared SyncAdapter. The adapter is
 * built under syncLock in onCreate and kept in a static field across service instances, so onBind
 * relies on onCreate having already run.
 */
package com.bradenor.dalbetro.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.provider.sync.SyncAdapter;

public class MSSyncService extends Service {

    public static final Object syncLock = new Object();
    public static SyncAdapter syncAdapter = null;

    @Override
    public IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        synchronized (syncLock) {
            if (syncAdapter == null) {
                syncAdapter = new SyncAdapter(getApplicationContext(), true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
