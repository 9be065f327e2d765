package com.bradenor.dalbetro.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.retrofit.HTTPRequestCommunicator;
import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;
import com.bradenor.dalbetro.service.InsertItemsDBService;
import com.bradenor.dalbetro.util.MSConstants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

import app.core.ResourceUtil;
import app.dialogs.ProgressDialog2;
import app.listeners.CleanMsDataCallback;
import app.listeners.DeviceRegisterCallback;
import app.listeners.DialogDismissClickListener;
import app.listeners.ProductDetailsCallback;
import app.listeners.PurchasedLessonsCallback;
import app.listeners.StartActiveDeviceCallback;
import app.listeners.StartDialogOkListener;
import app.listeners.StartIpLookupCallback;
import app.listeners.StartRegisterCallback;
import app.listeners.TrialTimeCallback;
import app.listeners.VersionUpdateCallback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The launcher. A signed-in user's device and trial time are checked, the lesson updates and the
 * master data are fetched, the content database is filled in the background, and the user goes
 * on to the lessons. Nobody signed in goes to sign-in once the same setup is done.
 */
public class StartActivity extends AppCompatActivity {

    public static final String INSERT_DATA_ACTION = "com.bradenor.dalbetro.insertdata";

    public Prefs prefs;
    public ProgressDialog2 progressDialog;
    public Dialog initDialog;
    public TextView statusText;

    /** Set by TrialTimeCallback once a lesson plan with time left is seen. */
    public boolean pendingFlag;
    /** Index of the chosen trial/subscription entry, -1 while none is chosen. */
    public int lastStatus = -1;
    /** 0 current, 1 not yet started, -1 expired or none. */
    public int lastCode = -1;
    public long lastSyncTime;

