package app.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.gdx.helpers.ViewHelper;

import java.util.ArrayList;

public class PretestQuestionDataSource {
    public SQLiteDatabase database;

    public PretestQuestionDataSource(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Get pre test question list from pretest_questions for a topic and level
     *
     * @param id    topic/chapter id
     * @param level level id
     * @return list of question ids
     */
    public ArrayList<String> getPreTestQuestions(int id, int level) {

        // Same pattern as the reserve query. For id 12 and level 3, '12-_-3-%' needs exactly one
        // character between the two dashes.
        String query = ViewHelper.concatWithTwoInts("SELECT  q_id FROM  pretest_questions WHERE q_id LIKE '", id,
                "-_-", level, "-%'");
        String message = "getPreTestQuestionsByTopicIdAndLevel" + " query::"
                + query + " -- topicId : " + id;

        Cursor cursor = database.rawQuery(query, null);
        ArrayList<String> questions = new ArrayList<String>();

        // With no rows the loop does not run and an empty list is returned.
        cursor.moveToFirst();
        message = "getPreTestQuestionsByTopicIdAndLevel cursor size::"
                + cursor.getCount();
        while (!cursor.isAfterLast()) {
            questions.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();

        ViewHelper.addObjectToList(questions,
                new StringBuilder().append("getPreTestQuestionsByTopicIdAndLevel questions::"));

        return questions;
    }

    /**
     * Insert question id into Pretest Questions
     *
     * @param qid question id
     */
    public void insertPreTestQuestion(String qid) {

        ContentValues contentValues = new ContentValues();
        contentValues.put("q_id", qid);

        // Nothing here checks for an existing q_id, and the -1 failure result is not passed back.
        long result = database.insert("pretest_questions", null,
                contentValues);
    }
}
