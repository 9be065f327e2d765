/*
 * Checks three of a lesson's tools end to end. A note and a bookmark made on a screen appear in
 * that lesson's own lists and lead back to the note and the screen; a maths revision term opens
 * its text and screen link; and Help shows its text. Screens and pages are reached through helpers
 * of BookmarkAndGlossaryTest, MathsAssessmentActivityTest and the statically imported
 * StudyToolsSupport (tap, drawer, newUser). One AppRunner is shared by each test and stopped after
 * it.
 */
package com.bradenor.dalbetro.activity;

import static com.bradenor.dalbetro.activity.StudyToolsSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.assessment.maths.MathsAssessmentActivityTest;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** A lesson's own notes and bookmarks from its page; a maths lesson's revision term opened; Help from the drawer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the app's 9 corner radii need the real Path
public class LessonToolsTest {
    /**
     * Not final, since the Help test replaces it with the runner newUser returns; stop then stops
     * that one.
     */
    AppRunner runner = new AppRunner();

    @After
    public void stop() {
        runner.stop();
    }

    @Test
    public void aLessonsOwnNotesAndBookmarksListTheScreensMarkedInIt() throws Exception {
        LessonListActivity list = QuizJobSupport.newUser(runner, "lesson.lists@example.com", "9000000631");
        LessonActivity lesson = BookmarkAndGlossaryTest.openedFirstLesson(runner, list);
        ScreenBrowseActivity browse = BookmarkAndGlossaryTest.firstScreenOfFirstTopic(runner, lesson);
        // Kept so the bookmark's jump can be checked against the screen it was made on.
        int screen = browse.currentBean.getScreenId();
        // Opens the notes row of the screen's more sheet; one step lets the note dialog show
        // before it is read.
        BookmarkAndGlossaryTest.moreSheetRow(runner, browse, R.id.notesLayout);
        runner.step();
        Dialog note = ShadowDialog.getLatestDialog();
        ((EditText) note.findViewById(R.id.note_text)).setText("Cells have a nucleus");
        note.findViewById(R.id.notes_save_btn).performClick();
        runner.step();
        // The same sheet's bookmark row bookmarks this screen before the browser is closed.
        BookmarkAndGlossaryTest.moreSheetRow(runner, browse, R.id.bookMarkLayout);
        browse.finish();
        runner.back(lesson);

        // The floating menu opens first; fab5 leads to the lesson's notes, and fab4 below leads to
        // its bookmarks.
        lesson.fabMenuIcon.performClick();
        lesson.findViewById(R.id.fab5).performClick();
        runner.expectShown(NotesLessonSpecificActivity.class, 10000);
        assertTrue(runner.visibleTexts().toString(), runner.visibleTexts().contains("Cells have a nucleus"));
        ((ListView) runner.current.findViewById(R.id.lessonSpecificBookmarkList)).getChildAt(0).findViewById(R.id.item_con).performClick();
        runner.expectShown(SingleNoteViewEditActivity.class, 10000);
        assertEquals("Cells have a nucleus", ((TextView) runner.current.findViewById(R.id.textNote)).getText().toString());

        runner.current.finish();
        runner.back(lesson);
        lesson.fabMenuIcon.performClick();
        lesson.findViewById(R.id.fab4).performClick();
        runner.expectShown(BookmarkLessonSpecificActivity.class, 10000);
        RecyclerView bookmarks = runner.current.findViewById(R.id.recycler);
        assertTrue(runner.runUntil(() -> bookmarks.findViewHolderForAdapterPosition(0) != null, 5000));
        // Exactly one bookmark is listed, the one made above.
        assertEquals(1, bookmarks.getAdapter().getItemCount());
        bookmarks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.jumpBtn).performClick();
        // Jump opens the screen browser at position 0 on the bookmarked screen.
        assertEquals(screen, BookmarkAndGlossaryTest.screenAt(runner, 0).currentBean.getScreenId());
    }

    @Test
    public void aMathsLessonsRevisionTermOpensItsContentAndScreenLink() throws Exception {
        // The helper signs up and opens a maths lesson's map; fab2 of its menu opens the revision
        // terms.
        HexagonMapActivity map = MathsAssessmentActivityTest.mathsLessonMap(runner);
        map.fabMenuIcon.performClick();
        map.findViewById(R.id.fab2).performClick();
        runner.expectShown(LessonRevisionTerms.class, 10000);
        tap(runner, "Reciprocal");
        runner.expectShown(MathsRevisionOpenedActivity.class, 10000);
        assertTrue(runner.visibleTexts().toString(), runner.visibleTexts().containsAll(Arrays.asList("Reciprocal", "One divided by the number.")));
        // its screen link: the second screen of the lesson's first topic
        ((LinearLayout) runner.current.findViewById(R.id.revisionScreen)).getChildAt(0).performClick();
        assertEquals(4001, BookmarkAndGlossaryTest.screenAt(runner, 1).topicId);
    }

    @Test
    public void helpFromTheDrawerShowsHowToUseTheLessons() throws Exception {
        // Replaces the runner, so the After method stops this one.
        runner = newUser("help@example.com", false);
        drawer(runner, R.id.help);
        runner.expectShown(HelpActivity.class, 10000);
        // Compares against the app's string resource, so the check holds for whatever text the
        // resource holds.
        assertTrue(runner.visibleTexts().toString(), runner.visibleTexts().contains(runner.current.getString(R.string.help_text)));
    }
}
