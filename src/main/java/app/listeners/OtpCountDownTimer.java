/*
 * Runs the OTP resend countdown on the change-password screen. It shows the remaining whole
 * seconds on each tick and, when time runs out, hides the timer and shows the resend option.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.view.View;

import com.bradenor.dalbetro.activity.ChangePasswordActivity;

public class OtpCountDownTimer extends CountDownTimer {
	public final ChangePasswordActivity activity;

	public OtpCountDownTimer(ChangePasswordActivity activity, long startTime, long interval) {
		super(startTime, interval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.timerLayout.setVisibility(View.GONE);
		activity.resendMessageView.setText("Press resend to resend OTP message again");
		activity.resendCodeView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division drops the fraction, so 9500 ms shows 09 and 999 ms shows 00.
		String timerText = String.format("%02d", (millisUntilFinished / 1000));
		activity.otpTimerView.setText(timerText);
	}
}
