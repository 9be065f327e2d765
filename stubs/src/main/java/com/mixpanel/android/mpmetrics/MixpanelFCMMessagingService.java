// Stand-in for the Mixpanel SDK's push hook (analytics service): hands a new push token to the
// people profile of the app's Mixpanel instances.
package com.mixpanel.android.mpmetrics;

public class MixpanelFCMMessagingService {

    public static void addToken(String token) {
        for (MixpanelAPI api : MixpanelAPI.allInstances()) {
            api.getPeople().setPushRegistrationId(token);
        }
    }
}
