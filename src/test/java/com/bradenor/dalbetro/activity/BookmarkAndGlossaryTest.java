/*
 * Drives the app under Robolectric through AppRunner to check bookmarks, the drawer's glossary and
 * revision tool, and a lesson's own glossary and revision terms. The static helpers chain:
 * openedFirstLesson downloads and opens a lesson, firstScreenOfFirstTopic taps its first topic,
 * screenAt waits for a given screen position, and moreSheetRow taps a row in the More sheet;
 * BackgroundJobsTest reuses openedFirstLesson. Each test makes its own AppRunner and stops it in a
 * finally block, so a failed assertion still shuts it down. The drawer, tap, alert and newUser
 * helpers come from the static import of StudyToolsSupport.
 */
package com.bradenor.dalbetro.activity;

import static com.bradenor.dalbetro.activity.StudyToolsSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.core.ResourceUtil;
import app.notes.BrowseBottomSheet;

import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * A bookmark made on a lesson's screen, listed from the drawer and opened; the drawer's glossary and revision
 * tool (trial gate, terms searched and opened, both subjects); a lesson's glossary and revision terms from its menu.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the app's 9 corner radii need the real Path
public class BookmarkAndGlossaryTest {

    /** A paid new user's first science lesson (17), downloaded from its card and opened. */
    static LessonActivity openedFirstLesson(AppRunner runner, LessonListActivity list) throws Exception {
        // The helper is given list index 0 and the science lesson and returns a view holding the
        // card; clicking that card opens the lesson, and expectShown then waits up to 10 s before
        // runner.current is cast.
        QuizJobSupport.downloadedFirstLesson(runner, list, 0, QuizJobSupport.SCIENCE_LESSON).findViewById(R.id.card_view).performClick();
        runner.expectShown(LessonActivity.class, 10000);
        return (LessonActivity) runner.current;
    }

    /** The opened lesson's first topic tapped, once that topic's first screen has loaded. */
    static ScreenBrowseActivity firstScreenOfFirstTopic(AppRunner runner, LessonActivity lesson) throws Exception {
        ((LinearLayout) lesson.findViewById(R.id.custom_topic_list)).getChildAt(0).performClick();
        // Children of the topic list follow the topics' order, so child 0 is the first topic and
        // its first screen sits at position 0.
        return screenAt(runner, 0);
    }

    /** The lesson screen on show, once its screen at that position has loaded. */
    static ScreenBrowseActivity screenAt(AppRunner runner, int position) throws Exception {
        runner.expectShown(ScreenBrowseActivity.class, 10000);
        ScreenBrowseActivity browse = (ScreenBrowseActivity) runner.current;
        // Two of the three conditions are static fields, so they may have been set by any
        // ScreenBrowseActivity; requiring this instance's currentBean as well ties the wait to the
        // activity just shown. The wait gives up after 60 s and assertTrue then fails.
        assertTrue(runner.runUntil(() -> ResourceUtil.isScreenLoaded && browse.currentBean != null && ScreenBrowseActivity.currentPosition == position, 60000));
        return browse;
    }

    /** On the lesson screen: More, then that row of the sheet that opens. */
    static void moreSheetRow(AppRunner runner, ScreenBrowseActivity browse, int row) {
        browse.findViewById(R.id.imgVwMore).performClick();
        // Stepping lets the bottom sheet fragment attach, so its view exists when the loop below
        // searches the fragments.
        runner.step();
        for (Fragment sheet : browse.getSupportFragmentManager().getFragments()) {
            // Every attached BrowseBottomSheet gets the click; if none is attached yet, nothing is
            // clicked and the method returns without failing.
            if (sheet instanceof BrowseBottomSheet) sheet.getView().findViewById(row).performClick();
        }
    }

    @Test
    public void aBookmarkOpensItsScreenOnceTheLessonIsDownloaded() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            LessonListActivity list = QuizJobSupport.newUser(runner, "bookmark@example.com", "9000000601");
            LessonActivity lesson = openedFirstLesson(runner, list);
            ScreenBrowseActivity browse = firstScreenOfFirstTopic(runner, lesson);
            // swipeToNext must report a move; screenAt(1) then waits for the second screen, so the
            // bookmarked id is that of position 1, not the first.
            assertTrue(browse.swipeToNext());
            screenAt(runner, 1);
            // Read before bookmarking so the screen opened later by the bookmark can be compared
            // with it.
            int screen = browse.currentBean.getScreenId();
            moreSheetRow(runner, browse, R.id.bookMarkLayout);
            // Both screens are finished and runner.back returns to the list, because the drawer
            // used next belongs to the lesson list.
            browse.finish();
            lesson.finish();
            runner.back(list);

