/*
 * Lets the user attach a phone number by sending a four-digit code to it and checking the code
 * they type back. onCreate makes the code once per activity instance and wires the buttons. The
 * continue and resend handlers pass the shared fullPhone and otpCode to sendOtp, which makes an
 * HTTP GET request. verifyOtp compares the four input boxes with otpCode; on a match it saves the
 * number locally, sends it to the server and queues a CLEAR_OTP_DATA request. The listener and
 * callback objects built here are handed this activity, so its public fields and methods are
 * reachable from them.
 */
package com.bradenor.dalbetro.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.analytics.CountryCodeAdapter;
import app.background.RequestQueue;
import app.core.AppSignatureHelper;
import app.core.Messages;
import app.dialogs.ProgressDialog2;
import app.listeners.OtpResendTimer;
import app.listeners.OtpTextWatcher2;
import app.listeners.ProfileSpinnerSelectListener;
import app.listeners.UpdatePhoneFailureListener;
import app.listeners.UpdatePhoneResponseCallback;
import app.listeners.UpdatePhoneResponseCallback2;
import app.listeners.UpdatePhoneSuccessListener;
import app.store.AppUtils;

import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.snackbar.Snackbar;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.db.bean.User;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.receiver.OTPBroadcastReceiver;
import com.bradenor.dalbetro.retrofit.HTTPRequestCommunicator;
import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;
import com.bradenor.dalbetro.util.MSConstants;
import com.google.android.gms.auth.api.phone.SmsRetriever;

import java.security.SecureRandom;

public class UpdatePhoneActivity extends AppCompatActivity {

    public Prefs prefs;
    public Toolbar toolbar;
    public EditText[] otpInputs;
    public TextView otpTitle, resendCodeText, resendMessage, otpTimerText, editNumberText;
    public Spinner countrySpinner;
    public CardView otpVerificationLayout, continueButton, verifyOtpButton;
    public EditText phoneInput;
    public CountDownTimer resendTimer;
    public LinearLayout timerLayout, sendingLayout, otpEntryLayout;
    /**
     * hashKey's initial value is replaced in onCreate; fullPhone is countryCode, a '-', then the
     * trimmed digits, and both are sent by sendOtp.
     */
    public String hashKey = "uWojHgFtNcc", fullPhone, countryCode;
    /**
     * Four-character zero-padded code, made once in onCreate and reused for every send and resend.
     */
    public String otpCode;
    public ProgressDialog2 progressDialog;
    public OTPBroadcastReceiver otpReceiver;
    public Snackbar snackbar;

    /**
     * Tears down only what was created: the receiver is unregistered only when set, and the
     * countdown is cancelled so its ticks do not keep running after the activity is gone.
     */
    @Override
    public void onDestroy() {
        if (otpReceiver != null) {
            unregisterReceiver(otpReceiver);
        }
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_phone);

