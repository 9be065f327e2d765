package com.bradenor.dalbetro.activity;

import static com.bradenor.dalbetro.activity.StudyToolsSupport.signedIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import app.analytics.AnalyticsTracker;

import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.service.MSFirebaseMessagingService;
import com.bradenor.dalbetro.service.TriggerSolvedQuestionEvent;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Push messages shown and cancelled, the push token kept, the solved-question time reported. */
@RunWith(RobolectricTestRunner.class)
public class FeedAndServicesTest {
    Context context;

    @Before
    public void signIn() {
        context = signedIn();
    }


    @Test
    public void aPushMessageIsShownAndItsActivityCancelsIt() {
        MSFirebaseMessagingService service = Robolectric.setupService(MSFirebaseMessagingService.class);
        Map<String, String> data = new HashMap<>();
        data.put("mp_title", "Dalbetro");
        data.put("mp_message", "A new lesson is out");
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("A new lesson is out", shadowOf(shown.get(0)).getContentText().toString());
        assertEquals(1, Prefs.getInstance(context).getPushNotificationCount());

        int id = manager.getActiveNotifications()[0].getId();
        Robolectric.buildActivity(NotificationActivity.class, new Intent().putExtra("NOTIFICATION_ID", id)).create();
        assertEquals(0, manager.getActiveNotifications().length);
    }

    @Test
    public void aTextFeedItemOpensWithItsText() {
        Intent open = new Intent(context, NewNewsFeedTextActivity.class).putExtra("url", "Exams start on 1 March")
                .putExtra("description", "Exam dates").putExtra("targetActionlist", "TextDoc");
        NewNewsFeedTextActivity item = Robolectric.buildActivity(NewNewsFeedTextActivity.class, open).setup().get();
        assertEquals("Exams start on 1 March", item.textView.getText().toString());
        assertEquals("Exam dates", item.getSupportActionBar().getTitle().toString());
        assertEquals(android.view.View.GONE, item.webLayout.getVisibility());
    }

    @Test
    public void aNewPushTokenGoesToTheAnalyticsProfile() {
        AnalyticsTracker.getInstance(context);
        Robolectric.setupService(MSFirebaseMessagingService.class).onNewToken("token-42");
        assertEquals("token-42", AnalyticsTracker.mixpanel.getPeople().getPushRegistrationId());
    }

    @Test
    public void theTimeOnSolvedQuestionsIsReported() throws Exception {
        AnalyticsTracker.getInstance(context);
        AnalyticsTracker.mixpanel.flush();
        TriggerSolvedQuestionEvent.startSolvedQuestionEvent(context, 2, 4500L);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(TriggerSolvedQuestionEvent.class, started).get().onHandleIntent(started);

        List<String> events = AnalyticsTracker.mixpanel.trackedEvents;
        assertEquals("SolvedQuestions", events.get(events.size() - 1));
        JSONObject properties = AnalyticsTracker.mixpanel.trackedProperties.get(events.size() - 1);
        assertEquals("Science", properties.getString("SubjectName"));
        assertEquals(4.5, properties.getDouble("Duration"), 0.0);
    }
}
