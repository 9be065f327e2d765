/*
 * Loads the questions of a set of topics from a bundled SQLite quiz database into a map keyed by
 * each question's JSON id. loadQuestions gets its database from openDatabase, which first sets
 * QuizDatabaseHelper's static database and table names by type and then opens a ComponentDbManager
 * kept in the dbHelper field. For each topic it reads the non-formative metadata for levels 1 to 3
 * and parses each JSON array with Gson. It then calls closeDatabase, which closes through that
 * same dbHelper.
 */
package app.assessment.quiz;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.database.ComponentDbManager;
import app.database.QuizDatabaseHelper;

import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuestionLoader {
    public ComponentDbManager dbHelper;

    /**
     * Returns null when the database cannot be opened or topicIds is null. Otherwise it returns
     * the map, which may be partial, because an exception in one level is caught and only that
     * level is skipped.
     */
    public HashMap<String, QuestionData> loadQuestions(int[] topicIds, Context context, int type) {

        SQLiteDatabase componentDb = openDatabase(context, type);

        if (componentDb == null) {
            return null;
        } else {
            // question <id, question object>
            HashMap<String, QuestionData> pretestQuestionMap = new HashMap<>();
            if (topicIds != null) {
                try {
                    for (Integer topicId : topicIds) {
                        // j takes the level values 1, 2 and 3. An id that appears at several
                        // levels keeps only the last parsed object, since put replaces by key.
                        for (int j = 1; j < 4; j++) {
                            // get quiz metadata at appropriate level for topic
                            Cursor metaDataCursor = null;
                            try {
                                metaDataCursor = componentDb
                                        .rawQuery("SELECT quiz_metadata FROM "
                                                + QuizDatabaseHelper.quizTableName
                                                + " WHERE topic_id='" + topicId
                                                + "' and formative='0' and level='" + (j) + "';", null);
                                metaDataCursor.moveToFirst();

                                // An empty cursor means the topic has no row at this level, so
                                // nothing is added for it.
                                if (!metaDataCursor.isAfterLast()) {

                                    String metaString = metaDataCursor.getString(0);

                                    JSONArray data = new JSONArray(metaString);
                                    QuestionData questionData;

                                    // convert json into question
                                    for (int i = 0; i < data.length(); i++) {
                                        JSONObject jsonQuestion = data.optJSONObject(i);

                                        questionData = new Gson().fromJson(jsonQuestion.toString(), QuestionData.class);

                                        // drop the escaped prefix in front of "Choose"
                                        if (questionData.questionText.contains("_&#92;Choose")) {
                                            questionData.questionText = questionData.questionText
                                                    .replace("$_&#92;Choose", "Choose");
                                        }
                                        pretestQuestionMap.put(jsonQuestion.optString("id"), questionData);
                                    }
                                }
                                // The catch below also closes the cursor, so a JSON or Gson
                                // failure partway through a level does not leave it open.
                                metaDataCursor.close();

                            } catch (Exception e) {
                                String exception = "Avery" + " Loop ::" + e;
                                e.printStackTrace();
                                if (metaDataCursor != null) {
                                    metaDataCursor.close();
                                }
                            }
                        }
                    }
                    closeDatabase(componentDb);

                } catch (Exception e) {
                    String exception2 = "Avery" + " Method:: " + e;
                    e.printStackTrace();
                }
                return pretestQuestionMap;
            }
            closeDatabase(componentDb);
            return null;
        }
    }

    /**
     * The static names must be set before ComponentDbManager is built, and they are shared with
     * every other user of QuizDatabaseHelper. Type 1 selects the math database; any other value
     * selects the general one. On failure this returns null, which loadQuestions treats as no
     * database.
     */
    public final SQLiteDatabase openDatabase(Context context, int type)
    {
        try
        {
            // select the database and table for the type
            if (type == 1)
            {
                QuizDatabaseHelper.databaseName = "msquiz_g07_math.db";
                QuizDatabaseHelper.quizTableName = "quiz_cbse_g07_math";
            }else
            {
                QuizDatabaseHelper.databaseName = "msquiz_g07.db";
                QuizDatabaseHelper.quizTableName = "quiz_cbse_g07";
            }

            dbHelper = new ComponentDbManager(context);
            dbHelper.open();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return dbHelper.db;
    }

    /**
     * The argument only decides whether to close. The close itself goes through dbHelper, so
     * openDatabase must have run on this instance first.
     */
    public final void closeDatabase(SQLiteDatabase db) {
        try {
            if (db.isOpen()) {
                dbHelper.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
