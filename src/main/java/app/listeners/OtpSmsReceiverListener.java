/*
 * Receives the string that OTPBroadcastReceiver passes on after UpdatePhoneSuccessListener
 * registered it. It copies the first four characters into the activity's four OTP inputs, may
 * start verification at once, and enables the verify button.
 */
package app.listeners;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.activity.UpdatePhoneActivity;
import com.bradenor.dalbetro.receiver.OTPBroadcastReceiver;

public class OtpSmsReceiverListener implements OTPBroadcastReceiver.OtpListener {

    public final UpdatePhoneSuccessListener owner;

    public OtpSmsReceiverListener(UpdatePhoneSuccessListener owner) {
        this.owner = owner;
    }

    @Override
    public void onOtpReceived(String message) {
        // fill the four OTP fields from the received code
        char[] otpCharsAuto = message.toCharArray();
        // Example: "4821" fills the inputs with 4, 8, 2 and 1, and characters past the fourth are
        // ignored; a string shorter than four characters throws ArrayIndexOutOfBoundsException
        // partway, skipping verification and the button update.
        this.owner.activity.otpInputs[0].setText(otpCharsAuto[0] + "");
        this.owner.activity.otpInputs[1].setText(otpCharsAuto[1] + "");
        this.owner.activity.otpInputs[2].setText(otpCharsAuto[2] + "");
        this.owner.activity.otpInputs[3].setText(otpCharsAuto[3] + "");

        if (!ViewHelper.equalsTextViewString(this.owner.activity.otpInputs[0], "") && !ViewHelper.equalsTextViewString(this.owner.activity.otpInputs[0], "") && !ViewHelper.equalsTextViewString(this.owner.activity.otpInputs[0], "") && !ViewHelper.equalsTextViewString(this.owner.activity.otpInputs[0], "")) {

            this.owner.activity.hideKeyboard();
            this.owner.activity.verifyOtp();
        }

        this.owner.activity.verifyOtpButton.setAlpha(1.0f);
        this.owner.activity.verifyOtpButton.setEnabled(true);
    }

    @Override
    public void onTimeout() {

    }
}
