package com.bradenor.dalbetro.activity;

import static com.bradenor.dalbetro.activity.AccountTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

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
        AccountTestSupport.tearDown();
    }

    Context context;

    @Before
    public void server() {
        context = setUp();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the 9 corner radii of its button need the real Path
    public void recoversThePasswordOfARegisteredEmailOnly() throws Exception {
        register("neha@mail.example", "secret1", "+91-9876543213");
        RecoverPassword activity = Robolectric.buildActivity(RecoverPassword.class).setup().get();
        activity.mEmailfrgt.setText("neha@mail.example");
        activity.mBtnfRGT.performClick();
        waitUntil("the reset is confirmed", () -> "Check your email now - we've shared your new password!".equals(ShadowToast.getTextOfLatestToast()));

        activity.mEmailfrgt.setText("nobody@mail.example");
        activity.mBtnfRGT.performClick();
        waitUntil("the email is refused", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("This account not registered"));

        activity.mEmailfrgt.setText("no-email");
        activity.mBtnfRGT.performClick();
        assertEquals("Invalid email Id", activity.mEmailfrgt.getError().toString());
    }

    @Test
    public void resetsAPasswordWithTheCodeSent() throws Exception {
        register("dev@mail.example", "secret1", "+91-9876543214");
        Intent intent = new Intent(context, PasswordResetActivity.class)
                .putExtra("email", "dev@mail.example").putExtra("mobile", "+91-9876543214").putExtra("country", "India");
        PasswordResetActivity reset = Robolectric.buildActivity(PasswordResetActivity.class, intent).setup().get();
        waitUntil("the code is sent", () -> reset.progressLayout.getVisibility() == View.GONE);
        String code = reset.generatedOtp;
        reset.otpField1.setText(code.substring(0, 1));
        reset.otpField2.setText(code.substring(1, 2));
        reset.otpField3.setText(code.substring(2, 3));
        reset.otpField4.setText(code.substring(3, 4));
        reset.continueButton.performClick();
        Intent next = shadowOf(reset).getNextStartedActivity();
        assertEquals(ResetNewPassword.class.getName(), next.getComponent().getClassName());
        assertEquals("dev@mail.example", next.getStringExtra("email"));

        ResetNewPassword newPassword = Robolectric.buildActivity(ResetNewPassword.class, next).setup().get();
        newPassword.passwordInput.setText("better2");
        newPassword.confirmPasswordInput.setText("better2");
        newPassword.changeButton.performClick();
        waitUntil("the change is confirmed", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(new JSONObject(loginReply("dev@mail.example", "better2")).has("userId"));
        assertTrue(new JSONObject(loginReply("dev@mail.example", "secret1")).has("exception"));
    }

    @Test
    public void changesThePasswordOfTheSignedInUser() throws Exception {
        long userId = register("sara@mail.example", "secret1", "+1-5550100");
        Prefs prefs = signIn(context, userId, "sara@mail.example", "secret1", "+1-5550100");
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();

        activity.passwordInput.setText("123");
        activity.findViewById(R.id.changePasswordButton).performClick();
        assertEquals("Passwords should be 6 character long!", ShadowToast.getTextOfLatestToast());

        activity.passwordInput.setText("better2");
        activity.confirmPasswordInput.setText("better3");
        activity.findViewById(R.id.changePasswordButton).performClick();
        assertEquals("Passwords do not match!", ShadowToast.getTextOfLatestToast());

        activity.confirmPasswordInput.setText("better2");
        activity.findViewById(R.id.changePasswordButton).performClick();
        waitUntil("the screen closes", activity::isFinishing);
        assertEquals(authKey("sara@mail.example", "better2"), prefs.getAuthKey());
        assertTrue(new JSONObject(loginReply("sara@mail.example", "better2")).has("userId"));
    }

    @Test
    public void asksAnIndianUserForThePhoneCodeFirst() throws Exception {
        long userId = register("isha@mail.example", "secret1", "+91-9876543217");
        Prefs prefs = signIn(context, userId, "isha@mail.example", "secret1", "+91-9876543217");
        com.bradenor.dalbetro.db.bean.User user = prefs.loadUser();
        user.setLanguage("India"); // the account's country, as the login and Profile store it
        prefs.saveUser(user);
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        activity.passwordInput.setText("better2");
        activity.confirmPasswordInput.setText("better2");
        activity.findViewById(R.id.changePasswordButton).performClick();
        waitUntil("the code is sent", () -> activity.otpEntryLayout.getVisibility() == View.VISIBLE);
        assertEquals(authKey("isha@mail.example", "secret1"), prefs.getAuthKey());

        for (int i = 0; i < 4; i++) {
            activity.otpInputs[i].setText(activity.otpCode.substring(i, i + 1));
        }
        activity.findViewById(R.id.btnVerifyOtp).performClick();
        waitUntil("the screen closes", activity::isFinishing);
        assertTrue(new JSONObject(loginReply("isha@mail.example", "better2")).has("userId"));
    }
}
