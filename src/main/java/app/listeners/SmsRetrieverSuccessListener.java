package app.listeners;

import android.content.IntentFilter;

import com.google.android.gms.tasks.OnSuccessListener;

import com.bradenor.dalbetro.activity.ChangePasswordActivity;
import com.bradenor.dalbetro.receiver.OTPBroadcastReceiver;

public class SmsRetrieverSuccessListener implements OnSuccessListener<Void> {
    public final ChangePasswordActivity activity;

    public SmsRetrieverSuccessListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void io) {
        // Each success registers a new receiver for the SMS Retriever broadcast on the activity,
        // in place of the last one. Received codes go to OtpReceivedListener, which fills the boxes.
        OTPBroadcastReceiver broadcastReceiver = new OTPBroadcastReceiver();
        broadcastReceiver.setOtpListener(new OtpReceivedListener(this));

        IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        if (activity.otpReceiver != null) {
            activity.unregisterReceiver(activity.otpReceiver);
        }
        activity.otpReceiver = broadcastReceiver;
        activity.registerReceiver(broadcastReceiver, intentFilter);
    }
}
