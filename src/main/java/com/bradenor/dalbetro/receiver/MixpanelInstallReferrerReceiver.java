/*
 * Handles the install referrer broadcast in two passes over the same referrer string. The first
 * matches the inherited utm patterns against the raw value and writes the fields found into the
 * analytics library's referrer preferences. The second URL-decodes the string, splits it into
 * key=value pairs and saves the utm values in the app's Prefs. Whether or not a referrer was
 * present, it then resets the analytics instance, builds a new AnalyticsTracker, records the
 * install event and marks it as triggered.
 */
package com.bradenor.dalbetro.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.analytics.AnalyticsTracker;

import com.mixpanel.android.mpmetrics.PersistentIdentity;
import com.mixpanel.android.mpmetrics.InstallReferrerReceiver;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class MixpanelInstallReferrerReceiver extends InstallReferrerReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            String referrer = extras.getString("referrer");
            if (referrer != null) {
                Map<String, String> referralProperties = new HashMap<String, String>();

                referralProperties.put("referrer", referrer);

                // find returns null when a pattern does not match, so only the utm keys actually
                // present end up in the map.
                String utmSource = find(UTM_SOURCE_PATTERN.matcher(referrer));
                if (utmSource != null) {
                    referralProperties.put("utm_source", utmSource);
                }

                String utmMedium = find(UTM_MEDIUM_PATTERN.matcher(referrer));
                if (utmMedium != null) {
                    referralProperties.put("utm_medium", utmMedium);
                }

                String utmCampaign = find(UTM_CAMPAIGN_PATTERN.matcher(referrer));
                if (utmCampaign != null) {
                    referralProperties.put("utm_campaign", utmCampaign);
                }

                String utmContent = find(UTM_CONTENT_PATTERN.matcher(referrer));
                if (utmContent != null) {
                    referralProperties.put("utm_content", utmContent);
                }

                String utmTerm = find(UTM_TERM_PATTERN.matcher(referrer));
                if (utmTerm != null) {
                    referralProperties.put("utm_term", utmTerm);
                }

                PersistentIdentity.writeReferrerPrefs(context,"com.mixpanel.android.mpmetrics.ReferralInfo", referralProperties);
            }
        }
        try {

                Prefs pref = Prefs.getPrefsInstance(context);

                if (intent.hasExtra("referrer")) {
                    // Decoding before splitting means an encoded & or = inside a value also acts
                    // as a separator; utm_source=store&utm_medium=ad yields the pairs
                    // utm_source/store and utm_medium/ad.
                    String referrer_value = URLDecoder.decode(intent.getStringExtra("referrer"), "UTF-8");
                    String[] referrer_value_array = referrer_value.split("&");
                    String key_values[] = null;
                    for (int i = 0; i < referrer_value_array.length; i++) {

                        key_values = referrer_value_array[i].split("=");
                        // Parts without an = are skipped; for a=b=c only b is kept, because the
                        // value is always taken from index 1.
                        if (key_values.length < 2) {
                            continue;
                        }

                        if (key_values[0].equalsIgnoreCase("utm_source")) {
                            pref.setUtmSource(key_values[1]);
                        }
                        String msg = "keyValue[1] : " + key_values[1];
                        if (key_values[0].equalsIgnoreCase("utm_medium")) {
                            pref.setUtmMedium(key_values[1]);
                        }
                        if (key_values[0].equalsIgnoreCase("utm_term")) {
                            pref.setUtmTerm(key_values[1]);
                        }

                        if (key_values[0].equalsIgnoreCase("utm_campaign")) {
                            pref.setUtmCampaign(key_values[1]);
                        }

                        if (key_values[0].equalsIgnoreCase("utm_content")) {
                            pref.setUtmContent(key_values[1]);
                        }


                    }
                }
        } catch (Exception e) {
            // Any failure in the Prefs pass, such as a null referrer value reaching decode, is
            // only printed, so the install tracking below still runs.
            e.printStackTrace();
        }
        AnalyticsTracker.mixpanel = MixpanelAPI.getInstance(context, MSConstants.analyticsToken);
        MixpanelAPI mixpanel = AnalyticsTracker.mixpanel;
        // reset runs before the tracker is built, so the install event is recorded against a fresh
        // identity rather than an earlier one.
        mixpanel.reset();
        AnalyticsTracker.instance = new AnalyticsTracker(context,false);
        AnalyticsTracker.instance.trackAppInstalled();
        Prefs.getPrefsInstance(context).setAppInstalledTriggered(true);


    }
}
