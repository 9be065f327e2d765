package app.assessment.quiz;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.widget.TextView;

import app.dao.PretestQuestionDataSource;
import app.dao.ReserveQuestionDataSource;
import torneza.cache.QuizMetadataReader;
import app.database.QuizDatabaseHelper;
import app.database.QuizDbManager;
import app.database.QuizDbOpener;

import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 Generates and holds the questions that will be presented to the student
 */
public class QuizSession
{
    /**
     * Per-formative attempt counter. Every constructor call reads it from Prefs, increments it and
     * stores it back. selectTopic later overwrites it from the grid cell.
     */
    public int attempt = 0;

    // needed for NEXT button functionality in prepost test
    public int offset = 0;

    public int baseLevel = 0;

    // level currently being filled when attempting a quiz
    public int currentLevel = 1;

    // topic groups of the session, a copy of them as read, and the groups selected per level
    public ArrayList<QuizPayload> topicGroups;
    /**
     * Only filled for types other than 3. pickQuestions finds a topic and level here, then reads
     * topicGroups at the same index, so both lists must keep the same order and length while it
     * runs.
     */
    public ArrayList<QuizPayload> originalGroups;
    public ArrayList<QuizPayload> selectedGroups;
    /**
     * Question count per level, with level n at index n - 1. A level stays 0 when assessment_level
     * has no round 1 row for the type.
     */
    public int[] levelCounts = null;

    // connection to the QuizComponentDB while questions are picked
    public QuizDbManager componentDb = null;

    /**
     * IDs already in the topicGroups entry being topped up. These are not picked again, and the
     * list is rebuilt for every level pickQuestions tries.
     */
    public ArrayList<String> usedQuestionIds;

