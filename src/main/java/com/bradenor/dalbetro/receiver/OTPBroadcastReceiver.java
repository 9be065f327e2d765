/*
 * OTPBroadcastReceiver does nothing until a listener is set. It then accepts only the SMS
 * Retriever action and reads the message extra. A missing message calls onTimeout; otherwise the
 * first four-digit run in the text goes to onOtpReceived.
 */
package com.bradenor.dalbetro.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.phone.SmsRetriever;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS Retriever broadcast and hands the four-digit code of the message to its
 * listener; a broadcast without a message is a timeout.
 */
public class OTPBroadcastReceiver extends BroadcastReceiver {

    /**
     * The pattern is unanchored: in "code 123456", find matches "1234", the first four digits of a
     * longer run.
     */
    public static final Pattern OTP_PATTERN = Pattern.compile("\\d{4}");

    public OtpListener otpListener;

    public void setOtpListener(OtpListener otpListener) {
        this.otpListener = otpListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without a listener the broadcast is dropped, even a timeout.
        if (otpListener == null || !SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        String message = intent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
        if (message == null) {
            otpListener.onTimeout();
            return;
        }
        Matcher matcher = OTP_PATTERN.matcher(message);
        // A message with no four digits in a row calls neither listener method.
        if (matcher.find()) {
            otpListener.onOtpReceived(matcher.group());
        }
    }

    public interface OtpListener {
        void onOtpReceived(String otp);

        void onTimeout();
    }
}
