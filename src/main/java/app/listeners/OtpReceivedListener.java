/*
 * Takes the code delivered by the SMS receiver, writes its first four characters one per box into
 * the activity's four OTP inputs, and then starts verification.
 */
package app.listeners;

import com.bradenor.dalbetro.receiver.OTPBroadcastReceiver;

public class OtpReceivedListener implements OTPBroadcastReceiver.OtpListener {
    public final SmsRetrieverSuccessListener parent;

    public OtpReceivedListener(SmsRetrieverSuccessListener parent) {
        this.parent = parent;
    }

    @Override
    public void onOtpReceived(String message) {

        // Any characters after the fourth are ignored. A message shorter than four characters
        // throws ArrayIndexOutOfBoundsException before verifyOtp runs.
        char [] messageChars = message.toCharArray();
        parent.activity.otpInputs[0].setText(""+messageChars[0]);
        parent.activity.otpInputs[1].setText(""+messageChars[1]);
        parent.activity.otpInputs[2].setText(""+messageChars[2]);
        parent.activity.otpInputs[3].setText(""+messageChars[3]);

        parent.activity.verifyOtp();
    }

    @Override
    public void onTimeout() {
    }

}
