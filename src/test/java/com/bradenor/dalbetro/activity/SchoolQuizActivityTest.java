package com.bradenor.dalbetro.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StandInServer;

/**
 * The school quiz against the stand-in server: the sets of the pupil's school and section are
 * offered, and a set the pupil has attempted is listed with the attempted ones only.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolQuizActivityTest {
    private StandInServer server;

    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        MSConstants.setBaseUrl(server.baseUrl());
        server.add("quiz_set_schools", json("{\"quiz_set_id\":7,\"set_name\":\"Light\",\"quiz_syllabus_path\":\"sets/7\","
                + "\"duration\":30,\"class_id\":8,\"school_id\":5,\"section_id\":\"A\"}"));
        server.add("quiz_set_schools", json("{\"quiz_set_id\":8,\"set_name\":\"Sound\",\"quiz_syllabus_path\":\"sets/8\","
                + "\"duration\":45,\"class_id\":8,\"school_id\":5,\"section_id\":\"A\"}"));
        server.add("quiz_set_schools", json("{\"quiz_set_id\":9,\"set_name\":\"Cells\",\"quiz_syllabus_path\":\"sets/9\","
                + "\"duration\":45,\"class_id\":8,\"school_id\":6,\"section_id\":\"B\"}"));
        server.add("attempted_quiz_sets", json("{\"quiz_set_id\":7,\"user_id\":41,\"total_attempted\":9,\"total_correct\":6,"
                + "\"attempted_quiz_sets\":{\"set_name\":\"Light\",\"quiz_syllabus_path\":\"sets/7\"}}"));
        Prefs.getInstance(RuntimeEnvironment.getApplication()).setUserId(41);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheSchoolsNewAndAttemptedQuizSets() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolQuizActivity.class)
                .putExtra("SCHOOL_NAME", "Green Valley")
                .putExtra("RESPONSE", "{\"status\":true,\"data\":[{\"class_id\":8,\"section_id\":\"A\",\"school_id\":5}]}");
        ActivityController<SchoolQuizActivity> controller = Robolectric.buildActivity(SchoolQuizActivity.class, intent);
        controller.get().setTheme(R.style.AppTheme_NoActionBar);
        SchoolQuizActivity activity = controller.setup().get();

        // The sets are fetched off the main thread; wait for the reply to reach the screen.
        TextView newCount = activity.findViewById(R.id.txt_newsetcount);
        TextView oldCount = activity.findViewById(R.id.txt_oldsetcount);
        for (int i = 0; i < 100 && newCount.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("1", newCount.getText().toString());
        assertEquals("1", oldCount.getText().toString());
        assertEquals(1, activity.newQuizAdapter.getItemCount());
        assertEquals(1, activity.oldQuizAdapter.getItemCount());
    }
}