    /**
     * Types handled here are 0 for pre-test, 1 for post-test and 3 for formative. formativeIndex
     * selects which attempt counter in Prefs is advanced.
     */
    public QuizSession(Context context, int type, int[] topicIds, int formativeIndex)
    {
        Prefs prefs = Prefs.getInstance(context);

        // increment attempt number on every new session instantiated
        attempt = prefs.getPtLevel(formativeIndex);
        // The attempt is stored before any database work, so a construction that fails later still
        // counts as an attempt.
        attempt++;
        prefs.setPtLevel(formativeIndex, attempt);

        // find how many questions there are per level
        try
        {
            // open connection to the QuizComponentDB
            componentDb = new QuizDbManager(context);
            componentDb.open();

            // These are process-wide statics and stay in force for every later reader.
            // QuestionLoader.openDatabase writes the same two QuizDatabaseHelper fields, so
            // whichever runs last wins.
            QuizDbOpener.DB_NAME = "msquiz_components_g07_math.db";
            QuizDatabaseHelper.databaseName = "msquiz_g07_math.db";
            QuizDatabaseHelper.quizTableName = "quiz_cbse_g07_math";


            SQLiteDatabase sqdb = componentDb.db;

            levelCounts = new int[MSConstants.LEVEL_COUNT];
            for (int i = 0; i < levelCounts.length; i++)
            {
                // type is an int, so concatenating it cannot break the SQL quoting. Only round 1
                // rows are counted.
                String query = "SELECT  level_" + (i + 1) + " FROM  assessment_level WHERE type = " + type
                        + " and round = 1";
                String columnLabel = type + "level_" + (i + 1);
                Cursor SubjC = sqdb.rawQuery(query, null);
                int levelCount = 0;

                // With several rows the last one wins. With none the level count stays 0.
                SubjC.moveToFirst();
                while (!SubjC.isAfterLast())
                {
                    levelCount = SubjC.getInt(0);
                    SubjC.moveToNext();
                }
                SubjC.close();
                levelCounts[i] = levelCount;
            }

        } finally
        {
            // Close errors are ignored. The field keeps pointing at the closed manager until the
            // post-test branch reopens it, so pickQuestions must not run before that.
            try
            {
                // close connection to componentDB
                componentDb.close();

            } catch (Exception e)
            {
            }
        }

        // get topic groups from metadata of questions
        if (type == 3)
        {

            int base = baseLevel;

            // if formative, use formative quizzes instead
            QuizDatabaseHelper helper = new QuizDatabaseHelper(context);
            helper.getWritableDatabase();

            // This local shadows the componentDb field, and closing it leaves the field alone.
            SQLiteDatabase componentDb = null;

            try
            {
                componentDb = helper.openDatabase();
                QuizMetadataReader quizMetadataReader = new QuizMetadataReader(componentDb);
                // The formative path neither copies groups into originalGroups nor stores reserve
                // questions.
                this.topicGroups = quizMetadataReader.getFormativeQuizzes(topicIds);
                // The finally block closes both again and only absorbs a NullPointerException,
                // which is what a failed openDatabase leaves through the null componentDb.
                helper.close();
                componentDb.close();

                // distributeQuestions writes into topicGroups.get(0) for every type except 1, so
                // an empty list must not reach it.
                if (this.topicGroups.size() > 0)
                {
                    distributeQuestions(context, topicIds, base, type);
                }

            } catch (SQLException exception)
            {
            } finally
            {
                try
                {
                    helper.close();
                    componentDb.close();
                } catch (NullPointerException nulle)
                {
                }
            }

        } else
        {

            int base = baseLevel;

            QuizDatabaseHelper helper = new QuizDatabaseHelper(context);
            helper.getWritableDatabase();

            SQLiteDatabase componentDb = null;
            try
            {
                componentDb = helper.openDatabase();
                QuizMetadataReader quizMetadataReader = new QuizMetadataReader(componentDb);
                topicGroups = quizMetadataReader.getQuizzesByTopics(topicIds);

                // make a copy of all questions generated for every level and topic
                    originalGroups = new ArrayList<>();
                    // The copies are taken before distributeQuestions replaces or clears each
                    // group's question list. pickQuestions draws its pool from them, index for
                    // index with topicGroups.
                    for (QuizPayload quiz : topicGroups)
                    {
                        originalGroups.add(quiz.copy());
                    }

                helper.close();
                componentDb.close();

                // store reserve questions for the topics if there are none yet
                recordSeenQuestions(context, formativeIndex, topicIds);

                if (this.topicGroups.size() > 0)
                {
                    distributeQuestions(context, topicIds, base, type);
                }

            } catch (SQLException exception)
            {
                // Errors are swallowed. When the read itself failed, topicGroups stays null.
                exception.getMessage();
            } finally
            {
                try
                {
                    helper.close();
                    componentDb.close();
                } catch (NullPointerException nulle)
                {
                }
            }
        }

        // Post-test only. Rebuilds the groups so each topic runs through levels in order, adds
        // newly picked groups where levels are missing, then renames question IDs to the level
        // they now sit in.
        if (type == 1)
        {
            selectedGroups = new ArrayList<>();

            // One iterator serves every pass of outerloop. A restart only resets currentLevel and
            // never revisits a group.
            ListIterator<QuizPayload> iterator = topicGroups.listIterator();

            try
            {
                // open connection to the QuizComponentDB
                componentDb = new QuizDbManager(context);
                // fillLevels and pickQuestions read componentDb.db, so the field is reopened for
                // the whole rebuild and closed in finally.
                componentDb.open();

                // scan for missing levels, fill levels that were skipped
                outerloop:
                while (true)
                {
                    // levels start again from 1 after level 3 was filled
                    currentLevel = 1;
                    // Example: topic A has groups at levels 1 and 2, followed by topic B. Level 1
                    // is kept and topped up, and currentLevel becomes 2. Level 2 is kept, and
                    // because the next topic differs, currentLevel moves to 3 and fillLevels
                    // appends a level 3 group for A. currentLevel then reaches 4, so B starts
                    // again at 1.
                    while (iterator.hasNext())
                    {
                        int index = iterator.nextIndex();
                        QuizPayload quiz = iterator.next();
                        int level = quiz.level;
                        int topicId = quiz.topicId;
                        int topicNum = quiz.topicNum;
                        int formative = quiz.formative;

                        // fill the levels between the current level and the topic's level
                        fillLevels(context, level, topicId, topicNum, formative, type);

                        // also add the existing level to the list of levels selected
                        selectedGroups.add(quiz);

                        // then, check if any questions need to be added to the level, so that there are levelCount # of questions
                        int levelCount = levelCounts[level - 1];
                        // Tops the group up to its level's count. The extra questions come from
                        // pickQuestions, which records unseen ones in seen_questions.
                        if (quiz.quiz.size() != levelCount)
                        {
                            // Extended in place. quiz is the same object just added to
                            // selectedGroups.
                            List<QuestionData> updatedQuestions = quiz.quiz;
                            ArrayList<QuestionData> extraQuestions = pickQuestions(topicId, level, formative, context,
                                    levelCount - updatedQuestions.size(), type);
                            if (extraQuestions != null)
                            {
                                updatedQuestions.addAll(extraQuestions);
                            }
                        }

                        if ((index + 1) < topicGroups.size())
                        {
                            // there is next topic, and also different from the current in turn
                            if (quiz.topicId != topicGroups.get(index + 1).topicId)
                            {
                                // the topic's level is below the next level
                                if (level < (currentLevel + 1))
                                {
                                    // Only a step from level 2 to 3 is filled here. A topic that
                                    // ends at level 1 gets no extra group from this check.
                                    if (currentLevel + 1 == 3)
                                    {
                                        currentLevel += 1;
                                        // check for the currentLevel and pick enough questions to fill it up
                                        fillLevels(context, level, quiz.topicId, quiz.topicNum, quiz.formative, type);
                                    }
                                }
                            }
                        } else if ((index + 1) == topicGroups.size())
                        {
                            // this is the last topic
                            if (level < (currentLevel + 1))
                            {
                                if (currentLevel + 1 == 3)
                                {
                                    currentLevel += 1;
                                    // check for the currentLevel and pick enough questions to fill it up
                                    fillLevels(context, level, quiz.topicId, quiz.topicNum, quiz.formative, type);
                                }
                            }
                        }

                        // The literals 3 and 4 here, like the wrap in pickQuestions, assume levels
                        // 1 to 3.
                        currentLevel += 1;
                        if (currentLevel == 4)
                        {
                            continue outerloop;
                        }
                    }
                    break;
                }
            } finally
            {
                try
                {
                    // close connection to componentDB
                    componentDb.close();

                } catch (Exception e)
                {
                }
            }

            // filled the grid where level were skipped, now overwrite the topic groups
            topicGroups = selectedGroups;

            // also change the question IDs to reflect the same level, as changed above
            // loop through topics and levels
            ListIterator<QuizPayload> topicIterator = topicGroups.listIterator();
            while (topicIterator.hasNext())
            {
                QuizPayload quiz = topicIterator.next();
                // parse question ID, update with altered level
                int topicId = quiz.topicId;
                int level = quiz.level;
                List<QuestionData> questions = quiz.quiz;

                // loop through questions with that id
                ListIterator<QuestionData> questionIterator = questions.listIterator();
                while (questionIterator.hasNext())
                {
                    // question id is topicId-formative-level-questionId-uniqueString
                    QuestionData question = questionIterator.next();
                    // Example: '5-0-1-7-ab' placed in a level 2 group becomes '5-0-2-7-ab'. The
                    // third part must parse as an int or parseInt throws. seen_questions rows were
                    // already written under the old ID.
                    String[] contents = question.questionId.split("-");
                    // This local shadows the currentLevel field.
                    int currentLevel = Integer.parseInt(contents[2]);

                    if (currentLevel != level)
                    {
                        contents[2] = "" + level;

                        // new question ID
                        String newId = "";
                        for (int x = 0; x < contents.length; x++)
                        {
                            newId += contents[x] + "-";
                        }
                        // Drops the '-' appended after the last part.
                        newId = newId.substring(0, newId.length() - 1);
                        question.questionId = newId;
                    }
                }
            }
        }

    }


