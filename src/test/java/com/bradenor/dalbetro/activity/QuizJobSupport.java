package com.bradenor.dalbetro.activity;

import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.models.QuestionDetailsModel;
import com.bradenor.dalbetro.preference.Prefs;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.lang.reflect.Method;

/** What the quiz, solved-question and school tests share: a new user on the lesson list, a lesson downloaded from its card, a quiz answered. */
public final class QuizJobSupport {
    /** Grade 8 science lesson 1 and maths lesson 1: the first cards of their lists. */
    public static final int SCIENCE_LESSON = 17, MATHS_LESSON = 40;

    private QuizJobSupport() {
    }

    /**
     * A new user, signed up from the launcher, who has paid (the billing stand-in told so), on the lesson
     * list of the app opened again from the launcher; the device has free space and allows storage.
     */
    public static LessonListActivity newUser(AppRunner runner, String email, String phone) throws Exception {
        device(runner);
        runner.signUpFromLauncher("Asha", email, phone, "secret1");
        runner.server.payForTests(email);
        runner.start(AppRunner.launcherActivity(), null);
        LessonListActivity list = runner.expectLessonList();
        // The user taps the list's first-use showcases away.
        Dialog showcase;
        while ((showcase = ShadowDialog.getLatestDialog()) != null && showcase.isShowing()) {
            ((ViewGroup) showcase.findViewById(android.R.id.content)).getChildAt(0).performClick();
            runner.step();
        }
        return list;
    }

    /** The device has free space and allows storage; the stand-in server is started. */
    public static void device(AppRunner runner) throws Exception {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRunner.resetWorkManager();
        runner.startServer();
    }

    /** The first lesson card of the list's tab (0 science, 1 maths), its lesson downloaded and extracted through its button. */
    public static View downloadedFirstLesson(AppRunner runner, LessonListActivity list, int tab, int lessonId) throws Exception {
        list.viewPager.setCurrentItem(tab);
        RecyclerView lessons = (tab == 0 ? list.scienceFragment : list.mathsFragment).recyclerView;
        runner.runUntil(() -> lessons.findViewHolderForAdapterPosition(0) != null, 5000);
        View card = lessons.findViewHolderForAdapterPosition(0).itemView;
        card.findViewById(R.id.downloadBtn).performClick();
        Prefs prefs = Prefs.getInstance(list);
        boolean done = runner.runUntil(() -> prefs.getDownloadStatus(lessonId) == 7, 60000);
        assertTrue("download status " + prefs.getDownloadStatus(lessonId), done);
        return card;
    }

    /** A choice on question i, right or wrong, as the page's script reports it to the "AndroidMsg" bridge. */
    public static void choose(QuizQuestionaireActivity quiz, int i, boolean right) throws Exception {
        QuestionDetailsModel question = quiz.questions.get(i);
        int rightId = question.getRightAnswers().get(0).getCorrectOptionId();
        int pick = right ? rightId : question.getOptions().stream().mapToInt(o -> o.getOptionId()).filter(id -> id != rightId).findFirst().getAsInt();
        select(quiz, i, "" + pick, "" + rightId, 0, 1);
    }

    /** Calls the quiz page's bridge as the page does when an option of question i is ticked (answerSelected 1) or unticked (0). */
    public static void select(QuizQuestionaireActivity quiz, int i, String answerId, String scoreBoard, int multiSelect, int answerSelected) throws Exception {
        Object bridge = Shadows.shadowOf(quiz.questionsWebView).getJavascriptInterface("AndroidMsg");
        Method select = bridge.getClass().getMethod("GetUserSelection", int.class, String.class, String.class, int.class, int.class);
        select.setAccessible(true);
        select.invoke(bridge, i, answerId, scoreBoard, multiSelect, answerSelected);
    }
}
