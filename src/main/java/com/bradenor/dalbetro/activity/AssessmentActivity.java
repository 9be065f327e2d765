/*
 * Shows one lesson assessment, choosing a pre-test, post-test or formative quiz view from the
 * AssessmentType extra. onCreate reads the lesson extras, prepares lesson resources and the quiz
 * database, and sets the title. Based on two stored status values, it then either starts a zip
 * extraction task behind a loading dialog or builds the quiz at once. As a VisibilityCallback,
 * onDismiss builds the quiz, while onShow dismisses the loading dialog, records an unsuccessful
 * action and closes. showAssessment tries each quiz view twice, with requested garbage collections
 * between attempts, and finishes the activity if the second attempt also fails.
 */
package com.bradenor.dalbetro.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import app.core.ResourceUtil;
import app.listeners.AssessmentTabOneListener;
import app.listeners.AssessmentTabTwoListener;
import app.listeners.DeviceSessionActivity;
import app.listeners.PreTestClickListener;
import app.quiz.assessment.AssessmentQuizView;
import app.quiz.assessment.LessonQuizView;
import app.dialogs.ProgressDialog2;
import app.background.ZipExtractTask;
import app.analytics.AnalyticsTracker;
import app.overlay.VisibilityCallback;
import app.quiz.assessment.FeedbackCallbacks;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;

public class AssessmentActivity extends DeviceSessionActivity implements VisibilityCallback {


	public int lessonNum;
	public int lessonId;
	public int[] topicIds;
	public int subjectId;
	public String title = "";
	/**
	 * Read only in onCreateOptionsMenu; when true, the menu also shows the your-answer and
	 * correct-answer tabs.
	 */
	public boolean showAnswers = false;
	public String lessonName = "";
	public ImageView fullImageFrame;
	public View protectedLayer;

	public LinearLayout yourAnswerLayout = null;
	public LinearLayout correctAnswerLayout = null;
	/**
	 * Set only for the formative type (3), so for the other types the back handlers skip the quiz
	 * fragment call.
	 */
	public AssessmentQuizView testView = null;
	public ActionBar actionBar;
	public View contentView = null;
	public FeedbackCallbacks presenter;
	public int assessmentType;
	public ProgressDialog2 loadingDialog;
	public Prefs prefs;