    /**
     * Appends groups to selectedGroups for the levels between currentLevel and level. When level
     * is ahead, it adds currentLevel up to level - 1 and leaves currentLevel equal to level. When
     * level is behind, it adds level + 1 up to currentLevel and leaves currentLevel unchanged.
     * Each new group gets its level's count from pickQuestions. Equal levels add nothing and end
     * the recursion. currentLevel must lie within levelCounts.
     */
    public void fillLevels(Context context, int level, int topicId, int topicNum, int formative, int type)
    {
        if (level != currentLevel)
        {
            if (level > currentLevel)
            {
                // the next level is bigger than current, create a new topic with currentlevel that picks some questions
                // the levels that do exist, they're just ahead of the current level, we're not missing them
                int levelCount = levelCounts[currentLevel - 1];
                ArrayList<QuestionData> nextLevelQuestions = new ArrayList<>();
                QuizPayload next = new QuizPayload();
                next.level = currentLevel;
                next.topicId = topicId;
                next.topicNum = topicNum;
                next.formative = formative;
                ArrayList<QuestionData> pickedQuestions = pickQuestions(topicId, currentLevel, formative, context, levelCount, type);
                next.quiz = pickedQuestions != null ? new ArrayList<>(pickedQuestions) : nextLevelQuestions;
                selectedGroups.add(next);
                currentLevel += 1;

                // call recursively
                fillLevels(context, level, topicId, topicNum, formative, type);
            } else
            {
                // we're missing some levels between the current and the next ones
                int nextLevel = level + 1;
                int levelCount = levelCounts[nextLevel - 1];
                // create an empty list of questions for that level
                ArrayList<QuestionData> nextLevelQuestions = new ArrayList<>();
                QuizPayload next = new QuizPayload();
                next.level = nextLevel;
                next.topicId = topicId;
                next.topicNum = topicNum;
                next.formative = formative;
                next.quiz = nextLevelQuestions;
                selectedGroups.add(next);

                // replace the empty list with real questions
                ArrayList<QuestionData> pickedQuestions = pickQuestions(topicId, nextLevel, formative, context, levelCount, type);
                if (pickedQuestions != null)
                {
                    next.quiz = pickedQuestions;
                }

                // call recursively
                fillLevels(context, nextLevel, topicId, topicNum, formative, type);
            }
        }
    }

