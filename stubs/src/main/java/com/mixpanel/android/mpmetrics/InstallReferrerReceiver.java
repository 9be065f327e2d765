// Stand-in for the Mixpanel SDK's install referrer receiver (analytics service): the utm patterns
// and their lookup; the app's subclass stores what they find.
package com.mixpanel.android.mpmetrics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InstallReferrerReceiver extends BroadcastReceiver {
    protected final Pattern UTM_SOURCE_PATTERN = Pattern.compile("(^|&)utm_source=([^&#=]*)([#&]|$)");
    protected final Pattern UTM_MEDIUM_PATTERN = Pattern.compile("(^|&)utm_medium=([^&#=]*)([#&]|$)");
    protected final Pattern UTM_CAMPAIGN_PATTERN = Pattern.compile("(^|&)utm_campaign=([^&#=]*)([#&]|$)");
    protected final Pattern UTM_CONTENT_PATTERN = Pattern.compile("(^|&)utm_content=([^&#=]*)([#&]|$)");
    protected final Pattern UTM_TERM_PATTERN = Pattern.compile("(^|&)utm_term=([^&#=]*)([#&]|$)");

    /** The value group of the first match, or null. */
    protected String find(Matcher matcher) {
        if (matcher.find()) {
            String value = matcher.group(2);
            if (value != null) {
                return java.net.URLDecoder.decode(value);
            }
        }
        return null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
