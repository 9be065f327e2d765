package com.bradenor.dalbetro.activity;

import static com.bradenor.dalbetro.activity.StudyToolsSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.assessment.model.NoteItem;
import app.database.ActivityDbHelper;
import app.feed.ui.GlossaryFragment2;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;

/** Notes: one shown, edited and deleted; the notes of a subject searched. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {
    Context context;

    @Before
    public void signIn() {
        context = signedIn();
    }


    @Test
    public void aNoteIsShownEditedAndDeleted() throws Exception {
        note(context, 501, "[1] - Screen 3.txt", "Plants make food", 401, "Nutrition in Plants", "Photosynthesis");
        Intent open = new Intent(context, SingleNoteViewEditActivity.class).putExtra("ScreenId", 501);
        SingleNoteViewEditActivity activity = Robolectric.buildActivity(SingleNoteViewEditActivity.class, open).setup().get();

        assertEquals("Plants make food", ((TextView) activity.findViewById(R.id.textNote)).getText().toString());
        assertEquals("Nutrition in Plants", activity.getSupportActionBar().getTitle().toString());

        shadowOf(activity).clickMenuItem(R.id.edit);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.editBox).getVisibility());
        ((EditText) activity.findViewById(R.id.editNote)).setText("Plants make food from sunlight");
        activity.findViewById(R.id.saveBtn).performClick();
        assertEquals("Plants make food from sunlight", new String(Files.readAllBytes(noteFile(context, "[1] - Screen 3.txt").toPath())));
        assertEquals("Plants make food from sunlight", ((TextView) activity.findViewById(R.id.textNote)).getText().toString());

        shadowOf(activity).clickMenuItem(R.id.delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertFalse(noteFile(context, "[1] - Screen 3.txt").exists());
        try (Cursor rows = new ActivityDbHelper(context).getReadableDatabase().rawQuery("select * from table_notes", null)) {
            assertEquals(0, rows.getCount());
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void blankTextIsNotSaved() throws Exception {
        note(context, 502, "[2] - Screen 1.txt", "Keep me", 401, "Nutrition in Plants", "Photosynthesis");
        SingleNoteViewEditActivity activity = Robolectric.buildActivity(SingleNoteViewEditActivity.class,
                new Intent(context, SingleNoteViewEditActivity.class).putExtra("ScreenId", 502)).setup().get();
        activity.saveNote("   ", activity.fileName);
        assertEquals("Keep me", new String(Files.readAllBytes(noteFile(context, "[2] - Screen 1.txt").toPath())));
    }

    @Test
    public void theNotesOfASubjectAreSearched() throws Exception {
        note(context, 501, "[1] - Screen 3.txt", "Plants make food", 401, "Nutrition in Plants", "Photosynthesis");
        note(context, 502, "[2] - Screen 1.txt", "Acids turn litmus red", 402, "Acids, Bases and Salts", "Indicators");
        NotesActivity activity = Robolectric.buildActivity(NotesActivity.class,
                new Intent(context, NotesActivity.class).putExtra("SUBJECT_ID", 2)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, GlossaryFragment2.glossaryAdapter.getCount());

        activity.filterItems("litmus");
        long end = System.currentTimeMillis() + 5000;
        while (GlossaryFragment2.glossaryAdapter.getCount() != 1 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, GlossaryFragment2.glossaryAdapter.getCount());
        assertEquals(502, ((NoteItem) GlossaryFragment2.glossaryAdapter.getItem(0)).screenId);
    }
}
