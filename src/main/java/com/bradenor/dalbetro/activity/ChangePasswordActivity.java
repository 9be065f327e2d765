/*
 * Lets the signed-in user set a new password, either directly or after confirming a four-digit
 * code sent to their phone. The activity holds the shared state, and static helpers that take the
 * activity let the separate listener and callback classes drive the flow. showOtpScreen must run
 * before sendOtp and verifyOtp, because it creates the otpCode that both of them use. After a
 * matching code, verifyOtp builds the new Basic key and calls changePasswordFor. That method sends
 * the request with the old stored key and hands the new key to ChangePasswordCallback.
 */
package com.bradenor.dalbetro.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import app.dialogs.ProgressDialog2;
import app.listeners.ChangePasswordCallback;
import app.listeners.ChangePasswordClickListener;
import app.listeners.ChangePasswordFailureListener;
import app.listeners.ChangePasswordWatcher;
import app.listeners.ConfirmPasswordWatcher;
import app.listeners.OtpCountDownTimer;
import app.listeners.OtpTextWatcher;
import app.listeners.OtpVerifyCallback;
import app.listeners.SmsRetrieverSuccessListener;
import app.listeners.SnackbarDismissListener;
import app.store.AppUtils;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.receiver.OTPBroadcastReceiver;
import com.bradenor.dalbetro.retrofit.HTTPRequestCommunicator;
import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;
import com.bradenor.dalbetro.util.MSConstants;

import java.security.SecureRandom;

/**
 * Changes the signed-in user's password. Users in India first confirm a code sent to their phone;
 * the others change it at once.
 */
public class ChangePasswordActivity extends AppCompatActivity {

    public final String TAG = "ChangePasswordActivity";
    public Prefs prefs;
    public EditText passwordInput, confirmPasswordInput;
    public TextInputLayout passwordLayout, confirmPasswordLayout;
    /**
     * The four single-digit boxes whose text verifyOtp joins and compares with otpCode.
     */
    public EditText[] otpInputs;
    public View otpVerificationLayout;
    public LinearLayout sendingLayout, otpEntryLayout, timerLayout;
    public TextView otpTitleView, otpTimerView, resendMessageView, resendCodeView;
    public ProgressDialog2 loadingDialog;
    public OTPBroadcastReceiver otpReceiver;
    public CountDownTimer resendTimer;
    /**
     * Null until showOtpScreen runs; verifyOtp rejects any input while it is null.
     */
    public String otpCode;
    public int actionType;
    /**
     * Sent as the hash parameter of the code request.
     */
    public String hashKey = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Change Password");
        prefs = Prefs.getInstance(this);

        passwordInput = findViewById(R.id.password);
        confirmPasswordInput = findViewById(R.id.cnf_password);
        passwordLayout = findViewById(R.id.password_layout);
        confirmPasswordLayout = findViewById(R.id.cnf_password_layout);
        passwordInput.addTextChangedListener(new ChangePasswordWatcher(this));
        confirmPasswordInput.addTextChangedListener(new ConfirmPasswordWatcher(this));

        otpVerificationLayout = findViewById(R.id.otpVerificationLayout);
        sendingLayout = findViewById(R.id.sendingLayout);
        otpEntryLayout = findViewById(R.id.otpEntryLayout);
        timerLayout = findViewById(R.id.timer);
        otpTitleView = findViewById(R.id.txtVwOtpTitle);
        otpTimerView = findViewById(R.id.otp_timer);
        resendMessageView = findViewById(R.id.resend_otp_message);
        resendCodeView = findViewById(R.id.txtVwResendCode);

        int[] otpEditTextIds = {R.id.editTextOtp1, R.id.editTextOtp2, R.id.editTextOtp3, R.id.editTextOtp4};
        otpInputs = new EditText[otpEditTextIds.length];
        for (int i = 0; i < otpEditTextIds.length; i++) {
            otpInputs[i] = findViewById(otpEditTextIds[i]);
            // Each box gets its own watcher, which is given that box.
            otpInputs[i].addTextChangedListener(new OtpTextWatcher(this, otpInputs[i]));
        }

