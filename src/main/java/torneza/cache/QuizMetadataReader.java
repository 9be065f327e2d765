/*
 * Loads quiz rows for a set of topic ids from the quiz table named by QuizDatabaseHelper and turns
 * each into a QuizPayload, parsing the stored quiz JSON with Gson. getFormativeQuizzes returns
 * rows with formative = 1 in level order as read, while getQuizzesByTopics reads rows by topic,
 * splits them into one group per topic, sorts each group with RankComparator and merges
 * consecutive quizzes of equal level into one payload. readQuizMetadata numbers topics through the
 * groupIndex and lastTopicId fields, which persist across calls, so topicNum values depend on
 * everything this instance has read before. Both loaders close their cursor before returning.
 */
package torneza.cache;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.assessment.quiz.QuizPayload;
import app.core.RankComparator;
import app.database.QuizDatabaseHelper;
import app.gdx.helpers.ViewHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Reads quiz metadata related data from the database.
 */
public class QuizMetadataReader
{
    public static final String COLUMN_FORMATIVE = "formative";
    public static final String COLUMN_LEVEL = "level";
    public static final String COLUMN_QUIZ_META_DATA = "quiz_metadata";
    public static final String COLUMN_TOPIC_ID = "topic_id";
    /**
     * Not opened or closed by this class; the caller owns the connection.
     */
    public SQLiteDatabase database;
    /**
     * State shared by every readQuizMetadata call on this instance and never reset: groupIndex
     * counts topic changes seen so far and lastTopicId is the topic of the previous row. Starting
     * at 0 means a first row with topic 0 does not count as a change.
     */
    public int groupIndex = 0, lastTopicId = 0;


    public QuizMetadataReader(SQLiteDatabase database)
    {
        String[] allColumns = {COLUMN_TOPIC_ID, COLUMN_FORMATIVE, COLUMN_LEVEL, COLUMN_QUIZ_META_DATA};
        this.database = database;
    }


