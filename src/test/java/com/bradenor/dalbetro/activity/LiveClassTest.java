/*
 * Checks the live-class flow in two ways. First, a pupil's school record and a section meeting are
 * added to the runner's server; the pupil opens My School, waits for its Join Class entry, picks
 * the meeting in the dialog and is sent to a store page. Second, a push message handled by the
 * messaging service posts a notification whose intent carries the meeting as JSON in the store
 * link's referrer parameter. Both tests read the outcome from an intent the app builds, either the
 * recorded started activity or the notification's saved intent.
 */
package com.bradenor.dalbetro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.myschool.MySchoolActivity;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.service.MSFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** My School's Live Class: a pupil's Join Class lists the section's live meetings, and Join hands the chosen one to the live-class app's store page. */
@RunWith(RobolectricTestRunner.class)
public class LiveClassTest {
    final AppRunner runner = new AppRunner();

    @After
    public void stop() {
        runner.stop();
    }

    /**
     * Builds a JSON object from name/value pairs in order. For example, row("a", "1", "b", "2")
     * gives {"a":"1","b":"2"}. An odd count throws ArrayIndexOutOfBoundsException on the last
     * name, and a repeated name keeps its last value.
     */
    static JsonObject row(String... fields) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) row.addProperty(fields[i], fields[i + 1]);
        return row;
    }

    @Test
    public void aPupilJoinsTheSectionsLiveClass() throws Exception {
        LessonListActivity list = QuizJobSupport.newUser(runner, "live@school.example", "9000000702");
        // The school user is keyed to the signed-up account's id, read from Prefs, so the server's
        // record belongs to this device's user.
        runner.server.add("school_users", row("email", "live@school.example", "user_id", "" + Prefs.getInstance(list).getUserId(),
                "user_type", "0", "name", "live", "rollNumber", "R1", "school_id", "4", "school_name", "Lake School", "school_code", "LS",
                "class_id", "8", "class_name", "Grade 8", "section_id", "11", "section_name", "A", "subject_id", "3", "subject_name", "Maths",
                "zoom_id", "", "zoom_pass", ""));
        // The meeting carries the same school, class, section and subject ids as the user row.
        runner.server.add("zoom_class_meetings", row("school_id", "4", "class_id", "8", "section_id", "11", "subject_id", "3",
                "user_id", "501", "meeting_id", "123456789", "meeting_password", "abc", "meeting_status", "true",
                "message", "Fractions today", "schedule_id", "7"));

        list.navigationView.getMenu().performIdentifierAction(R.id.mySchool, 0);
        runner.expectShown(MySchoolActivity.class, 10000);
        TextView join = runner.current.findViewById(R.id.txt_onlineclass);
        // Waits until the seeded data has turned the entry's label into Join Class.
        assertTrue(runner.runUntil(() -> "Join Class".equals(join.getText().toString()), 15000));
        runner.current.findViewById(R.id.ll_onlineclass).performClick();

        assertTrue(runner.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_onlineclasses) != null, 10000));
        RecyclerView meetings = ShadowDialog.getLatestDialog().findViewById(R.id.rv_onlineclasses);
        // One step lets the recycler bind its first row before it is read.
        runner.step();
        View meeting = meetings.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Fractions today", ((TextView) meeting.findViewById(R.id.txt_msg)).getText().toString());
        // the subject's initial stands on its painted oval, the Join control shows its word
        assertEquals(meeting.findViewById(R.id.ll_subject), meeting.findViewById(R.id.txt_subjectinitial).getParent());
        assertEquals("Join", ((TextView) meeting.findViewById(R.id.txt_joinclass)).getText().toString());
        meeting.findViewById(R.id.ll_joinclass).performClick();

        // Robolectric records the started intent instead of leaving the app; the next one is the
        // store link.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // getQueryParameter returns the referrer decoded, so the JSON fields can be matched as
        // plain text.
        String link = store.getData().toString(), referrer = store.getData().getQueryParameter("referrer");
        assertTrue(link, link.startsWith("https://play.google.com/store/apps/details?id=com.bradenor.marksharksplus")
                && referrer.contains("\"meeting_id\":\"123456789\"") && referrer.contains("\"section_name\":\"A\""));
    }

    @Test
    public void aTeachersLiveClassPushHandsTheWholeMeetingToTheStorePage() throws Exception {
        QuizJobSupport.device(runner);
        runner.signUpFromLauncher("Lata", "lata@school.example", "9000000703", "secret1");
        Map<String, String> data = new HashMap<>();
        data.put("title", "Live class");
        // The meeting travels as a JSON string inside the data map. Its ampersand and hash would
        // split or cut a URL unless encoded, so reading them back whole below shows the referrer
        // was encoded.
        data.put("message", new JSONObject().put("message", "Fractions today").put("meeting_status", "true").put("user_id", "501")
                .put("school_name", "Lake & Hill School").put("meeting_id", "123456789").put("meeting_password", "a#b").toString());
        // Creates the service through Robolectric and calls its handler directly, as a delivered
        // push would.
        Robolectric.setupService(MSFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Picks the active notification titled Live class; get fails the test if there is none.
        Notification shown = Arrays.stream(manager.getActiveNotifications()).map(n -> n.getNotification())
                .filter(n -> "Live class".equals(shadowOf(n).getContentTitle().toString())).findFirst().get();
        // contentIntent is a PendingIntent, and its saved intent's data is the store link.
        Uri store = shadowOf(shown.contentIntent).getSavedIntent().getData();
        JSONObject meeting = new JSONObject(store.getQueryParameter("referrer"));
        assertEquals("Lake & Hill School", meeting.getString("school_name"));
        assertEquals("a#b", meeting.getString("meeting_password"));
    }
}
