/*
 * Runs the launch flow under Robolectric against the local server that AppRunner starts before
 * each test and stops after. With nothing stored, a launch from the launcher activity must reach
 * the sign-in choice screen with first-run cleared and the shipped content tables filled. With no
 * active network, StartActivity must stay on screen with an alert and first-run still set. A user
 * registered through the HTTP service, with the user id, email and auth key saved in Prefs, must
 * reach the lesson list instead.
 */
package com.bradenor.dalbetro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.util.Base64;

import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.retrofit.HTTPRequestCommunicator;
import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.database.MsSystemDbHelper;

/** The launcher's first-run flow against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private final AppRunner runner = new AppRunner();
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The server must be up before any test starts an activity or sends a request.
        runner.startServer();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    @Test
    public void newUserIsSentToSignInWithTheContentAndMasterDataLoaded() throws Exception {
        runner.start(AppRunner.launcherActivity(), null);

        // Up to 60 s is allowed because first-run loading happens before this screen appears.
        assertTrue(runner.runUntilShown(LoginSignUpActivity.class, 60000));
        Prefs prefs = Prefs.getInstance(context);
        assertFalse(prefs.isFirstRun());
        // The master data's trial settings were read in full.
        assertTrue(Prefs.preferences.getBoolean("trialDataLoaded", false));
        // The content rows shipped with the app are in the content database.
        SQLiteDatabase db = new MsSystemDbHelper(context).getReadableDatabase();
        // Exact row counts for three tables, so a partial load of any one of them fails the test.
        assertEquals(95, DatabaseUtils.queryNumEntries(db, "lesson"));
        assertEquals(258, DatabaseUtils.queryNumEntries(db, "topic"));
        assertEquals(955, DatabaseUtils.queryNumEntries(db, "screen_8"));
    }

    @Test
    public void withoutANetworkTheUserIsAskedToTryAgain() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes the device look offline to the app.
        shadowOf(manager).setActiveNetworkInfo(null);

        runner.start(StartActivity.class, null);
        // The predicate is always false, so this only lets up to 500 ms of the app's work run
        // before the checks.
        runner.runUntil(() -> false, 500);

        assertTrue(runner.current instanceof StartActivity);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        // First-run is still set here, unlike after the successful launch in the first test.
        assertTrue(Prefs.getInstance(context).isFirstRun());
    }

    @Test
    public void signedInUserGoesOnToTheLessons() throws Exception {
        // Registers the account on the server first, so the reply carries the userId that is then
        // saved in Prefs.
        String reply = HTTPRequestGenerator.getInstance().createService(HTTPRequestCommunicator.class)
                .registerUser("Asha", "Rao", "asha@example.com", "secret1", 0L, "Email", "", "9000000001",
                        "device-1", context.getPackageName(), "")
                .execute().body().string();
        Prefs prefs = Prefs.getInstance(context);
        prefs.setUserId(new JSONObject(reply).getLong("userId"));
        prefs.setEmailId("asha@example.com");
        // The auth key is email:password in Base64 with NO_WRAP, so no line break is added to the
        // value.
        prefs.setAuthKey(Base64.encodeToString("asha@example.com:secret1".getBytes(), Base64.NO_WRAP));

        runner.start(StartActivity.class, null);

        // With an id, an email and a key stored, StartActivity must pass sign-in and reach the
        // lesson list within 60 s.
        assertTrue(runner.runUntilShown(LessonListActivity.class, 60000));
    }
}
