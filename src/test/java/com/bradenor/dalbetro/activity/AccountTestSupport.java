package com.bradenor.dalbetro.activity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;

import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.retrofit.HTTPRequestCommunicator;
import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;
import com.bradenor.dalbetro.util.MSConstants;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;

import java.util.function.BooleanSupplier;

/** What the account tests share: the stand-in server, accounts made through the app's service, waiting. */
final class AccountTestSupport {
    static final String DEVICE_ID = "test-device-1";
    static final String PACKAGE = "com.bradenor.dalbetro.cbse.g08.s02";

    private AccountTestSupport() {
    }

    static StandInServer server;

    /** A fresh stand-in server for this test; this device has an Android id and a signing certificate. */
    static Context setUp() {
        try {
            if (server != null) {
                server.stop();
            }
            server = StandInServer.start(0);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        MSConstants.setBaseUrl(server.baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        Prefs.resetInstance(context);
        // What the launcher (StartActivity) sets up before any other screen.
        app.core.ResourceUtil.setAppContext(context);
        Prefs.getInstance(context).setCountry("India"); // as the launcher's IP lookup leaves it
        app.analytics.SessionManager.instance = null;
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        info.signatures = new Signature[]{new Signature("0123456789abcdef")};
        return context;
    }

    /** Stops the server. */
    static void tearDown() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    static HTTPRequestCommunicator service(String email, String password) {
        return HTTPRequestGenerator.getInstance().createService(HTTPRequestCommunicator.class, "Basic " + authKey(email, password));
    }

    static String authKey(String email, String password) {
        return Base64.encodeToString((email + ":" + password).getBytes(), Base64.NO_WRAP);
    }

    /** Registers an account, as made on another device, through the app's own service; returns its user id. */
    static long register(String email, String password, String phone) throws Exception {
        String reply = HTTPRequestGenerator.getInstance().createService(HTTPRequestCommunicator.class)
                .registerUser("Asha", "Rao", email, password, 0L, "Email", "", phone, "another-device", PACKAGE, "")
                .execute().body().string();
        return new JSONObject(reply).getLong("userId");
    }

    /** The reply of the login request for these credentials. */
    static String loginReply(String email, String password) throws Exception {
        return service(email, password).getLoginDetails(email).execute().body().string();
    }

    /** Stores the signed-in user the way the login leaves it. */
    static Prefs signIn(Context context, long userId, String email, String password, String phone) {
        Prefs prefs = Prefs.getInstance(context);
        prefs.setUserId(userId);
        prefs.setEmailId(email);
        prefs.setAuthKey(authKey(email, password));
        com.bradenor.dalbetro.db.bean.User user = prefs.loadUser();
        user.setLastName("Asha");
        user.setState(email);
        user.setAuthToken(phone);
        prefs.saveUser(user);
        return prefs;
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting until " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