        prefs = Prefs.getInstance(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener((v) -> {
            onBackPressed();
        });
        getSupportActionBar().setTitle("Add Contact Number");

        // Four boxes, one digit each; verifyOtp reads indices 0 to 3, so this array and otpCode
        // must both stay four long.
        int[] otpEditTextIds = {R.id.editTextOtp1, R.id.editTextOtp2, R.id.editTextOtp3, R.id.editTextOtp4};
        otpInputs = new EditText[otpEditTextIds.length];

        for (int i = 0; i < otpEditTextIds.length; i++) {
            otpInputs[i] = findViewById(otpEditTextIds[i]);
            // Each watcher gets the activity and the box it watches.
            otpInputs[i].addTextChangedListener(new OtpTextWatcher2(this, otpInputs[i]));
        }

        otpTitle = findViewById(R.id.txtVwOtpTitle);
        resendCodeText = findViewById(R.id.txtVwResendCode);
        resendMessage = findViewById(R.id.resend_otp_message);
        otpTimerText = findViewById(R.id.otp_timer);
        timerLayout = findViewById(R.id.timer);
        otpVerificationLayout = findViewById(R.id.otpVerificationLayout);
        sendingLayout = findViewById(R.id.sendingLayout);
        otpEntryLayout = findViewById(R.id.otpEntryLayout);

        countrySpinner = findViewById(R.id.spnrCountryCode);

        // The first hash from AppSignatureHelper replaces the default and is sent as the hash
        // parameter of the OTP URL.
        hashKey = new AppSignatureHelper(this).getAppHashes().get(0);

        // nextInt(10000) gives 0 to 9999 and %04d pads to four digits, e.g. 42 becomes "0042", so
        // charAt(0..3) in verifyOtp always exists.
        otpCode = String.format("%04d", new SecureRandom().nextInt(10000));

        continueButton = findViewById(R.id.continueButton);
        verifyOtpButton = findViewById(R.id.btnVerifyOtp);
        editNumberText = findViewById(R.id.edit);
        phoneInput = findViewById(R.id.editTextPhone);
        TextView errorMessage = findViewById(R.id.editTextErrorMsg);
        TextView continueText = findViewById(R.id.continueText);


        // Verify and edit start dimmed and disabled; the continue handler's length-warning branch
        // is what re-enables the edit text here.
        verifyOtpButton.setAlpha(0.6f);
        editNumberText.setAlpha(0.3f);
        verifyOtpButton.setEnabled(false);
        editNumberText.setEnabled(false);

        countrySpinner = findViewById(R.id.spnrCountryCode);

        CountryCodeAdapter dataAdapter = new CountryCodeAdapter(this);
        countrySpinner.setAdapter(dataAdapter);
        // Position 85 is preselected, and countryCode is read for it directly so the continue
        // handler has a dial code before the spinner listener reports a selection.
        countrySpinner.setSelection(85);
        countryCode = CountryCodeAdapter.getDialCode(85);
        countrySpinner.setOnItemSelectedListener(new ProfileSpinnerSelectListener(this, dataAdapter));

        // The button is disabled straight away to block repeated taps while a send is in flight.
        continueButton.setOnClickListener((view) -> {
            continueButton.setAlpha(0.6f);
            continueButton.setEnabled(false);

            // The warning needs all three conditions: dial code "+91", a trimmed length other than
            // 10, and a label that is not already "Continue". For example, 9 digits with the label
            // "Verify your number" show the warning and relabel the button "Continue".
            if (countryCode.equals("+91") && phoneInput.getText().toString().trim().length() != 10
                    && !continueText.getText().toString().equals("Continue")) {
                errorMessage.setVisibility(View.VISIBLE);
                errorMessage.setText(Messages.phoneLengthWarning);
                continueText.setText("Continue");
                phoneInput.setEnabled(true);
                editNumberText.setEnabled(true);
                editNumberText.setAlpha(1f);
                continueButton.setAlpha(1f);
                continueButton.setEnabled(true);
            } else {
                // For example, "+91" and "0123456789" give "+91-0123456789".
                fullPhone = countryCode + "-" + phoneInput.getText().toString().trim();
                sendOtp(fullPhone, otpCode);
                phoneInput.setEnabled(false);
            }
            hideKeyboard();
        });

        verifyOtpButton.setOnClickListener((view) -> verifyOtp());

        // Returns the screen to number entry: the field is cleared, the OTP area is hidden and the
        // label becomes "Verify your number", which arms the length check again.
        editNumberText.setOnClickListener((view) -> {
            phoneInput.setText("");
            phoneInput.setEnabled(true);
            continueButton.setAlpha(1f);
            continueButton.setEnabled(true);
            continueText.setText("Verify your number");
            errorMessage.setVisibility(View.INVISIBLE);
            otpVerificationLayout.setVisibility(View.INVISIBLE);
            editNumberText.setEnabled(false);

            for (int i = 0; i < otpEditTextIds.length; i++) {
                otpInputs[i].setText("");
            }
            // The snackbar is kept on the activity by showSnackbar so it can be dismissed here.
            if (snackbar != null && snackbar.isShown()) {
                snackbar.dismiss();
            }
        });

        // A resend clears the boxes, rebuilds fullPhone from the current field and sends the same
        // otpCode again; no new code is generated.
        resendCodeText.setOnClickListener((view) -> {
            for (EditText input : otpInputs) {
                input.setText("");
            }

            AppUtils.showToast(this, "Verification code resent.", Toast.LENGTH_LONG, true);
            fullPhone = countryCode + "-" + phoneInput.getText().toString().trim();

            otpInputs[0].requestFocus();
            sendOtp(fullPhone, otpCode);
        });
    }

