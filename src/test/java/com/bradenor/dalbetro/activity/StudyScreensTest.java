package com.bradenor.dalbetro.activity;

import static com.bradenor.dalbetro.activity.StudyToolsSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.MsSystemDbHelper;

import com.bradenor.dalbetro.adapter.LessonHomeItem;
import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.joanzapata.pdfview.PDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** Exam tips and sample papers from the launcher's Test Prep tab; solved questions and the filmstrip from their activities. */
@RunWith(RobolectricTestRunner.class)
public class StudyScreensTest {
    Context context;


    static View firstRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    @Test
    public void examTipsShowTheirImages() throws Exception {
        AppRunner runner = newUser("tips@example.com", false);
        try {
            tap(runner, "TEST PREP");
            ((LessonListActivity) runner.current).testPrepFragment.lessonList.scrollToPosition(2);
            tap(runner, "Exam Tips");
            runner.expectShown(ExamTipsActivity.class, 10000);
            tap(runner, "Exam Eating Tips");
            runner.expectShown(ImageSliderActivity.class, 10000);
            ImageSliderActivity slides = (ImageSliderActivity) runner.current;
            assertEquals(2, slides.pager.getAdapter().getCount());
            runner.runUntil(() -> slides.pager.getChildCount() > 0, 3000);
            Bitmap page = ((BitmapDrawable) ((ImageView) slides.pager.getChildAt(0)).getDrawable()).getBitmap();
            assertEquals(320, page.getWidth());
        } finally {
            runner.stop();
        }
    }

    @Test
    public void samplePapersAreListedAndOneOpensInThePdfView() throws Exception {
        AppRunner runner = newUser("papers@example.com", true);
        try {
            tap(runner, "TEST PREP");
            tap(runner, "CBSE Board Sample Papers");
            runner.expectShown(SamplePaperActivity.class, 10000);
            Activity list = runner.current;
            assertTrue(runner.visibleTexts().toString(), runner.visibleTexts().containsAll(Arrays.asList("Science Sample Paper 1", "Science Sample Paper 2")));
            assertFalse(runner.visibleTexts().contains("Maths Sample Paper 1"));

            tap(runner, "Science Sample Paper 1");
            runner.expectShown(PartnerContent.class, 10000);
            runner.current.findViewById(R.id.fab_downloadpaper).performClick();
            runner.runUntil(() -> runner.visibleTexts().contains("Sample paper downloaded successfully"), 20000);
            runner.current.onBackPressed();

            runner.current = list;
            tap(runner, "Science Sample Paper 1");
            runner.expectShown(PartnerContent.class, 10000);
            PDFView pdf = runner.current.findViewById(R.id.pdfView);
            assertEquals(View.VISIBLE, pdf.getVisibility());
            assertEquals("science_sample_paper_1_v1.pdf", pdf.loadedFile.getName());
        } finally {
            runner.stop();
        }
    }

    @Test
    public void solvedQuestionsShowTheChosenLessonsPages() {
        context = signedIn();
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
        context = signedIn();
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
