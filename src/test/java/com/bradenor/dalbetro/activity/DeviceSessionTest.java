/*
 * Covers the rule that an account is active on one device at a time, and the activity session
 * timing. One test moves the account away while the app is open and expects a prompt to log in
 * again. Another logs in on a device that is not the active one and accepts the move. Two smaller
 * tests build the device-check activity and the session manager directly. AccountTestSupport
 * prepares and clears the shared state around each test.
 */
package com.bradenor.dalbetro.activity;

import static com.bradenor.dalbetro.activity.AccountTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.analytics.SessionManager;
import app.listeners.DeviceSessionActivity;

import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The device-session check of the base activity, the swap at login, and the session windows. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSessionTest {
    /**
     * Clears what AccountTestSupport.setUp prepared, so the next test starts from a clean state.
     */
    @After
    public void stopServer() {
        AccountTestSupport.tearDown();
    }

    /**
     * The context returned by setUp; the tests use it for resource strings and for the
     * SessionManager.
     */
    Context context;

    @Before
    public void server() {
        context = setUp();
    }

    @Test
    public void aUserWhoseAccountMovedToAnotherDeviceIsAskedToLogInAgain() throws Exception {
        // Each test builds its own runner and stops it in finally, so the runner is stopped even
        // when an assertion fails.
        AppRunner runner = new AppRunner();
        try {
            runner.startServer();
            LessonListActivity list = runner.signUpFromLauncher("Tara", "tara@mail.example", "9876543216", "secret1");
            // Logging in as the same user, the test makes another device the active one on the
            // server, as a second phone would.
            service("tara@mail.example", "secret1").deactivateDeviceIdAndCreateNew(
                    Prefs.getInstance(list).getUserId() + "", "another-phone", "Email", PACKAGE).execute();
            // back to the app, left open on the lesson list: the list asks which device is active
            runner.back(list);
            // The check runs when the list comes back to the front, and it may answer after a
            // network round trip, hence the long wait for an AlertDialog.
            assertTrue(runner.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && ShadowDialog.getLatestDialog().isShowing(), 15000));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(context.getString(R.string.MSG039), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            assertEquals("LOGIN", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        } finally {
            runner.stop();
        }
    }

    @Test
    public void aUserLoggingInOnThisDeviceMovesTheAccountHereWhenTheyAgree() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            QuizJobSupport.device(runner);
            // The user is registered straight through the service, so the app has never logged in
            // on this device when the move below happens.
            long userId = register("uma@mail.example", "secret1", "+91-9876543220");
            service("uma@mail.example", "secret1")
                    .deactivateDeviceIdAndCreateNew(userId + "", "another-phone", "Email", PACKAGE).execute();
            runner.start(AppRunner.launcherActivity(), null);
            runner.expectShown(LoginSignUpActivity.class, 60000);
            runner.current.findViewById(R.id.btnLogin).performClick();
            runner.expectShown(LoginActivity.class, 10000);
            ((EditText) runner.current.findViewById(R.id.edtTxtEmail)).setText("uma@mail.example");
            ((EditText) runner.current.findViewById(R.id.edtTxtPassword)).setText("secret1");
            runner.current.findViewById(R.id.btnLogin).performClick();
            // A negative button marks the question dialog, whose two choices are a yes and a no,
            // apart from a dialog that has only one button.
            assertTrue(runner.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE) != null, 30000));
            AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("CONTINUE", question.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
            // CONTINUE asks the server to make this device the active one, and the lesson list
            // opens afterwards.
            question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            runner.expectLessonList();
            // The account is back on this device: the active entry is "device-1" and no longer
            // "another-phone".
            assertEquals("device-1", activeDevice(userId));
        } finally {
            runner.stop();
        }
    }

    static String activeDevice(long userId) {
        try {
            JSONArray devices = new JSONArray(service("uma@mail.example", "secret1").getActiveDevice(userId + "").execute().body().string());
            for (int i = 0; i < devices.length(); i++) {
                if (devices.getJSONObject(i).getBoolean("isActive")) {
                    return devices.getJSONObject(i).getString("deviceId");
                }
            }
            // An empty string means no device is marked active, which fails the equality check in
            // the caller.
            return "";
        } catch (Exception e) {
            // Network and JSON errors become unchecked, so they fail the calling test without a
            // throws clause.
            throw new RuntimeException(e);
        }
    }

    @Test
    public void sendsAVisitorToTheStartScreen() {
        // Built with no intent extras, the activity forwards to StartActivity and finishes itself.
        DeviceSessionActivity activity = Robolectric.buildActivity(DeviceSessionActivity.class).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void endsASessionAfterAPauseLongerThanTheGap() {
        List<SessionManager.SessionWindow> done = new ArrayList<>();
        // Each finished session window is collected in done, so the assertions can count what the
        // manager closed.
        SessionManager manager = new SessionManager(context, done::add);
        manager.handler.sendEmptyMessage(SessionManager.RESUME);
        manager.handler.sendEmptyMessage(SessionManager.PAUSE);
        // idleFor moves the looper's clock forward, so delayed messages fire without a real wait;
        // this 5-second pause is ended by the RESUME that follows.
        shadowOf(manager.handler.getLooper()).idleFor(5, TimeUnit.SECONDS);
        manager.handler.sendEmptyMessage(SessionManager.RESUME);
        shadowOf(manager.handler.getLooper()).idleFor(60, TimeUnit.SECONDS);
        // A session survived the 5-second pause but ended after the 31-second one, so the
        // manager's gap is longer than 5 seconds and at most 31.
        assertEquals("a short pause keeps the session", 0, done.size());

        manager.handler.sendEmptyMessage(SessionManager.PAUSE);
        shadowOf(manager.handler.getLooper()).idleFor(31, TimeUnit.SECONDS);
        assertEquals(1, done.size());
        assertNotNull(done.get(0).endTime);
        assertTrue(done.get(0).endTime >= done.get(0).startTime);
    }
}
