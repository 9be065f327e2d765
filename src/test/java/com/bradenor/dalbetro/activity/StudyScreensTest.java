package com.bradenor.dalbetro.activity;

import static com.bradenor.dalbetro.activity.StudyToolsSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.MsSystemDbHelper;

import com.bradenor.dalbetro.adapter.LessonHomeItem;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** Exam tips, sample papers, solved questions and the filmstrip, each from its activity. */
@RunWith(RobolectricTestRunner.class)
public class StudyScreensTest {
    Context context;

    @Before
    public void signIn() {
        context = signedIn();
    }


    static View firstRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    @Test
    public void anExamTipOpensItsSlides() {
        ExamTipsActivity activity = Robolectric.buildActivity(ExamTipsActivity.class).setup().get();
        RecyclerView menu = activity.findViewById(R.id.recyclerView);
        assertEquals(4, menu.getAdapter().getItemCount());
        firstRow(menu).findViewById(R.id.menu_card).performClick();
        Intent slides = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageSliderActivity.class.getName(), slides.getComponent().getClassName());
        assertEquals("tips", slides.getStringExtra("type"));
    }

    @Test
    public void theSubjectsSamplePapersAreListedAndOpened() {
        Prefs.getInstance(context).setSamplePaperContent("{\"samplePapers\":[{\"subjectId\":2,\"name\":\"Science Paper 1\"},"
                + "{\"subjectId\":1,\"name\":\"Maths Paper 1\"}]}");
        SamplePaperActivity activity = Robolectric.buildActivity(SamplePaperActivity.class,
                new Intent(context, SamplePaperActivity.class).putExtra("SUBJECT_ID", 2)).setup().get();
        assertEquals(Arrays.asList("Science Paper 1"), activity.paperNames);
        firstRow(activity.recyclerView).findViewById(R.id.card_view).performClick();
        Intent paper = shadowOf(activity).getNextStartedActivity();
        assertEquals(PartnerContent.class.getName(), paper.getComponent().getClassName());
        assertEquals("Science Paper 1", paper.getStringExtra("PaperName"));
    }

    @Test
    public void solvedQuestionsShowTheChosenLessonsPages() {
        MsSystemDbHelper content = new MsSystemDbHelper(context);
        content.insertLessons(content.getWritableDatabase());
        LessonHomeItem.lessons = null;
        SolvedQuestionActivityScience activity = Robolectric.buildActivity(SolvedQuestionActivityScience.class,
                new Intent(context, SolvedQuestionActivityScience.class).putExtra("SUBJECT_ID", 2).putExtra("LESSON_SPECIFIC", false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Spinner lessons = activity.findViewById(R.id.spinner);
        assertFalse(activity.lessons.isEmpty());
        assertEquals(activity.lessons.size(), lessons.getCount());
        assertEquals(activity.pagerAdapter, activity.viewPager.getAdapter());
        assertEquals("outside India's grades 9 and 10 there is no in-chapter page", 3, activity.pagerAdapter.getCount());
    }

    @Test
    public void theFilmstripPagesThroughATopicsParts() {
        Intent open = new Intent(context, FilmstripActivity.class).putExtra("SUBJECT_ID", 2).putExtra("LESSON_ID", 401)
                .putExtra("LESSON_NUM", 1).putExtra("LESSON_NAME", "Nutrition in Plants").putExtra("topic_id", 402)
                .putExtra("topic_number", 1).putExtra("topic_name", "Photosynthesis").putExtra("LESSON_POSITION", 0);
        FilmstripActivity activity = Robolectric.buildActivity(FilmstripActivity.class, open).setup().get();
        assertEquals("Photosynthesis", ((TextView) activity.findViewById(R.id.topicName)).getText().toString());

        activity.set(activity.adapter, new ArrayList<>(Arrays.asList("Leaves", "Roots")), new ArrayList<>(Arrays.asList("", "")),
                new ArrayList<>(Arrays.asList("The leaf", "The root")), new ArrayList<>(Arrays.asList("Leaves make food", "Roots take water")),
                new ArrayList<>(Arrays.asList("#4caf50", "#795548")), new ArrayList<>(Arrays.asList(2, 1)),
                new ArrayList<>(Arrays.asList("view", "explore")), new ArrayList<>(Arrays.asList("exercise", "")),
                new ArrayList<>(Arrays.asList("", "")), new ArrayList<>(Arrays.asList(1, 1)), Arrays.asList(11, 12),
                new ArrayList<>(Arrays.asList(1, 5)), new ArrayList<>(Arrays.asList(4, 8)));
        activity.adapter.notifyDataSetChanged();
        assertEquals(2, activity.adapter.getItemCount());

        RecyclerView strip = activity.findViewById(R.id.horizontal_list);
        firstRow(strip);
        strip.getChildAt(1).findViewById(R.id.selectedState).performClick();
        assertEquals("The root", activity.adapter.lessonText.getText().toString());
        assertEquals(12, activity.adapter.subtopicId);
        assertEquals(1, activity.adapter.container.getChildCount());
    }
}
