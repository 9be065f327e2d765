/*
 * Runs one quiz screen in a format chosen by the QUIZ_FORMAT extra: 1 is the adaptive post-test, 2
 * the pre-test, 3 a school quiz review, 4 and 5 a pre/post-test review, and any other value the
 * timed school quiz. QuizHtmlBuilder writes each question into an HTML page; the embedded
 * QuizServer serves that page from the app's files directory to a WebView, and the page's
 * JavaScript reports answers back through QuizJsInterface. Answers live in the lists questions,
 * attempts and questionNumbers, all indexed by currentPosition, which onClick moves forward and
 * back. Start-up runs initViews, setupQuiz (which starts the server), bindHeader and
 * prepareMathJax. prepareMathJax either extracts MathJax first or goes straight on to beginQuiz or
 * the review loaders. Public static accessors let listener classes read and change the shared
 * state.
 */
package com.bradenor.dalbetro.activity;

import kotlin.collections.ArraysKt;

import app.analytics.AnalyticsTracker;
import assessment.db.AssessmentDao;
import assessment.db.AssessmentDbHelper;
import app.background.ZipExtractTask;
import app.callbacks.AttemptedQuestionsCallback;
import app.callbacks.ProgressCallback;
import app.callbacks.QuestionsCallback;
import app.callbacks.RefreshCallback;
import app.callbacks.StartStopCallback;
import app.core.GridSpacingDecoration;
import app.core.ResourceHelper;
import app.core.ResourceUtil;
import app.network.tasks.AttemptedQuestionsTask;
import app.network.tasks.QuestionsTask;
import app.network.tasks.QuizAttemptSubmitTask;
import app.network.tasks.QuizHtmlBuilder;
import app.dialogs.FeedbackDialog;
import app.feed.ui.ScreenFragment;
import app.listeners.DialogBackKeyListener;
import app.listeners.DialogDismissClickListener2;
import app.listeners.DialogDismissListener3;
import app.listeners.QuizBackClickListener;
import app.listeners.QuizBackKeyListener;
import app.listeners.QuizButtonClickListener;
import app.listeners.QuizCountdownTask;
import app.listeners.QuizDialogClickListener;
import app.listeners.QuizExitKeyListener;
import app.listeners.QuizFinishTask;
import app.listeners.QuizImageCallback;
import app.listeners.QuizLoadingRunnable;
import app.listeners.QuizResultClickListener;
import app.listeners.QuizStepChangeListener;
import app.listeners.QuizStepListener;
import app.listeners.QuizUrlRunnable;
import app.listeners.QuizWebViewClient;
import app.listeners.QuizExitClickListener;
import app.listeners.ShareScoreClickListener2;
import app.quiz.analysis.QuizSetSavedListener;
import app.quiz.analysis.QuizSubmitTask;
import app.store.AppUtils;
import app.ui.adapters.InstructionsAdapter;
import app.ui.adapters.QuestionNumberAdapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradenor.dalbetro.Indicator.StepIndicatorBar;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.models.AssessmentDetails;
import com.bradenor.dalbetro.models.AttemptedQuestionDetailsModel;
import com.bradenor.dalbetro.models.ModelQuestionNumbers;
import com.bradenor.dalbetro.models.OptionsModel;
import com.bradenor.dalbetro.models.QuestionDetailsModel;
import com.bradenor.dalbetro.models.QuizAttemptedModel;
import com.bradenor.dalbetro.models.RightAnswerModel;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;
import com.bradenor.dalbetro.util.Quiz.NanoHTTPServer;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuizQuestionaireActivity extends AppCompatActivity implements QuestionsCallback, View.OnClickListener, StartStopCallback, AttemptedQuestionsCallback, ProgressCallback, QuizSetSavedListener, RefreshCallback {
	/**
	 * Tick runnable of the quiz timer. startCountdown creates it and posts it after one second,
	 * scheduleNextTick posts it again, and showSubmitDialog(5) removes it from handler.
	 */
	public Runnable countdownTask;
	/**
	 * Created and shown only by prepareMathJax while MathJax is extracted; onStart2 and
	 * onLoadFailed dismiss it, and isPaused reports whether it is showing.
	 */
	public ProgressDialog progressDialog;
	public Prefs prefs;
	/**
	 * Used only by the post-test of a subject other than 1. It holds two ids made by appending
	 * "01" and "02" to the first topic id, so topic 45 gives 4501 and 4502; for subject 2,
	 * loadQuestionsFromMap reads the question buckets by these ids.
	 */
	public int[] pairedTopicIds;
	/**
	 * Started by startServer from setupQuiz; onBackPressed, onDestroy, showTestResult and
	 * showSubmitDialog(5) stop it.
	 */
	public QuizServer server;
	public LinearLayout questionsParentLayout;
	public TextView gotoLearnView, quizSetNameView, quizSetDescView, remainingTimeView, remainingSecView, marksView, actionView, titleView, messageView;
	public LinearLayout actionLayout, timeLayout, previousLayout;
	public RelativeLayout mainLayout, progressLayout;
	public StepIndicatorBar stepIndicator;
	public WebView questionsWebView;
	/**
	 * Comes from the QUIZ_TOPICS extra in onCreate and is read again in trackQuizStart; topicIndex
	 * walks it during tests.
	 */
	public int[] topicIds;
	public HorizontalScrollView scrollView;
	/**
	 * Post-test question pool. The outer key is a level 1, 2 or 3 that mapKey selects, and the
	 * inner SparseArray maps a topic id to that topic's questions at that level.
	 */
	public HashMap<Integer, SparseArray<ArrayList<QuestionDetailsModel>>> map;
	public RecyclerView questionNumbersView, instructionsView;
	public TextView startView, cancelView;
	public AssessmentDetails assessmentDetails;
	public ImageView quizImageView;
	/**
	 * Set by trackQuizStart when a test starts and sent with the post-test result to
	 * QuizSubmitTask.
	 */
	public long startTime;
	public ImageView crossImageView;
	public int lessonId;
	public InstructionsAdapter instructionsAdapter;
	public int lessonNumber;
	public QuestionNumberAdapter questionNumberAdapter;
	public int subjectId;
	public Handler handler;
	public String quizSetName = "", quizSetDescription = "";
	/**
	 * Loopback host that QuizServer binds to and that showQuestion builds page URLs from.
	 */
	public String serverHost = "127.0.0.1";
	public String lastImagePath = "";
	/**
	 * Name of the HTML page written and served for each question. onCreate replaces it per format,
	 * and QuizServer maps any request URI that contains it under /MathJax.
	 */
	public String pageName = "index_schoolquiz";
	/**
	 * quizLessonMode is 101 when opened from a topic review. showQuestion sets questionId and
	 * topicId to the ids of the question on screen, and the feedback dialog receives them.
	 */
	public int quizLessonMode = 0, questionId = 0, topicId = 0;
	/**
	 * Only read and written through getCurrentPage and setCurrentPage.
	 */
	public int pendingIndex = -1;
	public int quizFormat = 0;
	public int quizSetId = 0;
	/**
	 * totalDuration is in minutes, and 0 means the quiz has no timer. totalQuestions sets the
	 * length of the attempt and number lists.
	 */
	public int totalDuration = 0, totalQuestions = 0;
	/**
	 * currentPosition is the zero-based index of the question on screen. The QUIZ_QUES_POS default
	 * leaves it at -1, which onAttemptedQuestionsLoaded turns into 0.
	 */
	public int currentPosition = 0, displayedMinutes = 0;
	/**
	 * prevValue is only stored by setLastScore. savedState is set by setQuizStatus, and the value
	 * 4 makes isSubmitted true.
	 */
	public int prevValue = 0, savedState = 0;
	/**
	 * Running timer counters. runInitStep(1) starts them one minute below totalDuration with 60
	 * seconds.
	 */
	public int countdownMinutes = 0, countdownSeconds = 0;

	/**
	 * questions, questionNumbers and attempts are index-aligned: entry i of each describes
	 * question i.
	 */
	public ArrayList<QuestionDetailsModel> questions = new ArrayList<QuestionDetailsModel>();
	public ArrayList<ModelQuestionNumbers> questionNumbers = new ArrayList<ModelQuestionNumbers>();

	public int unattempted = 0, correctCount = 0, wrongCount = 0, elapsedMinutes = 0, elapsedSeconds = 0;

	/**
	 * One record per question. Each starts unattempted with selected ids {"0"}, and saveAnswer
	 * fills it in. In the post-test, handleQuizStep(1) creates all totalQuestions records up
	 * front, while questions grows three at a time.
	 */
	public ArrayList<QuizAttemptedModel> attempts = new ArrayList<QuizAttemptedModel>();

	/**
	 * Set false once the page reports an answer. onClick sets it true again when moving on, and
	 * isLocked reports the negation.
	 */
	public boolean answerEnabled = true;
	public boolean isPostTest = false;
	public boolean isPreTest = false;
	public boolean isPrePostReview = false;
	public boolean isSchoolQuizReview = false;

	/**
	 * streak counts right answers in the current post-test block of three, and GetUserSelection
	 * raises or lowers it as an answer turns right or wrong. stepCounter counts Next presses
	 * within a block. topicIndex selects the current topic in topicIds or pairedTopicIds.
	 */
	public int streak = 0, stepCounter = 0, topicIndex = 0;
	/**
	 * Level from which the next post-test block is drawn; every topic starts at 2.
	 */
	public int mapKey = 2;
	/**
	 * scoreSum adds up the points of each post-test topic; handleQuizStep(3) divides it by the
	 * topic count into score.
	 */
	public int scoreSum = 0, score = 0;
	public int serverPort = 8081;
	/**
	 * Question index of the last multi-select tick. A tick on another question starts a new
	 * selection there instead of being scored.
	 */
	public int lastSelectedIndex = -1;

	/**
	 * Review models for the review formats: read from the intent bundle, rebuilt by
	 * LoadQuestionsTask, or delivered to onAttemptedQuestionsLoaded.
	 */
	public ArrayList<AttemptedQuestionDetailsModel> attemptedQuestionDetails = new ArrayList<AttemptedQuestionDetailsModel>();

	/**
	 * Float form of the post-test score before rounding into score.
	 */
	public float pscore = 0.0F;

	/**
	 * Set when a topic's first block (level 2) had two or more right answers. At the end of the
	 * topic it picks the higher table of points.
	 */
	public boolean streakFlag = false;

	/**
	 * Id of a saved attempt. AttemptedQuestionsTask loads the attempt's answers by it in the
	 * review formats.
	 */
	public int userQuizSetDetailId = 0;
	/**
	 * Question index of the last single-choice answer. When the same question is answered again,
	 * the new answer is compared with selectionMode instead of being counted as a fresh answer.
	 */
	public int multiSelectIndex = -1;
	/**
	 * 1 while the current question's answer is counted in streak, 0 otherwise. Because of this
	 * flag, changing an answer back and forth moves streak by one at most.
	 */
	public int selectionMode = 0;

	/**
	 * Option ids chosen on the current question. The bridge appends to it, updateSelectionState
	 * rebuilds it from attempts, and clearSubmissions empties it in place.
	 */
	public ArrayList<Integer> selectedOptions = new ArrayList<>();

	/**
	 * After the learn link is tapped, Next and Submit are ignored. While submitting is true, the
	 * learn link is ignored; setLoading writes this flag.
	 */
	public boolean learnClicked = false;
	public boolean submitting = false;

	/**
	 * Show the result of a pre/post test and store the attempt
	 */
	public static void showTestResult(QuizQuestionaireActivity activity, float scorePercentage, String scoreText) {
		// The lesson is stored as the last tested one before anything else, so the stop or the
		// dialog failing does not skip it.
		activity.prefs.setLastTestLessonId(activity.lessonId);
		// The server is stopped because the result dialog replaces the quiz page; a failure to
		// stop is only logged.
		try {
			activity.server.stop();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Runtime.getRuntime().gc();
		System.gc();

		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_testresult);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		// Phones get a full-width dialog, tablets four sevenths of the screen width, e.g. 1400 px
		// gives 800 px.
		if (!activity.getResources().getBoolean(R.bool.isTablet)) {
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		} else {
			int widthPixels = activity.getResources().getDisplayMetrics().widthPixels;
			dialog.getWindow().setLayout(widthPixels * 4 / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		dialog.show();
		Runtime.getRuntime().gc();
		System.gc();
		// The dialog cannot be cancelled, so QuizExitKeyListener handles the back key instead.
		dialog.setOnKeyListener(new QuizExitKeyListener(activity, dialog));

		TextView moodView = (TextView) dialog.findViewById(R.id.txt_resultmood);
		TextView resultView = (TextView) dialog.findViewById(R.id.txt_result);
		TextView explanationView = (TextView) dialog.findViewById(R.id.txt_resultexplanation);
		TextView reviewView = (TextView) dialog.findViewById(R.id.txt_review);
		TextView startLessonView = (TextView) dialog.findViewById(R.id.txt_startlesson);
		ImageView moodImageView = (ImageView) dialog.findViewById(R.id.img_resultmood);
		TextView shareScoreView = (TextView) dialog.findViewById(R.id.shareScore);

		// scoreText already holds the formatted number; only the percent sign is added.
		resultView.setText(scoreText + "%");
		shareScoreView.setOnClickListener(new ShareScoreClickListener2(activity, resultView));

		// Bands are chosen by strict bounds, so fractions move up: 100 exactly, above 79, above
		// 59, above 39, else the lowest band. E.g. 79.5 falls in the 80 to 99 band, 39.5 in the 40
		// to 59 band, and 35 in the sad band.
		int moodImage;
		if (scorePercentage == 100.0F) {
			moodView.setText(R.string.quizTestResultGreeting100);
			explanationView.setText(R.string.quizPostTestResult100Marks);
			moodImage = R.drawable.img_emoji_5;
		} else if (scorePercentage > 79.0F && scorePercentage < 100.0F) {
			moodView.setText(R.string.quizPostTestResultGreeting80_99);
			explanationView.setText(R.string.quizPostTestResult80_99Marks);
			moodImage = R.drawable.img_emoji_3;
		} else if (scorePercentage > 59.0F && scorePercentage < 80.0F) {
			moodView.setText(R.string.quizPostTestResultGreeting60_79);
			explanationView.setText(R.string.quizPostTestResult60_79Marks);
			moodImage = R.drawable.img_emoji_2;
		} else if (scorePercentage > 39.0F && scorePercentage < 60.0F) {
			moodView.setText(R.string.quizPostTestResultGreeting40_59);
			explanationView.setText(R.string.quizPostTestResult40_59Marks);
			moodImage = R.drawable.img_emoji_1;
		} else {
			moodView.setText(R.string.quizPostTestResultGreeting0_39);
			explanationView.setText(R.string.quizPostTestResult0_39Marks);
			moodImage = R.drawable.img_emoji_sad;
		}
		moodImageView.setImageResource(moodImage);
		startLessonView.setOnClickListener(new QuizExitClickListener(activity, dialog));

		// Only the pre-test relabels the review button; otherwise the layout's own text stays.
		if (activity.isPreTest) {
			reviewView.setText("Review Pre-Test");
		}

		// Rows of previous_posttest for this lesson are deleted before the loop below runs. If the
		// delete throws, the error is only logged and the loop still runs.
		SQLiteDatabase database = new AssessmentDbHelper(activity).openDatabase();
		String deleteQuery = "DELETE FROM previous_posttest WHERE chapter_id = " + activity.lessonId + ";";
		try {
			database.execSQL(deleteQuery);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Each attempt is paired with the question at the same index, so questions must hold at
		// least as many entries as attempts.
		ArrayList<AttemptedQuestionDetailsModel> reviewList = new ArrayList<>();
		// One timestamp serves as quizset_id for every saved row and for QuizSubmitTask, which
		// ties the rows of this attempt together.
		long currentTimeMillis = System.currentTimeMillis();
		for (int i = 0; i < activity.attempts.size(); i++) {
			AttemptedQuestionDetailsModel reviewModel = new AttemptedQuestionDetailsModel();
			// Every attempt starts with selected ids {"0"}, but a multi-select question whose
			// options were all unticked again is saved with none, and is then taken as answer id 0.
			String[] selectedOptionIds = activity.attempts.get(i).getSelectedOptionIds();
			reviewModel.setAttemptedAnswerId(selectedOptionIds.length > 0 ? Integer.parseInt(selectedOptionIds[0]) : 0);
			reviewModel.setSelectedOptionIds(selectedOptionIds);
			reviewModel.setStatus(activity.attempts.get(i).getStatus());
			reviewModel.setQuestion(activity.questions.get(i).getQuestion());
			reviewModel.setSolution(activity.questions.get(i).getSolution());
			reviewModel.setOptions(activity.questions.get(i).getOptions());
			reviewModel.setRightAnswers(activity.questions.get(i).getRightAnswers());
			reviewModel.setQuestionId(activity.questions.get(i).getId());
			reviewModel.setTopicId(activity.attempts.get(i).getTopicId());
			reviewList.add(reviewModel);

			// In the post-test each answer is also stored with its chosen ids as a JSON array,
			// e.g. {"3","5"} becomes ["3","5"], together with the score and sync_status 0.
			if (activity.isPostTest) {
				List<String> answerIds = Arrays.asList(activity.attempts.get(i).getSelectedOptionIds());
				JSONArray answerIdsArray = new JSONArray(answerIds);
				ContentValues values = new ContentValues();
				values.put("chapter_id", activity.lessonId);
				values.put("topic_id", activity.attempts.get(i).getTopicId());
				values.put("question_id", activity.questions.get(i).getId());
				values.put("attempted_ans_staus", activity.attempts.get(i).getStatus());
				values.put("attempted_ans_ids", answerIdsArray.toString());
				values.put("quizset_id", String.valueOf(currentTimeMillis));
				values.put("score_percentage", scorePercentage);
				values.put("sync_status", 0);
				AppUtils.savePostTestAttempt(values, activity);
			}
		}

		if (activity.isPostTest) {
			// Subject 1 maps to "Maths" and any other id to "Science". That name selects the
			// subject ids of class 7 sent with the result.
			String subjectName = activity.subjectId == 1 ? "Maths" : "Science";
			int[] questionIds = new int[activity.questions.size()];
			for (int i = 0; i < activity.questions.size(); i++) {
				questionIds[i] = activity.questions.get(i).getId();
			}
			// Local topic and lesson ids are converted to their server ids through AppUtils before
			// submission.
			int[] serverTopicIds = AppUtils.getServerTopicIds(activity.topicIds, activity);
			int[] serverLessonIds = AppUtils.getServerLessonIds(activity.lessonId, activity);
			// Stays an empty array if the query fails or finds no rows.
			int[] subjectIds = new int[0];
			SQLiteDatabase subjectDatabase = new AssessmentDbHelper(activity).openDatabase();
			try {
				String subjectQuery = "Select id from subjects WHERE class_id = 7 AND subject_name = '" + subjectName + "';";
				String logTag = "getNewLesson" + subjectQuery;
				Cursor cursor = subjectDatabase.rawQuery(subjectQuery, null);
				int count = cursor.getCount();
				if (count > 0) {
					subjectIds = new int[count];
					cursor.moveToFirst();
					int index = 0;
					while (!cursor.isAfterLast()) {
						subjectIds[index] = cursor.getInt(cursor.getColumnIndex("id"));
						index++;
						cursor.moveToNext();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Submits the post-test result in the background with the same timestamp as the rows
			// saved above.
			new QuizSubmitTask(activity, serverTopicIds, serverLessonIds, subjectIds, questionIds, activity.questions.size(), activity.attempts, activity.startTime, String.valueOf(currentTimeMillis)).execute(new JSONObject[0]);
		}
		// The review button receives reviewList, built in question order.
		reviewView.setOnClickListener(new QuizResultClickListener(activity, dialog, reviewList));
	}

	/**
	 * Dismisses the extraction progress dialog, then takes the same three branches as
	 * prepareMathJax when MathJax is already on disk: a pre/post review shows its list, a school
	 * quiz review fetches the attempt, and anything else starts through beginQuiz.
	 */
	@Override
	public void onStart2() {
		try {
			progressDialog.dismiss();

			// A pre/post review already holds its list, so it is shown directly. A school quiz
			// review must first fetch the attempt by userQuizSetDetailId.
			if (isPrePostReview || isSchoolQuizReview) {
				if (isPrePostReview) {
					onAttemptedQuestionsLoaded(attemptedQuestionDetails);
				} else if (isSchoolQuizReview) {
					try {
						AttemptedQuestionsTask attemptedQuestionsTask = new AttemptedQuestionsTask(QuizQuestionaireActivity.this, userQuizSetDetailId, this);
						attemptedQuestionsTask.execute(new JSONObject[] {});
					} catch(Exception e) {
						e.printStackTrace();
					}
				}

			} else {
				beginQuiz();
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
    }
 
	/**
	 * Rebuilds the question-number strip with each number's status taken from the review models.
	 * The loop runs to totalQuestions, so the caller must set that count first;
	 * onAttemptedQuestionsLoaded does.
	 */
	public void buildQuestionNumbers(ArrayList<AttemptedQuestionDetailsModel> questions) {

		try {

			questionNumbers = new ArrayList<>();

			// Numbers are one-based: review entry 0 becomes number 1.
			for (int a = 0; a < totalQuestions; a++) {
				ModelQuestionNumbers qNo = new ModelQuestionNumbers();
				qNo.setNumber(a + 1);
				qNo.setStatus(questions.get(a).getStatus());
				questionNumbers.add(qNo);
			}
			final Context context = QuizQuestionaireActivity.this;
			LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_anim_ttb);
			questionNumbersView.removeAllViews();
			// A one-span GridLayoutManager turned horizontal gives a single row that scrolls
			// sideways.
			LinearLayoutManager llm = new GridLayoutManager(context, 1);
			questionNumbersView.setLayoutManager(llm);
			questionNumbersView.setLayoutAnimation(controller);
			llm.setOrientation(LinearLayoutManager.HORIZONTAL);
			questionNumbersView.addItemDecoration(new GridSpacingDecoration(1, 0, false));
			questionNumberAdapter = new QuestionNumberAdapter(context, questionNumbers, quizFormat);
			questionNumbersView.setAdapter(questionNumberAdapter);
			questionNumberAdapter.notifyDataSetChanged();
			questionNumbersView.scheduleLayoutAnimation();

		} catch(Exception e) { e.printStackTrace(); }
	}

	/**
	 * Open review screen after pre/post tests
	 */
	public final void openTopicReview(int topicId) {
		// Looks up the topic by old_record_id. If several rows match, the last one wins; if none
		// match, tId stays 0 and topicName stays null.
		String topicName = null;
		int tId = 0;

		AssessmentDbHelper mDbHelper = new AssessmentDbHelper(QuizQuestionaireActivity.this);
		SQLiteDatabase mDb = mDbHelper.openDatabase();
		String lessonTopicsQuery = "SELECT * FROM topics WHERE old_record_id =" + topicId + ";";
		Cursor lessonTopicsCursor = mDb.rawQuery(lessonTopicsQuery, null);
		try {
			// A failure while reading the cursor is only logged; tId and topicName keep whatever
			// was read before it.
			if (lessonTopicsCursor.getCount() > 0) {
				lessonTopicsCursor.moveToFirst();

				while (!lessonTopicsCursor.isAfterLast()) {
					tId = lessonTopicsCursor.getInt(lessonTopicsCursor.getColumnIndex("old_record_id"));
					topicName = lessonTopicsCursor.getString(lessonTopicsCursor.getColumnIndex("topic_name"));

					lessonTopicsCursor.moveToNext();
				}
			}

		} catch(Exception e) {
			e.printStackTrace();
		}
		// The helper is closed right after the lookup, before the screen switch.
		mDbHelper.close();

		// The question WebView is blanked, paused and destroyed before leaving, and the field is
		// set to null.
		questionsWebView.clearHistory();
        questionsWebView.clearCache(true);
        questionsWebView.loadUrl("about:blank");
        questionsWebView.onPause();
        questionsWebView.removeAllViews();
        questionsWebView.destroyDrawingCache();
        questionsWebView.pauseTimers();
        questionsWebView.destroy();
        questionsWebView = null;

		int lastDigit = 0;
		// The topic's one-based position in topicIds: with {11, 12, 13} and tId 12 it is 2, and an
		// id not in the array gives -1 + 1 = 0.
		int index = ArraysKt.indexOf(topicIds, tId) + 1;
		int[] node = { tId, 0, index, 0, 0, lessonNumber, lastDigit };
		Intent topic = new Intent(QuizQuestionaireActivity.this, ScreenBrowseActivity.class);
		topic.putExtra("SUBJECT_ID", subjectId);
		topic.putExtra("LESSON_ID", lessonId);
		topic.putExtra("LESSON_NUM", lessonNumber);
		topic.putExtra("LESSON_NAME", quizSetDescription);
		topic.putExtra("NODE", node);
		topic.putExtra("TOPIC_NAME", topicName);
		topic.putExtra("TOPIC_ID", tId);
		// POSITION is the zero-based lesson index, e.g. lesson 3 becomes 2.
		topic.putExtra("POSITION", lessonNumber - 1);
		topic.putExtra("LastVisited", 0);
		topic.putExtra("QUIZ_SET_NAME", "Review Test - " + topicName);
		topic.putExtra("QUIZ_TOPICS", topicIds);
		topic.putExtra("QUIZ_QUES_POS", currentPosition);
		// Mode 101 and the review list under QUIZ_REVIEW_LIST are passed on, so a quiz screen
		// opened from there can come back to this review.
		topic.putExtra("QUIZ_LESSON_MODE", 101);

		Bundle map = new Bundle();
		map.putSerializable("QUIZ_REVIEW_LIST", attemptedQuestionDetails);

		topic.putExtra("BUNDLE", map);

		startActivity(topic);
		// The quiz screen is finished after starting the browse screen, so back does not return
		// here.
		androidx.core.app.ActivityCompat.finishAfterTransition(QuizQuestionaireActivity.this);
	}

	/**
	 * Fill the quiz instructions list
	 */
	public final void setupInstructions() {
		// Fills the instructions list of the dialog built by runInitStep(5); that step must assign
		// instructionsView first. The adapter gets totalQuestions and totalDuration, so
		// onQuestionsLoaded sets the count before this runs.
		try {
			instructionsView.removeAllViews();
			final Context context = getApplicationContext();
			GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
			instructionsView.setLayoutManager(layoutManager);
    		instructionsView.addItemDecoration(new GridSpacingDecoration(1, 0, false));
			// The school name comes straight from the QUIZ_SET_SCHOOL extra and may be null.
			instructionsAdapter = new InstructionsAdapter(QuizQuestionaireActivity.this, QuizHtmlBuilder.instructionNotes, totalQuestions, totalDuration, getIntent().getStringExtra("QUIZ_SET_SCHOOL"));
			instructionsView.setAdapter(instructionsAdapter);
			instructionsAdapter.notifyDataSetChanged();
		} catch(Exception e) { 
			e.printStackTrace(); 
		}
	}
	
	/**
	 * Save the answer given for a question
	 */
	public final void saveAnswer(int attemptedQuestion, int score, int attemptedAnswerId, String[] userChoiceIds) {
		// Records one answer at index attemptedQuestion. score is the status: 0 unattempted, 1
		// right, 2 wrong. The status is copied into questionNumbers so the strip shows it. An
		// index past either list throws and is only logged, and the steps done before the throw
		// stay done.
		try {
			QuizAttemptedModel attempted2 = attempts.get(attemptedQuestion);
			attempted2.setStatus(score);
			attempted2.setQuestionId(questions.get(attemptedQuestion).getId());
			attempted2.setAttemptedAnswerId(attemptedAnswerId);
			attempted2.setSelectedOptionIds(userChoiceIds);
			// In tests the answer is tagged with the topic being tested; other quizzes store topic
			// 0.
			if (isPreTest || isPostTest) {
				attempted2.setTopicId(topicIds[topicIndex]);
			}else {
				attempted2.setTopicId(0);
			}
			
			// The number strip shares the index, so its entry gets the same status.
			ModelQuestionNumbers questionAt = questionNumbers.get(attemptedQuestion);
			questionAt.setStatus(score);
		} catch(Exception e) { 
			e.printStackTrace(); 
		}
	}
	
	/**
	 * Handle adaptive post test logic
	 * 
	 * @param step
	 */
	public void handleQuizStep(int step) {
		// Step 1 loads and checks the post-test pool, 2 runs on every Next or Submit press, 3
		// computes the score before the submit dialog, 4 saves an untouched question as
		// unattempted, and 5 hides the marks and Previous.
		switch (step) {
			case 1:
				try {
					marksView.setVisibility(View.INVISIBLE);

					// The pool is replaced each time step 1 runs, so a failed load leaves an empty
					// map.
					map = new HashMap<>();
					boolean check = true;

					try {
						// For subject 1 the pool is loaded per topic. It is accepted only with
						// exactly three levels, each holding every topic id with exactly three
						// questions, so two topics need 3 × 2 × 3 = 18. A topic absent from a
						// level makes get return null; the size call then throws, and the catch
						// marks the pool incomplete.
						if (subjectId == 1 || subjectId == 1) {
							map = AppUtils.loadAdaptiveQuestions(topicIds, QuizQuestionaireActivity.this);
							if (map.size() == 3) {
								loop:
								for (Integer topicKey : map.keySet()) {
									SparseArray<ArrayList<QuestionDetailsModel>> bucket = new SparseArray<>();
									bucket = map.get(topicKey);
									if (bucket.size() != topicIds.length) {
										check = false;
										break loop;
									} else {
										for (int topicId : topicIds) {
											ArrayList<QuestionDetailsModel> eachTopic = new ArrayList<>();
											eachTopic = bucket.get(topicId);
											if (eachTopic.size() != 3) {
												check = false;
												break;
											}
										}
									}
								}
							} else {
								check = false;
							}
						} else {
							// Other subjects load by lesson and check the two paired ids in the
							// same way, e.g. first topic 7 gives 701 and 702.
							pairedTopicIds = new int[] {Integer.parseInt(topicIds[0] + "01"), Integer.parseInt(topicIds[0] + "02")};
							map = AppUtils.loadAdaptiveQuestionsByLesson(topicIds, pairedTopicIds, QuizQuestionaireActivity.this);
							if (map.size() == 3) {
								loop:
								for (Integer topicKey : map.keySet()) {
									SparseArray<ArrayList<QuestionDetailsModel>> bucket = new SparseArray<>();
									bucket = map.get(topicKey);
									if (bucket.size() != pairedTopicIds.length) {
										check = false;
										break loop;
									} else {
										for (int topicId : pairedTopicIds) {
											ArrayList<QuestionDetailsModel> eachTopic = new ArrayList<>();
											eachTopic = bucket.get(topicId);
											if (eachTopic.size() != 3) {
												check = false;
												break;
											}
										}
									}
								}
							} else {
								check = false;
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						check = false;
					}

					// A complete pool resets questions and creates one unattempted record per
					// question before the first block is loaded.
					if (check) {
						map.toString();

						questions = new ArrayList<>();

						// Each topic gets six questions, two blocks of three. Subject 2 is fixed
						// at 12, two paired ids × 6; otherwise 3 topics give 18.
						if (subjectId == 2) {
							totalQuestions = 12;
						} else {
							totalQuestions = topicIds.length * 6;
						}

						// Attempts are created up front, while questions grows only as
						// loadQuestionsFromMap appends each block.
						for (int c = 0; c < totalQuestions; c++) {
							QuizAttemptedModel attempt = new QuizAttemptedModel();
							attempt.setQuestionId(0);
							attempt.setAttemptedAnswerId(0);
							String[] options = {"0"};
							attempt.setSelectedOptionIds(options);
							attempt.setStatus(0);
							attempt.setTopicId(0);
							attempts.add(attempt);
						}
						// The first block comes from level 2, the starting value of mapKey.
						currentPosition = 0;
						loadQuestionsFromMap(map);
					} else {
						// An incomplete pool shows the dialog with trigger 2 instead of starting
						// the test.
						showSubmitDialog(2);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// Every third press ends a block and picks the next level from its streak. After a
			// first block at level 2, two or more right answers move to level 3 and set
			// streakFlag, and fewer move to level 1. After that, two or more right answers move to
			// level 3 from either level, while fewer leave the level as it is.
			case 2:
				stepCounter++;
				// Runs before onClick advances currentPosition, so blocks end at positions 2, 5, 8
				// and so on.
				if (stepCounter == 3) {
					if (streak >= 2) {
						if (mapKey == 2) {
							streakFlag = true;
						}
						mapKey = 3;
					} else {
						if (mapKey == 2) {
							streakFlag = false;
							mapKey = 1;
						}
					}

					stepCounter = 0;

					// Position 5, 11 and so on close a topic; points come from the second block's
					// streak and the table that streakFlag picks. A first block with 2 right and a
					// second with 1 right gives 70; a first with 1 right and a second with 3 right
					// gives 42; no flag and no right answers adds nothing.
					if ((currentPosition + 1) % 6 == 0) {
						if (streakFlag) {
							if (streak == 3) {
								scoreSum = scoreSum + 100;
							} else if (streak == 2) {
								scoreSum = scoreSum + 84;
							} else if (streak == 1) {
								scoreSum = scoreSum + 70;
							} else if (streak == 0) {
								scoreSum = scoreSum + 56;
							}
						} else {
							if (streak == 3) {
								scoreSum = scoreSum + 42;
							} else if (streak == 2) {
								scoreSum = scoreSum + 28;
							} else if (streak == 1) {
								scoreSum = scoreSum + 14;
							}
						}

						// The next topic starts afresh at level 2 with an empty streak.
						streak = 0;
						mapKey = 2;
						topicIndex += 1;
					} else {
						streak = 0;
					}
					// Appends the next three questions. After the last topic, topicIndex runs past
					// the ids, the lookup inside loadQuestionsFromMap throws, and its catch leaves
					// questions unchanged. Submit also runs this step, which is how the final
					// topic's points are added before step 3.
					loadQuestionsFromMap(map);
				}
				break;
			
			// Subject 2 always divides by its two paired ids; other subjects divide by their topic
			// count.
			case 3:
				int length = topicIds.length;
				int topicLength;
				
				if (subjectId == 2) {
					topicLength = 2;
				} else {
					topicLength = length;
				}
				
				// The division is done on ints, so 170 over 3 topics gives 56, and the rounding
				// that follows leaves it at 56; 154 over 2 gives 77.
				pscore = (scoreSum/topicLength);
				score = Math.round(pscore);

				break;
				
			// Called before the position advances, so a question left without an answer id is
			// saved as unattempted with {"0"}.
			case 4:
				QuizAttemptedModel attempt = attempts.get(currentPosition);
				
				if (attempt.getAttemptedAnswerId() == 0) {
					String[] options = {"0"};
					saveAnswer(currentPosition, 0, 0, options);
				}
				
				break;
				
			// Post-test questions are answered forward only, so Previous stays hidden.
			case 5:
				marksView.setVisibility(View.INVISIBLE);
				previousLayout.setVisibility(View.INVISIBLE);
				break;
		}
	}

	/**
	 * Starts the quiz timer. The first tick runs one second later, and scheduleNextTick posts the
	 * same runnable with the same delay.
	 */
	public final void startCountdown() {
		try {
			countdownTask = new QuizCountdownTask(QuizQuestionaireActivity.this);
			// handler is created in setupQuiz; if it is still null, the call throws and the timer
			// does not start.
			handler.postDelayed(countdownTask, 1000L);
		} catch(Exception e) { 
			e.printStackTrace();
		}
	}

	/**
	 * Only step 1 exists. It records the start time, reads the lesson extras again (replacing the
	 * values from onCreate), logs the test start, and builds AssessmentDetails from those values.
	 */
	public void trackQuizStart(int step) {
		switch(step) {
			case 1:
				startTime = System.currentTimeMillis();
				lessonNumber = getIntent().getIntExtra("QUIZ_LESSON_NUM", 0);
				subjectId = getIntent().getIntExtra("QUIZ_SUBJECT_ID", 0);
				topicIds = getIntent().getIntArrayExtra("QUIZ_TOPICS");
				lessonId = getIntent().getIntExtra("QUIZ_LESSON_ID", 0);
				// Only pre-tests and post-tests are logged, labelled "pretest" or "posttest"
				// together with the format and lesson.
				if (isPreTest) {
					AnalyticsTracker.getInstanceForActivity(QuizQuestionaireActivity.this).trackTestAttempted(subjectId, String.valueOf(lessonNumber), String.valueOf(lessonId), "pretest", String.valueOf(quizFormat), quizSetDescription);
				} else if (isPostTest) {
					AnalyticsTracker.getInstanceForActivity(QuizQuestionaireActivity.this).trackTestAttempted(subjectId, String.valueOf(lessonNumber), String.valueOf(lessonId), "posttest", String.valueOf(quizFormat), quizSetDescription);
				}
				// Built after topicIds and lessonId are read again, so it holds the intent's
				// current values.
				assessmentDetails = new AssessmentDetails(topicIds, lessonId, lessonNumber, subjectId, quizSetDescription);
				break;
		}
	}
	
	/**
	 * Setup quiz header details
	 */
	public final void bindHeader() {
		// Puts the quiz set name and description in the header.
		try {
			quizSetNameView.setText(quizSetName);
			quizSetDescView.setText(quizSetDescription);
			
			// For the school quiz and the school quiz review, step 2 also shows the timer and
			// links the step indicator.
			if (!isPostTest && !isPreTest && !isPrePostReview) {
				runInitStep(2);
			}
		} catch(Exception e) { 
			e.printStackTrace();
		}
	}

	/**
	 * Called once MathJax is present. The school quiz fetches its questions through QuestionsTask;
	 * pre-tests and post-tests first refresh the local assessment database.
	 */
	public final void beginQuiz() {
		try {
			
			// Not a test: runInitStep(3) loads the set by quizSetId and answers through
			// onQuestionsLoaded.
			if (!isPostTest && !isPreTest) {
				runInitStep(3);
			} else if (isPostTest || isPreTest) {
				// copy assessment_db to internal database
				copyAssessmentDb();
				new AssessmentDbHelper(QuizQuestionaireActivity.this);
				// The pre-test reads its questions from the local database; the post-test builds
				// its adaptive pool.
				if (isPreTest) {
					runLoadStep(1);
				} else if (isPostTest) {
					handleQuizStep(1);
				}
			}
		} catch(Exception e) { 
			e.printStackTrace();
		}
	}

	/**
	 * Builds a fresh number strip of totalQuestions entries, all with status 0, in the same
	 * one-row horizontal layout as buildQuestionNumbers.
	 */
	public void resetQuestionNumbers() {

		try {
			questionNumbers = new ArrayList<>();
			for (int a = 0; a < totalQuestions; a++) {
				ModelQuestionNumbers qNo = new ModelQuestionNumbers();
				qNo.setNumber(a + 1);
				qNo.setStatus(0);
				questionNumbers.add(qNo);
			}
			final Context context = QuizQuestionaireActivity.this;
			LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_anim_ttb);
			questionNumbersView.removeAllViews();
			LinearLayoutManager llm = new GridLayoutManager(context, 1);
			questionNumbersView.setLayoutManager(llm);
			questionNumbersView.setLayoutAnimation(controller);
			llm.setOrientation(LinearLayoutManager.HORIZONTAL);
			questionNumbersView.addItemDecoration(new GridSpacingDecoration(1, 0, false));
			questionNumberAdapter = new QuestionNumberAdapter(context, questionNumbers, quizFormat);
			questionNumbersView.setAdapter(questionNumberAdapter);
			questionNumberAdapter.notifyDataSetChanged();
			questionNumbersView.scheduleLayoutAnimation();
		} catch(Exception e) { e.printStackTrace(); }
	}

	/**
	 * Serves files from filesDir/msdata/CBSE to the question WebView over HTTP on the loopback
	 * host.
	 */
	public class QuizServer extends NanoHTTPServer {
		public QuizServer(String host, int port) {
			super(host, port);
		}

		/**
		 * A URI containing pageName is looked up under /MathJax: "/index_pretest.html" becomes
		 * base + "/MathJax/index_pretest.html". Other URIs, such as scripts and images, map
		 * directly under base. A path that resolves outside base returns an empty HTML response.
		 */
		@Override
		public NanoHTTPServer.Response serve(NanoHTTPServer.Session session) {
			String uri = ((NanoHTTPServer.HTTPSession) session).uri;
			String fileContents = "::::::" + uri + ":::::::" + ((NanoHTTPServer.HTTPSession) session).query;
			String path = uri.contains(pageName) ? "/MathJax" + uri : uri;
			String basePath = QuizQuestionaireActivity.this.getFilesDir().toString() + "/msdata/CBSE";
			if (!isInsideBase(basePath, path)) {
				return NanoHTTPServer.htmlResponse("");
			}
			return NanoHTTPServer.htmlResponse(QuizHtmlBuilder.readTextFile(basePath, path));
		}

		private boolean isInsideBase(String base, String path) {
			try {
				// Canonical paths resolve ".." segments and symbolic links, so "/../x" ends up
				// outside base and is refused.
				String baseCanonical = new File(base).getCanonicalPath();
				String targetCanonical = new File(base, path).getCanonicalPath();
				// Matches the base itself or anything below it. The added separator keeps a
				// sibling directory such as "CBSE2" from passing as a prefix of "CBSE".
				return targetCanonical.equals(baseCanonical) || targetCanonical.startsWith(baseCanonical + File.separator);
			} catch (Exception e) {
				// A path that cannot be resolved counts as outside.
				return false;
			}
		}
	}

	/**
	 * Methods the question page calls from JavaScript under the name "AndroidMsg", which
	 * showQuestion registers. Bridge calls arrive on a WebView background thread, not the UI
	 * thread.
	 */
	private class QuizJsInterface {
		/**
		 * Scores one selection event. attemptedAnswerId is the chosen option id; for single choice
		 * it is compared with scoreBoard. multiSelect 1 marks a multi-select question, and
		 * answerSelected 1 a tick rather than an untick. The result is stored through saveAnswer.
		 */
		@JavascriptInterface
		public void GetUserSelection(int attemptedQuestion, String attemptedAnswerId, String scoreBoard, int multiSelect, int answerSelected) {
			try {
				// A non-numeric id throws here; the catch drops the event, and nothing is saved.
				int attemptedAnswerId2 = Integer.parseInt(attemptedAnswerId);
				// Status defaults to 2 (wrong); 1 means right, and 0 means treated as unanswered.
				int score = 2;

				if (multiSelect == 1) {
					if (answerSelected == 1) {
						// The first tick on a question only records the question and adds the
						// option, so that event is saved with status 2.
						if (lastSelectedIndex != attemptedQuestion) {
							lastSelectedIndex = attemptedQuestion;
							selectedOptions.add(attemptedAnswerId2);
						} else {
							selectedOptions.add(attemptedAnswerId2);
							// A later tick is checked against the full set of right answers.
							ArrayList<RightAnswerModel> correctAnswers = questions.get(attemptedQuestion).getRightAnswers();

							// Right only when the counts match and every selected id is a right
							// answer. The flag is reset after each match except the last, and the
							// loop breaks at the first miss. With right answers {3,5}: selection
							// {3,5} ends true, and {3,4} ends false at 4.
							if (correctAnswers.size() == selectedOptions.size()) {
								boolean flag = false;

								for (int a = 0; a < selectedOptions.size(); a++) {
									int m = selectedOptions.get(a);

									for (RightAnswerModel c : correctAnswers) {
										if (m == c.getCorrectOptionId()) {
											flag = true;
										}
									}

									if (flag) {
										if ((a != selectedOptions.size() - 1)) {
											flag = false;
										}
									} else {
										break;
									}
								}
								// streak rises once when the answer turns right (selectionMode 0
								// to 1) and falls once when it turns wrong again.
								if (flag) {
									if (selectionMode == 0) {
										streak++;
										selectionMode = 1;
									}
									score = 1;
								} else if (selectionMode == 1) {
									streak--;
									selectionMode = 0;
								}
							} else if (selectionMode == 1) {
								streak--;
								selectionMode = 0;
							}
						}
					} else {
						// The option is removed by value: indexOf finds its position, and
						// remove(int) drops that entry. An id not in the list gives -1, remove
						// throws, and the event is dropped without saving.
						selectedOptions.remove(selectedOptions.indexOf(attemptedAnswerId2));
						// An untick on a question other than the last ticked one saves that
						// question as unattempted.
						if (lastSelectedIndex != attemptedQuestion) {
							score = 0;
						} else {
							// Only with more than one option still ticked is the rest checked
							// again. With one or none left the answer is not right, and streak
							// drops if it had been counted.
							if (selectedOptions.size() > 1) {
								ArrayList<RightAnswerModel> correctAnswers = questions.get(attemptedQuestion).getRightAnswers();

								if (correctAnswers.size() == selectedOptions.size()) {
									boolean flag = false;

									for (int a = 0; a < selectedOptions.size(); a++) {
										int m = selectedOptions.get(a);

										for (RightAnswerModel c : correctAnswers) {
											if (m == c.getCorrectOptionId()) {
												flag = true;
											}
										}

										if (flag) {
											if ((a != selectedOptions.size() - 1)) {
												flag = false;
											}
										} else {
											break;
										}
									}
									if (flag) {
										if (selectionMode == 0) {
											streak++;
											selectionMode = 1;
											score = 1;
										} else {
											score = 1;
										}
									} else if (selectionMode == 1) {
										streak--;
										selectionMode = 0;
									}
								} else if (selectionMode == 1) {
									streak--;
									selectionMode = 0;
								}
							} else if (selectionMode == 1) {
								streak--;
								selectionMode = 0;
							}
						}
					}
				} else {
					// Single choice: the selection becomes just the chosen option.
					selectedOptions = new ArrayList<>();
					selectedOptions.add(attemptedAnswerId2);

					// Answering the same question again: right to wrong lowers streak, wrong to
					// right raises it, repeating a right answer keeps status 1, and repeating a
					// wrong one keeps 2.
					if (multiSelectIndex == attemptedQuestion) {
						// scoreBoard is compared as text with the chosen id, e.g. "12" matches
						// option 12.
						if (selectionMode == 1 && !scoreBoard.equals("" + selectedOptions.get(0))) {
							selectionMode = 0;
							streak--;
						} else if (selectionMode == 0 && scoreBoard.equals("" + selectedOptions.get(0))) {
							selectionMode = 1;
							streak++;
							score = 1;
						} else if (selectionMode != 0 || scoreBoard.equals("" + selectedOptions.get(0))) {
							if (selectionMode != 1 || !scoreBoard.equals("" + selectedOptions.get(0))) {
								score = 0;
							} else {
								score = 1;
							}
						}
					} else {
						// First answer on this question: it is remembered, and a right answer
						// raises streak.
						multiSelectIndex = attemptedQuestion;
						if (scoreBoard.equals("" + selectedOptions.get(0))) {
							streak++;
							selectionMode = 1;
							score = 1;
						}
					}
				}

				// The selection is saved as strings, e.g. [3, 5] becomes {"3", "5"}.
				String[] userSelectedOptions = new String[selectedOptions.size()];
				for (int a = 0; a < selectedOptions.size(); a++) {
					userSelectedOptions[a] = "" + selectedOptions.get(a);
				}

				// answerEnabled goes false after saving; onClick uses it when deciding whether to
				// tag the topic or re-enable answering.
				saveAnswer(attemptedQuestion, score, attemptedAnswerId2, userSelectedOptions);
				answerEnabled = false;
			} catch(Exception e) { e.printStackTrace(); }
		}

		/**
		 * Hands a tapped image's path to showImageUrl, which switches to the UI thread before
		 * opening the dialog.
		 */
		@JavascriptInterface
		public void UserSelectedAnImage(final String imagePath) {
			try {
				showImageUrl(imagePath);
			} catch(Exception e) { e.printStackTrace(); }
		}
	}

	/**
	 * Pre-test steps: 1 loads the questions from the local database, 2 hides the marks on each
	 * move, and 3 shows the first question.
	 */
	public void runLoadStep(int step) {
		switch (step) {
			// The shared static AppUtils.questionList is reset and refilled here, then passed to
			// onQuestionsLoaded.
			case 1:
				marksView.setVisibility(View.INVISIBLE);
				int[] nodes2 = topicIds;
				AppUtils.questionList = new ArrayList<>();

				AssessmentDao assessmentDao = new AssessmentDao(QuizQuestionaireActivity.this);
				assessmentDao.open();

				// Topic ids are joined with commas for the query, e.g. {4, 9, 12} becomes
				// "4,9,12".
				StringBuilder sb = new StringBuilder();
				for (int i : nodes2) {
					if (sb.length() != 0)
						sb.append(",");
					sb.append(i);
				}

				try {
					// Each question row is followed by two lookups: answers of type 1 give the
					// options, and type 2 give the right option ids.
					Cursor cursor = assessmentDao.getPreTestQuestions(sb.toString());
					if (cursor.getCount() > 0) {
						cursor.moveToFirst();
						while (!cursor.isAfterLast()) {

							QuestionDetailsModel questionDetailsModel = new QuestionDetailsModel();

							int questionId = cursor.getInt(cursor.getColumnIndex("id"));
							questionDetailsModel.setId(cursor.getInt(cursor.getColumnIndex("id")));
							questionDetailsModel.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
							questionDetailsModel.setSolution(cursor.getString(cursor.getColumnIndex("solution")));

							ArrayList<OptionsModel> optionsModels = new ArrayList<>();
							ArrayList<RightAnswerModel> rightAnswerModels = new ArrayList<>();

							Cursor op = assessmentDao.getAnswersByType(questionId, 1);
							if (op.getCount() > 0) {
								op.moveToFirst();
								while (!op.isAfterLast()) {
									OptionsModel optionsModel = new OptionsModel();
									optionsModel.setOptionId(op.getInt(op.getColumnIndex("option_id")));
									optionsModel.setOption(op.getString(op.getColumnIndex("option")));
									optionsModels.add(optionsModel);

									op.moveToNext();
								}
							}
							op.close();

							// The right answers come from the correctoption_id column of the type
							// 2 rows.
							Cursor ra = assessmentDao.getAnswersByType(questionId, 2);
							if (ra.getCount() > 0) {
								ra.moveToFirst();
								while (!ra.isAfterLast()) {
									RightAnswerModel rightAnswerModel = new RightAnswerModel();
									rightAnswerModel.setCorrectOptionId(ra.getInt(ra.getColumnIndex("correctoption_id")));
									rightAnswerModels.add(rightAnswerModel);

									ra.moveToNext();
								}
							}
							ra.close();

							questionDetailsModel.setOptions(optionsModels);
							questionDetailsModel.setRightAnswers(rightAnswerModels);

							AppUtils.questionList.add(questionDetailsModel);

							cursor.moveToNext();
						}
					}

					cursor.close();
					assessmentDao.helper.close();

				} catch (Exception e) {
					e.printStackTrace();
				}

				// Runs even if the query failed, with whatever was collected; an empty list leaves
				// totalQuestions at 0.
				onQuestionsLoaded(AppUtils.questionList);
				break;

			case 2:
				marksView.setVisibility(View.INVISIBLE);
				break;

			// Starts at the first question, with Previous hidden.
			case 3:
				currentPosition = 0;
				if (currentPosition == 0) {
					previousLayout.setVisibility(View.INVISIBLE);
				}
				showQuestion(currentPosition);
				break;
		}
	}
	 
	/**
	 * School quiz steps: 1 sets the timer and quiz history, 2 shows the timer and links the step
	 * indicator, 3 fetches the questions, 4 shows Previous, and 5 opens the instructions dialog.
	 */
	public void runInitStep(int step) {
		switch (step) {
			case 1:
				// The countdown starts one minute below the duration with a 60-second counter,
				// e.g. 30 minutes gives 29 and 60. A duration of 0 leaves both counters at 0.
				if (totalDuration != 0) {
					countdownMinutes = totalDuration - 1;
					countdownSeconds = 60;
				}

				// The history is a '#'-separated list of quiz set ids kept in prefs.
				String prevQuizAttempts = prefs.getOldQuizDetail();

				// The id is appended only when the history is non-empty and does not contain it as
				// text. Otherwise the history becomes this id alone: "5#8" with id 9 gives
				// "5#8#9", and with id 8 gives "8". The check is on text, so id 1 counts as
				// contained in "12".
				if (prevQuizAttempts.length() > 0 && !prevQuizAttempts.contains("" + quizSetId)) {
					prevQuizAttempts = prevQuizAttempts + "#" + quizSetId;
				} else {
					prevQuizAttempts = "" + quizSetId;
				}

				prefs.setOldQuizDetail(prevQuizAttempts);

				break;
				
			// The sideways scroll view is hidden in this mode; the step indicator's tab listener
			// handles moving between questions.
			case 2:
				if (totalDuration != 0) {
					timeLayout.setVisibility(View.VISIBLE);
					displayedMinutes = totalDuration;
					remainingTimeView.setText("" + displayedMinutes);
				}
				scrollView.setVisibility(View.GONE);
				stepIndicator.setOnTabSelected(new QuizStepChangeListener(QuizQuestionaireActivity.this));
				break;
				
			// The activity is passed as the callback, so the loaded set arrives in
			// onQuestionsLoaded.
			case 3:
				new QuestionsTask(QuizQuestionaireActivity.this, quizSetId, this).execute(new JSONObject[] {});
				break;
				
			// Shown once the user is past the first question.
			case 4:
				previousLayout.setVisibility(View.VISIBLE);
				break;
				
			// Instructions dialog shown before the school quiz starts. Start hands the dialog to
			// QuizDialogClickListener, while Cancel and back go to their own listeners.
			case 5:
				try {
					
					final Dialog dialog = new Dialog(QuizQuestionaireActivity.this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					dialog.setContentView(R.layout.dialog_quizinstruction);
			        dialog.setCanceledOnTouchOutside(false);
			        
			        // The list must be found before setupInstructions, which fills it.
			        instructionsView = (RecyclerView) dialog.findViewById(R.id.rv_instructions);
			        
			        cancelView = (TextView) dialog.findViewById(R.id.txt_cancel);
					startView = (TextView) dialog.findViewById(R.id.txt_start);

					setupInstructions();

					startView.setOnClickListener(new QuizDialogClickListener(QuizQuestionaireActivity.this, dialog));
					cancelView.setOnClickListener(new QuizBackClickListener(QuizQuestionaireActivity.this));
					
					dialog.setOnKeyListener(new DialogBackKeyListener(QuizQuestionaireActivity.this, dialog));
			        
			        dialog.show();
				} catch(Exception e) { e.printStackTrace(); }
				break;
		}		
	}

	/**
	 * Copy pre-populated assessment_db to local database
	 */
    public final void copyAssessmentDb() {
    	try {
    		// The bundled database is copied only when the app's version name differs from the one
    		// stored, so the local copy is kept until the app is updated.
    		String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
    		String prevVersion = Prefs.getInstance(QuizQuestionaireActivity.this).getApplicationVersion();
    		
    		// The new version is stored before copying, so a copy that fails is not tried again
    		// until the version changes.
    		if (!version.equals(prevVersion)) {
    			Prefs.getInstance(QuizQuestionaireActivity.this).setApplicationVersion(version);
    			
    			String databasePath = Prefs.getInstance(QuizQuestionaireActivity.this).getDatabasePath();
    			String outFileName = databasePath + "/assessment_db.db";
    			String outFileName1 = databasePath + "/assessment_db.db-shm";
    			String outFileName2 = databasePath + "/assessment_db.db-wal";
    			
    			// The -shm and -wal files are SQLite write-ahead log files; deleting them keeps an
    			// old log from being applied to the new database file.
    			File file = new File(outFileName1);
    			File file2 = new File(outFileName2);
    			
    			if (file.exists()) {
    				file.delete();
    			}
    			
    			if (file2.exists()) {
    				file2.delete();
    			}
    			
    			// The copy overwrites the database file from the "db/assessment_db.db" asset.
    			try {
    				InputStream e = getAssets().open("db/assessment_db.db");
    				FileOutputStream fos = new FileOutputStream(outFileName);
    				byte[] buffer = new byte[1024];
    				int bRead;
    				
    				// Copies in 1 KB chunks until read returns -1 at the end of the asset.
    				while (((bRead = e.read(buffer)) > 0)) {
    					fos.write(buffer, 0, bRead);
    				}
    				
    				fos.flush();
    				fos.close();
    				e.close();
    			} catch(Exception e) { e.printStackTrace(); }
    		}
    	} catch(Exception e) { e.printStackTrace(); }
    }

	/**
	 * Request 101 finds the WebView again, turns on JavaScript, and reloads the current question.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 101) {
			questionsWebView = (WebView) findViewById(R.id.wv_questions);
			questionsWebView.getSettings().setJavaScriptEnabled(true);
			showQuestion(currentPosition);
		}
	}

	/**
	 * Stops the local server before the default back handling finishes the screen; a failure to
	 * stop is only logged.
	 */
	@Override
	public void onBackPressed() {
		try {
			server.stop();
		} catch(Exception e) { e.printStackTrace(); }
		getOnBackPressedDispatcher().onBackPressed();
	}
	
	/**
	 * The activity handles its own action button, Previous and learn link, as set in initViews.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Next or Submit. The button's text decides which.
			case R.id.ll_action:
				// In the post-test, or in a pre-test before any answer, the current attempt is
				// tagged with the topic being tested. Otherwise answering is enabled again.
				if (isPostTest || (isPreTest && answerEnabled)) {
					try {
						attempts.get(currentPosition).setTopicId(topicIds[topicIndex]);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (!answerEnabled) {
					answerEnabled = true;
				}
				
				// Once the learn link was tapped, the button does nothing.
				if (learnClicked) return;
				
				try {						
					// submitting blocks the learn link; QuizLoadingRunnable runs two seconds
					// later.
					submitting = true;
					new Handler().postDelayed(new QuizLoadingRunnable(QuizQuestionaireActivity.this), 2000L);
					
					// Runs on every press, including Submit, so the final topic's points are added
					// before the score is computed.
					if (isPostTest) {
						handleQuizStep(2);
					}
					
					// showQuestion writes "Submit" on the last question and "Next" elsewhere.
					if (!actionView.getText().toString().equals("Submit")) {
						gotoLearnView.setVisibility(View.GONE);
						// In reviews the action bar hides when moving onto the last entry: index
						// size - 2 becomes the last after the increment.
						if (isPrePostReview || isSchoolQuizReview) {
							if (currentPosition == attemptedQuestionDetails.size() - 2) {
								actionLayout.setVisibility(View.GONE);
							} else {
								actionLayout.setVisibility(View.VISIBLE);
							}
						}
						
						// Before advancing, an untouched post-test question is saved as
						// unattempted.
						if (isPostTest) {
							handleQuizStep(4);
						}
						
						// && binds tighter than ||, so the move happens unless a review is already
						// on its last entry.
						if (!isPrePostReview && !isSchoolQuizReview || currentPosition != attemptedQuestionDetails.size() - 1) {
							// The page is hidden behind the progress cover while the next one
							// loads.
							progressLayout.setVisibility(View.VISIBLE);
							questionsWebView.setVisibility(View.GONE);
							
							try {
								if (questionNumbersView != null) {
									questionNumbersView.smoothScrollToPosition(currentPosition);
								}
								
								// currentPosition + 1 is the index being moved to; Previous passes
								// the index after its decrement, so both give the new position.
								questionNumberAdapter.updateQuestions(questionNumbers, currentPosition + 1, quizFormat);
							} catch (Exception e) { 
								e.printStackTrace();
							}
							
							// Advance first, so the selection restore and showQuestion use the new
							// index.
							currentPosition += 1;

							// Reviews keep no live selection, so only quizzes and tests restore
							// it.
							if (!isPrePostReview && !isSchoolQuizReview) {
								updateSelectionState();
							}
							
							// School quizzes show Previous, pre-tests hide the marks, and
							// post-tests hide the marks and Previous.
							if (currentPosition > 0) {
								if (!isPostTest && !isPreTest) {
									runInitStep(4);
								} else if (isPostTest || isPreTest) {
									if (isPreTest) {
										runLoadStep(2);
									} else if (isPostTest) {
										handleQuizStep(5);
									}
								}
							}

							showQuestion(currentPosition);
						}
					} else {
						// Submit: the post-test score is computed first, then the confirmation
						// dialog opens with trigger 4.
						if (isPostTest) {
							handleQuizStep(3);
						}
						
						showSubmitDialog(4);
					}
				} catch(Exception e) {
					e.printStackTrace();
				}
				break;
				
			// Moves back one question. No lower bound is checked here; Previous is hidden at index
			// 0, so it cannot be tapped there.
			case R.id.ll_previous:
				progressLayout.setVisibility(View.VISIBLE);
				questionsWebView.setVisibility(View.GONE);
				
				// Decrement first, so the selection restore, strip and page use the new index.
				currentPosition -= 1;
				gotoLearnView.setVisibility(View.GONE);

				if (!isPrePostReview && !isSchoolQuizReview) {
					updateSelectionState();
				}

				if (currentPosition == 0) {
					previousLayout.setVisibility(View.INVISIBLE);
					// Outside reviews attemptedQuestionDetails is empty, so the bound is -1 and
					// the action bar is not touched here.
					if (currentPosition < attemptedQuestionDetails.size() - 1) {
						actionLayout.setVisibility(View.VISIBLE);
					}
				} else if (currentPosition < attemptedQuestionDetails.size() - 1) {
						actionLayout.setVisibility(View.VISIBLE);
				}

				try {
					questionNumbersView.smoothScrollToPosition(currentPosition);
					// The adapter gets the index after the decrement.
					questionNumberAdapter.updateQuestions(questionNumbers, currentPosition, quizFormat);
				} catch (Exception e) { e.printStackTrace(); }

				showQuestion(currentPosition);
				
				break;
			// Ignored while submitting. Otherwise learnClicked is set, which blocks Next and
			// Submit from then on.
			case R.id.txt_gotolearn:
				try {
				    if (submitting) return;
				    
					learnClicked = true;
					// Only a pre/post review opens the topic of the current question.
					if (isPrePostReview) {
						openTopicReview(quizLessonMode == 101 ? attemptedQuestionDetails.get(currentPosition).getTopicId() : attemptedQuestionDetails.get(currentPosition).getTopicId());
					}
				} catch (Exception e) { 
					e.printStackTrace();
				}

				break;
		}
	}
	
	/**
	 * Restore the selection state of the current question
	 */
	public void updateSelectionState() { 
		// Restores selectedOptions, multiSelectIndex and selectionMode for the question now shown,
		// so scoring a changed answer starts from its saved state.
		try {
			// Status 1 (right) restores the ids with selectionMode 1, status 2 (wrong) with 0.
			// Both set multiSelectIndex, so a new answer counts as a change, not a first answer.
			if (attempts.get(currentPosition).getStatus() == 1) {
				selectedOptions = new ArrayList<>();
				for (int a = 0; a < attempts.get(currentPosition).getSelectedOptionIds().length; a++) {
					selectedOptions.add(Integer.parseInt(attempts.get(currentPosition).getSelectedOptionIds()[a]));
				}
				multiSelectIndex = currentPosition;
				selectionMode = 1;
			} else if (attempts.get(currentPosition).getStatus() == 2) {
				selectedOptions = new ArrayList<>();
				for (int a = 0; a < attempts.get(currentPosition).getSelectedOptionIds().length; a++) {
					selectedOptions.add(Integer.parseInt(attempts.get(currentPosition).getSelectedOptionIds()[a]));
				}
				multiSelectIndex = currentPosition;
				selectionMode = 0;
			} else {
				// Unattempted: the selection is cleared and multiSelectIndex set to -1, so the
				// next answer is scored as a first answer.
				selectedOptions = new ArrayList<>();
				multiSelectIndex = -1;
				selectionMode = 0;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the feedback and refresh items.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_feedback, menu);
		MenuItem item = menu.findItem(R.id.feedbackTab);
		item.setVisible(true);
		MenuItem item2 = menu.findItem(R.id.menu_refresh);
		item2.setVisible(true);
		return true;
	}

	/**
	 * Reads the format and quiz extras, sets the mode flags and page name, then runs the view,
	 * quiz, header and MathJax set-up.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quizquestionaire);
		
		Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
		mToolbar.setTitle("");
		setSupportActionBar(mToolbar);

		try {
			// The static WebView of ScreenFragment is cleared, destroyed and set to null before
			// this screen creates its own.
			if (ScreenFragment.webView != null) {
				ScreenFragment.webView.clearHistory();
		        ScreenFragment.webView.clearCache(true);
		        ScreenFragment.webView.loadUrl("about:blank");
				ScreenFragment.webView.onPause();
				ScreenFragment.webView.removeAllViews();
		        ScreenFragment.webView.destroyDrawingCache();
		        ScreenFragment.webView.pauseTimers();
				ScreenFragment.webView.destroy();
				ScreenFragment.webView = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// Missing extras fall back to 0 for numbers and null for the set name and description.
			quizFormat = getIntent().getIntExtra("QUIZ_FORMAT", 0);
			quizSetId = getIntent().getIntExtra("QUIZ_SET_ID", 0);
			quizSetName = getIntent().getStringExtra("QUIZ_SET_NAME");
			quizSetDescription = getIntent().getStringExtra("QUIZ_SET_DESCRIPTION");
			totalDuration = getIntent().getIntExtra("QUIZ_SET_DURATION", 0);
			
			getIntent().getIntExtra("QUIZ_LESSON_POSITION", 0);
			quizLessonMode = getIntent().getIntExtra("QUIZ_LESSON_MODE", 0);
			
			topicIds = getIntent().getIntArrayExtra("QUIZ_TOPICS");
			lessonId = getIntent().getIntExtra("QUIZ_LESSON_ID", 0);
			// Defaults to -1; onAttemptedQuestionsLoaded turns that into 0, and the other modes
			// set 0 when their first question is shown.
			currentPosition = getIntent().getIntExtra("QUIZ_QUES_POS", -1);

			// Format 1 is the post-test, 2 the pre-test, 3 the school quiz review, and 4 or 5 the
			// pre/post review; any other value leaves every mode flag false, which is the school
			// quiz.
			if (quizFormat == 1) {
				isPostTest = true;
				pageName = "index_posttest";
				subjectId = getIntent().getIntExtra("QUIZ_SUBJECT_ID", 0);
			} else if (quizFormat == 2) {
				isPreTest = true;
				pageName = "index_pretest";
				subjectId = getIntent().getIntExtra("QUIZ_SUBJECT_ID", 0);
			} else if (quizFormat == 3) {
				pageName = "index_schoolquizreview";
				isSchoolQuizReview = true;
				userQuizSetDetailId = getIntent().getIntExtra("USER_QUIZ_SET_DETAIL_ID", 0);
			} else if (quizFormat == 4 || quizFormat == 5) {
				// Both review formats use the same page and flag; format 5 fetches its attempt,
				// and format 4 gets it through the intent bundle.
				pageName = "index_prepostreview";
				isPrePostReview = true;
				userQuizSetDetailId = getIntent().getIntExtra("USER_QUIZ_SET_DETAIL_ID", 0);
				// Format 5 starts the fetch here and is then set up below like the other formats;
				// prepareMathJax first passes the still-empty list, which
				// onAttemptedQuestionsLoaded ignores.
				if (quizFormat == 5) {
					try {
						AttemptedQuestionsTask attemptedQuestionsTask = new AttemptedQuestionsTask(QuizQuestionaireActivity.this, userQuizSetDetailId, this, quizFormat);
						attemptedQuestionsTask.execute(new JSONObject[] {});
					} catch(Exception e) { e.printStackTrace(); }
				} else {
					lessonNumber = getIntent().getIntExtra("QUIZ_LESSON_NUM", 0);
					subjectId = getIntent().getIntExtra("QUIZ_SUBJECT_ID", 0);
					// Format 4 takes the review list from the bundle. An empty list is rebuilt
					// from the local database in the background, and the set-up then runs in
					// onPostExecute.
					final Bundle bundle = getIntent().getBundleExtra("BUNDLE");
					attemptedQuestionDetails = (ArrayList<AttemptedQuestionDetailsModel>) bundle.getSerializable("QUIZ_REVIEW_LIST");

					// bundle.getSerializable throws on a missing bundle; the catch then skips
					// set-up for this format.
					if (attemptedQuestionDetails.size() == 0) {
						LoadQuestionsTask loadQuestionsTask = new LoadQuestionsTask();
						loadQuestionsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					} else {
						initViews();
						setupQuiz();
						bindHeader();
						prepareMathJax();
					}
				}
			}
		} catch(Exception e) { e.printStackTrace(); }

		// Format 4 runs its set-up above or in LoadQuestionsTask, so it is skipped here to avoid
		// running twice.
		if (quizFormat != 4) {
			initViews();
			setupQuiz();
			bindHeader();
			prepareMathJax();
		}
	}

	/**
	 * Make sure MathJax is extracted before showing questions
	 */
	public final void prepareMathJax() {
		// The presence of MathJax.js decides whether the MathJax archive must be extracted before
		// any question is shown.
		try {
			File mathJaxFile = new File(getFilesDir().toString() + "/msdata/CBSE/MathJax/MathJax.js");
			// Not yet extracted: the progress dialog stays up until onStart2 or onLoadFailed
			// dismisses it.
			if (!mathJaxFile.exists()) {
				progressDialog = new ProgressDialog(this);
				progressDialog.setMessage("Preparing your post test. . .");
				progressDialog.setCancelable(false);
				progressDialog.show();

				// The assets are copied to internal storage first, then MathJax.7z is extracted
				// from the database path into msdata/CBSE on a pool thread.
				ResourceUtil.copyAssetsToInternal("jaxMath");
				String srcDatabasePath = Prefs.getInstance(QuizQuestionaireActivity.this).getDatabasePath() + "/MathJax.7z";
				String destDatabasePath = getFilesDir().toString() + "/msdata/CBSE";
				// The activity is passed as the callback of the extraction task.
				ZipExtractTask extractTask = new ZipExtractTask(this, destDatabasePath, srcDatabasePath, 1, this);
				extractTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				// Already extracted: continue at once, as onStart2 does after an extraction.
				if (isPrePostReview || isSchoolQuizReview) {
					if (isPrePostReview) {
						onAttemptedQuestionsLoaded(attemptedQuestionDetails);
					} else if (isSchoolQuizReview) {
						try {
							AttemptedQuestionsTask attemptedQuestionsTask = new AttemptedQuestionsTask(QuizQuestionaireActivity.this, userQuizSetDetailId, this);
							attemptedQuestionsTask.execute(new JSONObject[] {});
						} catch(Exception e) { e.printStackTrace(); }
					}

				} else {
					beginQuiz();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Load attempted questions details
	 */
	private class LoadQuestionsTask extends AsyncTask {

		/**
		 * Builds a review entry for every question of the intent's topics, in database order, each
		 * unattempted with answer id 0. Runs on a pool thread.
		 */
		@Override
		protected Object doInBackground(Object[] params) {
			AssessmentDao adao = new AssessmentDao(QuizQuestionaireActivity.this);
			adao.open();
			ArrayList<AttemptedQuestionDetailsModel> attemptedList = new ArrayList<>();

			//Get topic ids
			int[] topicIds = getIntent().getIntArrayExtra("QUIZ_TOPICS");
			// Topic ids are joined with commas, e.g. {4, 9} becomes "4,9".
			StringBuilder sb = new StringBuilder();
			for (int i : topicIds) {
				if (sb.length() != 0)
					sb.append(",");
				sb.append(i);
			}

			Cursor pretestQuestions = adao.getQuestionsByTopics(sb.toString());
			// On an empty cursor moveToFirst fails and isAfterLast is true, so the loop is skipped
			// and the list is empty.
			pretestQuestions.moveToFirst();

			while (!pretestQuestions.isAfterLast()) {
				int qId = pretestQuestions.getInt(pretestQuestions.getColumnIndex("id"));

				ArrayList<RightAnswerModel> rightAnswerModel = new ArrayList<>();
				// Type 1 rows are the options, although the variable is named ra.
				Cursor ra = adao.getAnswersByType(qId, 1);
				ArrayList<OptionsModel> options2 = new ArrayList<OptionsModel>();

				if (ra.getCount() > 0) {
					ra.moveToFirst();

					while (!ra.isAfterLast()) {
						OptionsModel model = new OptionsModel();
						model.setOptionId(ra.getInt(ra.getColumnIndex("option_id")));
						model.setOption(ra.getString(ra.getColumnIndex("option")));
						options2.add(model);
						ra.moveToNext();
					}
				}

				ra.close();

				Cursor rightAnswers = adao.getAnswersByType(qId, 2);
				if (rightAnswers.getCount() > 0) {
					rightAnswers.moveToFirst();

					while (!rightAnswers.isAfterLast()) {
						RightAnswerModel model = new RightAnswerModel();
						model.setCorrectOptionId(rightAnswers.getInt(rightAnswers.getColumnIndex("correctoption_id")));
						rightAnswerModel.add(model);
						rightAnswers.moveToNext();
					}
				}

				rightAnswers.close();
				AttemptedQuestionDetailsModel attemptedQuestion = new AttemptedQuestionDetailsModel();

				attemptedQuestion.setQuestion(pretestQuestions.getString(pretestQuestions.getColumnIndex("question")));

				// No selected ids are set, so showQuestion falls back to answer id 0 and shows
				// {"0"}.
				attemptedQuestion.setStatus(0);
				attemptedQuestion.setAttemptedAnswerId(0);
				attemptedQuestion.setOptions(options2);
				attemptedQuestion.setRightAnswers(rightAnswerModel);
				attemptedQuestion.setQuestionId(qId);
				attemptedQuestion.setTopicId(pretestQuestions.getInt(pretestQuestions.getColumnIndex("topic_id")));
				attemptedQuestion.setSolution(pretestQuestions.getString(pretestQuestions.getColumnIndex("solution")));
				attemptedList.add(attemptedQuestion);

				pretestQuestions.moveToNext();
			}
			return attemptedList;
		}

		/**
		 * Runs on the UI thread, stores the list and runs the same set-up onCreate runs for a
		 * non-empty bundle.
		 */
		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute((ArrayList<AttemptedQuestionDetailsModel>) result);
			// The list comes from doInBackground, so the casts match what it returned.
			attemptedQuestionDetails = (ArrayList<AttemptedQuestionDetailsModel>) result;

			initViews();
			setupQuiz();
			bindHeader();
			prepareMathJax();
		}
	}


	/**
	 * Setup quiz
	 */
	public final void setupQuiz() {
		// Creates the shared handler and prefs that later steps use, runs the mode's first step,
		// and starts the server.
		try {
			// Created on the UI thread, so the timer runnable posted to it runs there.
			handler = new Handler();
			prefs = Prefs.getInstance(QuizQuestionaireActivity.this);
			
			// The school quiz sets its timer and history; tests record their start; reviews do
			// neither.
			if (!isPostTest && !isPreTest && !isPrePostReview && !isSchoolQuizReview) {
				runInitStep(1);
			} else if (isPostTest || isPreTest) {
				trackQuizStart(1);
			}
			// Every mode starts the server, since each question page is served through it.
			startServer();
		} catch(Exception e) { e.printStackTrace(); }
	}

	/**
	 * Initialize views
	 */
	public final void initViews() {
		// Looks up the views the screen uses and makes the activity handle its three click
		// targets.
		try {
			quizSetNameView = (TextView) findViewById(R.id.txt_quizsetname);
			quizSetDescView = (TextView) findViewById(R.id.txt_quizsetdescription);
			actionView = (TextView) findViewById(R.id.txt_action);
			marksView = (TextView) findViewById(R.id.txt_marks);
			gotoLearnView = (TextView) findViewById(R.id.txt_gotolearn);
			mainLayout = (RelativeLayout) findViewById(R.id.rl_main);
			progressLayout = (RelativeLayout) findViewById(R.id.rl_progress);
			actionLayout = (LinearLayout) findViewById(R.id.ll_action);
			previousLayout = (LinearLayout) findViewById(R.id.ll_previous);
			questionsWebView = (WebView) findViewById(R.id.wv_questions);
			questionsWebView.getSettings().setJavaScriptEnabled(true);
			questionsParentLayout = (LinearLayout) findViewById(R.id.questionsParentLayout);
			
			// The timer, number strip, step indicator and scroll view are found only outside
			// pre/post reviews; in those reviews the fields stay null, and showQuestion skips the
			// step indicator.
			if (!isPrePostReview) {
				remainingTimeView = (TextView) findViewById(R.id.txt_remainingtime);
				remainingSecView = (TextView) findViewById(R.id.txt_remainingtimesec);
				timeLayout = (LinearLayout) findViewById(R.id.ll_timelayout);
				questionNumbersView = (RecyclerView) findViewById(R.id.rv_questionnumbers);
				stepIndicator = (StepIndicatorBar) findViewById(R.id.step_indicator);
				scrollView = (HorizontalScrollView) findViewById(R.id.scrollView);
				stepIndicator.setOnTabClick(new QuizStepListener(QuizQuestionaireActivity.this));
			}

			// initViews runs before setupQuiz, so prefs may still be null here in reviews.
			if (isPrePostReview || isSchoolQuizReview) {
				if (prefs == null) {
					prefs = Prefs.getInstance(QuizQuestionaireActivity.this);
				}
				marksView.setVisibility(View.INVISIBLE);
			}
			
			// Hidden on the first question; a move forward shows it again.
			previousLayout.setVisibility(View.INVISIBLE);
			
			// All three clicks go to onClick, which switches on the view id.
			actionLayout.setOnClickListener(this);
			previousLayout.setOnClickListener(this);
			gotoLearnView.setOnClickListener(this);
		} catch(Exception e) { 
			e.printStackTrace();
		}
	}
	
	/**
	 * The server is stopped before the activity is destroyed; a failure is only logged.
	 */
	@Override
	public void onDestroy() {
		try { 
			server.stop(); 
		} catch(Exception e) { e.printStackTrace(); }
		super.onDestroy();
	}

	/**
	 * Shows the "submitted" dialog with trigger 5, which also stops the server and the timer.
	 */
	@Override
	public void onFinished() {
		try {
			showSubmitDialog(5);
		} catch(Exception e) { e.printStackTrace(); }
	}

	
	/**
	 * The feedback item opens a dialog for the question and topic on screen; refresh reloads the
	 * current question's page.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {		
		switch (item.getItemId()) {
			case R.id.feedbackTab:
				MSConstants.showFeedback = false;
				int lastDigit = 0;
				// questionId and topicId are the ones showQuestion last set.
				new FeedbackDialog(QuizQuestionaireActivity.this, quizSetDescription, lessonNumber, lastDigit, 1, questionsParentLayout, subjectId, "pre-Test", 1, "i", questionId, topicId);
				return true;
		
			case R.id.menu_refresh:
				// Rebuilds and reloads the page for the current position.
				showQuestion(currentPosition);
				return true;
		}
		
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Build a single question page and show it in the webview
	 */
	public final void showQuestion(final int questionNumber) {
		// Writes the page for questionNumber through QuizHtmlBuilder and loads it from the local
		// server. In reviews the page comes from the attempt's saved data; otherwise it comes from
		// the question and the attempts so far.
		try {
			if (!isPrePostReview && !isSchoolQuizReview) {
				// The label depends on currentPosition, not questionNumber: with 10 questions,
				// index 9 shows "Submit".
				if (totalQuestions == currentPosition + 1) {
					actionView.setText("Submit");
				} else {
					actionView.setText("Next");
				}
			}
			// Only the school quiz and the school quiz review have a step indicator to move.
			if (!isPostTest && !isPreTest && !isPrePostReview) {
				stepIndicator.selectTab(questionNumber);
			}
			
			ArrayList<OptionsModel> optionsModels = new ArrayList<>();
			ArrayList<RightAnswerModel> rightAnswerModels = new ArrayList<>();
			
			// Reviews rebuild the page from the saved attempt.
			if (isSchoolQuizReview || isPrePostReview) {
				AttemptedQuestionDetailsModel attemptedQuestion = attemptedQuestionDetails.get(questionNumber);

				int questionStatus = attemptedQuestion.getStatus();
				int attemptedAnswer = attemptedQuestion.getAttemptedAnswerId();
				// Without saved ids, the single attempted answer is used, e.g. 0 becomes {"0"}.
				String[] userSelectedOptions = (attemptedQuestion.getSelectedOptionIds() != null && attemptedQuestion.getSelectedOptionIds().length != 0) ? attemptedQuestion.getSelectedOptionIds() : new String[] {"" + attemptedAnswer};
				// Html.fromHtml followed by toString turns the stored HTML into plain text.
				String question = Html.fromHtml(attemptedQuestion.getQuestion()).toString();
				String solution = Html.fromHtml(attemptedQuestion.getSolution()).toString();

				optionsModels = attemptedQuestion.getOptions();
				rightAnswerModels = attemptedQuestion.getRightAnswers();

				this.questionId = attemptedQuestion.getQuestionId();
				topicId = attemptedQuestion.getTopicId();

				// Writes the answer page that QuizServer then serves under pageName.
				QuizHtmlBuilder.buildAndSaveAnswerPage(QuizQuestionaireActivity.this, optionsModels, rightAnswerModels, questionNumber, question, solution, questionStatus, pageName, serverPort, userSelectedOptions);
			} else {
				// Quiz and test questions come from questions; in the post-test that list holds
				// only the blocks loaded so far.
				QuestionDetailsModel model = questions.get(questionNumber);

				// NUL characters and literal "&nbsp;" are stripped from the plain text before it
				// goes into the page.
				String text = Html.fromHtml(model.getQuestion()).toString().replaceAll("\0", "").replaceAll("&nbsp;", "");
				optionsModels = model.getOptions();
				rightAnswerModels = model.getRightAnswers();

				this.questionId = model.getId();
				// In tests the feedback topic is the one being tested.
				if (isPreTest || isPostTest) {
					this.topicId = topicIds[topicIndex];
				}

				// The quiz page also gets attempts and is written under pageName for the server to
				// serve.
				QuizHtmlBuilder.buildAndSaveQuizPage(QuizQuestionaireActivity.this, optionsModels, rightAnswerModels, attempts, questionNumber, text, "", pageName, serverPort);
			}

			// The bridge and client are set on every call; the client receives the question index.
			questionsWebView.addJavascriptInterface(new QuizJsInterface(), "AndroidMsg");
			questionsWebView.setWebViewClient(new QuizWebViewClient(QuizQuestionaireActivity.this, questionNumber));
			// Long presses are consumed, so the page shows no selection or copy menu.
			questionsWebView.setOnLongClickListener(view -> true);
			questionsWebView.setLongClickable(false);
			questionsWebView.setHapticFeedbackEnabled(false);
			questionsWebView.getSettings().setDomStorageEnabled(true);
			questionsWebView.getSettings().setAppCacheEnabled(true);
			questionsWebView.getSettings().setLoadsImagesAutomatically(true);
			questionsWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
			questionsWebView.getSettings().setLoadWithOverviewMode(true);
			questionsWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
			questionsWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
			questionsWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
			questionsWebView.getSettings().setSupportZoom(true);
			questionsWebView.getSettings().setBuiltInZoomControls(true);
			questionsWebView.getSettings().setDisplayZoomControls(false);
			questionsWebView.getSettings().setAllowFileAccess(true);
			questionsWebView.getSettings().setJavaScriptEnabled(true);
			questionsWebView.getSettings().setDefaultTextEncodingName("UTF-8");
			questionsWebView.setFocusable(false);
			questionsWebView.setFocusableInTouchMode(false);
			questionsWebView.setHorizontalScrollBarEnabled(false);
			questionsWebView.setWebChromeClient(new WebChromeClient());
			questionsWebView.setPadding(0, 0, 0, 0);
			questionsWebView.requestFocus();
			questionsWebView.getSettings().setDomStorageEnabled(true);
			questionsWebView.loadUrl("http://" + serverHost + ":" + serverPort + "/" + pageName + ".html");
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Appends the next post-test block of three for the current topic at level mapKey, then shows
	 * currentPosition.
	 */
	public final void loadQuestionsFromMap(HashMap<Integer, SparseArray<ArrayList<QuestionDetailsModel>>> map) {
		try {
			// A missing level gives null, and the next line throws into the catch.
			SparseArray<ArrayList<QuestionDetailsModel>> item = map.get(mapKey);

			// Subject 2 is keyed by the paired ids, other subjects by their topic ids; topicIndex
			// past the end throws into the catch.
			if (subjectId == 2) {
				questions.addAll(item.get(pairedTopicIds[topicIndex]));
			} else {
				questions.addAll(item.get(topicIds[topicIndex]));
			}

			if (currentPosition == 0) {
				previousLayout.setVisibility(View.INVISIBLE);
			}

			// At a block end this runs before onClick advances, so onClick shows the next question
			// again after the increment.
			showQuestion(currentPosition);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Jumps to a chosen question. Only the school quiz and the school quiz review act on it; tests
	 * and pre/post reviews ignore it.
	 */
	@Override
	public void onProgress(int position) {
		try {
			// The school quiz review hides the action bar on the last number.
			if (!isPreTest && !isPostTest && !isPrePostReview) {
				if (isSchoolQuizReview) {
					if (position == questionNumbers.size() - 1) {
						actionLayout.setVisibility(View.GONE);
					} else {
						actionLayout.setVisibility(View.VISIBLE);
					}
				}
				// The position is taken as given, with no range check.
				currentPosition = position;
				if (currentPosition == 0) {
					previousLayout.setVisibility(View.INVISIBLE);
					// attemptedQuestionDetails is empty outside reviews, so the bound there is -1.
					if (currentPosition < attemptedQuestionDetails.size() - 1) {
						actionLayout.setVisibility(View.VISIBLE);
					}
				} else if (currentPosition < attemptedQuestionDetails.size() - 1) {
					actionLayout.setVisibility(View.VISIBLE);
				}
				progressLayout.setVisibility(View.VISIBLE);
				questionsWebView.setVisibility(View.GONE);
				if (currentPosition > 0 && !isPostTest && !isPreTest) {
					runInitStep(4);
				}
				showQuestion(currentPosition);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Count the answer states and submit the quiz attempt
	 */
	public final void submitQuiz(int trigger) {
		// Counts statuses 0, 1 and 2 over all attempts and hands the counts, the trigger and the
		// attempts to QuizAttemptSubmitTask. A status outside 0 to 2 is counted in none of them.
		try {
			unattempted = 0;
			correctCount = 0;
			wrongCount = 0;
			// The counters are reset first, so a second submit does not add to the first.
			for (int i = 0; i < attempts.size(); i++) {
				if (attempts.get(i).getStatus() == 0) {
					unattempted++;
				} else if (attempts.get(i).getStatus() == 1) {
					correctCount++;
				} else if (attempts.get(i).getStatus() == 2) {
					wrongCount++;
				}
			}
			// The activity is passed twice, as context and as callback.
			new QuizAttemptSubmitTask(this, this, unattempted, correctCount, wrongCount, trigger, quizSetId, attempts).execute(new JSONObject[0]);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the submit quiz dialog
	 */
	public final void showSubmitDialog(int triggerCode) {
		
		// Builds the end dialog for a trigger code. 1 is time up, 2 an incomplete post-test pool,
		// 4 the submit confirmation, and 5 the submitted notice; any other code keeps the layout's
		// own texts.
		try {
			final Dialog dialog = new Dialog(QuizQuestionaireActivity.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.setContentView(R.layout.dialog_quizendsubmit);
			dialog.setCanceledOnTouchOutside(false);

			titleView = (TextView) dialog.findViewById(R.id.txt_title);
			messageView = (TextView) dialog.findViewById(R.id.txt_msg);
			cancelView = (TextView) dialog.findViewById(R.id.txt_cancel);

			TextView action = (TextView) dialog.findViewById(R.id.txt_action);
			action.setVisibility(View.VISIBLE);
			cancelView.setVisibility(View.VISIBLE);
			
			// Time up has no buttons; QuizFinishTask runs after three seconds with this dialog.
			if (triggerCode == 1) {
				titleView.setText(QuizHtmlBuilder.timeUpTitleStr);
				messageView.setText(QuizHtmlBuilder.timeUpMessageStr);
				action.setVisibility(View.GONE);
				cancelView.setVisibility(View.GONE);

				new Handler().postDelayed(new QuizFinishTask(QuizQuestionaireActivity.this, dialog), 3000L);
			} else if (triggerCode == 2) {
				// The message names the quiz set, e.g. "For Fractions" followed by the coming-soon
				// text.
				titleView.setText(QuizHtmlBuilder.comingSoonTitleStr);
				messageView.setText("For " + quizSetDescription + "\n" + QuizHtmlBuilder.comingSoonMessageStr);
				cancelView.setVisibility(View.GONE);
				action.setText("Okay");
			} else if (triggerCode == 4) {
				// The title depends on the mode: pre-test, post-test, or school exam.
				if (isPreTest) {
					titleView.setText(QuizHtmlBuilder.preTestSubmissionTitleStr);
					messageView.setText(QuizHtmlBuilder.testSubmitMessageStr);
				} else if (isPostTest) {
					titleView.setText(QuizHtmlBuilder.postTestSubmissionTitleStr);
					messageView.setText(QuizHtmlBuilder.testSubmitMessageStr);
				} else {
					titleView.setText(QuizHtmlBuilder.examSubmissionTitleStr);
					messageView.setText(QuizHtmlBuilder.examSubmitMessageStr);
				}
				action.setText("Submit");
			} else if (triggerCode == 5) {
				// Submitted: the server stops and the pending timer tick is removed.
				try {
					server.stop();
				} catch (Exception e) { e.printStackTrace(); }
				
				handler.removeCallbacks(countdownTask);
				titleView.setText(QuizHtmlBuilder.examSubmissionTitleStr);
				messageView.setText(QuizHtmlBuilder.examSubmittedTitleStr);
				action.setText("OK");
				cancelView.setVisibility(View.GONE);
			}

			// Listeners are attached for every code. The action listener gets the trigger code to
			// decide what the button does.
			cancelView.setOnClickListener(new DialogDismissClickListener2(QuizQuestionaireActivity.this, dialog));
			action.setOnClickListener(new QuizButtonClickListener(QuizQuestionaireActivity.this, triggerCode, dialog));
			
			dialog.setOnKeyListener(new QuizBackKeyListener(QuizQuestionaireActivity.this, dialog));
			
			dialog.show();
		} catch(Exception e) { e.printStackTrace(); }
	}

	/**
	 * Show quiz image at full width
	 */
	public void showImageUrl(final String url) {
		// Bridge calls arrive off the UI thread, so the dialog is opened through runOnUiThread.
		runOnUiThread(new QuizUrlRunnable(QuizQuestionaireActivity.this, url));
	}
	
	/**
	 * Show full-screen image
	 */
	public final void showFullImage(String url) {
		// Opens the image in a dialog sized to 90% of the screen, e.g. 1080 × 1920 gives 972 ×
		// 1728.
		try {
			final Dialog dialog = new Dialog(QuizQuestionaireActivity.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.setContentView(R.layout.dialog_quizfullimage);

			// The cast truncates, e.g. 1081 × 0.90 = 972.9 gives 972.
			int layoutWidth = (int)(getResources().getDisplayMetrics().widthPixels * 0.90);
			int layoutHeight = (int)(getResources().getDisplayMetrics().heightPixels * 0.90);

			dialog.getWindow().setLayout(layoutWidth, layoutHeight);

			quizImageView = (ImageView) dialog.findViewById(R.id.img_quiz);
			crossImageView = (ImageView) dialog.findViewById(R.id.img_cross);
			crossImageView.setOnClickListener(new DialogDismissListener3(QuizQuestionaireActivity.this, dialog));

			// quizImageView is assigned above, before the image is loaded into it.
			loadQuestionImage(url);
			dialog.show();			
		} catch(Exception e) { e.printStackTrace(); }
	}
	
	/**
	 * Load question image
	 */
	public final void loadQuestionImage(final String url) {
		// Tests and pre/post reviews load the image from the lesson's files on disk; other modes
		// load it from its URL.
		try {
			// In those modes the image is found by its file name alone.
			if (isPreTest || isPostTest || isPrePostReview) {
				// Only the last path segment is kept, e.g. ".../img/q3.png" gives "q3.png", which
				// is looked up in the lesson folder. A missing file leaves the view empty.
				String[] dirStrings = url.split("/");
				String imageName = dirStrings[dirStrings.length - 1];
				String path = ResourceHelper.buildLessonPath(QuizQuestionaireActivity.this, subjectId + "", lessonNumber + "", imageName, lessonId);
				File imageFile = new File(path);
				if (imageFile.exists()) {
					Bitmap image = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
					quizImageView.setImageBitmap(image);
				}
			} else {
				// Picasso fetches the URL into the view and reports to QuizImageCallback.
				Picasso.get().load(url).into(quizImageView, new QuizImageCallback(QuizQuestionaireActivity.this));
			}
		} catch(Exception e) {
			e.printStackTrace(); 
		}		
	}

	/**
	 * Start NanoHTTPServer, moving to the next port while the current one is taken
	 */
	public void startServer() {
		// Starts QuizServer on serverHost and serverPort; if the port is busy, it tries the next
		// one.
		try {
			server = new QuizServer(serverHost, serverPort);
			server.start();
		} catch(Exception e) {
			// On a busy port, serverPort is raised and the start retried, e.g. 8081 busy gives
			// 8082. The field keeps the port that was used, so showQuestion builds its URLs with
			// it. Any other failure is only logged.
			if (e.toString().contains("Address already in use")) {
				serverPort++;
				startServer();
			}
			e.printStackTrace();
		}
	}

	@Override
	public void onQuizSetSaved(int quizSetId) { }

	/**
	 * Restarts at the lesson list in a new task, clearing this screen and everything below it.
	 */
	@Override
	public void onRefresh() {
		try {
			Intent intent = new Intent(QuizQuestionaireActivity.this, LessonListActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Dismisses the progress dialog and reports the failure in a toast.
	 */
	public void onLoadFailed() {
		try {
			progressDialog.dismiss();
			Toast.makeText(QuizQuestionaireActivity.this, "Something went wrong, please try again later", Toast.LENGTH_LONG).show();
		} catch(Exception e) { 
			e.printStackTrace();			
		}
	}

	/**
	 * Takes the loaded set, adds one unattempted record per question, then shows the first
	 * pre-test question or the school quiz instructions.
	 */
	@Override
	public void onQuestionsLoaded(ArrayList<QuestionDetailsModel> questions2) {
		try {
			// questions now refers to the given list itself; in the pre-test that is
			// AppUtils.questionList.
			questions = new ArrayList<QuestionDetailsModel>();
			questions = questions2;
			
			// Records are appended with the question id set and selected ids {"0"}.
			for (int c = 0; c < questions.size(); c++) {
				QuizAttemptedModel attempt = new QuizAttemptedModel();
				attempt.setQuestionId(questions.get(c).getId());
				attempt.setAttemptedAnswerId(0);
				String[] options = {"0"};
				attempt.setSelectedOptionIds(options);
				attempt.setStatus(0);
				attempt.setTopicId(0);
				attempts.add(attempt);
			}
			totalQuestions = questions.size();

			// The pre-test shows its first question at once; the school quiz first shows the
			// instructions dialog.
			if (isPreTest) {
				runLoadStep(3);
			} else {
				runInitStep(5);
			}

		} catch(Exception e) { e.printStackTrace(); }
	}

	/**
	 * Stores the review list and shows the current entry.
	 */
	@Override
	public void onAttemptedQuestionsLoaded(ArrayList<AttemptedQuestionDetailsModel> attemptedQuestions) {
		try {
			this.attemptedQuestionDetails = attemptedQuestions;
			// An empty list only replaces the field, which happens when prepareMathJax passes the
			// not-yet-fetched list for format 5.
			if (attemptedQuestions.size() > 0) {
				// Only the school quiz review has a step indicator and number strip to size;
				// totalQuestions is set before the strip is built.
				if (isSchoolQuizReview) {
					totalQuestions = this.attemptedQuestionDetails.size();
					stepIndicator.setTabCount(totalQuestions);
					stepIndicator.setAnimationDuration(3000);
					buildQuestionNumbers(this.attemptedQuestionDetails);
				}
				// -1, the QUIZ_QUES_POS default, means start from the first entry.
				if (currentPosition == -1) {
					currentPosition = 0;
				}
				showQuestion(currentPosition);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Accessors that the quiz listeners of app.listeners use, in the manner of the other static
	// helpers of this class.

	public static int getMinutes(QuizQuestionaireActivity a) {
		// The timer counters live on the activity and are read and written through
		// getMinutes/setMinutes and the seconds pair.
		return a.countdownMinutes;
	}

	public static int setMinutes(QuizQuestionaireActivity a, int minutes) {
		// Each setter returns the value it stored, so a caller can use it in the same expression.
		a.countdownMinutes = minutes;
		return minutes;
	}

	public static int getSeconds(QuizQuestionaireActivity a) {
		return a.countdownSeconds;
	}

	public static int setSeconds(QuizQuestionaireActivity a, int seconds) {
		a.countdownSeconds = seconds;
		return seconds;
	}

	public static TextView getTimerText(QuizQuestionaireActivity a) {
		return a.remainingTimeView;
	}

	public static TextView getSecondsText(QuizQuestionaireActivity a) {
		return a.remainingSecView;
	}

	public static Handler getTimerHandler(QuizQuestionaireActivity a) {
		return a.handler;
	}

	public static Runnable getTickRunnable(QuizQuestionaireActivity a) {
		return a.countdownTask;
	}

	/** The countdown ticks once a second. */
	public static void scheduleNextTick(QuizQuestionaireActivity a) {
		a.handler.postDelayed(a.countdownTask, 1000L);
	}

	/** State 1 is the end of the time: the time-up dialog is shown and submits the quiz. */
	public static void setTimerState(QuizQuestionaireActivity a, int state) {
		a.showSubmitDialog(state);
	}

	/** The quiz's whole time, in minutes; the countdown starts from it. */
	public static int getEndMinutes(QuizQuestionaireActivity a) {
		return a.totalDuration;
	}

	/**
	 * Returns the running minute counter, the same value as getMinutes.
	 */
	public static int getStartMinutes(QuizQuestionaireActivity a) {
		return a.countdownMinutes;
	}

	/** The seconds counter of the countdown starts each minute at 60 (see runInitStep). */
	public static int getEndSeconds(QuizQuestionaireActivity a) {
		return 60;
	}

	public static int getStartSeconds(QuizQuestionaireActivity a) {
		return a.countdownSeconds;
	}

	public static boolean isFinalTest(QuizQuestionaireActivity a) {
		return a.isPostTest;
	}

	/**
	 * isPreTest and isPretest both return the same flag.
	 */
	public static boolean isPreTest(QuizQuestionaireActivity a) {
		return a.isPreTest;
	}

	public static boolean isPretest(QuizQuestionaireActivity a) {
		return a.isPreTest;
	}

	public static boolean isTestMode(QuizQuestionaireActivity a) {
		return a.isPreTest || a.isPostTest;
	}

	public static boolean isReviewMode(QuizQuestionaireActivity a) {
		return a.isPrePostReview || a.isSchoolQuizReview;
	}

	/** A finished test offers its review unless it is itself a review. */
	public static boolean isReviewEnabled(QuizQuestionaireActivity a) {
		return !isReviewMode(a);
	}

	/**
	 * Adds the elapsed milliseconds to the lesson's time total in prefs.
	 */
	public static void addTimeSpent(QuizQuestionaireActivity a, long millis) {
		a.prefs.addLessonTime(a.lessonId, millis);
	}

	public static long getStartTimeMillis(QuizQuestionaireActivity a) {
		return a.startTime;
	}

	public static ArrayList<QuestionDetailsModel> getQuestionList(QuizQuestionaireActivity a) {
		return a.questions;
	}

	public static void showScoreResult(QuizQuestionaireActivity a, float scorePercentage, String scoreText) {
		// Delegates to showTestResult with the same arguments.
		showTestResult(a, scorePercentage, scoreText);
	}

	public static ArrayList<QuizAttemptedModel> getAttemptedList(QuizQuestionaireActivity a) {
		return a.attempts;
	}

	public static int getAnswerCount(QuizQuestionaireActivity a) {
		// Number of options currently selected on this question.
		return a.selectedOptions.size();
	}

	public static void clearSubmissions(QuizQuestionaireActivity a) {
		// Empties the list in place, so the bridge keeps appending to the same object.
		a.selectedOptions.clear();
	}

	/** The answer state of the question shown: 0 unattempted, 1 correct, 2 wrong. */
	public static int getAnswerState(QuizQuestionaireActivity a) {
		// An index past the attempts, e.g. with attempts still empty, gives 0.
		return a.currentPosition < a.attempts.size() ? a.attempts.get(a.currentPosition).getStatus() : 0;
	}

	public static int getCurrentIndex(QuizQuestionaireActivity a) {
		return a.currentPosition;
	}

	public static int setCurrentIndex(QuizQuestionaireActivity a, int index) {
		// setCurrentIndex and setQuizStep both write currentPosition.
		a.currentPosition = index;
		return index;
	}

	public static int getQuizStep(QuizQuestionaireActivity a) {
		return a.currentPosition;
	}

	public static int setQuizStep(QuizQuestionaireActivity a, int step) {
		a.currentPosition = step;
		return step;
	}

	public static void showQuestion(QuizQuestionaireActivity a, int questionNumber) {
		a.showQuestion(questionNumber);
	}

	public static int setLastScore(QuizQuestionaireActivity a, int score) {
		// prevValue is only stored; no shown code reads it back.
		a.prevValue = score;
		return score;
	}

	public static int getTabCount(QuizQuestionaireActivity a) {
		return a.totalQuestions;
	}

	public static TextView getResultView(QuizQuestionaireActivity a) {
		return a.marksView;
	}

	/** Status 4 is a quiz whose result has been shown. */
	public static int setQuizStatus(QuizQuestionaireActivity a, int status) {
		a.savedState = status;
		return status;
	}

	public static boolean isSubmitted(QuizQuestionaireActivity a) {
		return a.savedState == 4;
	}

	public static boolean isLocked(QuizQuestionaireActivity a) {
		// True from the moment an answer is saved until onClick enables answering again.
		return !a.answerEnabled;
	}

	public static boolean isPaused(QuizQuestionaireActivity a) {
		// True while the MathJax extraction dialog is showing.
		return a.progressDialog != null && a.progressDialog.isShowing();
	}

	public static boolean setLoading(QuizQuestionaireActivity a, boolean loading) {
		// Writes submitting, which the learn link checks.
		a.submitting = loading;
		return loading;
	}

	public static int[] getQuizTopics(QuizQuestionaireActivity a) {
		return a.topicIds;
	}

	public static int getLessonNum(QuizQuestionaireActivity a) {
		// getLessonNum and getLessonFolder both return lessonNumber.
		return a.lessonNumber;
	}

	public static int getLessonFolder(QuizQuestionaireActivity a) {
		return a.lessonNumber;
	}

	public static int getChapterId(QuizQuestionaireActivity a) {
		// Returns subjectId, not a chapter or lesson id.
		return a.subjectId;
	}

	public static String getQuizsetDescription(QuizQuestionaireActivity a) {
		return a.quizSetDescription;
	}

	public static WebView getQuestionView(QuizQuestionaireActivity a) {
		return a.questionsWebView;
	}

	public static RelativeLayout getCoverView(QuizQuestionaireActivity a) {
		return a.progressLayout;
	}

	public static LinearLayout getFooterView(QuizQuestionaireActivity a) {
		return a.actionLayout;
	}

	public static LinearLayout getTestControls(QuizQuestionaireActivity a) {
		return a.timeLayout;
	}

	public static int getCurrentPage(QuizQuestionaireActivity a) {
		// pendingIndex starts at -1 until setCurrentPage writes it.
		return a.pendingIndex;
	}

	public static int setCurrentPage(QuizQuestionaireActivity a, int page) {
		a.pendingIndex = page;
		return page;
	}

	public static int getPageState(QuizQuestionaireActivity a) {
		return a.savedState;
	}

	/** Once a question page is shown, its selection state is shown again. */
	public static void applyPageState(QuizQuestionaireActivity a, int state) {
		// The state argument is ignored; only the saved selection of the current question is
		// restored.
		a.updateSelectionState();
	}

	public static String getResourcePath(QuizQuestionaireActivity a) {
		return a.lastImagePath;
	}

	public static String setResourcePath(QuizQuestionaireActivity a, String path) {
		a.lastImagePath = path;
		return path;
	}

	/** A topic review opened from a lesson (mode 101) reads the lesson's own files. */
	public static boolean isOfflineMode(QuizQuestionaireActivity a) {
		return a.quizLessonMode == 101;
	}

	/** Status 3 is a lesson whose content is downloaded (as AssessmentActivity reads it). */
	public static boolean isDownloadedContent(QuizQuestionaireActivity a) {
		return a.prefs.getDownloadStatus(a.lessonId) == 3;
	}

	public static void loadFromUrl(QuizQuestionaireActivity a, String url) {
		// Opens the full-image dialog for the URL.
		a.showFullImage(url);
	}


    /** The questions answered right so far (status 1), as submitQuiz counts them. */
    public static int getCorrectCount(QuizQuestionaireActivity quizQuestionaireActivity) {
        int correct = 0;
        // Counted again on each call from the current statuses.
        for (QuizAttemptedModel attempt : quizQuestionaireActivity.attempts) {
            if (attempt.getStatus() == 1) correct++;
        }
        return correct;
    }

    public static int getLessonId(QuizQuestionaireActivity quizQuestionaireActivity) {
        return quizQuestionaireActivity.lessonId;
    }


    public static int getQuizFormat(QuizQuestionaireActivity quizQuestionaireActivity) {
        return quizQuestionaireActivity.quizFormat;
    }

    public static String getQuizSetDescription(QuizQuestionaireActivity quizQuestionaireActivity) {
        return quizQuestionaireActivity.quizSetDescription;
    }

    public static int getQuizSetId(QuizQuestionaireActivity quizQuestionaireActivity) {
        return quizQuestionaireActivity.quizSetId;
    }

    public static String getQuizSetName(QuizQuestionaireActivity quizQuestionaireActivity) {
        return quizQuestionaireActivity.quizSetName;
    }

    public static int getScore(QuizQuestionaireActivity quizQuestionaireActivity) {
        return quizQuestionaireActivity.score;
    }


    public static String getServerHost(QuizQuestionaireActivity quizQuestionaireActivity) {
        return quizQuestionaireActivity.serverHost;
    }

    public static int getServerPort(QuizQuestionaireActivity quizQuestionaireActivity) {
        // May be higher than 8081 if startServer had to move on.
        return quizQuestionaireActivity.serverPort;
    }

    public static StepIndicatorBar getStepIndicator(QuizQuestionaireActivity quizQuestionaireActivity) {
        return quizQuestionaireActivity.stepIndicator;
    }

    public static int getSubjectId(QuizQuestionaireActivity quizQuestionaireActivity) {
        return quizQuestionaireActivity.subjectId;
    }

	/** A long press on the quiz page is consumed, so that its text can't be selected or copied. */
	public static void onOptionLongClick(View v) {
	}
}
