/*
 * Runs a maths pre-test or post-test for one lesson. onCreate reads the lesson extras, points the
 * quiz database classes at fixed maths database and table names through static fields, and builds
 * the breadcrumb. It then either extracts the lesson's asset zip behind a progress dialog or shows
 * the quiz at once. The VisibilityCallback methods close the flow: onDismiss goes on to showQuiz,
 * while onShow marks the action unsuccessful and finishes. showQuiz sets a QuizContainerView as
 * the content and only then wires the title bar, feedback and back buttons; text clicks open a
 * full-screen image with a scale-and-fade animation.
 */
package com.bradenor.dalbetro.assessment.maths;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.analytics.AnalyticsTracker;
import app.assessment.quiz.BackClickListener;
import app.assessment.quiz.FullImageAnimationListener;
import app.assessment.quiz.OnTextClickListener;
import app.assessment.quiz.PreTestFeedbackClickListener;
import app.assessment.quiz.QuizContainerView;
import app.background.ZipExtractTask;
import app.core.ResourceUtil;
import app.database.QuizDatabaseHelper;
import app.database.QuizDbOpener;
import app.dialogs.ProgressDialog2;
import app.listeners.DeviceSessionActivity;
import app.overlay.VisibilityCallback;
import app.quiz.assessment.FeedbackCallbacks;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;
import com.bradenor.dalbetro.widget.TouchImageView;

