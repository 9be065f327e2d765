package com.bradenor.dalbetro.activity;

import static com.bradenor.dalbetro.activity.AccountTestSupport.register;
import static com.bradenor.dalbetro.activity.AccountTestSupport.server;
import static com.bradenor.dalbetro.activity.AccountTestSupport.signIn;
import static com.bradenor.dalbetro.activity.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.database.Cursor;
import android.os.Bundle;

import app.background.RequestQueue;
import app.provider.ProviderContract;

import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.receiver.MixpanelInstallReferrerReceiver;
import com.bradenor.dalbetro.service.GetInitialDataService;
import com.bradenor.dalbetro.service.GetUserDetailsService;
import com.bradenor.dalbetro.service.MSSyncService;
import com.bradenor.dalbetro.util.MSConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The background services against the stand-in server: queued calls synced, the user's data fetched back. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    Context context;
    Prefs prefs;

    @Before
    public void signInWithAnAccount() throws Exception {
        context = AccountTestSupport.setUp();
        long userId = register("asha@example.com", "secret", "9800000001");
        prefs = signIn(context, userId, "asha@example.com", "secret", "9800000001");
    }

    @After
    public void stop() {
        AccountTestSupport.tearDown();
    }

    @Test
    public void theSyncSendsTheQueuedTimeSpentAndTheInitialDataServiceFetchesItBack() throws Exception {
        // a topic's time as the lesson screens queue it
        new RequestQueue(context).queueRequest(MSConstants.HttpServiceType.TIMESPENT_SAVE,
                "11", "31", "90000", "[1]", "" + System.currentTimeMillis());

        MSSyncService.syncAdapter = null;
        Robolectric.setupService(MSSyncService.class);
        SyncResult result = new SyncResult();
        MSSyncService.syncAdapter.onPerformSync(null, new Bundle(), "com.bradenor.dalbetro.provider.msjobprovider", null, result);
        assertEquals(1, server.records("timespent").size());
        assertEquals("90000", server.records("timespent").get(0).get("timeSpentMilliseconds").getAsString());
        assertEquals(1, result.stats.numDeletes);
        try (Cursor queued = context.getContentResolver().query(ProviderContract.Entries.ENTRIES_URI, null, null, null, null)) {
            assertEquals(0, queued.getCount());
        }

        // on a new device the stored time comes back with the initial data
        prefs.setTotalTimeSpent(31, 0);
        Intent step = new Intent(context, GetInitialDataService.class).putExtra("type", 1);
        Robolectric.buildIntentService(GetInitialDataService.class, step).create().get().onHandleIntent(step);
        waitUntil("the time spent fetched", () -> prefs.getTotalTimeSpent(31) == 90);
    }

    @Test
    public void theUserDetailsServiceTakesTheAccountsCountry() {
        prefs.setAppDomain("Nowhere");
        Robolectric.buildService(GetUserDetailsService.class).create().get().onBind(new Intent());
        assertEquals(server.records("users").get(0).get("country").getAsString(), prefs.getCountryCode());
    }
    @Test
    public void theInstallReferrerIsKeptAndTheInstallReported() {
        Intent referral = new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source=school&utm_medium=poster&utm_campaign=term1");
        new MixpanelInstallReferrerReceiver().onReceive(context, referral);
        assertEquals("school", prefs.getUtmSource());
        assertEquals("poster", prefs.getUtmMedium());
        assertEquals("term1", prefs.getUtmCampaign());
        assertEquals("school", context.getSharedPreferences("com.mixpanel.android.mpmetrics.ReferralInfo", 0).getString("utm_source", null));
        assertTrue(prefs.isAppInstalledTriggered());
        waitUntil("the install reported", () -> server.records("mixpanel_events").stream()
                .anyMatch(e -> e.get("event").getAsString().equals("AppInstalled")));
    }
}
