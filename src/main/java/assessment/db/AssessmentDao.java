/*
 * Builds SQL text for the assessment SQLite database and returns cursors over questions, answer
 * options, topic and lesson ids, reserved adaptive questions and previous post-test attempts, plus
 * one UPDATE that changes reserved statuses. The constructor only creates an AssessmentDbHelper,
 * and open() must run before any query, since every method uses the database field that open()
 * assigns. Most methods concatenate their arguments into the SQL, so String id parameters are
 * comma-separated numbers placed inside IN (...); only the quizset lookups bind a ? parameter.
 * Post-test selectors nest a subquery on reserved_adaptive_questions under NOT IN to leave those
 * questions out. Returned cursors are not closed here.
 */
package assessment.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import app.gdx.helpers.ViewHelper;

public class AssessmentDao {
   /* 
    * Variales Declarations */
	public SQLiteDatabase database;
	/**
	 * Kept so open() can ask it for the connection stored in database.
	 */
	public AssessmentDbHelper helper;

    /**
     * Building the helper already opens the helper's own writable connection, because its database
     * field is initialised with getWritableDatabase, and that runs onCreate or onUpgrade when
     * needed; this class still reads through the separate connection that open() supplies.
     */
    public AssessmentDao(Context context) {
        helper = new AssessmentDbHelper(context);
    }
   /*
    * Return the latest quizset ids of a chapter from posttest table
    * @Chapter id
    * @Return cursor
    */
    public Cursor getQuizsetIdsByChapter(int chapterId) {
        // Keeps at most five quizset ids for the chapter, highest first; DISTINCT collapses the
        // previous_posttest rows that share one quizset.
        String query = ViewHelper.concatStringIntString("SELECT DISTINCT quizset_id FROM previous_posttest WHERE chapter_id =",chapterId," ORDER BY quizset_id DESC LIMIT 5");
        Cursor cur = database.rawQuery(query, null);
        return cur;
    }
    /**
     * <p>
     * <STRONG>Function Name:</STRONG> getAnswersByType<BR>
     * <STRONG>Purpose:</STRONG> Returns cursor on answers list or right answers for any question<BR>
     *
     * 
     * @param questionId
     *            for whom answers are required
     * @return Cursor object
     */
    public Cursor getAnswersByType(int questionId,int questionType) {

        String compe_query = "";
        // Type 1 returns the active options as option_id and option, and type 2 returns the active
        // right-answer ids as correctoption_id; for any other type compe_query stays empty and
        // that empty text reaches logging and rawQuery.
        switch (questionType)
        {
            case 1 :
                compe_query = "SELECT id AS option_id, answer AS option FROM answers" + " WHERE question_id = " + questionId +
                        " AND status=1 "
                        + ";";
                break;

            case 2 :
                compe_query = "SELECT answer_id AS correctoption_id FROM ques_right_answer WHERE question_id = " + questionId + " AND status=1 "
                        + ";";
                break;

            default:
                break;
        }

        ViewHelper.logQueryMessage("getQuestionByIdCursor", compe_query);
        Cursor cur = database.rawQuery(compe_query, null);
        // getCount makes the cursor run the query and count its rows now instead of on the
        // caller's first move.
        String o = ViewHelper.newBuilderWithString("value of cursor").append(cur.getCount()).toString();
        return cur;
    }

    public Cursor getPreviousIdsByQuizset(int indexType, String id) {
        String query = "";
        StringBuilder qqq;

        // indexType 1, 2 and 3 select the distinct question, topic or chapter ids of one quizset,
        // each aliased to id so callers read the same column name whatever the type.
        switch (indexType) {
            case 1:
                qqq = new StringBuilder();
                qqq.append("SELECT DISTINCT question_id AS id ");
                qqq.append(" FROM previous_posttest WHERE quizset_id=");
                qqq.append("?;");
                query = qqq.toString();
                break;
            case 2:
                qqq = new StringBuilder();
                qqq.append("SELECT DISTINCT topic_id AS id ");
                qqq.append(" FROM previous_posttest WHERE quizset_id=");
                qqq.append("?;");
                query = qqq.toString();
                break;
            case 3:
                qqq = new StringBuilder();
                qqq.append("SELECT DISTINCT chapter_id AS id ");
                qqq.append(" FROM previous_posttest WHERE quizset_id=");
                qqq.append("?;");
                query = qqq.toString();
                break;
            default:
                break;
        }
        // The quizset id is bound to the ? placeholder only when a query was built; for any other
        // indexType the empty query is passed with no arguments.
        Cursor cur = database.rawQuery(query, query.length() > 0 ? new String[]{String.valueOf(id)} : null);
        return cur;
    }

