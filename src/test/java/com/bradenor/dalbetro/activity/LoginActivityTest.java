/*
 * Robolectric tests of logging in: two full runs through an AppRunner (a login from the launcher,
 * the profile, a password change confirmed by a one-time code, logging out and in again; and a
 * profile edit that reaches the server only when the sync adapter runs) and two checks on a
 * LoginActivity built on its own. The instance helper logIn builds one screen per test and reuses
 * it, while the static helpers drive whatever screen runner.current holds and can be called from
 * other test classes. AccountTestSupport.setUp runs before each test and tearDown after it, and
 * the AppRunner tests also stop their runner in a finally block.
 */
package com.bradenor.dalbetro.activity;

import static com.bradenor.dalbetro.activity.AccountTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.core.Messages;

import com.bradenor.dalbetro.account.GenericAccountService;
import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.service.MSSyncService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    public void stopServer() {
        AccountTestSupport.tearDown();
    }

    /**
     * The context returned by AccountTestSupport.setUp, used here for strings, accounts, Prefs and
     * the package manager.
     */
    Context context;
    /**
     * JUnit makes a new instance for each test, so this starts null and is built by the first
     * logIn call in that test.
     */
    LoginActivity activity;

    @Before
    public void server() {
        context = setUp();
    }

    void logIn(String email, String password) {
        // Built only once, so later calls in refusesAnEmptyEmailWithoutAsking type into the same
        // screen and read the same error fields.
        if (activity == null) activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edtTxtEmail)).setText(email);
        ((EditText) activity.findViewById(R.id.edtTxtPassword)).setText(password);
        // Errors from the input checks are set during the click, while a wrong password needs the
        // server's reply, which is why refusesAWrongPassword waits for it.
        activity.findViewById(R.id.btnLogin).performClick();
    }

    /** Logs out through the drawer and logs in on the Log In screen that the launcher hands over to. */
    public static LessonListActivity logOutAndIn(AppRunner runner, LessonListActivity list, String email, String password) throws Exception {
        // The drawer's logout item opens a confirmation dialog before anything is logged out.
        list.navigationView.getMenu().performIdentifierAction(R.id.logout, 0);
        // Confirms through the latest alert dialog, so no other dialog may open between the menu
        // action and this click.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The Log In / Sign Up screen should show after logout, and logIn waits up to 60 seconds
        // for it.
        return logIn(runner, email, password);
    }

    /** The sync that the system runs for the app's account: MSSyncService's adapter sends what is queued. */
    static void performSync(Context context) {
        // Takes the first account of the app's type; with none added this throws
        // ArrayIndexOutOfBoundsException, so a user must be signed up or logged in first.
        Account account = AccountManager.get(context).getAccountsByType(GenericAccountService.ACCOUNT_TYPE)[0];
        // Cleared so that the adapter used below is the one the new service's onCreate sets; if
        // creation set nothing, the next call would fail with a NullPointerException instead of
        // using an old adapter.
        MSSyncService.syncAdapter = null; // (a static of an earlier test's application)
        Robolectric.buildService(MSSyncService.class).create();
        // Runs the sync on the test thread with empty extras, the app's provider authority, a null
        // provider client and a fresh SyncResult.
        MSSyncService.syncAdapter.onPerformSync(account, new Bundle(), "com.bradenor.dalbetro.provider.msjobprovider", null, new SyncResult());
    }

    /** From the Log In / Sign Up screen: Log In is tapped, the email and password typed, until the lesson list shows. */
    static LessonListActivity logIn(AppRunner runner, String email, String password) throws Exception {
        openLogIn(runner);
        return typeAndLogIn(runner, email, password);
    }

    /** From the Log In / Sign Up screen, Log In is tapped. */
    static LoginActivity openLogIn(AppRunner runner) throws Exception {
        // Waits up to 60 seconds for the launcher's Log In / Sign Up screen before tapping Log In.
        runner.expectShown(LoginSignUpActivity.class, 60000);
        runner.current.findViewById(R.id.btnLogin).performClick();
        runner.expectShown(LoginActivity.class, 10000);
        // runner.current is the screen that expectShown just waited for.
        return (LoginActivity) runner.current;
    }

    /** On the Log In screen: the email and password typed, Log In tapped, until the lesson list shows. */
    static LessonListActivity typeAndLogIn(AppRunner runner, String email, String password) throws Exception {
        ((EditText) runner.current.findViewById(R.id.edtTxtEmail)).setText(email);
        ((EditText) runner.current.findViewById(R.id.edtTxtPassword)).setText(password);
        runner.current.findViewById(R.id.btnLogin).performClick();
        // Returns once the lesson list shows, or fails inside expectLessonList.
        return runner.expectLessonList();
    }

    @Test
    public void aUserRegisteredElsewhereLogsInFromTheLauncherSeesTheirProfileChangesThePasswordLogsOutAndInAndDownloadsALesson() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            QuizJobSupport.device(runner);
            // The account exists only on the server, so the login has to fetch the profile (name
            // and mobile) from it.
            register("meera@mail.example", "secret1", "+91-9876543220"); // on another device: the server holds the account
            runner.start(AppRunner.launcherActivity(), null);
            LessonListActivity list = logIn(runner, "meera@mail.example", "secret1");
            // this device, new to the account, counts the trial down from the time fetched at the login (not "Trial period expired")
            QuizJobSupport.downloadedFirstLesson(runner, list, 0, QuizJobSupport.SCIENCE_LESSON);
            // The header greets the first name that the server holds for the account, which is not
            // part of the email.
            assertEquals("Welcome Asha", ((TextView) list.navigationView.getHeaderView(0).findViewById(R.id.username)).getText().toString());
            list.navigationView.getMenu().performIdentifierAction(R.id.go_to_profile, 0);
            runner.expectShown(Profile.class, 10000);
            Profile profile = (Profile) runner.current;
            assertEquals("Asha", profile.firstNameInput.getText().toString());
            assertEquals("meera@mail.example", profile.emailInput.getText().toString());
            assertEquals("+91-9876543220", profile.mobileText.getText().toString());

            // Change password is opened from the lesson list's drawer, not from the profile
            // screen.
            list.navigationView.getMenu().performIdentifierAction(R.id.change_password, 0);
            runner.expectShown(ChangePasswordActivity.class, 10000);
            ChangePasswordActivity change = (ChangePasswordActivity) runner.current;
            change.passwordInput.setText("better2");
            change.confirmPasswordInput.setText("better2");
            change.findViewById(R.id.changePasswordButton).performClick();
            // A one-element array lets the lambda below store the code, since a local variable
            // that a lambda captures must be effectively final.
            String[] code = new String[1];
            // Polls for up to 15 seconds until the server has a one-time code for the number; it
            // is looked up as "91-9876543220", without the "+" used at registration.
            assertTrue(runner.runUntil(() -> (code[0] = runner.server.lastOtp("91-9876543220")) != null, 15000));
            // One digit per box: a code "4821" puts "4", "8", "2" and "1" in boxes 0 to 3, and a
            // code shorter than four characters would throw StringIndexOutOfBoundsException.
            for (int i = 0; i < 4; i++) {
                change.otpInputs[i].setText(code[0].substring(i, i + 1));
            }
            change.findViewById(R.id.btnVerifyOtp).performClick();
            // The change screen finishes itself once the code is accepted.
            assertTrue(runner.runUntil(change::isFinishing, 15000));
            // Logging in again with the new password shows it was stored on the server.
            list = logOutAndIn(runner, list, "meera@mail.example", "better2");
            QuizJobSupport.downloadedFirstLesson(runner, list, 0, QuizJobSupport.SCIENCE_LESSON);
        } finally {
            runner.stop();
        }
    }

    @Test
    public void aProfileEditReachesTheServerThroughTheSyncAdapter() throws Exception {
        AppRunner runner = new AppRunner();
        // Unlike the first test, this one starts the server itself before signing up.
        runner.startServer();
        try {
            LessonListActivity list = runner.signUpFromLauncher("Kiran", "kiran@mail.example", "9876543221", "secret1");
            list.navigationView.getMenu().performIdentifierAction(R.id.go_to_profile, 0);
            runner.expectShown(Profile.class, 10000);
            Profile profile = (Profile) runner.current;
            profile.firstNameInput.setText("Kiran Kumar");
            // The school list loads later, so this waits for its adapter; the result is not
            // checked, and the next line fails if the adapter is still null.
            runner.runUntil(() -> profile.schoolInput.getAdapter() != null, 10000);
            // the school picker lists the stand-in's schools as name-code (with none, an error toast instead)
            assertEquals("Lake School-LS", profile.schoolInput.getAdapter().getItem(0));
            // The Save button is found by its label among the window's views.
            ChatAndFeedTest.find(profile.getWindow().getDecorView(),
                    v -> v instanceof Button && "Save".equals(((Button) v).getText().toString())).performClick();
            assertEquals(context.getString(R.string.MSG020), ShadowToast.getTextOfLatestToast());

            // the system runs the sync adapter that the manifest registers, for the account that the app added
            Account account = AccountManager.get(context).getAccountsByType(GenericAccountService.ACCOUNT_TYPE)[0];
            String authority = "com.bradenor.dalbetro.provider.msjobprovider";
            // Saving only requested a sync for this account and authority; the edit has not
            // reached the server yet.
            assertTrue(ShadowContentResolver.getStatus(account, authority).syncRequests > 0);
            // Resolving the SyncAdapter action inside the app's own package shows which service
            // the manifest registers for syncing.
            ResolveInfo adapter = context.getPackageManager().resolveService(
                    new Intent("android.content.SyncAdapter").setPackage(context.getPackageName()), 0);
            assertEquals(MSSyncService.class.getName(), adapter.serviceInfo.name);
            // Running the sync is what sends the queued edit to the server.
            performSync(context);
            // The server's users records as text, used as the failure message below.
            String reply = runner.server.records("users").toString();
            assertTrue(reply, reply.contains("\"firstName\":\"Kiran Kumar\""));
        } finally {
            runner.stop();
        }
    }

    @Test
    public void refusesAWrongPassword() throws Exception {
        register("ravi@mail.example", "secret1", "+91-9876543211");
        logIn("ravi@mail.example", "wrong-one");
        waitUntil("the error is shown", () -> activity.emailLayout.getError() != null);
        assertEquals("Incorrect username or password.", activity.emailLayout.getError().toString());
        // -1 means no user was stored after the failed login.
        assertEquals(-1, Prefs.getInstance(context).getUserId());
    }

    @Test
    public void refusesAnEmptyEmailWithoutAsking() {
        // No waitUntil is needed here, because these errors are set during the click without
        // asking the server.
        logIn("", "secret1");
        assertEquals(Messages.emailRequired, activity.emailLayout.getError().toString());
        logIn("not-an-email", "secret1");
        assertEquals(Messages.invalidEmail, activity.emailLayout.getError().toString());
        // Cleared so the assertNull below shows that a valid email sets no error, instead of the
        // old error still standing.
        activity.emailLayout.setError(null);
        logIn("asha@mail.example", "");
        assertNull(activity.emailLayout.getError());
        assertEquals(Messages.passwordRequired, activity.passwordField.getError().toString());
    }
}
