// Stand-in for Google Play services' SmsRetrieverClient. Starting always succeeds; a code arrives
// only when an SMS_RETRIEVED broadcast carrying EXTRA_SMS_MESSAGE is sent to the app.
package com.google.android.gms.auth.api.phone;

import android.content.Context;

import com.google.android.gms.tasks.Task;

public class SmsRetrieverClient {
    public final Context context;

    SmsRetrieverClient(Context context) {
        this.context = context;
    }

    public Task<Void> startSmsRetriever() {
        return Task.forResult(null);
    }
}
