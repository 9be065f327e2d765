/*
 * Loads the screens of one topic, ordered by screen_num, from a table whose name is "screen" plus
 * a suffix given by the caller, and maps each row to a Screen. loadScreens first stores the
 * subject, lesson and grade in fields that readScreen uses to build video paths. getScreensByTopic
 * does not set these fields, so any video path it builds uses the values from the last loadScreens
 * call, or 0 if there was none.
 */
package app.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.db.bean.Screen;

import java.util.ArrayList;

public class ScreenDao {
    public SQLiteDatabase db;
    /**
     * Rows read since the last list query, set to 0 by both list methods.
     */
    public int counter;

    /**
     * Context for video paths; only loadScreens sets these fields.
     */
    public int subjectId;
    public int lessonId;
    public int gradeId;

    public ScreenDao(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Maps the select * columns by position 0 to 6; visible is true only when column 4 equals 1.
     */
    public final Screen readScreen(Cursor cursor, int fontId) {
        counter++;
        Screen screen = new Screen();
        screen.setScreenId(cursor.getInt(0));
        screen.setSortOrder(cursor.getInt(1));
        screen.setParentId(cursor.getInt(2));
        screen.setScreenUrl(cursor.getString(3));
        screen.setVisible(cursor.getInt(4) == 1);
        screen.setScreenName(cursor.getString(5));
        String message ="setKeywords-screen-"+cursor.getInt(6)+":"+cursor.getInt(0);
        screen.setKeywordsEnabled(cursor.getInt(6));
        message = "Screen data--"+cursor.getString(5)+"--ScreenId is"+"-"+cursor.getInt(0)+" keywords-"+cursor.getInt(6);
        // video screens get the path of their video
        if(cursor.getString(3).equals("v")){
            screen.setScreenTitle(ResourceUtil.buildVideoPath(subjectId, lessonId, gradeId, cursor.getInt(2), fontId));
        }
        return screen;
    }

    /**
     * Stores the context fields first, because readScreen reads them for every video row; the
     * suffix is added straight to the table name.
     */
    public ArrayList<Screen> loadScreens(int subjectId, int lessonId, int gradeNum, int topicId, String appendLanguageToTableName, int fontId) {
        this.subjectId = subjectId;
        this.lessonId = lessonId;
        this.gradeId = gradeNum;

        ArrayList<Screen> screenList = new ArrayList<>();
        String query = "SELECT * FROM screen" + appendLanguageToTableName + " WHERE topic_id = " + topicId + " order by " + "screen_num" + " ASC";
        String s = "query: " + query;
        Cursor cursor = db.rawQuery(query, null);
        cursor.moveToFirst();
        counter=0;

        while (!cursor.isAfterLast()) {
            Screen screen = readScreen(cursor, fontId);
            screenList.add(screen);
            cursor.moveToNext();
        }
        cursor.close();

        String s1 = "screenList:" + screenList.size() + " topicId:" + topicId;
        return screenList;
    }

    /**
     * Same query and mapping as loadScreens, but it leaves the context fields as they are.
     */
    public ArrayList<Screen> getScreensByTopic(int topicId, String appendLanguageToTableName, int fontId) {
        ArrayList<Screen> screenList = new ArrayList<>();
        String query = "SELECT * FROM screen" + appendLanguageToTableName + " WHERE topic_id = " + topicId + " order by " + "screen_num" + " ASC";
        Cursor cursor = db.rawQuery(query, null);
        cursor.moveToFirst();
        counter=0;

        while (!cursor.isAfterLast()) {
            Screen screen = readScreen(cursor, fontId);
            screenList.add(screen);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();

        return screenList;
    }
}
