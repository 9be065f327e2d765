package com.bradenor.dalbetro.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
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
    public void showsALessonsProgressToShare() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareScoreActivity.class)
                .putExtra("activity", "lesson").putExtra("txt_result", 40)
                .putExtra("lessonName", "Force and Pressure").putExtra("lessonId", 8103);
        ShareScoreActivity activity = open(intent);
        assertEquals("You've completed 40% of this lesson.", text(activity, R.id.text_Score));
        assertEquals("Lesson : Force and Pressure", text(activity, R.id.text_lessonName));
    }
}
