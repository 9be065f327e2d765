package com.bradenor.dalbetro.activity;

import android.content.ContentValues;
import android.content.Context;
import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import app.database.ActivityDbHelper;
import app.database.GlossaryDbHelper;

import com.bradenor.dalbetro.adapter.LessonHomeItem;
import com.bradenor.dalbetro.app.AppRunner;

import com.bradenor.dalbetro.preference.Prefs;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * What the study-tool tests share: a new user signed up from the launcher, or one whose account the
 * billing stand-in was told is paid; taps on what shows; notes and bookmarks as the screens save
 * them, a glossary database.
 */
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

    /**
     * A new user (a trial) signed up from the launcher to the lesson list; when paid, the billing
     * stand-in is told so and the app opened again from the launcher, whose start reads the plans.
     */
    static AppRunner newUser(String email, boolean paid) throws Exception {
        AppRunner.resetWorkManager();
        AppRunner runner = new AppRunner();
        runner.startServer();
        runner.signUpFromLauncher("Asha", email, "98765" + (10000 + Math.abs(email.hashCode()) % 90000), "secret12");
        if (paid) {
            runner.server.payForTests(email);
            runner.start(AppRunner.launcherActivity(), null);
            runner.expectShown(LessonListActivity.class, 60000);
        }
        return runner;
    }

    /** The drawer's item of that id, tapped. */
    static void drawer(AppRunner runner, int item) throws Exception {
        ((LessonListActivity) runner.current).navigationView.getMenu().performIdentifierAction(item, 0);
        runner.runUntil(() -> false, 300);
    }

    /** The first visible view on screen showing that text. */
    static View shown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text on screen (the clickable view that holds it), then lets the app run. */
    static void tap(AppRunner runner, String text) throws Exception {
        View root = runner.current.getWindow().getDecorView();
        runner.runUntil(() -> shown(root, text) != null, 5000);
        View view = shown(root, text);
        if (view == null) throw new AssertionError("\"" + text + "\" is not on screen: " + runner.visibleTexts());
        for (View v = view; ; v = (View) v.getParent()) {
            if (v.isClickable()) {
                v.performClick();
                break;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                break;
            }
        }
        runner.runUntil(() -> false, 300);
    }

    /** The message of the alert on screen. */
    static String alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog != null && dialog.isShowing() ? dialog.findViewById(android.R.id.message) : null;
        return message == null ? null : message.getText().toString();
    }
}