    /**
     * Picks what each group will show. For type 1, each group keeps its own picks. For other
     * types, the picks of all groups are joined in group order into group 0, and every other list
     * is emptied. topicGroups must not be empty.
     */
    public void distributeQuestions(Context context, int[] topicIds, int base, int type)
    {

        ArrayList<QuestionData> formativeQuestions = new ArrayList<>();
        // go through all topics retrieved by the metadata reader and get the correspondingly assigned questions
        for (int i = 0; i < topicGroups.size(); i++)
        {

            //before selecting questions, we remove the questions that we don't want to show
            ArrayList<QuestionData> filteredQuestions = filterExcluded((ArrayList<QuestionData>) topicGroups.get(i).quiz);

            final QuizDbOpener mGameDbOpener = new QuizDbOpener(context);
            mGameDbOpener.open();

            int levelCount = levelCounts[topicGroups.get(i).level - 1];
            mGameDbOpener.db.close();

            if (type == 1)
            {
                // each topic keeps its own questions
                topicGroups.get(i).quiz = pickFromDatabase(topicGroups.get(i).topicId,
                        topicGroups.get(i).level, topicGroups.get(i).formative, context, filteredQuestions, levelCount, type);
            } else
            {
                formativeQuestions.addAll(pickFromDatabase(topicGroups.get(i).topicId,
                        topicGroups.get(i).level, topicGroups.get(i).formative, context, filteredQuestions, levelCount,
                        type));
                // Cleared after picking. The picked questions live in formativeQuestions, and
                // group 0 receives that list below.
                topicGroups.get(i).quiz.clear();
            }

        }

        // move all formative questions to only the first group
        if (type != 1)
        {
            topicGroups.get(0).quiz = formativeQuestions;
        }
    }

