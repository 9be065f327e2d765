// Stand-in for the Mixpanel analytics SDK (com.mixpanel.android:mixpanel-android), an analytics
// service: it keeps the events, properties and identities in memory and sends nothing.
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

    public void alias(String alias, String original) {
        people.properties.put("$alias", alias);
    }

    public String getDistinctId() {
        return distinctId;
    }

    /** Nothing is sent: the queued events are dropped. */
    public void flush() {
        trackedEvents.clear();
        trackedProperties.clear();
    }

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
