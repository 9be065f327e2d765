/*
 * Receives push data messages and new tokens and turns each message into an app notification. The
 * data map is checked for three key sets in order ("action", then "mp_message", then "title"), and
 * any other payload is dropped. Each accepted branch fills notificationData with string extras and
 * intExtras with integer extras, then passes both to TextNotification.notify. The "mp_message"
 * branch also updates counters and feature flags in Prefs. When that branch finds an image, the
 * notification is handed to BitmapNotificationTarget through Picasso instead of TextNotification.
 * Tokens are stored in Prefs and passed on to Mixpanel.
 */
package com.bradenor.dalbetro.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.mixpanel.android.mpmetrics.MixpanelFCMMessagingService;
import com.mixpanel.android.util.MPLog;

import app.background.BitmapNotificationTarget;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.widget.TextNotification;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.HashMap;

import org.json.JSONObject;

public class MSFirebaseMessagingService extends FirebaseMessagingService {

    public String deepLink = "", multiLanguage = "", lessonSpecificSubscription = "";
    public int campaignId = 0;

    public HashMap<String, String> notificationData = new HashMap<>();
    public HashMap<String, Integer> intExtras = new HashMap<>();

    public String title = "", body = "";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Both maps are replaced on every message so keys from an earlier payload, such as
        // DEEP_LINK, do not carry over; the static getters then return the current message's maps.
        notificationData = new HashMap<>();
        intExtras =new HashMap<>();

