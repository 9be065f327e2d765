/*
 * Robolectric tests for a lesson's pre-test, post-test and formative test, run against the content
 * and quiz databases that setUp loads before each test. Some tests build AssessmentActivity
 * directly through open() with an assessment type. Others start from the lesson screen or a screen
 * walk, driven by an AppRunner whose test server records what the app sends; each such test stops
 * its runner in a finally block. The quiz screens move on through background work and posted
 * tasks, so idle(), showing(), waitFor() and runUntil() all advance the main looper until a
 * condition holds or a deadline passes. The remaining helpers locate fragments, read the correct
 * option, read a row's feedback text and read a stored score row.
 */
package com.bradenor.dalbetro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.ResourceUtil;
import app.database.MsSystemDbHelper;
import app.db.dao.LessonDao;
import app.quiz.assessment.AssessmentQuizView;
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
import com.bradenor.dalbetro.interaction.ScreenWalk;
import com.bradenor.dalbetro.interaction.common.components.Question;
import com.bradenor.dalbetro.posttestReport.PostTestActivity;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;
import com.bradenor.dalbetro.service.InsertItemsDBService;
import com.bradenor.dalbetro.service.MSSyncService;
import com.google.gson.JsonObject;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The pre-test, post-test and formative test of grade 7 science lesson 601, from the quiz
 * databases that the app copies out of its assets at first start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the quiz screens give GradientDrawables 9 corner radii, which the real Path takes
public class AssessmentActivityTest {
    /**
     * LESSON is sent as LESSON_ID and also keys the formative prefs and the stored assessment
     * scores; TOPICS, its four topic ids, goes out under both TOPIC_ID and TOPICS_ID.
     */
    static final int LESSON = 601;
    static final int[] TOPICS = {60101, 60102, 60103, 60104};
    /**
     * The application context, set again before each test and used for intents, prefs, DAOs and
     * the files directory.
     */
    private Context context;

