/*
 * Logs a "SolvedQuestions" Mixpanel event from a background worker. startSolvedQuestionEvent puts
 * a subject id and a duration into an intent and starts the service, and onHandleIntent handles
 * queued intents one at a time off the main thread. The event is sent only when both values are
 * non-zero, the user is logged in, and tracking has not been opted out. Its properties hold a
 * subject name derived from the id, the duration, timestamps and the device id.
 */
package com.bradenor.dalbetro.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import app.analytics.AnalyticsTracker;
import app.core.ResourceUtil;

import org.json.JSONObject;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class TriggerSolvedQuestionEvent extends IntentService {
    public static final String ACTION_FOO = "com.bradenor.dalbetro.service.action.FOO";

    public static final String SUBJECTID_PARAM = "com.bradenor.dalbetro.service.extra.PARAM1";
    public static final String DURATION_PARAM = "com.bradenor.dalbetro.service.extra.PARAM2";

    public TriggerSolvedQuestionEvent() {
        super("TriggerSolvedQuestionEvent");
    }

    /**
     * Starts this service to perform action Foo with the given parameters. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startSolvedQuestionEvent(Context context, int param1, long duration) {
        Intent intent = new Intent(context, TriggerSolvedQuestionEvent.class);
        intent.setAction(ACTION_FOO);
        intent.putExtra(SUBJECTID_PARAM, param1);
        intent.putExtra(DURATION_PARAM, duration);
        context.startService(intent);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_FOO.equals(action)) {
                final int param1 = intent.getIntExtra(SUBJECTID_PARAM, 0);
                // The literal is the same string as DURATION_PARAM, so this reads the duration
                // stored by startSolvedQuestionEvent.
                final long param2 = intent.getLongExtra("com.bradenor.dalbetro.service.extra.PARAM2",0);
                // Missing extras default to 0, so an intent without either value is dropped here.
                if(param1==0||param2==0) return;
                AnalyticsTracker analyticsSync = AnalyticsTracker.getInstance(this);
                if (analyticsSync.isLoggedIn()) {
                    try {
                        JSONObject prop = new JSONObject();
                        // Only id 2 maps to "Science"; every other id, for example 1 or 5, is
                        // reported as "Maths".
                        if (param1 == 2)
                            prop.put("SubjectName", "Science");
                        else
                            prop.put("SubjectName", "Maths");
                        prop.put("SubjectID", param1);
                        // The cast keeps the fraction, so a duration of 4500 is sent as 4.5
                        // instead of 4.
                        prop.put("Duration", (double) param2 / 1000);
                        prop.put("LongDate", System.currentTimeMillis());
                        prop.put("Date", analyticsSync.currentDateTime());
                        prop.put("DeviceId", ResourceUtil.getAndroidId(analyticsSync.context));
                        // The Mixpanel instance is read from a static field on AnalyticsTracker
                        // after getInstance(this) has been called.
                        MixpanelAPI analytics = AnalyticsTracker.mixpanel;
                        if(analytics.hasOptedOutTracking())
                            return;
                        analytics.track("SolvedQuestions",prop);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }
        }
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
