package com.bradenor.dalbetro.activity;

import static com.bradenor.dalbetro.activity.AccountTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.analytics.SessionManager;
import app.listeners.DeviceSessionActivity;

import com.bradenor.dalbetro.cbse.g08.s02.R;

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
    @After
    public void stopServer() {
        AccountTestSupport.tearDown();
    }

    Context context;

    @Before
    public void server() {
        context = setUp();
    }

    @Test
    public void sendsASwappedDeviceBackToLogin() throws Exception {
        long userId = register("tara@mail.example", "secret1", "+91-9876543216");
        signIn(context, userId, "tara@mail.example", "secret1", "+91-9876543216");
        service("tara@mail.example", "secret1")
                .deactivateDeviceIdAndCreateNew(userId + "", "another-phone", "Email", PACKAGE).execute();

        DeviceSessionActivity activity = Robolectric.buildActivity(DeviceSessionActivity.class).setup().get();
        waitUntil("the swap dialog shows", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(context.getString(R.string.MSG039), message.getText().toString());
        assertNotNull(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("LOGIN", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void movesTheAccountToThisDeviceWhenTheUserAgreesAtLogin() throws Exception {
        long userId = register("uma@mail.example", "secret1", "+91-9876543220");
        service("uma@mail.example", "secret1")
                .deactivateDeviceIdAndCreateNew(userId + "", "another-phone", "Email", PACKAGE).execute();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.emailField.setText("uma@mail.example");
        login.passwordField.setText("secret1");
        login.loginButton.performClick();

        waitUntil("the swap question shows", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE) != null);
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("CONTINUE", question.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("this device is the active one", () -> activeDevice(userId).equals(DEVICE_ID));
    }

    static String activeDevice(long userId) {
        try {
            JSONArray devices = new JSONArray(service("uma@mail.example", "secret1").getActiveDevice(userId + "").execute().body().string());
            for (int i = 0; i < devices.length(); i++) {
                if (devices.getJSONObject(i).getBoolean("isActive")) {
                    return devices.getJSONObject(i).getString("deviceId");
                }
            }
            return "";
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void sendsAVisitorToTheStartScreen() {
        DeviceSessionActivity activity = Robolectric.buildActivity(DeviceSessionActivity.class).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void endsASessionAfterAPauseLongerThanTheGap() {
        List<SessionManager.SessionWindow> done = new ArrayList<>();
        SessionManager manager = new SessionManager(context, done::add);
        manager.handler.sendEmptyMessage(SessionManager.RESUME);
        manager.handler.sendEmptyMessage(SessionManager.PAUSE);
        shadowOf(manager.handler.getLooper()).idleFor(5, TimeUnit.SECONDS);
        manager.handler.sendEmptyMessage(SessionManager.RESUME);
        shadowOf(manager.handler.getLooper()).idleFor(60, TimeUnit.SECONDS);
        assertEquals("a short pause keeps the session", 0, done.size());

        manager.handler.sendEmptyMessage(SessionManager.PAUSE);
        shadowOf(manager.handler.getLooper()).idleFor(31, TimeUnit.SECONDS);
        assertEquals(1, done.size());
        assertNotNull(done.get(0).endTime);
        assertTrue(done.get(0).endTime >= done.get(0).startTime);
    }
}
