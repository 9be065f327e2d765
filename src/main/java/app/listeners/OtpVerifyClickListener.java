/*
 * Checks the four-box OTP entry on PasswordResetActivity against the activity's generatedOtp. On a
 * match it opens ResetNewPassword, carrying the email from the activity's own intent. On a
 * mismatch it clears all four boxes, toasts an error and puts focus back on the first box.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;

import com.bradenor.dalbetro.activity.PasswordResetActivity;
import com.bradenor.dalbetro.activity.ResetNewPassword;

/**
 * ClickListener for OTP verification.
 */
public class OtpVerifyClickListener implements View.OnClickListener {

    public final PasswordResetActivity activity;

    public OtpVerifyClickListener(PasswordResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens until every box has at least one character.
        if (ViewHelper.editTextLength(activity.otpField1) > 0 &&
            ViewHelper.editTextLength(activity.otpField2) > 0 &&
            ViewHelper.editTextLength(activity.otpField3) > 0 &&
            ViewHelper.editTextLength(activity.otpField4) > 0) {

            // Each box is trimmed and the four are joined in order, so "1", "2", "3", "4" give
            // "1234".
            String enteredOTP = activity.otpField1.getText().toString().trim()
                    + activity.otpField2.getText().toString().trim()
                    + activity.otpField3.getText().toString().trim()
                    + activity.otpField4.getText().toString().trim();

            // generatedOtp goes through String.valueOf so it can be compared as text with the
            // joined entry.
            if (enteredOTP.equals(String.valueOf(activity.generatedOtp))) {
                Intent i = new Intent(activity, ResetNewPassword.class);
                // The email is passed on from the incoming intent; if that extra is absent, null
                // is passed.
                i.putExtra("email", activity.getIntent().getStringExtra("email"));
                activity.startActivity(i);
            } else {
                activity.otpField1.setText("");
                activity.otpField2.setText("");
                activity.otpField3.setText("");
                activity.otpField4.setText("");
                AppUtils.showToast(activity, "OTP you entered is Incorrect!", 1, true);
                // Focus returns to the first box so the code can be typed again from the start.
                activity.otpField1.requestFocus();
            }
        }
    }
}
