/*
 * Reads glossary items through GlossaryDataSource and looks up a word's lesson directly in the
 * glossary_item table. Every method opens the GlossaryDbManager, runs its query, and closes the
 * manager's inner helper in a finally block, so the close also runs after an error. An
 * SQLException makes the list methods return null and the lookup return 0.
 */
package app.db.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import app.assessment.model.GlossaryItem;
import app.dao.GlossaryDataSource;
import app.database.GlossaryDbManager;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.preference.Prefs;

import java.util.ArrayList;

public class GlossaryDao {

    public Context context = null;
    public GlossaryDbManager helper = null;

    public GlossaryDao(Context context) {
        helper = new GlossaryDbManager(context);
        this.context = context;
    }

    /**
     * Returns all glossary items, or null on a database error.
     */
    public ArrayList<GlossaryItem> getAllGlossaryItems() {
        SQLiteDatabase db = null;
        ArrayList<GlossaryItem> glossaryList = null;
        try {

            helper.open();
            // GlossaryDataSource works on this handle until the finally block closes the helper.
            db = helper.db;

            GlossaryDataSource ds = new GlossaryDataSource(db);
            // The country code must be non-null. A code equal to "India" in any letter case limits
            // the list to the fixed grade id 8, while any other value, including "India " with a
            // trailing space, gets every item.
            if (Prefs.getInstance(context).getCountryCode().equalsIgnoreCase("India")) {
                int gradeId = 8;
                glossaryList = ds.getGlossaryItemsByLessonCode(gradeId);
            } else {
                glossaryList = ds.getAllGlossaryItems();
            }
        } catch (SQLException e) {
            String s = "Error : " + e.getMessage();
            // The finally block runs before this null reaches the caller, so the helper is still
            // closed.
            return null;
        } finally {

            try {
                // A NullPointerException from this close is caught and made into an error message,
                // so the method still returns its result.
                helper.helper.close();
            } catch (NullPointerException ne) {
                ViewHelper.appendExceptionMessage(ne,ViewHelper.newBuilderWithString("Error : "));
            }
        }
	    ViewHelper.addObjectToList(glossaryList, ViewHelper.newBuilderWithString("glossaryList.size:"));
        return glossaryList;
    }


    /**
     * Passes the query text unchanged to the lesson-ids lookup, with the same open, close and
     * null-on-error handling as getAllGlossaryItems.
     */
    public ArrayList<GlossaryItem> searchGlossary(String query) {
        SQLiteDatabase db = null;
        ArrayList<GlossaryItem> glossaryList = null;
        try {

            helper.open();
            db = helper.db;

            GlossaryDataSource ds = new GlossaryDataSource(db);

            glossaryList = ds.getGlossaryItemsByLessonIds(query);

        } catch (SQLException e) {
            String s = "Error : " + e.getMessage();
            return null;
        } finally {

            try {
                helper.helper.close();
            } catch (NullPointerException ne) {
                ViewHelper.appendExceptionMessage(ne,ViewHelper.newBuilderWithString("Error : "));
            }
        }
	    ViewHelper.addObjectToList(glossaryList, ViewHelper.newBuilderWithString("glossaryList.size:"));
        return glossaryList;

    }

    public ArrayList<GlossaryItem> getGlossaryItemsByLesson(int lessonId) {
        SQLiteDatabase db = null;
        ArrayList<GlossaryItem> glossaryList = null;
        try {

            helper.open();
            db = helper.db;

            GlossaryDataSource ds = new GlossaryDataSource(db);

            glossaryList = ds.getGlossaryItemsByLesson(lessonId);

        } catch (SQLException e) {
            String s = "Error : " + e.getMessage();
            return null;
        } finally {

            try {
                helper.helper.close();
            } catch (NullPointerException ne) {
                ViewHelper.appendExceptionMessage(ne,ViewHelper.newBuilderWithString("Error : "));
            }
        }

	    ViewHelper.newBuilderWithString("glossaryList.size:").append(glossaryList.size()).append(" ").append(lessonId).toString();
        return glossaryList;

    }

    /**
     * Returns the lesson column for the word. When several rows match, the last row's value wins;
     * no match or an SQLException gives 0.
     */
    public int getLessonIdByWord(String word) {
        SQLiteDatabase db = null;
        Cursor result = null;
        String query = "";
        int result_id = 0;
        try {

            helper.open();
            db = helper.db;
            query = "SELECT lesson FROM glossary_item WHERE word = ?";

            String s = " query " + query;
            // The word is bound as a ? argument, so quotes inside it cannot change the SQL;
            // String.valueOf turns a null word into the text "null".
            result = db.rawQuery(query, new String[]{String.valueOf(word)});

            // On an empty cursor isAfterLast is already true, so the loop body never runs and
            // result_id stays 0.
            result.moveToFirst();
            while (!result.isAfterLast()) {
                result_id = result.getInt(0);
                result.moveToNext();
            }
            result.close();

        } catch (SQLException e) {
            String s = "Error : " + e.getMessage();
            return 0;
        } finally {

            try {
                helper.helper.close();
            } catch (NullPointerException ne) {
                ViewHelper.appendExceptionMessage(ne,ViewHelper.newBuilderWithString("Error : "));
            }
        }
        return result_id;
    }

}
