/*
 * Fills the four OTP boxes on SignUpActivity from a received message, then starts verification.
 */
package app.listeners;

import com.bradenor.dalbetro.receiver.OTPBroadcastReceiver;

public class OtpReceiverListener implements OTPBroadcastReceiver.OtpListener {

    public final SmsRetrieverSuccessListener2 owner;

    public OtpReceiverListener(SmsRetrieverSuccessListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onOtpReceived(String message) {
        String msg = "onSuccess" + message;
        // The message must hold at least four characters; a shorter one throws before verifyOtp
        // runs, and characters past the fourth are ignored. Example: "4821" puts 4, 8, 2 and 1
        // into the boxes.
        char[] charOtp = message.toCharArray();
        owner.activity.otpEdits[0].setText(String.valueOf(charOtp[0]));
        owner.activity.otpEdits[1].setText(String.valueOf(charOtp[1]));
        owner.activity.otpEdits[2].setText(String.valueOf(charOtp[2]));
        owner.activity.otpEdits[3].setText(String.valueOf(charOtp[3]));
        owner.activity.verifyOtp();
    }

    @Override
    public void onTimeout() {

    }
}
