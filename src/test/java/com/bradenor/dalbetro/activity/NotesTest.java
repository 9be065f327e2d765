/*
 * Robolectric tests of notes. Each test first calls lessonScreen, which creates a user and opens
 * the first screen of the first topic and stores the lesson list and the lesson in fields;
 * notesFromTheDrawer needs those fields to finish the lesson screens and go back before it opens
 * Notes from the drawer. Notes are added through addNote's dialog, then read, edited, deleted or
 * searched on the Notes screens, and the runner is stopped after each test.
 */
package com.bradenor.dalbetro.activity;

import static com.bradenor.dalbetro.activity.StudyToolsSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.feed.ui.GlossaryFragment2;

import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A note added on a lesson's screen, then shown, edited and deleted from the drawer's Notes; a blank one refused; notes searched. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the app's 9 corner radii need the real Path
public class NotesTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own runner.
     */
    final AppRunner runner = new AppRunner();
    LessonListActivity list;
    LessonActivity lesson;

    @After
    public void stop() {
        runner.stop();
    }

    /** A paid new user on the first screen of science lesson 1's first topic, the lesson downloaded from its card. */
    ScreenBrowseActivity lessonScreen(String email, String phone) throws Exception {
        list = QuizJobSupport.newUser(runner, email, phone);
        lesson = BookmarkAndGlossaryTest.openedFirstLesson(runner, list);
        return BookmarkAndGlossaryTest.firstScreenOfFirstTopic(runner, lesson);
    }

    /** On the lesson screen: More, the Notes row, the text typed, Save; the note dialog. */
    Dialog addNote(ScreenBrowseActivity browse, String text) {
        BookmarkAndGlossaryTest.moreSheetRow(runner, browse, R.id.notesLayout);
        // Lets the More sheet open the note dialog before the latest dialog is taken.
        runner.step();
        // The latest dialog is taken to be the note dialog that the Notes row just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.note_text)).setText(text);
        dialog.findViewById(R.id.notes_save_btn).performClick();
        // The dialog is returned so a caller can check whether Save closed it or left it open with
        // an error.
        runner.step();
        return dialog;
    }

    /** Back from the lesson's screens to the lesson list, whose drawer opens Notes. */
    NotesActivity notesFromTheDrawer(ScreenBrowseActivity browse) throws Exception {
        // The screen and the lesson are finished first, so runner.back can return to the list
        // whose drawer has Notes.
        browse.finish();
        lesson.finish();
        runner.back(list);
        drawer(runner, R.id.notes);
        runner.expectShown(NotesActivity.class, 10000);
        return (NotesActivity) runner.current;
    }

    @Test
    public void aNoteAddedOnALessonScreenIsShownEditedAndDeleted() throws Exception {
        ScreenBrowseActivity browse = lessonScreen("notes@example.com", "9000000611");
        // A saved note closes its dialog.
        assertFalse(addNote(browse, "Plants make food").isShowing());
        NotesActivity notes = notesFromTheDrawer(browse);
        assertTrue(runner.visibleTexts().toString(), runner.visibleTexts().contains("Plants make food"));

        // Clicks the item_con view of the first row in every GlossaryFragment2 the manager holds.
        for (Fragment all : notes.getSupportFragmentManager().getFragments()) { // the row (its name alone does not open it)
            if (all instanceof GlossaryFragment2) ((GlossaryFragment2) all).listView.getChildAt(0).findViewById(R.id.item_con).performClick();
        }
        runner.expectShown(SingleNoteViewEditActivity.class, 10000);
        SingleNoteViewEditActivity note = (SingleNoteViewEditActivity) runner.current;
        TextView shown = note.findViewById(R.id.textNote);
        assertEquals("Plants make food", shown.getText().toString());
        // The note screen's title is the name of the lesson the note was added on.
        assertEquals(lesson.lessonItem.lesson.lessonName, note.getSupportActionBar().getTitle().toString());

        shadowOf(note).clickMenuItem(R.id.edit);
        ((EditText) note.findViewById(R.id.editNote)).setText("   ");
        note.findViewById(R.id.saveBtn).performClick();
        assertEquals("Can not save blank note.", ShadowToast.getTextOfLatestToast());
        assertEquals("Plants make food", shown.getText().toString());
        // Edit mode is opened again before the second edit is typed.
        shadowOf(note).clickMenuItem(R.id.edit);
        ((EditText) note.findViewById(R.id.editNote)).setText("Plants make food from sunlight");
        note.findViewById(R.id.saveBtn).performClick();
        assertEquals("Plants make food from sunlight", shown.getText().toString());

        shadowOf(note).clickMenuItem(R.id.delete);
        // Delete asks for confirmation, and the yes button confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(note.isFinishing());
        assertEquals("Note deleted", ShadowToast.getTextOfLatestToast());
        notes.finish();
        runner.back(list);
        drawer(runner, R.id.notes);
        runner.expectShown(NotesActivity.class, 10000);
        // A new NotesActivity instance is shown, so its list is loaded again rather than left from
        // before the delete.
        assertTrue(runner.current != notes);
        assertFalse(runner.visibleTexts().toString(), runner.visibleTexts().contains("Plants make food from sunlight"));
    }

    @Test
    public void aNoteOfTwoLinesIsShownWithItsLineBreak() throws Exception {
        ScreenBrowseActivity browse = lessonScreen("two.lines@example.com", "9000000614");
        addNote(browse, "Roots hold the soil\nLeaves make food");
        NotesActivity notes = notesFromTheDrawer(browse);
        for (Fragment all : notes.getSupportFragmentManager().getFragments()) {
            if (all instanceof GlossaryFragment2) ((GlossaryFragment2) all).listView.getChildAt(0).findViewById(R.id.item_con).performClick();
        }
        runner.expectShown(SingleNoteViewEditActivity.class, 10000);
        // The line break is kept from the dialog through to the note screen.
        assertEquals("Roots hold the soil\nLeaves make food", ((TextView) runner.current.findViewById(R.id.textNote)).getText().toString());
    }

    @Test
    public void aBlankNoteIsNotSaved() throws Exception {
        ScreenBrowseActivity browse = lessonScreen("blank.note@example.com", "9000000612");
        Dialog dialog = addNote(browse, "   ");
        // A blank note leaves the dialog open with the error on its text field.
        assertTrue(dialog.isShowing());
        assertEquals("Note is blank", ((EditText) dialog.findViewById(R.id.note_text)).getError().toString());
        dialog.dismiss();
        notesFromTheDrawer(browse);
        // glossaryAdapter is a static field, so this reads the adapter that the newly shown Notes
        // list set; a count of 0 means nothing was saved.
        assertEquals(0, GlossaryFragment2.glossaryAdapter.getCount());
    }

    @Test
    public void theNotesOfASubjectAreSearched() throws Exception {
        ScreenBrowseActivity browse = lessonScreen("search.notes@example.com", "9000000613");
        addNote(browse, "Acids turn litmus red");
        NotesActivity notes = notesFromTheDrawer(browse);
        assertEquals(1, GlossaryFragment2.glossaryAdapter.getCount());

        // The query is set without submitting it, and filtering happens later, which is why
        // runUntil waits for the count to change.
        notes.searchView.setQuery("osmosis", false);
        assertTrue(runner.runUntil(() -> GlossaryFragment2.glossaryAdapter.getCount() == 0, 5000));
        // "LITMUS" still finds "litmus", so the search ignores case.
        notes.searchView.setQuery("LITMUS", false);
        assertTrue(runner.runUntil(() -> GlossaryFragment2.glossaryAdapter.getCount() == 1, 5000));
        assertTrue(runner.visibleTexts().contains("Acids turn litmus red"));
    }
}