    /*
     * To get questions by TopicIds
     * @String TopicIdList
     * @Return Cursor
     */
    public Cursor getQuestionsByTopics(String topicIds) {
        // Filters on topics.old_record_id, so topicIds must be old record ids, not topics.id
        // values. Because the WHERE tests a topics column, questions with no syllabus link or
        // topic row drop out despite the LEFT JOINs, and a question linked to two listed topics
        // comes back once per topic.
        String query = ViewHelper.concatThreeStrings("SELECT topics.old_record_id AS topic_id, questions.id, questions.question, questions.solution, questions.level_id/*, ques_right_answer.answer_id AS ryt_ans_id*/ FROM questions" +

                " LEFT JOIN syllabus_questions ON syllabus_questions.question_id = questions.id" +

                " LEFT JOIN topics ON topics.id = syllabus_questions.syllabus_id" +

                " WHERE topics.old_record_id IN (",topicIds,")" +

                " AND questions.status=1 /*AND ques_right_answer.status=1*/");
        ViewHelper.logQueryMessage("getQuestionByIdCursor", query);
        Cursor cur = database.rawQuery(query, null);
        String o = ViewHelper.newBuilderWithString("value of cursor").append(cur.getCount()).toString();
        return cur;
    }

    /*
     * To get Reserved questions
     * @String TopicIdList
     * @Return Cursor
     */
    public Cursor getReservedAdaptiveQuestions(
            String topicId, int questionLevel, int status) {
        // Returns only the questions column, the question ids held in reserve for the listed
        // topics at one status and level, shuffled by random(). For topicId "4,7", level 2 and
        // status 0 the filter reads topic_id IN (4,7) AND status=0 AND level=2.
        String query = ViewHelper.concatBuilderIntString(new StringBuilder().append("SELECT questions FROM reserved_adaptive_questions  WHERE topic_id IN (")
                .append(topicId).append(") AND  status=").append(status).append(" AND level="), questionLevel, " ORDER BY random();");

        ViewHelper.logQueryMessage("getQuestionByIdCursor", query);
        Cursor cur = database.rawQuery(query, null);
        String o = ViewHelper.newBuilderWithString("value of cursor").append(cur.getCount()).toString();
        return cur;
    }

    /*
     * To get post test questions followed by adaptive
     * @String TopicIdList, LevelId
     * @Return Cursor
     */
    public Cursor getPostTestQuestions(String topicId, String level, int setOfQuestions, int status) {
        // Selects active Post-Test questions for the listed topics and levels with each right
        // answer id as ryt_ans_id; a question with several active right answers yields one row per
        // answer. The NOT IN subquery from buildAdaptiveQueryString drops questions reserved for
        // the same topics at this status and level. level goes through Integer.parseInt for that
        // subquery, so it must be a single integer: "2" works, while "1,2" throws
        // NumberFormatException before any SQL runs.
        String query = ViewHelper.newBuilderWithFiveStrings("SELECT topics.old_record_id AS topic_id, questions.id, questions.question, questions.solution, questions.level_id, ques_right_answer.answer_id AS ryt_ans_id FROM questions" +

                " LEFT JOIN syllabus_questions ON syllabus_questions.question_id = questions.id" +

                " LEFT JOIN ques_right_answer ON ques_right_answer.question_id = questions.id" +

                " LEFT JOIN topics ON topics.id = syllabus_questions.syllabus_id" +

                " WHERE topics.old_record_id IN (",topicId,")" +

                " AND questions.level_id IN (",level,")" +

                " AND questions.status=1  AND ques_right_answer.status=1 AND questions.question_type = 'Post-Test' AND questions.id NOT IN (").append(buildAdaptiveQueryString(topicId, Integer.parseInt(level), status)).append(")ORDER BY random();").toString();
        ViewHelper.logQueryMessage("getQuestionByIdCursor", query);
        Cursor cur = database.rawQuery(query, null);
        String o = ViewHelper.newBuilderWithString("value of cursor").append(cur.getCount()).toString();
        return cur;
    }

