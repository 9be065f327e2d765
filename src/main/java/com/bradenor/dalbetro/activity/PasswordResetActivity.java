/*
 * Runs a four-digit one-time-code step for a password reset. onCreate takes the email, mobile and
 * country from the intent extras, or from the stored user profile when there are no extras. It
 * masks the number in the tagline and wires four single-digit fields that move focus as digits are
 * typed or deleted. It then creates a random code and sends it both as an SMS request and by
 * email. The code is stored in generatedOtp; the resend and continue listeners receive this
 * activity.
 */
package com.bradenor.dalbetro.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.core.AppShareHelper;
import app.listeners.OtpVerifyClickListener;
import app.listeners.PasswordResetCallback;
import app.listeners.PasswordResetClickListener;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;

import java.security.SecureRandom;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class PasswordResetActivity extends AppCompatActivity {

    public TextView tagline, mobileNumberText, resendText;
    public EditText otpField1, otpField2, otpField3, otpField4;
    public Button continueButton;
    /**
     * Decides which tagline updateTagline shows and whether the masked mobile number or the email
     * is displayed.
     */
    public boolean indianNumber;
    public Context context;
    public RelativeLayout progressLayout;
    /**
     * generatedOtp is set once in onCreate and is the same code sent by SMS and email.
     */
    public String email, mobile, generatedOtp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_password_reset);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorPrimary));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = this;

        ImageView headingImage = (ImageView) findViewById(R.id.heading_image);
        TextView headingVerify = (TextView) findViewById(R.id.heading_verify);
        tagline = (TextView) findViewById(R.id.content_verify);
        mobileNumberText = (TextView) findViewById(R.id.mobile_number);
        LinearLayout otpViews = (LinearLayout) findViewById(R.id.pinView);
        continueButton = (Button) findViewById(R.id.continuePassword);
        Bundle extras = getIntent().getExtras();
        String country = "";

        // Intent extras take precedence; the stored profile is used only when the intent has no
        // extras at all.
        if (extras != null) {
            email = extras.getString("email");
            mobile = extras.getString("mobile");
            country = extras.getString("country");
        } else {
            Prefs prefs = Prefs.getInstance(this);
            email = prefs.getUserProfile().getEmail();
            mobile = prefs.getUserProfile().getMobile();
            country = prefs.getUserProfile().getCountry();
        }

        // If extras exist but have no "country" key, country is null here and this call throws.
        indianNumber = country.equalsIgnoreCase("India") ? true : false;
        updateTagline();

        this.resendText = (TextView) findViewById(R.id.resend);
        // underline the resend link
        this.resendText.setPaintFlags(this.resendText.getPaintFlags() | 8);
        this.resendText.setOnClickListener(new PasswordResetClickListener(this));

        this.otpField1 = (EditText) findViewById(R.id.one);
        this.otpField2 = (EditText) findViewById(R.id.two);
        this.otpField3 = (EditText) findViewById(R.id.three);
        this.otpField4 = (EditText) findViewById(R.id.four);
        this.progressLayout = (RelativeLayout) findViewById(R.id.progressBar);
        // Each watcher keeps its own field, so it can tell which field was edited and where focus
        // should go next.
        this.otpField1.addTextChangedListener(new OtpTextWatcher(this.otpField1));
        this.otpField2.addTextChangedListener(new OtpTextWatcher(this.otpField2));
        this.otpField3.addTextChangedListener(new OtpTextWatcher(this.otpField3));
        this.otpField4.addTextChangedListener(new OtpTextWatcher(this.otpField4));

        this.continueButton.setOnClickListener(new OtpVerifyClickListener(this));

        // nextInt(10000) gives 0 to 9999, and %04d pads the result to four digits. For example, 42
        // becomes "0042", so the code always fills all four fields.
        generatedOtp = String.format("%04d", new SecureRandom().nextInt(10000));
        String log = "otp_val : " + generatedOtp;
        
        // The same code goes to both channels.
        sendOtpSms(generatedOtp);
        sendOtpEmail(generatedOtp);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The message body is "Hi,", a blank line, the code, then the otp_mail_content string. It is
     * sent through AppShareHelper to the stored email, with "Sending OTP..." shown as the progress
     * text.
     */
    public void sendOtpEmail(String otpVal) {

        String content = "Hi,\n\n" + otpVal +" "+ context.getString(R.string.otp_mail_content);

        AppShareHelper.sendPlainMail(context, email, context.getString(R.string.otp_subject), findViewById(R.id.rootLayout), content, "Sending OTP...");

    }

    /**
     * Shows the progress layout, then sends a GET to OTP_SMS_URL with phone and otp query
     * parameters. Only the mobile number is URI-encoded; the code is digits only. The request runs
     * on OkHttp's background thread and its result goes to PasswordResetCallback. The progress
     * layout is not hidden again here.
     */
    public void sendOtpSms(String otpVal) {

        progressLayout.setVisibility(View.VISIBLE);
        String url = MSConstants.OTP_SMS_URL + "?phone=" + android.net.Uri.encode(mobile)
                + "&otp=" + otpVal;

        // A new client is created for each send.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();

        Call call = client.newCall(request);
        call.enqueue(new PasswordResetCallback(this));

    }

    /**
     * Moves focus after each edit. A digit typed in field one, two or three moves focus forward.
     * Clearing field two, three or four moves it back. For example, typing "7" in field two
     * focuses field three, and deleting the digit in field three focuses field two. Filling field
     * four or clearing field one leaves focus where it is. Any length other than 0 or 1, such as
     * pasted text, also leaves focus unchanged.
     */
    private class OtpTextWatcher implements TextWatcher {

        public View view;

        public OtpTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            EditText nextView;
            switch (this.view.getId()) {
                case R.id.four:
                    if (text.length() == 0) {
                        nextView = PasswordResetActivity.this.otpField3;
                    } else {
                        return;
                    }
                    break;
                case R.id.one:
                    if (text.length() == 1) {
                        nextView = PasswordResetActivity.this.otpField2;
                    } else {
                        return;
                    }
                    break;
                case R.id.three:
                    if (text.length() == 1) {
                        nextView = PasswordResetActivity.this.otpField4;
                    } else if (text.length() == 0) {
                        nextView = PasswordResetActivity.this.otpField2;
                    } else {
                        return;
                    }
                    break;
                case R.id.two:
                    if (text.length() == 1) {
                        nextView = PasswordResetActivity.this.otpField3;
                    } else if (text.length() == 0) {
                        nextView = PasswordResetActivity.this.otpField1;
                    } else {
                        return;
                    }
                    break;
                default:
                    return;
            }
            nextView.requestFocus();
        }
    }

    /**
     * For Indian numbers, shows the first three characters, "XXXXXX", then the last four. For
     * example, "9876543210" becomes "987XXXXXX3210". The number must have at least four
     * characters, otherwise substring throws. A null or empty number returns early and leaves the
     * layout's default text. For other countries, the email is shown instead.
     */
    public void updateTagline() {
        if (this.indianNumber) {
            if (this.mobile == null || this.mobile.equals("")) {
                return;
            }
            this.tagline.setText(R.string.otp_tagline_indian);

            this.mobileNumberText.setText(this.mobile.substring(0, 3) + "XXXXXX" + this.mobile.substring(this.mobile.length() - 4));
        } else {
            this.tagline.setText(R.string.otp_tagline_non_indian);
            this.mobileNumberText.setText(this.email);
        }
    }
}