        ((Button) findViewById(R.id.changePasswordButton)).setOnClickListener(new ChangePasswordClickListener(this));
        findViewById(R.id.btnVerifyOtp).setOnClickListener(v -> verifyOtp());
        // Resend clears the boxes first so old digits are not mixed into the next attempt. It then
        // calls sendOtp with the same otpCode, because only showOtpScreen makes a new one.
        resendCodeView.setOnClickListener(v -> {
            for (EditText input : otpInputs) {
                input.setText("");
            }
            AppUtils.showToast(this, "Verification code resent.", Toast.LENGTH_LONG, true);
            sendOtp();
        });
    }

    /** Shows the code panel and sends a new code to the user's phone. */
    public static void showOtpScreen(ChangePasswordActivity activity) {
        // nextInt(10000) gives 0 to 9999, and %04d zero-pads it, so 7 becomes "0007": always four
        // digits, one per box.
        activity.otpCode = String.format("%04d", new SecureRandom().nextInt(10000));
        activity.otpVerificationLayout.setVisibility(View.VISIBLE);
        activity.sendingLayout.setVisibility(View.VISIBLE);
        activity.otpEntryLayout.setVisibility(View.INVISIBLE);
        activity.sendOtp();
    }

    public final void sendOtp() {
        // Stops any running countdown and clears its text before the new request, so an earlier
        // send's timer cannot keep ticking.
        if (resendTimer != null) {
            otpTimerView.setText("");
            resendTimer.cancel();
        }
        // The number sent is the stored user's getAuthToken() value.
        String phone = prefs.loadUser().getAuthToken();
        // The phone number is sent without its leading '+'
        String phoneWithoutPlus = phone.startsWith("+") ? phone.substring(1) : phone;
        String url = MSConstants.otpUrl + "?phone=" + phoneWithoutPlus + "&otp=" + otpCode + "&hash=" + hashKey;
        HTTPRequestGenerator.getInstance().createService(HTTPRequestCommunicator.class, MSConstants.basicAuth)
                .getResponseGETRequest(url).enqueue(new OtpVerifyCallback(this, phone, otpCode));
    }

    /** Listens for the code SMS once the code is sent. */
    public static void refreshToken(ChangePasswordActivity activity) {
        // Starts listening for the incoming SMS. Success and failure are handled by separate
        // listener classes, and the failure listener runs on the main thread.
        Task<Void> task = SmsRetriever.getClient(activity).startSmsRetriever();
        task.addOnSuccessListener(new SmsRetrieverSuccessListener(activity));
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new ChangePasswordFailureListener(activity));
    }

    /** Changes the password when the four boxes hold the code that was sent. */
    public void verifyOtp() {
        // The boxes are trimmed and joined in order, so "1", "2", "" and "4" give "124". That is
        // only three characters, so it cannot match a four-digit code.
        StringBuilder entered = new StringBuilder();
        for (EditText input : otpInputs) {
            entered.append(input.getText().toString().trim());
        }
        if (otpCode != null && entered.toString().equals(otpCode)) {
            otpTitleView.setText("Verified");
            otpTitleView.setTextColor(Color.BLACK);
            otpVerificationLayout.setVisibility(View.INVISIBLE);
            // The new key is built from the password field before the request is sent.
            changePasswordFor(this, buildAuthKeyFor(this));
        } else {
            otpTitleView.setText("We couldn't verify your code.\nPlease try again:");
            otpTitleView.setTextColor(Color.RED);
        }
    }

    public void startResendTimer() {
        resendMessageView.setVisibility(View.VISIBLE);
        timerLayout.setVisibility(View.VISIBLE);
        // The resend link stays hidden while the countdown shows; the timer runs for 60 seconds
        // and ticks once per second.
        resendCodeView.setVisibility(View.GONE);
        // Cancelling the old timer first keeps only one countdown running.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        resendTimer = new OtpCountDownTimer(this, 60 * 1000, 1000).start();
    }

    /** The Basic auth key of the user's email with the new password. */
    public static String buildAuthKeyFor(ChangePasswordActivity activity) {
        String credentials = activity.prefs.getEmailId() + ":" + activity.passwordInput.getText().toString();
        // NO_WRAP keeps the encoded value on one line, with no trailing newline, so it can be used
        // in an Authorization header.
        return Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);
    }

    /** Sends the new password; the reply stores newAuthKey as the user's key. */
    public static void changePasswordFor(ChangePasswordActivity activity, String newAuthKey) {
        activity.loadingDialog = new ProgressDialog2(activity, "Updating...");
        // The dialog cannot be dismissed by the user while the request is in flight.
        activity.loadingDialog.setCancelable(false);
        activity.loadingDialog.show();
        Prefs prefs = activity.prefs;
        // The request is authorised with the key stored before the change. newAuthKey goes only to
        // the callback.
        HTTPRequestGenerator.getInstance()
                .createService(HTTPRequestCommunicator.class, "Basic " + prefs.getAuthKey(), activity)
                .changePassword(prefs.getEmailId(), activity.passwordInput.getText().toString(),
                        activity.confirmPasswordInput.getText().toString())
                .enqueue(new ChangePasswordCallback(activity, newAuthKey));
    }

    public static void showSnackbar(ChangePasswordActivity activity, String message) {
        // An indefinite snackbar stays until its OK action is pressed.
        Snackbar snackbar = Snackbar.make(activity.findViewById(R.id.rootLayout), message, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("OK", new SnackbarDismissListener(activity, snackbar));
        snackbar.show();
    }

    @Override
    public void onDestroy() {
        // The timer is stopped so it does not tick after the activity is gone. The receiver is
        // unregistered only if one was stored in otpReceiver.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        if (otpReceiver != null) {
            unregisterReceiver(otpReceiver);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