public class AssessmentActivity extends DeviceSessionActivity implements
        VisibilityCallback, OnTextClickListener {

    public int subjectId;
    public int lessonId;
    public int lessonNum;
    public int[] topicIds;
    public String breadcrumb = "";
    public String lessonName = "";
    public String pageTitle = "";
    public TouchImageView fullImageView;
    /**
     * Overlay made visible and clickable while the full image is shown, so taps do not reach the
     * quiz beneath.
     */
    public View protectedLayer;
    public Prefs prefs;
    public ProgressDialog2 progressDialog;
    //add pre and post assessment variables
    public int assessmentType;//will be 0 for pretest and 1 for posttest
    public TextView titleText;
    public ImageView backButton;

    @Override
    public void onTextClick(View v, String fileName) {
        // fullImageView is looked up in showQuiz, so a text click is expected only after the quiz
        // view is in place; the bitmap is decoded from the given file name before the animation
        // starts.
        TouchImageView largeImage = fullImageView;
        largeImage.setVisibility(View.VISIBLE);
        largeImage.setImageBitmap(ResourceUtil.decodeAstBitmap(fileName));
        animateFullImage();
    }

    public void onEvent(FeedbackCallbacks feedbackCallbacks) {

    }

    @Override
    public void onShow() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Records the unsuccessful action in Prefs before the activity closes.
        Prefs.getInstance(AssessmentActivity.this)
                .setUnsuccessfulAction();
        finish();
    }

    @Override
    public void onDismiss() {
        showQuiz();
    }

    public void loadAssets() {
        progressDialog = new ProgressDialog2(this,
                getString(R.string.pleaseWaitAssessmentAsset));
        progressDialog.show();
        progressDialog.setCancelable(false);
        // The activity serves as both context and callback, and extraction uses the encryption key
        // stored for this lesson; the dialog is non-cancelable so it stays until dismissProgress
        // or onShow closes it.
        new ZipExtractTask(
                this,
                lessonId,
                this,
                prefs.getEncryptionKey(lessonId), subjectId)
                .execute();
    }


    public void showQuiz() {
        if (assessmentType == 0) {
            pageTitle = "Pre-test";
            // pendingCount is set to match the assessment type: 0 here, and 1 for the post-test.
            ResourceUtil.pendingCount = 0;
            try {
                AnalyticsTracker
                        .getInstanceForActivity(this)
                        .trackTestAttempted(subjectId, "" + lessonNum,
                                "" + lessonId, "pretest", "" + assessmentType,
                                lessonName);
                setContentView(new QuizContainerView(this, topicIds, lessonId,
                        0, lessonName, lessonNum, subjectId));
                dismissProgress();
            } catch (Exception e) {
                // After a failure the garbage collector is requested three times and the view is
                // built once more; an exception from this pretest retry is not caught here.
                System.gc();
                System.gc();
                System.gc();
                dismissProgress();
                setContentView(new QuizContainerView(this, topicIds, lessonId,
                        0, lessonName, lessonNum, subjectId));
            }
        } else if (assessmentType == 1) {
            ResourceUtil.pendingCount = 1;
            pageTitle = "Post-Test";
            try {
                AnalyticsTracker
                        .getInstanceForActivity(this)
                        .trackTestAttempted(subjectId, "" + lessonNum,
                                "" + lessonId, "posttest", "" + assessmentType,
                                lessonName);
                setContentView(new QuizContainerView(this, topicIds, lessonId,
                        1, lessonName, lessonNum, subjectId));
                dismissProgress();
            } catch (Exception e) {
                System.gc();
                System.gc();
                System.gc();
                dismissProgress();
                // Unlike the pretest branch, a second post-test failure is caught: the action is
                // marked unsuccessful, the activity finishes, and the return skips the view
                // lookups below.
                try {
                    setContentView(new QuizContainerView(this, topicIds,
                            lessonId, 1, lessonName,
                            lessonNum, subjectId));
                } catch (Exception ex) {
                    Prefs.getInstance(getApplicationContext())
                            .setUnsuccessfulAction();
                    finish();
                    return;
                }

            }
        }
        // These lookups search the layout set by QuizContainerView just above, so they must run
        // after setContentView.
        fullImageView = (TouchImageView) findViewById(R.id.quizFullImageFrame);
        protectedLayer = findViewById(R.id.fgProtectedLayer);


        // View pre and post test action bar
        RelativeLayout alternativeActionBar = (RelativeLayout) findViewById(R.id.abAlternativeLayout);
        backButton = (ImageView) findViewById(R.id.abAlternativeBackBtn);
        titleText = (TextView) findViewById(R.id.abAlternativeText);
        titleText.setText(pageTitle);

        //set global MSConstants.quizFullScreen to false
        MSConstants.quizFullScreen = false;


        // show feedback button
        findViewById(R.id.feedbackButtonLayout).setVisibility(View.VISIBLE);
        // onclick listener for feedback
        findViewById(R.id.feedbackButtonLayout).setOnClickListener(new PreTestFeedbackClickListener(this));

        //backbutton onclck listener
        backButton.setOnClickListener(new BackClickListener(this));


        // Debug width resolution
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        String widthText = "width" + width;
    }

    public void buildTitle() {
        if (assessmentType == 0) {
            breadcrumb = "Pre-Test";
        } else if (assessmentType == 1) {
            breadcrumb = "Post-Test";
        }

        // Lesson numbers below 10 get a leading zero: type 0, lessonNum 7 and lessonName
        // "Fractions" give "Pre-Test/L07-Fractions", while lessonNum 12 gives "L12".
        breadcrumb += "/L" + (lessonNum > 9 ? lessonNum : ("0" + lessonNum))
                + "-" + lessonName;
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void animateFullImage() {

        // Scales from 0 to full size around the view's centre over 500 ms; the interpolator pulls
        // back slightly, then overshoots before settling, and the listener receives the
        // animation's callbacks.
        ScaleAnimation scale = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        scale.setDuration(500);
        scale.setInterpolator(new AnticipateOvershootInterpolator(1));
        scale.setAnimationListener(new FullImageAnimationListener(this));
        protectedLayer.setVisibility(View.VISIBLE);
        protectedLayer.setClickable(true);

        // Alpha starts at 0 and the ObjectAnimator below fades it to 1 over the same 500 ms, so
        // scale and fade run together.
        fullImageView.setAlpha(0f);
        fullImageView.startAnimation(scale);

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(fullImageView,
                "alpha", 1);
        alphaAnimator.setDuration(500);
        alphaAnimator.setInterpolator(new AnticipateOvershootInterpolator(1));
        alphaAnimator.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle intentBundle = getIntent().getExtras();
        // getExtras must be non-null and carry these keys; missing int keys read as 0, so a
        // missing AssessmentType selects the pretest.
        subjectId = intentBundle.getInt("SUBJECT_ID");
        lessonNum = intentBundle.getInt("LESSON_NUM");
        lessonId = intentBundle.getInt("LESSON_ID");
        topicIds = intentBundle.getIntArray("TOPIC_ID");
        lessonName = intentBundle.getString("LESSON_NAME");
        assessmentType = intentBundle.getInt("AssessmentType");

        // Lesson setup in ResourceUtil runs before the Prefs lookups and before any quiz view is
        // built.
        ResourceUtil.setupLesson(subjectId, lessonNum, lessonId);

        prefs = Prefs.getInstance(AssessmentActivity.this);
        int status = prefs.getAssessmentExtractStatus(lessonId);
        int downloadStatus = prefs.getDownloadStatus(lessonId);

        // Set database names for maths
        QuizDbOpener.DB_NAME = "msquiz_components_g07_math.db";
        // These static names are set before loadAssets or showQuiz runs, so they are in place
        // before either path below can use them.
        QuizDatabaseHelper.databaseName = "msquiz_g07_math.db";
        QuizDatabaseHelper.quizTableName = "quiz_cbse_g07_math";

        String stat = status + " " + downloadStatus;

        buildTitle();

        // Extraction runs only when the download status is 3 and the extract status is not 10.
        // Status 5 with download 3 loads assets, while status 10, or any download status other
        // than 3, goes straight to showQuiz.
        if (status != 10 && downloadStatus == 3) {
            loadAssets();
        } else {
            showQuiz();
        }
    }


    @SuppressLint("NewApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home button is routed to onBackPressed, and the item still goes to the superclass
        // afterwards.
        if (id == android.R.id.home) {
            AssessmentActivity.this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
