package com.bradenor.dalbetro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.ResourceUtil;
import app.database.MsSystemDbHelper;
import app.db.dao.LessonDao;
import app.quiz.assessment.FormativeTestFragment;
import app.quiz.assessment.PostTestFragment;
import app.quiz.assessment.PreTestFragment;
import app.quiz.assessment.QuizOptionsFragment;
import app.quiz.assessment.QuizOptionsFragment2;

import com.bradenor.dalbetro.adapter.LessonHomeItem;
import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.db.bean.Lesson;
import com.bradenor.dalbetro.db.bean.Topic;
import com.bradenor.dalbetro.interaction.common.components.Question;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;
import com.bradenor.dalbetro.service.InsertItemsDBService;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The pre-test, post-test and formative test of grade 7 science lesson 601, from the quiz
 * databases that the app copies out of its assets at first start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the quiz screens give GradientDrawables 9 corner radii, which the real Path takes
public class AssessmentActivityTest {
    static final int LESSON = 601;
    static final int[] TOPICS = {60101, 60102, 60103, 60104};
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // First start: the content tables are filled and the shipped databases copied.
        AppRunner.runService(new Intent(context, InsertItemsDBService.class));
    }

    private AssessmentActivity open(int type) {
        // The extras LessonActivity.openAssessment gives it.
        Intent intent = new Intent(context, AssessmentActivity.class).putExtra("TOPIC_ID", TOPICS)
                .putExtra("SUBJECT_ID", 2).putExtra("LESSON_ID", LESSON).putExtra("LESSON_NUM", 1)
                .putExtra("TOPICS_ID", TOPICS).putExtra("LESSON_NAME", "Lesson 1").putExtra("AssessmentType", type);
        AssessmentActivity activity = Robolectric.buildActivity(AssessmentActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static <T extends Fragment> T fragment(AssessmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** Waits until the options of question {@code index} are on screen (the tests move on in AsyncTasks). */
    private static void showing(AssessmentActivity activity, int index) {
        long end = System.currentTimeMillis() + 10000;
        QuizOptionsFragment2 options;
        while (((options = fragment(activity, QuizOptionsFragment2.class)) == null || options.questionNo != index)
                && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertEquals(index, options.questionNo);
    }

    /** The option rows of the question on screen. */
    private static LinearLayout options(AssessmentActivity activity) {
        return (LinearLayout) activity.findViewById(R.id.quizOptionList);
    }

    private static int right(Question question) {
        return Integer.parseInt(question.answers.get(0));
    }

    /** The feedback an option row opens below it. */
    private static String feedback(View row) {
        View box = row.findViewById(R.id.quizFeedbackBox);
        assertEquals(View.VISIBLE, box.getVisibility());
        return ((TextView) ((LinearLayout) box).getChildAt(0)).getText().toString();
    }

    @Test
    public void theFormativeTestOpensFromTheLessonAndShowsRightAndWrongAnswers() {
        // The lesson screen, for the downloaded lesson, as the lesson list opens it.
        Prefs.getInstance(context).setDownloadStatus(LESSON, 7);
        Lesson lesson = LessonDao.getInstance(context).getLessonById(LESSON);
        LessonHomeItem item = new LessonHomeItem(lesson,
                LessonHomeItem.loadTopicsForHome(context, LESSON).toArray(new Topic[0]), 0, lesson.lessonName);
        LessonActivity lessonScreen = Robolectric.buildActivity(LessonActivity.class, new Intent(context, LessonActivity.class)
                .putExtra("SUBJECT_ID", 2).putExtra("LESSON_POSITION", 0).putExtra("LESSON_HOME_ITEM", item)).setup().get();
        lessonScreen.findViewById(R.id.formative_test_tab).performClick();
        Intent opened = Shadows.shadowOf(lessonScreen).getNextStartedActivity();
        assertEquals(AssessmentActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3, opened.getIntExtra("AssessmentType", -1));
        AssessmentActivity activity = Robolectric.buildActivity(AssessmentActivity.class, opened).setup().get();
        idle();
        assertEquals("Formative-Test/L01-Lesson 1", activity.title);
        FormativeTestFragment test = fragment(activity, FormativeTestFragment.class);
        assertNotNull(test);
        // the formative rows of the lesson's topics, two questions a level
        assertEquals(2, test.questionCount);
        Question first = test.questions.get(0);
        assertNotNull(fragment(activity, QuizOptionsFragment.class));
        LinearLayout rows = options(activity);
        assertEquals(first.options.size(), rows.getChildCount());
        int wrong = (right(first) + 1) % first.options.size();
        rows.getChildAt(wrong).performClick();
        idle();
        assertEquals("Not quite.", feedback(rows.getChildAt(wrong)));
        rows.getChildAt(right(first)).performClick();
        idle();
        assertEquals("Right.", feedback(rows.getChildAt(right(first))));
        // the question shown counts as attempted, out of the lesson's formative questions
        assertEquals(1, Prefs.getInstance(context).getFormativeQuestionsCount(LESSON));
        // leaving it adds the time spent to the lesson's formative time
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertTrue(Prefs.getInstance(context).getFormativeTimespent(LESSON) > 0);
    }

    @Test
    public void thePreTestIsScoredStoredAndShown() {
        AssessmentActivity activity = open(0);
        assertEquals("Pre-Test", activity.getSupportActionBar().getTitle().toString());
        PreTestFragment test = fragment(activity, PreTestFragment.class);
        assertNotNull(test);
        int count = test.totalQuestions;
        assertTrue(count >= 2);
        // first question right, every other one wrong
        for (int i = 0; i < count; i++) {
            Question question = test.questions.get(i);
            showing(activity, i);
            int pick = i == 0 ? right(question) : (right(question) + 1) % question.options.size();
            options(activity).getChildAt(pick).performClick();
            idle();
            if (i < count - 1) {
                activity.findViewById(R.id.quizNextBtn).performClick();
                idle();
            }
        }
        assertEquals(1, ResourceUtil.dimensionsPx[0]);
        assertEquals(0, ResourceUtil.dimensionsPx[1]);
        activity.findViewById(R.id.quizSubmitBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.quitDialogRightBtn).performClick();
        idle();
        int percent = Math.round(100f / count);
        Prefs.getInstance(context);
        String recent = Prefs.preferences.getString("recentPerformance", "");
        assertTrue(recent, recent.contains("\"lessonId\":601,\"type\":0,\"lessonName\":\"Lesson 1\",\"score\":" + percent));
        assertEquals(percent, score(LESSON, 0));
        assertEquals(percent + "%", ((TextView) activity.findViewById(R.id.resultBoxScore)).getText().toString());
    }

    @Test
    public void thePostTestGoesByLevelsAndIsScoredStoredAndShown() {
        AssessmentActivity activity = open(1);
        assertEquals("Post-Test", activity.getSupportActionBar().getTitle().toString());
        PostTestFragment test = fragment(activity, PostTestFragment.class);
        assertNotNull(test);
        assertEquals("Topic:1 Level:2", test.ticker.getText().toString());
        // a round of four level-2 questions: one right, so the next round is at level 1
        answerRound(activity, test, 1);
        assertEquals("Topic:1 Level:1", test.ticker.getText().toString());
        // four of the easier ones right: the test ends
        answerRound(activity, test, 4);
        ShadowDialog.getLatestDialog().findViewById(R.id.quitDialogRightBtn).performClick();
        idle();
        int score = Math.round(MSConstants.scoreUnit * 4);
        Prefs.getInstance(context);
        String recent = Prefs.preferences.getString("recentPerformance", "");
        assertTrue(recent, recent.contains("\"lessonId\":601,\"type\":1,\"lessonName\":\"Lesson 1\",\"score\":" + score));
        assertEquals(score, score(LESSON, 1));
        assertEquals(score + "%", ((TextView) activity.findViewById(R.id.resultBoxScore)).getText().toString());
    }

    /** Answers the four questions of a round, the first {@code right} of them right, with Next after each. */
    private static void answerRound(AssessmentActivity activity, PostTestFragment test, int right) {
        assertEquals(4, test.questions.size());
        for (int i = 0; i < 4; i++) {
            Question question = test.questions.get(i);
            showing(activity, i);
            int pick = i < right ? right(question) : (right(question) + 1) % question.options.size();
            options(activity).getChildAt(pick).performClick();
            idle();
            activity.findViewById(R.id.quizNextBtn).setEnabled(true);
            activity.findViewById(R.id.quizNextBtn).performClick();
            idle();
        }
    }

    /** The score column of the lesson's assessment row of that type. */
    private int score(int lesson, int type) {
        int id = LessonDao.getInstance(context).getAssessmentScore(lesson, type);
        SQLiteDatabase db = new MsSystemDbHelper(context).getReadableDatabase();
        Cursor c = db.rawQuery("SELECT score FROM assessment WHERE id = " + id, null);
        c.moveToFirst();
        int score = c.getInt(0);
        c.close();
        return score;
    }
}
