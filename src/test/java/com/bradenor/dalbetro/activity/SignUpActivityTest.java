/*
 * Robolectric tests of the sign-up screen. Before each test, setUp from AccountTestSupport
 * supplies the context and the activity is built fresh; AccountTestSupport.tearDown runs after
 * each test. fill sets the form's fields directly, and the test then checks the password-length
 * rule and the one-time-code check.
 */
package com.bradenor.dalbetro.activity;

import static com.bradenor.dalbetro.activity.AccountTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {
    @After
    public void stopServer() {
        AccountTestSupport.tearDown();
    }

    Context context;
    SignUpActivity activity;

    @Before
    public void open() {
        context = setUp();
        activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
    }

    void fill(String email, String password) {
        activity.fullNameEdit.setText("Meera Iyer");
        activity.phoneEdit.setText("9876543212");
        activity.passwordEdit.setText(password);
        // The email is not typed into a field. It is handed in as an activity result carrying
        // KEY_ACCOUNT_NAME, under the activity's own accountRequestCode with RESULT_OK.
        activity.onActivityResult(activity.accountRequestCode, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, email));
    }

    @Test
    public void refusesAWrongCodeAndAShortPassword() {
        fill("kiran@mail.example", "12345");
        activity.findViewById(R.id.btnSignUp).performClick();
        // Five characters is one short of the six the message asks for, so the click stops at the
        // password field.
        assertEquals("Your password must be atleast 6 characters", activity.passwordLayout.getError().toString());

        // The expected code is set by hand, so 9 in all four boxes (9999) cannot match 1234.
        activity.otpCode = "1234";
        for (int i = 0; i < 4; i++) {
            activity.otpEdits[i].setText("9");
        }
        activity.verifyOtp();
        assertTrue(activity.otpTitle.getText().toString().startsWith("We couldn't verify your code."));
        // The user id is still -1 after the mismatch, so nothing was stored for this account.
        assertEquals(-1, Prefs.getInstance(context).getUserId());
    }
}
