/*
 * Shows the earlier post-test attempts for one lesson and lets the learner start a new post-test
 * or reopen a past attempt. onCreate binds the views and calls initFromIntent, which copies the
 * lesson context from the intent, attaches an empty adapter and starts SyncPendingQuizSetsTask to
 * queue unsent sets for SendPostTestData. Each onResume runs LoadAttemptsTask, which reads
 * attempts from the local database. If none are stored and a network is up, it posts the user and
 * lesson ids to the server, stores the matching answers and reads again. The listener callbacks
 * and onClick start other activities with the same lesson extras.
 */
package com.bradenor.dalbetro.posttestReport;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.collections.ArraysKt;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.urls.ApiClient;
import app.quiz.analysis.AnalysisActionListener;
import app.quiz.analysis.ApiUrls;
import app.quiz.analysis.AttemptedQuizSetAdapter;
import app.store.AppUtils;
import assessment.db.AssessmentDao;
import assessment.db.AssessmentDbHelper;

import com.bradenor.dalbetro.activity.QuizQuestionaireActivity;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.models.AttemptedQuestionDetailsModel;
import com.bradenor.dalbetro.models.AttemptedQuizSetModel;
import com.bradenor.dalbetro.preference.Prefs;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public class PostTestActivity extends AppCompatActivity implements View.OnClickListener,AnalysisActionListener {

	public CardView startPostTestCard;
	public RecyclerView recyclerView;
	public AttemptedQuizSetAdapter adapter;
	public ArrayList<AttemptedQuizSetModel> quizSets;
	public TextView nodataTextView;
	public Toolbar toolbar;
	
	/**
	 * Lesson context copied from the launching intent by initFromIntent; every outgoing intent and
	 * the server request reuse these values.
	 */
	public int QUIZ_FORMAT=0;
	/**
	 * Null when the launching intent carries no QUIZ_TOPICS extra.
	 */
	public int[] QUIZ_TOPICS;

	public int	QUIZ_LESSON_NUM = 0;
	public int QUIZ_SUBJECT_ID = 0;
	public int QUIZ_LESSON_ID = 0;
	public int LESSON_POSITION;

	public String QUIZ_SET_DESCRIPTION = "";

	/**
	 * Views must be bound before initFromIntent, which sets the toolbar subtitle and attaches the
	 * adapter; an exception here is only printed, leaving the later fields unset.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_post_test);
		
		try {
			recyclerView = (RecyclerView) findViewById(R.id.rv_previousattempts);
			startPostTestCard = (CardView) findViewById(R.id.cv_startposttest);
			nodataTextView = (TextView) findViewById(R.id.txt_nodata);
			toolbar = (Toolbar)findViewById(R.id.toolbar);
			
			startPostTestCard.setOnClickListener(this);
			
			initFromIntent();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Opens the quiz screen in review mode for one attempted set, with format fixed at 4, set id
	 * at 0 and lesson mode at 101; the questions travel as a Serializable list inside a nested
	 * Bundle under "BUNDLE".
	 */
	@Override
	public void openTopicReview(ArrayList<AttemptedQuestionDetailsModel> quiz, String setName) {
		Intent quizIntent = new Intent(this,QuizQuestionaireActivity.class);
		quizIntent.putExtra("QUIZ_FORMAT", 4);
		quizIntent.putExtra("QUIZ_SET_ID", 0);
		quizIntent.putExtra("QUIZ_SET_NAME", "Post-Test Report - "+setName);
		quizIntent.putExtra("QUIZ_SET_DESCRIPTION", QUIZ_SET_DESCRIPTION);
		quizIntent.putExtra("QUIZ_LESSON_NUM", QUIZ_LESSON_NUM);
		quizIntent.putExtra("QUIZ_SUBJECT_ID", QUIZ_SUBJECT_ID);
		quizIntent.putExtra("QUIZ_TOPICS", QUIZ_TOPICS);
		quizIntent.putExtra("QUIZ_LESSON_ID", QUIZ_LESSON_ID);
		quizIntent.putExtra("QUIZ_LESSON_POSITION", LESSON_POSITION);
		quizIntent.putExtra("QUIZ_LESSON_MODE", 101);
		
		Bundle quizBundle = new Bundle();
		quizBundle.putSerializable("QUIZ_REVIEW_LIST", quiz);
		quizIntent.putExtra("BUNDLE", quizBundle);
		startActivity(quizIntent);
	}
	
	@Override
	public void openAttemptReview(int topicId,String topicName){
		
		// The value from ArraysKt.a plus one fills the third slot of the node. For example, 2 gives
		// {topicId, 0, 3, 0, 0, QUIZ_LESSON_NUM, 0}.
		int tIndex = ArraysKt.indexOf(QUIZ_TOPICS, topicId);
		// indexOf returns -1 when topicId is not in QUIZ_TOPICS, so the third slot becomes 0 in
		// that case.
		int[] tNode = new int[]{topicId, 0, (tIndex+1), 0,0,QUIZ_LESSON_NUM, 0};
		
			// Writes each node entry with its index to standard output; the intent below does not
			// depend on it.
			for(int a=0;a<tNode.length;a++){
				System.out.println("screenValue from resume/rstsrt:"+tNode[a]+"/"+a);
			}
			
		  // Opens the lesson's screens at the chosen topic, with the node array, the lesson extras
		  // and LastVisited set to 0.
		  Intent screenReIntent=new Intent(this, ScreenBrowseActivity.class);
		  screenReIntent.putExtra("SUBJECT_ID", QUIZ_SUBJECT_ID);
		  screenReIntent.putExtra("LESSON_ID", QUIZ_LESSON_ID);
		  screenReIntent.putExtra("LESSON_NUM", QUIZ_LESSON_NUM);
		  screenReIntent.putExtra("LESSON_NAME",QUIZ_SET_DESCRIPTION);
		  screenReIntent.putExtra("NODE",tNode);
		  screenReIntent.putExtra("TOPIC_NAME",topicName);
		  screenReIntent.putExtra("TOPIC_ID",topicId);
		  screenReIntent.putExtra("POSITION",LESSON_POSITION);
		  screenReIntent.putExtra("LastVisited",0);
		  startActivity(screenReIntent);
		
	}

	/**
	 * Static accessors through which LoadAttemptsTask reads the activity's lesson id, no-data view
	 * and adapter.
	 */
	public static int getLessonId(PostTestActivity a) {
		return a.QUIZ_LESSON_ID;
	}

	public static TextView getNoDataView(PostTestActivity a) {
		return a.nodataTextView;
	}

	public static AttemptedQuizSetAdapter getReportAdapter(PostTestActivity a) {
		return a.adapter;
	}

	/**
	 * Loads this lesson's attempted sets behind a blocking progress dialog. It reads the local
	 * store first and asks the server only when nothing is stored and a network is connected.
	 */
	public class LoadAttemptsTask extends AsyncTask<JSONObject, Void, Boolean> {

		public Context							context;
		public ProgressDialog					pd;
		/**
		 * Opened in doInBackground and closed in onPostExecute, so it stays open across both
		 * threads.
		 */
		public AssessmentDao						helper;
		public String							responseString				= "";
		public boolean							result						= false;
		/**
		 * Starts empty, so a failure before the first read ends with the no-data text.
		 */
		public ArrayList<AttemptedQuizSetModel>	attemptedQuizSets			= new ArrayList<AttemptedQuizSetModel>();

		public LoadAttemptsTask(Context context) {
			this.context = context;
		}

		/**
		 * The user cannot cancel the dialog; only onPostExecute dismisses it.
		 */
		@Override
		public void onPreExecute() {
			pd = new ProgressDialog(context);
			pd.setMessage("Please wait. . .");
			pd.setCancelable(false);
			pd.show();
			super.onPreExecute();
		}

		@Override
		public Boolean doInBackground(JSONObject... args) {
			try {
				helper = new AssessmentDao(context);
				helper.open();

				// One transaction: the quiz's submit task renames an attempt's quizset_id when the
				// server answers, and between the id query and the details query that left the
				// attempt without its questions.
				helper.database.beginTransaction();
				try {
					// endTransaction runs without setTransactionSuccessful, so any write inside
					// this block is rolled back; only reads belong here.
					attemptedQuizSets = AppUtils.getAttemptedQuizSets(
																		getLessonId(PostTestActivity.this), helper);
				} finally {
					helper.database.endTransaction();
				}
				
				// Nothing stored locally yet: fetch the attempts from the server when online
				if(attemptedQuizSets.size()==0){
					// Any network in CONNECTED state counts as online; a null manager or null
					// network list leaves connected false and skips the fetch.
					boolean connected = false;
					ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
					if (connectivity != null) {
						NetworkInfo[] info = connectivity.getAllNetworkInfo();
						if (info != null) {
							for (int i = 0; i < info.length; i++) {
								if (info[i].getState() == NetworkInfo.State.CONNECTED) {
									connected = true;
									break;
								}
							}
						}
					}
					
					if (connected) {
						Prefs prefs = Prefs.getInstance(context);
						// The request body holds user_id and the local lesson id mapped from
						// QUIZ_LESSON_ID.
						String params = buildRequestJsonOf(PostTestActivity.this, prefs, context);

						ApiClient apiClient = new ApiClient(ApiUrls.quizSetsUrl);
						responseString = apiClient.post(params);

						// The local list is read again only when the response held at least one
						// entry for this lesson; otherwise it stays empty.
						if (saveAttemptsOf(PostTestActivity.this, responseString, context, helper)) {
							attemptedQuizSets = AppUtils.getAttemptedQuizSets(
																				getLessonId(PostTestActivity.this), helper);
						}
					}
				}
				
			} catch (Exception e) {
				// Any failure here, including a failed request, leaves attemptedQuizSets at its
				// last assigned value.
				e.printStackTrace();
			}
			// onPostExecute decides from attemptedQuizSets, not from this returned value.
			return result;
		}

		@Override
		public void onPostExecute(Boolean result) {
			// Closes the database opened in doInBackground before the views are touched.
			helper.helper.close();
			pd.dismiss();
			
			try {
				if (attemptedQuizSets.size()>0) {
					getNoDataView(PostTestActivity.this).setVisibility(View.GONE);
					AttemptedQuizSetAdapter rAdapter = getReportAdapter(PostTestActivity.this);
					// The adapter gets the task's own list rather than a copy placed in quizSets.
					rAdapter.attempts = attemptedQuizSets;
					rAdapter.notifyDataSetChanged();
				}else {
					getNoDataView(PostTestActivity.this).setVisibility(View.VISIBLE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			super.onPostExecute(result);
		}

	}

	/**
	 * Static bridges from LoadAttemptsTask to the instance methods below.
	 */
	public static String buildRequestJsonOf(PostTestActivity a, Prefs prefs, Context context) {
		return a.buildRequestJson(prefs, context);
	}

	public static boolean saveAttemptsOf(PostTestActivity a, String responseString, Context context, AssessmentDao oksDb) {
		return a.saveAttemptsFromResponse(responseString, context, oksDb);
	}

	/**
	 * Builds {"user_id":..., "lesson_id":...}, where lesson_id is the lessons.id whose
	 * old_record_id equals QUIZ_LESSON_ID. With several matches the last row wins: rows 7 then 9
	 * give 9. With no match, or on a query error, it stays 0.
	 */
	public final String buildRequestJson(Prefs prefs, Context context) {
		JSONObject obj = new JSONObject();
		AssessmentDbHelper db = new AssessmentDbHelper(context);
		SQLiteDatabase oksdb = db.openDatabase();

		try {
			
			obj.accumulate("user_id", prefs.getUserId());
			String lessonQry = "Select id from lessons WHERE old_record_id = " + QUIZ_LESSON_ID + ";";
			int Lid = 0;
			Cursor lessonCur = oksdb.rawQuery(lessonQry, null);

			try {

				if (lessonCur.getCount() > 0) {
					lessonCur.moveToFirst();

					while (!(lessonCur.isAfterLast())) {

						Lid = lessonCur.getInt(lessonCur.getColumnIndex("id"));
						lessonCur.moveToNext();

					}

				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			obj.accumulate("lesson_id", Lid);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return obj.toString();
	}

	/**
	 * Expects {"status":true,"data":[...]}, where each entry has quiz_set_id, lesson_id, topic_id
	 * and quiz_syllabus.attemptQuizSet[].attempted_quiz_questions[] with question_id, answer_id
	 * and attempt_status. It stores only entries whose converted lesson id equals QUIZ_LESSON_ID,
	 * one row per question found locally, and returns true if any entry matched.
	 */
	public final boolean saveAttemptsFromResponse(String responseString, Context context, AssessmentDao dao) {
		boolean result = false;
		try {

			JSONObject obj = new JSONObject(responseString);
			// A missing or false status returns false without reading data.
			boolean status = obj.optBoolean("status");
			if (!status) {
				return false;
			}

			JSONArray data = obj.optJSONArray("data");

			// A missing data, quiz_syllabus or question array throws a NullPointerException,
			// caught below; parsing stops, but rows already saved and the result so far are kept.
			for (int i = 0; i < data.length(); i++) {
				JSONObject d = data.optJSONObject(i);

				int quizSetId = d.optInt("quiz_set_id");
				// Server lesson and topic ids pass through AppUtils.getOldRecordId before they are
				// compared and stored.
				int lessonId = AppUtils.getOldRecordId(d.optInt("lesson_id"),1, dao);
				
				if (QUIZ_LESSON_ID == lessonId) {
					// A matching lesson counts as saved, even if storing its answers fails
					result = true;

					int topicId = d.optInt("topic_id");
					int topicOldId =  AppUtils.getOldRecordId(topicId, 2, dao);

				JSONObject q = d.optJSONObject("quiz_syllabus");
				JSONArray attempts = q.optJSONArray("attemptQuizSet");

				for (int j = 0; j < attempts.length(); j++) {
					JSONObject a = attempts.optJSONObject(j);
					JSONArray questions = a.optJSONArray("attempted_quiz_questions");

					for (int k = 0; k < questions.length(); k++) {
						JSONObject qs = questions.optJSONObject(k);
						int qid = qs.optInt("question_id");
						
						boolean qidValid = false;
						// The lookup uses the server topic id, while the stored row gets the
						// converted one. If the lookup fails, qidValid stays false and the
						// question is skipped.
						Cursor qRec = dao.getSyllabusQuestionId(qid, topicId);
						
						try {

							if (qRec.getCount() > 0) {
								qidValid = true;
							}

						} catch (Exception e) {
							e.printStackTrace();
						}
	
						if (qidValid) {
							int ansId = qs.optInt("answer_id");
							// The single answer id is stored as a JSON string array, so answer_id
							// 305 becomes ["305"]; SendPostTestData parses this column back into
							// an array.
							String[] ansIds = new String[] { String.valueOf(ansId) };
							int ansStatus = qs.optInt("attempt_status");
							JSONArray ansEntries = new JSONArray(Arrays.asList(ansIds));
	
							ContentValues cv = new ContentValues();
							cv.put("chapter_id", lessonId);
							cv.put("topic_id", topicOldId);
							cv.put("question_id", qid);
							cv.put("attempted_ans_staus", ansStatus);
							cv.put("attempted_ans_ids", ansEntries.toString());
							cv.put("quizset_id", quizSetId);
							// With sync_status 1, these rows stay out of SyncPendingQuizSetsTask,
							// which picks only rows with sync_status 0.
							cv.put("score_percentage", 0);
							cv.put("sync_status", 1);
							AppUtils.savePreviousPosttest(cv, this);
						}
					}
				}
			}
		  }
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}

	/**
	 * Reads the lesson context from the current intent, using 0 for missing ints and null for a
	 * missing description or topic list. It then installs a new empty adapter and starts syncing
	 * unsent sets. onNewIntent calls it again, which replaces the adapter.
	 */
	public final void initFromIntent() {

		try {
			QUIZ_FORMAT = getIntent().getIntExtra("QUIZ_FORMAT", 0);
			QUIZ_LESSON_NUM = getIntent().getIntExtra("QUIZ_LESSON_NUM",0);
			QUIZ_SUBJECT_ID = getIntent().getIntExtra("QUIZ_SUBJECT_ID",0);
			LESSON_POSITION = getIntent().getIntExtra("QUIZ_LESSON_POSITION",0);
			QUIZ_LESSON_ID = getIntent().getIntExtra("QUIZ_LESSON_ID",0);
			QUIZ_SET_DESCRIPTION = getIntent().getStringExtra("QUIZ_SET_DESCRIPTION");
			QUIZ_TOPICS = getIntent().getIntArrayExtra("QUIZ_TOPICS");
			
			toolbar.setSubtitle(QUIZ_SET_DESCRIPTION);
			
			quizSets=new ArrayList<AttemptedQuizSetModel>();
			LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
			adapter = new AttemptedQuizSetAdapter(quizSets, this, QUIZ_TOPICS, QUIZ_SUBJECT_ID);
			recyclerView.setLayoutManager(llm);
			recyclerView.setAdapter(adapter);
			// Runs on every call, so each new intent queues the pending sets again.
			new SyncPendingQuizSetsTask(PostTestActivity.this).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * setIntent must come before initFromIntent, which reads getIntent(); the onResume that
	 * follows then reloads attempts for the new lesson.
	 */
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if(intent != null){
			setIntent(intent);
			initFromIntent();
		}
	}
	
	// Sends every locally stored post-test set that is not yet synced
	private class SyncPendingQuizSetsTask extends AsyncTask<Void, Void, Void> {

		public Context context;
		public SyncPendingQuizSetsTask(Context context) {
			this.context = context;
		}

		@Override
		public Void doInBackground(Void... params) {
			
			AssessmentDbHelper db = new AssessmentDbHelper(context);
			SQLiteDatabase oksDb = db.openDatabase();

			ArrayList<String> setIds = new ArrayList<String>();

			// DISTINCT gives one id per set even though each question is stored as its own row.
			String qry = "SELECT DISTINCT quizset_id FROM previous_posttest WHERE sync_status =0;";

			Cursor records = oksDb.rawQuery(qry, null);

			try {
				if(records.getCount()>0){
					records.moveToFirst();

					while (!(records.isAfterLast())) {
						String setId = records.getString(records.getColumnIndex("quizset_id"));
						setIds.add(setId);
		 				records.moveToNext();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			

			if (setIds.size() > 0) {
				for (int i = 0; i < setIds.size(); i++) {
					// Each id becomes its own service intent, and the service handles them one at
					// a time.
					SendPostTestData.enqueueSend(context, setIds.get(i));
				}
			}
			return null;
		}
	}

	/**
	 * Runs on every return to the activity, including after a post-test started from onClick, so
	 * the list is reloaded each time.
	 */
	@Override
	public void onResume() {
		super.onResume();
		try {
			new LoadAttemptsTask(this).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Starts a new post-test with set id 0 and duration 0, passing on the format and lesson
	 * context from the launching intent.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id==R.id.cv_startposttest){
			
			try {
				Intent quizIntent = new Intent(this,QuizQuestionaireActivity.class);
				quizIntent.putExtra("QUIZ_FORMAT", QUIZ_FORMAT);
				quizIntent.putExtra("QUIZ_SET_ID", 0);
				quizIntent.putExtra("QUIZ_SET_NAME", "Post-Test");
				quizIntent.putExtra("QUIZ_SET_DESCRIPTION", QUIZ_SET_DESCRIPTION);
				quizIntent.putExtra("QUIZ_SET_DURATION", 0);
				quizIntent.putExtra("QUIZ_TOPICS", QUIZ_TOPICS);
				quizIntent.putExtra("QUIZ_LESSON_NUM", QUIZ_LESSON_NUM);
				quizIntent.putExtra("QUIZ_SUBJECT_ID", QUIZ_SUBJECT_ID);
				quizIntent.putExtra("QUIZ_LESSON_ID", QUIZ_LESSON_ID);
				quizIntent.putExtra("QUIZ_LESSON_POSITION", LESSON_POSITION);
				
				startActivity(quizIntent);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