    /**
     * Picks questions for a topic, trying the levels below the given one in turn
     */
    public ArrayList<QuestionData> pickQuestions(int topicId, int level, int formative, Context context, int questionCount, int type)
    {
        // Requires the componentDb field open and originalGroups aligned with topicGroups. The
        // result accumulates across all levels tried and is returned once it holds exactly
        // questionCount. If no level reaches that, the method returns null.
        int[] levelSet = new int[MSConstants.LEVEL_COUNT];
        {
            // reduce the level by 1 for each entry, wrapping from level 1 around to level 3
            for (int i = 0; i < levelSet.length; i++)
            {
                // Example with three entries: level 2 gives {1, 3, 2}, so the requested level
                // itself is tried last.
                level -= 1;
                //switch to level 3 in this case
                if (level == 0)
                {
                    level = 3;
                }

                levelSet[i] = level;

            }
        }

        ArrayList<QuestionData> questions = new ArrayList<>();


        ArrayList<String> seenQuestions = new ArrayList<>();

        // connection to the SeenQuestionsDB, opened by the caller
        SQLiteDatabase sqdb = componentDb.db;

        // data source for the reserve questions
        ReserveQuestionDataSource reserveDS = new ReserveQuestionDataSource(componentDb.db);

        // data source for the pre-test questions
        PretestQuestionDataSource pretestDS = new PretestQuestionDataSource(componentDb.db);

        // user can get repeat questions,selecting from all levels.
        for (int i = 0; i < levelSet.length; i++)
        {

            int l = levelSet[i];

            // reset the list of used questions while generating the questions for the different levels
            usedQuestionIds = new ArrayList<>();

            // get the whole set of questions for this topic and level from the topic_groups list
            ArrayList<QuestionData> data = null;
            ListIterator<QuizPayload> iterator = originalGroups.listIterator();

            while (iterator.hasNext())
            {
                int index = iterator.nextIndex();
                QuizPayload quiz = iterator.next();
                // Only the first group with this topic and level is used.
                if (topicId == quiz.topicId && l == quiz.level)
                {
                    // remember the IDs of the questions already in this topic group
                    List<QuestionData> usedQuestions = topicGroups.get(index).quiz;
                    Iterator<QuestionData> questionIterator = usedQuestions.iterator();
                    while (questionIterator.hasNext())
                    {
                        QuestionData used = questionIterator.next();
                        usedQuestionIds.add(used.questionId);
                    }

                    // A private copy, so the removeAll calls below leave originalGroups untouched.
                    data = new ArrayList<>(originalGroups.get(index).quiz);
                    break;
                }
            }

            if (data != null)
            {

                // copy that gets reduced to the questions not reserved and not seen yet
                ArrayList<QuestionData> dataCopy = new ArrayList<>(data);

                //check if they're within the active questions in Question Reserve Table
                ArrayList<String> activeQuestions = reserveDS.getPostTestReserveQuestions(topicId, l);
                // Reserve handling only applies when this topic and level have reserve entries.
                if (activeQuestions.size() > 0)
                {

                    if (type == 1)
                    {
                        // logic for post tests
                        Iterator<String> activeIterator = activeQuestions.iterator();
                        int picked = 0;
                        while (activeIterator.hasNext() && questions.size() < questionCount)
                        {
                            String id = activeIterator.next();
                            QuestionData question = findQuestion(id, data);
                            if (question != null)
                            {
                                questions.add(question);
                                picked++;
                                // Each reserve question taken is deleted from the reserve at once,
                                // even if this level does not end up returning.
                                reserveDS.deleteReserveQuestion(id);
                            }
                        }

                        // only if there are enough post-test questions, return them, otherwise keep the existing return for further filling
                        if (questions.size() == questionCount)
                        {
                            return questions;
                        }
                    } else if (type == 0)
                    {

                        //check if they're within the saved pre-test questions
                        ArrayList<String> preTestQuestions = pretestDS.getPreTestQuestions(topicId, l);
                        if (preTestQuestions.size() > 0)
                        {
                            // logic for pre tests
                            Iterator<String> preTestIterator = preTestQuestions.iterator();
                            // checked counts saved IDs examined, not questions added, so at most
                            // questionCount saved IDs are looked at.
                            for (int checked = 0; preTestIterator.hasNext() && checked < questionCount; checked++)
                            {
                                String preTestId = preTestIterator.next();
                                if (!containsId(usedQuestionIds, preTestId))
                                {
                                    QuestionData question = findQuestion(preTestId, data);
                                    if (question != null)
                                    {
                                        questions.add(question);
                                    }
                                }
                            }

                            // only if there are enough pre-test questions, return them, otherwise keep the existing return for further filling
                            if (questions.size() == questionCount)
                            {
                                return questions;
                            }
                        }
                    }

                    // reserve questions are not picked again from the remaining ones
                    ArrayList<QuestionData> questionsToRemove = new ArrayList<>();
                    // Reserve IDs not already in the group leave the unseen pool but stay in data
                    // for the fallback below.
                    for (String id : activeQuestions)
                    {
                        if (!containsId(usedQuestionIds, id))
                        {
                            QuestionData question = findQuestion(id, data);
                            if (question != null)
                            {
                                questionsToRemove.add(question);
                            }
                        }
                    }
                    dataCopy.removeAll(questionsToRemove);
                }

                // NOW CHECK SCREENED_QUESTIONS
                ArrayList<QuestionData> questionsToRemove = new ArrayList<>();

                // grab IDs we have on file
                Cursor SubjC = sqdb.rawQuery("SELECT  q_id FROM  seen_questions WHERE q_id LIKE " +
                        "'" + topicId + "-_-"+l+"-%'", null);

                // The LIKE pattern matches this topic and level with any single character in the
                // second part. Topic 12, level 2 gives '12-_-2-%', which matches '12-0-2-5-ab'.
                ArrayList<String> seenQuestionsList = new ArrayList<>();

                // create a list of them
                SubjC.moveToFirst();
                while (!SubjC.isAfterLast())
                {
                    seenQuestionsList.add(SubjC.getString(0));
                    SubjC.moveToNext();
                }
                SubjC.close();

                for (String qId : seenQuestionsList)
                {
                    // search the data list and remove questions with that ID
                    QuestionData question = findQuestion(qId, data);
                    if (question != null)
                    {
                        questionsToRemove.add(question);
                    }
                }
                // remove these questions from the list of questions we can pick now
                dataCopy.removeAll(questionsToRemove);

                // MAIN SELECTION ALGORITHM
                int picked;

                // if there are still unselected questions, pick from them first
                if (dataCopy.size() > 0)
                {
                    // pick random ones
                    Collections.shuffle(dataCopy);
                    Iterator<QuestionData> unseenIterator = dataCopy.iterator();
                    picked = 0;
                    while (unseenIterator.hasNext() && questions.size() < questionCount)
                    {
                        QuestionData question = unseenIterator.next();
                        if (!containsId(usedQuestionIds, question.questionId))
                        {
                            questions.add(question);
                            picked++;
                            // mark the question as seen
                            String qid = question.questionId;
                            // Recorded as seen as soon as it is taken. For type 0 it is also saved
                            // as a pre-test question.
                            ContentValues values = new ContentValues();
                            values.put("q_id", qid);
                            sqdb.insert("seen_questions", null, values);

                            // insert into the pre-test tab if necessary
                            if (type == 0)
                            {
                                pretestDS.insertPreTestQuestion(question.questionId);
                            }
                        }
                    }
                    // return it if you have enough questions, otherwise populate the remainder from your question list
                    if (questions.size() == questionCount)
                    {
                        return questions;
                    }
                } else
                {
                    picked = 0;
                }

                // pick the remaining ones from the reserved and seen questions
                data.removeAll(dataCopy);
                // data now holds only reserved or already seen questions, and picks from it are
                // not recorded. Picking stops once the result holds questionCount.
                Collections.shuffle(data);
                Iterator<QuestionData> remainingIterator = data.iterator();
                while (remainingIterator.hasNext() && questions.size() < questionCount)
                {
                    QuestionData question = remainingIterator.next();
                    if (!containsId(usedQuestionIds, question.questionId) && !questions.contains(question))
                    {
                        questions.add(question);
                        picked++;
                    }
                }

                // return questions if there is now enough for the desired count
                if (questions.size() == questionCount)
                {
                    return questions;
                }
            }
        }
        // Callers get null rather than a partial list.
        return null;
    }

