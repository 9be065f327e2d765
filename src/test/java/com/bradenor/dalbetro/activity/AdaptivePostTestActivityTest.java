package com.bradenor.dalbetro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.assessment.quiz.QuizScreen;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The adaptive post-test opens on its QuizScreen with the lesson's subject in the title. */
@RunWith(RobolectricTestRunner.class)
public class AdaptivePostTestActivityTest {

    @Test
    public void opensTheQuizScreenForTheLesson() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdaptivePostTestActivity.class)
                .putExtra("TOPIC_ID", new int[]{810201, 810202}).putExtra("TOPICS_ID", new int[]{810201})
                .putExtra("LESSON_ID", 8102).putExtra("LESSON_NUM", 2).putExtra("SUBJECT_ID", 2)
                .putExtra("LESSON_NAME", "Light");
        ActivityController<AdaptivePostTestActivity> controller = Robolectric.buildActivity(AdaptivePostTestActivity.class, intent);
        controller.get().setTheme(R.style.AppTheme_NoActionBar);
        AdaptivePostTestActivity activity = controller.setup().get();

        assertEquals("Science (Light)", ((TextView) activity.findViewById(R.id.txt_toolbar)).getText().toString());
        assertEquals(activity.getString(R.string.postTest), ((TextView) activity.findViewById(R.id.txt_toolbartitle)).getText().toString());
        boolean shown = false;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            shown |= fragment instanceof QuizScreen;
        }
        assertTrue(shown);
    }
}