    public ArrayList<QuizPayload> getFormativeQuizzes(int[] topics)
    {
        StringBuffer strBuffer = new StringBuffer();

        // Each id gets a trailing comma, so {4,9} builds "4,9," before the trim.
        for (int i = 0; i < topics.length; i++)
        {
            strBuffer.append(topics[i] + ",");
        }
        String topicsStr = strBuffer.toString();
        topicsStr = ViewHelper.substringFromEnd(topicsStr, -1, 0);


        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("SELECT " + COLUMN_QUIZ_META_DATA + " , " + COLUMN_LEVEL + " , " + COLUMN_FORMATIVE + " , " + COLUMN_TOPIC_ID + " FROM ");
        queryBuilder.append(QuizDatabaseHelper.quizTableName);
        queryBuilder.append(" WHERE " + COLUMN_TOPIC_ID + " in (");
        queryBuilder.append(topicsStr);
        // Only formative rows, ordered by level rather than topic, so topics can interleave and
        // topicNum rises on each switch: rows of topics 4, 9, 4 get topicNum 1, 2, 3 on a new
        // reader.
        queryBuilder.append(") and " + COLUMN_FORMATIVE + " = 1 order by " + COLUMN_LEVEL + " asc");
        String query = queryBuilder.toString();

        Cursor cursor = database.rawQuery(query, null);
        String qqq = "queryquery:" + query;
        ArrayList<QuizPayload> quizs = new ArrayList<>();
        // readQuizMetadata reads by position, so the SELECT list must stay in the order
        // quiz_metadata, level, formative, topic_id.
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext())
        {
            QuizPayload tmpQuiz = readQuizMetadata(cursor);
            quizs.add(tmpQuiz);

        }
        cursor.close();
        return quizs;
    }


    public ArrayList<QuizPayload> getQuizzesByTopics(int[] topics)
    {
        StringBuffer strBuffer = new StringBuffer();
        for (int i = 0; i < topics.length; i++)
        {
            strBuffer.append(topics[i] + ",");
        }
        String topicsStr = strBuffer.toString();

        // Drops the last comma; an empty topics array leaves an empty string, and substring(0, -1)
        // then throws StringIndexOutOfBoundsException, so at least one topic is required.
        topicsStr = topicsStr.substring(0, topicsStr.length() - 1);

        // Ordering by topic_id keeps each topic's rows contiguous, which the grouping loop relies
        // on, and makes groupIndex rise once per topic.
        Cursor cursor = database.query(QuizDatabaseHelper.quizTableName, new String[]{COLUMN_QUIZ_META_DATA, COLUMN_LEVEL, COLUMN_FORMATIVE, COLUMN_TOPIC_ID}, ViewHelper.concatThreeStrings(COLUMN_TOPIC_ID + "  in (", topicsStr, ")"), null, null, null, COLUMN_TOPIC_ID + " ASC");
        ArrayList<QuizPayload> tmpQuizs = new ArrayList<>();
        ArrayList<QuizPayload> quizsToBeReturned = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast())
        {

            QuizPayload tmpQuiz = readQuizMetadata(cursor);
            tmpQuizs.add(tmpQuiz);
            cursor.moveToNext();

        }
        cursor.close();
        int endOff, startOff = 0;
        int currentLevel;
        // Index of the last row. With no rows an empty list is returned.
        int maxCount = tmpQuizs.size() - 1;
        if (tmpQuizs.isEmpty())
        {
            return quizsToBeReturned;
        }

        for (int i = 0; i < tmpQuizs.size(); i++)
        {
            QuizPayload tmpQuiz = tmpQuizs.get(i);
            StringBuilder qqq = new StringBuilder();
            qqq.append("---r:");
            qqq.append(tmpQuiz.level);
            qqq.append("id:");
            qqq.append(tmpQuiz.topicId);
            qqq.append(" u:" + i + " ");
            qqq.append(topicsStr);
            qqq.toString();
        }

        // Process the quizzes topic by topic, merging quizzes of the same level within a topic
        do
        {
            // currentLevel holds the topic id of the group that begins at startOff.
            currentLevel = tmpQuizs.get(startOff).topicId;
            endOff = tmpQuizs.size() - 1;
            // endOff becomes the first index with a different topic, an exclusive end; if none
            // differs it stays at the last index and is widened below.
            for (int i = startOff; i < tmpQuizs.size(); i++)
            {
                QuizPayload tmpQuiz = tmpQuizs.get(i);
                if (currentLevel != tmpQuiz.topicId)
                {
                    endOff = i;
                    break;
                }
            }
            // subList's end is exclusive, so when the group runs to the last index endOff becomes
            // size and the final row is included. For topics 1,1,2,2,2 the first pass gives
            // subList(0,2). The second pass finds no change, endOff 4 becomes 5, subList(2,5) is
            // used, and the method returns.
            if (endOff == maxCount && currentLevel == tmpQuizs.get(endOff).topicId)
            {
                endOff = endOff + 1;

            }
            StringBuilder qqq = ViewHelper.newBuilderWithLabels("startOff:", startOff, " endOff:", endOff, " size:");
            qqq.append(maxCount);
            qqq.toString();
            // The group is copied so sorting with RankComparator does not reorder tmpQuizs.
            ArrayList<QuizPayload> tQuizs = new ArrayList<QuizPayload>(tmpQuizs.subList(startOff, endOff));
            RankComparator rc = new RankComparator();
            Collections.sort(tQuizs, rc);
            ArrayList<QuizPayload> filterQuizs = new ArrayList<QuizPayload>();

            // oldLevel starts at 0; a group's first entry is always added as a new entry.
            int oldLevel = 0;
            int az = 0;

            for (int i = 0; i < tQuizs.size(); i++)
            {
                // Merging compares only with the level of the entry last added, so two equal-level
                // entries are joined only if the sort leaves them adjacent. Levels 1, 1, 2 give
                // two entries, the first carrying both level-1 quiz lists; the list is appended to
                // the kept object itself, not to a copy.
                if (!filterQuizs.isEmpty() && oldLevel == tQuizs.get(i).level)
                {

                    StringBuilder qqss = new StringBuilder();
                    qqss.append("tmpQuizs--:");
                    qqss.append(tQuizs.get(i).level);
                    qqss.append(" ");
                    qqss.append(tQuizs.get(i).formative);
                    qqss.append(" ");
                    qqss.append(tQuizs.get(i).topicId);
                    qqss.toString();
                    filterQuizs.get(az).quiz.addAll(
                            tQuizs.get(i).quiz);

                    String vv = "tmpQuizs--end:" + tQuizs.get(i).level + " " + tQuizs.get(i).formative + " " + tQuizs.get(i).topicId;
                }
                else
                {
                    StringBuilder qqss = new StringBuilder();
                    qqss.append("tmpQuizs:");
                    qqss.append(tQuizs.get(i).level);
                    qqss.append(" ");
                    qqss.append(tQuizs.get(i).formative);
                    qqss.append(" ");
                    qqss.append(tQuizs.get(i).topicId);
                    qqss.toString();

                    oldLevel = tQuizs.get(i).level;
                    filterQuizs.add(tQuizs.get(i));
                    // az is where the kept entry sits, so later same-level quiz lists go to it.
                    az = filterQuizs.indexOf(tQuizs.get(i));

                    StringBuilder qpqp = new StringBuilder();
                    qpqp.append("tmpQuizsend:");
                    qpqp.append(tQuizs.get(i).level);
                    qpqp.append(" ");
                    qpqp.append(tQuizs.get(i).formative);
                    qpqp.append(" ");
                    qpqp.append(tQuizs.get(i).topicId);
                    qpqp.toString();

                }

            }
            StringBuilder qpqp = new StringBuilder();
            qpqp.append("tmpQuizsww:");
            qpqp.append(filterQuizs.size());
            qpqp.toString();
            // Groups are appended in ascending topic order.
            quizsToBeReturned.addAll(filterQuizs);
            // True only once the final group has been widened to size; otherwise the next group
            // starts where this one ended.
            if (endOff > maxCount)
            {
                StringBuilder listLog = new StringBuilder();
                listLog.append("tmp_quizs:");
                listLog.append(quizsToBeReturned);
                listLog.toString();
                for (int i = 0; i < quizsToBeReturned.size(); i++)
                {

                    QuizPayload tmpQuiz = quizsToBeReturned.get(i);
                    StringBuilder qf = ViewHelper.newBuilderWithString("--pp-r:");
                    qf.append(tmpQuiz.level);
                    qf.append("id:");
                    qf.append(tmpQuiz.topicId);
                    qf.append(" u:");
                    qf.append(i);
                    qf.toString();
                }
                return quizsToBeReturned;
            }
            startOff = endOff;

        } while (true);
    }


    public final QuizPayload readQuizMetadata(Cursor cursor)
    {
        QuizPayload q = null;

        // Column 0 holds only the quiz content, so it is wrapped as the value of a quiz key for
        // Gson to fill QuizPayload.quiz; the other fields are set from columns below.
        String tempTorneZaData = ViewHelper.newBuilderWithString("{\"quiz\":").append(cursor.getString(0)).append("}").toString();

        int level = cursor.getInt(1);
        int formative = cursor.getInt(2);

        // A topic id differing from the previous row's starts a new group number, which becomes
        // topicNum.
        if (lastTopicId != cursor.getInt(3))
        {
            groupIndex++;
            lastTopicId = cursor.getInt(3);
        }

        int topicId = lastTopicId;
        int topicNum = groupIndex;
        String qw = "tttttttttttttthis.torneZaData:" + tempTorneZaData;

        q = (new Gson()).fromJson(tempTorneZaData, QuizPayload.class);

        q.topicNum = topicNum;


        // These column values overwrite whatever Gson produced for these fields.
        q.level = level;
        q.formative = formative;
        q.topicId = topicId;

        return q;
    }
}
