/*
 * Saves a note the way the screen browse activity does: the text goes in a file under msnotes on
 * external storage, and a table_notes row points to it. It then checks that
 * BookmarkNoteDao.getNotesBySubject returns the note with the row's columns mapped to NoteItem
 * fields and its text shortened.
 */
package app.dao;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import app.assessment.model.NoteItem;
import app.database.ActivityDbHelper;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BookmarkNoteDaoTest {

    @Test
    public void aNoteSavedLikeScreenBrowseActivityReadsBackWithItsColumnsAndShortText() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "msnotes");
        dir.mkdirs();
        FileWriter writer = new FileWriter(new File(dir, "note1.txt"));
        // The text is longer than the preview, so the content check sees the cut: the first 30
        // characters, "Sound needs a medium to travel", followed by "...".
        writer.write("Sound needs a medium to travel through air");
        writer.close();

        SQLiteDatabase db = new ActivityDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // The topic name is read from this JSON in the info column, since no column of the row
        // holds it.
        JSONObject info = new JSONObject().put("topicId", 2901).put("topicNumber", 1).put("topicName", "Vibration")
                .put("LessonName", "Sound").put("lastVisited", 5);
        ContentValues cv = new ContentValues();
        cv.put("screenid", 290106);
        cv.put("file", "note1.txt");
        cv.put("lesson", 13);
        cv.put("info", info.toString());
        cv.put("lessonId", 29);
        cv.put("subId", 2);
        // The date string comes back unchanged in the note's options field.
        cv.put("date", "14-12-2026, 10:30 AM");
        db.insert("table_notes", null, cv);

        // Subject 2 matches subId, and msnotes is the folder the note file is read from.
        ArrayList<NoteItem> notes = new BookmarkNoteDao(db).getNotesBySubject(2, "msnotes");
        assertEquals(1, notes.size());
        NoteItem note = notes.get(0);
        assertEquals(29, note.lessonId);
        assertEquals(13, note.lesson);
        assertEquals(2, note.subjectId);
        assertEquals(290106, note.screenId);
        assertEquals("Vibration", note.topicName);
        assertEquals("14-12-2026, 10:30 AM", note.options);
        assertEquals("Sound needs a medium to travel...", note.content);
    }
}
