/*
 * Builds the quiz and question lists for an assessment, then hands them out one quiz at a time.
 * The constructor first reads how many questions each level needs from the assessment_level table.
 * It then loads the quizzes for the given topics and runs filterQuestions to pick questions for
 * each quiz, writing random picks to seen_questions so later runs prefer unseen ones. For
 * post-tests it next walks the quizzes in order, using ACT_LEVEL as the expected level: it inserts
 * filler quizzes for skipped levels, tops up short quizzes from neighbouring levels, and rewrites
 * question ids to match their quiz level. Other types end with all picked questions pooled into
 * the first quiz, and setParam is then called to fetch the quiz to show.
 */
package com.bradenor.dalbetro.interaction.common.components;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.dao.PretestQuestionDataSource;
import app.dao.QuizDao;
import app.dao.ReserveQuestionDataSource;
import app.database.QuizDatabaseHelper;
import app.database.QuizDbManager;
import app.database.QuizDbOpener;

import com.google.gson.Gson;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class QuestionsDistributor {

	
	/**
	 * level is the value from Prefs.getPtLevel plus one, set in the constructor and later replaced
	 * by setParam. currTopic is the offset of the current topic's first quiz in questionMetaData,
	 * moved forward by setParam.
	 */
	public int level = 0, currTopic = 0, round ;
	/**
	 * Level the next quiz is expected to have during the constructor's post-test walk.
	 * addUntillMatchedLevel both reads and advances it, so the walk and its filler calls must run
	 * in sequence on the same instance.
	 */
	public int ACT_LEVEL =1;
	
	/**
	 * Quiz list handed out by setParam. After construction it holds the levelled post-test list,
	 * or for other types every picked question pooled into its first element.
	 */
	public ArrayList<Quizs> questionMetaData;
	/**
	 * Post-test list built in order during the walk, including filler quizzes from
	 * addUntillMatchedLevel. It replaces questionMetaData once the walk ends.
	 */
	public ArrayList<Quizs> questionMetaDataTmp1;
	/**
	 * Clones taken before filterQuestions replaces each quiz's questions, so
	 * findSuitableQuestionCollections can still reach each quiz's full pool at the same index.
	 */
	public ArrayList<Quizs> questionMetaDataTmp;
	/**
	 * Ids that must not be picked again for the level being searched. The six-argument
	 * getQuestionsbyTopicIdAndLevel rebuilds this list per level, and
	 * findSuitableQuestionCollections fills it.
	 */
	public ArrayList<String> usedIds;

	/**
	 * Questions required per level, indexed by level minus one and read from assessment_level. A
	 * level outside 1 to LEVEL_COUNT throws ArrayIndexOutOfBoundsException wherever this array is
	 * indexed.
	 */
	public int currtype_level[]=null ;	
	public boolean nextTopic = false;
	
	public NextQuestionDecider decider;
	
	/**
	 * The six-argument getQuestionsbyTopicIdAndLevel reads this manager's db field, so that method
	 * only works while the manager is open.
	 */
	public QuizDbManager qComponentsDBManager=null;
	/**
	 * Runs in a fixed order: database names, pretest level, per-level counts, quiz loading and
	 * filtering, then the level walk for post-tests. topicIds must be non-null, because both
	 * branches below call its toString.
	 */
	public QuestionsDistributor(Context context, int type,int[] topicIds,int lessonId) {

		// These are static fields, so they must be set before any opener or helper is created
		// below. They stay set for every later instance in the process.
		QuizDbOpener.DB_NAME = "msquiz_components_g07.db";
		QuizDatabaseHelper.databaseName = "msquiz_g07.db";
		QuizDatabaseHelper.quizTableName = "quiz_cbse_g07";
		
		Prefs prefs = Prefs.getPrefs(context);
		// Each construction raises the stored level by one. Example: a stored 2 gives level 3, and
		// 3 is saved back for the next run.
		int maxPrevious = prefs.getPtLevel(lessonId) + 1;
		level = maxPrevious;
		prefs.setPtLevel(lessonId, level);
		
		try {
			qComponentsDBManager = new QuizDbManager(context);
			qComponentsDBManager.open();
			SQLiteDatabase b1 = qComponentsDBManager.db;

	        // The level arithmetic in the walk and in the six-argument lookup wraps at 3, so
	        // LEVEL_COUNT must be at least 3 for those indexes to stay in range.
	        currtype_level = new int[MSConstants.LEVEL_COUNT];
			for(int i=0;i<MSConstants.LEVEL_COUNT;i++){
				 // The column name comes from the loop index, so the table needs columns level_1
				 // to level_LEVEL_COUNT. type is concatenated into the SQL as an int.
				 String selectQuery = "SELECT  level_" + (i + 1)
				            + " FROM  assessment_level " + "WHERE type = "
				            + type + " and round = 1";
				    String name =type+"level_"+(i + 1);
				    Cursor cursor = b1.rawQuery(selectQuery, null);
				    int level_val = 0;
				    // When several rows match, the last one read wins; when no row matches, the
				    // count stays 0.
				    cursor.moveToFirst();
				    while (!cursor.isAfterLast()) {
				      level_val = cursor.getInt(0);
				        cursor.moveToNext();
				    }
				    cursor.close();
				    currtype_level[i] = level_val;
				
			}
			
		} finally {
			try {
				qComponentsDBManager.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		
		// Formative tests load through prepareFormativeMetaData. Every other type goes through
		// preparePostTestMetaData, which also clones the quizzes and reserves questions before
		// filtering.
		if (type != MSConstants.ASSESSMENT_TYPE_FORM_TEST) {
			String log = "!Assessment > round : "+round+" -- type : "+type+" -- topicIds : "+topicIds.toString() +" -- lessonIds : ";
			preparePostTestMetaData(context, round, type,topicIds,lessonId);
			
		} else {
			String log = "Assessment > round : "+round+" -- type : "+type+" -- topicIds : "+topicIds.toString() +" -- lessonIds : ";
			prepareFormativeMetaData(context, round, type,topicIds,lessonId);
		}
		
		
		
		// Only post-tests get the level walk, which lays out each topic level by level, fills gaps
		// and tops up short quizzes.
		if(type == MSConstants.ASSESSMENT_TYPE_POST_TEST)
		{

			questionMetaDataTmp1 = new ArrayList<Quizs>();

			// questionMetaData is not changed during the loop, because new quizzes go into
			// questionMetaDataTmp1. This iterator and the look-ahead index j therefore stay
			// aligned with it.
			ListIterator<Quizs> itr = questionMetaData.listIterator();

			String metaDataLog = "AssessmentPost questionsDistributor questionMetaData::" + questionMetaData.size();
			for (int j = 0; j < questionMetaData.size(); j++) {
				String valuesLog = "AssessmentPost params questionMetaData values:::"
						+ questionMetaData.get(j).toString();

			}

			// Opened again because addUntillMatchedLevel and the top-up below use the six-argument
			// lookup, which reads qComponentsDBManager.db.
			try {
				qComponentsDBManager = new QuizDbManager(context);
				qComponentsDBManager.open();
				int j = 0;
				// Each walk starts out expecting level 1 for the first topic.
				ACT_LEVEL = 1;
				while (itr.hasNext()) {
					int i = itr.nextIndex();
					Quizs questionObj = itr.next();
					String indexLog = "before matched level call > index : "+i;
					
					String dataLog = "quiz data > level : "+ questionObj.getLevel()+" -- "+"topicId : "+ questionObj.getTopicId()+" -- "+"topicNum : "+ questionObj.getTopicNum()+" -- "+"formative : "+ questionObj.getFormative()+" -- "+"type "+type;
					
					// Runs before the quiz itself is added, so fillers for skipped levels land
					// ahead of it. Example: with ACT_LEVEL 1 and a quiz at level 3, level 1 and 2
					// quizzes are added first and ACT_LEVEL ends at 3.
					addUntillMatchedLevel(context,
							questionObj.getLevel(),
							questionObj.getTopicId(),
							questionObj.getTopicNum(),
							questionObj.getFormative(), type);
					questionMetaDataTmp1.add(questionObj);

					// Required count for this quiz's level; the quiz's level must lie between 1
					// and LEVEL_COUNT.
					int noOfRequired = currtype_level[questionObj
							.getLevel() - 1];
					String requiredLog = "noOfRequired : " + noOfRequired + " -- "
									+ "quiz ques size : "
									+ questionObj.getQuestions() .size();
					
					// A quiz holding more than the required count gives a negative difference. The
					// six-argument lookup then adds nothing and returns null, so the quiz stays as
					// it is. Example: 3 required and 5 present give -2, and the list is unchanged.
					if (questionObj.getQuestions().size() != noOfRequired) {
						// get the remaining questions :
						ArrayList<Question> remainingQuestions = getQuestionsbyTopicIdAndLevel(
								questionObj.getTopicId(),
								questionObj.getLevel(),
								questionObj.getFormative(), context,
								noOfRequired
								- questionObj
								.getQuestions()
								.size(), type);
						// The lookup returns null unless it reaches the full count, so a partial
						// top-up is dropped and the quiz keeps its shorter list.
						if (remainingQuestions != null)
							questionObj.getQuestions().addAll(remainingQuestions);
					}
					// j now points at the next quiz, which is how the topic-change and last-quiz
					// checks below look ahead.
					j++;

					// Topic changes are found by comparing neighbouring topic ids, so each topic's
					// quizzes must sit together in the list.
					if (j < questionMetaData.size()
							&& questionObj.getTopicId() != questionMetaData
							.get(j).getTopicId()) {

						// At a topic change the topic is filled up to level 3. For example, a
						// topic that has only level 1 gets level 2 and 3 quizzes after it, and
						// ACT_LEVEL wraps to 1 below.
						if (questionObj.getLevel() < (ACT_LEVEL + 1)
								&& ACT_LEVEL < 3) {
							// With ACT_LEVEL at 3, addUntillMatchedLevel takes its lower-level
							// branch. That branch appends quizzes from this quiz's level plus one
							// up to 3, after the quiz just added.
							ACT_LEVEL = 3;
							addUntillMatchedLevel(context,
									questionObj.getLevel(),
									questionObj.getTopicId(),
									questionObj.getTopicNum(),
									questionObj.getFormative(), type);
						}

					} else if (j == questionMetaData.size()) {

						// For the last quiz, only a topic stopping at level 2 gets a filler:
						// ACT_LEVEL goes from 2 to 3 and a level 3 quiz is appended. A topic
						// stopping at level 1 gets nothing, since ACT_LEVEL + 1 is then 2.
						if (questionObj.getLevel() < (ACT_LEVEL + 1)
								&& (ACT_LEVEL + 1) == 3) {
							ACT_LEVEL += 1;
							addUntillMatchedLevel(context,
									questionObj.getLevel(),
									questionObj.getTopicId(),
									questionObj.getTopicNum(),
									questionObj.getFormative(), type);
						}
					}

					// The expected level moves on with every quiz and starts over after level 3
					ACT_LEVEL++;
					// Wrapping after level 3 keeps ACT_LEVEL within 1 to 3 when the next quiz is
					// matched against it.
					if (ACT_LEVEL == 4) {
						ACT_LEVEL = 1;
					}
				}

			}

			catch (Exception ex) {
				// A failure stops the walk, but the quizzes already added to questionMetaDataTmp1
				// are still used below.
				ex.printStackTrace();
			} finally {
				try {
					qComponentsDBManager.close();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			// From here questionMetaData is the levelled list. findSuitableQuestionCollections
			// pairs questionMetaDataTmp indexes with this list, so it must not run after this
			// point.
			questionMetaData = questionMetaDataTmp1;

			String outsideLog = "outside loop : " + questionMetaData;

			// Questions taken from neighbouring levels during top-up and filling still carry their
			// source level in their ids. This pass makes every id match the quiz that now holds
			// it.
			ListIterator<Quizs> itr1 = questionMetaData.listIterator();
			while (itr1.hasNext()) {
				Quizs quiz = itr1.next();
				String editLog = "another loop edit ques before"
						+ quiz.getTopicId();
				// Quizzes created by addUntillMatchedLevel after a null lookup may have no list
				// set, so they are skipped.
				if (quiz.getQuestions() != null) {
				// Rewrite the level part of the question ids
				editQuestionIdAsPerTopic_Level(quiz.getTopicId(),
						quiz.getLevel(), quiz);
				
				}
			}
		}

		
	}

	/**
	 * Sets each quiz's questions according to type. Post-test quizzes get their own pick,
	 * formative quizzes pool all remaining questions, and any other type pools one pick per quiz.
	 * Pooled results end up in the first quiz, so questionMetaData must be non-empty, which both
	 * callers check.
	 */
	public void filterQuestions(Context context, int[] topicIds, int round, int type,int lessonId) {

		String log = "filterQuestions  questionMetaData size::"+questionMetaData.size();

		ArrayList<Question> tmpQuestions = new ArrayList<Question>();

		
		for (int i = 0; i < questionMetaData.size(); i++) {
			// filterDND_CLS1 returns a new list, so clearing the quiz's own list later empties
			// neither remainQues nor what was copied from it.
			ArrayList<Question> remainQues = filterDND_CLS1((ArrayList<Question>) questionMetaData
					.get(i).getQuestions());

			String remainLog = "filterQuestions  remainQues size::"+ remainQues.size();

			
			
			QuizDbOpener db = new QuizDbOpener(context);
			db.open();

			
			
			// Used by the post-test and default branches; the formative branch takes every
			// remaining question whatever this count is.
			int noOfRequired = currtype_level[questionMetaData.get(i)
			.getLevel() - 1];
			

			String noqLog = "filterQuestions  noq::" + noOfRequired + "\n"+ "questionMetaData.get(i).getLevel()"+ questionMetaData.get(i).getLevel() + "\n"+ "questionMetaData.get(i).getTopicId()"+ questionMetaData.get(i).getTopicId() + "\n"+ "getFormative():::"+ questionMetaData.get(i).getFormative() + "\n"+ "questionMetaData.get(i).getQuestions()"+ questionMetaData.get(i).getQuestions();

			db.db.close();

			// Each post-test quiz keeps its own list, replaced by a pick of the required size, or
			// of fewer when the pool runs short.
			if (type == MSConstants.ASSESSMENT_TYPE_POST_TEST) {
				questionMetaData
				.get(i)
				.setQuestions(
						getQuestionsbyTopicIdAndLevel(
								questionMetaData.get(i).getTopicId(),
								questionMetaData.get(i).getLevel(),
								questionMetaData.get(i).getFormative(),
								context, remainQues, noOfRequired, type));
			} else if (type == MSConstants.ASSESSMENT_TYPE_FORM_TEST) {
				tmpQuestions.addAll(remainQues);
				String formLog = "filterQuestions  ASSESSMENT_TYPE_FORM_TEST tmpQuestions size::"+ tmpQuestions.size();
				
				// The stored total is overwritten on each pass, so it ends as the running total
				// after the last quiz. Example: quizzes with 4 and then 6 remaining questions
				// store 4, then 10.
				Prefs prefs = Prefs.getPrefs(context);
				prefs.setTotalFormativeQuestions(lessonId, tmpQuestions.size());
				
				// Emptied so that, after the loop, the pooled questions exist only in the first
				// quiz's new list.
				questionMetaData.get(i).getQuestions().clear();
			} else {
				String elseLog = "filterQuestions  else::"+ type +"--noq::"+ noOfRequired;
				// Other types pick per quiz with the same lookup as post-tests and pool the picks.
				// For type 0 the lookup also writes each random pick to the pretest table.
				tmpQuestions.addAll(getQuestionsbyTopicIdAndLevel(
						questionMetaData.get(i).getTopicId(),
						questionMetaData.get(i).getLevel(),
						questionMetaData.get(i).getFormative(), context,
						remainQues, noOfRequired, type));
				questionMetaData.get(i).getQuestions().clear();
				String sizeLog = "filterQuestions  else  tmpQuestions size::"
						+ tmpQuestions.size();
			}
		}
		if (type != MSConstants.ASSESSMENT_TYPE_POST_TEST) {
			// Putting the pool in the first quiz is how non-post-test types end with one quiz to
			// show. setParam with a flag other than 1 reads this element.
			questionMetaData.get(0).setQuestions(tmpQuestions);
			String typeLog = "filterQuestions  type != MSConstants.ASSESSMENT_TYPE_POST_TEST tmpQuestions::"
					+ tmpQuestions.size();
		}
	}
	
	/**
	 * Finds noOfRequired questions for a topic during the post-test walk, trying up to LEVEL_COUNT
	 * levels in turn and pooling picks across them; it returns the full set or null. Reserve rows
	 * are deleted and seen_questions rows added as picks happen, even when the call ends with
	 * null. It needs qComponentsDBManager open and questionMetaDataTmp filled.
	 */
	public ArrayList<Question> getQuestionsbyTopicIdAndLevel(int topicId, int level,int formative,Context context,
			int noOfRequired,int type) {
		// Search order example: for level 2 with LEVEL_COUNT 3 the loop yields 1, then 3, then 2.
		// The neighbouring levels are tried first and the requested level last.
		int[] reserved_levels = new int[MSConstants.LEVEL_COUNT];
		for (int i = 0; i < reserved_levels.length; i++) {
			
			String log = "getQuestionsbyTopicIdAndLevel > i : "+i +" - level : "+ level;
			
			// step one level down, going from level 1 back to level 3
			if (--level == 0)
				level = 3;
			reserved_levels[i] = level;
		}
		
		ArrayList<Question> selectedQuestions = new ArrayList<Question>();
		ArrayList<Question> remainQues;
		int quesNoRemaining = 0;
		
		
		// b and both data sources share qComponentsDBManager.db, so the manager must stay open for
		// the whole call.
		SQLiteDatabase b = qComponentsDBManager.db;
		ReserveQuestionDataSource reserveData = new ReserveQuestionDataSource(
				qComponentsDBManager.db);
		PretestQuestionDataSource preTestData = new PretestQuestionDataSource(
				qComponentsDBManager.db);
		
		for (int j = 0; j < reserved_levels.length; j++) {
			
			String levelLog = "getQuestionsbyTopicIdAndLevel > j : "+j +" - level : "+ level;
			
			// level now holds the level being searched; the parameter's own value was used up in
			// building the order above.
			level = reserved_levels[j];			
			// A fresh list per level. findSuitableQuestionCollections fills it with the ids the
			// matching quiz already holds, so they are not picked a second time.
			usedIds = new ArrayList<String>();
			String usedIdsLog = "getQuestionsbyTopicIdAndLevel > usedIds : "+usedIds;
			remainQues = findSuitableQuestionCollections(topicId, level);
			String remainLog = "getQuestionsbyTopicIdAndLevel > remainQues : "+remainQues;
			
			// No quiz exists for this topic at this level, so the search moves on to the next
			// level in the order.
			if (remainQues == null) continue;
			
		
		
		// Working copy from which reserved and seen questions are removed; remainQues keeps the
		// full pool for the fallback pass.
		ArrayList<Question> remainQuesTmp = new ArrayList<Question>(remainQues);

		quesNoRemaining = 0;

			ArrayList<String> reservedQuestionsNo = reserveData.getPostTestReserveQuestions(topicId, level);
			String reservedLog = "getQuestionsbyTopicIdAndLevel > reservedQuestionsNo size : " + reservedQuestionsNo.size();
			// Reserves are handled only when some exist for this topic and level; otherwise the
			// flow goes straight to the seen filter.
			if ( reservedQuestionsNo.size() > 0) {

				if (type == MSConstants.ASSESSMENT_TYPE_POST_TEST) {

					// Reserved ids are taken in stored order until the running total reaches
					// noOfRequired. Each one taken has its reserve row deleted, so later calls do
					// not get it from the reserve again.
					for (Iterator<String> itr1 = reservedQuestionsNo.iterator(); itr1
							.hasNext() && selectedQuestions.size() < noOfRequired;) {
						String q_id = itr1.next();
						
						Question questionById = getQuestionById(q_id,
									remainQues);
							
						String beforeLog = "getQuestionsbyTopicIdAndLevel > q_id : " + q_id+", question before::"+questionById;
							
						if (questionById != null && !isUsedId(usedIds, q_id)) {
							selectedQuestions.add(questionById);
							quesNoRemaining++;
							reserveData.deleteReserveQuestion(q_id);
						}	
						
						String afterLog = "getQuestionsbyTopicIdAndLevel > q_id : " + q_id+", question after::"+questionById;
						
					}

					String selectedLog = "getQuestionsbyTopicIdAndLevel > selectedQuestions.size() : " + selectedQuestions.size()+", noq::"+noOfRequired;

					// A full set from reserves alone ends the search here, before seen_questions
					// is queried.
					if (selectedQuestions.size() == noOfRequired) {
						return selectedQuestions;
					}
				
				} else if (type == 0) {

					// For type 0 the ids in the pretest table for this topic and level are
					// offered, skipping ids the quiz already holds. count limits how many ids are
					// looked at, not how many are added.
					ArrayList<String> preTestQuestions = preTestData
							.getPreTestQuestions(topicId, level);

					if (preTestQuestions.size() > 0) {

						Iterator<String> itr1 = preTestQuestions.iterator();
						for (int count = 0; itr1.hasNext() && count < noOfRequired; count++) {
							String q_id = itr1.next();

							if (!isUsedId(usedIds, q_id)) {

								Question questionById = getQuestionById(q_id,
										remainQues);
								if (questionById != null) {
									selectedQuestions.add(questionById);
								}

							}

						}

						if (selectedQuestions.size() == noOfRequired) {
							return selectedQuestions;
						}
					}
				}

				// Reserved questions the quiz does not already hold are taken out of the working
				// copy so the random draw below cannot pick them. In the post-test case this also
				// covers the reserves just selected.
				ArrayList<Question> removingQuestions = new ArrayList<Question>();
				for (String reserveQ : reservedQuestionsNo) {

					String itrLog = "getQuestionsbyTopicIdAndLevel > removingQues itr1 q_id : " + reserveQ;

					if (!isUsedId(usedIds, reserveQ)) {
						Question question = getQuestionById(
								reserveQ, remainQues);
						
						String questionLog = "getQuestionsbyTopicIdAndLevel > !isUsedId question : " + question;
						
						if (question != null)
							removingQuestions.add(question);
					}
				}

				remainQuesTmp.removeAll(removingQuestions);
			}

			// leave out the questions already recorded as seen
			ArrayList<Question> seenQuestions = new ArrayList<Question>();
			// The pattern matches ids made of the topic, one character, the level, then anything,
			// so seen rows are matched by the first and third id parts. Example: topic 4, level 2
			// gives '4-_-2-%'.
			Cursor cursor = b.rawQuery("SELECT  q_id FROM  seen_questions WHERE q_id LIKE '" + topicId + "-_-"
					+ level + "-%'", null);

			ArrayList<String> seen_questions = new ArrayList<String>();

			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				seen_questions.add(cursor.getString(0));
				cursor.moveToNext();
			}
			cursor.close();

			for (String seen_question : seen_questions) {
				String seenLog = "getQuestionsbyTopicIdAndLevel > removingQues itr2 q_id : " + seen_question;
				Question question = getQuestionById(seen_question, remainQues);
				String questionLog = "getQuestionsbyTopicIdAndLevel > question : " + question;
				if (question != null) {
					seenQuestions.add(question);
				}
			}

			remainQuesTmp.removeAll(seenQuestions);

			String tmpSizeLog = "getQuestionsbyTopicIdAndLevel > remainQuesTmp size : " + remainQuesTmp.size()+" -- noq : "+noOfRequired;
			
			// This counter carries the running total of selectedQuestions, including what reserved
			// picks and earlier levels added, so the pick stops at noOfRequired.
			quesNoRemaining = selectedQuestions.size();
			// Unseen questions are drawn in random order, skipping ids in usedIds. Each pick is
			// written to seen_questions, and for type 0 also to the pretest table, so later runs
			// favour other questions.
			if (remainQuesTmp.size() > 0) {

				Collections.shuffle(remainQuesTmp);
				for (Iterator<Question> itr2 = remainQuesTmp.iterator(); itr2
						.hasNext() && quesNoRemaining < noOfRequired;) {

					Question question = itr2.next();
					
					String countLog = "getQuestionsbyTopicIdAndLevel > itr count : " +quesNoRemaining;
					
					if(isUsedIdf(usedIds, question.id))
						continue;
					
					selectedQuestions.add(question);
					quesNoRemaining++;

					String q_id = question.id;
					
					// save that in seen_questions table
					ContentValues data = new ContentValues();
					data.put("q_id", q_id);

					b.insert("seen_questions", null, data);

					if (type == 0) {
						preTestData.insertPreTestQuestion(question.id);
					}

				}
				
				String selectedLog = "getQuestionsbyTopicIdAndLevel > selectedQuestions.size() : " + selectedQuestions.size();
				
				// Reaching the count returns at once; otherwise the reserved and seen leftovers
				// are tried next.
				if (selectedQuestions.size() == noOfRequired) {
					
					return selectedQuestions;
				}
			}

			/*
			 * If post-test q.ns are less than noOfRequired-selectedQ.ns.size(),
			 * then from pre-test q.ns
			 */
			// 1st remove from avail post test questions
			remainQues.removeAll(remainQuesTmp);

			String remainSizeLog = "getQuestionsbyTopicIdAndLevel > remainQues size : " + remainQues.size();
			
				// After the removal above, remainQues holds only the reserved and seen questions
				// excluded earlier. They serve as a last resort and, unlike the random draw, are
				// not recorded as seen.
				Collections.shuffle(remainQues);

				for (Iterator<Question> itr2 = remainQues.iterator(); itr2
						.hasNext() && quesNoRemaining < noOfRequired;) {
					Question question = itr2.next();
					
					String questionLog = "getQuestionsbyTopicIdAndLevel > remainQues itr question : " + question;
					if(isUsedId(usedIds, question.id))
						continue;
					selectedQuestions.add(question);
					quesNoRemaining++;
				}
				
				String selectedNoqLog = "getQuestionsbyTopicIdAndLevel > selectedQuestions.size() : " + selectedQuestions.size()+" -- noq : "+noOfRequired;

				if (selectedQuestions.size() == noOfRequired) {
					
					return selectedQuestions;
				}

		
		}
		
			// Reached only when no level completed the count, so partial picks are dropped;
			// callers handle this by checking for null.
			return null;
	}
	
	/**
	 * Loads formative quizzes for the topics into questionMetaData and filters them when any
	 * exist. configureQuizDatabase runs for the lesson before openDatabase, a step the post-test
	 * path does not take. A NullPointerException in the finally block, from a handle that was
	 * never opened, is caught there.
	 */
	public void prepareFormativeMetaData(Context context, int round, int type,int[] topicIds,int lessonId) {

		QuizDatabaseHelper dbHelper = new QuizDatabaseHelper(context);
		dbHelper.getWritableDatabase();
		SQLiteDatabase sqLiteDatabase = null;

		QuizDao quizDao;

		try {
			ResourceUtil.configureQuizDatabase(lessonId);
			sqLiteDatabase = dbHelper.openDatabase();
			

			quizDao = new QuizDao(sqLiteDatabase);

			String log = "prepareFormativeMetaData 2 > topicIds length : "+topicIds.length;

			questionMetaData = quizDao
					.getFormativeQuizzes(topicIds);
			
			
			
			dbHelper.close();
			sqLiteDatabase.close();

			String log1 = ""+questionMetaData.size();

			// filterQuestions writes to element 0 for non-post-test types, so it runs only when at
			// least one quiz was found.
			if (questionMetaData.size() > 0) {
				filterQuestions(context, topicIds, round, type,lessonId);
			}

		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			try {
				dbHelper.close();
				sqLiteDatabase.close();
			} catch (NullPointerException ex) {
				ex.printStackTrace();
			}
		}

	}

	/**
	 * Loads quizzes of the given type, clones them into questionMetaDataTmp, reserves questions,
	 * then filters. The clones must be taken before filterQuestions replaces each quiz's list,
	 * because the post-test walk later searches them for full pools.
	 */
	public void preparePostTestMetaData(Context context, int round, int type,int[] topicIds,int lessonId) {

		QuizDatabaseHelper dbHelper = new QuizDatabaseHelper(context);
		dbHelper.getWritableDatabase();
		SQLiteDatabase sqLiteDatabase = null;

		QuizDao quizDao;

		try {

			sqLiteDatabase = dbHelper.openDatabase();
			

			quizDao = new QuizDao(sqLiteDatabase);
			questionMetaData = quizDao
					.getQuizzesForTopics(type,topicIds);
			
			questionMetaDataTmp = new ArrayList<Quizs>();
			for(Quizs quizs:questionMetaData){
				questionMetaDataTmp.add(quizs.getQuizsClone());
			}

			for (int i = 0; i < questionMetaData.size(); i++) {

				String log = "preparePostTestMetaData > i : "+questionMetaData.get(i).getTopicId();

			}
			dbHelper.close();
			sqLiteDatabase.close();

			String log = "preparePostTestMetaData > questionMetaDataTmp size : "+questionMetaDataTmp.size();
			
		
			// Reserving works on the unfiltered quiz lists, before filterQuestions replaces them
			// with picks.
			reserveQuestionsForPostTestAsPerLesson(context, lessonId, topicIds);
			if(questionMetaData.size() > 0) {
				filterQuestions(context, topicIds, round, type,lessonId);
			}
			

		} catch (SQLException e) {
			e.printStackTrace();
			e.getMessage();
		} finally {
			try {
				dbHelper.close();
				sqLiteDatabase.close();
			} catch (NullPointerException ex) {
				ex.printStackTrace();
			}
		}

	}



	/**
	 * Reserves up to four random questions per quiz, and only when hasReserveQuestions reports
	 * none for these topics. Reserves are therefore created once and then consumed by the
	 * post-test top-up. Ids removed by filterDND_CLS1 are never reserved.
	 */
	public void reserveQuestionsForPostTestAsPerLesson(Context context,int lessonId,int[] topics) {
		QuizDbOpener db = new QuizDbOpener(context);
		SQLiteDatabase b = db.open();
		
		ReserveQuestionDataSource dataSource = new ReserveQuestionDataSource(b);
		
		boolean isReserveQuestionExist = dataSource.hasReserveQuestions(topics);
		
		if (!isReserveQuestionExist) {

			for (int i = 0; i < questionMetaData.size(); i++) {

				String log = "reserveQuestionsForPostTestAsPerLesson > i : "+i;
				
					List<Question> selectiveQuestions = (List<Question>)filterDND_CLS1(questionMetaData.get(i).getQuestions());
				

				// Example: a quiz with 6 usable questions reserves 4, one with 3 reserves all 3,
				// and one with none reserves nothing.
				int reserveTotal = 4;
				if(selectiveQuestions.size()<=4) reserveTotal = selectiveQuestions.size();


				// Shuffling all indexes and taking the first reserveTotal gives distinct
				// questions, so no question is reserved twice within one quiz.
				List<Integer> listForSet = new ArrayList<Integer>(
						selectiveQuestions.size());

				for (int j = 0; j < selectiveQuestions.size(); j++)
					listForSet.add(j);

				Collections.shuffle(listForSet);
				for (int no_ques = 0; reserveTotal > no_ques; no_ques++) {

					// Insert to different topic (each) and level (each) wise
					dataSource.insertReserveQuestion(selectiveQuestions.get(listForSet
							.get(no_ques)).id);

				}

			}

		}
		
		db.db.close();
		

	}


	/**
	 * Picks questions of a topic and level from the given collection, leaving
	 * out the questions already recorded in seen_questions where possible.
	 * 
	 * @param remainQues list of available postTest question
	 * @param noOfRequired no of questions we want
	 * @param topicId id of topic
	 * @param level level of question
	 */
	public ArrayList<Question> getQuestionsbyTopicIdAndLevel(int topicId, int level,int formative,Context context,
			ArrayList<Question> remainQues,int noOfRequired,int type) {
		
		
		// Unlike the six-argument version, this one looks only at the given level and never
		// returns null. It also modifies remainQues in its fallback step, so callers should pass a
		// list of their own; filterQuestions passes the fresh list from filterDND_CLS1.
		ArrayList<Question> selectedQuestions = new ArrayList<Question>();
		ArrayList<Question> remainQuesTmp = new ArrayList<Question>(remainQues);

		int quesNoRemaining = 0;
		Question question;

		QuizDbOpener db = new QuizDbOpener(context);
		try {
		SQLiteDatabase b = db.open();
		
		ReserveQuestionDataSource reserveData = new ReserveQuestionDataSource(
				b);
		ArrayList<String> reservedQuestionsNo = reserveData.getPostTestReserveQuestions(topicId, level);
		
		PretestQuestionDataSource preTestData = new PretestQuestionDataSource(b);

		String log = "reserved question Size > reservedQuestionsNo.size() : "+reservedQuestionsNo.size();
		// the reserved ids are not used for picking here, this list stays empty
		ArrayList<String> reservedIds = new ArrayList<String>();
		if (reservedIds.size() > 0) {
			
			if (type == MSConstants.ASSESSMENT_TYPE_POST_TEST) {

				for (String q_id : reservedIds) {
					if (quesNoRemaining < noOfRequired) {
						question = getQuestionById(q_id, remainQues);
						if (question != null) {
							selectedQuestions.add(question);
							quesNoRemaining++;
							reserveData.deleteReserveQuestion(q_id);
						}
					}

				}

				return selectedQuestions;

			}

			if (type == 0) {

				ArrayList<String> preTestQuestions = preTestData
						.getPreTestQuestions(topicId, level);
				String preTestLog = "preTestQuestionsNo size : "
						+ preTestQuestions.size() + " --   level : " + level + " - topicId : " + topicId;

				for (int i = 0; i < remainQues.size(); i++) {

					String logs = "getQuestionsbyTopicIdAndLevel > i : "
							+ i + " -- id : " + remainQues.get(i).id;
				}

				if (preTestQuestions.size() > 0) {

					for (Iterator<String> itr2 = preTestQuestions.iterator(); itr2
							.hasNext() && quesNoRemaining < noOfRequired;) {
						String q_id = itr2.next();
						String logs = "count : " + quesNoRemaining
								+ " -- q_id : " + q_id + " -- noq : "
								+ noOfRequired;

						question = getQuestionById(q_id, remainQues);
						
						if (question != null) {
							selectedQuestions.add(question);
							quesNoRemaining++;
						}
					}

					String logs1 = "outLoop : "
							+ selectedQuestions.size();

					return selectedQuestions;
				}
			}

				ArrayList<Question> removingQuestionsTmp = new ArrayList<Question>();
				for (String reserveQ : reservedIds) {

					Question currquestion = getQuestionById(reserveQ,
							remainQues);
					if (currquestion != null) {
						removingQuestionsTmp.add(currquestion);
					}
				}

				remainQuesTmp.removeAll(removingQuestionsTmp);

		}

			ArrayList<Question> removingQuestions = new ArrayList<Question>();
			
			Cursor cursor;
			// Fetches every seen id for this topic and level with the same pattern as the
			// six-argument lookup, then matches those ids against the pool.
			String selectQuery = "SELECT  q_id " + "FROM  seen_questions "
					+ "WHERE q_id LIKE '" + topicId + "-_-"
					+ level + "-%'";
			cursor = b.rawQuery(selectQuery, null);

			ArrayList<String> seen_questions = new ArrayList<String>();
			

			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {	
				seen_questions.add(cursor.getString(0));
				cursor.moveToNext();
			}
			cursor.close();

			for (String seen_question : seen_questions) {
				question = getQuestionById(seen_question, remainQues);
				if (question != null) {
					removingQuestions.add(question);
				}
			}

			remainQuesTmp.removeAll(removingQuestions);
			
		

		// Example: 3 required from a pool of 5 with 3 already seen. The 2 unseen questions are
		// drawn and recorded, then the fallback below adds 1 of the 3 seen ones.
		if (remainQuesTmp.size() > 0) {

			Collections.shuffle(remainQuesTmp);
			for (Iterator<Question> itr2 = remainQuesTmp.iterator(); itr2
					.hasNext() && quesNoRemaining < noOfRequired;) {

				question = itr2.next();
				selectedQuestions.add(question);
				quesNoRemaining++;

				String q_id = question.id;
				//=============== Save that in seen_questions table =================== //
				ContentValues data = new ContentValues();
				data.put("q_id", q_id);

				b.insert("seen_questions", null, data);

				if (type == 0) {
					preTestData.insertPreTestQuestion(question.id);
				}

			}
			
			if (quesNoRemaining == noOfRequired) {
				return selectedQuestions;
			}
		}
		

		/*
		 * If post-test q.ns are less than noOfRequired-selectedQ.ns.size(),
		 * then from pre-test q.ns
		 */
		// 1st remove from avail post test questions
		remainQues.removeAll(remainQuesTmp);

			// The fallback pool is the seen questions only, and picks from it are not recorded
			// again. If this pool is also short, the returned list has fewer than noOfRequired
			// entries.
			Collections.shuffle(remainQues);
			for (Iterator<Question> itr2 = remainQues.iterator(); itr2.hasNext() && quesNoRemaining < noOfRequired;){
				question = itr2.next();
				selectedQuestions.add(question);
				quesNoRemaining++;
			}

		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			try {
				db.db.close();
			} catch (NullPointerException ex) {
				ex.printStackTrace();
			}
		}
		return selectedQuestions;
	}

	/**
	 * Linear search returning the first question whose id equals the given one, or null when none
	 * does. Each question in the list must have a non-null id.
	 */
	private Question getQuestionById(String id, ArrayList<Question> remainQues) {
		Question question = null;
		String log = "getQuestionById question id::"+id+"---remainQues::"+remainQues.size();
		Iterator<Question> itr = remainQues.iterator();
		while (itr.hasNext()) {
			question = itr.next();
			if (question.id.equals(id)) {
				return question;
			}

			String itrLog = "getQuestionById itr ids::"+question.id;
		}
		return null;
	}
	

	/**
	 * Appends filler quizzes to questionMetaDataTmp1 for the levels between currlevel and
	 * ACT_LEVEL, recursing one level at a time until the two match. Each filler gets its questions
	 * from the six-argument lookup, so qComponentsDBManager must be open and questionMetaDataTmp1
	 * created.
	 */
	public void addUntillMatchedLevel(Context context,int currlevel,int topicId,int topicNum,int formative,int type){
		
		String log = "AssessmentPost addUntillMatchedLevel currlevel:::"+currlevel+", topicId::"+topicId+", topicNum"+topicNum+", formative"+formative+", type"+type;
		
		
		String levelLog = "currlevel : "+currlevel+" -- ACT_LEVEL : "+ACT_LEVEL;
		
		if (currlevel != (ACT_LEVEL)) {
			
			// The quiz is ahead of the expected level. Fillers are added at ACT_LEVEL, ACT_LEVEL +
			// 1 and so on, with ACT_LEVEL advancing each time until it equals currlevel.
			if (currlevel > ACT_LEVEL) {
				
				int noOfRequired = currtype_level[ACT_LEVEL - 1];
				
				Quizs quizs = new Quizs();
				quizs.setLevel(ACT_LEVEL);
				quizs.setTopicId(topicId);
				quizs.setTopicNum(topicNum);
				quizs.setFormative(formative);

				ArrayList<Question> selectedQuestions = getQuestionsbyTopicIdAndLevel(
						topicId, ACT_LEVEL, formative, context, noOfRequired,type);
				// When the lookup returns null, the filler keeps whatever question list a new
				// Quizs has.
				if (selectedQuestions != null)
					quizs.setQuestions(selectedQuestions);

				questionMetaDataTmp1.add(quizs);
				ACT_LEVEL = ACT_LEVEL + 1;

				addUntillMatchedLevel(context, currlevel, topicId, topicNum,
						formative,type);

			} else {
				
				// The quiz is below the expected level. Fillers are added from currlevel + 1 up to
				// ACT_LEVEL, and ACT_LEVEL itself is left unchanged. Example: currlevel 1 with
				// ACT_LEVEL 3 adds a level 2 and then a level 3 quiz.
				int tmpLevel = currlevel + 1;
				int noOfRequired = currtype_level[tmpLevel - 1];
				
				ArrayList<Question> selectedQuestion = new ArrayList<Question>();
				
				Quizs quizsTmp = new Quizs();
				quizsTmp.setLevel(tmpLevel);
				quizsTmp.setTopicId(topicId);
				quizsTmp.setTopicNum(topicNum);
				quizsTmp.setFormative(formative);
				quizsTmp.setQuestions(selectedQuestion);
				
				// Added with an empty list before its lookup runs, so a null result leaves this
				// filler with an empty list rather than none.
				questionMetaDataTmp1.add(quizsTmp);

				selectedQuestion = getQuestionsbyTopicIdAndLevel(
						topicId, tmpLevel, formative, context, noOfRequired,type);
				if (selectedQuestion != null)
					quizsTmp.setQuestions(selectedQuestion);

				
				
				addUntillMatchedLevel(context, tmpLevel, topicId, topicNum,
						formative,type);

			}
		}
		
	}

	/**
	 * Sets the level part of every question id of the quiz to the given level
	 * @param topicId id of topic
	 * @param tmpLevel level of question
	 * @param tempQuizs an question object 
	 */
	public void editQuestionIdAsPerTopic_Level(int topicId, int tmpLevel,
			Quizs tempQuizs) {
	
		List<Question> ques = tempQuizs.getQuestions();

		for (Question question : ques) {

			String currId = question.id;
			// Ids are dash-separated with the level as the third part, which must parse as an int.
			// Example: tmpLevel 3 turns 5-0-2-1-x into 5-0-3-1-x. Empty middle parts survive the
			// rejoin, but split drops trailing empty strings.
			String[] strs = currId.split("-");

			int fetchLevel_val = Integer.parseInt(strs[2]);
			if (fetchLevel_val != tmpLevel) {

				strs[2] = "" + tmpLevel;

				String newId = "";
				for (int k = 0; k < strs.length; k++) {
					newId += strs[k] + "-";
				}
				// Drops the dash appended after the last part.
				newId = newId.substring(0, newId.length() - 1);
				question.id = newId;
			}
		}
	}

	/**
	 * Returns one new question per input. Each keeps the input's id and takes every other field
	 * from the single question parsed from the JSON below. The fields are assigned, not copied, so
	 * all results share the parsed values. The JSON is parsed on every call, and an empty input
	 * gives an empty list.
	 */
	public ArrayList<Question> filterDND_CLS(List<Question> listQues) {

		
		Iterator<Question> itrR = listQues.iterator();
		String jsonStr = "{quiz:[{\"type\":\"5\",\"question\":\"&lt;p&gt;&lt;span style=&quot;font-size%3A 13.0pt; line-height%3A 115%; font-family%3A &#39;Calibri&#39;,&#39;sans-serif&#39;; mso-fareast-font-family%3A &#39;Times New Roman&#39;; mso-bidi-font-family%3A &#39;Times New Roman&#39;; mso-ansi-language%3A EN-GB; mso-fareast-language%3A EN-US; mso-bidi-language%3A AR-SA;&quot; lang=&quot;EN-GB&quot;&gt;Jeet wants to buy trekking material. Drag and drop the given objects to help him choose the right things from the list.&lt;/span&gt;&lt;/p&gt;\",\"options\":[\"&lt;span style=&quot;font-size%3A 13.0pt; line-height%3A 115%; font-family%3A &#39;Calibri&#39;,&#39;sans-serif&#39;; mso-fareast-font-family%3A &#39;Times New Roman&#39;; mso-bidi-font-family%3A &#39;Times New Roman&#39;; mso-ansi-language%3A EN-US; mso-fareast-language%3A EN-US; mso-bidi-language%3A AR-SA;&quot;&gt;He should take&amp;nbsp;&lt;/span&gt;\",\"&lt;span style=&quot;font-size%3A 13.0pt; line-height%3A 115%; font-family%3A &#39;Calibri&#39;,&#39;sans-serif&#39;; mso-fareast-font-family%3A &#39;Times New Roman&#39;; mso-bidi-font-family%3A &#39;Times New Roman&#39;; mso-ansi-language%3A EN-US; mso-fareast-language%3A EN-US; mso-bidi-language%3A AR-SA;&quot;&gt;He should not take&lt;/span&gt;\"],\"answers\":[\"0:0\",\"0:1\",\"0:2\",\"0:3\",\"0:4\",\"0:5\",\"1:6\",\"1:7\",\"1:8\"],\"answerItems\":[\"&lt;p&gt;&lt;span style=&quot;font-size%3A 13.0pt; line-height%3A 115%; font-family%3A &#39;Calibri&#39;,&#39;sans-serif&#39;; mso-fareast-font-family%3A &#39;Times New Roman&#39;; mso-bidi-font-family%3A &#39;Times New Roman&#39;; mso-ansi-language%3A EN-US; mso-fareast-language%3A EN-US; mso-bidi-language%3A AR-SA;&quot;&gt;Nylon rope&lt;/span&gt;&lt;/p&gt;\",\"&lt;p&gt;&lt;span style=&quot;font-size%3A 13.0pt; line-height%3A 115%; font-family%3A &#39;Calibri&#39;,&#39;sans-serif&#39;; mso-fareast-font-family%3A &#39;Times New Roman&#39;; mso-bidi-font-family%3A &#39;Times New Roman&#39;; mso-ansi-language%3A EN-US; mso-fareast-language%3A EN-US; mso-bidi-language%3A AR-SA;&quot;&gt;Polyester jacket&lt;/span&gt;&lt;/p&gt;\",\"&lt;p&gt;&lt;span style=&quot;font-size%3A 13.0pt; line-height%3A 115%; font-family%3A &#39;Calibri&#39;,&#39;sans-serif&#39;; mso-fareast-font-family%3A &#39;Times New Roman&#39;; mso-bidi-font-family%3A &#39;Times New Roman&#39;; mso-ansi-language%3A EN-US; mso-fareast-language%3A EN-US; mso-bidi-language%3A AR-SA;&quot;&gt;Nylon parachute&lt;/span&gt;&lt;/p&gt;\",\"&lt;p&gt;&lt;span style=&quot;font-size%3A 13.0pt; line-height%3A 115%; font-family%3A &#39;Calibri&#39;,&#39;sans-serif&#39;; mso-fareast-font-family%3A &#39;Times New Roman&#39;; mso-bidi-font-family%3A &#39;Times New Roman&#39;; mso-ansi-language%3A EN-US; mso-fareast-language%3A EN-US; mso-bidi-language%3A AR-SA;&quot;&gt;Acrylic blanket&lt;/span&gt;&lt;/p&gt;\",\"&lt;p&gt;&lt;span style=&quot;font-size%3A 13.0pt; line-height%3A 115%; font-family%3A &#39;Calibri&#39;,&#39;sans-serif&#39;; mso-fareast-font-family%3A &#39;Times New Roman&#39;; mso-bidi-font-family%3A &#39;Times New Roman&#39;; mso-ansi-language%3A EN-US; mso-fareast-language%3A EN-US; mso-bidi-language%3A AR-SA;&quot;&gt;Rayon clothes&lt;/span&gt;&lt;/p&gt;\",\"&lt;p&gt;&lt;span style=&quot;font-size%3A 13.0pt; line-height%3A 115%; font-family%3A &#39;Calibri&#39;,&#39;sans-serif&#39;; mso-fareast-font-family%3A &#39;Times New Roman&#39;; mso-bidi-font-family%3A &#39;Times New Roman&#39;; mso-ansi-language%3A EN-US; mso-fareast-language%3A EN-US; mso-bidi-language%3A AR-SA;&quot;&gt;Nylon umbrella&lt;/span&gt;&lt;/p&gt;\",\"&lt;p&gt;&lt;span style=&quot;font-size%3A 13.0pt; line-height%3A 115%; font-family%3A &#39;Calibri&#39;,&#39;sans-serif&#39;; mso-fareast-font-family%3A &#39;Times New Roman&#39;; mso-bidi-font-family%3A &#39;Times New Roman&#39;; mso-ansi-language%3A EN-US; mso-fareast-language%3A EN-US; mso-bidi-language%3A AR-SA;&quot;&gt;Cotton umbrella&lt;/span&gt;&lt;/p&gt;\",\"&lt;p&gt;&lt;span style=&quot;font-size%3A 13.0pt; line-height%3A 115%; font-family%3A &#39;Calibri&#39;,&#39;sans-serif&#39;; mso-fareast-font-family%3A &#39;Times New Roman&#39;; mso-bidi-font-family%3A &#39;Times New Roman&#39;; mso-ansi-language%3A EN-US; mso-fareast-language%3A EN-US; mso-bidi-language%3A AR-SA;&quot;&gt;Silk clothes&lt;/span&gt;&lt;/p&gt;\",\"&lt;p&gt;&lt;span style=&quot;font-size%3A 13.0pt; line-height%3A 115%; font-family%3A &#39;Calibri&#39;,&#39;sans-serif&#39;; mso-fareast-font-family%3A &#39;Times New Roman&#39;; mso-bidi-font-family%3A &#39;Times New Roman&#39;; mso-ansi-language%3A EN-US; mso-fareast-language%3A EN-US; mso-bidi-language%3A AR-SA;&quot;&gt;Woollen blanket&lt;/span&gt;&lt;/p&gt;\"],\"qimage\":\"\",\"optImages\":[{\"key\":\"0\",\"value\":\"\"},{\"key\":\"1\",\"value\":\"\"}],\"ansImages\":[{\"key\":\"0\",\"value\":\"\"},{\"key\":\"1\",\"value\":\"\"},{\"key\":\"2\",\"value\":\"\"},{\"key\":\"3\",\"value\":\"\"},{\"key\":\"4\",\"value\":\"\"},{\"key\":\"5\",\"value\":\"\"},{\"key\":\"6\",\"value\":\"\"},{\"key\":\"7\",\"value\":\"\"},{\"key\":\"8\",\"value\":\"\"}],\"cfimage\":\"\",\"ifimage\":\"\",\"solution\":\"\",\"id\":\"11-0-3-2-53e49eb9c2707\"}]}";
		Gson gson = new Gson();
		Quizs quiz = gson.fromJson(jsonStr, Quizs.class);

		List<Question> jsonCollection = quiz.getQuestions();
		ArrayList<Question> duplicateCollection = new ArrayList<Question>();
		while (itrR.hasNext()) {

			Question question = itrR.next();

			Question questionTmp = new Question();

			questionTmp.id = question.id;
			questionTmp.type = jsonCollection.get(0).type;

			questionTmp.question = jsonCollection.get(0).question;
			questionTmp.options = jsonCollection.get(0).options;
			questionTmp.answerItems = jsonCollection.get(0).answerItems;
			questionTmp.ansImages = jsonCollection.get(0).ansImages;
			questionTmp.answers = jsonCollection.get(0).answers;

			questionTmp.cfeedback = jsonCollection.get(0).cfeedback;
			questionTmp.ifeedback = jsonCollection.get(0).ifeedback;
			questionTmp.cfbi = jsonCollection.get(0).cfbi;
			questionTmp.ifbi = jsonCollection.get(0).ifbi;

			questionTmp.qimage = jsonCollection.get(0).qimage;
			questionTmp.cfimage = jsonCollection.get(0).cfimage;
			questionTmp.ifimage = jsonCollection.get(0).ifimage;

			questionTmp.solution = jsonCollection.get(0).solution;
			questionTmp.optImages = jsonCollection.get(0).optImages;


			questionTmp.hint = jsonCollection.get(0).hint;

			duplicateCollection.add(questionTmp);

		}

		return duplicateCollection;

	}

	/**
	 * Returns a new list, in input order, without the questions whose ids appear in the fixed list
	 * below. The input list is left unchanged.
	 */
	public ArrayList<Question> filterDND_CLS1(List<Question> listQues) {

		ArrayList<String> seenIds = new ArrayList<String>();
		seenIds.add("1-1-2-5-54080769ba29f");

		seenIds.add("2-1-3--541033c624445");
		seenIds.add("2-1-3--541032ea66f43");

		seenIds.add("2-1-3-2-549022a890969");

		seenIds.add("2-1-3-1-549022a89090b");

		seenIds.add("3-0-1-6-53e9df6ac8988");

		Iterator<Question> itrR = listQues.iterator();
		ArrayList<Question> duplicateCollection = new ArrayList<Question>();

		while (itrR.hasNext()) {

			Question question = itrR.next();
			if (!isUsedId(seenIds, question.id))
				duplicateCollection.add(question);

		}

		return duplicateCollection;

	}

	/**
	 * Finds the first clone with this topic and level and adds to usedIds the ids that the
	 * same-index quiz in questionMetaData now holds. It then returns a copy of the clone's full
	 * list, or null when no clone matches. usedIds must already be set, and both lists must share
	 * order.
	 */
	public ArrayList<Question> findSuitableQuestionCollections(
			int topicid, int level) {
		Quizs tempQuizs;

		String logs1 = "findSuitableQuestionCollections > questionMetaDataTmp size : "
				+ questionMetaDataTmp.size();
		ListIterator<Quizs> listitr = questionMetaDataTmp.listIterator();
		while (listitr.hasNext()) {
			int tmpIdx = listitr.nextIndex();
			tempQuizs = listitr.next();

			int tmpQuizTopicId = tempQuizs.getTopicId();
			int tmpQuizLevel = tempQuizs.getLevel();

			String log = "findSuitableQuestionCollections > topicid : " + topicid+" -- tmpQuizTopicId : "
					+ tmpQuizTopicId + " -- level : " + level + " -- tmpQuizLevel : " + tmpQuizLevel;

			if (topicid == tmpQuizTopicId && level == tmpQuizLevel) {

				Iterator<Question> template = questionMetaData.get(tmpIdx)
						.getQuestions().iterator();

				while (template.hasNext()) {
					usedIds.add(template.next().id);
				}

				// Returns a copy, so the caller's removals and shuffles leave the clone intact for
				// later lookups.
				return new ArrayList<Question>(questionMetaDataTmp.get(tmpIdx)
						.getQuestions());

			}

		}
		return null;

	}

	// Return the current level for the questions to display
	public int getCurrentLevel() {
		// Holds the constructor's pretest level until setParam with flag 1 replaces it.
		return level;
	}

	/**
	 * Linear membership test by string equality. A null questionId gives false as long as the list
	 * holds no null entries.
	 */
	public boolean isUsedId(ArrayList<String> seenIds, String questionId) {

		for (String s : seenIds) {

			if (s.equals(questionId))
				return true;

		}
		return false;

	}

	/**
	 * Same test as isUsedId; it is used for the random draw in the six-argument lookup.
	 */
	public boolean isUsedIdf(ArrayList<String> seenIds, String questionId) {

		for (String s : seenIds) {

			if (s.equals(questionId))
				return true;

		}
		return false;

	}

	/**
	 * With flag 1, params[0] is a direction and params[1] a level number. The quiz index is
	 * currTopic plus level minus one, and "next" first moves currTopic on by LEVEL_COUNT, one
	 * topic's block. Example: currTopic 0, "next", level 2 and LEVEL_COUNT 3 give index 4. Any
	 * other flag returns the first quiz, or null for a null or empty list.
	 */
	public Quizs setParam(String[] params, TextView short_desc, int flag) {
		Quizs currentQ;
		for (int i = 0; i < params.length; i++) {
			String log = "params:;" + params[i];
		}

		String condition;
		int levelOfQ;
		if (flag == 1) {
			condition = params[0];

			levelOfQ = Integer.parseInt(params[1]);

			// level and currTopic are updated even when the index then falls past the list and
			// null is returned.
			level = levelOfQ;

			if (condition.equals("next")) {
				currTopic += MSConstants.LEVEL_COUNT;
			}

			int questionNo = (currTopic + (levelOfQ - 1));

			for (int i = 0; i < questionMetaData.size(); i++) {
				Quizs tempQuizs = questionMetaData.get(i);

			}

			// An index past the list returns null before the TextView is touched.
			if (questionNo >= questionMetaData.size()) {

				return null;
			}

			// The topic number and level are shown on one scrolling line; setSelected(true) is
			// what starts the marquee.
			short_desc.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			short_desc.setSelected(true);
			short_desc.setSingleLine(true);
			short_desc.setText("Topic:"
					+ questionMetaData.get(questionNo).getTopicNum() + " Level:"
					+ questionMetaData.get(questionNo).getLevel());
			currentQ = questionMetaData.get(questionNo);

		} else {

			if (questionMetaData != null) {
				if (questionMetaData.size() > 0 ) {
					currentQ = questionMetaData.get(0);
				} else {
					return null;
				}
			} else {
				return null;
			}
		}

		return currentQ;
	}


}
