/*
 * Loads bookmark and note records for a subject or a lesson from SQLite and turns each row into a
 * model item. Each list method runs a query, sets counter to 0, walks the cursor from the first
 * row to the last, passes each row to readBookmark or readNote, and then closes the cursor. Both
 * readers take some fields from columns and others from a JSON object stored in one column. Both
 * also advance the shared iconIndex, so the icon an item gets depends on how many rows this
 * instance has already read. readNote also loads the note text from a file under external storage.
 */
package app.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import app.assessment.model.BookmarkItem;
import app.assessment.model.NoteItem;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BookmarkNoteDao {

    /**
     * Database handle used by every query, supplied by the caller.
     */
    public SQLiteDatabase db;
    /**
     * Rows read since the last list query; each list method sets it to 0 and each reader adds one
     * per row.
     */
    public int counter = 0;
    /**
     * Icon number for the next item read; it runs from 1 to 6 and wraps, and no list method resets
     * it, so it carries over between calls.
     */
    public int iconIndex = 1;

    public BookmarkNoteDao(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Builds a BookmarkItem from the cursor's current row, finding columns by name; the info
     * column holds JSON with topicId, topicNumber, topicName, LessonName and lastVisited. If that
     * JSON fails to parse or lacks a key, the stack trace is printed and the partly filled item is
     * still returned: fields set before the failure keep their values, later ones keep defaults,
     * and iconIndex does not advance.
     */
    public final BookmarkItem readBookmark(Cursor cursor) {

        JSONObject jsonObject = null;
        BookmarkItem item = new BookmarkItem();
        try {
            // Counted before parsing, so a row whose JSON fails is still counted.
            counter++;
            jsonObject = new JSONObject(cursor.getString(cursor.getColumnIndex("info")));
            item.screenId = cursor.getInt(cursor.getColumnIndex("screenid"));
            item.subjectId = cursor.getInt(cursor.getColumnIndex("subId"));
            item.topicId = jsonObject.getInt("topicId");
            item.lessonId = cursor.getInt(cursor.getColumnIndex("lessonId"));
            item.lesson = cursor.getInt(cursor.getColumnIndex("lesson"));
            item.chapterNum = jsonObject.getInt("topicNumber");
            item.topicName = jsonObject.getString("topicName");
            item.lessonName = jsonObject.getString("LessonName");
            item.lastVisited = jsonObject.getInt("lastVisited");
            // The item takes the current icon before the index moves on; for example, the seventh
            // item read by a fresh instance gets icon 1 again.
            item.icon = iconIndex;
            item.options = cursor.getString(cursor.getColumnIndex("node"));
            String message = "Bookmark Screen data--"+item.subjectId+"--ScreenId is"+"-"+item.screenId+"-"+item.lessonName+"-"+ item.lessonId+"-"+ item.topicId;
            // icons cycle from 1 to 6
            if(iconIndex < 6) {
                iconIndex++;
            } else {
                iconIndex = 1;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * Builds a NoteItem from the current row by fixed column positions (1 screen id, 2 file name,
     * 3 lesson, 4 JSON, 5 lesson id, 6 subject id, 7 options), so it depends on the column order
     * that select * returns for table_notes. path is the directory under the external storage root
     * that holds the note file.
     */
    public final NoteItem readNote(Cursor cursor, String path) {

        JSONObject jsonObject = null;
        NoteItem item = new NoteItem();

        try {
            counter++;
            jsonObject = new JSONObject(cursor.getString(4));

            item.fileName = cursor.getString(2);
            item.screenId = cursor.getInt(1);
            item.lessonId = cursor.getInt(5);
            item.topicId = jsonObject.getInt("topicId");
            item.lesson = cursor.getInt(3);
            item.subjectId = cursor.getInt(6);
            // topicNumber is read but not stored, yet a missing key still throws JSONException and
            // ends the read before the file is opened.
            jsonObject.getInt("topicNumber");
            item.topicName = jsonObject.getString("topicName");
            item.lessonName = jsonObject.getString("LessonName");
            item.lastVisited = jsonObject.getInt("lastVisited");
            item.options = cursor.getString(7);
            item.icon = iconIndex;
            String iconUrl="icon"+iconIndex;
            String message = "Notes Screen data--"+item.lessonId+"--ScreenId is"+"-"+item.screenId+"-"+item.lessonName+"-"+ item.lesson+"-"+ item.topicId;
            // icons cycle from 1 to 6
            if(iconIndex < 6) {
                iconIndex++;
            } else {
                iconIndex = 1;
            }
            // the note text is read from its file on external storage
            String content = "";
            // If the file cannot be opened or read, the IOException is printed and content keeps
            // the lines read so far, which may be none.
            FileInputStream fis = null;
            DataInputStream in = null;
            BufferedReader br = null;
            try {
                File sdCard = Environment.getExternalStorageDirectory();
                File dir = new File (sdCard, path);
                dir.exists();
                File file = new File(dir, item.fileName);

                fis = new FileInputStream(file);
                in = new DataInputStream(fis);
                br = new BufferedReader(new InputStreamReader(in));
                String strLine;
                // readLine drops line endings and the lines are joined with nothing between them,
                // so a file holding "ab" and "cd" on two lines gives "abcd".
                while ((strLine = br.readLine()) != null) {
                    content += strLine;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally{
                // Each stream is closed in its own try, so a failure closing one still lets the
                // others be closed.
                if(fis != null){
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if(in != null){
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if(br != null){
                    try {
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

//			For only 30 characters
            if(content.length() > 31) {
                content = content.substring(0, 30) +"...";
            }
            item.content = content;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * Returns the bookmarks whose subId matches, in query order, and an empty list when none
     * match; the id is passed as a bound argument.
     */
    public ArrayList<BookmarkItem> getBookmarksBySubject(int subjectId) {
        ArrayList<BookmarkItem> bookmarks = new ArrayList<BookmarkItem>();
        String subId = "" + subjectId;
        String[] key = new String[]{subId};
        Cursor cursor = db.rawQuery("SELECT * FROM table_bookmark where subId = ? " , key);
        // On an empty cursor isAfterLast is already true, so the loop body never runs.
        cursor.moveToFirst();
        counter=0;
        while (!cursor.isAfterLast()) {
            String message = "Starting database count--->"+cursor.getCount();
            BookmarkItem item = readBookmark(cursor);
            bookmarks.add(item);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return bookmarks;
    }
    /**
     * Note counterpart of getBookmarksBySubject; each note also reads its text file from path, so
     * it returns an empty list when nothing matches.
     */
    public ArrayList<NoteItem> getNotesBySubject(int subjectId, String path) {
        ArrayList<NoteItem> notes = new ArrayList<NoteItem>();
        String subId = "" + subjectId;
        String[] query = new String[]{subId};
        Cursor cursor = db.rawQuery("select * from table_notes where subId = ? ", query);
        cursor.moveToFirst();
        counter=0;
        while (!cursor.isAfterLast()) {
            String message = "Starting database count--->"+cursor.getCount();
            NoteItem item = readNote(cursor, path);
            notes.add(item);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return notes;
    }

    /**
     * Unlike the subject lookup, this returns null rather than an empty list when no bookmark
     * matches both lessonId and subId, so callers must check for null.
     */
    public ArrayList<BookmarkItem> getBookmarksByLesson(String lessonChapterId, int subjectId) {
        ArrayList<BookmarkItem> bookmarks = new ArrayList<BookmarkItem>();
        String[] query = new String[]{lessonChapterId, "" + subjectId};
        Cursor cursor = db.rawQuery("select * from table_bookmark where lessonId = ? and subId = ? " , query);

        if (cursor.getCount() < 1) {
            // The cursor is closed before the early return.
            cursor.close();
            return null;
        }

        cursor.moveToFirst();
        counter=0;
        while (!cursor.isAfterLast()) {
            String message = "Starting database count--->"+cursor.getCount();
            BookmarkItem item = readBookmark(cursor);
            bookmarks.add(item);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return bookmarks;
    }
    /**
     * Note counterpart of getBookmarksByLesson; it returns null when no row matches.
     */
    public ArrayList<NoteItem> getNotesByLesson(String lessonChapterId, int subjectId, String path) {
        ArrayList<NoteItem> notes = new ArrayList<NoteItem>();
        String[] query = new String[]{lessonChapterId, "" + subjectId};
        Cursor cursor = db.rawQuery("select * from table_notes where lessonId = ? and subId = ? ", query);

        if (cursor.getCount() < 1) {
            cursor.close();
            return null;
        }

        cursor.moveToFirst();
        counter=0;

        while (!cursor.isAfterLast()) {
            String message = "Starting database count--->"+cursor.getCount();
            NoteItem item = readNote(cursor, path);
            notes.add(item);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return notes;
    }

}
