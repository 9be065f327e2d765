package app.listeners;

import android.content.IntentFilter;

import com.google.android.gms.tasks.OnSuccessListener;

import com.bradenor.dalbetro.activity.UpdatePhoneActivity;
import com.bradenor.dalbetro.receiver.OTPBroadcastReceiver;

/**
 * Holds the activity that OtpSmsReceiverListener reaches through owner.activity.
 */
public class UpdatePhoneSuccessListener implements OnSuccessListener {
    public UpdatePhoneSuccessListener(UpdatePhoneActivity activity) {
        this.activity = activity;
    }

    public final UpdatePhoneActivity activity;

    // SMS retriever started: listen for the incoming OTP message
    @Override
    public void onSuccess(Object result) {
        OTPBroadcastReceiver otpReceiver = new OTPBroadcastReceiver();
        OtpSmsReceiverListener otpListener = new OtpSmsReceiverListener(this);
        activity.verifyOtpButton.setAlpha(1.0f);
        activity.verifyOtpButton.setEnabled(true);
        otpReceiver.setOtpListener(otpListener);
        // Listens for the Play services SMS_RETRIEVED broadcast. Each call replaces the
        // receiver previously registered on the activity, which unregisters the last at destroy.
        if (activity.otpReceiver != null) {
            activity.unregisterReceiver(activity.otpReceiver);
        }
        activity.otpReceiver = otpReceiver;
        activity.registerReceiver(otpReceiver, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"));
    }
}