    /**
     * Any empty box counts as a failure without parsing. Otherwise every box must equal the
     * matching digit of otpCode.
     */
    public void verifyOtp() {
        hideKeyboard();
        boolean isEmptyExist = false;
        for (EditText input : otpInputs) {
            if (input.getText().toString().isEmpty()) {
                isEmptyExist = true;
                break;
            }
        }

        if (!isEmptyExist) {
            int[] inputOtp = new int[otpInputs.length];
            for (int i = 0; i < otpInputs.length; i++) {
                // Each box is parsed as an int and compared with a single digit.
                inputOtp[i] = Integer.parseInt(otpInputs[i].getText().toString());
            }

            // Character.digit with radix 10 turns '7' into 7, so the string digits can be compared
            // with the parsed ints.
            int digit1 = Character.digit(otpCode.charAt(0), 10);
            int digit2 = Character.digit(otpCode.charAt(1), 10);
            int digit3 = Character.digit(otpCode.charAt(2), 10);
            int digit4 = Character.digit(otpCode.charAt(3), 10);

            String stringNew = "otpCode : " + otpCode + " -- inputOtp : " +
                    inputOtp[0] + inputOtp[1] + inputOtp[2] + inputOtp[3];

            // For example, otpCode "0042" matches only boxes holding 0, 0, 4 and 2.
            if (inputOtp[0] == digit1 && inputOtp[1] == digit2 && inputOtp[2] == digit3 && inputOtp[3] == digit4) {
                String stringNew2 = "verifiedOTP" + true;

                otpTitle.setText("Verified");
                otpTitle.setTextColor(Color.BLACK);

                // The verified number is saved into the stored user's auth token before the server
                // request is sent.
                User user = prefs.loadUser();
                user.setAuthToken(fullPhone.trim());
                prefs.saveUser(user);

                // The dialog cannot be cancelled, and show() is wrapped so that a failure to
                // display it does not stop the requests below.
                progressDialog = new ProgressDialog2(this, "Adding...");
                progressDialog.setCancelable(false);
                try {
                    progressDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Uses Basic auth from the stored key; the user id becomes a string through + "",
                // and UpdatePhoneResponseCallback2 handles the reply.
                HTTPRequestGenerator.getInstance().createService(HTTPRequestCommunicator.class, "Basic " + prefs.getAuthKey()).updatePhoneNumber(prefs.getUserId() + "", fullPhone).enqueue(new UpdatePhoneResponseCallback2(this));

                // The queued array has "NA", the user id and the code in its first three slots and
                // null in the rest.
                RequestQueue requestQueue = new RequestQueue(this);
                requestQueue.queueRequest(MSConstants.HttpServiceType.CLEAR_OTP_DATA, new String[]{
                        "NA",
                        prefs.getUserId() + "",
                        otpCode,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                });
            } else {
                String stringNew2 = "verifiedOTP" + false;

                // A wrong code turns the title red and also shows a toast.
                otpTitle.setText("We couldn't verify your code.\nPlease try again:");
                otpTitle.setTextColor(Color.RED);
                AppUtils.showToast(getApplicationContext(), "We couldn't verify your code.Please try again: ", Toast.LENGTH_LONG, true);
            }
        } else {
            // Empty boxes get the same red title but no toast.
            String stringNew2 = "verifiedOTP" + false;

            otpTitle.setText("We couldn't verify your code.\nPlease try again:");
            otpTitle.setTextColor(Color.RED);
        }
    }

    /**
     * Any running countdown is cancelled and its text cleared before sending, so only one resend
     * timer is ever running.
     */
    public void sendOtp(String phone, String otp) {
        if (resendTimer != null) {
            otpTimerText.setText("");
            resendTimer.cancel();
        }

        // The phone number is sent without its leading '+'
        String countryCodewithoutPlus = "";
        // Only the first character is dropped, so '+' must lead the string; "+91-0123456789"
        // becomes "91-0123456789".
        if (phone.contains("+"))
            countryCodewithoutPlus = phone.substring(1, phone.length());

        StringBuilder url = new StringBuilder();
        // The query has phone, otp and hash in that order.
        url.append(MSConstants.otpUrl).append("?phone=").append(countryCodewithoutPlus).append("&otp=").append(otp).append("&hash=").append(hashKey);
        String urlE = url.toString();

        String logStr = "sendSMSByRetroFit > url : " + urlE;
        // Uses the fixed basicAuth header, not the user's key; UpdatePhoneResponseCallback
        // receives the reply.
        HTTPRequestGenerator.getInstance().createService(HTTPRequestCommunicator.class, MSConstants.basicAuth).getResponseGETRequest(urlE)
                .enqueue(new UpdatePhoneResponseCallback(this));
    }

    /**
     * Needs a focused view for its window token and does nothing when none has focus.
     */
    public final void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Shows the resend message and timer and hides the resend link. An existing timer is cancelled
     * first, so ticks never double up. 60 000 ms with 1 000 ms ticks gives about 60 ticks.
     */
    public void startResendTimer() {
        resendMessage.setVisibility(View.VISIBLE);
        timerLayout.setVisibility(View.VISIBLE);
        resendCodeText.setVisibility(View.GONE);

        if (resendTimer != null) {
            resendTimer.cancel();
        }
        resendTimer = new OtpResendTimer(this, 60 * 1000, 1000);
        resendTimer.start();
    }

    /**
     * Static and given the activity explicitly. The indefinite snackbar is stored on the activity
     * so the edit handler can dismiss it. OK either resets number entry, including hiding the OTP
     * area, or just dismisses.
     */
    public static void showSnackbar(UpdatePhoneActivity activity, String message, boolean resetFields) {
        activity.snackbar = Snackbar.make(activity.findViewById(R.id.rootLayout), message,
                Snackbar.LENGTH_INDEFINITE);
        activity.snackbar.setAction("OK", view -> {
            if (resetFields) {
                activity.phoneInput.setText("");
                activity.phoneInput.setEnabled(true);
                activity.continueButton.setAlpha(1f);
                activity.continueButton.setEnabled(true);
                activity.otpVerificationLayout.setVisibility(View.INVISIBLE);
                activity.editNumberText.setEnabled(false);
                if (activity.snackbar != null && activity.snackbar.isShown()) {
                    activity.snackbar.dismiss();
                }
                activity.hideKeyboard();
            } else {
                activity.snackbar.dismiss();
            }
        });
        activity.snackbar.show();
    }

    /**
     * Starts the SMS Retriever client. Success and failure listeners each get this activity, and
     * failures are delivered on the main-thread executor; the raw Task cast is what allows passing
     * that executor.
     */
    public final void startSmsRetriever() {
        Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();
        task.addOnSuccessListener(new UpdatePhoneSuccessListener(this));
        UpdatePhoneFailureListener failureListener = new UpdatePhoneFailureListener(this);
        ((Task) task).addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
    }

}
