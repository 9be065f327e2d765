package com.bradenor.dalbetro.app;

import android.content.Context;

import com.bradenor.dalbetro.preference.Prefs;

import app.core.ResourceUtil;
import app.download.DownloadManager;
import app.download.LessonDownloadManager;
import app.db.dao.LessonDao;

/**
 * MSApplication as the tests start it (robolectric.properties): a device starts each process afresh,
 * but Robolectric makes a new application for every test of one JVM, so the WorkManager that an
 * earlier test's MSApplication initialized is unset before this one initializes it again, and the
 * Prefs instance, which holds the earlier test's preferences file, is built anew for this one, as is
 * LessonDao's, which holds the earlier test's database, and the download managers', which hold its
 * preferences. A screen step that an earlier test's screen left pending (ResourceUtil's W and X, read
 * by the next move) goes with the earlier process too.
 */
public class TestMSApplication extends MSApplication {
    @Override
    public void attachBaseContext(Context base) {
        Prefs.resetInstance(base);
        LessonDao.instance = null;
        LessonDownloadManager.instance = null;
        DownloadManager.instance = null;
        ResourceUtil.clearPendingStateW();
        ResourceUtil.clearPendingStateX();
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        AppRunner.resetWorkManager();
        // A device creates the manifest's providers before Application.onCreate; Robolectric creates one only
        // when its authority is first asked for. PicassoProvider hands Picasso.get() its context that way.
        getContentResolver().acquireContentProviderClient(getPackageName() + ".com.squareup.picasso").close();
        super.onCreate();
    }
}
