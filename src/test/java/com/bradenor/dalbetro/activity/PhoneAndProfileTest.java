package com.bradenor.dalbetro.activity;

import static com.bradenor.dalbetro.activity.AccountTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.auth.api.phone.SmsRetriever;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Adding a phone number with its code, and editing the profile. */
@RunWith(RobolectricTestRunner.class)
public class PhoneAndProfileTest {
    @After
    public void stopServer() {
        AccountTestSupport.tearDown();
    }

    Context context;
    Prefs prefs;
    long userId;

    @Before
    public void signedIn() throws Exception {
        context = setUp();
        userId = register("arun@mail.example", "secret1", "");
        prefs = signIn(context, userId, "arun@mail.example", "secret1", "");
    }

    @Test
    public void addsAPhoneNumberWithItsCode() throws Exception {
        UpdatePhoneActivity activity = Robolectric.buildActivity(UpdatePhoneActivity.class).setup().get();
        activity.phoneInput.setText("9876543215");
        activity.continueButton.performClick();
        waitUntil("the code is sent", () -> activity.otpEntryLayout.getVisibility() == View.VISIBLE);

        for (int i = 0; i < 4; i++) {
            activity.otpInputs[i].setText("" + ((activity.otpCode.charAt(i) - '0' + 1) % 10));
        }
        activity.verifyOtp();
        assertEquals("We couldn't verify your code.\nPlease try again:", activity.otpTitle.getText().toString());

        for (int i = 0; i < 4; i++) {
            activity.otpInputs[i].setText(activity.otpCode.substring(i, i + 1));
        }
        activity.verifyOtpButton.setEnabled(true);
        activity.verifyOtpButton.performClick();
        waitUntil("the screen closes", activity::isFinishing);
        assertEquals("Phone number added", ShadowToast.getTextOfLatestToast());
        assertEquals("+91-9876543215", prefs.loadUser().getAuthToken());
        assertEquals("+91-9876543215", new JSONObject(loginReply("arun@mail.example", "secret1")).getString("homePhone"));
    }

    @Test
    public void readsTheCodeFromTheSms() throws Exception {
        UpdatePhoneActivity activity = Robolectric.buildActivity(UpdatePhoneActivity.class).setup().get();
        activity.phoneInput.setText("9876543219");
        activity.continueButton.performClick();
        waitUntil("the code is sent", () -> activity.otpEntryLayout.getVisibility() == View.VISIBLE);

        activity.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> " + activity.otpCode + " is your code. " + activity.hashKey));
        waitUntil("the screen closes", activity::isFinishing);
        assertEquals("+91-9876543219", new JSONObject(loginReply("arun@mail.example", "secret1")).getString("homePhone"));
    }

    @Test
    public void refusesAShortIndianNumber() {
        UpdatePhoneActivity activity = Robolectric.buildActivity(UpdatePhoneActivity.class).setup().get();
        activity.phoneInput.setText("98765");
        activity.continueButton.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.editTextErrorMsg).getVisibility());
        assertTrue(activity.phoneInput.isEnabled());
    }

    @Test
    public void refusesAProfileWithoutAFirstName() {
        Profile profile = Robolectric.buildActivity(Profile.class).setup().get();
        profile.firstNameInput.setText("");
        profile.onSubmit(null);
        assertEquals(context.getString(R.string.ERR026), ShadowToast.getTextOfLatestToast());
        assertTrue(!profile.isFinishing());
    }
}
