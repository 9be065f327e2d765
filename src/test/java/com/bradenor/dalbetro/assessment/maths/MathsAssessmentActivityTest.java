/*
 * Drives the maths assessment screens under Robolectric and checks where each result lands. The
 * lesson 703 tests call open(), which runs InsertItemsDBService and builds AssessmentActivity.
 * They wait on the main looper with waitFor() until page() finds the question fragment, then pick
 * options by the right index taken from QuestionData. Results are checked in three places: the
 * recentPerformance string in Prefs, the assessment table through score(), and the result box on
 * screen. The grade 8 tests go through an AppRunner with a new user and its server's records, and
 * always stop the runner in finally.
 */
package com.bradenor.dalbetro.assessment.maths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.assessment.quiz.PrePostTestFragment;
import app.assessment.quiz.PreTestFragment;
import app.assessment.quiz.QuestionData;
import app.assessment.quiz.QuizOptionFragment;
import app.core.ResourceUtil;
import app.database.MsSystemDbHelper;
import app.db.dao.LessonDao;

import com.bradenor.dalbetro.activity.HexagonMapActivity;
import com.bradenor.dalbetro.activity.LessonListActivity;
import com.bradenor.dalbetro.activity.QuizJobSupport;
import com.bradenor.dalbetro.activity.QuizQuestionaireActivity;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.posttestReport.PostTestActivity;
import com.google.gson.JsonObject;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.service.InsertItemsDBService;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/**
 * The maths pre-test of grade 7 maths lesson 703, from the maths quiz databases that the app
 * copies out of its assets at first start; its formulas are drawn by the LaTeX stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the quiz screens give GradientDrawables 9 corner radii, which the real Path takes
public class MathsAssessmentActivityTest {
    /**
     * Passed as the LESSON_ID and TOPIC_ID extras; score(LESSON, type) reads the stored result
     * back for the same lesson.
     */
    static final int LESSON = 703;
    static final int[] TOPICS = {70301, 70302};

    /**
     * Set again before each test, because Robolectric gives every test its own application.
     */
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * The type goes in as AssessmentType: the tests show 0 opening the pre-test
     * (PrePostTestFragment) and 1 the post-test (PreTestFragment). setup() takes the activity
     * through create, start and resume, so its fragments are attached on return.
     */
    private AssessmentActivity open(int type) {
        // First start: the content tables are filled and the shipped databases copied.
        AppRunner.runService(new Intent(context, InsertItemsDBService.class));
        // The lesson number and name given here are the same ones the recentPerformance checks
        // expect to find stored.
        Intent intent = new Intent(context, AssessmentActivity.class).putExtra("TOPIC_ID", TOPICS)
                .putExtra("SUBJECT_ID", 1).putExtra("LESSON_ID", LESSON).putExtra("LESSON_NUM", 3)
                .putExtra("LESSON_NAME", "Lesson 3").putExtra("AssessmentType", type);
        return Robolectric.buildActivity(AssessmentActivity.class, intent).setup().get();
    }

    /** Runs the main looper until the condition holds: the test draws its formulas in an AsyncTask. */
    private static void waitFor(BooleanSupplier condition) {
        // The deadline uses the wall clock, not the looper's, because the AsyncTask runs on a real
        // thread. The short sleep lets that thread progress between idles, and the final assert
        // fails the test if 20 s pass first.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Gives null until the fragment for question index has been created and has a view, so callers
     * wrap it in waitFor.
     */
    private static QuizOptionFragment page(AssessmentActivity activity, int index) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Questions are matched by their qNo argument, not by their position in the fragment
            // list.
            if (f instanceof QuizOptionFragment && f.getView() != null && f.getArguments().getInt("qNo") == index) {
                return (QuizOptionFragment) f;
            }
        }
        return null;
    }

    /**
     * Gives the first fragment of that class, or null if none is attached.
     */
    private static <T extends Fragment> T fragment(AssessmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /**
     * The first entry of answers is the right option's index; a non-numeric entry throws
     * NumberFormatException.
     */
    private static int right(QuestionData question) {
        return Integer.parseInt(question.answers.get(0));
    }

    @Test
    public void thePreTestIsScoredStoredAndShown() {
        AssessmentActivity activity = open(0);
        assertEquals("Pre-test", ((TextView) activity.findViewById(R.id.abAlternativeText)).getText().toString());
        PrePostTestFragment test = fragment(activity, PrePostTestFragment.class);
        assertNotNull(test);
        waitFor(() -> page(activity, 0) != null);
        int count = test.totalQuestions;
        assertTrue(count >= 2);
        // first question right, every other one wrong
        for (int i = 0; i < count; i++) {
            final int index = i;
            waitFor(() -> page(activity, index) != null);
            QuestionData question = test.questions.get(i);
            // A wrong pick is the option after the right one, wrapping round: with four options
            // and right 3, (3 + 1) % 4 = 0. This needs at least two options.
            int pick = i == 0 ? right(question) : (right(question) + 1) % question.options.size();
            LinearLayout rows = (LinearLayout) page(activity, i).getView().findViewById(R.id.quizOptionList);
            rows.getChildAt(pick).performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // Next is clicked after every question but the last, where Submit ends the test.
            if (i < count - 1) {
                activity.findViewById(R.id.quizNextBtn).performClick();
            }
        }
        // With the first answer right and the second wrong, ResourceUtil records 1 for question 0
        // and 0 for question 1.
        assertEquals(1, ResourceUtil.dimensionsPx[0]);
        assertEquals(0, ResourceUtil.dimensionsPx[1]);
        View submit = activity.findViewById(R.id.quizSubmitBtn);
        // Submit is pressed as a touch, a down and then an up at its origin, rather than by
        // performClick.
        submit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        submit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // One right of count: with three questions, 100 / 3 = 33.3 rounds to 33; with two, 50.
        int percent = Math.round(100f / count);
        // Called for its side effect, so that the static Prefs.preferences is set before it is
        // read.
        Prefs.getInstance(context);
        String recent = Prefs.preferences.getString("recentPerformance", "");
        // A substring check, so the fields must be stored in exactly this order and form.
        assertTrue(recent, recent.contains("\"lessonId\":703,\"type\":0,\"lessonName\":\"Lesson 3\",\"score\":" + percent));
        assertEquals(percent, score(LESSON, 0));
        assertEquals(percent + "%", ((TextView) activity.findViewById(R.id.resultBoxScore)).getText().toString());
    }

    @Test
    public void aPreTestWhoseQuestionCannotBeShownIsLoadedOnce() {
        // the lesson's questions come with a type that is no number
        AppRunner.runService(new Intent(context, InsertItemsDBService.class));
        // The quiz database exists only after the service has copied it into the data path, so the
        // service runs first.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(Prefs.getInstance(context).getDataPath() + "/msquiz_g07_math.db", null, SQLiteDatabase.OPEN_READWRITE);
        // Every question's metadata type "0" becomes "x", so no question of the lesson has a
        // numeric type.
        db.execSQL("UPDATE quiz_cbse_g07_math SET quiz_metadata = replace(quiz_metadata, '\"type\": \"0\"', '\"type\": \"x\"')");
        db.close();
        AssessmentActivity activity = open(0);
        PrePostTestFragment test = fragment(activity, PrePostTestFragment.class);
        // The task is captured while it runs; the assertSame below shows that no new load task
        // replaced it.
        AsyncTask load = test.loadTask;
        assertNotNull(load);
        waitFor(() -> load.getStatus() == AsyncTask.Status.FINISHED);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // the first question fails to show, and the load is not started again
        assertSame(load, test.loadTask);
    }

    @Test
    public void thePostTestGoesByTopicsAndLevelsAndIsScoredStoredAndShown() {
        AssessmentActivity activity = open(1);
        assertEquals("Post-Test", ((TextView) activity.findViewById(R.id.abAlternativeText)).getText().toString());
        PreTestFragment test = fragment(activity, PreTestFragment.class);
        assertNotNull(test);
        // The post-test begins at topic 1, level 2.
        assertEquals("Topic:1 Level:2", test.tickerText.getText().toString());
        // one of three right at level 2: the same topic again at level 1
        answerRound(activity, test, 1);
        assertEquals("Topic:1 Level:1", test.tickerText.getText().toString());
        // all right: the next topic at level 2, then at level 3, then the end
        answerRound(activity, test, 3);
        assertEquals("Topic:2 Level:2", test.tickerText.getText().toString());
        answerRound(activity, test, 3);
        assertEquals("Topic:2 Level:3", test.tickerText.getText().toString());
        answerRound(activity, test, 3);
        test.dialog.findViewById(R.id.quitDialogRightBtn).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // topic 1 ends on level 1 all right (42), topic 2 on level 3 all right (100)
        int score = Math.round((42f + 100f) / 2);
        Prefs.getInstance(context);
        String recent = Prefs.preferences.getString("recentPerformance", "");
        assertTrue(recent, recent.contains("\"lessonId\":703,\"type\":1,\"lessonName\":\"Lesson 3\",\"score\":" + score));
        assertEquals(score, score(LESSON, 1));
        assertEquals(score + "%", ((TextView) activity.findViewById(R.id.resultBoxScore)).getText().toString());
    }

    @Test
    public void thePostTestsReviewMarksTheShownAndTappedQuestionsIndicatorsWithTheirAnswers() {
        AssessmentActivity activity = open(1);
        PreTestFragment test = fragment(activity, PreTestFragment.class);
        // Four rounds, as in the test above, take the post-test to its end before the review
        // opens.
        for (int right : new int[] {1, 3, 3, 3}) {
            answerRound(activity, test, right);
        }
        // The quit dialog's right button ends the post-test and shows the result.
        test.dialog.findViewById(R.id.quitDialogRightBtn).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Button review = (Button) activity.findViewById(R.id.quizResultReviewBtn);
        assertEquals("Review Post-Test", review.getText().toString());
        review.performClick();
        waitFor(() -> page(activity, 0) != null);
        // the shown question's indicator takes its answer's colour at full strength and is disabled
        assertMarked(test, 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.quizCloseBtn).getVisibility());
        // a tap on the second marks it at once; the first goes back to its plain colour
        test.indicatorViews[1].performClick();
        assertMarked(test, 1);
        // The indicator left behind goes back to half alpha.
        assertEquals(0.5f, ((LinearLayout) test.indicatorViews[0]).getChildAt(0).getAlpha(), 0);
        waitFor(() -> page(activity, 1) != null);
        // It is still marked once the page has loaded, so loading the page does not undo the mark
        // made by the tap.
        assertMarked(test, 1);
    }

    private static void assertMarked(PreTestFragment test, int index) {
        View dot = ((LinearLayout) test.indicatorViews[index]).getChildAt(0);
        // Green is expected where dimensionsPx and pixelSizes agree at that index, red otherwise;
        // Robolectric's shadow reports which drawable resource built the dot's background.
        int answer = ResourceUtil.dimensionsPx[index] == ResourceUtil.pixelSizes[index]
                ? R.drawable.quiz_oval_indicator_pressed_state_green_mode_1_2
                : R.drawable.quiz_oval_indicator_pressed_state_red_mode_1_2;
        assertEquals(answer, Shadows.shadowOf(dot.getBackground()).getCreatedFromResId());
        assertEquals(1f, dot.getAlpha(), 0);
        assertFalse(test.indicatorViews[index].isEnabled());
    }

    /** Answers the three questions of a round, the first {@code right} of them right, with Next after each. */
    private static void answerRound(AssessmentActivity activity, PreTestFragment test, int right) {
        for (int i = 0; i < 3; i++) {
            final int index = i;
            waitFor(() -> page(activity, index) != null);
            QuestionData question = test.questions.get(i);
            // The first right questions get the right option and the rest the option after it,
            // wrapping round.
            int pick = i < right ? right(question) : (right(question) + 1) % question.options.size();
            LinearLayout rows = (LinearLayout) page(activity, i).getView().findViewById(R.id.quizOptionList);
            rows.getChildAt(pick).performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // Next is enabled by hand before each click, so the round moves on whatever state the
            // answer left the button in.
            activity.findViewById(R.id.quizNextBtn).setEnabled(true);
            activity.findViewById(R.id.quizNextBtn).performClick();
        }
    }

    /** A new user on the lesson list, grade 8 maths lesson 1 downloaded from its card and opened on its map. */
    public static HexagonMapActivity mathsLessonMap(AppRunner runner) throws Exception {
        // Signs up a fresh user through QuizJobSupport, then downloads the first maths lesson and
        // clicks its card to open the map.
        LessonListActivity list = QuizJobSupport.newUser(runner, "asha@example.com", "9000000001");
        QuizJobSupport.downloadedFirstLesson(runner, list, 1, QuizJobSupport.MATHS_LESSON).findViewById(R.id.card_view).performClick();
        runner.expectShown(HexagonMapActivity.class, 10000);
        return (HexagonMapActivity) runner.current;
    }

    @Test
    public void aGradeEightMathsLessonsPreTestOpensOnAFreshInstallAndIsAnswered() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            HexagonMapActivity map = mathsLessonMap(runner);
            map.findViewById(R.id.preTestTab).performClick();
            runner.expectShown(QuizQuestionaireActivity.class, 10000);
            QuizQuestionaireActivity quiz = (QuizQuestionaireActivity) runner.current;
            // MathJax comes out of the shipped archive first, then the lesson's three questions show
            assertTrue(runner.runUntil(() -> quiz.questions != null && quiz.questions.size() == 3, 30000));
            // The exact byte length shows that jquery.js came out of the shipped archive whole.
            assertEquals(87533, new File(context.getFilesDir(), "msdata/CBSE/MathJax/jquery.js").length());
            for (int i = 0; i < 3; i++) {
                // Questions 0 and 2 are answered right and question 1 wrong, so 2 of 3 gives 67%.
                QuizJobSupport.choose(quiz, i, i != 1);
                quiz.findViewById(R.id.ll_action).performClick();
                runner.step();
            }
            // The last dialog shown is the one the quiz opened after the third answer.
            ShadowDialog.getLatestDialog().findViewById(R.id.txt_action).performClick();
            runner.step();
            assertEquals("67%", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_result)).getText().toString());
        } finally {
            runner.stop();
        }
    }

    @Test
    public void aGradeEightMathsLessonsPostTestIsAnsweredCountedByTheServerAndReported() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            HexagonMapActivity map = mathsLessonMap(runner);
            map.findViewById(R.id.postTestTab).performClick();
            runner.expectShown(PostTestActivity.class, 10000);
            PostTestActivity report = (PostTestActivity) runner.current;
            assertTrue(runner.runUntil(() -> report.nodataTextView.getVisibility() == View.VISIBLE, 10000));
            report.findViewById(R.id.cv_startposttest).performClick();
            runner.expectShown(QuizQuestionaireActivity.class, 10000);
            QuizQuestionaireActivity quiz = (QuizQuestionaireActivity) runner.current;
            assertTrue(runner.runUntil(() -> quiz.questions != null && quiz.questions.size() == 3, 30000));
            // two topics, six questions each, three at a time: two of each three right
            assertEquals(12, quiz.attempts.size());
            for (int i = 0; i < 12; i++) {
                // Questions arrive three at a time, so each step waits until question i is in the
                // shown list.
                final int shown = i + 1;
                assertTrue(runner.runUntil(() -> quiz.questions.size() >= shown, 10000));
                // Two of every three right: 8 right and 4 wrong of 12, as the record below must
                // say.
                QuizJobSupport.choose(quiz, i, i % 3 != 2);
                quiz.findViewById(R.id.ll_action).performClick();
                runner.step();
            }
            ShadowDialog.getLatestDialog().findViewById(R.id.txt_action).performClick();
            // the quiz sends its record, with each answer's status and option
            assertTrue(runner.runUntil(() -> runner.server.records("post_attempted_quiz_sets").size() == 1, 20000));
            JsonObject record = runner.server.records("post_attempted_quiz_sets").get(0);
            assertEquals(8, record.get("total_correct").getAsInt());
            assertEquals(4, record.get("total_incorrect").getAsInt());
            assertEquals(0, record.get("total_skipped").getAsInt());
            // The first question's answer_id must equal the option id picked for it.
            assertEquals(quiz.attempts.get(0).getSelectedOptionIds()[0],
                    record.getAsJsonArray("questions").get(0).getAsJsonObject().get("answer_id").getAsString());
            // "Start lesson" on the result closes the quiz; the report lists the attempt's totals and each topic's
            for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown.isShowing() && shown.findViewById(R.id.txt_startlesson) != null) shown.findViewById(R.id.txt_startlesson).performClick();
            }
            assertTrue(quiz.isFinishing());
            // The test returns to the report activity captured earlier, after the quiz has
            // finished.
            runner.back(report);
            assertTrue(runner.runUntil(() -> report.recyclerView.findViewHolderForAdapterPosition(0) != null, 10000));
            View attempt = report.recyclerView.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("12 8 4 0", counts(attempt));
            RecyclerView topics = attempt.findViewById(R.id.rv_topicwiseanalysis);
            // One more step lets the nested topic list lay out its rows before they are read.
            runner.step();
            assertEquals(2, topics.getAdapter().getItemCount());
            for (int i = 0; i < 2; i++) {
                View row = topics.findViewHolderForAdapterPosition(i).itemView;
                // Each topic had six questions, four of them right and two wrong.
                assertEquals("6 4 2 0", counts(row));
                // each row is named as the lesson names its topic
                assertEquals((i + 1) + ". Topic " + (i + 1), ((TextView) row.findViewById(R.id.txt_topicname)).getText().toString());
            }
            // the first topic's review, then "Go to learn": the lesson opens at that topic, under its name
            topics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_reviewtopic).performClick();
            runner.expectShown(QuizQuestionaireActivity.class, 10000);
            QuizQuestionaireActivity review = (QuizQuestionaireActivity) runner.current;
            assertEquals("Post-Test Report - Topic 1", review.quizSetNameView.getText().toString());
            review.findViewById(R.id.txt_gotolearn).performClick();
            runner.expectShown(ScreenBrowseActivity.class, 10000);
            assertEquals("Topic 1", runner.current.getIntent().getStringExtra("TOPIC_NAME"));
            // The lesson opens at the first topic's id.
            assertEquals(4001, runner.current.getIntent().getIntExtra("TOPIC_ID", 0));
        } finally {
            runner.stop();
        }
    }

    /** A report row's questions, correct, incorrect and skipped, as shown. */
    private static String counts(View row) {
        // Joins the four shown counts with single spaces, for example "12 8 4 0".
        StringBuilder shown = new StringBuilder();
        for (int id : new int[] {R.id.txt_totalquestions, R.id.txt_correct, R.id.txt_incorrect, R.id.txt_skipped}) {
            shown.append(shown.length() > 0 ? " " : "").append(((TextView) row.findViewById(id)).getText());
        }
        return shown.toString();
    }

    /** The score column of the lesson's assessment row of that type. */
    private int score(int lesson, int type) {
        // getAssessmentScore gives the row's id, not the score; the score is then read from that
        // row of the assessment table.
        int id = LessonDao.getInstance(context).getAssessmentScore(lesson, type);
        SQLiteDatabase db = new MsSystemDbHelper(context).getReadableDatabase();
        Cursor c = db.rawQuery("SELECT score FROM assessment WHERE id = " + id, null);
        // The first row's single column is the score.
        c.moveToFirst();
        int score = c.getInt(0);
        c.close();
        return score;
    }
}
