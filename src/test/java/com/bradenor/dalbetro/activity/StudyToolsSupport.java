package com.bradenor.dalbetro.activity;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import app.database.ActivityDbHelper;
import app.database.GlossaryDbHelper;

import com.bradenor.dalbetro.adapter.LessonHomeItem;

import com.bradenor.dalbetro.preference.Prefs;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** What the study-tool tests share: a signed-in user, notes and bookmarks as the screens save them, a glossary database. */
final class StudyToolsSupport {

    private StudyToolsSupport() {
    }

    static Context signedIn() {
        Context context = RuntimeEnvironment.getApplication();
        // The app keeps its preferences and lesson lists in statics; each test starts from its own application.
        Prefs.resetInstance(context);
        LessonHomeItem.lessons = null;
        LessonHomeItem.mathsLessons = null;
        Prefs prefs = Prefs.getInstance(context);
        prefs.setUserId(7L);
        prefs.setAppDomain("Singapore");
        return context;
    }

    static String info(int lessonId, String lessonName, String topicName, int lastVisited) throws Exception {
        return new JSONObject().put("subjectId", 2).put("topicId", 11).put("lessonId", lessonId).put("lessonNumber", 1)
                .put("topicNumber", 3).put("topicName", topicName).put("LessonName", lessonName).put("lastVisited", lastVisited).toString();
    }

    static File noteFile(Context context, String name) {
        return new File(new File(Environment.getExternalStorageDirectory(), context.getPackageName()), name);
    }

    /** A note as ScreenBrowseActivity.addNote leaves it: the text in its file, a table_notes row. */
    static void note(Context context, int screenId, String file, String text, int lessonId, String lessonName, String topicName) throws Exception {
        File f = noteFile(context, file);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(text.getBytes());
        }
        ContentValues cv = new ContentValues();
        cv.put("screenid", screenId);
        cv.put("file", file);
        cv.put("lesson", 1);
        cv.put("info", info(lessonId, lessonName, topicName, 2));
        cv.put("lessonId", lessonId);
        cv.put("subId", 2);
        cv.put("date", "14-12-2026, 10:00 AM");
        new ActivityDbHelper(context).getWritableDatabase().insert("table_notes", null, cv);
    }

    /** A bookmark as ScreenBrowseActivity.addBookmark leaves it. */
    static void bookmark(Context context, int screenId, int lessonId, String lessonName, String topicName) throws Exception {
        ContentValues cv = new ContentValues();
        cv.put("screenid", screenId);
        cv.put("bookmark", "" + screenId);
        cv.put("lesson", 1);
        cv.put("info", info(lessonId, lessonName, topicName, 4));
        cv.put("node", "[" + lessonId + ", 5, 1, 10, 14, 0, 3]");
        cv.put("lessonId", lessonId);
        cv.put("subId", 2);
        cv.put("date", "14-12-2026, 10:00");
        new ActivityDbHelper(context).getWritableDatabase().insert("table_bookmark", null, cv);
    }

    /** The downloaded glossary and revision database, with three terms of lesson 401 and two revision terms. */
    static void glossary(Context context) {
        File dir = context.getDir("content", Context.MODE_PRIVATE);
        Prefs.getInstance(context).setDatabasePath(dir.getAbsolutePath());
        GlossaryDbHelper.DB_NAME = "ms_glossary_revision.db";
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(dir, GlossaryDbHelper.DB_NAME), null);
        db.execSQL("create table glossary_item (id integer primary key, title text, lesson integer, word text, definition text)");
        db.execSQL("insert into glossary_item (title, lesson, word, definition) values ('Atom', 401, 'atom', 'The smallest part of an element.')");
        db.execSQL("insert into glossary_item (title, lesson, word, definition) values ('Cell', 401, 'cell', 'The unit of life.')");
        db.execSQL("insert into glossary_item (title, lesson, word, definition) values ('Nucleus', 401, 'nucleus', 'The centre of a cell.')");
        db.execSQL("create table revision_item (id integer primary key, note text, lesson integer, word text, image text, screen text, definition text)");
        db.execSQL("insert into revision_item (note, lesson, word, image, screen, definition) values ('', 401, 'Osmosis', '', '3', 'Water moves through a membrane.')");
        db.execSQL("insert into revision_item (note, lesson, word, image, screen, definition) values ('', 401, 'Diffusion', '', '4', 'Particles spread out.')");
        db.close();
    }
}
