package com.bradenor.dalbetro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.myschool.MySchoolActivity;
import com.bradenor.dalbetro.preference.Prefs;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The school quiz against the stand-in server: a new user whom the school enrolled opens the School
 * quiz card of My School; the sets of the pupil's school and section are offered, and a set the
 * pupil has attempted is listed with the attempted ones only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the app's 9 corner radii need the real Path
public class SchoolQuizActivityTest {
    private final AppRunner runner = new AppRunner();

    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    @Test
    public void theSchoolQuizCardOpensTheSchoolsNewAndAttemptedQuizSets() throws Exception {
        LessonListActivity list = QuizJobSupport.newUser(runner, "asha@example.com", "9000000001");
        long userId = Prefs.getInstance(list).getUserId();
        // The school's own systems enrol the pupil in section 11 of grade 8 and set its quizzes.
        runner.server.add("school_users", json("{\"email\":\"asha@example.com\",\"user_id\":" + userId + ",\"user_type\":0,\"name\":\"Asha\","
                + "\"school_id\":5,\"school_name\":\"Green Valley\",\"school_code\":\"GV\",\"class_id\":8,\"class_name\":\"Grade 8\","
                + "\"section_id\":11,\"section_name\":\"A\",\"subject_id\":3,\"subject_name\":\"Maths\"}"));
        runner.server.add("quiz_set_schools", json("{\"quiz_set_id\":7,\"set_name\":\"Light\",\"quiz_syllabus_path\":\"sets/7\","
                + "\"duration\":30,\"class_id\":8,\"school_id\":5,\"section_id\":\"11\"}"));
        runner.server.add("quiz_set_schools", json("{\"quiz_set_id\":8,\"set_name\":\"Sound\",\"quiz_syllabus_path\":\"sets/8\","
                + "\"duration\":45,\"class_id\":8,\"school_id\":5,\"section_id\":\"11\"}"));
        runner.server.add("quiz_set_schools", json("{\"quiz_set_id\":9,\"set_name\":\"Cells\",\"quiz_syllabus_path\":\"sets/9\","
                + "\"duration\":45,\"class_id\":8,\"school_id\":6,\"section_id\":\"12\"}"));
        runner.server.add("attempted_quiz_sets", json("{\"quiz_set_id\":7,\"user_id\":" + userId + ",\"total_attempted\":9,\"total_correct\":6,"
                + "\"attempted_quiz_sets\":{\"set_name\":\"Light\",\"quiz_syllabus_path\":\"sets/7\"}}"));

        list.navigationView.getMenu().performIdentifierAction(R.id.mySchool, 0);
        runner.expectShown(MySchoolActivity.class, 10000);
        MySchoolActivity school = (MySchoolActivity) runner.current;
        // the cards show from the start; the account's school details reach the screen as Start or Join Class
        assertTrue(runner.runUntil(() -> !"Live Class".equals(((TextView) school.findViewById(R.id.txt_onlineclass)).getText().toString()), 15000));
        school.findViewById(R.id.ll_schoolquiz).performClick();
        runner.expectShown(SchoolQuizActivity.class, 15000);
        SchoolQuizActivity activity = (SchoolQuizActivity) runner.current;

        // The sets are fetched off the main thread; wait for the reply to reach the screen.
        TextView newCount = activity.findViewById(R.id.txt_newsetcount);
        TextView oldCount = activity.findViewById(R.id.txt_oldsetcount);
        assertTrue(runner.runUntil(() -> newCount.getText().length() > 0, 10000));
        assertEquals("1", newCount.getText().toString());
        assertEquals("1", oldCount.getText().toString());
        assertEquals(1, activity.newQuizAdapter.getItemCount());
        assertEquals(1, activity.oldQuizAdapter.getItemCount());
    }
}
