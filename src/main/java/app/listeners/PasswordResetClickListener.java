/*
 * Resends the activity's current generatedOtp by both SMS and email; this listener does not change
 * the code, so the value that OtpVerifyClickListener checks against stays the same.
 */
package app.listeners;

import android.view.View;

import com.bradenor.dalbetro.activity.PasswordResetActivity;

/**
 * ClickListener for resend OTP.
 */
public class PasswordResetClickListener implements View.OnClickListener {

    public final PasswordResetActivity activity;

    public PasswordResetClickListener(PasswordResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.sendOtpSms(activity.generatedOtp);
        activity.sendOtpEmail(activity.generatedOtp);
    }
}