        // FROM starts empty so the later equals("") checks can tell that no source was recorded
        // and fall back to "RANDOM NOTIFICATION".
        notificationData.put("FROM", "");
        // The log text is built, but only the log level is checked
        String dataLog = "PUSH-NOTIFICATION:::::::::::::::::" + remoteMessage.getData();
        MPLog.isLoggable(3);
        String messageLog = "PUSH-NOTIFICATION::::::::mp_message:::::::::" + remoteMessage.getData().get("mp_message");
        MPLog.isLoggable(3);
        if (remoteMessage.getData().containsKey("action")) {

            notificationData.put("TITLE", remoteMessage.getData().get("mp_title"));
            notificationData.put("MESSAGE", remoteMessage.getData().get("mp_message"));
            intExtras.put("NUMBER", 7);
            notificationData.put("FROM", "ACTION");
            notificationData.put("ACTION", remoteMessage.getData().get("action"));
            notificationData.put("TARGET", remoteMessage.getData().get("target"));
            notificationData.put("PACKAGE", remoteMessage.getData().get("package"));
            if (notificationData.get("FROM").equals("")) {
                notificationData.put("FROM", "RANDOM NOTIFICATION");
            }

        } else if (remoteMessage.getData().containsKey("mp_message")) {
            Prefs prefs = Prefs.getInstance(getApplicationContext());
            // The count goes up once for every "mp_message" payload, including ones that later
            // return early through the image path.
            int notifReceivedCount = prefs.getPushNotificationCount();
            String countLog = "PUSH-NOTIFICATION:::::::::::::::::" + notifReceivedCount;
            MPLog.isLoggable(3);
            prefs.setPushNotificationCount(notifReceivedCount + 1);
            // Broadcasts the raw message text under the action "unique_name" to any receiver
            // registered for it.
            sendBroadcast(new Intent("unique_name").putExtra("message", remoteMessage.getData().get("mp_message")));
            notificationData.put("MESSAGE", remoteMessage.getData().get("mp_message"));
            intExtras.put("NUMBER", 7);
            // Without "mp_title" the notification title defaults to "Dalbetro".
            if(remoteMessage.getData().containsKey("mp_title")) {
                notificationData.put("TITLE", remoteMessage.getData().get("mp_title"));
            }
            else
                notificationData.put("TITLE", "Dalbetro");

            if (remoteMessage.getData().containsKey("deep_link")) {
                deepLink = remoteMessage.getData().get("deep_link");
                notificationData.put("FROM", "DEEP LINK");
                notificationData.put("DEEP_LINK", deepLink);
            }

            // Checked after deep_link, so a payload carrying both ends with FROM set to "MIXPANEL
            // CAMPAIGN" while DEEP_LINK stays in the map.
            if (remoteMessage.getData().containsKey("mp_campaign_id")) {
                try {
                    // A non-numeric id throws and is caught, so FROM and MIXPANEL_CAMPAIGN_ID are
                    // not set and campaignId keeps its earlier value.
                    campaignId = Integer.parseInt(remoteMessage.getData().get("mp_campaign_id"));
                    notificationData.put("FROM", "MIXPANEL CAMPAIGN");
                    intExtras.put("MIXPANEL_CAMPAIGN_ID", campaignId);
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            if (remoteMessage.getData().containsKey("multi_language")) {
                multiLanguage = remoteMessage.getData().get("multi_language");
                if (multiLanguage != null) {
                    // Any value other than "Enable" in any letter case, such as "disable" or
                    // "yes", turns the flag off; a null value leaves the stored flag unchanged.
                    if (multiLanguage.equalsIgnoreCase("Enable")) {
                        prefs.setMultiLanguageEnabled(true);
                    } else {
                        prefs.setMultiLanguageEnabled(false);
                    }
                }

            }

            if (remoteMessage.getData().containsKey("lesson_specific_subscription")) {
                lessonSpecificSubscription = remoteMessage.getData().get("lesson_specific_subscription");

                if (lessonSpecificSubscription != null) {
                    // Same rule as the multi-language flag: only "Enable", ignoring case, switches
                    // it on.
                    if (lessonSpecificSubscription.equalsIgnoreCase("Enable")) {
                        prefs.setLessonSpecificSubscriptionEnabled(true);
                    } else {
                        prefs.setLessonSpecificSubscriptionEnabled(false);
                    }
                }

            }

            if (remoteMessage.getData().containsKey("image_url")) {
                String url = remoteMessage.getData().get("image_url");
                // deepLink is an instance field that can keep a value from an earlier message, so
                // it is used only when this payload has its own deep_link.
                String finalDeepLink = remoteMessage.getData().containsKey("deep_link") ? deepLink : "";
                Target target = new BitmapNotificationTarget(this, remoteMessage, finalDeepLink);
                try {
                    // Picasso's into() must run on the main thread, and this callback is not on
                    // it, so the load is posted to the main looper.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> Picasso.get().load(url).into(target));

                } catch (Exception e) {
                    return;
                }

                // Returns so TextNotification is not called here as well; BitmapNotificationTarget
                // gets the whole message.
                return;
            }

            if (notificationData.get("FROM").equals("")) {
                notificationData.put("FROM", "RANDOM NOTIFICATION");
            }

        } else if (remoteMessage.getData().containsKey("title")) {

            try {
                title = remoteMessage.getData().get("title");
                body = remoteMessage.getData().get("message");
                JSONObject json = null;
                // The "message" value must be a JSON object; if it is not, the exception is caught
                // and no notification is shown. optString yields "" when the inner "message" key
                // is absent, and BODY keeps the raw JSON text.
                json = new JSONObject(body);
                String message = json.optString("message");
                notificationData.put("FROM", "DALBETRO PLUS");
                notificationData.put("TITLE", title);
                notificationData.put("MESSAGE", message);
                notificationData.put("BODY", body);
                intExtras.put("NUMBER", 7);
                TextNotification.notify(getApplicationContext(), notificationData, intExtras);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return;

        } else {
            return;
        }

        // Reached only from the "action" branch and from an "mp_message" payload without
        // "image_url".
        TextNotification.notify(getApplicationContext(), notificationData, intExtras);

    }

    /**
     * The static accessors read the fields of the given instance, which reflect the last message
     * it handled.
     */
    public static int getCampaignId(MSFirebaseMessagingService msFirebaseMessagingService) {
        return msFirebaseMessagingService.campaignId;
    }

    public static HashMap getNotificationData(MSFirebaseMessagingService msFirebaseMessagingService) {
        return msFirebaseMessagingService.notificationData;
    }

    public static HashMap getIntExtras(MSFirebaseMessagingService msFirebaseMessagingService) {
        return msFirebaseMessagingService.intExtras;
    }


    /**
     * Stores the refreshed token for the app and registers the same token with Mixpanel.
     */
    @Override
    public void onNewToken(String s) {

        String tokenLog = "onNewToken: " + s;

        Prefs prefs = Prefs.getInstance(getApplicationContext());
        prefs.setPushToken(s);
        MixpanelFCMMessagingService.addToken(s);

    }


}
