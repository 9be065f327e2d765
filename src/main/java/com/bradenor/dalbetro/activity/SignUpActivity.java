/*
 * Runs a sign-up screen that collects a name, password, phone number, optional referral code and a
 * device account, validates them, and may check the phone with a four-digit code sent by SMS
 * before registering the user with the server. The sign-up button leads to performSignUpTask,
 * either directly or after a referral check. That calls sendOtpIfNeeded, which goes either to
 * verifyOtp or straight to updateUserProfile, and both lead to continueSignUp. The registration
 * result enters through onStatusResponse into handleResponse, which fills Prefs and starts the
 * follow-up requests. Public fields such as phoneNumber, otpCode, countryCode, accountName,
 * progressDialog and otpTimer carry state between these steps and the listener classes that
 * receive this activity.
 */
package com.bradenor.dalbetro.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.android.installreferrer.api.InstallReferrerClient;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;

import app.store.AppUtils;
import app.analytics.AnalyticsTracker;
import app.analytics.CountryCodeAdapter;
import app.listeners.OtpCountriesCallback;
import app.listeners.PhoneVerifyCallback;
import app.listeners.ResendOtpTimer;
import app.listeners.SignUpCrmCallback;
import core.lib.app.callbacks.SignUpEmailClickListener;
import app.listeners.SignUpFieldWatcher;
import app.listeners.SignUpInstallReferrerListener;
import app.listeners.SignUpProductDetailsCallback;
import app.listeners.SignUpResponseCallback;
import app.listeners.SmsRetrieverFailureListener;
import app.listeners.SmsRetrieverSuccessListener2;
import app.listeners.SignUpTouchBlocker;
import core.lib.app.callbacks.SignUpWelcomeCallback;
import app.listeners.SpinnerItemSelectedListener;
import app.db.dao.LessonDao;
import app.dialogs.ProgressDialog2;
import app.callbacks.LoadingCallback;
import app.callbacks.RefreshCallback;
import app.callbacks.StatusCallback;
import app.background.RequestQueue;
import app.billing.callback.SessionState;
import app.core.AppSignatureHelper;
import app.core.AppShareHelper;
import app.core.ResourceUtil;
import app.core.DialogUtils;
import app.core.Messages;
import app.ui.draw.DrawUtils;
import app.network.urls.ReferralCheckTask;
import app.network.urls.SignUpTask;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.bradenor.dalbetro.adapter.LessonHomeItem;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.db.bean.Lesson;
import com.bradenor.dalbetro.db.bean.Topic;
import com.bradenor.dalbetro.db.bean.User;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.receiver.OTPBroadcastReceiver;
import com.bradenor.dalbetro.retrofit.HTTPRequestCommunicator;
import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;
import com.bradenor.dalbetro.util.MSConstants;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.TaskExecutors;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Results of asynchronous work come in through the three implemented interfaces. onStatusResponse
 * passes its response to handleResponse as a registration result. onLoadingChanged either starts
 * sign-up or flags the referral code. onRefresh opens the lesson list as a new task.
 */
public class SignUpActivity extends AppCompatActivity implements StatusCallback, LoadingCallback, RefreshCallback {
    /**
     * Full GET path built by sendSmsOtp from the phone digits, the code and appHash; it is rebuilt
     * on every send, including resends.
     */
    public String verificationUrl;
    /**
     * Four-digit code made in sendOtpIfNeeded. verifyOtp compares the entered boxes with it, and a
     * resend sends this same code again rather than a new one.
     */
    public String otpCode;
    /**
     * Only read in this class, by verifyOtp. There it is prefixed with an empty string, so a null
     * value is sent as the text null.
     */
    public String otpToken;

    public ImageView alertImage;
    /**
     * Only read in this class, as the registration type passed to analytics calls.
     */
    public String regType;
    /**
     * Set to this activity in onCreate and used wherever a Context or Activity is needed,
     * including the casts to Activity.
     */
    public Context context;
    /**
     * Filled by performSignUpTask from the form. lastName stays null when the name has no space,
     * until continueSignUp replaces null with an empty string. phoneNumber has the form dial code,
     * hyphen, digits.
     */
    public String firstName, lastName, password, phoneNumber, referralCode, countryCode;
    /**
     * performSignUpTask creates a new dialog each time. continueSignUp calls isShowing on it with
     * no null check, so a dialog must exist before that call.
     */
    public ProgressDialog2 progressDialog;
    /**
     * Unregistered in onDestroy only when non-null; no method in this class assigns it.
     */
    public OTPBroadcastReceiver otpReceiver;
    public EditText fullNameEdit, passwordEdit, phoneEdit, referralEdit;
    public TextInputLayout fullNameLayout, passwordLayout, phoneLayout, referralLayout;
    public Button signUpButton;
    public TextView otpTitle, resendCodeText;
    public LinearLayout sendingLayout, otpEntryLayout;
    /**
     * The four single-digit boxes in layout order; verifyOtp compares box i with character i of
     * otpCode.
     */
    public EditText[] otpEdits;
    public Spinner countryCodeSpinner;
    public TextView emailIdText;
    public Button verifyOtpButton;
    public RelativeLayout otpVerificationLayout;

    public String TAG = "SignUpActivity";
    /**
     * Copied from the stored action id in sendOtpIfNeeded, staying 0 when that id is -1. verifyOtp
     * tracks a successful verification only when it is 1, and updateUserProfile resets it to 0.
     */
    public int actionType;
    public Prefs prefs;
    /**
     * Incremented on each resend tap and never reset, so the code is mailed only on exactly the
     * third resend and not on later ones.
     */
    public int otpResendCount = 0;
    /**
     * Counts logo taps; reset to zero after the fifth, so every further five taps show the id
     * again.
     */
    public int tapCount;