    /*
     * To get post test questions followed by adaptive
     * @String TopicIdList, LevelId
     * @Return Cursor
     */
    public Cursor getPostTestQuestionsById(String topicId, String level, int setOfQuestions,
                                           String questionIds) {
        // Wraps the selection in a subquery aliased topictable so the whole set is shuffled; rows
        // must match the given questionIds, topic old record ids and levels at once. Unlike
        // getPostTestQuestions there is no right-answer status test and no reserved exclusion, and
        // level is not parsed, so it may hold a list.
        String query = ViewHelper.appendTwoStrings(ViewHelper.newBuilderWithFiveStrings("SELECT * FROM (SELECT topics.old_record_id AS topic_id, questions.id, questions.question, questions.solution, questions.level_id, ques_right_answer.answer_id AS ryt_ans_id FROM questions" +

                " LEFT JOIN syllabus_questions ON syllabus_questions.question_id = questions.id" +

                " LEFT JOIN ques_right_answer ON ques_right_answer.question_id = questions.id" +

                " LEFT JOIN topics ON topics.id = syllabus_questions.syllabus_id" +

                " WHERE questions.id IN (",questionIds,")" +

                " AND topics.old_record_id IN (",topicId,")" +

                " AND questions.level_id IN ("), level, ") AND questions.status=1 AND questions.question_type = 'Post-Test') as topictable ORDER BY random();");
        ViewHelper.logQueryMessage("getQuestionByIdCursor", query);
        Cursor cur = database.rawQuery(query, null);
        String o = ViewHelper.newBuilderWithString("value of cursor").append(cur.getCount()).toString();
        return cur;
    }


    /*
     * To get post test questions followed by adaptive
     * @String TopicIdList, LevelId
     * @Return Cursor
     */
    public Cursor getPostTestQuestionsExcluding(String topicId, String level,
                                                int status, int[] qustionsToExclude) {

        String alreadyAttempted = "";
        // Joins the ids into a comma list: {12, 15, 20} gives "12,15,20", and an empty array
        // leaves the string empty.
        for (int attemptId : qustionsToExclude) {

            if (alreadyAttempted.length() > 0) {
                alreadyAttempted = ViewHelper.concatStrings(alreadyAttempted, ",");
            }

            alreadyAttempted = ViewHelper.concatStringInt(alreadyAttempted, attemptId);
        }

        // Returns at most three shuffled active Post-Test questions for the listed topics and
        // levels, without a right answer column, leaving out ids produced by the
        // buildAdaptiveQueryString subquery; level must parse as one integer.
        String query = ViewHelper.newBuilderWithFiveStrings("SELECT topics.old_record_id AS topic_id, questions.id, questions.question, questions.solution, questions.level_id FROM questions" +

                " LEFT JOIN syllabus_questions ON syllabus_questions.question_id = questions.id" +

                " LEFT JOIN topics ON topics.id = syllabus_questions.syllabus_id" +

                " WHERE topics.old_record_id IN (",topicId,")" +

                " AND questions.level_id IN (",level,")" +

                " AND questions.status=1 AND questions.question_type = 'Post-Test' AND questions.id NOT IN (").append(buildAdaptiveQueryString(alreadyAttempted, Integer.parseInt(level), status)).append(")ORDER BY random() LIMIT 3;").toString();
        ViewHelper.logQueryMessage("getQuestionByIdCursor", query);
        Cursor cur = database.rawQuery(query, null);
        String o = ViewHelper.newBuilderWithString("value of cursor").append(cur.getCount()).toString();

        return cur;
    }

    /*
     * To get post test questions followed by adaptive
     * @String TopicIdList, LevelId
     * @Return Cursor
     */

    public Cursor getRandomPostTestQuestions(String topicId, String level,
                                             int status, int[] qustionsToExclude, int questionLevel, String allQuestionsIds,int questionCount) {

        String filteredAlreadyAttempted = "";
        // Same comma join as in getPostTestQuestionsExcluding.
        for (int attemptId : qustionsToExclude) {

            if (filteredAlreadyAttempted.length() > 0) {
                filteredAlreadyAttempted = ViewHelper.concatStrings(filteredAlreadyAttempted, ",");
            }

            filteredAlreadyAttempted = ViewHelper.concatStringInt(filteredAlreadyAttempted, attemptId);
        }

        // The LIMIT takes questionCount, so zero returns no rows and, in SQLite, a negative count
        // means no limit. Because buildAdaptiveQuery skips ids found in allQuestionsIds, reserved
        // questions listed there are not excluded here and stay eligible. Integer.valueOf(level)
        // throws NumberFormatException unless level is one integer.
        String query = ViewHelper.newBuilderWithFiveStrings("SELECT topics.old_record_id AS topic_id, questions.id, questions.question, questions.solution, questions.level_id FROM questions" +

                " LEFT JOIN syllabus_questions ON syllabus_questions.question_id = questions.id" +

                " LEFT JOIN topics ON topics.id = syllabus_questions.syllabus_id" +

                " WHERE topics.old_record_id IN (",topicId,")" +

                " AND questions.level_id IN (",level,")" +

                " AND questions.status=1 AND questions.question_type = 'Post-Test' AND questions.id NOT IN (").append(buildAdaptiveQuery(String.valueOf(filteredAlreadyAttempted), Integer.valueOf(level), questionLevel,allQuestionsIds)).append(")ORDER BY random() LIMIT ").append(questionCount).append(";").toString();
        ViewHelper.logQueryMessage("getQuestionByIdCursor", query);
        Cursor cur = database.rawQuery(query, null);
        String o = ViewHelper.newBuilderWithString("value of cursor").append(cur.getCount()).toString();
        return cur;
    }

