/*
 * Runs the phone-number and profile screens end to end through AppRunner and the server it starts.
 * phoneScreen registers an account with an empty phone, logs in from the launcher and accepts the
 * lesson list's prompt. sentCode then enters a number and waits for its code, and type fills the
 * four code fields. The tests cover a wrong code followed by the right one, a code read from a
 * broadcast SMS, a number that is too short, and a profile save whose address must survive a sync
 * and a new log-in.
 */
package com.bradenor.dalbetro.activity;

import static com.bradenor.dalbetro.activity.AccountTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.gson.JsonObject;

import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Adding a phone number with its code, as the lesson list asks a user without one, and editing the profile. */
@RunWith(RobolectricTestRunner.class)
public class PhoneAndProfileTest {
    final AppRunner runner = new AppRunner();

    @After
    public void stop() {
        runner.stop();
    }

    /**
     * A user who signed up elsewhere without a phone (the server holds the account) logs in from the launcher;
     * the lesson list asks for the number, and Add opens the screen that adds it.
     */
    UpdatePhoneActivity phoneScreen(String email) throws Exception {
        QuizJobSupport.device(runner);
        // The empty phone is what makes the lesson list ask for a number after log-in.
        register(email, "secret1", "");
        runner.start(AppRunner.launcherActivity(), null);
        LoginActivityTest.logIn(runner, email, "secret1");
        String ask = runner.current.getString(R.string.updatePhoneNumber);
        // All shown dialogs are searched, because the prompt need not be the latest one. The
        // prompt is matched by its message text against the app's string; dialogs without a
        // message view are skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(android.R.id.message);
            if (dialog.isShowing() && message != null && ask.equals(message.getText().toString())) {
                ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            }
        }
        runner.expectShown(UpdatePhoneActivity.class, 10000);
        return (UpdatePhoneActivity) runner.current;
    }

    /** The number typed, Continue tapped; the code that the stand-in sent to it. */
    JsonObject sentCode(UpdatePhoneActivity activity, String phone) throws Exception {
        activity.phoneInput.setText(phone);
        activity.continueButton.performClick();
        // lastOtp is keyed by 91- plus the ten digits, so the app adds the country code itself.
        // The code is typed only once the server holds it and the entry fields are visible.
        assertTrue(runner.runUntil(() -> runner.server.lastOtp("91-" + phone) != null
                && activity.otpEntryLayout.getVisibility() == View.VISIBLE, 15000));
        // Takes the first otps record, which holds the code under otp and the hash the SMS test
        // uses; this assumes only one code was sent in the test.
        return runner.server.records("otps").get(0);
    }

    void type(UpdatePhoneActivity activity, String code) {
        // Fills the four fields one digit each; code must have at least four characters.
        for (int i = 0; i < 4; i++) {
            activity.otpInputs[i].setText(code.substring(i, i + 1));
        }
    }

    @Test
    public void addsAPhoneNumberWithItsCode() throws Exception {
        UpdatePhoneActivity activity = phoneScreen("arun@mail.example");
        String code = sentCode(activity, "9876543215").get("otp").getAsString();
        // A wrong code that differs only in its last digit, wrapped with % 10: for 4829 the last
        // digit becomes (9 + 1) % 10 = 0, giving 4820.
        type(activity, code.substring(0, 3) + (code.charAt(3) - '0' + 1) % 10);
        activity.verifyOtpButton.performClick();
        // A wrong code keeps the screen open and changes only its title, so the same fields can be
        // retyped.
        assertEquals("We couldn't verify your code.\nPlease try again:", activity.otpTitle.getText().toString());

        type(activity, code);
        activity.verifyOtpButton.performClick();
        assertTrue(runner.runUntil(activity::isFinishing, 15000));
        assertEquals("Phone number added", ShadowToast.getTextOfLatestToast());
        // The number stored on the server carries the + and the 91- that the app added.
        assertEquals("+91-9876543215", new JSONObject(loginReply("arun@mail.example", "secret1")).getString("homePhone"));
    }

    @Test
    public void readsTheCodeFromTheSms() throws Exception {
        UpdatePhoneActivity activity = phoneScreen("lata@mail.example");
        JsonObject sent = sentCode(activity, "9876543219");
        // Imitates a received SMS made of the <#> prefix, the code and the recorded hash; the
        // activity completes from it with no typing or tapping.
        activity.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_SMS_MESSAGE,
                "<#> " + sent.get("otp").getAsString() + " is your code. " + sent.get("hash").getAsString()));
        assertTrue(runner.runUntil(activity::isFinishing, 15000));
        assertEquals("+91-9876543219", new JSONObject(loginReply("lata@mail.example", "secret1")).getString("homePhone"));
    }

    @Test
    public void refusesAShortIndianNumber() throws Exception {
        UpdatePhoneActivity activity = phoneScreen("ravi@mail.example");
        activity.phoneInput.setText("98765");
        activity.continueButton.performClick();
        // A five-digit number is refused on the spot: the error shows and the field stays enabled
        // for another try.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.editTextErrorMsg).getVisibility());
        assertTrue(activity.phoneInput.isEnabled());
    }

    /** The Profile screen, from the lesson list's drawer. */
    Profile profile(LessonListActivity list) throws Exception {
        // runner.current is pointed at the list passed in, because the test may hold a list other
        // than the one the runner last saw, such as the one logOutAndIn returns.
        runner.current = list;
        list.navigationView.getMenu().performIdentifierAction(R.id.go_to_profile, 0);
        runner.expectShown(Profile.class, 10000);
        return (Profile) runner.current;
    }

    @Test
    public void refusesAProfileWithoutAFirstNameAndKeepsAnEditedAddressOnTheServer() throws Exception {
        runner.startServer();
        LessonListActivity list = runner.signUpFromLauncher("Kiran", "kiran@mail.example", "9876543221", "secret1");
        Profile profile = profile(list);
        profile.firstNameInput.setText("");
        // An empty first name is refused with the ERR026 string, and the screen stays open.
        StudyToolsSupport.tap(runner, "Save");
        assertEquals(profile.getString(R.string.ERR026), ShadowToast.getTextOfLatestToast());
        assertTrue(!profile.isFinishing());

        // the address goes out in the profile update that the sync sends, and comes back at the next log-in
        profile.firstNameInput.setText("Kiran");
        profile.addressInput.setText("12 Park Road");
        StudyToolsSupport.tap(runner, "Save");
        assertTrue(runner.runUntil(profile::isFinishing, 10000));
        // The server's users record is read only after performSync, since the address goes out in
        // the update that the sync sends.
        LoginActivityTest.performSync(profile);
        assertEquals("12 Park Road", runner.server.records("users").get(0).get("address1").getAsString());
        list = LoginActivityTest.logOutAndIn(runner, list, "kiran@mail.example", "secret1");
        // The address shown after a fresh log-in comes back from the server, not from the earlier
        // screen.
        assertEquals("12 Park Road", profile(list).addressInput.getText().toString());
    }
}
