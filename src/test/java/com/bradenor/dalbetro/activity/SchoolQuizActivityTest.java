package com.bradenor.dalbetro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * The school quiz against the stand-in server: a new user whom the school enrolled opens the School
 * quiz card of My School; the sets of the pupil's school and section are offered, and a set the
 * pupil has attempted is listed with the attempted ones only. A new set is answered and submitted,
 * and then listed with the attempted ones.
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
        // Sound, the set the pupil takes: three questions, each with the right one of two options
        StringBuilder questions = new StringBuilder();
        for (int q = 1; q <= 3; q++) {
            questions.append(q > 1 ? "," : "").append("{\"quiz_question\":{\"id\":" + q + ",\"status\":1,\"question\":\"Q" + q + "\",\"solution\":\"\","
                    + "\"ansoptions\":[{\"id\":" + q + "1,\"answer\":\"yes\"},{\"id\":" + q + "2,\"answer\":\"no\"}],"
                    + "\"rightansoption\":[{\"right_ans\":{\"id\":" + q + "1,\"answer\":\"yes\"}}]}}");
        }
        int sound = runner.server.add("quiz_sets", json("{\"set_name\":\"Sound\",\"quiz_syllabus_path\":\"sets/8\",\"quiz_questions\":[" + questions + "]}"))
                .get("id").getAsInt();
        runner.server.add("quiz_set_schools", json("{\"quiz_set_id\":" + sound + ",\"set_name\":\"Sound\",\"quiz_syllabus_path\":\"sets/8\","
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

        // The pupil takes Sound: Start on its instructions, two of three right, Submit, then OK on the result.
        activity.newQuizRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cv_quizset).performClick();
        runner.expectShown(QuizQuestionaireActivity.class, 10000);
        QuizQuestionaireActivity quiz = (QuizQuestionaireActivity) runner.current;
        assertTrue(runner.runUntil(() -> quiz.questions.size() == 3 && ShadowDialog.getLatestDialog().findViewById(R.id.txt_start) != null, 15000));
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_start).performClick();
        runner.step();
        for (int i = 0; i < 3; i++) {
            QuizJobSupport.choose(quiz, i, i != 1);
            quiz.findViewById(R.id.ll_action).performClick();
            runner.step();
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_action).performClick();
        assertTrue(runner.runUntil(() -> runner.server.records("attempted_quiz_sets").size() == 2, 15000));
        JsonObject attempt = runner.server.records("attempted_quiz_sets").get(1);
        assertEquals(sound, attempt.get("quiz_set_id").getAsInt());
        assertEquals(3, attempt.get("total_attempted").getAsInt());
        assertEquals(2, attempt.get("total_correct").getAsInt());
        assertEquals(1, attempt.get("total_incorrect").getAsInt());
        assertEquals("22", attempt.getAsJsonArray("questions").get(1).getAsJsonObject().get("answer_id").getAsString());
        assertTrue(runner.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg)).getText().toString()
                .startsWith("Your quiz has been successfully submitted"), 10000));
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_action).performClick();
        // back on the list, Sound is listed with the attempted sets
        assertTrue(quiz.isFinishing());
        runner.back(activity);
        assertTrue(runner.runUntil(() -> "2".equals(oldCount.getText().toString()), 10000));
        assertEquals("0", newCount.getText().toString());
        // with its result: three questions, two right, one wrong, none skipped, a pass
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < activity.oldQuizAdapter.getItemCount(); i++) {
            activity.oldQuizRecycler.scrollToPosition(i);
            runner.step();
            View row = activity.oldQuizRecycler.findViewHolderForAdapterPosition(i).itemView;
            if (!"Sound".equals(((TextView) row.findViewById(R.id.txt_quizsetname)).getText().toString())) continue;
            for (int id : new int[] {R.id.txt_totalquestions, R.id.txt_correct, R.id.txt_incorrect, R.id.txt_skipped, R.id.txt_result}) {
                result.append(((TextView) row.findViewById(id)).getText()).append(' ');
            }
        }
        assertEquals("3 2 1 0 PASS ", result.toString());
    }
}