    /**
     * Returns SQL text only, for use as a NOT IN subquery: the reserved question ids in the listed
     * topics that are not in allQuestionsIds and match status and level. Both lists are placed
     * verbatim inside IN (...).
     */
    public String buildAdaptiveQuery(String topicId, int questionLevel,
                                     int status, String allQuestionsIds) {

        String query = ViewHelper.newBuilderWithFiveStrings("SELECT questions FROM reserved_adaptive_questions  WHERE topic_id IN (",topicId,") AND questions NOT IN (",allQuestionsIds,") AND  status=").append(status).append(" AND level=").append(questionLevel).append(" ORDER BY random()").toString();
        return query;
    }

    /**
     * Must run before any query method; it opens a new read-write connection through the helper,
     * which also keeps that reference for its own close().
     */
    public void open() throws SQLException {
        database = helper.openDatabase();

    }

    /*
     * Get the old record id of a Lesson Id
     * @Return Cursor
     */
    public Cursor getLessonOldRecordId(int lessonId) {
        // Looks up by lessons.id and returns its old_record_id; an unknown id gives an empty
        // cursor.
        String query = ViewHelper.concatStringIntString("Select old_record_id from lessons WHERE id = ",lessonId,";");
        ViewHelper.logQueryMessage("getNewLesson", query);
        Cursor cur = database.rawQuery(query, null);
        return cur;
    }

    public Cursor getSyllabusQuestionId(int quesId,int topicId)
    {
        // Returns the id of the syllabus_questions row linking the question to the topic, which is
        // stored as syllabus_id; no link gives an empty cursor.
        String compe_query = ViewHelper.concatStringIntStringIntString("SELECT id FROM syllabus_questions WHERE question_id=",quesId," AND syllabus_id=",topicId,";");
        Cursor cur = database.rawQuery(compe_query, null);
        return cur;

    }

    /**
     * Returns every stored column of one quizset's attempt rows, with the id bound rather than
     * concatenated.
     */
    public Cursor getPreviousPosttest(String id) {
        String query = "SELECT * FROM previous_posttest WHERE quizset_id =?;";
        Cursor cur = database.rawQuery(query, new String[]{String.valueOf(id)});
        return cur;
    }

    /**
     * Builds the same statement as getRandomPostTestQuestions from the same arguments.
     */
    public Cursor getRandomPostTestQuestionsLimited(String topicId, String level,
                                                    int status, int[] qustionsToExclude, int questionLevel, String allQuestionsIds,int questionCount) {

        String filteredAlreadyAttempted = "";
        for (int attemptId : qustionsToExclude) {

            if (filteredAlreadyAttempted.length() > 0) {
                filteredAlreadyAttempted = ViewHelper.concatStrings(filteredAlreadyAttempted, ",");
            }

            filteredAlreadyAttempted = ViewHelper.concatStringInt(filteredAlreadyAttempted, attemptId);
        }

        String query = ViewHelper.newBuilderWithFiveStrings("SELECT topics.old_record_id AS topic_id, questions.id, questions.question, questions.solution, questions.level_id FROM questions" +

                " LEFT JOIN syllabus_questions ON syllabus_questions.question_id = questions.id" +

                " LEFT JOIN topics ON topics.id = syllabus_questions.syllabus_id" +

                " WHERE topics.old_record_id IN (",topicId,")" +

                " AND questions.level_id IN (",level,")" +

                " AND questions.status=1 AND questions.question_type = 'Post-Test' AND questions.id NOT IN (").append(buildAdaptiveQuery(String.valueOf(filteredAlreadyAttempted), Integer.valueOf(level), questionLevel,allQuestionsIds)).append(")ORDER BY random() LIMIT ").append(questionCount).append(";").toString();
        ViewHelper.logQueryMessage("getQuestionByIdCursor", query);
        Cursor cur = database.rawQuery(query, null);
        String o = ViewHelper.newBuilderWithString("value of cursor").append(cur.getCount()).toString();
        return cur;
    }

