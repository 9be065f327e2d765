package com.bradenor.dalbetro.activity;

import static com.bradenor.dalbetro.activity.AccountTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

import org.json.JSONObject;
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
        activity.onActivityResult(activity.accountRequestCode, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, email));
    }

    @Test
    public void signsUpAfterThePhoneCode() throws Exception {
        fill("meera@mail.example", "secret1");
        activity.findViewById(R.id.btnSignUp).performClick();
        waitUntil("the code is sent", () -> activity.otpEntryLayout.getVisibility() == View.VISIBLE);
        for (int i = 0; i < 4; i++) {
            activity.otpEdits[i].setText(activity.otpCode.substring(i, i + 1));
        }
        activity.findViewById(R.id.btnVerifyOtp).performClick();

        Prefs prefs = Prefs.getInstance(context);
        waitUntil("the account is stored", () -> prefs.getUserId() != -1);
        assertEquals("meera@mail.example", prefs.getEmailId());
        assertEquals("+91-9876543212", prefs.loadUser().getAuthToken());
        JSONObject user = new JSONObject(loginReply("meera@mail.example", "secret1"));
        assertEquals(prefs.getUserId(), user.getLong("userId"));
    }

    @Test
    public void refusesAWrongCodeAndAShortPassword() {
        fill("kiran@mail.example", "12345");
        activity.findViewById(R.id.btnSignUp).performClick();
        assertEquals("Your password must be atleast 6 characters", activity.passwordLayout.getError().toString());

        activity.otpCode = "1234";
        for (int i = 0; i < 4; i++) {
            activity.otpEdits[i].setText("9");
        }
        activity.verifyOtp();
        assertTrue(activity.otpTitle.getText().toString().startsWith("We couldn't verify your code."));
        assertEquals(-1, Prefs.getInstance(context).getUserId());
    }
}
