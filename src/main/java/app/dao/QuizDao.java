/*
 * Loads quizzes for a set of topic ids from the quiz table, parses the stored quiz JSON of each
 * row with Gson, and tags each result with its level, formative flag, topic id and a running topic
 * number. readQuiz numbers topics through the topicNum and topicId fields, which persist across
 * calls and are never reset here, so numbering continues from whatever earlier reads left.
 * getQuizzesForTopics sorts its results with LevelComparator and, when asked, merges quizzes of
 * the same level. getFormativeQuizzes returns only rows with formative = 1, ordered by level.
 */
package app.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.database.QuizDatabaseHelper;
import app.core.LevelComparator;

import com.google.gson.Gson;
import com.bradenor.dalbetro.interaction.common.components.Quizs;

import java.util.ArrayList;
import java.util.Collections;

public class QuizDao {

    /**
     * Running topic count, raised each time readQuiz sees a topic id that differs from the
     * previous row's.
     */
    public int topicNum = 0;
    /**
     * Topic id of the last row read; it starts at 0.
     */
    public int topicId = 0;

    public SQLiteDatabase db;

    public QuizDao(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Expects the columns quiz_metadata, level, formative and topic_id in that order, as both
     * query methods select them. The metadata text is wrapped as the value of a "quiz" key before
     * Gson parses it into Quizs.
     */
    public final Quizs readQuiz(Cursor cursor) {

        String torneZaData = "{\"quiz\":" + cursor.getString(0) + "}";


        int level;
        int formative;

        level = cursor.getInt(1);
        formative = cursor.getInt(2);


        // topics are counted in the order they appear in the cursor
        if (topicId != cursor.getInt(3)) {
            topicNum++;
            topicId = cursor.getInt(3);
        }


        int topicId1 = topicId;
        int topicNum1 = topicNum;
        String log = "tttttttttttttthis.torneZaData:" + torneZaData;
        Quizs quiz = new Gson().fromJson(torneZaData, Quizs.class);
        quiz.setTopicNum(topicNum1);
        quiz.setLevel(level);
        quiz.setFormative(formative);
        quiz.setTopicId(topicId1);


        return quiz;
    }

    /**
     * With levels == 1, quizzes of equal adjacent level are merged into one; any other value
     * returns every quiz, sorted. topicIds must not be empty, because an empty list turns into ""
     * and substring(0, -1) then throws StringIndexOutOfBoundsException.
     */
    public ArrayList<Quizs> getQuizzesForTopics(int levels, int[] topicIds) {
        String tmpString;

        for (int index = 0; index < topicIds.length; index++) {
            tmpString = "getTorneZaDataByTopicIds::" + topicIds.length + " topicIdss::" + topicIds[index];
            String str = tmpString;

        }

        // Builds the IN list; for example, {3, 5} gives "3,5," and then "3,5" after the last comma
        // is cut off.
        StringBuffer ids = new StringBuffer();

        for (int index = 0; index < topicIds.length; index++) {
            ids.append(topicIds[index] + ",");
        }
        String strId = ids.toString();
        String id = strId.substring(0, strId.length() - 1);
        tmpString = "getTorneZaDataByTopicIds > ids : " + id;
        String s = tmpString;
        // Rows come back ordered by topic_id, so readQuiz sees all of a topic's rows together and
        // numbers each topic once.
        Cursor cursor = db.query(QuizDatabaseHelper.quizTableName,
                new String[]{
                        "quiz_metadata",
                        "level",
                        "formative",
                        "topic_id"
                }, "topic_id  in (" + id + ")",
                null, null, null, "topic_id ASC");
        ArrayList<Quizs> quizzes = new ArrayList<>();

        tmpString = "getTorneZaDataByTopicIds > cursor.size : " + cursor.getCount();

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Quizs quiz = readQuiz(cursor);
            quizzes.add(quiz);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();


        tmpString = "getTorneZaDataByTopicIds > new size : " + (quizzes.size() - 1);
        s = tmpString;
        Quizs r1;
        for (int i = 0; i < quizzes.size(); i++) {
            r1 = quizzes.get(i);
            tmpString = "r: " + r1.getLevel() + " id: " + r1.getTopicId() + " u: " + i;
            String r = tmpString;
        }


        ArrayList<Quizs> tmp_quizs = new ArrayList<>();
        // Sorts a copy, so the order of quizzes is left unchanged.
        ArrayList<Quizs> quizsResponse = new ArrayList<>(quizzes);

        Collections.sort(quizsResponse, new LevelComparator());


        // Only consecutive quizzes with the same level are merged. The first quiz of each run is
        // kept, and the questions of the quizzes after it are appended to its own question list,
        // so that object is changed in place. For example, levels 1, 1, 2 give two entries, the
        // first holding the questions of both level-1 quizzes.
        if (levels == 1) {
            // merge the questions of consecutive quizzes that share the same level
            int offset = 0;
            int level = 0;
            ArrayList<Quizs> level0 = new ArrayList<>();
            for (int j = 0; j < quizsResponse.size(); j++) {
                s = "j : " + j + " -- level : " + level + " -- quizLevel : " + quizsResponse.get(j).getLevel() + " -- index : " + offset;
                if (level == quizsResponse.get(j).getLevel()) {

                    level0.get(offset).getQuestions().addAll(quizsResponse.get(j).getQuestions());

                    tmpString = "level 0 > tmpQuizs > level : " + quizsResponse.get(j).getLevel() + " -- formative : " + quizsResponse.get(j).getFormative() + " -- topicId : " + quizsResponse.get(j).getTopicId();
                    s = tmpString;
                } else {
                    Quizs quiz = quizsResponse.get(j);
                    level0.add(quiz);

                    level = quizsResponse.get(j).getLevel();
                    // offset is the position of the quiz just added, found with indexOf, and it
                    // marks the entry that receives the questions of the following same-level
                    // quizzes.
                    offset = level0.indexOf(quiz);

                    tmpString = "level !0 > tmpQuizs > level : " + quizsResponse.get(j).getLevel() + " -- formative : " + quizsResponse.get(j).getFormative() + " -- topicId : " + quizsResponse.get(j).getTopicId();
                    s = tmpString;
                }
            }

            tmpString = "before return tmpQuizs size :" + level0.size();
            s = tmpString;

            String s1 = "before return tmpQuizs level1 ques size :" + (level0.size() > 0 ? level0.get(0).getQuestions().size() : 0);
            String s2 = "before return tmpQuizs level2 ques size :" + (level0.size() > 1 ? level0.get(1).getQuestions().size() : 0);
            String s3 = "before return tmpQuizs level3 ques size :" + (level0.size() > 2 ? level0.get(2).getQuestions().size() : 0);

            tmp_quizs.addAll(level0);
        } else {
            tmp_quizs.addAll(quizsResponse);
        }

        Quizs r;
        tmpString = "tmp_quizs:" + tmp_quizs.size();
        s = tmpString;
        for (int i = 0; i < tmp_quizs.size(); i++) {
            r = tmp_quizs.get(i);
            tmpString = "--pp-r:" + r.getLevel() + "id:" + r.getTopicId() + " u:" + i;

        }
        tmpString = "tmp_quizs size : " + tmp_quizs.size();
        s = tmpString;
        return tmp_quizs;
    }

    /**
     * Uses the same id-list building, so an empty array fails the same way. Rows are ordered by
     * level and not by topic, so readQuiz raises the topic number whenever two consecutive rows
     * differ in topic id, and one topic can be counted more than once.
     */
    public ArrayList<Quizs> getFormativeQuizzes(int[] topicId) {
        StringBuffer ids = new StringBuffer();
        for (int index = 0; index < topicId.length; index++) {
            ids.append(topicId[index] + ",");
        }

        String tmpString = "topic Id : " + ids.toString();
        String s = tmpString;

        String strId = ids.toString();
        String id = strId.substring(0, strId.length() - 1);
        String query = "SELECT quiz_metadata , level , formative , topic_id FROM " + QuizDatabaseHelper.quizTableName
                + " WHERE topic_id in (" + id + ") and formative = 1 order by level asc";
        String s1 = "query : " + query;
        Cursor cursor = db.rawQuery(query, null);
        String log = "queryquery:" + query;
        ArrayList<Quizs> quizzes = new ArrayList<>();

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Quizs quiz = readQuiz(cursor);
            quizzes.add(quiz);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return quizzes;
    }
}
