package app.assessment.quiz;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.models.AdaptiveAttemptedQuestion;
import com.bradenor.dalbetro.models.AssessmentDetails;
import com.bradenor.dalbetro.models.QuestionIdwithLevel;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.widget.LatexTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.ResourceHelper;
import app.database.ComponentDbManager;
import app.database.QuizDatabaseHelper;
import app.gdx.helpers.ViewHelper;
import app.listeners.TestAnswerListener;
import app.listeners.TestEventsListener;
import app.listeners.TestQuestionEventsListner;
import app.ui.adapters.OptionsAdapter;
import app.ui.adapters.QuestionNumberAdapter2;
import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Handles clicks for every button and image area in the layout and receives the answer callbacks;
 * setupQuestionView assigns this fragment as the options adapter's listener.
 */
public class QuizScreen extends Fragment implements View.OnClickListener,
		TestQuestionEventsListner, TestAnswerListener, TestEventsListener {

	/**
	 * Question id to parsed question; loadQuestion and the review methods look up picked ids here,
	 * so every id returned by the pickers needs an entry.
	 */
	HashMap<String, QuestionData> questionMap;
	/**
	 * Topic id to a list of three sets, where index 0 holds level 1, index 1 level 2 and index 2
	 * level 3, in the order the loader loops add them.
	 */
	SparseArray<ArrayList<QuestionIdwithLevel>> questionsByTopic;
	/**
	 * The three ids of the set being asked; loadQuestion indexes it with answeredInSet.
	 */
	ArrayList<String> questionIds;
	/**
	 * Index into topicIds of the topic being asked; it only grows, once per finished topic.
	 */
	private int currentIndex = 0;
	/**
	 * Correct answers needed in the first set of a topic to move up; initViews sets it to 2.
	 */
	int attemptsPerLevel = 0;
	/**
	 * Step within the current topic, 1 for the first set and 2 for the second, not the database
	 * level; loadTopicQuestions maps it to a set.
	 */
	int currentLevel = 1;
	/**
	 * 1-based number of the question on screen; when it equals totalQuestions, Next takes the
	 * submit path.
	 */
	private int currentNumber = 1;
	/**
	 * Six questions per asked topic, two sets of three; removeTopicId keeps it in step with
	 * topicIds. Example: 4 topics give 24.
	 */
	public int totalQuestions;
	LinearLayout questionContainer;
	/**
	 * Limits the delayed latex redraw of the solution to the first solution tap.
	 */
	private boolean solutionShown = false;
	/**
	 * Answer built by the latest callback and not yet stored; recordAnswer adds it to
	 * attemptedQuestions on Next.
	 */
	private AdaptiveAttemptedQuestion attemptedQuestion;
	/**
	 * Every asked question in order, one entry per advance including skipped ones; review mode
	 * indexes it with position.
	 */
	ArrayList<AdaptiveAttemptedQuestion> attemptedQuestions;
	/**
	 * Index into attemptedQuestions of the entry shown in review mode.
	 */
	int position = 0;
	Boolean check = false;
	/**
	 * Correct answers in the current set of three; reset whenever a set is loaded.
	 */
	int correctCount = 0;
	/**
	 * How many questions of the current set have been passed, 0 to 2 while a set is on screen.
	 */
	int answeredInSet = 0;
	/**
	 * Running total that updateScore adds to at the end of each topic.
	 */
	int score = 0;

	OptionsAdapter optionsAdapter;

	/**
	 * True while the quiz is being taken; false switches Next and Previous to browsing
	 * attemptedQuestions.
	 */
	boolean sequential = true;
	Prefs prefs;
	/**
	 * Whether the second set of the current topic is the level 3 set; read by loadTopicQuestions
	 * and updateScore.
	 */
	boolean levelUp = false;
	/**
	 * topicsIds lists every topic of the lesson and is the candidate pool for shared picks;
	 * topicIds lists the topics asked and shrinks when a topic has no usable set.
	 */
	int[] topicsIds, topicIds;
	long startTime;

	AssessmentDetails details;
	/**
	 * Set by any answer callback and cleared on Next; false at Next means the question is stored
	 * as skipped.
	 */
	boolean answered = false;
	public LinearLayout questionLayout;
	QuestionNumberAdapter2 questionNumbersAdapter;
	/**
	 * Question shown in quiz mode; recordAnswer uses it to build a skipped entry.
	 */
	private QuestionData currentQuestion;
	// Variables from layout
	View rootView;
	WebView webView;
	ImageView questionImage, solutionImage;
	TextView questionNumberView, solutionView;
	LatexTextView questionText, solutionText;
	TextView statusView, nextView, previousView;
	RecyclerView questionNumbersView;
	LinearLayout questionImageLayout, optionsLayout;
	RelativeLayout bottomLayout;
	LinearLayout solutionImageLayout, solutionCrossLayout, solutionTextLayout;
	RecyclerView optionsRecycler;
	ProgressBar loadingBar;
	/**
	 * Bottom sheet showing the solution of the reviewed entry; its views are looked up once in
	 * initViews.
	 */
	BottomSheetDialog solutionSheet;

	public QuizScreen() {

	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflated without attaching, since the fragment manager adds the returned view to the
		// container itself.
		rootView = inflater.inflate(R.layout.fragment_post_test, container,
				false);
		return rootView;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initViews needs the arguments bundle; any exception, including a missing bundle, is
		// printed and leaves the screen unbound.
		try {
			initViews();
		} catch (Exception e) {
			String message = "Kiran :: initViews :: " + e;
			e.printStackTrace();
		}
	}

	@Override
	public void onStart() {
		super.onStart();

	}

	/**
	 * Reads the test setup from the arguments, binds layout and sheet views, installs click
	 * handlers and starts the question load; the views must be bound first because
	 * setupQuestionView and the load task use them.
	 */
	private void initViews() {
		startTime = System.currentTimeMillis();
		Bundle bundle = getArguments();
		topicIds = bundle.getIntArray("topicIds");
		topicsIds = bundle.getIntArray("topicsIds");
		int lessonId = bundle.getInt("lessonId");
		int lessonNum = bundle.getInt("lessonNum");
		int subjectId = bundle.getInt("SUBJECT_ID");
		String lessonName = bundle.getString("LESSON_NAME");
		attemptsPerLevel = 2;
		prefs = Prefs.getInstance(getActivity());
		attemptedQuestions = new ArrayList<AdaptiveAttemptedQuestion>();
		details = new AssessmentDetails(topicIds, lessonId, lessonNum,
				subjectId, lessonName);
		questionNumberView = (TextView) rootView.findViewById(R.id.txt_qno);

		nextView = (TextView) rootView.findViewById(R.id.txt_next);

		statusView = (TextView) rootView.findViewById(R.id.txt_status);

		previousView = (TextView) rootView.findViewById(R.id.txt_previous);

		solutionView = (TextView) rootView.findViewById(R.id.txt_solution);
		questionText = (LatexTextView) rootView
				.findViewById(R.id.txt_question);
		webView = (WebView) rootView.findViewById(R.id.txt_scquestion);
		WebSettings webSettings = webView.getSettings();
		// A fully transparent colour lets the layout background show behind the question HTML.
		webView.setBackgroundColor(0x00000000);
		questionImage = (ImageView) rootView
				.findViewById(R.id.img_questions);

		loadingBar = (ProgressBar) rootView
				.findViewById(R.id.pb_loading);

		questionImageLayout = (LinearLayout) rootView
				.findViewById(R.id.ll_qimg);
		questionLayout = (LinearLayout) rootView.findViewById(R.id.ll_ques);

		bottomLayout = (RelativeLayout) rootView.findViewById(R.id.rl_bottom);
		optionsLayout = (LinearLayout) rootView
				.findViewById(R.id.ll_qoptions);

		questionContainer = (LinearLayout) rootView.findViewById(R.id.ll_quesView);

		// The sheet's views live in its own content view, not rootView, so they are looked up on
		// the dialog after setContentView.
		solutionSheet = new BottomSheetDialog(getActivity(), 0);
		solutionSheet.setContentView(R.layout.bottomsheet_solutions);

		try{
			solutionImage = (ImageView) solutionSheet.findViewById(R.id.img_sol);

			solutionText = (LatexTextView) solutionSheet.findViewById(R.id.txt_sol);
			solutionCrossLayout = (LinearLayout) solutionSheet
					.findViewById(R.id.ll_cross);

			solutionTextLayout = (LinearLayout) solutionSheet
					.findViewById(R.id.ll_txtsol);

			solutionImageLayout = (LinearLayout) solutionSheet
					.findViewById(R.id.ll_solimg);
			// On show the sheet is expanded and its peek height set to the full screen height, so
			// it opens at full size rather than part way.
			solutionSheet.setOnShowListener(new DialogInterface.OnShowListener() {
				@Override
				public void onShow(DialogInterface dialog) {
					BottomSheetDialog dialog1 = (BottomSheetDialog) dialog;
					FrameLayout bottomSheet = dialog1.findViewById(R.id.rl_snackbar);

					Activity c = getActivity();
					int height = c.getResources().getDisplayMetrics().heightPixels;
					BottomSheetBehavior.from(bottomSheet)
							.setState(BottomSheetBehavior.STATE_EXPANDED);
					BottomSheetBehavior.from(bottomSheet).setPeekHeight(height);
				}
			});
		}catch (Exception e){
			e.printStackTrace();
		}


		// Kept in its own try: if the sheet lookup failed these fields are null, and the throw
		// here does not stop the rest of initViews.
		try {
			solutionImageLayout.setOnClickListener(this);
			solutionCrossLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					solutionSheet.dismiss();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Quiz mode shows the number with a trailing dot; review mode writes it without one.
		questionNumberView.setText("1" + ".");


		optionsRecycler = (RecyclerView) rootView
				.findViewById(R.id.rv_options);
		questionNumbersView = (RecyclerView) rootView
				.findViewById(R.id.rv_questionnumbers);
		// Previous and Solution only act in review mode, so they start hidden.
		previousView.setVisibility(GONE);
		solutionView.setVisibility(GONE);
		// Installs an options adapter over an empty question, with this fragment as listener,
		// before any data is loaded.
		setupQuestionView(true);

		nextView.setOnClickListener(this);
		previousView.setOnClickListener(this);
		solutionView.setOnClickListener(this);

		questionImageLayout.setOnClickListener(this);
		// Without topic ids totalQuestions stays 0 and the id loaders return an empty result.
		if (topicIds != null) {
			totalQuestions =topicIds.length*6;
		}

		// The pool executor runs the load off the main thread, so the database and JSON work does
		// not block the UI.
		new QuestionLoadTask(topicIds).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
	}

	/**
	 * Loads question ids and question data in the background, then shows the first topic on the
	 * main thread.
	 */
	private class QuestionLoadTask extends AsyncTask {
		public QuestionLoadTask(int[] topicIds) {
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The question area stays hidden and the spinner shown until data arrives.
			questionContainer.setVisibility(INVISIBLE);
			loadingBar.setVisibility(VISIBLE);
		}

		@Override
		protected Object doInBackground(Object[] params) {

			// Subject 1 picks per topic from that topic's own rows and loads data through
			// QuestionLoader; other subjects pick from the whole lesson's pool and load data with
			// loadQuestions. Both paths write the fields read in onPostExecute and may shrink
			// topicIds.
			if (details.getSubjectId() == 1) {
				questionsByTopic = loadQuestionIds(topicIds);
				questionMap = new QuestionLoader().loadQuestions(topicIds, getActivity(), details.getSubjectId());
			} else {
				questionsByTopic = loadSharedQuestionIds(topicsIds, topicIds);
				questionMap = loadQuestions(topicsIds, topicIds);
			}

			return null;
		}

		@Override
		protected void onPostExecute(Object o) {
			super.onPostExecute(o);
			// The first topic is loaded at step 1 only when both results are non-empty; otherwise
			// the spinner set in onPreExecute stays and no question appears.
			if (questionsByTopic != null && questionMap != null && questionMap.size() != 0 && questionsByTopic.size() != 0) {
				loadTopicQuestions(topicIds[currentIndex], currentLevel,
						levelUp, true);
			}
			Runtime.getRuntime().gc();
			System.gc();
		}
	}

	/**
	 * Builds the three per-level sets for each topic in topicsIds2 from that topic's own rows,
	 * returning null if the database could not be opened. Each picked id is inserted into
	 * reserved_adaptive_questions so the next run prefers ids not yet picked for that topic and
	 * level.
	 */
	protected SparseArray<ArrayList<QuestionIdwithLevel>> loadQuestionIds(
			int[] topicsIds2) {
		ComponentDbManager dbManager = null;
		SQLiteDatabase db = null;
		String quizTableName = "quiz_cbse_g07";
		try {
			int subjectId = details.getSubjectId();
			if (subjectId == 1) {
				// The static helper names are assigned before ComponentDbManager is created and
				// opened.
				QuizDatabaseHelper.databaseName = "msquiz_g07_math.db";
				quizTableName = "quiz_cbse_g07_math";
			} else {
				QuizDatabaseHelper.databaseName = "msquiz_g07.db";
			}
			QuizDatabaseHelper.quizTableName = quizTableName;
			dbManager = new ComponentDbManager(getActivity());
			dbManager.open();
			db = dbManager.db;
		} catch (Exception e) {
			e.printStackTrace();
		}

		SparseArray<ArrayList<QuestionIdwithLevel>> retrivedQuestions = null;
		if (db != null) {
			retrivedQuestions = new SparseArray<ArrayList<QuestionIdwithLevel>>();
			if (topicsIds2 != null) {
				// go throw different levels
				try {
					QuestionIdwithLevel questions = null;
					// The loop keeps walking the array it started with, because removeTopicId
					// assigns a new array to topicIds instead of changing this one.
					for (Integer topicId : topicsIds2) {
						ArrayList<QuestionIdwithLevel> questionsPerLevel = new ArrayList<QuestionIdwithLevel>();
						for (int i = 1; i < 4; i++){
							questions = null;
							try {
								String query = "SELECT quiz_metadata FROM " + quizTableName
										+ " WHERE topic_id='"
										+ topicId
										+ "' and formative='" + 0 + "' and level='" + i + "';";

								// Ids picked on earlier runs for this topic and level.
								String query2 = "SELECT questions FROM reserved_adaptive_questions "+
										" WHERE topic_id='" + topicId + "' and level='" + i + "';";

								Cursor cc = db.rawQuery(query2, null);
								cc.moveToFirst();
								ArrayList<String> reservedQuestionsByTopic = new ArrayList<>();
								while (cc.isAfterLast() == false) {
									reservedQuestionsByTopic.add(cc.getString(0));
									cc.moveToNext();
								}
								cc.close();
								// Fetch Total Questions in Topic id for specific Level
								Cursor c = db.rawQuery(query, null);

								c.moveToFirst();
								if (!c.isAfterLast()) {
									String quizString = c.getString(0);
									JSONArray jsonArrayQuizes = new JSONArray(quizString);
									ArrayList<String> listQuizzesByTopic = new ArrayList<String>();
									ArrayList<String> randomQuestionGenrate = new ArrayList<String>();
									for (int j = 0; j < jsonArrayQuizes.length(); j++) {
										JSONObject json = jsonArrayQuizes.optJSONObject(j);
										// A question whose text contains this sentence is never
										// added to the candidates.
										if(!json.optString("question").contains(" Construct a scalene triangle LMN whose sides are 6 cm, 7 cm and 8 cm.")){
											listQuizzesByTopic.add(json.optString("id"));
										}
									}

									int randomQuestionLimit=0;
									if(reservedQuestionsByTopic.size() != 0){
										// Fresh candidates are the ids not reserved yet. Example:
										// 5 ids with 2 reserved leave 3 candidates, so all three
										// picks are fresh.
										listQuizzesByTopic.removeAll(reservedQuestionsByTopic);
									}
									// When every id has been reserved, the stored rows for this
									// topic and level are deleted to start a new cycle, but
									// reservedQuestionsByTopic still holds them in memory and the
									// fallback draws below use it.
									if(listQuizzesByTopic.isEmpty()){
										String query3 = "delete from reserved_adaptive_questions"+
												" where topic_id ='" + topicId + "'" + " and level ='" + i + "';";
										db.execSQL(query3);
									}
									// Three draws, each taking a random candidate and removing it
									// so it is not drawn again; once candidates run out, draws
									// come from the reserved list minus ids already picked.
									// Example: 2 candidates and 4 reserved give both candidates
									// and then one reserved id. With no candidates and no reserved
									// ids, nextInt(0) throws, the catch leaves questions null and
									// the topic is dropped.
									for(int l =0; l<3; l++){
										Random rand = new Random();
										int n;
										if(!listQuizzesByTopic.isEmpty()){
											if(randomQuestionLimit<3){
												randomQuestionLimit++;
												n = rand.nextInt(listQuizzesByTopic.size());
												randomQuestionGenrate.add(listQuizzesByTopic.get(n));
												ContentValues contentValues = new ContentValues();
												contentValues.put("topic_id", topicId);
												contentValues.put("level", i);
												contentValues.put("questions", listQuizzesByTopic.get(n));
												// Every pick is stored as reserved, including ones
												// drawn from the reserved list, so after a reset the
												// new cycle starts with these three.
												db.insert("reserved_adaptive_questions", null, contentValues);
												listQuizzesByTopic.remove(n);
											}
										}
										else{
											if(randomQuestionGenrate.size() != 0){
												reservedQuestionsByTopic.removeAll(randomQuestionGenrate);
											}
											n = rand.nextInt(reservedQuestionsByTopic.size());
											String reservedQuestionId = reservedQuestionsByTopic.get(n);
											randomQuestionGenrate.add(reservedQuestionId);
											ContentValues contentValues = new ContentValues();
											contentValues.put("topic_id", topicId);
											contentValues.put("level", i);
											contentValues.put("questions", reservedQuestionId);
											db.insert("reserved_adaptive_questions", null, contentValues);
											randomQuestionLimit++;
											reservedQuestionsByTopic.remove(n);
										}
									}

									questions = new QuestionIdwithLevel();
									questions.setLevelNoop(i);
									questions.setQuestionIds(randomQuestionGenrate);
								}
								c.close();
							} catch (Exception ex) {
								String message = "Kiran Loop ::" + ex;
								ex.printStackTrace();
							}
							// This add runs on every pass, so each topic's list always gets
							// exactly three entries. When a level throws or has no metadata row,
							// it adds null.
							questionsPerLevel.add(questions);
						}
						// A topic with a level that has no set is left out and dropped from
						// topicIds, so the test never reaches it.
						if (!questionsPerLevel.contains(null)) {
							retrivedQuestions.put(topicId, questionsPerLevel);
						} else {
							removeTopicId(topicId);
						}
						// Counts the topic's quiz rows at every level; fewer than three removes
						// the topic from topicIds, though any sets already put stay in the
						// returned array.
						String reservequery = "select count(*) from " + quizTableName + " where topic_id='" + topicId + "' and " + "formative='" + 0 + "';";
						Cursor cursor = db.rawQuery(reservequery, null);
						cursor.moveToFirst();
						if (!cursor.isAfterLast()) {
							int totalNoQuestion = cursor.getInt(0);
							if(totalNoQuestion < 3){
								removeTopicId(topicId);
							}
						}
						cursor.close();
					}
					try {
						// The manager is closed after all topics are done; the outer catch below
						// also closes it if the loop fails.
						if (db.isOpen()){
							dbManager.close();
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} catch (Exception ex) {
					String message = "Kiran Method:: " + ex;
					ex.printStackTrace();
					dbManager.close();
				}
			}
		}
		return retrivedQuestions;
	}

	/**
	 * Works like loadQuestionIds, but each selected topic's candidates are the ids of every lesson
	 * topic in allTopicIds at that level, minus ids reserved under any selected topic. Picks are
	 * still stored under the selected topic's id, and there is no text exclusion and no
	 * minimum-row check.
	 */
	protected SparseArray<ArrayList<QuestionIdwithLevel>> loadSharedQuestionIds(
			int[] allTopicIds, int[] topicsIds2) {
		ComponentDbManager dbManager = null;
		SQLiteDatabase db = null;
		String quizTableName = "quiz_cbse_g07";
		try {
			int subjectId = details.getSubjectId();
			if (subjectId == 1) {
				QuizDatabaseHelper.databaseName = "msquiz_g07_math.db";
				quizTableName = "quiz_cbse_g07_math";
			} else {
				QuizDatabaseHelper.databaseName = "msquiz_g07.db";
			}
			QuizDatabaseHelper.quizTableName = quizTableName;
			dbManager = new ComponentDbManager(getActivity());
			dbManager.open();
			db = dbManager.db;
		} catch (Exception e) {
			e.printStackTrace();
		}

		SparseArray<ArrayList<QuestionIdwithLevel>> retrivedQuestions = null;
		if (db != null) {
			retrivedQuestions = new SparseArray<ArrayList<QuestionIdwithLevel>>();
			if (topicsIds2 != null) {
				try {
					QuestionIdwithLevel questions = null;
					for (Integer topicId : topicsIds2) {
						ArrayList<QuestionIdwithLevel> questionsPerLevel = new ArrayList<QuestionIdwithLevel>();
						for (int i = 1; i < 4; i++) {
							questions = null;
							try {
								// Reserved questions of every selected topic for this level
								ArrayList<String> reservedQuestions = new ArrayList<>();
								for (Integer reservedTopicId : topicsIds2) {
									String query2 = "SELECT questions FROM reserved_adaptive_questions "+
											" WHERE topic_id='" + reservedTopicId + "' and level='" + i + "';";
									Cursor cc = db.rawQuery(query2, null);
									cc.moveToFirst();
									while (cc.isAfterLast() == false) {
										reservedQuestions.add(cc.getString(0));
										cc.moveToNext();
									}
									cc.close();
								}
								// Question ids of all lesson topics for this level
								ArrayList<String> listQuizzes = new ArrayList<String>();
								for (Integer quizTopicId : allTopicIds) {
									String query = "SELECT quiz_metadata FROM " + quizTableName
											+ " WHERE topic_id='"
											+ quizTopicId
											+ "' and formative='" + 0 + "' and level='" + i + "';";
									Cursor c = db.rawQuery(query, null);
									c.moveToFirst();
									// Every matching row is read here, whereas loadQuestionIds
									// reads only the first.
									while (!c.isAfterLast()) {
										String quizString = c.getString(0);
										JSONArray jsonArrayQuizes = new JSONArray(quizString);
										for (int j = 0; j < jsonArrayQuizes.length(); j++) {
											listQuizzes.add(jsonArrayQuizes.optJSONObject(j).optString("id"));
										}
										c.moveToNext();
									}
									c.close();
								}

								if(reservedQuestions.size() != 0){
									listQuizzes.removeAll(reservedQuestions);
								}
								// The reset deletes rows only for the current topic, while the
								// exclusion list came from all selected topics, so ids reserved
								// under other topics stay excluded on the next run.
								if(listQuizzes.isEmpty()){
									String query3 = "delete from reserved_adaptive_questions"+
											" where topic_id ='" + topicId + "'" + " and level ='" + i + "';";
									db.execSQL(query3);
								}
								ArrayList<String> randomQuestionGenrate = new ArrayList<String>();
								int randomQuestionLimit=0;
								// Same three-draw rule as loadQuestionIds; the fallback here draws
								// from ids reserved under any selected topic.
								for(int l =0; l<3; l++){
									Random rand = new Random();
									int n;
									if(!listQuizzes.isEmpty()){
										if(randomQuestionLimit<3){
											randomQuestionLimit++;
											n = rand.nextInt(listQuizzes.size());
											randomQuestionGenrate.add(listQuizzes.get(n));
											ContentValues contentValues = new ContentValues();
											contentValues.put("topic_id", topicId);
											contentValues.put("level", i);
											contentValues.put("questions", listQuizzes.get(n));
											db.insert("reserved_adaptive_questions", null, contentValues);
											listQuizzes.remove(n);
										}
									}
									else{
										if(randomQuestionGenrate.size() != 0){
											reservedQuestions.removeAll(randomQuestionGenrate);
										}
										n = rand.nextInt(reservedQuestions.size());
										String reservedQuestionId = reservedQuestions.get(n);
										randomQuestionGenrate.add(reservedQuestionId);
										ContentValues contentValues = new ContentValues();
										contentValues.put("topic_id", topicId);
										contentValues.put("level", i);
										contentValues.put("questions", reservedQuestionId);
										db.insert("reserved_adaptive_questions", null, contentValues);
										randomQuestionLimit++;
										reservedQuestions.remove(n);
									}
								}

								questions = new QuestionIdwithLevel();
								questions.setLevelNoop(i);
								questions.setQuestionIds(randomQuestionGenrate);
							} catch (Exception ex) {
								String message = "Kiran Loop ::" + ex;
								ex.printStackTrace();
							}
							questionsPerLevel.add(questions);
						}
						if (!questionsPerLevel.contains(null)) {
							retrivedQuestions.put(topicId, questionsPerLevel);
						} else {
							removeTopicId(topicId);
						}
					}
					try {
						if (db.isOpen()){
							dbManager.close();
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} catch (Exception ex) {
					String message = "Kiran Method:: " + ex;
					ex.printStackTrace();
				}
			}
		}
		return retrivedQuestions;
	}

	/**
	 * Removes every occurrence of topicId by building a new array, then resets totalQuestions to
	 * six per remaining topic. Example: topics {4, 7, 9} without 7 become {4, 9} and 12 questions.
	 */
	public void removeTopicId(int topicId) {
		// Collect the topic ids other than the given one
		List<Integer> list = new ArrayList<>();
		for (Integer i : topicIds) {
			if (topicId != i.intValue()) {
				list.add(i);
			}
		}
		int[] remaining = new int[list.size()];
		for (int k = 0; k < list.size(); k++) {
			remaining[k] = list.get(k);
		}
		topicIds = remaining;
		totalQuestions = topicIds.length * 6;
	}

	/**
	 * Parses the first metadata row of each topic in allTopicIds at levels 1 to 3 into
	 * QuestionData keyed by its id field, which covers every id the shared picker can return. A
	 * later entry with the same id replaces an earlier one, and an exception skips only the
	 * remaining topics of that level.
	 */
	private HashMap<String, QuestionData> loadQuestions(
			int[] allTopicIds, int[] topicsIds2) {
		ComponentDbManager dbManager = null;
		SQLiteDatabase db = null;
		String quizTableName = "quiz_cbse_g07";
		try {
			int subject_id = details.getSubjectId();
			if (subject_id == 1) {
				QuizDatabaseHelper.databaseName = "msquiz_g07_math.db";
				quizTableName = "quiz_cbse_g07_math";
			} else {
				QuizDatabaseHelper.databaseName = "msquiz_g07.db";
			}
			QuizDatabaseHelper.quizTableName = quizTableName;
			dbManager = new ComponentDbManager(getActivity());

			dbManager.open();
			db = dbManager.db;
		} catch (Exception e) {
			e.printStackTrace();
		}
		HashMap<String, QuestionData> retrivedQuestions = null;
		if (db != null) {
			retrivedQuestions = new HashMap<String, QuestionData>();
			// topicsIds2 is only checked for null; the topics read come from allTopicIds.
			if (topicsIds2 != null) {
				// go throw different levels
				try {
					for (int i = 1; i < 4; i++) {
						try {
							for (Integer topicId : allTopicIds) {
								QuestionData questions;
								// Fetch Total Questions in Topic id for
								// specific Level
								String query = "SELECT quiz_metadata FROM "
										+ quizTableName + " WHERE "
										+" topic_id='"
										+ topicId
										+ "' and "
										+ " formative='" + 0 + "' and level='" + i + "';";
								Cursor c = db.rawQuery(query, null);
								c.moveToFirst();
								if (!c.isAfterLast()) {
									String quizString = c.getString(0);
									JSONArray jsonArrayQuizes = new JSONArray(
											quizString);
									for (int j = 0; j < jsonArrayQuizes.length(); j++) {
										JSONObject json = jsonArrayQuizes
												.optJSONObject(j);
										Gson gson = new Gson();
										questions = gson
												.fromJson(json.toString(),
														QuestionData.class);
										retrivedQuestions.put(
												json.optString("id"), questions);
									}
								}
								c.close();
							}
						} catch (Exception ex) {
							String message = "Kiran Loop ::" + ex;
							ex.printStackTrace();
						}
					}
					try {
						if (db.isOpen()){
							dbManager.close();
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} catch (Exception ex) {
					String message = "Kiran Method:: " + ex;
					ex.printStackTrace();
				}
			}
		}
		return retrivedQuestions;
	}

	@Override
	public void onClick(View v) {


		ImageView imageView;
		switch (v.getId()) {
			case R.id.txt_next:
				if (sequential) {
					// On the last question Next opens the submit dialog instead of advancing; both
					// dialog listeners receive this fragment and the dialog.
					if (currentNumber == totalQuestions) {


						final Dialog dialog = new Dialog(getActivity());
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.dialog_submittest);
						dialog.getWindow().setBackgroundDrawable(
								new ColorDrawable(Color.TRANSPARENT));
						dialog.setCancelable(false);
						dialog.setCanceledOnTouchOutside(false);
						// The dialog takes 90% of the screen in each direction.
						int DESIRED_WIDTH = (int) (getActivity().getResources()
								.getDisplayMetrics().widthPixels * 0.9);
						int DESIRED_HEIGHT = (int) (getActivity().getResources()
								.getDisplayMetrics().heightPixels * 0.9);
						dialog.getWindow().setLayout(DESIRED_WIDTH, DESIRED_HEIGHT);
						dialog.show();

						TextView noButton = (TextView) dialog.findViewById(R.id.txt_no);
						TextView submitButton = (TextView) dialog
								.findViewById(R.id.txt_submit);

						noButton.setOnClickListener(new DismissDialogClickListener2(
								this, dialog));

						submitButton.setOnClickListener(new SubmitPostTestListener(
								this, dialog));


					} else {
						// Number of questions less than totalQuestions
						recordAnswer();
						// recordAnswer must run first, while answered and attemptedQuestion still
						// describe the question being left; clearing the flag afterwards makes the
						// next question count as skipped until a callback runs.
						answered = false;
						nextView.setClickable(false);
						animateView(R.anim.slide_out, ViewSwitcher.GONE,
								optionsLayout);
						// The label stays Skip until an answer callback changes it to Next.
						nextView.setText("Skip");
						currentNumber = currentNumber + 1;
						questionNumberView.setText("" + currentNumber + ".");

						if (currentNumber == totalQuestions) {
							nextView.setText("Submit");
						}
						answeredInSet = answeredInSet + 1;
						animateView(R.anim.slide_in, ViewSwitcher.VISIBLE,
								optionsLayout);


						// Below 3 the next id of the same set is shown, since loadQuestion indexes
						// with answeredInSet.
						if (answeredInSet < 3) {
							loadQuestion(questionIds);
						} else {


							// A set of three is done. At step 2 the topic is finished: the second
							// set's correct count is scored and the next topic starts at step 1.
							// Example: levelUp true and 2 correct add 84.
							answeredInSet = 0;
							if (currentLevel == 2) {
								updateScore(correctCount);
								currentLevel = 1;
								currentIndex++;
								// Past the last topic nothing is loaded; with six questions per
								// topic the last question normally reaches the submit branch
								// first.
								if (currentIndex >= topicIds.length) {
									return;
								}
								int topicId = topicIds[currentIndex];
								loadTopicQuestions(topicId, currentLevel, levelUp,
										false);
							} else {
								// At step 1, two or more correct of three sends the second set to
								// level 3, fewer to level 1. Example: 1 correct gives levelUp
								// false and the level 1 set.
								if (correctCount >= attemptsPerLevel) {
									levelUp = true;
								} else {
									levelUp = false;
								}
								correctCount = 0;
								currentLevel = currentLevel + 1;
								int topicId = topicIds[currentIndex];
								loadTopicQuestions(topicId, currentLevel, levelUp,
										false);
							}
						}
					}

				} else {
					// Review mode: Next on the last entry closes the activity.
					if (position + 1 == totalQuestions) {
						getActivity().finish();
					} else {
						animateView(R.anim.slide_out,
								ViewSwitcher.GONE, optionsLayout);
						position++;
						animateView(R.anim.slide_in, ViewSwitcher.VISIBLE,
								optionsLayout);
						showQuestionAt(position);
					}
				}
				break;

			case R.id.txt_previous:
				// Previous only acts in review mode; showQuestionAt hides it at position 0, so the
				// UI cannot move position below zero.
				if (!sequential) {
					animateView(R.anim.slide_out_right,
							ViewSwitcher.GONE, optionsLayout);
					position--;
					animateView(R.anim.slide_in_left,
							ViewSwitcher.VISIBLE, optionsLayout);
					showQuestionAt(position);
				}
				break;

			case R.id.ll_qimg:
				imageView = questionImage;
				// The cast needs a BitmapDrawable, which the loaders provide through
				// setImageBitmap.
				showFullImage(((BitmapDrawable) imageView.getDrawable())
						.getBitmap());
				break;
			case R.id.ll_solimg:
				imageView = solutionImage;
				showFullImage(((BitmapDrawable) imageView.getDrawable())
						.getBitmap());
				break;
			case R.id.txt_solution:
				// Clearing first keeps the sheet from showing the previous entry's solution while
				// the new one is drawn.
				solutionText.drawLatex("");
				solutionSheet.show();
				// Reads the entry at position, so it follows the entry chosen in review mode.
				final AdaptiveAttemptedQuestion finalAttemptedQuestion = attemptedQuestions.get(position);
				final QuestionData finalQuestionData = finalAttemptedQuestion.getQuestion();


				try {
					solutionText.drawLatex(finalQuestionData.solution);
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(getActivity(), "Issue from content end", Toast.LENGTH_LONG).show();
				}

				// The delayed redraw is posted only on the first solution tap in this fragment's
				// life.
				if (!solutionShown) {
					solutionShown = true;

					new Handler().postDelayed(new ShowLatexRunnable(this, finalQuestionData), 50);

				}

				// With a solution image the text gets weight 2.3, without one 2.8. If the image
				// file is missing the ImageView keeps whatever bitmap it had.
				if (finalQuestionData.solutionImage != null) {
					solutionImageLayout.setVisibility(VISIBLE);
					setLayoutWeight(solutionTextLayout, 2.3f);
					String solImageUrl = ResourceHelper.buildLessonPath(getActivity(), "" + details.getSubjectId(), "" + details.getLessonNum(), finalAttemptedQuestion.getQuestion().solutionImage, details.getLessonId());
					File imgFile = new File(solImageUrl);

					if (imgFile.exists()) {
						Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

						solutionImage.setImageBitmap(myBitmap);

					}

				} else {
					solutionImageLayout.setVisibility(GONE);
					setLayoutWeight(solutionTextLayout, 2.8f);
				}
				break;
		}

	}

	/**
	 * The view's parent must be a LinearLayout, because its layout params are cast to
	 * LinearLayout.LayoutParams.
	 */
	public final void setLayoutWeight(View v, float weight) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v
				.getLayoutParams();
		params.weight = weight;
		v.setLayoutParams(params);
	}

	/**
	 * With firstQuestion true it only creates an adapter over an empty question. Otherwise it sets
	 * up review of the entry at position: text, colours, a new adapter with check, the horizontal
	 * number strip over attemptedQuestions, the status bar and, after 100 ms,
	 * ShowSolutionRunnable. Both paths end by attaching the adapter to a two-column grid with this
	 * fragment as listener.
	 */
	void setupQuestionView(boolean firstQuestion) {
		QuestionData questionData = new QuestionData();
		if (firstQuestion) {
			optionsAdapter = new OptionsAdapter(getActivity(), questionData,
					details);
		} else {

			if (details.getSubjectId() == 1) {
				webView.setVisibility(GONE);
				String debugString = ViewHelper.debugLabel(questionText, 0, "Kiran:: ").append(currentQuestion.questionText).toString();
				try {
					questionText.drawLatex(attemptedQuestions.get(position).getQuestion().questionText);
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				try{
					webView.setVisibility(View.VISIBLE);
					questionText.setVisibility(GONE);
					// Applies the same HTML clean-up sequence as loadQuestion to the reviewed
					// entry.
					String htmlstring = attemptedQuestions.get(position).getQuestion().questionText;
					htmlstring = htmlstring.replace("%3A", "&#58;");
					htmlstring = htmlstring.replaceAll("&lt;span style=&quot;text-decoration&#58; underline;&quot;&gt;(.*?)&lt;/span&gt;", "&lt;u&gt;$1&lt;/u&gt;");
					htmlstring = htmlstring.replaceAll("u2126","&#937;");
					// The escaped <br/> markers added here become literal <br/> after unescaping
					// and are then removed, so the lasting effect is that matched empty-paragraph
					// markup is dropped and the captured text kept.
					htmlstring = htmlstring.replaceAll("(.*?)&lt;p&gt;&amp;nbsp;&lt;/p&gt;|&lt;p&gt;&amp;nbsp;&lt;/p&gt;(.*?)|(.*&lt;/sub&gt.*|.*&lt;/sup&gt.*)","&lt;br/&gt;$1$2$3&lt;br/&gt;");
					htmlstring = htmlstring.replace("null","").replaceAll("&amp;nbsp;","");
					htmlstring = StringEscapeUtils.unescapeHtml4(htmlstring);
					htmlstring = htmlstring.replaceAll("<br/>", "");
					htmlstring = htmlstring.replaceAll("line-height: 150%;", "line-height: 120%;");

					webView.loadData(htmlstring, "text/html", "UTF-8");
				}catch (Exception e){
					e.printStackTrace();
				}
			}
			nextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

			previousView.setTextColor(ContextCompat.getColor(getActivity(),  R.color.white));
			solutionView.setTextColor(ContextCompat.getColor(getActivity(),  R.color.white));
			questionNumberView.setText("1");
			optionsAdapter = new OptionsAdapter(getActivity(),
					attemptedQuestions.get(position), check,
					details);

			ArrayList<AdaptiveAttemptedQuestion> listNumber = attemptedQuestions;
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
					getActivity(), LinearLayoutManager.HORIZONTAL,
					false);

			questionNumbersAdapter = new QuestionNumberAdapter2(listNumber,
					getActivity(), this);

			questionNumbersView.setLayoutManager(linearLayoutManager);
			questionNumbersView.setAdapter(questionNumbersAdapter);

			// The button is shown for a non-blank solution; this path never hides it.
			if(!attemptedQuestions.get(
					position).getQuestion().solution.trim().equalsIgnoreCase("")){
				solutionView.setVisibility(VISIBLE);
			}
			// An empty option list marks a skipped entry as recordAnswer builds it; otherwise the
			// stored correctness picks green or red.
			if (attemptedQuestions.get(position).getOptionIds().size() != 0) {
				if (attemptedQuestions.get(position).isAnswered() == true) {
					bottomLayout
							.setBackgroundColor(getActivity()
									.getResources()
									.getColor(R.color.green_dark_primary_color));
					statusView.setText("That's correct answer!");
				} else {
					bottomLayout.setBackgroundColor(getActivity().getResources()
							.getColor(R.color.rainbow_1));
					statusView.setText("That's incorrect answer!");
				}
			} else {
				bottomLayout.setBackgroundColor(getActivity().getResources()
						.getColor(R.color.ms_topic_seq_bgcolor));
				statusView.setText("You skipped this question!!");
			}

			new Handler().postDelayed(new ShowSolutionRunnable(this), 100);

		}
		RecyclerView.LayoutManager layoutManager = new GridLayoutManager(
				getActivity(), 2);

		optionsRecycler.setLayoutManager(layoutManager);
		optionsRecycler.setAdapter(optionsAdapter);
		// Set after setAdapter on the instance just created, so callbacks reach this fragment
		// whichever adapter is current.
		optionsAdapter.listener = this;
	}

	// Sequential Current Question data
	void loadQuestion(ArrayList<String> questionIds) {
		// Takes the id at answeredInSet, so callers update answeredInSet first; an id missing from
		// questionMap leaves currentQuestion null and the steps below fail.
		currentQuestion = questionMap.get(questionIds.get(answeredInSet));
		optionsAdapter.questionData = currentQuestion;
		// Every piece of selection state on the shared adapter is replaced so the previous
		// question's choices do not carry over.
		optionsAdapter.selectedPosition = -1;
		optionsAdapter.selectedPositions = new ArrayList<Integer>();
		optionsAdapter.selectedFlags = new ArrayList<Boolean>();
		optionsAdapter.positionLabels = new HashMap<Integer, String>();
		optionsAdapter.optionTexts = new ArrayList<String>();
		optionsAdapter.notifyDataSetChanged();

		if (details.getSubjectId() == 1) {
			webView.setVisibility(GONE);
			String debugString = ViewHelper.debugLabel(questionText, 0, "Kiran:: ").append(currentQuestion.questionText).toString();
			try {
				questionText.drawLatex(currentQuestion.questionText);
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(getActivity(), "Issue from content end", Toast.LENGTH_LONG).show();
			}
		} else {
			try {
				webView.setVisibility(View.VISIBLE);
				questionText.setVisibility(GONE);
				String htmlstring = currentQuestion.questionText;
				// The escaped-markup edits come first. %3A becomes &#58; so that the underline
				// pattern, which is written with &#58;, can match. Every occurrence of the text
				// "null" is removed, including inside words. The escaped edits run before StringEscapeUtils.a;
				// the literal <br/> and line-height edits run after it.
				htmlstring = htmlstring.replace("%3A", "&#58;");
				htmlstring = htmlstring.replaceAll("&lt;span style=&quot;text-decoration&#58; underline;&quot;&gt;(.*?)&lt;/span&gt;", "&lt;u&gt;$1&lt;/u&gt;");
				htmlstring = htmlstring.replaceAll("u2126","&#937;");
				htmlstring = htmlstring.replaceAll("(.*?)&lt;p&gt;&amp;nbsp;&lt;/p&gt;|&lt;p&gt;&amp;nbsp;&lt;/p&gt;(.*?)|(.*&lt;/sub&gt.*|.*&lt;/sup&gt.*)","&lt;br/&gt;$1$2$3&lt;br/&gt;");
				htmlstring = htmlstring.replace("null","").replaceAll("&amp;nbsp;","");
				htmlstring = StringEscapeUtils.unescapeHtml4(htmlstring);
				htmlstring = htmlstring.replaceAll("<br/>", "");
				htmlstring = htmlstring.replaceAll("line-height: 150%;", "line-height: 120%;");
				webView.loadData(htmlstring, "text/html", "UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// A non-blank image name shows the image area and gives the question text weight 2.3, else
		// 2.8; the file path is built from subject, lesson number and lesson id.
		String quesImageUrl = currentQuestion.questionImage;

		if (quesImageUrl != null && (!quesImageUrl
				.trim().equalsIgnoreCase(""))) {
			questionImageLayout.setVisibility(VISIBLE);
			setLayoutWeight(questionLayout, 2.3f);


			String solImageUrl = ResourceHelper.buildLessonPath(getActivity(), "" + details.getSubjectId(), "" + details.getLessonNum(), currentQuestion.questionImage, details.getLessonId());
			File imgFile = new File(solImageUrl);

			if (imgFile.exists()) {
				Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
				questionImage.setImageBitmap(myBitmap);
			}
		} else {
			questionImageLayout.setVisibility(GONE);
			setLayoutWeight(questionLayout, 2.8f);
		}

	}

	/**
	 * Builds a single-option attempt without storing it; Next adds it through recordAnswer, and a
	 * later callback before Next replaces it.
	 */
	@Override
	public void onOptionSelected(QuestionData questionId, Boolean checkAnswer,
							 int optionId) {
		answered = true;
		attemptedQuestion = new AdaptiveAttemptedQuestion();
		attemptedQuestion.setQuestion(questionId);
		ArrayList<Integer> tempList = new ArrayList<Integer>();
		tempList.add(optionId);
		attemptedQuestion.setOptionIds(tempList);
		attemptedQuestion.setAnswered(checkAnswer);

		String message = "Option Selected -" + optionId + "Your answer is :: "
				+ checkAnswer;

		// On the last question the label stays Submit.
		if (currentNumber != totalQuestions) {
			nextView.setText("Next");
		}
	}

	/**
	 * Same as onOptionSelected for typed answers: the answers and their labels are stored, and
	 * option ids are not set here.
	 */
	@Override
	public void onTextAnswerSubmitted(QuestionData questionId,
								  Boolean checkAnswer,
								  ArrayList<String> answersGiven,
								  HashMap<Integer, String> labelsHash) {

		answered = true;
		attemptedQuestion = new AdaptiveAttemptedQuestion();
		attemptedQuestion.setQuestion(questionId);
		attemptedQuestion.setAnswers(answersGiven);
		attemptedQuestion.setAnswered(checkAnswer);
		attemptedQuestion.setOptionLabels(labelsHash);

		String message = "Option Selected - " + answersGiven
				+ "  Your answer is :: " + checkAnswer;

		if (currentNumber != totalQuestions) {
			nextView.setText("Next");
		}
	}

	/**
	 * Builds the attempt and then presses Next programmatically, so the question is stored and the
	 * quiz advances in one step.
	 */
	@Override
	public void onOptionSelectedAndNext(QuestionData questionId,
									boolean checkAnswer, int optionId) {
		answered = true;
		attemptedQuestion = new AdaptiveAttemptedQuestion();
		attemptedQuestion.setQuestion(questionId);
		ArrayList<Integer> tempList = new ArrayList<Integer>();
		tempList.add(optionId);
		attemptedQuestion.setOptionIds(tempList);
		attemptedQuestion.setAnswered(checkAnswer);

		String message = "Option Selected -" + optionId + "Your answer is :: "
				+ checkAnswer;
		if (currentNumber != totalQuestions) {
			nextView.setText("Next");
		}
		nextView.performClick();
	}

	/**
	 * The whole list of chosen option ids is kept, replacing any earlier pending attempt.
	 */
	@Override
	public void onMultiOptionSelected(QuestionData questionId,
								  Boolean checkAnswer, ArrayList<Integer> optionId) {
		answered = true;
		attemptedQuestion = new AdaptiveAttemptedQuestion();
		attemptedQuestion.setQuestion(questionId);
		attemptedQuestion.setOptionIds(optionId);
		attemptedQuestion.setAnswered(checkAnswer);

		String message = "Option Selected -" + optionId + "Your answer is :: "
				+ checkAnswer;
		if (currentNumber != totalQuestions) {
			nextView.setText("Next");
		}
	}

	/**
	 * Shows the entry at position in review mode: marks it in the number strip, updates the number
	 * and the Next and Previous buttons, colours the status bar, hands the entry to the adapter
	 * and draws its image, solution button and text.
	 */
	protected void showQuestionAt(int position) {
		this.position = position;
		questionNumbersAdapter.selectedIndex = position;
		questionNumbersAdapter.notifyDataSetChanged();
		questionNumberView.setText("" + (position + 1));
		// On the last entry Next becomes Start Lesson with a filled background; moving off it
		// restores Next only while the label still reads Start Lesson.
		if (position + 1 == totalQuestions) {
			nextView.setText("Start Lesson");
			nextView.setBackgroundResource(R.drawable.rounded_solid_apptheme);
		} else if (ViewHelper.equalsTextViewIgnoreCase(nextView, "Start Lesson")) {
			nextView.setText("Next");
			nextView.setBackgroundResource(R.drawable.rounded_stroke_apptheme);
		}
		if (position == 0) {
			previousView.setVisibility(GONE);
		} else {
			previousView.setVisibility(VISIBLE);
		}
		AdaptiveAttemptedQuestion attemptedQuestion2 = attemptedQuestions
				.get(position);

		// Option answers are judged by optionIds, typed ones by optionLabels or answers; any with
		// content is coloured by isAnswered, otherwise the entry counts as skipped. If optionIds
		// and answers are both null the bar keeps the previous entry's colour and text.
		if (attemptedQuestion2.getOptionIds() != null) {
			if (attemptedQuestion2.getOptionIds().size() != 0) {
				if (attemptedQuestion2.isAnswered() == true) {
					bottomLayout
							.setBackgroundColor(getActivity()
									.getResources()
									.getColor(R.color.green_dark_primary_color));
					statusView.setText("Your answer is correct!");
				} else {
					bottomLayout.setBackgroundColor(getActivity().getResources()
							.getColor(R.color.rainbow_1));
					statusView.setText("Your answer is incorrect!");
				}
			} else if (attemptedQuestion2.getOptionLabels() != null
					&& attemptedQuestion2.getOptionLabels().size() != 0) {
				if (attemptedQuestion2.isAnswered() == true) {
					bottomLayout
							.setBackgroundColor(getActivity()
									.getResources()
									.getColor(R.color.green_dark_primary_color));
					statusView.setText("Your answer is correct!");
				} else {
					bottomLayout.setBackgroundColor(getActivity().getResources()
							.getColor(R.color.rainbow_1));
					statusView.setText("Your answer is incorrect!");
				}
			} else {
				bottomLayout.setBackgroundColor(getActivity().getResources()
						.getColor(R.color.ms_topic_seq_bgcolor));
				statusView.setText("You skipped this question!!");
			}

		} else if (attemptedQuestion2.getAnswers() != null) {
			if (attemptedQuestion2.getAnswers().size() != 0
					|| attemptedQuestion2.getOptionLabels().size() != 0) {
				if (attemptedQuestion2.isAnswered() == true) {
					bottomLayout
							.setBackgroundColor(getActivity()
									.getResources()
									.getColor(R.color.green_dark_primary_color));
					statusView.setText("Your answer is correct!");
				} else {
					bottomLayout.setBackgroundColor(getActivity().getResources()
							.getColor(R.color.rainbow_1));
					statusView.setText("Your answer is incorrect!");
				}
			} else {
				bottomLayout.setBackgroundColor(getActivity().getResources()
						.getColor(R.color.ms_topic_seq_bgcolor));
				statusView.setText("You skipped this question!!");
			}
		}
		optionsAdapter.attemptedQuestion = attemptedQuestion2;
		optionsAdapter.isSingleChoice = false;
		optionsAdapter.notifyDataSetChanged();
		if (attemptedQuestion2.getQuestion().questionImage!=null && (!attemptedQuestion2.getQuestion().questionImage
				.trim().equalsIgnoreCase(""))) {
			questionImageLayout.setVisibility(VISIBLE);
			setLayoutWeight(questionLayout, 2.3f);

			String solImageUrl = ResourceHelper.buildLessonPath(getActivity(), "" + details.getSubjectId(), "" + details.getLessonNum(), attemptedQuestion2.getQuestion().questionImage, details.getLessonId());
			File imgFile = new File(solImageUrl);

			if (imgFile.exists()) {
				Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
				questionImage.setImageBitmap(myBitmap);
			}
		} else {
			questionImageLayout.setVisibility(GONE);
			setLayoutWeight(questionLayout, 2.8f);
		}
		if(attemptedQuestion2.getQuestion().solution.trim().equalsIgnoreCase("")){
			solutionView.setVisibility(GONE);
		}
		else{
			solutionView.setVisibility(VISIBLE);
		}
		// Subject 1 text is drawn as latex; other subjects go through the same HTML clean-up as
		// loadQuestion into the WebView.
		if (details.getSubjectId() == 1) {
			webView.setVisibility(GONE);
			questionText.setVisibility(VISIBLE);
			try {
				questionText.drawLatex(attemptedQuestion2.getQuestion().questionText);
			} catch (Exception e) {
				Toast.makeText(getActivity(), "Issue from content end", Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}
		} else {
			webView.setVisibility(View.VISIBLE);
			questionText.setVisibility(GONE);
			String htmlstring = attemptedQuestion2.getQuestion().questionText;
			htmlstring = htmlstring.replace("%3A", "&#58;");
			htmlstring = htmlstring.replaceAll("&lt;span style=&quot;text-decoration&#58; underline;&quot;&gt;(.*?)&lt;/span&gt;", "&lt;u&gt;$1&lt;/u&gt;");
			htmlstring = htmlstring.replaceAll("u2126","&#937;");
			htmlstring = htmlstring.replaceAll("(.*?)&lt;p&gt;&amp;nbsp;&lt;/p&gt;|&lt;p&gt;&amp;nbsp;&lt;/p&gt;(.*?)|(.*&lt;/sub&gt.*|.*&lt;/sup&gt.*)","&lt;br/&gt;$1$2$3&lt;br/&gt;");
			htmlstring = htmlstring.replace("null","").replaceAll("&amp;nbsp;","");
			htmlstring = StringEscapeUtils.unescapeHtml4(htmlstring);
			htmlstring = htmlstring.replaceAll("<br/>", "");
			htmlstring = htmlstring.replaceAll("line-height: 150%;", "line-height: 120%;");
			webView.loadData(htmlstring, "text/html", "UTF-8");

		}
	}

	/**
	 * Scores the second set of a topic by its correct count and whether it was the level 3 set:
	 * level 3 gives 56, 70, 84 or 100 for 0 to 3 correct, level 1 gives 14 per correct answer.
	 * Example: 2 correct at level 1 add 28. Counts outside 0 to 3 add nothing.
	 */
	void updateScore(int correctCount) {
		switch (correctCount) {
			case 3:
				score = levelUp ? (score + 100) : (score + 42);
				break;
			case 2:
				score = levelUp ? (score + 84) : (score + 28);
				break;
			case 1:
				score = levelUp ? (score + 70) : (score + 14);
				break;
			case 0:
				score = levelUp ? (score + 56) : (score + 0);
				break;
		}
	}

	/**
	 * Stores the pending attempt and counts it if correct, or builds a skipped entry for
	 * currentQuestion with an empty option list. Running once before each advance keeps
	 * attemptedQuestions in question order for review.
	 */
	void recordAnswer() {
		if (answered) {
			attemptedQuestions.add(attemptedQuestion);
			if (attemptedQuestion.isAnswered()) correctCount++;
		} else {
			attemptedQuestion = new AdaptiveAttemptedQuestion();
			attemptedQuestion.setQuestion(currentQuestion);
			attemptedQuestion.setAnswered(false);
			ArrayList<Integer> tempList = new ArrayList<Integer>();
			attemptedQuestion.setOptionIds(tempList);
			attemptedQuestions.add(attemptedQuestion);
		}
	}

	//For showing full screen image of diagram
	public final void showFullImage(Bitmap bitmap) {
		// Shows the bitmap in a cancellable dialog at 70% of the screen; tapping the image closes
		// it.
		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_view_full_image);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));

		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		int DESIRED_WIDTH = (int) (getActivity().getResources().getDisplayMetrics().widthPixels * 0.7);
		int DESIRED_HEIGHT = (int) (getActivity().getResources().getDisplayMetrics().heightPixels * 0.7);
		dialog.getWindow().setLayout(DESIRED_WIDTH, DESIRED_HEIGHT);
		dialog.show();

		ImageView imageView = (ImageView) dialog.findViewById(R.id.img_full);
		imageView.setImageBitmap(bitmap);
		imageView.setOnClickListener(new DialogCloseListener(this, dialog));
	}


	/**
	 * Picks greeting, explanation and emoji from percentCorrect: exactly 100, above 79, above 59,
	 * above 39, else the lowest band. The low bounds are exclusive and the high ones test the next
	 * band, so 79.5 lands in the 80 to 99 band and 39.5 in the 40 to 59 band; anything above 100
	 * takes the last branch.
	 */
	void showResultDialog(float percentCorrect,
								  String percentCorrectString) {
		Runtime.getRuntime().gc();
		System.gc();
		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_testresult);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		int DESIRED_WIDTH = (int) (getActivity().getResources()
				.getDisplayMetrics().widthPixels * 0.9);
		int DESIRED_HEIGHT = (int) (getActivity().getResources()
				.getDisplayMetrics().heightPixels * 0.9);
		dialog.getWindow().setLayout(DESIRED_WIDTH, DESIRED_HEIGHT);
		dialog.show();
		Runtime.getRuntime().gc();
		System.gc();
		dialog.setOnKeyListener(new BackKeyDismissListener(this, dialog));

		TextView resultMoodText, resultText, resultExplanationText;
		TextView reviewText, startLessonText;
		ImageView mood;
		resultMoodText = (TextView) dialog.findViewById(R.id.txt_resultmood);
		resultText = (TextView) dialog.findViewById(R.id.txt_result);
		resultExplanationText = (TextView) dialog
				.findViewById(R.id.txt_resultexplanation);
		reviewText = (TextView) dialog.findViewById(R.id.txt_review);
		startLessonText = (TextView) dialog.findViewById(R.id.txt_startlesson);
		mood = (ImageView) dialog.findViewById(R.id.img_resultmood);
		resultText.setText(percentCorrectString + "%");
		if (percentCorrect == 100) {
			resultMoodText.setText(R.string.quizTestResultGreeting100);
			resultExplanationText.setText(R.string.quizPostTestResult100Marks);
			mood.setImageResource(R.drawable.img_emoji_5);
		} else if (percentCorrect > 79 && percentCorrect < 100) {
			resultMoodText.setText(R.string.quizPostTestResultGreeting80_99);
			resultExplanationText.setText(R.string.quizPostTestResult80_99Marks);
			mood.setImageResource(R.drawable.img_emoji_3);
		} else if (percentCorrect > 59 && percentCorrect < 80) {
			resultMoodText.setText(R.string.quizPostTestResultGreeting60_79);
			resultExplanationText.setText(R.string.quizPostTestResult60_79Marks);
			mood.setImageResource(R.drawable.img_emoji_2);
		} else if (percentCorrect > 39 && percentCorrect < 60) {
			resultMoodText.setText(R.string.quizPostTestResultGreeting40_59);
			resultExplanationText.setText(R.string.quizPostTestResult40_59Marks);
			mood.setImageResource(R.drawable.img_emoji_1);
		} else {
			resultMoodText.setText(R.string.quizPostTestResultGreeting0_39);
			resultExplanationText.setText(R.string.quizPostTestResult0_39Marks);
			mood.setImageResource(R.drawable.img_emoji_sad);
		}
		// Start Lesson and Review each get their own listener, given this fragment and the dialog.
		startLessonText
				.setOnClickListener(new DismissAndFinishClickListener(this, dialog));

		reviewText.setOnClickListener(new DismissAndResetListener(this, dialog));
	}

	/**
	 * The final visibility is applied at once rather than when the animation ends, and
	 * GcAnimationListener is attached after the animation has started.
	 */
	public void animateView(int animationId, final int finalVisibility,
							 final View viewToShow) {
		final Animation animationIn = AnimationUtils.loadAnimation(
				getActivity(), animationId);
		viewToShow.startAnimation(animationIn);
		viewToShow.setVisibility(finalVisibility);
		animationIn
				.setAnimationListener(new GcAnimationListener(this));
	}

	/**
	 * Step 1 always gets list index 1, the level 2 set; step 2 gets index 2, level 3, when levelUp
	 * is true, else index 0, level 1. Example: step 2 with levelUp false shows the level 1 ids.
	 * The topic must have an entry in questionsByTopic, and since answeredInSet is 0 on every call
	 * the first id of the set is shown.
	 */
	void loadTopicQuestions(int topicId, int level, boolean levelUp,
									boolean showAll) {
		ArrayList<QuestionIdwithLevel> tempList = new ArrayList<QuestionIdwithLevel>();
		tempList = questionsByTopic.get(topicId);
		questionIds = new ArrayList<String>();
		QuestionIdwithLevel tempQuestionIds = null;
		if (level == 1) {
			tempQuestionIds = tempList.get(1);
		} else if (!levelUp) {
			tempQuestionIds = tempList.get(0);
		} else {
			tempQuestionIds = tempList.get(2);
		}
		questionIds = tempQuestionIds.getQuestionIds();
		correctCount = 0;
		loadQuestion(questionIds);
		// Only the first load posts ShowViewsRunnable, after 100 ms.
		if (showAll)
			new Handler().postDelayed(new ShowViewsRunnable(this), 100);
	}

    /**
     * Static accessors expose fields and package-private methods of a given instance to other
     * code.
     */
    public static TextView getNextView(QuizScreen quizScreen) {
        return quizScreen.nextView;
    }

    public static LinearLayout getOptionsLayout(QuizScreen quizScreen) {
        return quizScreen.optionsLayout;
    }

    public static boolean isSequential(QuizScreen quizScreen) {
        return quizScreen.sequential;
    }

    /**
     * Returns the value it stored.
     */
    public static boolean setSequential(QuizScreen quizScreen, boolean value) {
        quizScreen.sequential = value;
        return value;
    }

	static void animateViewFor(QuizScreen quizScreen, int animationId, int finalVisibility, View viewToShow) {
		quizScreen.animateView(animationId, finalVisibility, viewToShow);
	}

	static void setupQuestionViewFor(QuizScreen quizScreen, boolean firstQuestion) {
		quizScreen.setupQuestionView(firstQuestion);
	}

	static void showQuestionAtFor(QuizScreen quizScreen, int position) {
		quizScreen.showQuestionAt(position);
	}
}
