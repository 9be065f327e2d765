/*
 * Rebuilds one locally stored post-test set in the background and hands it to QuizSubmitTask.
 * enqueueSend starts the service with the set's quizset id, and IntentService runs onHandleIntent
 * on its worker thread, one intent at a time. onHandleIntent reads the set's ids, the first
 * lesson's subject ids and one QuizAttemptedModel per stored previous_posttest row. It then passes
 * them on with topic and lesson ids converted through AppUtils. Intents with any other action are
 * ignored.
 */
package com.bradenor.dalbetro.posttestReport;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import app.store.AppUtils;
import app.quiz.analysis.QuizSubmitTask;
import app.quiz.analysis.QuizSetSavedListener;
import assessment.db.AssessmentDao;

import com.bradenor.dalbetro.models.QuizAttemptedModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SendPostTestData extends IntentService  implements QuizSetSavedListener{
	private static final String ACTION_NEW_POSTTEST = "com.bradenor.dalbetro.service.action.sendnewposttestdata";
	private static final String EXTRA_PARAM_QUIZSET_ID = "quizSetId";
	
	/**
	 * The quizset id travels as a String extra, in the form read from previous_posttest.
	 */
	public static void enqueueSend(Context context, String param1) {
		Intent intent = new Intent(context, SendPostTestData.class);
		intent.setAction(ACTION_NEW_POSTTEST);

		intent.putExtra(EXTRA_PARAM_QUIZSET_ID, param1);
		context.startService(intent);
	}

	public SendPostTestData() {
		super("SendPostTestData");
	}

	@Override
	public void onHandleIntent(Intent intent) {
		if (intent != null) {
			final String action = intent.getAction();
			if (ACTION_NEW_POSTTEST.equals(action)) {

				AssessmentDao dao = new AssessmentDao(SendPostTestData.this);
				dao.open();
				String quizSetId = intent.getStringExtra(EXTRA_PARAM_QUIZSET_ID);

				// Three id arrays for the same set, one per column selector given to
				// getIdsByColumn.
				int[] quizSetIdDetails = AppUtils.getIdsByColumn(1, quizSetId, dao);
				int[] topicIds = AppUtils.getIdsByColumn(2, quizSetId, dao);
				int[] lessonIds = AppUtils.getIdsByColumn(3, quizSetId, dao);

				// Precondition: the set has at least one lesson id; only the first is used for the
				// subject lookup and the submission.
				int lessonId = lessonIds[0];
				// Stays empty when the lesson has no subject rows.
				int[] subIds = new int[]{};
				
				Cursor subRecord = dao.getSubjectIds(lessonId);
				
				try {
					if(subRecord.getCount()>0){
						subIds = new int[subRecord.getCount()];
						subRecord.moveToFirst();
						int i = 0;

						while (!(subRecord.isAfterLast())) {
								subIds[i++] = subRecord.getInt(subRecord.getColumnIndex("id"));
								subRecord.moveToNext();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (subRecord != null) subRecord.close();
				}

				// timeTaken stays 0, and totalQuestions counts the stored rows read below.
				int totalQuestions = 0;
				long timeTaken = 0;

				ArrayList<QuizAttemptedModel> quizAttemptedQuestions = new ArrayList<QuizAttemptedModel>();

				Cursor attemptedSetCur = dao.getPreviousPosttest(quizSetId);
				try {

					if (attemptedSetCur.getCount() > 0) {
						attemptedSetCur.moveToFirst();
						
						while (!(attemptedSetCur.isAfterLast())) {
							QuizAttemptedModel qam = new QuizAttemptedModel();
							qam.setQuestionId(attemptedSetCur.getInt(attemptedSetCur.getColumnIndex("question_id")));
							qam.setTopicId(attemptedSetCur.getInt(attemptedSetCur.getColumnIndex("topic_id")));

							String savedAttAnsIds = attemptedSetCur.getString(attemptedSetCur.getColumnIndex("attempted_ans_ids"));
							JSONArray answerIds = new JSONArray(savedAttAnsIds);

							String[] ansIds = new String[answerIds.length()];
							for (int a = 0; a < answerIds.length(); a++) {
								ansIds[a] = answerIds.optString(a);
							}

							qam.setAnswerIds(ansIds);

							// The first stored answer id also serves as the save type, so ["305"]
							// gives 305. A row with no answer or a non-numeric one throws; reading
							// stops, but rows already added are kept.
							int saveType = Integer.parseInt(ansIds[0]);
							qam.setSaveType(saveType);

							int savedStatus = attemptedSetCur.getInt(attemptedSetCur.getColumnIndex("attempted_ans_staus"));
							qam.setAttemptStatus(savedStatus);

							totalQuestions++;

							quizAttemptedQuestions.add(qam);

							attemptedSetCur.moveToNext();

						}
				}
			}catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (attemptedSetCur != null) attemptedSetCur.close();
			}

				QuizSubmitTask qst;

				// Topic ids and the first lesson id are converted through AppUtils, and the
				// subject ids, set details, question count and rows go in unchanged.
				qst = new QuizSubmitTask(
						this,
						AppUtils.getNewTopicIds(topicIds, this), 
						AppUtils.getNewLessonIds(lessonIds[0], this), 
						subIds, 
						quizSetIdDetails, 
						totalQuestions,
						quizAttemptedQuestions, 
						timeTaken, 
						quizSetId);
				
				qst.execute(new JSONObject[0]);

			}
		}
	}

	@Override
	public void onQuizSetSaved(int result) {
		// Nothing to do once the quiz set has been sent.
	}

}
