/*
 * Countdown for the phone-update OTP screen. Each tick writes the remaining whole seconds to the
 * timer text. On finish it hides the timer and shows the resend option with a prompt.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.view.View;

import com.bradenor.dalbetro.activity.UpdatePhoneActivity;

public class OtpResendTimer extends CountDownTimer {
    private final UpdatePhoneActivity activity;


    public OtpResendTimer(UpdatePhoneActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates and %02d pads to two digits, so 9500 ms remaining shows "09".
        this.activity.otpTimerText.setText(String.format("%02d", new Object[]{Long.valueOf(millisUntilFinished / 1000)}));
    }

    @Override
    public void onFinish() {
        this.activity.timerLayout.setVisibility(View.GONE);
        this.activity.resendMessage.setText("Press resend to resend OTP message again");
        this.activity.resendCodeText.setVisibility(View.VISIBLE);
    }
}
