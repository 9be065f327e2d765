// Stand-in for the Mixpanel analytics SDK (com.mixpanel.android:mixpanel-android), an analytics
// service: it keeps the events, properties and identities in memory; flush() sends the queued
// events and profile updates, as the SDK does, to <server>/track and <server>/engage of the server
// named by setServerURL (the stand-in server answers Mixpanel's queries from them). Without a
// server, nothing is sent.
package com.mixpanel.android.mpmetrics;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MixpanelAPI {

    private static final Map<String, MixpanelAPI> INSTANCES = new HashMap<>();

    /** Events tracked since the last flush, as "name" and properties. */
    public final List<String> trackedEvents = new ArrayList<>();
    public final List<JSONObject> trackedProperties = new ArrayList<>();
    public final JSONObject superProperties = new JSONObject();
    private final People people = new People();
    private String distinctId = UUID.randomUUID().toString();
    private boolean optedOut;
    private String serverUrl;

    public static synchronized MixpanelAPI getInstance(Context context, String token) {
        MixpanelAPI api = INSTANCES.get(token);
        if (api == null) {
            api = new MixpanelAPI();
            INSTANCES.put(token, api);
        }
        return api;
    }

    static synchronized java.util.Collection<MixpanelAPI> allInstances() {
        return new ArrayList<>(INSTANCES.values());
    }

    public boolean hasOptedOutTracking() {
        return optedOut;
    }

    /**
     * Only track is stopped here, so queued events stay and flush still sends them along with
     * people updates; the Mixpanel SDK also deletes events and people updates not yet flushed when
     * tracking is opted out.
     */
    public void optOutTracking() {
        optedOut = true;
    }

    public void track(String eventName, JSONObject properties) {
        if (optedOut) {
            return;
        }
        trackedEvents.add(eventName);
        trackedProperties.add(properties);
    }

    public void registerSuperProperties(JSONObject properties) {
        try {
            for (java.util.Iterator<String> it = properties.keys(); it.hasNext(); ) {
                String key = it.next();
                superProperties.put(key, properties.get(key));
            }
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void identify(String id) {
        distinctId = id;
    }

    /**
     * This only stores alias as a $alias profile property and ignores original, whereas the SDK
     * tracks a $create_alias event that links the two ids.
     */
    public void alias(String alias, String original) {
        people.properties.put("$alias", alias);
    }

    public String getDistinctId() {
        return distinctId;
    }

    public void setServerURL(String serverURL) {
        serverUrl = serverURL;
    }

    /** Sends the queued events and the profile (on a background thread), then empties the queue. */
    public void flush() {
        if (serverUrl != null) {
            final org.json.JSONArray events = new org.json.JSONArray();
            final org.json.JSONArray profile = new org.json.JSONArray();
            try {
                for (int i = 0; i < trackedEvents.size(); i++) {
                    JSONObject properties = new JSONObject(superProperties.toString());
                    JSONObject own = trackedProperties.get(i) == null ? new JSONObject() : trackedProperties.get(i);
                    for (java.util.Iterator<String> it = own.keys(); it.hasNext(); ) {
                        String key = it.next();
                        properties.put(key, own.get(key));
                    }
                    properties.put("distinct_id", distinctId).put("time", System.currentTimeMillis());
                    events.put(new JSONObject().put("event", trackedEvents.get(i)).put("properties", properties));
                }
                profile.put(new JSONObject().put("$distinct_id", people.distinctId != null ? people.distinctId : distinctId)
                        .put("$set", new JSONObject(people.properties)));
            } catch (org.json.JSONException e) {
                throw new IllegalArgumentException(e);
            }
            final String server = serverUrl;
            new Thread(() -> {
                if (events.length() > 0) post(server + "/track", events);
                post(server + "/engage", profile);
            }).start();
        }
        trackedEvents.clear();
        trackedProperties.clear();
    }

    private static void post(String url, org.json.JSONArray data) {
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            String body = "data=" + java.net.URLEncoder.encode(android.util.Base64.encodeToString(
                    data.toString().getBytes("UTF-8"), android.util.Base64.NO_WRAP), "UTF-8");
            connection.getOutputStream().write(body.getBytes("UTF-8"));
            connection.getInputStream().close();
        } catch (java.io.IOException e) {
            // the analytics service is out of reach: the events are lost, as the app goes on
        }
    }

    /**
     * Super properties are kept here, whereas the SDK's reset also clears them along with the
     * stored distinct ids.
     */
    public void reset() {
        flush();
        people.properties.clear();
        distinctId = UUID.randomUUID().toString();
    }

    public People getPeople() {
        return people;
    }

    public static class People {
        public final Map<String, Object> properties = new HashMap<>();
        private String pushRegistrationId;
        private String distinctId;

        public void set(String property, Object value) {
            properties.put(property, value);
        }

        public void identify(String id) {
            distinctId = id;
        }

        public void setPushRegistrationId(String token) {
            pushRegistrationId = token;
        }

        public String getPushRegistrationId() {
            return pushRegistrationId;
        }

        /** No in-app notifications are held, so nothing is shown. */
        public void showNotificationIfAvailable(Activity activity) {
        }
    }
}
