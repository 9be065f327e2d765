/*
 * Checks the share screen reached in two ways: from a maths pre-test's result dialog, and from a
 * maths lesson's hexagon map after every topic has been read. Each test creates its own AppRunner
 * and stops it in finally, so the runner is stopped even when an assertion fails. Both tests
 * compare the share screen's text views with the expected score line and with the lesson's name
 * taken from the map.
 */
package com.bradenor.dalbetro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.assessment.maths.MathsAssessmentActivityTest;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.db.bean.Topic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the app's 9 corner radii need the real Path
public class ShareScoreActivityTest {

    /**
     * Reads a text view of the share screen by its id.
     */
    private String text(ShareScoreActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void shareOnAPreTestsResultShowsItsScore() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            // The maths assessment tests' helper leaves the runner on a maths lesson's hexagon
            // map.
            HexagonMapActivity map = MathsAssessmentActivityTest.mathsLessonMap(runner);
            map.findViewById(R.id.preTestTab).performClick();
            runner.expectShown(QuizQuestionaireActivity.class, 10000);
            QuizQuestionaireActivity quiz = (QuizQuestionaireActivity) runner.current;
            // Waits up to 30 seconds for the pre-test's three questions to load.
            assertTrue(runner.runUntil(() -> quiz.questions != null && quiz.questions.size() == 3, 30000));
            for (int i = 0; i < 3; i++) {
                // The flag is true only for the first question, and the 33% expected below is one
                // answer in three rounded down: 1/3 is 33.3%.
                QuizJobSupport.choose(quiz, i, i == 0);
                quiz.findViewById(R.id.ll_action).performClick();
                runner.step();
            }
            // Taps the action in the dialog shown after the last question, then the share button
            // in the dialog that follows.
            ShadowDialog.getLatestDialog().findViewById(R.id.txt_action).performClick();
            runner.step();
            ShadowDialog.getLatestDialog().findViewById(R.id.shareScore).performClick();
            runner.expectShown(ShareScoreActivity.class, 10000);
            ShareScoreActivity activity = (ShareScoreActivity) runner.current;
            assertEquals("You've scored 33%", text(activity, R.id.text_Score));
            assertEquals("Lesson : " + map.lessonItem.lesson.lessonName, text(activity, R.id.text_lessonName));
            assertEquals("Grade 8", text(activity, R.id.text_grade));
        } finally {
            runner.stop();
        }
    }

    @Test
    public void shareOnALessonReadToTheEndShowsItsPercent() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            LessonListActivity list = QuizJobSupport.newUser(runner, "share@example.com", "9000000701");
            // Downloads the first maths lesson for this new user and opens its card on the lesson
            // list.
            QuizJobSupport.downloadedFirstLesson(runner, list, 1, QuizJobSupport.MATHS_LESSON).findViewById(R.id.card_view).performClick();
            runner.expectShown(HexagonMapActivity.class, 10000);
            HexagonMapActivity map = (HexagonMapActivity) runner.current;
            Topic[] topics = map.lessonItem.topics;
            // The pupil opens each topic from its node and reads every screen a moment (a visit counts from half a second),
            // with Next; Next on the last closes it.
            for (int t = 0; t < topics.length; t++) {
                // The node's id comes from topicClickIds, indexed through topicFormats by the
                // topic count minus one and then by t; with three topics, topic 0 uses
                // topicFormats[2][0].
                map.findViewById(map.topicClickIds[map.topicFormats[topics.length - 1][t]]).performClick();
                // Each topic opens at its first screen, position 0.
                ScreenBrowseActivity browse = BookmarkAndGlossaryTest.screenAt(runner, 0);
                while (!browse.isFinishing()) {
                    // The position is read before the swipe, so the wait can tell a newly loaded
                    // screen from the old one.
                    int at = ScreenBrowseActivity.currentPosition;
                    Thread.sleep(600);
                    browse.swipeToNext();
                    // The wait ends either when the browser is finishing after the last screen or
                    // when a later position has loaded.
                    assertTrue(runner.runUntil(() -> browse.isFinishing() || ResourceUtil.isScreenLoaded && ScreenBrowseActivity.currentPosition > at, 30000));
                }
                // Returns to the map before the next topic is opened.
                runner.back(map);
            }
            View share = map.findViewById(R.id.shareicon);
            // The share icon is visible once every topic has been read.
            assertEquals(View.VISIBLE, share.getVisibility());
            share.performClick();
            runner.expectShown(ShareScoreActivity.class, 10000);
            ShareScoreActivity activity = (ShareScoreActivity) runner.current;
            // With every screen of every topic visited, the share screen reports the whole lesson
            // as completed.
            assertEquals("You've completed 100% of this lesson.", text(activity, R.id.text_Score));
            assertEquals("Lesson : " + map.lessonItem.lesson.lessonName, text(activity, R.id.text_lessonName));
        } finally {
            runner.stop();
        }
    }
}
