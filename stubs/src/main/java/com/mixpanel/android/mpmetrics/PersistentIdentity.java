// Stand-in for the Mixpanel SDK's stored identity (analytics service): writes the referrer
// properties into the named shared preferences.
package com.mixpanel.android.mpmetrics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class PersistentIdentity {

    public static void writeReferrerPrefs(Context context, String preferencesName, Map<String, String> properties) {
        SharedPreferences.Editor editor = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).edit();
        editor.clear();
        for (Map.Entry<String, String> entry : properties.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }
}