    /**
     * Returns SQL text without ORDER BY or a terminating semicolon so it can be nested inside NOT
     * IN (...); it also logs the text.
     */
    public String buildAdaptiveQueryString(String topicId, int questionLevel,
                                           int status) {

        String query = "SELECT questions FROM reserved_adaptive_questions  WHERE topic_id IN ("+topicId+") AND  status="+status+" AND level="+questionLevel;
        ViewHelper.logQueryMessage("getQuestionByIdCursor", query);
        return query;
    }

    /*
     * Get the old record id of a topicId
     * @Return Cursor
     */
    public Cursor getTopicOldRecordIds(int topicId) {
        // IN with a single integer acts as equality, so this returns old_record_id for topics
        // whose id equals topicId.
        String query = ViewHelper.concatStringIntString("Select old_record_id from topics WHERE id In (",topicId,");");

        ViewHelper.logQueryMessage("getNewTopics", query);
        Cursor cur = database.rawQuery(query, null);
        return cur;
    }

    public Cursor getPreviousPosttestDetails(String quizId) {
        // The LEFT JOIN keeps attempt rows whose question row is missing, with null question
        // columns; attempted_ans_staus is spelled as DbSchema defines it.
        String query = "SELECT ppt.chapter_id, ppt.topic_id, questions.id AS question_id, questions.question, questions.solution, ppt.attempted_ans_staus, ppt.attempted_ans_ids, ppt.score_percentage FROM previous_posttest AS ppt LEFT JOIN questions ON questions.id = ppt.question_id WHERE ppt.quizset_id =?;";
        ViewHelper.logQueryMessage("getQuestionDetailsCursor", query);
        Cursor cur = database.rawQuery(query, new String[]{String.valueOf(quizId)});
        return cur;
    }

    public void resetReservedAdaptiveStatus(String attemptIds, int questionLevel, int status) {

        // Changes status on every reserved row at the given level whose question id is not in
        // attemptIds, across all topics since there is no topic filter. With attemptIds "3,8",
        // level 1 and status 0, each level-1 row except questions 3 and 8 gets status 0. Runs
        // through execSQL, so nothing is returned and SQL errors surface as exceptions.
        String query = ViewHelper.concatBuilderIntString(new StringBuilder().append("UPDATE reserved_adaptive_questions  SET status =").append(status).append(" WHERE questions NOT IN (").append(attemptIds).append(") AND level ="), questionLevel, " ;");

        ViewHelper.logQueryMessage("getQuestionByIdCursor", query);

        database.execSQL(query);
    }

    public Cursor getSubjectIds(int lessonId) {
        // Matches lessons.old_record_id, not lessons.id as getLessonOldRecordId does, and returns
        // the distinct subject ids aliased as id.
        String query = ViewHelper.concatStringIntString("SELECT DISTINCT subject_id AS id FROM lessons WHERE old_record_id=",lessonId,";");
        Cursor cur = database.rawQuery(query, null);
        return cur;
    }

    public Cursor getPreTestQuestions(String topicIds) {
        // Selects active Pre-Test questions for the listed topic old record ids with right answer
        // ids, shuffled; there is no level filter, no reserved exclusion and no right-answer
        // status test, so every right-answer row for a question appears.
        String query = ViewHelper.concatThreeStrings("SELECT topics.old_record_id AS topic_id, questions.id, questions.question, questions.solution, questions.level_id, ques_right_answer.answer_id AS ryt_ans_id FROM questions" +

                " LEFT JOIN syllabus_questions ON syllabus_questions.question_id = questions.id" +

                " LEFT JOIN ques_right_answer ON ques_right_answer.question_id = questions.id" +

                " LEFT JOIN topics ON topics.id = syllabus_questions.syllabus_id" +

                " WHERE topics.old_record_id IN (",topicIds,")" +

                " AND questions.status=1 AND questions.question_type = 'Pre-Test' ORDER BY random();");
        ViewHelper.logQueryMessage("getQuestionByIdCursor", query);
        Cursor cur = database.rawQuery(query, null);
        String o = ViewHelper.newBuilderWithString("value of cursor").append(cur.getCount()).toString();
        return cur;
    }
}