    /** Lesson plans keyed by their StartDate string, read by PurchasedLessonsCallback. */
    public final HashMap<String, Object> cache = new HashMap<>();
    public int retryCount;
    public boolean setupStarted;
    public boolean nextScreenOpened;
    public BroadcastReceiver insertDataReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ResourceUtil.setAppContext(this);
        prefs = Prefs.getInstance(this);
        statusText = findViewById(R.id.start_status);
        fetchIpDetails();
        prepareAndCheck(this);
    }

    @Override
    public void onDestroy() {
        if (insertDataReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(insertDataReceiver);
            insertDataReceiver = null;
        }
        super.onDestroy();
    }

    public static HashMap<String, Object> getCache(StartActivity activity) {
        return activity.cache;
    }

    public static Dialog getInitDialog(StartActivity activity) {
        return activity.initDialog;
    }

    public static void setRetryCount(StartActivity activity, int count) {
        activity.retryCount = count;
    }

    public static int getRetryCount(StartActivity activity) {
        return activity.retryCount;
    }

    public static void fetchMasterDataStatic(StartActivity activity) {
        activity.fetchMasterData();
    }

    public static void startBackgroundSetupStatic(StartActivity activity) {
        activity.startBackgroundSetup();
    }

    public static void onDeviceRegistered(StartActivity activity, String fcmToken) {
        activity.prefs.setFcmRegistrationId(fcmToken);
    }

    /**
     * Without a network the user is asked to connect and try again; with one the flow starts.
     */
    public static void prepareAndCheck(StartActivity activity) {
        if (!ResourceUtil.isNetworkAvailable()) {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.start_no_network_title)
                    .setMessage(R.string.start_no_network_msg)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new StartDialogOkListener(activity))
                    .show();
            return;
        }
        activity.startWorking();
    }

    /**
     * The device is in use by another sign-in: the stored user is cleared and sign-in follows.
     */
    public static void showLoginRequired(StartActivity activity) {
        activity.prefs.clearPreferences();
        activity.prefs = Prefs.getInstance(activity);
        activity.openNextScreen();
    }

    public void setStatus(int textId) {
        if (statusText != null) statusText.setText(textId);
    }

    public void startWorking() {
        setStatus(R.string.start_status_checking);
        if (prefs.getUserId() == -1) {
            // Nobody is signed in: the master data and the content come first, then sign-in.
            checkVersion();
            return;
        }
        progressDialog = new ProgressDialog2(this, getString(R.string.start_status_checking));
        progressDialog.setCancelable(false);
        progressDialog.show();
        HTTPRequestGenerator.getInstance()
                .createAuthService(HTTPRequestCommunicator.class, "Basic " + prefs.getAuthKey(), this)
                .getActiveDevice(prefs.getUserId() + "")
                .enqueue(new StartActiveDeviceCallback(this));
    }

    /** Registers this device for the signed-in user, then checks trial time. */
    public void registerUser() {
        HTTPRequestGenerator.getInstance()
                .createAuthService(HTTPRequestCommunicator.class, "Basic " + prefs.getAuthKey(), this)
                .create(prefs.getUserId() + "", ResourceUtil.getAndroidId(this), getPackageName(), "android")
                .enqueue(new StartRegisterCallback(this));
    }

    /** The server's time left counts from now, the baseline DeviceSessionActivity counts down from. */
    public void checkTrialTime() {
        if (progressDialog != null) progressDialog.dismiss();
        prefs.setLastTimeSubscriptionVisit(System.currentTimeMillis());
        HTTPRequestGenerator.getInstance()
                .createAuthService(HTTPRequestCommunicator.class, "Basic " + prefs.getAuthKey(), this)
                .getTrialTimeResponse(MSConstants.TRIAL_STATUS_URL, prefs.getUserId() + "", getPackageName())
                .enqueue(new TrialTimeCallback(this));
    }

    /** Lessons whose content changed on the server are reset for download again. */
    public void checkUpdate() {
        setStatus(R.string.start_status_updates);
        HTTPRequestGenerator.getInstance()
                .createAuthService(HTTPRequestCommunicator.class, "Basic " + prefs.getAuthKey(), this)
                .msdataUpdateCheckURL(MSConstants.GRADE + "")
                .enqueue(new CleanMsDataCallback(this));
    }

    /** Fetches the lesson products; their callback starts the background setup. */
    public void checkVersion() {
        fetchMasterData();
        HTTPRequestGenerator.getInstance()
                .createAuthService(HTTPRequestCommunicator.class, "Basic " + prefs.getAuthKey(), this)
                .msdataUpdateCheckURL(MSConstants.GRADE + "")
                .enqueue(new ProductDetailsCallback(this));
    }

    /** The master data of the back end: update notes, content roots and trial lessons. */
    public void fetchMasterData() {
        setStatus(R.string.start_status_master);
        HTTPRequestGenerator.getInstance().createService(HTTPRequestCommunicator.class)
                .getResponseGETRequest(MSConstants.MASTER_DATA_URL)
                .enqueue(new VersionUpdateCallback(this));
    }

    public void fetchIpDetails() {
        new OkHttpClient().newCall(new Request.Builder().url(MSConstants.IP_LOOKUP_URL).build())
                .enqueue(new StartIpLookupCallback(this));
    }

    /** The orders of a lesson plan, which mark the purchased lessons. */
    public void fetchOrders(String emailId) {
        new OkHttpClient().newCall(new Request.Builder()
                .url(MSConstants.getStoreBaseUrl() + "/rest/V1/orders?searchCriteria[filter_groups][0][filters][0][field]=customer_email&searchCriteria[filter_groups][0][filters][0][value]=" + emailId)
                .build())
                .enqueue(new PurchasedLessonsCallback(this));
    }

    /** "2020-05-31" becomes the millisecond string of that day's start, null when unreadable. */
    public String dateToMillis(String date) {
        try {
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date).getTime());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Fills the content database in InsertItemsDBService; its broadcast moves on. Started once.
     */
    public void startBackgroundSetup() {
        if (setupStarted) return;
        setupStarted = true;
        setStatus(R.string.start_status_setup);
        insertDataReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                prefs.markFirstRunDone();
                showUpdateOrContinue();
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(insertDataReceiver, new IntentFilter(INSERT_DATA_ACTION));
        startService(new Intent(this, InsertItemsDBService.class));
    }

    /** A stored update message is shown first; its button continues. */
    public void showUpdateOrContinue() {
        String message = prefs.getUpdateMessage();
        if (prefs.isDisplayUpdateDialog() && message != null && !message.isEmpty()) {
            initDialog = new Dialog(this);
            initDialog.setContentView(R.layout.dialog_start_update);
            ((TextView) initDialog.findViewById(R.id.start_update_text)).setText(message);
            initDialog.findViewById(R.id.start_update_ok).setOnClickListener(new DialogDismissClickListener(this, initDialog));
            initDialog.show();
        } else {
            navigateNext();
        }
    }

    /** A signed-in user's push token is registered first; everyone then goes on. */
    public void navigateNext() {
        String token = prefs.getFcmRegistrationId();
        if (prefs.getUserId() != -1 && token != null && !token.isEmpty()) {
            HTTPRequestGenerator.getInstance()
                    .createAuthService(HTTPRequestCommunicator.class, "Basic " + prefs.getAuthKey(), this)
                    .registerDeviceandFcmId(ResourceUtil.getAndroidId(this), token)
                    .enqueue(new DeviceRegisterCallback(this, token, true));
            return;
        }
        openNextScreen();
    }

    /** The lessons for a signed-in user, sign-in for anyone else. Opened once. */
    public void openNextScreen() {
        if (nextScreenOpened) return;
        nextScreenOpened = true;
        Intent intent = new Intent(this, prefs.getUserId() == -1 ? LoginSignUpActivity.class : LessonListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