    /**
     * Runs before every test, so each test starts with the content tables filled before any quiz
     * screen reads them.
     */
    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // First start: the content tables are filled and the shipped databases copied.
        AppRunner.runService(new Intent(context, InsertItemsDBService.class));
    }

    /**
     * Type 0 opens the pre-test (title "Pre-Test") and 1 opens the post-test (title "Post-Test"),
     * as the tests below check.
     */
    private AssessmentActivity open(int type) {
        // The extras LessonActivity.openAssessment gives it.
        Intent intent = new Intent(context, AssessmentActivity.class).putExtra("TOPIC_ID", TOPICS)
                .putExtra("SUBJECT_ID", 2).putExtra("LESSON_ID", LESSON).putExtra("LESSON_NUM", 1)
                .putExtra("TOPICS_ID", TOPICS).putExtra("LESSON_NAME", "Lesson 1").putExtra("AssessmentType", type);
        // setup() takes the activity through create, start and resume, so its first fragment is
        // already attached when get() returns.
        AssessmentActivity activity = Robolectric.buildActivity(AssessmentActivity.class, intent).setup().get();
        // Lets the work the activity posted at start run before the caller looks for fragments or
        // views.
        idle();
        return activity;
    }

    /**
     * Advances the paused main looper's clock by two seconds and runs every task due within that
     * window, delayed posts included.
     */
    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Returns the first fragment of the given class among the activity's top-level support
     * fragments, in the manager's order, or null; child fragments of those fragments are not
     * searched.
     */
    private static <T extends Fragment> T fragment(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** Waits until the options of question {@code index} are on screen (the tests move on in AsyncTasks). */
    private static void showing(AssessmentActivity activity, int index) {
        // Ten-second deadline; in each pass the looper runs its pending tasks, and the 20 ms sleep
        // gives background threads time to post their results.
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
        // Checked after the loop so that a question that never appears in time fails the test
        // here.
        assertEquals(index, options.questionNo);
    }

    /** The option rows of the question on screen. */
    private static LinearLayout options(AssessmentActivity activity) {
        return (LinearLayout) activity.findViewById(R.id.quizOptionList);
    }

    /**
     * The first entry of answers, parsed as an int, is used as a zero-based child index into the
     * option list; "2" means the third row. The tests pick a wrong row as (right + 1) % options:
     * with four options and right 3, that gives row 0.
     */
    private static int right(Question question) {
        return Integer.parseInt(question.answers.get(0));
    }

    /** The feedback an option row opens below it. */
    private static String feedback(View row) {
        // The box must be visible, which happens only after the row has been tapped; its first
        // child holds the feedback text.
        View box = row.findViewById(R.id.quizFeedbackBox);
        assertEquals(View.VISIBLE, box.getVisibility());
        return ((TextView) ((LinearLayout) box).getChildAt(0)).getText().toString();
    }

    /** The lesson screen, for the downloaded lesson, as the lesson list opens it. */
    private LessonActivity lessonScreen() {
        Prefs.getInstance(context).setDownloadStatus(LESSON, 7);
        Lesson lesson = LessonDao.getInstance(context).getLessonById(LESSON);
        // The item pairs the lesson row with its home topics at list position 0, under the
        // lesson's own name, as in the lesson list.
        LessonHomeItem item = new LessonHomeItem(lesson,
                LessonHomeItem.loadTopicsForHome(context, LESSON).toArray(new Topic[0]), 0, lesson.lessonName);
        return Robolectric.buildActivity(LessonActivity.class, new Intent(context, LessonActivity.class)
                .putExtra("SUBJECT_ID", 2).putExtra("LESSON_POSITION", 0).putExtra("LESSON_HOME_ITEM", item)).setup().get();
    }

    /**
     * Reaches the formative test by browsing the topic's screens instead of opening
     * AssessmentActivity, and checks that it shows as the topic's "q" screen.
     */
    @Test
    public void theFormativeTestIsTheLastScreenOfTheTopic() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            ScreenWalk.open(runner, 2, LESSON, 1, TOPICS[0], "07/02", "grade07/601.7z");
            // the topic opened where its "q" row stands, after its five lesson screens (node slot 1)
            Intent intent = new Intent(context, ScreenBrowseActivity.class).putExtra("SUBJECT_ID", 2)
                    .putExtra("LESSON_ID", LESSON).putExtra("LESSON_NUM", 1).putExtra("TOPIC_ID", TOPICS[0])
                    .putExtra("NODE", new int[]{TOPICS[0], 5, 1, 0, 0, 0, 0})
                    .putExtra("LESSON_NAME", "Lesson 1").putExtra("TOPIC_NAME", "Topic 1");
            // runner.start returns the activity it launched; the cast lets the test read
            // currentBean.
            ScreenBrowseActivity browse = (ScreenBrowseActivity) runner.start(ScreenBrowseActivity.class, intent);
            // currentBean is set once the screen at the node has been loaded, which happens off
            // the test thread.
            assertTrue(runner.runUntil(() -> browse.currentBean != null, 30000));
            assertEquals("q", browse.currentBean.getScreenType());
            // Both the fragment and its option list must exist before any option can be tapped.
            assertTrue(runner.runUntil(() -> fragment(browse, FormativeTestFragment.class) != null
                    && browse.findViewById(R.id.quizOptionList) != null, 30000));
            assertEquals("Formative-Test", browse.getSupportActionBar().getTitle().toString());
            View quiz = browse.findViewById(R.id.fragment_quiz_container);
            while (!(quiz instanceof AssessmentQuizView)) quiz = (View) quiz.getParent();
            FormativeTestFragment test = fragment(browse, FormativeTestFragment.class);
            // The first topic has two formative questions.
            assertEquals(2, test.questionCount);
            Question first = test.questions.get(0);
            LinearLayout rows = (LinearLayout) browse.findViewById(R.id.quizOptionList);
            // A row other than the correct one, found by the wrap-around rule in right().
            int wrong = (right(first) + 1) % first.options.size();
            rows.getChildAt(wrong).performClick();
            idle();
            assertEquals("Not quite.", feedback(rows.getChildAt(wrong)));
            rows.getChildAt(right(first)).performClick();
            idle();
            assertEquals("Right.", feedback(rows.getChildAt(right(first))));
            // A wrong tap followed by a right one on the same question still counts as one
            // question attempted.
            assertEquals(1, Prefs.getInstance(context).getFormativeQuestionsCount(LESSON));
        } finally {
            runner.stop();
        }
    }

    /** MathJax, which the quiz pages load, as an earlier extraction left it. */
    private void mathJax() throws Exception {
        // An empty file is created at the path the quiz pages load MathJax from, so the file
        // exists before the quiz opens.
        File mathJax = new File(context.getFilesDir(), "msdata/CBSE/MathJax/MathJax.js");
        mathJax.getParentFile().mkdirs();
        mathJax.createNewFile();
    }

    /** The lesson's post-test tab: the attempts report, then the adaptive questionnaire (format 1), then the attempt listed. */
    @Test
    public void thePostTestTabRunsTheAdaptiveQuestionnaireAndListsTheAttempt() throws Exception {
        // Prepares the file before any screen opens.
        mathJax();
        LessonActivity lessonScreen = lessonScreen();
        lessonScreen.findViewById(R.id.post_test_tab).performClick();
        // The tab starts the report through an intent, which Robolectric records instead of
        // launching; the test builds that activity itself from the recorded intent.
        Intent opened = Shadows.shadowOf(lessonScreen).getNextStartedActivity();
        assertEquals(PostTestActivity.class.getName(), opened.getComponent().getClassName());
        PostTestActivity report = Robolectric.buildActivity(PostTestActivity.class, opened).setup().get();
        // The "no data" text shows once the lookup finds no earlier attempts.
        waitFor(() -> report.nodataTextView.getVisibility() == View.VISIBLE);
        report.findViewById(R.id.cv_startposttest).performClick();
        Intent start = Shadows.shadowOf(report).getNextStartedActivity();
        // Format 1 is the adaptive questionnaire.
        assertEquals(1, start.getIntExtra("QUIZ_FORMAT", 0));
        ActivityController<QuizQuestionaireActivity> controller = Robolectric.buildActivity(QuizQuestionaireActivity.class, start).setup();
        QuizQuestionaireActivity quiz = controller.get();
        try {
            idle();
            // six questions a topic pair, three at a time, at the level the last three earned
            boolean[] right = {true, true, true, true, true, false, true, false, false, true, true, true};
            for (int i = 0; i < 12; i++) {
                // Questions are added three at a time: answers 0 to 2 see 3 loaded, 3 to 5 see 6,
                // and answer 11 sees 12.
                assertEquals(i - i % 3 + 3, quiz.questions.size());
                QuizJobSupport.choose(quiz, i, right[i]);
                quiz.findViewById(R.id.ll_action).performClick();
                idle();
                // After answer 2 (three right at level 2) the level is 3; after answer 8 (one
                // right of answers 6 to 8, at level 2) it drops to 1.
                if (i == 2) assertEquals(3, quiz.mapKey);
                if (i == 8) assertEquals(1, quiz.mapKey);
            }
            // first pair: 3 right at level 2, then 2 at level 3 (84); second: 1 at level 2, then 3 at level 1 (42)
            ShadowDialog.getLatestDialog().findViewById(R.id.txt_action).performClick();
            idle();
            // The result is the mean of the two pairs: (84 + 42) / 2 = 63.
            assertEquals("63%", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_result)).getText().toString());
            // The score reaches the assessment table after the dialog closes, so the test polls
            // for it.
            waitFor(() -> score(LESSON, 1) == 63);
        } finally {
            // The questionnaire is taken through pause, stop and destroy before a second report is
            // built.
            controller.pause().stop().destroy();
        }
        // the report lists the attempt, stored with its answers
        PostTestActivity again = Robolectric.buildActivity(PostTestActivity.class, opened).setup().get();
        waitFor(() -> again.adapter.attempts.size() == 1);
        assertEquals(View.GONE, again.nodataTextView.getVisibility());
    }

    /** The attempts report, still open, is sent another lesson's post-test: it shows that lesson, not the first. */
    @Test
    public void theOpenReportTakesTheNextLessonItIsSent() throws Exception {
        // The report starts on lesson 601 with format 1 and the four topics.
        ActivityController<PostTestActivity> controller = Robolectric.buildActivity(PostTestActivity.class, new Intent(context, PostTestActivity.class)
                .putExtra("QUIZ_FORMAT", 1).putExtra("QUIZ_SET_DESCRIPTION", "Lesson 1").putExtra("QUIZ_TOPICS", TOPICS)
                .putExtra("QUIZ_LESSON_NUM", 1).putExtra("QUIZ_SUBJECT_ID", 2).putExtra("QUIZ_LESSON_ID", LESSON)).setup();
        PostTestActivity report = controller.get();
        // Waits until the first lesson's lookup has finished before the second intent arrives.
        waitFor(() -> report.nodataTextView.getVisibility() == View.VISIBLE);
        // newIntent hands the intent to the running activity; no new instance is built.
        controller.newIntent(new Intent(context, PostTestActivity.class).putExtra("QUIZ_FORMAT", 1).putExtra("QUIZ_SET_DESCRIPTION", "Lesson 2")
                .putExtra("QUIZ_TOPICS", new int[]{60201}).putExtra("QUIZ_LESSON_NUM", 2).putExtra("QUIZ_SUBJECT_ID", 2).putExtra("QUIZ_LESSON_ID", 602));
        // The lesson id and the subtitle must both follow the new intent.
        assertEquals(602, report.QUIZ_LESSON_ID);
        assertEquals("Lesson 2", report.toolbar.getSubtitle().toString());
        // The dialog shown during the second lookup must close before the activity is torn down.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // its attempts looked up
        controller.pause().stop().destroy();
    }

    /**
     * Polls every 50 ms, idling the main looper after each sleep, for up to ten seconds; the last
     * assertion evaluates the condition once more, so a late success still passes.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * The first question is answered right and every other one wrong, so the score is one correct
     * answer out of count.
     */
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
            // Each question's options load in the background, so the test waits for them before
            // tapping.
            showing(activity, i);
            int pick = i == 0 ? right(question) : (right(question) + 1) % question.options.size();
            options(activity).getChildAt(pick).performClick();
            idle();
            // The last question has no Next; Submit follows the loop.
            if (i < count - 1) {
                activity.findViewById(R.id.quizNextBtn).performClick();
                idle();
            }
        }
        assertEquals(1, ResourceUtil.dimensionsPx[0]);
        assertEquals(0, ResourceUtil.dimensionsPx[1]);
        activity.findViewById(R.id.quizSubmitBtn).performClick();
        // Submit opens a confirmation dialog, and its right button confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.quitDialogRightBtn).performClick();
        idle();
        // One right of count: with 3 questions, Math.round(33.33f) = 33; with 4, 25.
        int percent = Math.round(100f / count);
        // Called before Prefs.preferences is read so that the static field has been set.
        Prefs.getInstance(context);
        String recent = Prefs.preferences.getString("recentPerformance", "");
        // The recent performance string stores entries as JSON; the match requires lesson 601,
        // type 0, the lesson name and the score, in that order.
        assertTrue(recent, recent.contains("\"lessonId\":601,\"type\":0,\"lessonName\":\"Lesson 1\",\"score\":" + percent));
        // The assessment table, the prefs entry and the result box must all hold the same percent.
        assertEquals(percent, score(LESSON, 0));
        assertEquals(percent + "%", ((TextView) activity.findViewById(R.id.resultBoxScore)).getText().toString());
    }

    /**
     * Checks that the pick made on question 0 survives a trip to question 1 and back.
     */
    @Test
    public void aPreTestAnswerIsStillPickedAfterNextAndPrevious() {
        AssessmentActivity activity = open(0);
        Question first = fragment(activity, PreTestFragment.class).questions.get(0);
        showing(activity, 0);
        options(activity).getChildAt(right(first)).performClick();
        idle();
        activity.findViewById(R.id.quizNextBtn).performClick();
        idle();
        showing(activity, 1);
        activity.findViewById(R.id.quizPrevBtn).performClick();
        idle();
        // Going back rebuilds question 0's options, so the test waits for them again.
        showing(activity, 0);
        idle();
        // the picked row is shown picked again, and so takes no more taps
        assertFalse(options(activity).getChildAt(right(first)).isEnabled());
    }

    @Test
    public void thePostTestGoesByLevelsAndIsScoredStoredAndShown() {
        AssessmentActivity activity = open(1);
        assertEquals("Post-Test", activity.getSupportActionBar().getTitle().toString());
        PostTestFragment test = fragment(activity, PostTestFragment.class);
        assertNotNull(test);
        // The post-test starts with topic 1 at level 2.
        assertEquals("Topic:1 Level:2", test.ticker.getText().toString());
        // a round of four level-2 questions: one right, so the next round is at level 1
        answerRound(activity, test, 1);
        assertEquals("Topic:1 Level:1", test.ticker.getText().toString());
        // four of the easier ones right: the test ends
        answerRound(activity, test, 4);
        ShadowDialog.getLatestDialog().findViewById(R.id.quitDialogRightBtn).performClick();
        idle();
        // Four score units, rounded, is the expected result for this run: one right at level 2,
        // then four right at level 1.
        int score = Math.round(MSConstants.scoreUnit * 4);
        Prefs.getInstance(context);
        String recent = Prefs.preferences.getString("recentPerformance", "");
        assertTrue(recent, recent.contains("\"lessonId\":601,\"type\":1,\"lessonName\":\"Lesson 1\",\"score\":" + score));
        assertEquals(score, score(LESSON, 1));
        assertEquals(score + "%", ((TextView) activity.findViewById(R.id.resultBoxScore)).getText().toString());
    }

    /** Answers the four questions of a round, the first {@code right} of them right, with Next after each. */
    private static void answerRound(AssessmentActivity activity, PostTestFragment test, int right) {
        // Every round holds four questions, and the indices restart at 0 in each round.
        assertEquals(4, test.questions.size());
        for (int i = 0; i < 4; i++) {
            Question question = test.questions.get(i);
            showing(activity, i);
            // The first right questions get the correct row; the rest get the next row, wrapping
            // round.
            int pick = i < right ? right(question) : (right(question) + 1) % question.options.size();
            options(activity).getChildAt(pick).performClick();
            idle();
            // Next is enabled by hand before the click, so the step does not depend on when the
            // screen enables the button itself.
            activity.findViewById(R.id.quizNextBtn).setEnabled(true);
            activity.findViewById(R.id.quizNextBtn).performClick();
            idle();
        }
    }

    /** A paid new user's grade 8 science lesson 17, downloaded from its card and opened. */
    private static LessonActivity scienceLesson(AppRunner runner) throws Exception {
        // Signs in a fresh paid user through QuizJobSupport and opens the first lesson through the
        // bookmark test's helper.
        return BookmarkAndGlossaryTest.openedFirstLesson(runner, QuizJobSupport.newUser(runner, "asha@example.com", "9000000001"));
    }

    /** A GET of an image, as the quiz page's WebView asks its client for it. */
    private static WebResourceRequest imageRequest(Uri url) {
        // A minimal request: a GET for a subresource, not the main frame, not a redirect and with
        // no gesture; each call returns a new, empty header map.
        return new WebResourceRequest() {
            public Uri getUrl() { return url; }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    @Test
    public void aGradeEightScienceLessonsPreTestIsAnsweredAndItsScoreSynced() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            // The pre-test tab opens the questionnaire activity.
            scienceLesson(runner).findViewById(R.id.pre_test_tab).performClick();
            runner.expectShown(QuizQuestionaireActivity.class, 10000);
            QuizQuestionaireActivity quiz = (QuizQuestionaireActivity) runner.current;
            // one question a topic, of the lesson's five
            assertTrue(runner.runUntil(() -> quiz.questions.size() == 5, 30000));
            // the page of the first question, as the WebView loads it from the quiz's local server
            try (java.util.Scanner in = new java.util.Scanner(new URL("http://" + quiz.serverHost + ":" + quiz.serverPort
                    + "/index_pretest.html").openStream(), "UTF-8").useDelimiter("\\A")) {
                // The served page must contain the first question's text.
                assertTrue(in.next().contains(quiz.questions.get(0).getQuestion()));
            }
            // two images of the page in the downloaded lesson's GFX folder, asked for at once on the WebView's threads, each come from its own file
            WebViewClient client = Shadows.shadowOf(quiz.questionsWebView).getWebViewClient();
            // A single shared slot: the first mismatch any thread sees is written here, and both
            // threads stop once it is set or after two seconds.
            String[] wrong = new String[1];
            long end = System.currentTimeMillis() + 2000;
            Thread[] threads = new Thread[2];
            for (int t = 0; t < 2; t++) {
                String name = "q" + t + ".png";
                File image = new File(quiz.getFilesDir(), "msdata/CBSE/08/02/01/GFX/" + name);
                // Each image's bytes are its own file name, so the served body shows which file
                // answered the request.
                Files.write(image.toPath(), name.getBytes("UTF-8"));
                WebResourceRequest request = imageRequest(Uri.parse("http://" + quiz.serverHost + ":" + quiz.serverPort + "/" + name));
                threads[t] = new Thread(() -> {
                    while (wrong[0] == null && System.currentTimeMillis() < end) {
                        // The client is called directly from plain threads, so both requests can
                        // be handled at the same moment.
                        WebResourceResponse served = client.shouldInterceptRequest(quiz.questionsWebView, request);
                        String got = null;
                        if (served != null) {
                            try (java.util.Scanner in = new java.util.Scanner(served.getData(), "UTF-8").useDelimiter("\\A")) {
                                got = in.next();
                            }
                        }
                        // A null response counts as a mismatch too and is recorded as "served
                        // null".
                        if (!name.equals(got)) wrong[0] = name + " served " + got;
                    }
                });
                threads[t].start();
            }
            // Both threads are joined before the slot is read.
            for (Thread thread : threads) thread.join();
            assertNull(wrong[0]);
            for (int i = 0; i < 5; i++) {
                // All answers are right except question 1: 4 of 5 gives 80%.
                QuizJobSupport.choose(quiz, i, i != 1);
                quiz.findViewById(R.id.ll_action).performClick();
                runner.step();
            }
            ShadowDialog.getLatestDialog().findViewById(R.id.txt_action).performClick();
            runner.step();
            assertEquals("80%", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_result)).getText().toString());
            // the system's sync sends the queued score of the lesson's topics
            MSSyncService.syncAdapter = null;
            Robolectric.setupService(MSSyncService.class);
            assertTrue(runner.runUntil(() -> {
                // Each poll runs a full sync with empty extras, until the test server has stored a
                // score record.
                MSSyncService.syncAdapter.onPerformSync(null, new Bundle(), "com.bradenor.dalbetro.provider.msjobprovider", null, new SyncResult());
                return !runner.server.records("scores").isEmpty();
            }, 20000));
            // Every score record sent must carry score 80, type 0 (pre-test) and lesson 17.
            for (JsonObject sent : runner.server.records("scores")) {
                assertEquals("80", sent.get("score").getAsString());
                assertEquals("0", sent.get("assessmentTypeId").getAsString());
                assertEquals("17", sent.get("lessonId").getAsString());
            }
        } finally {
            runner.stop();
        }
    }

    /**
     * A multiple-response option ticked and then unticked must still let the questionnaire finish
     * with the correct total.
     */
    @Test
    public void aPreTestMultiSelectAnswerTickedAndUntickedStillGivesTheResult() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            scienceLesson(runner).findViewById(R.id.pre_test_tab).performClick();
            runner.expectShown(QuizQuestionaireActivity.class, 10000);
            QuizQuestionaireActivity quiz = (QuizQuestionaireActivity) runner.current;
            assertTrue(runner.runUntil(() -> quiz.questions.size() == 5, 30000));
            for (int i = 0; i < 5; i++) {
                if (i == 1) {
                    // the page of a multiple response question: an option ticked, then unticked again
                    String option = "" + quiz.questions.get(1).getOptions().get(0).getOptionId();
                    QuizJobSupport.select(quiz, 1, option, option, 1, 1);
                    // The second call unticks the option the first call ticked, leaving question 1
                    // with no selection, so only four of five count: 80%.
                    QuizJobSupport.select(quiz, 1, option, option, 1, 0);
                } else {
                    QuizJobSupport.choose(quiz, i, true);
                }
                quiz.findViewById(R.id.ll_action).performClick();
                runner.step();
            }
            ShadowDialog.getLatestDialog().findViewById(R.id.txt_action).performClick();
            runner.step();
            assertEquals("80%", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_result)).getText().toString());
        } finally {
            runner.stop();
        }
    }

    /**
     * The server must receive one attempted-set record whose counts and answers match what was
     * tapped.
     */
    @Test
    public void aGradeEightScienceLessonsPostTestIsAnsweredAndTheServerCountsItsAnswers() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            scienceLesson(runner).findViewById(R.id.post_test_tab).performClick();
            runner.expectShown(PostTestActivity.class, 10000);
            PostTestActivity report = (PostTestActivity) runner.current;
            // The report shows no attempts before the start card is tapped.
            assertTrue(runner.runUntil(() -> report.nodataTextView.getVisibility() == View.VISIBLE, 10000));
            report.findViewById(R.id.cv_startposttest).performClick();
            runner.expectShown(QuizQuestionaireActivity.class, 10000);
            QuizQuestionaireActivity quiz = (QuizQuestionaireActivity) runner.current;
            // Only the first three questions are loaded at the start.
            assertTrue(runner.runUntil(() -> quiz.questions.size() == 3, 30000));
            // two sets of six from the lesson's topics, three at a time: two of each three right
            for (int i = 0; i < 12; i++) {
                final int shown = i + 1;
                // Question i appears only after the previous group of three has been answered, so
                // the test waits for it.
                assertTrue(runner.runUntil(() -> quiz.questions.size() >= shown, 10000));
                // The third of each three is answered wrong: indices 2, 5, 8 and 11.
                QuizJobSupport.choose(quiz, i, i % 3 != 2);
                quiz.findViewById(R.id.ll_action).performClick();
                runner.step();
            }
            ShadowDialog.getLatestDialog().findViewById(R.id.txt_action).performClick();
            runner.step();
            // each set: 2 right at level 2, then 2 at level 3 (84)
            assertEquals("84%", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_result)).getText().toString());
            // The attempt is sent in the background, so the test waits for exactly one record.
            assertTrue(runner.runUntil(() -> runner.server.records("post_attempted_quiz_sets").size() == 1, 20000));
            JsonObject record = runner.server.records("post_attempted_quiz_sets").get(0);
            // Twelve answers, with one wrong in each three: 8 right and 4 wrong.
            assertEquals(8, record.get("total_correct").getAsInt());
            assertEquals(4, record.get("total_incorrect").getAsInt());
            // The first question's answer_id must equal the first option the app stored as
            // selected for its first attempt.
            assertEquals(quiz.attempts.get(0).getSelectedOptionIds()[0],
                    record.getAsJsonArray("questions").get(0).getAsJsonObject().get("answer_id").getAsString());
        } finally {
            runner.stop();
        }
    }

    /**
     * The formative test opened from the lesson tab holds the lesson's own questions and records
     * the time spent on leaving.
     */
    @Test
    public void aGradeEightScienceLessonsFormativeTestShowsItsTopicsQuestions() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            scienceLesson(runner).findViewById(R.id.formative_test_tab).performClick();
            runner.expectShown(AssessmentActivity.class, 10000);
            AssessmentActivity activity = (AssessmentActivity) runner.current;
            assertTrue(runner.runUntil(() -> fragment(activity, FormativeTestFragment.class) != null
                    && activity.findViewById(R.id.quizOptionList) != null, 30000));
            FormativeTestFragment test = fragment(activity, FormativeTestFragment.class);
            // two formative questions a topic, of the lesson's five
            assertEquals(10, test.questionCount);
            Question first = test.questions.get(0);
            // The ids begin with "170", the prefix the test expects for lesson 17's questions.
            assertTrue(first.id, first.id.startsWith("170"));
            LinearLayout rows = options(activity);
            // One row per option of the first question.
            assertEquals(first.options.size(), rows.getChildCount());
            int wrong = (right(first) + 1) % first.options.size();
            rows.getChildAt(wrong).performClick();
            idle();
            assertEquals("Not quite.", feedback(rows.getChildAt(wrong)));
            rows.getChildAt(right(first)).performClick();
            idle();
            assertEquals("Right.", feedback(rows.getChildAt(right(first))));
            // the question shown counts as attempted; leaving adds the time spent to the lesson's formative time
            Prefs prefs = Prefs.getInstance(activity);
            // Only the question on screen has been attempted, so the count is 1.
            assertEquals(1, prefs.getFormativeQuestionsCount(QuizJobSupport.SCIENCE_LESSON));
            // Leaving through back must finish the activity and add a positive time spent.
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
            assertTrue(prefs.getFormativeTimespent(QuizJobSupport.SCIENCE_LESSON) > 0);
        } finally {
            runner.stop();
        }
    }

    /**
     * The picks on two questions must survive the app going to the background and coming back.
     */
    @Test
    public void aFormativeTestKeepsItsAnswersWhenTheAppComesBack() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            scienceLesson(runner).findViewById(R.id.formative_test_tab).performClick();
            runner.expectShown(AssessmentActivity.class, 10000);
            AssessmentActivity activity = (AssessmentActivity) runner.current;
            assertTrue(runner.runUntil(() -> shownOptions(activity, 0) != null, 30000));
            FormativeTestFragment test = fragment(activity, FormativeTestFragment.class);
            Question first = test.questions.get(0), second = test.questions.get(1);
            // The second question's pick comes from the wrong row's index plus one, wrapped by the
            // second question's option count.
            int wrong = (right(first) + 1) % first.options.size(), other = (wrong + 1) % second.options.size();
            options(activity).getChildAt(wrong).performClick();
            idle();
            activity.findViewById(R.id.quizNextBtn).performClick();
            assertTrue(runner.runUntil(() -> shownOptions(activity, 1) != null, 10000));
            options(activity).getChildAt(other).performClick();
            idle();
            // the app goes to the background and comes back: the second question is shown again
            Fragment before = shownOptions(activity, 1);
            runner.back(activity);
            // After coming back, question 1's options must be rebuilt as a new fragment instance.
            assertTrue(runner.runUntil(() -> shownOptions(activity, 1) != null && shownOptions(activity, 1) != before, 10000));
            idle();
            // The call asserts that the feedback under the row picked before leaving is visible
            // again.
            feedback(options(activity).getChildAt(other));
            activity.findViewById(R.id.quizPrevBtn).performClick();
            assertTrue(runner.runUntil(() -> shownOptions(activity, 0) != null, 10000));
            idle();
            // Question 0's wrong pick still shows its feedback after Previous.
            assertEquals("Not quite.", feedback(options(activity).getChildAt(wrong)));
        } finally {
            runner.stop();
        }
    }

    /** The options fragment of question {@code index} once its view is up, else null. */
    private static Fragment shownOptions(AssessmentActivity activity, int index) {
        // Only the fragment in the option container is checked; it counts only once its view
        // exists and its qNo argument equals the index.
        Fragment options = activity.getSupportFragmentManager().findFragmentById(R.id.option_place);
        return options != null && options.getView() != null && options.getArguments().getInt("qNo") == index ? options : null;
    }

    /** The score column of the lesson's assessment row of that type. */
    private int score(int lesson, int type) {
        // getAssessmentScore returns an id here, which selects the matching row of the assessment
        // table.
        int id = LessonDao.getInstance(context).getAssessmentScore(lesson, type);
        SQLiteDatabase db = new MsSystemDbHelper(context).getReadableDatabase();
        // The id is an int joined into the SQL; the cursor is expected to hold a row, and the
        // first column is the score.
        Cursor c = db.rawQuery("SELECT score FROM assessment WHERE id = " + id, null);
        c.moveToFirst();
        int score = c.getInt(0);
        c.close();
        return score;
    }
}
