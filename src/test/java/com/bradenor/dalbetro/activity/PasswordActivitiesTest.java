/*
 * Drives the password screens through Robolectric, against the server that AppRunner starts when a
 * test needs the whole app. The tests cover recovery by email, a reset by phone code reached from
 * Log In, the forgot-password dialog's email check, and the drawer's Change Password for a user
 * outside India. Each test registers its account with AccountTestSupport's register, then checks
 * toasts, field errors or the server's login reply. The @Before gets a Context from setUp. The
 * @After stops any runner a test created, undoes the shared setup and clears the country property,
 * so no test leaves state behind for the next.
 */
package com.bradenor.dalbetro.activity;

import static com.bradenor.dalbetro.activity.AccountTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Recovering, resetting and changing a password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordActivitiesTest {
    @After
    public void stopServer() {
        // runner stays null in tests that never build one, such as the email recovery test, so the
        // check avoids a NullPointerException.
        if (runner != null) runner.stop();
        AccountTestSupport.tearDown();
        // Only the outside-India test sets this property; clearing it keeps it from reaching later
        // tests run in the same JVM.
        System.clearProperty("standin.country");
    }

    Context context;
    /**
     * Created only by tests that launch the whole app; otherwise it is left null, which stopServer
     * allows for.
     */
    AppRunner runner;

    @Before
    public void server() {
        context = setUp();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the 9 corner radii of its button need the real Path
    public void recoversThePasswordOfARegisteredEmailOnly() throws Exception {
        register("neha@mail.example", "secret1", "+91-9876543213");
        // setup() takes the activity through create, start and resume, so its views exist before
        // the fields are filled.
        RecoverPassword activity = Robolectric.buildActivity(RecoverPassword.class).setup().get();
        activity.mEmailfrgt.setText("neha@mail.example");
        activity.mBtnfRGT.performClick();
        // The outcome is awaited with waitUntil rather than asserted straight after the click.
        waitUntil("the reset is confirmed", () -> "Check your email now - we've shared your new password!".equals(ShadowToast.getTextOfLatestToast()));

        activity.mEmailfrgt.setText("nobody@mail.example");
        activity.mBtnfRGT.performClick();
        // Only the start of the refusal text is checked; whatever follows it may vary.
        waitUntil("the email is refused", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("This account not registered"));

        // An address without an email form is refused on the field itself, and it is asserted with
        // no wait, right after the click.
        activity.mEmailfrgt.setText("no-email");
        activity.mBtnfRGT.performClick();
        assertEquals("Invalid email Id", activity.mEmailfrgt.getError().toString());
    }

    /** From the launcher: Log In's "forgot password", the code sent to the phone, a new password, and a log in with it. */
    @Test
    public void resetsAForgottenPasswordWithTheCodeSentAndLogsInWithTheNewOne() throws Exception {
        runner = new AppRunner();
        // device must run before register and start, so that the server is up and the device has
        // storage and permission.
        QuizJobSupport.device(runner);
        register("dev@mail.example", "secret1", "+91-9876543214");
        runner.start(AppRunner.launcherActivity(), null);
        LoginActivity login = LoginActivityTest.openLogIn(runner);
        login.findViewById(R.id.txtVwRecoverPassword).performClick();
        // assertTrue fails the test if runUntil gives up after 15000 ms without the dialog
        // appearing.
        assertTrue(runner.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 15000));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editTextEmail)).setText("dev@mail.example");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        runner.expectShown(PasswordResetActivity.class, 15000);
        PasswordResetActivity reset = (PasswordResetActivity) runner.current;
        // A one-element array lets the lambda below store the code, since a lambda can only
        // capture effectively final locals.
        String[] code = new String[1];
        // the SMS the phone received (the app encodes the number in the query, so its "+" arrives)
        assertTrue(runner.runUntil(() -> (code[0] = runner.server.lastOtp("+91-9876543214")) != null, 15000));
        EditText[] digits = {reset.otpField1, reset.otpField2, reset.otpField3, reset.otpField4};
        // Each field gets one character of the code: for a code 4821, field 1 gets 4, field 2 gets
        // 8, and so on. The code must have at least four characters.
        for (int i = 0; i < digits.length; i++) {
            digits[i].setText(code[0].substring(i, i + 1));
        }
        reset.continueButton.performClick();
        runner.expectShown(ResetNewPassword.class, 10000);
        ResetNewPassword newPassword = (ResetNewPassword) runner.current;
        newPassword.passwordInput.setText("better2");
        newPassword.confirmPasswordInput.setText("better2");
        newPassword.changeButton.performClick();
        // The forgot-password dialog stays the latest until another one shows, so the wait is for
        // a different dialog that is showing.
        assertTrue(runner.runUntil(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing(), 15000));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        runner.expectShown(LoginActivity.class, 10000);
        LoginActivityTest.typeAndLogIn(runner, "dev@mail.example", "better2");
        // The old password must stop working: the login reply for secret1 carries an exception
        // key.
        assertTrue(new JSONObject(loginReply("dev@mail.example", "secret1")).has("exception"));
    }

    /** Log In's "forgot password": an emptied email shows its error under the field, and typing one clears it. */
    @Test
    public void theForgottenPasswordsEmailErrorGoesOnceOneIsTyped() throws Exception {
        runner = new AppRunner();
        QuizJobSupport.device(runner);
        runner.start(AppRunner.launcherActivity(), null);
        LoginActivityTest.openLogIn(runner).findViewById(R.id.txtVwRecoverPassword).performClick();
        assertTrue(runner.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 15000));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText email = dialog.findViewById(R.id.editTextEmail);
        TextInputLayout layout = dialog.findViewById(R.id.input_email_dialog);
        // Emptying the text raises the error without any button press, so the dialog checks the
        // field as its text changes.
        email.setText("");
        assertEquals("Enter your email", String.valueOf(layout.getError()));
        email.setText("dev@mail.example");
        // Both the layout and the EditText are checked, so an error left on either one fails the
        // test.
        assertNull(layout.getError());
        assertNull(email.getError());
    }

    /** Outside India no code is asked: the drawer's Change Password checks the two fields and changes it straight away. */
    @Test
    public void changesThePasswordOfAUserOutsideIndia() throws Exception {
        // Set before the user is created, so the app sees Singapore as the country; stopServer
        // clears it again.
        System.setProperty("standin.country", "Singapore");
        runner = StudyToolsSupport.newUser("sara@mail.example", false);
        StudyToolsSupport.drawer(runner, R.id.change_password);
        runner.expectShown(ChangePasswordActivity.class, 10000);
        ChangePasswordActivity activity = (ChangePasswordActivity) runner.current;

        activity.passwordInput.setText("123");
        activity.findViewById(R.id.changePasswordButton).performClick();
        // The field holds three characters and the length message shows, so the length is checked
        // before the two fields are compared.
        assertEquals("Passwords should be 6 character long!", ShadowToast.getTextOfLatestToast());

        activity.passwordInput.setText("better2");
        activity.confirmPasswordInput.setText("better3");
        activity.findViewById(R.id.changePasswordButton).performClick();
        assertEquals("Passwords do not match!", ShadowToast.getTextOfLatestToast());

        activity.confirmPasswordInput.setText("better2");
        activity.findViewById(R.id.changePasswordButton).performClick();
        // The activity finishing is the sign that the change went through.
        assertTrue(runner.runUntil(activity::isFinishing, 15000));
        // The stored auth key must equal the one derived from the new password.
        assertEquals(authKey("sara@mail.example", "better2"), Prefs.getInstance(activity).getAuthKey());
        assertTrue(new JSONObject(loginReply("sara@mail.example", "better2")).has("userId"));
    }
}