    /**
     * This method checks if the questions needed are in that database, selects those
     */
    public ArrayList<QuestionData> pickFromDatabase(int topicId, int level, int formative, Context context,
                                                    ArrayList<QuestionData> fullData, int questionCount, int type)
    {
        // Opens its own connection and closes it before returning. For type 1 with reserve
        // entries, only reserve questions found in fullData are returned, however few, and each is
        // deleted from the reserve. For type 0 with reserve entries and saved pre-test IDs, only
        // those saved questions are returned. Otherwise unseen questions come first, then reserved
        // or seen ones, up to questionCount.
        ArrayList<QuestionData> questions = new ArrayList<>();
        ArrayList<QuestionData> mainList = new ArrayList<>(fullData);

        ArrayList<String> seenQuestions = new ArrayList<>();

        final QuizDbOpener mGameDbOpener = new QuizDbOpener(context);
        try
        {
            // open connection to the SeenQuestionsDB
            SQLiteDatabase sqdb = mGameDbOpener.open();

            // data source for the reserve questions
            ReserveQuestionDataSource reserveDS = new ReserveQuestionDataSource(sqdb);

            //check if they're within the active questions in Question Reserve Table
            ArrayList<String> activeQuestions = reserveDS.getPostTestReserveQuestions(topicId, level);

            // data source for the pre-test questions
            PretestQuestionDataSource pretestDS = new PretestQuestionDataSource(sqdb);

            int picked = 0;
            if (activeQuestions.size() > 0)
            {

                if (type == 1)
                {
                    // logic for post tests
                    Iterator<String> activeIterator = activeQuestions.iterator();
                    while (activeIterator.hasNext() && picked < questionCount)
                    {
                        String id = activeIterator.next();
                        QuestionData question = findQuestion(id, fullData);
                        if (question != null)
                        {
                            questions.add(question);
                            picked++;
                            reserveDS.deleteReserveQuestion(id);
                        }
                    }

                    // post tests only take the reserve questions
                    return questions;
                }
                // Saved pre-test IDs are only consulted when reserve entries exist as well.
                if (type == 0)
                {

                    //check if they're within the saved pre-test questions
                    ArrayList<String> preTestQuestions = pretestDS.getPreTestQuestions(topicId, level);
                    if (preTestQuestions.size() > 0)
                    {
                        // logic for pre tests
                        Iterator<String> preTestIterator = preTestQuestions.iterator();
                        while (preTestIterator.hasNext() && picked < questionCount)
                        {
                            QuestionData question = findQuestion(preTestIterator.next(), fullData);
                            if (question != null)
                            {
                                questions.add(question);
                                picked++;
                            }
                        }

                        // pre tests only take the saved pre-test questions
                        return questions;
                    }
                }

                // removal of an ArrayList from another changes the other list, so copy
                ArrayList<QuestionData> questionsToRemove = new ArrayList<>();
                for (String id : activeQuestions)
                {
                    QuestionData question = findQuestion(id, fullData);
                    if (question != null)
                    {
                        questionsToRemove.add(question);
                    }
                }
                mainList.removeAll(questionsToRemove);
            }

            // NOW CHECK SCREENED_QUESTIONS
            {

                ArrayList<QuestionData> questionsToRemove = new ArrayList<>();

                // grab IDs we have on file
                Cursor SubjC = sqdb.rawQuery("SELECT  q_id FROM  seen_questions WHERE q_id LIKE " +
                        "'" + topicId + "-_-"+level+"-%'", null);

                ArrayList<String> seenQuestionsList = new ArrayList<>();

                // create a list of them
                SubjC.moveToFirst();
                while (!SubjC.isAfterLast())
                {
                    seenQuestionsList.add(SubjC.getString(0));
                    SubjC.moveToNext();
                }
                SubjC.close();

                for (String qId : seenQuestionsList)
                {
                    // search the data list and remove questions with that ID
                    QuestionData question = findQuestion(qId, fullData);
                    if (question != null)
                    {
                        questionsToRemove.add(question);
                    }
                }
                // remove these questions from the list of questions we can pick now that we need to select some more
                mainList.removeAll(questionsToRemove);
            }

            // if there are still unselected questions, pick from them first
            if (mainList.size() > 0)
            {
                // pick random ones
                Collections.shuffle(mainList);
                Iterator<QuestionData> unseenIterator = mainList.iterator();
                // Unlike pickQuestions, nothing already in the group is skipped here.
                while (unseenIterator.hasNext() && picked < questionCount)
                {
                    QuestionData question = unseenIterator.next();
                    questions.add(question);
                    picked++;
                    // mark the question as seen
                    String qid = question.questionId;
                    ContentValues values = new ContentValues();
                    values.put("q_id", qid);
                    sqdb.insert("seen_questions", null, values);

                    // insert into the pre-test tab if necessary
                    if (type == 0)
                    {
                        pretestDS.insertPreTestQuestion(question.questionId);
                    }
                }
                // return it if you have enough questions, otherwise populate the remainder from your question list
                if (picked == questionCount)
                {
                    return questions;
                }
            }

            // pick the remaining ones from the reserved and seen questions
            fullData.removeAll(mainList);
            // fullData, the caller's list, has been reduced to reserved or seen questions. picked
            // counts on from the unseen stage.
            Collections.shuffle(fullData);
            Iterator<QuestionData> remainingIterator = fullData.iterator();
            for (; remainingIterator.hasNext() && picked < questionCount; picked++)
            {
                questions.add(remainingIterator.next());
            }
        } catch (SQLException e)
        {
        } finally
        {
            // A null db throws NullPointerException here, and that is the only exception absorbed.
            try
            {
                // close connection to componentDB
                mGameDbOpener.db.close();
            } catch (NullPointerException e)
            {
            }
        }

        // After an SQLException, whatever was collected before the failure is returned.
        return questions;

    }