    /**
     * onActivityResult compares against this code to pick out the account chooser result.
     * accountName stays null until an account is chosen, and validateInputs rejects sign-up while
     * it is null.
     */
    public int accountRequestCode = 100;
    public String accountName = null;

    /**
     * onCreate overwrites this with the first hash from AppSignatureHelper. It is sent as the hash
     * parameter with every code request.
     */
    public String appHash = "YOUR_APP_HASH";
    /**
     * Holds an install referrer client, not an SMS retriever. onCreate builds it and starts its
     * connection with a listener that receives this activity.
     */
    public com.android.installreferrer.api.InstallReferrerClient smsRetriever;
    /**
     * sendOtpIfNeeded reads this as comma-separated dial codes without the plus sign. onCreate
     * resets it to null, and while it is null only 91 counts as enabled.
     */
    public String otpEnabledCountries;
    public LinearLayout timerLayout;
    public TextView otpTimerText, resendMessage;
    /**
     * The single running resend countdown. It is cancelled before each new send or start, and on
     * error or response handling, so two never run together.
     */
    public CountDownTimer otpTimer;
    public int attemptCount;

    /**
     * Back first hides the code overlay rather than leaving the screen; the next back press
     * finishes normally. The overlay is set INVISIBLE, not GONE, so it keeps its layout space.
     */
    @Override
    public void onBackPressed() {
        if (otpVerificationLayout.getVisibility() == View.VISIBLE) {
            otpVerificationLayout.setVisibility(View.INVISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Views are looked up and wired before any listener can fire. Two network steps start here,
     * the OTP country list fetch and the install referrer connection, so their answers can arrive
     * before the user submits.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Sign Up");
        context = SignUpActivity.this;
        // Cleared so that, until the fetched list is stored, sendOtpIfNeeded uses its built-in
        // default.
        otpEnabledCountries = null;
        prefs = Prefs.getInstance(this);


        AppSignatureHelper aList = new AppSignatureHelper(this);
        List<String> appSignatures = aList.getAppHashes();
        // Takes the first signature hash, so AppSignatureHelper must return at least one; an empty
        // list would throw and abort onCreate.
        appHash = appSignatures.get(0);

        fullNameEdit = (EditText) findViewById(R.id.edtTxtFName);
        // Every text field and each code box gets its own SignUpFieldWatcher bound to this
        // activity and that field.
        attachOtpWatcher(fullNameEdit);
        passwordLayout = (TextInputLayout) findViewById(R.id.input_layout_password_input);
        fullNameLayout = (TextInputLayout) findViewById(R.id.input_layout_fname_input);
        phoneLayout = (TextInputLayout) findViewById(R.id.input_layout_phone_number);
        referralLayout = (TextInputLayout) findViewById(R.id.input_layout_referalcode_input);

        passwordEdit = (EditText) findViewById(R.id.edtTxtPassword);
        attachOtpWatcher(passwordEdit);
        phoneEdit = (EditText) findViewById(R.id.edtTxtPhoneNo);
        attachOtpWatcher(phoneEdit);
        referralEdit = (EditText) findViewById(R.id.edtReferalCode);
        attachOtpWatcher(referralEdit);
        signUpButton = (Button) findViewById(R.id.btnSignUp);
        // One ButtonClickListener class serves all clickable views here; a new instance is
        // attached to each, and its switch on the view id picks the action.
        signUpButton.setOnClickListener(new ButtonClickListener());

        findViewById(R.id.txtVwTerms).setOnClickListener(new ButtonClickListener());
        findViewById(R.id.txtVwPolicy).setOnClickListener(new ButtonClickListener());

        otpTitle = (TextView) findViewById(R.id.txtVwOtpTitle);
        resendCodeText = (TextView) findViewById(R.id.txtVwResendCode);
        resendMessage = (TextView) findViewById(R.id.resend_otp_message);
        otpTimerText = (TextView) findViewById(R.id.otp_timer);
        timerLayout = (LinearLayout) findViewById(R.id.timer);
        resendCodeText.setOnClickListener(new ButtonClickListener());

        verifyOtpButton = (Button) findViewById(R.id.btnVerifyOtp);
        verifyOtpButton.setOnClickListener(new ButtonClickListener());

        otpVerificationLayout = (RelativeLayout) findViewById(R.id.otpVerificationLayout);
        otpVerificationLayout.setOnTouchListener(new SignUpTouchBlocker(this));

        sendingLayout = (LinearLayout) findViewById(R.id.sendingLayout);
        otpEntryLayout = (LinearLayout) findViewById(R.id.otpEntryLayout);
        // The order of these ids fixes which box holds which digit of the code.
        int[] otpEditTextIds = {R.id.editTextOtp1, R.id.editTextOtp2, R.id.editTextOtp3, R.id.editTextOtp4};
        otpEdits = new EditText[otpEditTextIds.length];
        for (int i = 0; i < otpEditTextIds.length; i++) {
            otpEdits[i] = (EditText) findViewById(otpEditTextIds[i]);
            attachOtpWatcher(otpEdits[i]);
        }

        alertImage = (ImageView) findViewById(R.id.alertImg);

        emailIdText = (TextView) findViewById(R.id.emailIdTxt);
        emailIdText.setOnClickListener(new SignUpEmailClickListener(this));
        DrawUtils.getInstance().setStrokedBackground(findViewById(R.id.emailIdLay), Color.TRANSPARENT, Color.GRAY, 1, 16.0F);
        tapCount = 0;
        // tapping the logo five times shows the device id
        findViewById(R.id.imgVwLogo).setOnClickListener(v -> {
            tapCount++;
            // The fifth tap shows the uppercased Android id in a long white Snackbar with a SEND
            // action.
            if (tapCount == 5) {
                String deviceId = "Device Id : " + ResourceUtil.getAndroidId(context).toUpperCase();
                Snackbar snackbar = Snackbar.make(findViewById(R.id.rootLayout), deviceId, Snackbar.LENGTH_LONG);
                snackbar.getView().setBackgroundColor(Color.WHITE);
                TextView tv = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
                tv.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
                snackbar.show();
                // SEND shares the same id text through a plain-text ACTION_SEND intent after
                // closing the Snackbar.
                snackbar.setAction("SEND", v1 -> {
                    snackbar.dismiss();
                    Intent idSender = new Intent();
                    idSender.setAction(Intent.ACTION_SEND);
                    idSender.putExtra(Intent.EXTRA_TEXT, deviceId);
                    idSender.setType("text/plain");
                    startActivity(idSender);
                });
                tapCount = 0;
            }
        });
        countryCodeSpinner = (Spinner) findViewById(R.id.spnrCountryCode);
        CountryCodeAdapter adapter = new CountryCodeAdapter(context);
        countryCodeSpinner.setAdapter(adapter);
        // Index 85 is selected and countryCode is read from that same index, so the field agrees
        // with the spinner before the user picks anything.
        countryCodeSpinner.setSelection(85);
        countryCode = CountryCodeAdapter.getDialCode(85);
        countryCodeSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, adapter));
        // Keeps the soft keyboard hidden when the window opens.
        adjustSoftInput();
        fetchOtpEnabledCountries();
        // Any failure while building or connecting the referrer client is only printed and does
        // not stop the screen.
        try {
            smsRetriever = InstallReferrerClient.newBuilder(this).build();
            smsRetriever.startConnection(new SignUpInstallReferrerListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Guarded because the receiver may never have been registered; unregistering an unknown
        // receiver throws.
        if (otpReceiver != null) {
            unregisterReceiver(otpReceiver);
        }
        super.onDestroy();
    }

    /**
     * Starts the Play services SMS Retriever, which waits for an incoming SMS carrying this app's
     * hash. Success and failure go to listeners that receive this activity.
     */
    public final void requestPhoneHint() {
        SmsRetrieverClient client = SmsRetriever.getClient(this);
        Task<Void> task = client.startSmsRetriever();

        // Listen for success/failure of the start Task.
        task.addOnSuccessListener(new SmsRetrieverSuccessListener2(this));
        // Listen for failure
        SmsRetrieverFailureListener failureListener = new SmsRetrieverFailureListener(this);
        ((Task) task).addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
    }

    /**
     * Common error path. It closes the overlay, stops the countdown and dismisses the dialog, then
     * shows an indefinite Snackbar whose LOGIN action opens LoginActivity.
     */
    public void showErrorSnackbar(String msg) {
        otpVerificationLayout.setVisibility(View.INVISIBLE);
        if (otpTimer != null) {
            otpTimer.cancel();
        }
        // The dismiss is wrapped so that if it throws, the message is still shown.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Snackbar snackbar = Snackbar.make(findViewById(R.id.rootLayout), msg, Snackbar.LENGTH_INDEFINITE);
        TextView tv = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        // Lets long server messages wrap up to five lines in the Snackbar.
        tv.setMaxLines(5);
        snackbar.setAction("LOGIN", v1 -> {
            Intent intent = new Intent(SignUpActivity.this, LoginActivity.class);
            startActivity(intent);
            snackbar.dismiss();
        });
        snackbar.show();
    }

    /**
     * Builds the stored key as Base64 of email, colon, password with NO_WRAP so no newline is
     * added; for example "a:b" encodes to "YTpi". checkAppUpdate later sends it after "Basic ".
     * The email must already be in Prefs, which handleResponse ensures by storing it first.
     */
    public final void initAuthKey(String password) {
        String emailId = prefs.getEmailId();
        String concat = emailId + ":" + password;
        String authKey = Base64.encodeToString(concat.getBytes(), Base64.NO_WRAP);
        prefs.setAuthKey(authKey);

        // a different user than before: reset the stored lesson progress
        if (!(prefs.getPrevUserEmail().equalsIgnoreCase(prefs.getEmailId()))) {
            // Loads cached home items for the values 2 and 1 in turn. For each lesson it zeroes
            // progress and attempts and resets assessments 0 and 1. The inner loop repeats the
            // same two updates once per topic, so a lesson with no topics gets no assessment
            // reset.
            List<LessonHomeItem> items = LessonHomeItem.loadCachedHomeItems(context, 2);
            for (int j = 0; j < items.size(); j++) {
                Topic[] topics = items.get(j).topics;
                Lesson lesson = items.get(j).lesson;
                prefs.setUserProgressPercentage(lesson.lessonId, 0);
                prefs.setNoOfPstAttempted(lesson.lessonId, 0);
                for (int i = 0; i < topics.length; i++) {
                    LessonDao lessonDao = LessonDao.getInstance(context);
                    lessonDao.updateLessonAssessment(lesson.lessonId, 0, 0, 0, true);
                    lessonDao.updateLessonAssessment(lesson.lessonId, 1, 0, 0, true);
                }
            }

            List<LessonHomeItem> items1 = LessonHomeItem.loadCachedHomeItems(context, 1);
            for (int j = 0; j < items1.size(); j++) {
                Topic[] topics = items1.get(j).topics;
                Lesson lesson = items1.get(j).lesson;
                prefs.setUserProgressPercentage(lesson.lessonId, 0);
                prefs.setNoOfPstAttempted(lesson.lessonId, 0);
                for (int i = 0; i < topics.length; i++) {
                    LessonDao lessonDao = LessonDao.getInstance(context);
                    lessonDao.updateLessonAssessment(lesson.lessonId, 0, 0, 0, true);
                    lessonDao.updateLessonAssessment(lesson.lessonId, 1, 0, 0, true);
                }
            }
        }
    }

    public final void sendOtpIfNeeded() {
        String[] otpEnabledCountryList;
        if (otpEnabledCountries != null) {
            // A list with no comma becomes one entry; for example "91,1" gives "91" and "1".
            // Entries are not trimmed, so " 1" would not match "1".
            if (otpEnabledCountries.contains(",")) {
                otpEnabledCountryList = otpEnabledCountries.split(",");
            } else {
                otpEnabledCountryList = new String[]{otpEnabledCountries};
            }
        } else {
            otpEnabledCountryList = new String[]{"91"};
        }
        boolean isOtpEnabledCountry = false;
        for (String s : otpEnabledCountryList) {
            // The dial code loses its plus before comparison; for example "+91" is compared as
            // "91".
            if (s.equals(countryCode.replace("+", ""))) {
                isOtpEnabledCountry = true;
                break;
            }
        }

        actionType = 0;
        prefs = Prefs.getInstance(this);
        // A stored action id of -1 means none, leaving actionType at 0; performSignUpTask stores 1
        // just before calling here.
        if (prefs.getActionId() != -1) {
            actionType = prefs.getActionId();
        }
        otpEdits[0].requestFocus();
        sendingLayout.setVisibility(View.VISIBLE);
        if (isOtpEnabledCountry) {
            otpVerificationLayout.setVisibility(View.VISIBLE);
            otpTitle.setText("Enter code to verify your number.");
            otpTitle.setTextColor(Color.BLACK);
            // nextInt(10000) gives 0 to 9999, and %04d pads to four digits; for example 7 becomes
            // "0007", so verifyOtp can always read four characters.
            otpCode = String.format("%04d", new SecureRandom().nextInt(1000 * 10));
            sendSmsOtp(phoneNumber, otpCode);
        } else {
            // For countries without OTP, the phone number is stored directly as the auth token and
            // tracked as sent. updateUserProfile then continues the sign-up.
            User user = prefs.loadUser();
            user.setAuthToken(phoneNumber);
            prefs.saveUser(user);
            AnalyticsTracker.initForActivity((Activity) context, false).trackSmsServerResponse(regType, phoneNumber, "sent", "", "");
            updateUserProfile(user);
        }

    }

    /**
     * Posts the new user's data to the CRM URL as a form, asynchronously, with the result going to
     * SignUpCrmCallback. The values come from User getters as written here: first_name from
     * getLastName, last_name from getAddress, and phone from getAuthToken, where the phone number
     * was stored.
     */
    public final void postUserToCrm() {
        OkHttpClient client = new OkHttpClient();
        FormBody.Builder builder1 = null;
        boolean useAltCity; // useAltCity -> false if we are sending primary city to crm, true if alt_city will be sent
        String city;
        // Both tests detect an empty board. In that case the alternate city from Prefs is sent and
        // alt_city is "true"; otherwise the board value is sent with "false".
        if (prefs.loadUser().getBoard().equals("") || prefs.loadUser().getBoard().length() <= 0) {
            city = prefs.getAltCity();
            useAltCity = true;
        } else {
            city = prefs.loadUser().getBoard();
            useAltCity = false;
        }
        String country;
        // getLanguage holds the server's country, set in handleResponse; when it is empty, the
        // country from Prefs is used instead.
        if (prefs.loadUser().getLanguage().equals("")) {
            country = prefs.getCountry();
        } else {
            country = prefs.loadUser().getLanguage();
        }
        // OkHttp's FormBody.add needs non-null values, so a missing alternate city is sent as an
        // empty string.
        if (city == null) {
            city = "";
        }
        builder1 = new FormBody.Builder(null)
                .add("dalbetro_id", prefs.getUserId() + "")
                .add("first_name", prefs.loadUser().getLastName())
                .add("last_name", prefs.loadUser().getAddress())
                .add("app", "8")
                .add("phone", prefs.loadUser().getAuthToken())
                .add("email", prefs.getEmailId())
                .add("referer", prefs.getUtmSource() + "")
                .add("city", city)
                .add("alt_city", useAltCity + "")
                .add("country", country);

        FormBody formBody1 = builder1.build();
        Request request = new Request.Builder()
                .url(MSConstants.CRM_URL)
                .post(formBody1)
                .build();
        client.newCall(request).enqueue(new SignUpCrmCallback(this));
    }

    /**
     * Verifies only when all four boxes are filled. Each box is parsed as a whole number and
     * compared with the matching character of otpCode; for example otpCode "0427" matches boxes 0,
     * 4, 2, 7. A box holding 12 equals no single digit, so the check fails.
     */
    public void verifyOtp() {
        adjustSoftInput();
        boolean emptyOtpPresent = false;
        for (EditText otpEdit : otpEdits) {
            if (otpEdit.getText().toString().isEmpty()) {
                emptyOtpPresent = true;
                break;
            }
        }
        if (!emptyOtpPresent) {
            int[] inputOtp = new int[otpEdits.length];
            for (int i = 0; i < otpEdits.length; i++) {
                inputOtp[i] = Integer.parseInt(otpEdits[i].getText().toString());
            }

            int dig1 = Character.digit(String.valueOf(otpCode).charAt(0), 10);
            int dig2 = Character.digit(String.valueOf(otpCode).charAt(1), 10);
            int dig3 = Character.digit(String.valueOf(otpCode).charAt(2), 10);
            int dig4 = Character.digit(String.valueOf(otpCode).charAt(3), 10);

            if (inputOtp[0] == dig1 && inputOtp[1] == dig2 && inputOtp[2] == dig3 && inputOtp[3] == dig4 ) {
                otpTitle.setText("Verified");
                otpTitle.setTextColor(Color.BLACK);
                User user = prefs.loadUser();
                user.setAuthToken(phoneNumber.trim());
                prefs.saveUser(user);
                // Success is tracked only when the attempt began with action id 1.
                if (actionType == 1) {
                    AnalyticsTracker.initForActivity((Activity) context, false).trackSmsServerResponse(regType, phoneNumber, "success", otpCode, otpToken);
                }
                // On a match, the trimmed phone is stored as the auth token and the profile update
                // runs, which in turn continues registration.
                updateUserProfile(user);
                // Only the first three of the 24 slots are filled and the rest stay null. The
                // CLEAR_OTP_DATA request is queued with the token, the user id and the code.
                String[] clearOtpParams = new String[24];
                clearOtpParams[0] = "" + otpToken;
                clearOtpParams[1] = "" + prefs.getUserId();
                clearOtpParams[2] = "" + otpCode;
                new RequestQueue(this)
                        .queueRequest(
                                MSConstants.HttpServiceType.CLEAR_OTP_DATA,
                                clearOtpParams
                        );
            } else {
                otpTitle.setText("We couldn't verify your code.\nPlease try again:");
                otpTitle.setTextColor(Color.RED);
                AppUtils.showToast(getApplicationContext(), "We couldn't verify your code.Please try again: ", 1, true);
            }
        } else {
            // With any empty box, the error text is shown, but unlike a wrong code, no toast
            // appears.
            otpTitle.setText("We couldn't verify your code.\nPlease try again:");
            otpTitle.setTextColor(Color.RED);
        }
    }

    /**
     * Queues a USER_PROFILE_UPDATE request with 24 strings taken in fixed order from the User,
     * with empty strings in the third and last places. It then sets the phone-validated flag,
     * resets actionType and proceeds to continueSignUp when Prefs reports that flag.
     */
    public void updateUserProfile(User user) {
        new RequestQueue(this).queueRequest(
                MSConstants.HttpServiceType.USER_PROFILE_UPDATE,
                new String[]{
                        "" + user.getUserId(),
                        "" + user.getState(),
                        "",
                        user.getLastName(),
                        user.getMobile(),
                        user.getAddress(),
                        user.getCity(),
                        "" + user.getExpiry(),
                        user.getSchool(),
                        user.getGrade(),
                        user.getBoard(),
                        user.getMedium(),
                        "" + user.getRole(),
                        user.getAuthToken(),
                        user.getCountry(),
                        user.getZipCode(),
                        "" + user.getLevel(),
                        user.getPhoto(),
                        user.getSessionId(),
                        user.getRefreshToken(),
                        user.getDeviceId(),
                        user.getAvatar(),
                        user.getReferralCode(),
                        ""
                }
        );
        prefs.setPhoneValidated();
        actionType = 0;
        if (prefs.isPhoneValidated()) {
            continueSignUp();
        }
    }

    /**
     * Always returns false. message 4 treats res as the registration body, and message 5 as a
     * failure. Any other value only stops the timer and dismisses the dialog.
     */
    public boolean handleResponse(String res, int message, String type) {
        if (otpTimer != null) {
            otpTimer.cancel();
        }
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (message == 4) {
            try {
                JSONObject obj = new JSONObject(res);
                // A body with an exception key is a server refusal; its text is shown and the
                // overlay closed.
                if (obj.has("exception")) {
                    String msg = obj.getString("exception");
                    showSnackbar(msg);
                    otpVerificationLayout.setVisibility(View.INVISIBLE);
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    return false;
                } else {
                    // The order here matters. The email is stored before initAuthKey reads it, and
                    // the previous email is stored only after initAuthKey has compared against it.
                    // The user id is saved after the auth key.
                    prefs.setEmailId(obj.getString("email"));
                    prefs.setFirstName(firstName);
                    prefs.setLastName(lastName);
                    User user = prefs.loadUser();
                    // The registered phone number becomes the auth token, and the server's country
                    // is stored in the language field that postUserToCrm reads.
                    user.setAuthToken(phoneNumber);
                    user.setLanguage(obj.getString("country"));
                    prefs.saveUser(user);
                    prefs.setLoginData(res);
                    prefs.setNotificationCount(1);
                    prefs.setSignUpDate(obj.getLong("createDate"));
                    prefs.setRegisteredTime(System.currentTimeMillis());
                    initAuthKey(password);
                    prefs.setUserId(obj.getInt("userId"));
                    try {
                        // If the portrait id is missing, Gson access throws. The local catch keeps
                        // that from stopping the rest of the registration handling.
                        JsonParser parser = new JsonParser();
                        JsonElement element = parser.parse(obj.toString());
                        prefs.setPortraitId(element.getAsJsonObject().get("portraitId").getAsString());
                        ResourceUtil.fetchProfilePic(MSConstants.PORTRAIT_BASE_URL + prefs.getPortraitId(), context, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    prefs.setPrevUserEmail(obj.getString("email"));
                    adjustSoftInput();
                    long expiryDate = 0;
                    long trialTime = 0;
                    String subscriptionPlanName = "";
                    try {
                        JSONArray jArr_profile = obj.getJSONArray("Subscription");
                        // Every pass reads entry 0, so the values come from the first subscription
                        // entry whatever the array length. A missing array or key is caught here,
                        // leaving expiry 0, trial 0 and an empty plan name, with a toast.
                        for (int i = 0; i < jArr_profile.length(); i++) {
                            JSONObject jObj = jArr_profile.getJSONObject(0);
                            // every entry must carry these fields before any value is taken
                            jObj.getString("ExpiryDate");
                            jObj.getString("SubjectId");
                            jObj.getLong("Trial");
                            // ExpiryDate arrives as a string and is parsed to a long. A
                            // NumberFormatException is not a JSONException, so it escapes both
                            // catches and reaches onStatusResponse.
                            expiryDate = Long.parseLong(jObj.getString("ExpiryDate"));
                            subscriptionPlanName = jObj.getString("SubscriptionPlanName");
                            trialTime = jObj.getLong("Trial");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.showToast(context, e.getMessage(), 2, true);
                    }
                    // Only a positive trial stores time left and subscription type 1; the expiry
                    // date is stored in every case, even when it is 0.
                    if (trialTime > 0) {
                        // if trial time exists, save it
                        prefs.setTimeLeftV2(trialTime);
                        prefs.setSubscriptionType(1);
                    }
                    prefs.setExpiryDate(expiryDate);
                    prefs.setLastTimeSubscriptionVisit(System.currentTimeMillis());
                    prefs.setNewUserSubscription(prefs.getUserId());
                    prefs.setSubscriptionNameV2(subscriptionPlanName);
                    // Replaces the shared static tracker with one built for the new user id, then
                    // registers this activity with it.
                    AnalyticsTracker.instance = new AnalyticsTracker(((Activity) context).getApplicationContext(), prefs.getUserId() + "");
                    AnalyticsTracker.instance.updateUserPhone();
                    AnalyticsTracker.instance.registerActivity((Activity) context);
                    AnalyticsTracker.instance.trackServerRegistrationResponse(type, "Success", res, prefs.getGoogleAdId());
                    prefs.setActionId(1);
                    prefs.setRegType("Email");
                    prefs.setNewUserSubscription(prefs.getUserId());
                    final Bundle params = new Bundle();
                    params.putString("Type", type);
                    params.putString("UserID", prefs.getUserId() + "");

                    // The update check uses the auth key set by initAuthKey above, and the welcome
                    // email uses the stored phone token, so both must follow that setup.
                    checkAppUpdate(this.context);
                    postUserToCrm();
                    AnalyticsTracker.initForActivity(this, true).trackSourceInfo(Prefs.getInstance(this).getUserId(), "SignUp");
                    sendWelcomeEmail();
                }
            } catch (JSONException e) {
                // Reached when the body is not JSON or a required key is missing. If the raw text
                // contains "duplicate", the already-registered message is shown; otherwise a
                // generic error toast appears.
                AnalyticsTracker.initForActivity((Activity) context, false).trackServerRegistrationResponse(type, "Failed", res, prefs.getGoogleAdId());
                e.printStackTrace();
                int i = res.indexOf("duplicate");
                if (i > -1) {
                    final String s = Html.fromHtml("This account has already been registered - <strong>Log In</strong>  to continue").toString();
                    showSnackbar(s);
                    progressDialog.dismiss();
                    return false;
                }
                AppUtils.showToast(context, "An error has occurred, please try again!", 2, true);

            }
        } else if (message == 5) {
            AnalyticsTracker.initForActivity((Activity) context, false).trackServerRegistrationResponse(type, "Failed", res, prefs.getGoogleAdId());
            try {
                // fails when the response is not JSON
                new JSONObject(res);
                final String s = Html.fromHtml("This account has already been registered - <strong>Log In</strong>  to continue").toString();
                showSnackbar(s);
            } catch (Exception e) {
                otpVerificationLayout.setVisibility(View.INVISIBLE);
                showSnackbar("Unable to connect to Internet!");
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Sends the stored key as Basic authorization to the update check for app "8"; the result goes
     * to SignUpProductDetailsCallback.
     */
    public void checkAppUpdate(Context context) {
        Prefs prefs = Prefs.getInstance(context);
        HTTPRequestGenerator requestGenerator = HTTPRequestGenerator.getInstance();
        String authkey = "Basic " + prefs.getAuthKey();
        Call jsonObjectCall = requestGenerator.createAuthorizedService(HTTPRequestCommunicator.class, authkey, context).msdataUpdateCheckURL("8");
        jsonObjectCall.enqueue(new SignUpProductDetailsCallback(this, prefs, context));
    }

    /**
     * Despite its name, this is attached to every form field as well as the code boxes.
     */
    public final void attachOtpWatcher(EditText field) {
        field.addTextChangedListener(new SignUpFieldWatcher(this, field));
    }

    /**
     * Cancels and clears any running countdown, then requests the SMS for this number and code.
     * The countdown is not restarted here, so startOtpTimer is a separate call.
     */
    public void sendSmsOtp(String fullNumber, String otp) {

        if (otpTimer != null) {
            otpTimerText.setText("");
            otpTimer.cancel();
        }

        String phoneNo = "";
        // Drops only the first character. For example "+91-98765" becomes "91-98765"; a number
        // with no plus leaves phoneNo empty.
        if (fullNumber.contains("+")) {
            phoneNo = fullNumber.substring(1, fullNumber.length());
        }

        StringBuilder sb = new StringBuilder();
        sb.append(MSConstants.SEND_OTP_URL).append("?phone=").append(phoneNo).append("&otp=");
        // Parameters are appended as plain text without URL encoding.
        verificationUrl = sb.append(otp).append("&hash=").append(appHash).toString();
        HTTPRequestGenerator generator = HTTPRequestGenerator.getInstance();
        Call responseGETRequest = generator.createServiceForBaseUrl(HTTPRequestCommunicator.class, MSConstants.SMS_BASE_URL).getResponseGETRequest(verificationUrl);
        // The request goes to the SMS base URL; its callback receives this activity, the full
        // number and the code.
        responseGETRequest.enqueue(new PhoneVerifyCallback(this, fullNumber, otp));

    }

    @Override
    public void onStatusResponse(boolean isSuccess, String response) {
        try {
            handleResponse(response, 4, "Email");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLoadingChanged(boolean isChecked) {
        // true continues sign-up through performSignUpTask; false marks the referral field as an
        // unknown code.
        if (isChecked == true) {
            performSignUpTask();
        } else {
            referralLayout.setError("Referral Code does not exist");
        }
    }

    /**
     * The Snackbar stays on screen until OK is tapped.
     */
    public final void showSnackbar(String s) {
        Snackbar snackbar = Snackbar.make(findViewById(R.id.rootLayout), s, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("OK", v -> snackbar.dismiss());
        snackbar.show();
    }

    /**
     * Collects the form values, device id, package name and raw response into a map. When the
     * response has no exception key, it adds the user id and runs SignUpTask with the map; an
     * exception key shows the already-registered error. Any thrown exception, including
     * unparseable JSON, opens the start screen.
     */
    public final void registerUserAnalytics(String response) {
        try {
            HashMap<String, String> analyticsMap = new HashMap<>();
            analyticsMap.put("FIRST_NAME", firstName);
            analyticsMap.put("LAST_NAME", lastName);
            analyticsMap.put("EMAIL", accountName);
            analyticsMap.put("PASSWORD", password);
            analyticsMap.put("PHONE_NUMBER", phoneNumber);
            analyticsMap.put("DEVICE_ID", ResourceUtil.getAndroidId(context));
            analyticsMap.put("PACKAGE_NAME", "com.example.learnapp.cbse.g08.s02");
            analyticsMap.put("REFERRAL_CODE", referralCode);
            analyticsMap.put("RESPONSE_STRING", response);
            JSONObject jsonObject = new JSONObject(response);

            if (!jsonObject.has("exception")) {
                analyticsMap.put("USERNAME", accountName);
                analyticsMap.put("USER_ID", jsonObject.getInt("userId") + "");
                analyticsMap.put("FCM_ID", "");
                new SignUpTask(this, analyticsMap, 1).execute(new JSONObject[0]);
            } else {
                showErrorSnackbar(getResources().getString(R.string.userIsRegistered));
            }
        } catch (Exception e) {
            ResourceUtil.openStartScreen((Activity) context);
        }
    }

    /**
     * The new-task and clear-task flags empty the back stack, so back from the lesson list cannot
     * return here.
     */
    @Override
    public void onRefresh() {
        try {
            Intent intent = new Intent(this, LessonListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the referral code and reuses a dialog that is still showing, otherwise shows a new
     * non-cancelable one. It then sends the registration with type Email; its response goes to
     * SignUpResponseCallback. Any exception, including a null dialog, opens the start screen.
     */
    public void continueSignUp() {
        try {
            prefs.setReferralCode(referralCode);
            if (!progressDialog.isShowing()) {
                progressDialog = new ProgressDialog2(context, "Registering...");
                progressDialog.setCancelable(false);
                try {
                    progressDialog.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            HTTPRequestCommunicator log = HTTPRequestGenerator.getInstance().createService(HTTPRequestCommunicator.class);
            if (lastName == null) {
                lastName = "";
            }
            Call sfec = log.registerUser(firstName, lastName, accountName, password, 0L, "Email", "", phoneNumber, ResourceUtil.getAndroidId(context), "com.example.learnapp.cbse.g08.s02", referralCode);
            sfec.enqueue(new SignUpResponseCallback(this));
        } catch (Exception e2) {
            e2.printStackTrace();
            ResourceUtil.openStartScreen((Activity) context);
        }
    }


    /**
     * Fetches the OTP country list from a fixed storage URL; the response goes to
     * OtpCountriesCallback with this activity.
     */
    public void fetchOtpEnabledCountries() {
        HTTPRequestGenerator generator = HTTPRequestGenerator.getInstance();
        Call responseGETRequest = generator.createService(HTTPRequestCommunicator.class).getResponseGETRequest("https://storage.googleapis.com/example-bucket/grade08-v2/otp_enabled_countries.json");
        responseGETRequest.enqueue(new OtpCountriesCallback(this));
    }

    public final void adjustSoftInput() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }



    /**
     * Takes the account chosen in the chooser. A cancelled or unrelated result keeps the earlier
     * accountName, and the alert icon is hidden in every case.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == accountRequestCode) {
            if (resultCode == RESULT_OK) {
                accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);


            }
        }

        if (accountName != null) {
            emailIdText.setText(accountName);
        }
        alertImage.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow goes through onBackPressed, so it also closes the overlay first.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Shows a dialog, clears the code boxes and builds phoneNumber. Only after validation does it
     * split the name, read the other fields and hand off to sendOtpIfNeeded. The dialog is
     * dismissed on both branches, and exceptions are only printed.
     */
    public final void performSignUpTask() {
        try {
            progressDialog = new ProgressDialog2(context, "Registering...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            for (EditText otpEdit : otpEdits) otpEdit.setText("");

            // if spinner country code matches the one entered in phone edit text, then, remove it from edit text
            String phoneNo = phoneEdit.getText().toString().trim();
            // Avoids doubling the dial code; for example with "+91" and input "+919876" the result
            // is "+91-9876". replace removes every occurrence, not only the prefix.
            if (phoneNo.startsWith(countryCode)) {
                phoneNo = phoneNo.replace(countryCode, "");
            }
            phoneNumber = countryCode + "-" + phoneNo;

            if (validateInputs()) {
                String name = fullNameEdit.getText().toString().trim();
                // Splits at the first space only; for example "Ana Maria Lee" gives first name
                // "Ana" and last name "Maria Lee".
                if (name.contains(" ")) {
                    firstName = name.split(" ", 2)[0];
                    lastName = name.split(" ", 2)[1].trim();
                } else {
                    firstName = name.trim();
                }

                password = passwordEdit.getText().toString().trim();

                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                referralCode = referralEdit.getText().toString().trim();

                // The action id must be stored before sendOtpIfNeeded reads it, so actionType
                // becomes 1 for this attempt.
                prefs.setActionId(1);
                prefs.setRegType("Email");
                sendOtpIfNeeded(); // sends an OTP when the selected country has OTP verification enabled

                AnalyticsTracker.initForActivity((Activity) context, false).trackRegistrationSubmit("Email");
            } else {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the welcome message for the stored phone token with 50-second timeouts. The bearer
     * token is read from the static SessionState at call time, and the phone goes into the query
     * unencoded.
     */
    public final void sendWelcomeEmail() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(50L, TimeUnit.SECONDS)
                .writeTimeout(50L, TimeUnit.SECONDS)
                .readTimeout(50L, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url(MSConstants.WELCOME_MESSAGE_URL + "?type=welcome&phone=" + prefs.loadUser().getAuthToken())
                .header("Authorization", "Bearer " + SessionState.bearerToken)
                .build();
        client.newCall(request).enqueue(new SignUpWelcomeCallback(this));
    }

    /**
     * Hides the resend link and shows the countdown area. It cancels any earlier timer, then
     * starts a 60-second countdown ticking each second through ResendOtpTimer.
     */
    public void startOtpTimer() {
        resendMessage.setVisibility(View.VISIBLE);
        timerLayout.setVisibility(View.VISIBLE);
        resendCodeText.setVisibility(View.GONE);
        if (otpTimer != null) {
            otpTimer.cancel();
        }
        otpTimer = new ResendOtpTimer(SignUpActivity.this, 60000L, 1000L).start();
    }

    /**
     * Checks in order and stops at the first failure: name, chosen account, phone, password,
     * referral code. Each failure marks only that field, or shows a Snackbar for the account.
     */
    public boolean validateInputs() {
        final String firstName = fullNameEdit.getText().toString().trim();
        String errorMsg = "";


        if (firstName.equals("")) {
            fullNameLayout.setError("Please enter your Full Name.");
            return false;
        }
        if (accountName == null) {
            errorMsg = context.getResources().getString(R.string.email_empty_alert);
            alertImage.setVisibility(View.VISIBLE);
            DialogUtils.showSnackbar(errorMsg, findViewById(R.id.rootLayout), context);
            return false;
        }
        String phone = phoneEdit.getText().toString().trim();
        // The trimmed phone text must be 8 to 14 characters inclusive, counting any typed dial
        // code; for example 7 characters fail and 8 pass.
        if (phone.equals("") || (phone.length() >= 15) || (phone.length() <= 7)) {
            phoneLayout.setError(Messages.invalidPhone);
            return false;
        }
        // Length is counted before trimming, though performSignUpTask stores the trimmed password.
        if (passwordEdit.getText().toString().length() < 6) {
            passwordLayout.setError("Your password must be atleast 6 characters");
            return false;
        }
        String referralCode = referralEdit.getText().toString();
        // An empty referral code passes; a non-empty one needs at least 5 characters.
        if (referralCode.length() != 0) {
            if (referralCode.length() < 5) {
                referralLayout.setError("Your referral code must be atleast 5 characters");
                return false;
            }
        }
        return true;
    }


    private class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnSignUp:

                    Prefs prefs = Prefs.getInstance(SignUpActivity.this);
                    String utmReferrer = prefs.getUtmContent();
                    // Sign-up goes straight ahead when there is no referral code, or when it
                    // equals a non-empty stored campaign value. Otherwise inputs are validated
                    // first, and only then is ReferralCheckTask started with this activity and the
                    // code.
                    if (referralEdit.getText().toString().length() == 0 || (utmReferrer.length() > 0 && referralEdit.getText().toString().equals(utmReferrer))) {
                        performSignUpTask();
                    } else {
                        if (validateInputs()) {
                            new ReferralCheckTask(SignUpActivity.this, referralEdit.getText().toString()).execute(new JSONObject[0]);
                        }
                    }
                    break;
                case R.id.txtVwResendCode:

                    // A resend clears the boxes, focuses the first one and sends the same code to
                    // the same phoneNumber again.
                    for (EditText otpEdit : otpEdits) {
                        otpEdit.setText("");
                    }
                    AppUtils.showToast(context, "Verification code resent.", 1, true);
                    otpEdits[0].requestFocus();
                    sendSmsOtp(phoneNumber, otpCode);
                    otpResendCount++;
                    // after the third resend the code is also mailed
                    if (otpResendCount == 3) {
                        String userMessage = "Hi,\n\n" + otpCode + " " + context.getString(R.string.otp_mail_content);
                        AppShareHelper.sendPlainMail(context, accountName, context.getString(R.string.otp_subject), findViewById(R.id.rootLayout), userMessage, "Sending OTP...");
                    }
                    break;
                case R.id.txtVwTerms:
                    // Terms and policy links open in a browser; if no app can handle the intent, a
                    // toast reports it.
                    Intent intent;
                    try {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.learning-portal.example/#!blank/x29rr"));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        AppUtils.showToast(context, Messages.browserMissing, 2, true);
                        e.printStackTrace();
                    }
                    break;
                case R.id.txtVwPolicy:
                    try {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.learning-portal.example/#!privacy-policy/v77uo"));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        AppUtils.showToast(context, Messages.browserMissing, 2, true);
                        e.printStackTrace();
                    }
                    break;
                case R.id.btnVerifyOtp:
                    verifyOtp();
                    break;
            }
        }
    }
}
