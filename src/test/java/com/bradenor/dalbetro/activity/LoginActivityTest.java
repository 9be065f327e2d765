package com.bradenor.dalbetro.activity;

import static com.bradenor.dalbetro.activity.AccountTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.core.Messages;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @After
    public void stopServer() {
        AccountTestSupport.tearDown();
    }

    Context context;
    LoginActivity activity;

    @Before
    public void open() {
        context = setUp();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    void logIn(String email, String password) {
        ((EditText) activity.findViewById(R.id.edtTxtEmail)).setText(email);
        ((EditText) activity.findViewById(R.id.edtTxtPassword)).setText(password);
        activity.findViewById(R.id.btnLogin).performClick();
    }

    @Test
    public void logsInWithTheRightPassword() throws Exception {
        long userId = register("asha@mail.example", "secret1", "+91-9876543210");
        logIn("asha@mail.example", "secret1");
        Prefs prefs = Prefs.getInstance(context);
        waitUntil("the user is stored", () -> prefs.getUserId() == userId);
        assertEquals(authKey("asha@mail.example", "secret1"), prefs.getAuthKey());
    }

    @Test
    public void refusesAWrongPassword() throws Exception {
        register("ravi@mail.example", "secret1", "+91-9876543211");
        logIn("ravi@mail.example", "wrong-one");
        waitUntil("the error is shown", () -> activity.emailLayout.getError() != null);
        assertEquals("Incorrect username or password.", activity.emailLayout.getError().toString());
        assertEquals(-1, Prefs.getInstance(context).getUserId());
    }

    @Test
    public void refusesAnEmptyEmailWithoutAsking() {
        logIn("", "secret1");
        assertEquals(Messages.emailRequired, activity.emailLayout.getError().toString());
        logIn("not-an-email", "secret1");
        assertEquals(Messages.invalidEmail, activity.emailLayout.getError().toString());
        activity.emailLayout.setError(null);
        logIn("asha@mail.example", "");
        assertNull(activity.emailLayout.getError());
        assertEquals(Messages.passwordRequired, activity.passwordField.getError().toString());
    }

    @Test
    public void opensThePasswordResetForARegisteredEmail() throws Exception {
        register("lata@mail.example", "secret1", "+91-9876543218");
        activity.findViewById(R.id.txtVwRecoverPassword).performClick();
        waitUntil("the email dialog shows", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editTextEmail)).setText("lata@mail.example");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        waitUntil("the reset screen opens", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PasswordResetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("lata@mail.example", next.getStringExtra("email"));
        assertEquals("+91-9876543218", next.getStringExtra("mobile"));
    }
}
