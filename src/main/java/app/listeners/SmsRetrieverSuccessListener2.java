package app.listeners;

import android.content.IntentFilter;

import com.google.android.gms.tasks.OnSuccessListener;

import com.bradenor.dalbetro.activity.SignUpActivity;
import com.bradenor.dalbetro.receiver.OTPBroadcastReceiver;

public class SmsRetrieverSuccessListener2 implements OnSuccessListener {

    public final SignUpActivity activity;

    public SmsRetrieverSuccessListener2(SignUpActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call registers a new receiver for the SMS Retriever broadcast in place of the last one.
     * Its listener copies the OTP into the sign-up fields.
     */
    @Override
    public void onSuccess(Object o) {
        OTPBroadcastReceiver otpReceiver = new OTPBroadcastReceiver();
        otpReceiver.setOtpListener(new OtpReceiverListener(this));
        if (activity.otpReceiver != null) {
            activity.unregisterReceiver(activity.otpReceiver);
        }
        activity.otpReceiver = otpReceiver;
        activity.registerReceiver(otpReceiver, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"));
    }
}
