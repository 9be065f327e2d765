package com.bradenor.dalbetro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsTracker;
import app.feed.ui.SolvedQuestionMathsFragment;

import com.bradenor.dalbetro.adapter.LessonHomeItem;
import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

/** A solved question of each subject, opened from the lesson list's drawer, shows its page; the time on it is reported. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the app's 9 corner radii need the real Path
public class SolvedQuestionsTest {
    private final AppRunner runner = new AppRunner();

    @After
    public void tearDown() {
        runner.stop();
    }

    /** The url that the page on screen loaded, once it has loaded one. */
    private String loadedUrl() throws Exception {
        String[] url = new String[1];
        assertTrue(runner.runUntil(() -> runner.current.findViewById(R.id.webview) != null
                && (url[0] = Shadows.shadowOf((WebView) runner.current.findViewById(R.id.webview)).getLastLoadedUrl()) != null, 10000));
        return url[0];
    }

    @Test
    public void aDownloadedScienceLessonsSolvedQuestionShowsItsPageFromTheLesson() throws Exception {
        LessonListActivity list = QuizJobSupport.newUser(runner, "asha@example.com", "9000000001");
        QuizJobSupport.downloadedFirstLesson(runner, list, 0, QuizJobSupport.SCIENCE_LESSON);
        list.navigationView.getMenu().performIdentifierAction(R.id.solved_questions, 0);
        runner.expectShown(SolvedQuestionActivityScience.class, 10000);
        String url = loadedUrl();
        assertTrue(url, url.startsWith("file:///") && url.endsWith("/msdata/CBSE/08/02/01/NCERT/index.html"));
        String page = new String(Files.readAllBytes(new File(url.substring(7)).toPath()), "UTF-8");
        assertTrue(page.contains("Why is the soil levelled after it is ploughed?"));
        // the next page, the exemplar, is built when the user goes to it
        SolvedQuestionActivityScience solved = (SolvedQuestionActivityScience) runner.current;
        solved.viewPager.setCurrentItem(1);
        assertEquals(1, solved.viewPager.getCurrentItem());

        // left with Back, the page's time is reported as the science subject's
        solved.onBackPressed();
        ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(solved); // the system, once it has finished
        MixpanelAPI analytics = AnalyticsTracker.mixpanel; // its queue, or the stand-in once it is flushed
        assertTrue(runner.runUntil(() -> analytics.trackedEvents.contains("SolvedQuestions") && analytics.trackedProperties
                .get(analytics.trackedEvents.lastIndexOf("SolvedQuestions")).optString("SubjectName").equals("Science")
                || runner.server.records("mixpanel_events").stream().anyMatch(e -> e.toString().contains("\"SolvedQuestions\"")
                && e.toString().contains("\"SubjectName\":\"Science\"")), 10000));
    }

    @Test
    public void aMathsLessonsSolvedQuestionShowsItsPageFromTheServer() throws Exception {
        LessonListActivity list = QuizJobSupport.newUser(runner, "asha@example.com", "9000000001");
        list.viewPager.setCurrentItem(1);
        list.navigationView.getMenu().performIdentifierAction(R.id.solved_questions, 0);
        runner.expectShown(SolvedQuestionActivityMaths.class, 10000);
        String url = loadedUrl();
        assertEquals(runner.server.baseUrl() + "/delivery/grade08-v2/NCERT_NOTEBOOK_LESSON1/index.html", url);
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A")) {
            assertTrue(in.next().contains("Find the additive inverse of 2/8."));
        }
    }

    @Test
    public void aDownloadedMathsLessonsSolvedQuestionLeftAndOpenedAgainServesItsPagesOnTheSamePorts() throws Exception {
        LessonListActivity list = QuizJobSupport.newUser(runner, "asha@example.com", "9000000001");
        QuizJobSupport.downloadedFirstLesson(runner, list, 1, QuizJobSupport.MATHS_LESSON);
        List<Integer> first = null;
        for (int open = 0; open < 2; open++) {
            list.navigationView.getMenu().performIdentifierAction(R.id.solved_questions, 0);
            runner.expectShown(SolvedQuestionActivityMaths.class, 10000);
            SolvedQuestionActivityMaths solved = (SolvedQuestionActivityMaths) runner.current;
            loadedUrl();
            // the lesson's pages start their local servers; left, the screen stops them, so the
            // pages opened again take the same ports
            List<Integer> ports = serverPorts(solved);
            assertFalse(ports.isEmpty());
            if (first == null) first = ports;
            assertEquals(first, ports);
            solved.onBackPressed();
            ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(solved); // the system, once it has finished
            runner.back(list);
        }
    }

    /** The ports of the local servers that the screen's pages started, in order. */
    private static List<Integer> serverPorts(SolvedQuestionActivityMaths solved) {
        List<Integer> ports = new ArrayList<>();
        for (Fragment page : solved.getSupportFragmentManager().getFragments()) {
            if (page instanceof SolvedQuestionMathsFragment && ((SolvedQuestionMathsFragment) page).server != null) {
                ports.add(((SolvedQuestionMathsFragment) page).port);
            }
        }
        Collections.sort(ports);
        return ports;
    }

    @Test
    public void aMathsSolvedQuestionTurnedWithTheDeviceIsRecreatedWithoutEndingTheApp() throws Exception {
        LessonListActivity list = QuizJobSupport.newUser(runner, "asha@example.com", "9000000001");
        list.viewPager.setCurrentItem(1);
        list.navigationView.getMenu().performIdentifierAction(R.id.solved_questions, 0);
        runner.expectShown(SolvedQuestionActivityMaths.class, 10000);
        loadedUrl();
        runner.current.recreate(); // the device is turned
        runner.step();
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void aGradeNineScienceLessonInIndiaHasItsInChapterPage() throws Exception {
        LessonListActivity list = QuizJobSupport.newUser(runner, "ravi@example.com", "9000000002");
        // the science lessons of every grade, listed while the account's country was another; the
        // country is then India, as the account's details tell the app
        Prefs prefs = Prefs.getInstance(list);
        prefs.setAppDomain("Singapore");
        LessonHomeItem.lessons = null;
        try {
            LessonHomeItem.loadLessons(list, 2);
            prefs.setAppDomain("India");
            list.navigationView.getMenu().performIdentifierAction(R.id.solved_questions, 0);
            runner.expectShown(SolvedQuestionActivityScience.class, 10000);
            SolvedQuestionActivityScience solved = (SolvedQuestionActivityScience) runner.current;
            int lesson = 0;
            while (MSConstants.getGrade(solved.lessons.get(lesson).lessonId) != 9) lesson++;
            final int gradeNine = lesson;
            // the user picks the grade 9 lesson: its pages are NCERT, exemplar, in-chapter and the lesson
            ((Spinner) solved.findViewById(R.id.spinner)).setSelection(gradeNine);
            runner.runUntil(() -> false, 500);
            assertEquals(gradeNine, SolvedQuestionActivityScience.pageCount);
            assertEquals(4, solved.viewPager.getAdapter().getCount());
            solved.viewPager.setCurrentItem(2);
            assertTrue(runner.runUntil(() -> solved.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getArguments() != null
                    && "IN_CHAPTER".equals(f.getArguments().getString("SolvedQuestionType"))), 5000));
        } finally {
            LessonHomeItem.lessons = null;
        }
    }
}
