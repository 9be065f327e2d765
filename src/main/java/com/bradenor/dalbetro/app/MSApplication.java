/*
 * Configures the app process before and at startup. attachBaseContext sets the storage paths in
 * Prefs, then reads manifest meta-data selectors that pick DEV or PROD analytics credentials,
 * payment-gateway modes and the server host, and writes the chosen values into static MSConstants
 * fields. onCreate then initializes Firebase and WorkManager and schedules a weekly unique
 * periodic job. The static setters hold the only shared state, so code reading MSConstants sees
 * these values only after attachBaseContext has run.
 */
package com.bradenor.dalbetro.app;

import androidx.multidex.MultiDex;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.work.Configuration;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import app.core.ResourceUtil;

import com.google.firebase.FirebaseApp;
import com.bradenor.dalbetro.activity.ReportContentActivity;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class MSApplication extends Application {
    /**
     * Doubles as the unique work name in onCreate, so changing it would enqueue a second periodic
     * job beside any one already scheduled under the old name.
     */
    public String tag = "MSApplication";

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // load secondary dex files unless the VM already supports multidex
        MultiDex.install(this);

        // The application context is handed to ResourceUtil before Prefs is created, so both are
        // ready before any component starts.
        app.core.ResourceUtil.setAppContext(base);
        Prefs prefs = Prefs.getInstance(base);

        // Databases go under the internal data dir, while the preference path lives in the app's
        // external files dir; the pref path keeps a trailing slash, and the matching folder is
        // created next.
        prefs.setDatabasePath(base.getApplicationInfo().dataDir + "/databases");
        prefs.setPrefPath(base.getExternalFilesDir(null) + "/msdata/");
        ensureDirectory(base.getExternalFilesDir(null) + "/msdata");

        try {
            ApplicationInfo ai = getPackageManager().
                    getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            // Each of the three selectors is read on its own; a value other than DEV or PROD
            // (compared case-insensitively), or an absent key, leaves the matching MSConstants
            // fields as they were.
            String msAnalytics = bundle.getString("MS_ANALYTICS");
            String msPG = bundle.getString("MS_PG");
            String msServer = bundle.getString("MS_SERVER");
            int msPayU;
            boolean msPayTm;

            if (msAnalytics != null) {
                if(msAnalytics.equalsIgnoreCase("DEV")){
                    String msDevMixpanelAuthKey = bundle.getString("MS_DEV_MIXPANEL_AUTH_KEY");
                    String msDevMixpanelProjectToken = bundle.getString("MS_DEV_MIXPANEL_PROJECT_TOKEN");

                    String authKeyMessage = "msMixpanelAuthKey" + msDevMixpanelAuthKey;
                    setMixpanelAuthKey(msDevMixpanelAuthKey);
                    setMixpanelProjectToken(msDevMixpanelProjectToken);
                }else if(msAnalytics.equalsIgnoreCase("PROD")){
                    String msProdMixpanelAuthKey = bundle.getString("MS_PROD_MIXPANEL_AUTH_KEY");
                    String msProdMixpanelProjectToken = bundle.getString("MS_PROD_MIXPANEL_PROJECT_TOKEN");

                    setMixpanelAuthKey(msProdMixpanelAuthKey);
                    setMixpanelProjectToken(msProdMixpanelProjectToken);
                }
            }

            if (msPG != null) {
                if(msPG.equalsIgnoreCase("DEV")){
                    // Missing keys fall back to 0 for the int and false for the boolean, so an
                    // unset gateway entry reads as that default.
                    msPayU = bundle.getInt("MS_DEV_PG_PAYU",0);
                    msPayTm = bundle.getBoolean("MS_DEV_PG_PAYTM");
                    String payUMessage = "msPayU" + msPayU;

                    logPayUMode(msPayU);
                    logPaytmMode(msPayTm);

                }else if(msPG.equalsIgnoreCase("PROD")){
                    msPayU = bundle.getInt("MS_PROD_PG_PAYU",0);
                    msPayTm = bundle.getBoolean("MS_PROD_PG_PAYTM");

                    logPayUMode(msPayU);
                    logPaytmMode(msPayTm);
                }
            }

            if (msServer != null) {

                if(msServer.equalsIgnoreCase("DEV")){
                    String msDevHost = bundle.getString("MS_DEV_HOST");
                    String msDevAssessmentAssetType =
                            bundle.getString("MS_DEV_ASSET_TYPE_LESSON_ASSET");
                    // Host and lesson asset type go into static MSConstants fields, in the same
                    // way as the analytics values above.
                    setHostName(msDevHost);
                    setAssetTypeLessonAsset(msDevAssessmentAssetType);

                }else if(msServer.equalsIgnoreCase("PROD")){
                    String msProdHost = bundle.getString("MS_PROD_HOST");
                    String msProdAssessmentAssetType =
                            bundle.getString("MS_PROD_ASSET_TYPE_LESSON_ASSET");
                    setHostName(msProdHost);
                    setAssetTypeLessonAsset(msProdAssessmentAssetType);

                }
            }

        }catch (PackageManager.NameNotFoundException e) {
            String error = "Failed to load meta-data, NameNotFound: " + e.getMessage();
        } catch (NullPointerException e) {
            // When the manifest has no meta-data, ai.metaData is null and the first getString
            // throws into this catch, so none of the three groups of settings is applied; the app
            // still starts.
            String error = "Failed to load meta-data, NullPointer: " + e.getMessage();
        }
    }

    public void logPayUMode(int msPayU) {
        String message = "pgPayUMode:" + msPayU;
    }


    /**
     * mkdirs also creates any missing parent folders; an existing directory is left untouched.
     */
    public void ensureDirectory(String pathName) {
        File dir = new File(pathName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }


    public void logPaytmMode(boolean msPayTm) {
        String message = "pgPaytmMode:" + msPayTm;
    }

    public void setAssetTypeLessonAsset(String msAssessmentAsset) {
        String message = "ASSET_TYPE_LESSON_ASSET:" + msAssessmentAsset;
        MSConstants.assetTypeLessonAsset = msAssessmentAsset;
    }

    public void setHostName(String msHost) {
        String message = "setHostName:" + msHost;
        MSConstants.hostName = msHost;
    }

    public void setMixpanelAuthKey(String msMixpanelAuthkey) {
        String message = "MixpanelAuthkey:" + msMixpanelAuthkey;
        MSConstants.mixpanelAuthKey = msMixpanelAuthkey;
    }

    public void setMixpanelProjectToken(String msMixpanelProjectToken) {
        String message = "MixpanelProjectToken:" + msMixpanelProjectToken;

        MSConstants.mixpanelProjectToken = msMixpanelProjectToken;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Firebase is initialized explicitly with this context before the work scheduling below.
        FirebaseApp.initializeApp(this);

        // Period in days for the recurring job built next.
        final int repeatPeriod = 7;

        // KEEP in the enqueue below leaves an already scheduled job under the same tag in place,
        // so each app start does not restart the 7-day interval.
        final PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(ReportContentActivity.class, repeatPeriod, TimeUnit.DAYS).build();

        //get work manager configuration
        final Configuration config = new Configuration.Builder()
                .build();

        //initialize work manager with configuration
        WorkManager.initialize(getApplicationContext(), config);

        //enqueue work unique to this application
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(tag, ExistingPeriodicWorkPolicy.KEEP, workRequest);
    }
}