            drawer(runner, R.id.bookmark);
            runner.expectShown(BookmarkActivity.class, 10000);
            // The result is not asserted; if the list never shows, the text assertion below fails
            // and prints what was on screen.
            runner.runUntil(() -> runner.current.findViewById(R.id.jumpBtn) != null, 5000);
            assertTrue(runner.visibleTexts().toString(), runner.visibleTexts().contains("Lesson 1 " + lesson.lessonItem.lesson.lessonName));
            // the remove control shows its word and opens its dialog, which No closes
            assertTrue(runner.visibleTexts().contains("Delete"));
            runner.current.findViewById(R.id.deleteBtn).performClick();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // No closes the dialog without removing the bookmark, so the jump button is still
            // there for the next step.
            ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
            runner.current.findViewById(R.id.jumpBtn).performClick();
            runner.expectShown(ScreenBrowseActivity.class, 10000);
            ScreenBrowseActivity opened = (ScreenBrowseActivity) runner.current;
            // Waits for the screen id to match; a timeout is not asserted here but the
            // assertEquals after it fails with both ids.
            runner.runUntil(() -> ResourceUtil.isScreenLoaded && opened.currentBean != null && opened.currentBean.getScreenId() == screen, 60000);
            assertEquals(screen, opened.currentBean.getScreenId());
        } finally {
            runner.stop();
        }
    }

    @Test
    public void aTrialUserGetsTheSubscriptionMessageFromTheDrawersGlossaryAndRevisionTool() throws Exception {
        // The second argument false gives the trial account this test needs, while the subscriber
        // tests below pass true.
        AppRunner runner = newUser("trial.glossary@example.com", false);
        try {
            String message = runner.current.getString(R.string.trial_user_access_msg);
            drawer(runner, R.id.glossary);
            assertEquals(message, alert());
            drawer(runner, R.id.revision_tool);
            assertEquals(message, alert());
            // Neither tool opened, so the lesson list is still the current screen.
            assertTrue(runner.current instanceof LessonListActivity);
        } finally {
            runner.stop();
        }
    }

    @Test
    public void aSubscriberSearchesTheGlossaryAndOpensATerm() throws Exception {
        AppRunner runner = newUser("paid.glossary@example.com", true);
        try {
            drawer(runner, R.id.glossary);
            runner.expectShown(GlossaryActivity.class, 10000);
            assertTrue(runner.visibleTexts().containsAll(Arrays.asList("Atom", "Cell", "Nucleus")));

            ((GlossaryActivity) runner.current).searchView.setQuery("nucl", false);
            // The condition is always false, so this only lets about 300 ms of queued work run
            // before the filtered list is read.
            runner.runUntil(() -> false, 300);
            assertTrue(runner.visibleTexts().contains("Nucleus"));
            // The lowercase query keeps Nucleus, so matching ignores case, and Atom is dropped
            // from the list.
            assertFalse(runner.visibleTexts().contains("Atom"));

            tap(runner, "Nucleus");
            runner.expectShown(GlossaryOpen.class, 10000);
            assertTrue(runner.visibleTexts().contains("The centre of a cell."));
        } finally {
            runner.stop();
        }
    }

    @Test
    public void aSubscriberOpensTheRevisionToolForScienceAndMaths() throws Exception {
        AppRunner runner = newUser("paid.revision@example.com", true);
        try {
            // Kept because onBackPressed below does not update runner.current, which is set back
            // to this list by hand.
            Activity lessons = runner.current;
            drawer(runner, R.id.revision_tool);
            runner.expectShown(RevisiontoolActivity.class, 10000);
            runner.runUntil(() -> runner.visibleTexts().contains("Osmosis"), 5000);
            assertTrue(runner.visibleTexts().containsAll(Arrays.asList("Diffusion", "Osmosis")));

            runner.current.onBackPressed();
            runner.current = lessons;
            // Switching to the maths tab makes the next opening of the revision tool list maths
            // terms; the absent Osmosis below confirms the switch.
            tap(runner, "MATHS");
            drawer(runner, R.id.revision_tool);
            runner.expectShown(RevisiontoolActivity.class, 10000);
            runner.runUntil(() -> runner.visibleTexts().contains("Reciprocal"), 5000);
            assertTrue(runner.visibleTexts().containsAll(Arrays.asList("Rational number", "Reciprocal")));
            assertFalse(runner.visibleTexts().contains("Osmosis"));
            tap(runner, "Reciprocal");
            runner.expectShown(MathsRevisionOpenedActivity.class, 10000);
            assertTrue(runner.visibleTexts().contains("One divided by the number."));
        } finally {
            runner.stop();
        }
    }

    @Test
    public void aLessonsGlossaryTermOpensItsDefinition() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            LessonActivity lesson = openedFirstLesson(runner, QuizJobSupport.newUser(runner, "lesson.glossary@example.com", "9000000602"));
            lesson.fabMenuIcon.performClick();
            // The fab menu must be opened first; fab3 leads to the lesson's glossary terms, while
            // the revision test uses fab2.
            lesson.findViewById(R.id.fab3).performClick();
            runner.expectShown(LessonGlossaryTerms.class, 10000);
            assertTrue(runner.visibleTexts().toString(), runner.visibleTexts().containsAll(Arrays.asList("Atom", "Cell", "Nucleus")));
            tap(runner, "Cell");
            runner.expectShown(GlossaryOpen.class, 10000);
            assertTrue(runner.visibleTexts().toString(), runner.visibleTexts().contains("The unit of life."));
        } finally {
            runner.stop();
        }
    }

    @Test
    public void aLessonsRevisionTermOpensTheScienceRevisionAndItsScreenLink() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            LessonActivity lesson = openedFirstLesson(runner, QuizJobSupport.newUser(runner, "lesson.revision@example.com", "9000000603"));
            lesson.fabMenuIcon.performClick();
            lesson.findViewById(R.id.fab2).performClick();
            runner.expectShown(LessonRevisionTerms.class, 10000);
            assertTrue(runner.visibleTexts().toString(), runner.visibleTexts().containsAll(Arrays.asList("Osmosis", "Diffusion")));
            tap(runner, "Diffusion");
            runner.expectShown(ScienceRevisionOpenedActivity.class, 10000);
            assertTrue(runner.visibleTexts().toString(), runner.visibleTexts().containsAll(Arrays.asList("Diffusion", "Particles spread out.")));
            // its screen link: the second screen of the lesson's first topic
            ((LinearLayout) runner.current.findViewById(R.id.revisionScreen)).getChildAt(0).performClick();
            ScreenBrowseActivity browse = screenAt(runner, 1);
            assertEquals(1701, browse.topicId);
        } finally {
            runner.stop();
        }
    }
}
