package com.bradenor.dalbetro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import app.analytics.AnalyticsTracker;

import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowInstrumentation;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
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

        // left with Back, the page's time is reported as the science subject's
        SolvedQuestionActivityScience solved = (SolvedQuestionActivityScience) runner.current;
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
}
