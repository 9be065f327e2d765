package com.bradenor.dalbetro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.db.bean.Topic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the app's 9 corner radii need the real Path
public class ShareScoreActivityTest {

    private ShareScoreActivity open(Intent intent) {
        return Robolectric.buildActivity(ShareScoreActivity.class, intent).setup().get();
    }

    private String text(ShareScoreActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAQuizScoreToShare() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareScoreActivity.class)
                .putExtra("activity", "quiz").putExtra("txt_result", "70%")
                .putExtra("quizset_description", "Light").putExtra("lessonId", 8102);
        ShareScoreActivity activity = open(intent);
        assertEquals("You've scored 70%", text(activity, R.id.text_Score));
        assertEquals("Lesson : Light", text(activity, R.id.text_lessonName));
        assertEquals("Grade 8", text(activity, R.id.text_grade));
    }

    @Test
    public void shareOnALessonReadToTheEndShowsItsPercent() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            LessonListActivity list = QuizJobSupport.newUser(runner, "share@example.com", "9000000701");
            QuizJobSupport.downloadedFirstLesson(runner, list, 1, QuizJobSupport.MATHS_LESSON).findViewById(R.id.card_view).performClick();
            runner.expectShown(HexagonMapActivity.class, 10000);
            HexagonMapActivity map = (HexagonMapActivity) runner.current;
            Topic[] topics = map.lessonItem.topics;
            // The pupil opens each topic from its node and reads every screen a moment (a visit counts from half a second),
            // with Next; Next on the last closes it.
            for (int t = 0; t < topics.length; t++) {
                map.findViewById(map.topicClickIds[map.topicFormats[topics.length - 1][t]]).performClick();
                ScreenBrowseActivity browse = BookmarkAndGlossaryTest.screenAt(runner, 0);
                while (!browse.isFinishing()) {
                    int at = ScreenBrowseActivity.currentPosition;
                    Thread.sleep(600);
                    browse.swipeToNext();
                    assertTrue(runner.runUntil(() -> browse.isFinishing() || ResourceUtil.isScreenLoaded && ScreenBrowseActivity.currentPosition > at, 30000));
                }
                runner.back(map);
            }
            View share = map.findViewById(R.id.shareicon);
            assertEquals(View.VISIBLE, share.getVisibility());
            share.performClick();
            runner.expectShown(ShareScoreActivity.class, 10000);
            ShareScoreActivity activity = (ShareScoreActivity) runner.current;
            assertEquals("You've completed 100% of this lesson.", text(activity, R.id.text_Score));
            assertEquals("Lesson : " + map.lessonItem.lesson.lessonName, text(activity, R.id.text_lessonName));
        } finally {
            runner.stop();
        }
    }
}
