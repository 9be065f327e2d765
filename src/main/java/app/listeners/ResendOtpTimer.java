/*
 * Drives the OTP resend countdown on the sign-up screen: each tick shows the remaining whole
 * seconds, and on finish the timer is hidden and the resend prompt appears.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.view.View;

import com.bradenor.dalbetro.activity.SignUpActivity;

public class ResendOtpTimer extends CountDownTimer {

    public final SignUpActivity activity;

    public ResendOtpTimer(SignUpActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.timerLayout.setVisibility(View.GONE);
        activity.resendMessage.setText("Press resend to resend OTP message again");
        activity.resendCodeText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates and %02d pads to at least two digits: 5,400 ms shows "05",
        // 999 ms shows "00", and 120,000 ms shows "120".
        String formattedTime = String.format("%02d", millisUntilFinished / 1000);
        activity.otpTimerText.setText(formattedTime);
    }
}
