package com.bradenor.dalbetro.activity;

import static com.bradenor.dalbetro.activity.StudyToolsSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.joanzapata.pdfview.PDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Exam tips and sample papers from the launcher's Test Prep tab. */
@RunWith(RobolectricTestRunner.class)
public class StudyScreensTest {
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
            // The adapter's count is known at once, but pages attach only as the looper runs, so
            // this waits up to 3 s for the first child.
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
            // the row names the tool, with its description below
            View root = runner.current.getWindow().getDecorView();
            runner.runUntil(() -> shown(root, "CBSE Board Sample Papers") != null, 5000);
            assertEquals(R.id.txt_itemname, shown(root, "CBSE Board Sample Papers").getId());
            assertEquals(R.id.txt_itemdescription, shown(root, "Sample papers for CBSE Board will help you in your test preparations").getId());
            tap(runner, "CBSE Board Sample Papers");
            runner.expectShown(SamplePaperActivity.class, 10000);
            // Kept so that back() can later stop, restart and resume this same list.
            Activity list = runner.current;
            assertTrue(runner.visibleTexts().toString(), runner.visibleTexts().containsAll(Arrays.asList("Science Sample Paper 1", "Science Sample Paper 2")));
            assertFalse(runner.visibleTexts().contains("Maths Sample Paper 1"));

            tap(runner, "Science Sample Paper 1");
            runner.expectShown(PartnerContent.class, 10000);
            // not downloaded yet: the paper shows in the web viewer, loaded over https
            String viewer = org.robolectric.Shadows.shadowOf((android.webkit.WebView) runner.current.findViewById(R.id.webView1)).getLastLoadedUrl();
            assertTrue(viewer, viewer.startsWith("https://"));
            // Downloads the paper, then waits up to 20 s for the success text before leaving the
            // viewer.
            runner.current.findViewById(R.id.fab_downloadpaper).performClick();
            runner.runUntil(() -> runner.visibleTexts().contains("Sample paper downloaded successfully"), 20000);
            runner.current.onBackPressed();

            // With the viewer gone, the list is resumed and made current again so that tap
            // searches its window.
            runner.back(list);
            tap(runner, "Science Sample Paper 1");
            runner.expectShown(PartnerContent.class, 10000);
            // On the second open the paper is on the device, so it shows in the PDF view from the
            // downloaded file.
            PDFView pdf = runner.current.findViewById(R.id.pdfView);
            assertEquals(View.VISIBLE, pdf.getVisibility());
            assertEquals("science_sample_paper_1_v1.pdf", pdf.loadedFile.getName());
        } finally {
            runner.stop();
        }
    }
}
