/*
 * Starts AdaptivePostTestActivity with Robolectric, passing the topic, lesson and subject extras,
 * and inspects its toolbar and its fragments. The second test first runs InsertItemsDBService to
 * lay down the shipped data. It then edits rows in the maths question database directly and writes
 * an image file into the lesson's folder before starting the activity. Because the questions
 * appear after setup returns, it idles the main looper until the question view becomes visible.
 */
package com.bradenor.dalbetro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.assessment.quiz.QuizScreen;

import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.service.InsertItemsDBService;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.json.JSONArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * The adaptive post-test opens on its QuizScreen with the lesson's subject in the title; a topic
 * whose levels cannot each give a set of questions is left out, and a question's images are read from
 * the lesson's GFX folder.
 */
@RunWith(RobolectricTestRunner.class)
public class AdaptivePostTestActivityTest {

    @Test
    public void opensTheQuizScreenForTheLesson() {
        // TOPIC_ID names two topics while TOPICS_ID names one; this test checks only the titles
        // and that a QuizScreen is attached, not which topics are used.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdaptivePostTestActivity.class)
                .putExtra("TOPIC_ID", new int[]{810201, 810202}).putExtra("TOPICS_ID", new int[]{810201})
                .putExtra("LESSON_ID", 8102).putExtra("LESSON_NUM", 2).putExtra("SUBJECT_ID", 2)
                .putExtra("LESSON_NAME", "Light");
        ActivityController<AdaptivePostTestActivity> controller = Robolectric.buildActivity(AdaptivePostTestActivity.class, intent);
        // The theme is set on the built activity before setup runs onCreate, so the layout is
        // inflated under that theme.
        controller.get().setTheme(R.style.AppTheme_NoActionBar);
        AdaptivePostTestActivity activity = controller.setup().get();

        // Subject id 2 appears as "Science", followed by the lesson name in brackets.
        assertEquals("Science (Light)", ((TextView) activity.findViewById(R.id.txt_toolbar)).getText().toString());
        assertEquals(activity.getString(R.string.postTest), ((TextView) activity.findViewById(R.id.txt_toolbartitle)).getText().toString());
        boolean shown = false;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The |= keeps shown true once any fragment is a QuizScreen, wherever it sits in the
            // list.
            shown |= fragment instanceof QuizScreen;
        }
        assertTrue(shown);
    }

    @Test
    public void aTopicWithALevelOfTooFewQuestionsIsLeftOutOfTheTest() throws Exception {
        // the shipped maths questions; the first topic has two questions at level 2, not three
        Context context = RuntimeEnvironment.getApplication();
        // Running the service first makes sure the maths quiz database file exists under the data
        // path before it is opened below.
        AppRunner.runService(new Intent(context, InsertItemsDBService.class));
        SQLiteDatabase db = SQLiteDatabase.openDatabase(Prefs.getInstance(context).getDataPath() + "/msquiz_g07_math.db", null, SQLiteDatabase.OPEN_READWRITE);
        // Reads the level 2 question array of topic 70301, stored as JSON text.
        Cursor level = db.rawQuery("SELECT quiz_metadata FROM quiz_cbse_g07_math WHERE topic_id = 70301 AND level = 2", null);
        level.moveToFirst();
        JSONArray questions = new JSONArray(level.getString(0));
        level.close();
        // Removing index 2 needs the array to have at least three entries; the array without that
        // entry is what gets written back.
        questions.remove(2);
        // The shortened array is passed as a bound argument, so the quotes in its text need no
        // escaping.
        db.execSQL("UPDATE quiz_cbse_g07_math SET quiz_metadata = ? WHERE topic_id = 70301 AND level = 2", new Object[]{questions.toString()});
        // the other topic's questions show an image, and so does their first option, from the lesson's GFX folder
        db.execSQL("UPDATE quiz_cbse_g07_math SET quiz_metadata = replace(replace(quiz_metadata, '\"qimage\": \"\"', '\"qimage\": \"q.png\"'),"
                + " '\"optImages\": []', '\"optImages\": [{\"key\": \"0\", \"value\": \"q.png\"}]') WHERE topic_id = 70302");
        // The database is closed before the activity starts, so the app opens the file on its own.
        db.close();
        // The image must exist at this path under the app's files directory for the question to
        // show it; its name matches the q.png written into the questions above.
        File image = new File(context.getFilesDir(), "msdata/CBSE/07/01/03/GFX/q.png");
        image.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 2 by 2 PNG is enough to give both ImageViews a drawable.
            Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(context, AdaptivePostTestActivity.class)
                .putExtra("TOPIC_ID", new int[]{70301, 70302}).putExtra("TOPICS_ID", new int[]{70301, 70302})
                .putExtra("LESSON_ID", 703).putExtra("LESSON_NUM", 3).putExtra("SUBJECT_ID", 1)
                .putExtra("LESSON_NAME", "Lesson 3");
        ActivityController<AdaptivePostTestActivity> controller = Robolectric.buildActivity(AdaptivePostTestActivity.class, intent);
        controller.get().setTheme(R.style.AppTheme_NoActionBar);
        AdaptivePostTestActivity activity = controller.setup().get();
        QuizScreen screen = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof QuizScreen) screen = (QuizScreen) fragment;
        }
        // the test opens on the other topic: its six questions, not the first topic's with another level's set
        long end = System.currentTimeMillis() + 20000;
        // Waits for up to 20 seconds, idling the main looper in 100 ms steps and sleeping 20 ms
        // each time so work on other threads can post back.
        while (activity.findViewById(R.id.ll_quesView).getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            SystemClock.sleep(20);
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_quesView).getVisibility());
        // totalQuestions is read straight from the screen; if no QuizScreen had been found, screen
        // would still be null and this line would throw.
        assertEquals(6, screen.totalQuestions);
        // A drawable on both views shows that the question image and the first option's image were
        // both loaded from the file written above.
        assertNotNull(((ImageView) activity.findViewById(R.id.img_questions)).getDrawable());
        assertNotNull(((ImageView) activity.findViewById(R.id.img_rb_options)).getDrawable());
    }
}