	@Override
	public void onBackPressed() {
		// The superclass back handling runs first, and only then is the formative quiz fragment
		// told about the back press.
		super.onBackPressed();
		if (testView != null) {
			testView.quizFragment.handleBackPress();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.assessment, menu);

		MenuItem assessmentActionItem = menu.findItem(R.id.assessmentActionItem);
		RelativeLayout hintButton = (RelativeLayout) assessmentActionItem.getActionView()
				.findViewById(R.id.feedbackButtonLayout);
		String menuMessage = " " + assessmentType + " view onCreateOptionsMenu"
				+ (RelativeLayout) findViewById(R.id.prepostTestFeedback);
		hintButton.setVisibility(View.VISIBLE);
		hintButton.setOnClickListener(new PreTestClickListener(this));

		// The your-answer tab gets the lighter text colour and the correct-answer tab the muted
		// one. Each layout's first two children are cast to TextView, so the action view layout
		// must keep them in those positions.
		if (showAnswers) {

			yourAnswerLayout = (LinearLayout) assessmentActionItem.getActionView()
					.findViewById(R.id.assessmentYourAnswer);
			correctAnswerLayout = (LinearLayout) assessmentActionItem.getActionView()
					.findViewById(R.id.assessmentCorrectAnswer);

			((TextView) yourAnswerLayout.getChildAt(0)).setTextColor(Color.parseColor("#BFFFF8"));
			((TextView) yourAnswerLayout.getChildAt(1)).setTextColor(Color.parseColor("#BFFFF8"));

			yourAnswerLayout.setVisibility(View.VISIBLE);
			correctAnswerLayout.setVisibility(View.VISIBLE);

			yourAnswerLayout.setOnClickListener(new AssessmentTabOneListener(this));

			((TextView) correctAnswerLayout.getChildAt(0)).setTextColor(Color.parseColor("#ACA8B6"));
			((TextView) correctAnswerLayout.getChildAt(1)).setTextColor(Color.parseColor("#ACA8B6"));

			correctAnswerLayout.setOnClickListener(new AssessmentTabTwoListener(this));
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == android.R.id.home) {
			if (testView != null) {
				testView.quizFragment.handleBackPress();
			}
			// finish runs after the quiz fragment has handled the press, and the item still falls
			// through to the superclass.
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	public void setPresenter(FeedbackCallbacks presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar = getSupportActionBar();
		// getSupportActionBar is dereferenced without a check, so the activity theme must supply
		// an action bar.
		actionBar.setHomeButtonEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(true);

		actionBar.setBackgroundDrawable(new
				ColorDrawable(ResourceUtil.getColorCompat(this, R.color.PrimaryColor)));

		// getExtras is dereferenced directly, so the activity must be started with extras; missing
		// int keys read as 0.
		Bundle b = getIntent().getExtras();
		subjectId = b.getInt("SUBJECT_ID");
		lessonNum = b.getInt("LESSON_NUM");
		lessonId = b.getInt("LESSON_ID");
		topicIds = b.getIntArray("TOPIC_ID");
		lessonName = b.getString("LESSON_NAME");
		assessmentType = b.getInt("AssessmentType");
		ResourceUtil.setupLesson(subjectId, lessonNum, lessonId);
		ResourceUtil.configureQuizDatabase(lessonId);
		prefs = Prefs.getInstance(this);
		int assessmentStatus = prefs.getAssessmentExtractStatus(lessonId);
		int downloadStatus = prefs.getDownloadStatus(lessonId);

		// updateTitle reads assessmentType, lessonNum and lessonName, so it runs only after they
		// are set.
		updateTitle();
		// The extraction path is taken only when the extract status isn't 10 and the download
		// status is 3; every other combination builds the quiz straight away.
		if (assessmentStatus != 10 && downloadStatus == 3) {
			loadAssessment();
		} else {
			showAssessment();
		}
	}

	@Override
	public void onShow() {
		// The loading dialog exists only if loadAssessment ran, hence the null check.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		Prefs.getInstance(this).setUnsuccessfulAction();
		this.finish();

	}

	@Override
	public void onDismiss() {
		// Building the quiz also dismisses the loading dialog once the view is set.
		showAssessment();
	}

	public void loadAssessment() {
		loadingDialog = new ProgressDialog2(this,
				getString(R.string.pleaseWaitAssessmentAsset));
		loadingDialog.show();
		loadingDialog.setCancelable(false);
		ZipExtractTask task = new ZipExtractTask(this, lessonId, this,
				prefs.getSubjectName(lessonId), subjectId);
		task.execute();
	}

	public void showAssessment() {
		// pendingCount is set to the assessment type (0, 1 or 3) before the view is built; any
		// other type leaves it and the content view unchanged.
		if (assessmentType == 0) {
			ResourceUtil.pendingCount = 0;
			try {
				// Analytics is tracked only on the first attempt; the retry below builds the view
				// without tracking again.
				AnalyticsTracker.getInstanceForActivity(this)
						.trackTestAttempted(subjectId,
								lessonNum + "",
								lessonId + "", "pretest",
								this.assessmentType + "",
								lessonName);
				String typeMessage = " " + this.assessmentType;
				LessonQuizView lessonQuiz = new LessonQuizView(this,
						topicIds, lessonId, 0, lessonName,
						lessonNum, subjectId);
				setContentView(lessonQuiz);
				// contentView points at the quiz view's feedback view; the retry path doesn't
				// update it.
				contentView = lessonQuiz.feedbackView;
				dismissLoading();
			} catch (Exception e) {
				e.printStackTrace();
				// After a failed build, garbage collection is requested three times before a
				// single retry. If the retry also throws, the action is marked unsuccessful and
				// the activity finishes.
				System.gc();
				System.gc();
				System.gc();
				dismissLoading();

				try {
					setContentView(new LessonQuizView(this,
							topicIds, lessonId, 0, lessonName,
							lessonNum, subjectId));
				} catch (Exception e2) {
                    /*
                     * we have failed, end this activity
                     */
					e2.printStackTrace();
					Prefs.getInstance(getApplicationContext())
							.setUnsuccessfulAction();
					this.finish();
				}
			}
		} else if (assessmentType == 1) {
			ResourceUtil.pendingCount = 1;
			try {
				AnalyticsTracker.getInstanceForActivity(this)
						.trackTestAttempted(subjectId,
								lessonNum + "",
								lessonId + "", "posttest",
								this.assessmentType + "",
								lessonName);
				LessonQuizView lessonQuiz = new LessonQuizView(this,
						topicIds, lessonId, 1, lessonName,
						lessonNum, subjectId);
				setContentView(lessonQuiz);

				contentView = lessonQuiz.feedbackView;
				dismissLoading();
			} catch (Exception e) {
				e.printStackTrace();
				System.gc();
				System.gc();
				System.gc();
				dismissLoading();

				try {
					setContentView(new LessonQuizView(this,
							topicIds, lessonId, 1, lessonName,
							lessonNum, subjectId));
				} catch (Exception e2) {
                    /*
                     * we have failed, end this activity
                     */
					e2.printStackTrace();
					Prefs.getInstance(getApplicationContext())
							.setUnsuccessfulAction();
					this.finish();
				}
			}
		} else if (assessmentType == 3) {
			ResourceUtil.pendingCount = 3;
			try {
				// For type 3, the constructor receives FORM_TEST rather than the numeric type.
				testView = new AssessmentQuizView(this, topicIds,
						lessonId, MSConstants.AssessmentType.FORM_TEST,
						lessonName);
				setContentView(testView);
				contentView = testView.feedbackView;
				dismissLoading();
			} catch (Exception e) {
				e.printStackTrace();
				System.gc();
				System.gc();
				System.gc();
				dismissLoading();

				try {
					setContentView(testView);
				} catch (Exception e2) {
                    /*
                     * we have failed, end this activity
                     */
					e2.printStackTrace();
					Prefs.getInstance(getApplicationContext())
							.setUnsuccessfulAction();
					this.finish();
				}
			}
		}
		// Runs for every type, even after finish has been requested, so the two lookups can find
		// nothing and leave the fields null.
		initQuizView();
	}

	/**
	 * Looks up the full-image frame and the protective layer in the content view set above, once
	 * the quiz fragment has built its views. They are null if it lacks these ids.
	 */
	public void initQuizView() {
		fullImageFrame = (ImageView) findViewById(R.id.quizFullImageFrame);
		protectedLayer = findViewById(R.id.fgProtectedLayer);
	}

	public void updateTitle() {
		if (assessmentType == 0) {
			// The assignment sits inside setTitle, so the action bar shows only the bare test name
			// while the title field goes on to get the lesson suffix.
			actionBar.setTitle(title = "Pre-Test");
		} else if (assessmentType == 1) {
			actionBar.setTitle(title = "Post-Test");
		} else if (assessmentType == 3) {
			actionBar.setTitle(title = "Formative-Test");
		}
		// Lesson numbers up to 9 are zero-padded to two digits, so lessonNum 7 with lessonName
		// "Fractions" gives "Pre-Test/L07-Fractions", and 12 gives "L12". For an unknown type,
		// title stays empty and only the suffix remains.
		title += ("/" + "L" + ((lessonNum > 9) ? lessonNum : "0" + lessonNum) + "-" + lessonName);
	}

	/**
	 * Does nothing when no loading dialog was created, as on the direct path from onCreate.
	 */
	public void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}


}
