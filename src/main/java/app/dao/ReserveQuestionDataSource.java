/*
 * Maintains a reserve_questions table of question id strings: it inserts and deletes single ids,
 * lists the ids matching a topic and level, and reports whether any id exists for a set of topics.
 * Topics and levels are matched with LIKE patterns on the id text rather than with separate
 * columns.
 */
package app.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.gdx.helpers.ViewHelper;

import java.util.ArrayList;

/**
 * Data Access Object to handle reserve Questions
 */
public class ReserveQuestionDataSource {
    public SQLiteDatabase database;

    public ReserveQuestionDataSource(SQLiteDatabase database){
        this.database = database;
    }


      /**
     * Get Post Test reserve question list
     *
     * @param id    topic/chapter id
     * @param level level id
     * @return list of question ids
     */
    public ArrayList<String> getPostTestReserveQuestions(int id, int level) {
        // Inside the literal pieces, the _ in '-_-' matches exactly one character and the trailing
        // % matches any remaining text.
        String query = ViewHelper.concatWithTwoInts("SELECT  q_id FROM  reserve_questions WHERE q_id LIKE '", id,
                "-_-", level, "-%'");

        Cursor cursor = database.rawQuery(query, null);

        String message = "getPostTestReserveQuestionsByTopicIdAndLevel" + " -- query::"
                + query + "---cursor count::" + cursor.getCount();
        ArrayList<String> questions = new ArrayList<String>();

        // When no id matches, the loop never runs and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            questions.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();

        message = "getPostTestReserveQuestionsByTopicIdAndLevel" + " -- questions::"
                + questions;

        return questions;
    }

    /**
     * Insert Question into reserve_questions table
     */
    public void insertReserveQuestion(String qid){
        ContentValues contentValues = new ContentValues();
        contentValues.put("q_id", qid);

        // SQLiteDatabase.insert returns -1 rather than throwing when the row can't be added, and
        // that value never reaches callers.
        long result = database.insert("reserve_questions", null,
                contentValues);

        String logMessage = "INSERT-" + qid + ":" + result;

    }

    /**
     *  Check if reserve question is present for the topic ids
        return true if present
     */
    public boolean hasReserveQuestions(int[] topicIds){
        // topicIds must hold at least one id, or no clause follows WHERE. The loop appends one
        // LIKE clause per topic, each ending in OR, and substringFromEnd then trims the end of the
        // string, which has to remove that last OR for the SQL to parse.
        String queryStr = "SELECT  * FROM  reserve_questions WHERE ";
        for (int i = 0; i < topicIds.length; i++) {
            queryStr = ViewHelper.appendIntString(ViewHelper.buildStringPair(queryStr,
                    " q_id LIKE '"), topicIds[i], "-%' OR").toString();
        }
        queryStr = ViewHelper.substringFromEnd(queryStr, -3, 0);
        Cursor cursor = database.rawQuery(queryStr, null);
        boolean isReserveQuestionsPresent = false;

        cursor.moveToFirst();
        // The loop only records that at least one row exists; the flag turns true on the first row
        // and stays true.
        while (!cursor.isAfterLast()) {
            cursor.moveToNext();
            isReserveQuestionsPresent = true;
        }
        cursor.close();
        return isReserveQuestionsPresent;
    }

    /**
     *  Delete Question from reserve questions table
     */
    public void deleteReserveQuestion(String qid){
        // qid is bound as a parameter, and every row equal to it is removed; an absent id removes
        // nothing.
        database.delete("reserve_questions",
                "q_id =  ?", new String[]{qid});
    }

}