    /**
     * Stores a few random questions of each topic as reserve questions, if none are stored for the topics yet
     */
    public void recordSeenQuestions(Context context, int index, int[] topicIds)
    {
        for (int i = 0; i < topicGroups.size(); i++)
        {
            QuizPayload question = topicGroups.get(i);
        }

        // if the database has no records of reserve questions then add some
        QuizDbOpener database = new QuizDbOpener(context);
        // Writes reserve questions, not seen ones, and only when the data source reports no
        // reserve for these topics. Each group gives up to four at random, taken after excluded
        // IDs are dropped. For example, 10 eligible questions give 4 distinct ones, while 3 give
        // all 3.
        SQLiteDatabase sqdb = database.open();
        ReserveQuestionDataSource reserveDS = new ReserveQuestionDataSource(sqdb);
        if (!reserveDS.hasReserveQuestions(topicIds))
        {
            // get 4 random questions from the ones being passed from now, and save them as "pulled out"
            for (int i = 0; i < topicGroups.size(); i++)
            {
                int pullOutCount = 4;

                //before selecting questions, we remove the questions that we don't want to show
                ArrayList<QuestionData> filteredQuestions = filterExcluded(topicGroups.get(i).quiz);

                // if the topic contains less than 4 questions, pull all of them for reserve and re-asking
                if (filteredQuestions.size() <= pullOutCount)
                {
                    pullOutCount = filteredQuestions.size();
                }

                // get 4 random indices from the set of groups
                List<Integer> randomIndices = new ArrayList<>(filteredQuestions.size());
                // initialize
                for (int x = 0; x < filteredQuestions.size(); x++)
                {
                    randomIndices.add(x);
                }
                // then shuffle
                Collections.shuffle(randomIndices);

                // Taking the first pullOutCount entries of a shuffled index list never picks the
                // same question twice.
                for (int y = 0; pullOutCount > y; y++)
                {
                    // insert those to question reserve
                    String questionId = filteredQuestions.get(randomIndices.get(y)).questionId;
                    reserveDS.insertReserveQuestion(questionId);
                }
            }
        }
        database.db.close();
    }


    /**
     * For a post-test with a grid cell, gridCell[0] is the option and gridCell[1] the 1-based
     * attempt, which replaces the attempt field. Each 'next' moves offset on for good. With offset
     * 3 and attempt 2, index 4 is chosen. An index past the end returns null and leaves the
     * TextView untouched. Any other call returns group 0, or null when there are no groups.
     */
    public QuizPayload selectTopic(String[] gridCell, TextView laidTopicTVTV, int type)
    {
        QuizPayload topic = null;
        if (type == 1 && gridCell != null)
        {
            String option = gridCell[0];
            // Must be numeric, or parseInt throws.
            attempt = Integer.parseInt(gridCell[1]);

            // if forward is picked, then increase the offset and show the next set of items on the grid
            if (option.equals("next"))
            {
                offset += MSConstants.LEVEL_COUNT;
            }

            int select = (attempt - 1) + offset;


            for (int i = 0; i < topicGroups.size(); i++)
            {
                QuizPayload q = topicGroups.get(i);
            }

            // limit the next button functionality
            if (select < topicGroups.size())
            {
                laidTopicTVTV.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                laidTopicTVTV.setSelected(true);
                laidTopicTVTV.setSingleLine(true);
                laidTopicTVTV.setText("Topic:" + topicGroups.get(select).topicNum + " Level:"
                        + topicGroups.get(select).level);

                topic = topicGroups.get(select);
            }
        } else
        {
            // the formative topic is actually the first member of the grouped topics
            if (topicGroups != null && topicGroups.size() > 0)
            {
                topic = topicGroups.get(0);
            }

        }
        return topic;
    }


    /**
     * Linear search by exact ID. The first match wins, and the result is null when absent.
     */
    public final QuestionData findQuestion(String id, ArrayList<QuestionData> questions)
    {
        // find the question with that ID among the loaded questions
        for (QuestionData qobj : questions)
        {
            if (qobj.questionId.equals(id))
            {
                return qobj;
            }
        }
        return null;
    }

    /**
     * Returns the questions whose IDs are not on a fixed list of excluded IDs
     */
    public ArrayList<QuestionData> filterExcluded(List<QuestionData> questions)
    {
        // Returns a new list in input order and leaves the input unchanged. Matching is on the
        // whole ID string.
        ArrayList<String> excludedIDs = new ArrayList<>();

        excludedIDs.add("1-1-2-5-54080769ba29f");
        excludedIDs.add("2-1-3--541033c624445");
        excludedIDs.add("2-1-3--541032ea66f43");
        excludedIDs.add("2-1-3-2-549022a890969");
        excludedIDs.add("2-1-3-1-549022a89090b");
        excludedIDs.add("3-0-1-6-53e9df6ac8988");
        // Collects the questions that are kept.
        ArrayList<QuestionData> excluded = new ArrayList<>();

        // for each question, search the excluded list
        for (QuestionData q : questions)
        {
            // if the excluded list doesn't contain the current quiz ID then add it
            if (!containsId(excludedIDs, q.questionId))
            {
                excluded.add(q);
            }
        }
        return excluded;
    }


    /**
     * Linear exact-match search. A null identifier gives false, while a null entry in the list
     * throws.
     */
    public boolean containsId(ArrayList<String> identifierList, String identifier)
    {
        for (String id : identifierList)
        {
            if (id.equals(identifier))
            {
                return true;
            }
        }
        return false;
    }
}
