/*
 * Shows one lesson's home screen: a header with the lesson icon, name and title, one row per topic
 * with its progress and time spent, pre-test, post-test and formative tabs with score badges, and
 * a floating menu that leads to solved questions, revision terms, glossary, bookmarks and notes.
 * Topic rows, test tabs and most menu buttons send their clicks to one onClick, which checks the
 * trial subscription or the lesson's download state before it opens an assessment or the topic
 * content, or starts a ZipExtractTask to unpack the lesson. The extraction reports back through
 * onEvent, onShow and onDismiss. updateUi rebuilds the dynamic parts from Prefs, the activity
 * database and LessonDao; it runs on create, on every resume and after each child activity
 * returns. The shared fields currentTopic, topicId and topicNumber carry the chosen topic from
 * onTopicClick into openScreenBrowse and openLessonContent, and showcaseStep drives a three-step
 * tutorial.
 */
package com.bradenor.dalbetro.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;

import app.store.AppUtils;
import app.core.DialogUtils;
import app.core.PermissionUtil;
import app.core.ResourceHelper;
import app.core.ResourceUtil;
import app.overlay.EventCallback;
import app.overlay.VisibilityCallback;
import app.showcase.ShowcaseListener;
import app.showcase.ItemActionEvent;
import app.shape.CircleShape2;
import app.shape.RectShape2;
import app.listeners.DeviceSessionActivity;
import app.listeners.LessonDeleteListener;
import app.listeners.LessonShareClickListener;
import app.db.dao.LessonDao;
import app.dao.BookmarkNoteDao;
import app.dao.TopicDao;
import app.dialogs.ProgressDialog2;
import app.dialogs.TitledDialog;
import app.assessment.model.Assessment;
import app.assessment.model.BookmarkItem;
import app.database.ActivityDbHelper;
import app.database.ActivityDbManager;
import app.database.GlossaryDbHelper;
import app.database.MsSystemDbManager;
import app.analytics.AnalyticsTracker;
import app.background.ZipExtractTask;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.bradenor.dalbetro.adapter.LessonHomeItem;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.db.bean.Lesson;
import com.bradenor.dalbetro.db.bean.Topic;
import com.bradenor.dalbetro.posttestReport.PostTestActivity;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;
import com.bradenor.dalbetro.widget.FloatingActionButton;
import com.bradenor.dalbetro.widget.FloatingActionMenu;

import java.util.ArrayList;

/**
 * Is its own click listener, and also receives background-task events (EventCallback), show and
 * dismiss notices for the extraction progress (VisibilityCallback) and tutorial-step callbacks
 * (ShowcaseListener).
 */
public class LessonActivity extends DeviceSessionActivity implements OnClickListener, EventCallback,
        VisibilityCallback, ShowcaseListener {

    /**
     * Holds the stored download status, read again on every generic click in onClick. The values
     * 7, 6 and 11 each have their own branch there; any other value starts an extraction.
     */
    public int downloadStatus;
    /**
     * Set to true only in onEvent when the extraction finishes, and returned to the caller as
     * DOWNLOAD_FLAG in onBackPressed.
     */
    public boolean downloadFlag = false;
    public String TAG = LessonActivity.class.getSimpleName();
    public View preTestTab;
    public View postTestTab;

    /**
     * updateUi picks one color per topic row by the row's zero-based index, so the first topic
     * gets the first entry, the second topic the second, and so on.
     */
    public String[] topicColors = new String[]{"#ff6f00", "#ec407a", "#ab47bc", "#e43935", "#2096f3"};
    /**
     * getScoreColor picks from these: index 0 for a score of zero, 1 for 1 to 39, 2 for 40 to 79,
     * and 3 otherwise.
     */
    public String[] progressColors = new String[]{"#78909C", "#D32F2F", "#FFA000", "#7CB392"};

    /**
     * Stays 2 only when the intent has no extras at all. When extras exist but lack SUBJECT_ID,
     * Bundle.getInt returns 0.
     */
    public int subjectId = 2;
    public FloatingActionButton bookmarkFab, notesFab;

    /**
     * Set by onTopicClick from the tapped row. updateUi also overwrites topicNumber, topicId and
     * currentTopic while it builds rows, so after a refresh they point at the last topic in the
     * list.
     */
    public int topicNumber;
    public Context context;
    public int lessonPosition;
    public Topic[] lessonTopics;
    public LessonHomeItem lessonItem;
    public int topicId;
    public Prefs prefs;
    public String lessonNumber;
    public RelativeLayout shareLayout;
    public CoordinatorLayout coordinatorLayout;
    public ProgressDialog2 progressDialog;
    /**
     * Remembered in onClick so that onDismiss can open the same content once the extraction is
     * over.
     */
    public View clickedView;

    public FloatingActionMenu fabMenu;
    public View fabMenuIcon;
    /**
     * Counts how many tutorial steps have been dismissed. onShowcaseDismissed uses it to pick the
     * next step.
     */
    public int showcaseStep = 0;
    /**
     * The topic whose content is opened next. It is read by openScreenBrowse and by the filmstrip
     * path of openLessonContent.
     */
    public Topic currentTopic=null;
    /**
     * Builds the header, toolbar, floating menu and tabs from the lesson passed in the intent,
     * starts the first tutorial step and fills the dynamic parts through updateUi.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // While ResourceUtil.ttsBusy is set, the screen is locked to landscape before the layout
        // is inflated.
        if (ResourceUtil.ttsBusy) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.activity_lesson_home);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.cordinator_layout);
        context = this;
        prefs = Prefs.getInstance(this);

        Bundle bundle = getIntent().getExtras();
        if(bundle!=null) {

            subjectId = bundle.getInt("SUBJECT_ID");
            lessonPosition = bundle.getInt("LESSON_POSITION");
            // The rest of the activity dereferences lessonItem without checks, so the launching
            // intent must carry LESSON_HOME_ITEM.
            lessonItem = (LessonHomeItem) getIntent().getSerializableExtra("LESSON_HOME_ITEM");
            lessonNumber = bundle.getString("lessonNumber");
        }

       if (subjectId == 1) {
            TypedArray lessonIcons = getResources().obtainTypedArray(R.array.lesson_icons_maths);
        } else {
            TypedArray lessonIcons = getResources().obtainTypedArray(R.array.lesson_icons);
        }

        shareLayout = (RelativeLayout) findViewById(R.id.shareicon);
        ImageView icon=(ImageView) findViewById(R.id.lesson_icon);
        // The lesson icon is looked up by the lesson code among the drawables
        icon.setImageResource(getResources().getIdentifier(lessonItem.lesson.lessonCode, "drawable", getPackageName()));
        ((TextView) findViewById(R.id.lesson_name)).setText(lessonItem.lesson.lessonName.replace("\"", ""));

        // The topic array comes from the serialized lesson item and is not reloaded here. onStart
        // and updateUi both iterate over it.
        lessonTopics = lessonItem.topics;

        Toolbar anim_toolbar = (Toolbar) findViewById(R.id.anim_toolbar);
        setSupportActionBar(anim_toolbar);

        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        // For the country code "Indonesia" the title is the lessonNumber string from the extras.
        // Otherwise it is built from the position, so position 3 gives "Lesson:3".
        String lessonTitle = Prefs.getInstance(context).getCountryCode().equalsIgnoreCase("Indonesia")? lessonNumber:"Lesson:" + lessonItem.lesson.position;
        collapsingToolbar.setTitle(lessonTitle);

        // Assumes the AppBarLayout is the coordinator's first child. The layout starts collapsed,
        // without animation.
        AppBarLayout appBarLayout = (AppBarLayout) coordinatorLayout.getChildAt(0);
        appBarLayout.setExpanded(false, false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        fabMenu = (FloatingActionMenu) findViewById(R.id.menu1);
        // The menu icon view is kept as the anchor for the third tutorial step.
        fabMenuIcon = fabMenu.getMenuIconView();


        // The menu button toggles the menu with animation and records a FAB event carrying the
        // user id, subject and the lesson name with its quotes removed.
        fabMenu.setOnMenuButtonClickListener(new OnClickListener() {
            @Override public void onClick(final View v) {
                fabMenu.toggle(true);
                AnalyticsTracker instanceForActivity = AnalyticsTracker.getInstanceForActivity(LessonActivity.this);
                instanceForActivity.trackFabButton(prefs.getUserId(),subjectId,lessonItem.lesson.lessonName.replace("\"", ""));
            }
        });


        fabMenu.setClosedOnTouchOutside(true);

        // fab1 to fab5 all route to onClick. fab4 and fab5 are also kept as fields, because
        // updateUi puts the bookmark and note counts on their badges.
        findViewById(R.id.fab1).setOnClickListener(this);
        findViewById(R.id.fab2).setOnClickListener(this);
        findViewById(R.id.fab3).setOnClickListener(this);

        bookmarkFab = (FloatingActionButton) findViewById(R.id.fab4);
        bookmarkFab.setOnClickListener(this);

        notesFab = (FloatingActionButton) findViewById(R.id.fab5);
        notesFab.setOnClickListener(this);

        // Both tabs are kept as fields because they anchor the first two tutorial steps.
        preTestTab = findViewById(R.id.pre_test_tab);
        postTestTab = findViewById(R.id.post_test_tab);

        // First step of the tutorial chain; the following steps come through onShowcaseDismissed.
        ResourceHelper.showTutorial(getResources().getString(R.string.pretest_showcaseText),"LessonListPreTestShowcaseId" ,
                preTestTab, this,
                new RectShape2(500,150), this);
        // Must run after bookmarkFab and notesFab are assigned, since updateUi writes their
        // badges.
        updateUi();

        ImageView redownload = (ImageView) findViewById(R.id.redownload);
        String logMessage = " pref getLessonDownloadStatus:"+prefs.getDownloadStatus(lessonItem.lesson.lessonId)+"\n"+"MSConstants.FILE_STATUS_DOWNLOADED_YES: "+0;
        // The redownload icon appears only when the stored download status for this lesson is not
        // 0.
        redownload.setVisibility(prefs.getDownloadStatus(lessonItem.lesson.lessonId) == 0 ? View.GONE : View.VISIBLE);
        // A trial user (subscription type 1) on a lesson that is not trial-enabled gets an alert
        // that finishes the activity. Everyone else gets a confirmation dialog whose Ok goes to
        // LessonDeleteListener.
        redownload.setOnClickListener((OnClickListener) v -> {
            if(!prefs.isTrialChapterEnabled(lessonItem.lesson.lessonId)&&prefs.getCurrentSubscriptionType()==1 ){
                DialogUtils.showAlertAndFinish(LessonActivity.this,getResources().getString(R.string.trial_user_redownload_msg),"Alert!");
            }else{
                DialogUtils.showConfirmDialog(LessonActivity.this, getResources().getString(R.string.notificationAlert),
                        getResources().getString(R.string.redownload_msg), "Ok", "Cancel", new LessonDeleteListener(LessonActivity.this));
            }
        });
        // Returns false, so the long press is not consumed and the tab's normal click handling is
        // unaffected.
        postTestTab.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
    }
    /**
     * Works out overall lesson progress each time the screen becomes visible, and shows the share
     * control once every screen has been visited.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Screens are summed across all topics before dividing. For example, topics at 3 of 10 and
        // 5 of 10 give 8 * 100 / 20 = 40.
        float totalVisitedScreens = 0, totalScreens = 0;
        for (int k = 0; k < lessonTopics.length; k++) {

            Topic topicObj = lessonTopics[k];

            totalVisitedScreens += prefs.getCountOfVisitedTopics(topicObj.topicId);
            totalScreens += prefs.getTotalScreen(topicObj.topicId);
        }

        // Float arithmetic, truncated to int on the cast, so 66.6 becomes 66.
        lessonItem.lesson.progress = (int) (totalVisitedScreens * 100 / totalScreens);
        // The share layout is only ever made visible here and is never hidden, so below 100 its
        // visibility is whatever the layout declares.
        if (lessonItem.lesson.progress == 100) {
            shareLayout.setVisibility(View.VISIBLE);
        }
        shareLayout.setOnClickListener(new LessonShareClickListener(this));
    }

    /**
     * Static accessor that hands the lesson item to code holding a LessonActivity reference.
     */
    public static LessonHomeItem getLessonItem(LessonActivity activity) {
        return activity.lessonItem;
    }

    /**
     * Static accessor that hands the preferences instance to code holding a LessonActivity
     * reference.
     */
    public static Prefs getPrefs(LessonActivity activity) {
        return activity.prefs;
    }

    /**
     * Takes the topic from the row's topic_info tag, set in updateUi, and stores it in the shared
     * fields that openScreenBrowse reads. The view passed in must carry that tag.
     */
    public final void onTopicClick(final View clickedView) {
        this.currentTopic = (Topic) clickedView.getTag(R.id.topic_info);
        topicId = currentTopic.topicId;
        topicNumber = currentTopic.sortOrder;
        String degbugMsg="";
        degbugMsg="calltoload > last_visited screen: " + prefs.popLastVisitedScreen(topicId,subjectId);
        // The value from this second call decides the path. Zero opens the topic from its start
        // right away; any other value offers a resume or restart dialog.
        int lastVisitedScreen = prefs.popLastVisitedScreen(topicId,subjectId);

        // With zero there is nothing to resume, so no dialog is shown.
        if (lastVisitedScreen == 0) {
            openScreenBrowse(lastVisitedScreen);
        } else {
            ResourceUtil.setAppContext(this);
            final TitledDialog resumeTopic = new TitledDialog(this, currentTopic.topicName, R.layout.dialog_content_resume_layout, -1, 420);
            resumeTopic.findViewById(R.id.resumeTopic).setOnClickListener(v -> {
                resumeTopic.dismiss();
                openScreenBrowse(lastVisitedScreen);
            });
            resumeTopic.findViewById(R.id.restartTopic).setOnClickListener(v -> {
                resumeTopic.dismiss();
                // Restarting first stores step 0 for this topic and subject, so later visits also
                // start over, and then opens screen 0.
                prefs.saveLastScreenStep(currentTopic.topicId,subjectId,0);
                openScreenBrowse(0);
            });
            resumeTopic.show();
        }
    }

    /**
     * Opens the tapped content, either the screen browser for a topic or the filmstrip. Nothing
     * happens when AppUtils.handleDownloadState returns true, meaning it has dealt with the
     * lesson's download state itself.
     */
    public final void openLessonContent(View clickedView) {
        if (!AppUtils.handleDownloadState(this, coordinatorLayout, lessonItem.lesson.lessonId)) {
            ArrayList<Topic> topicList = new ArrayList<Topic>();
            MsSystemDbManager msSystemDbManager = null;
            try {
                msSystemDbManager = new MsSystemDbManager(this);
                msSystemDbManager.open(false);
                TopicDao topicDao = new TopicDao(msSystemDbManager.db);
                topicList = topicDao.getTopicsByLesson(lessonItem.lesson.lessonId);
                // Each topic of the lesson is read from the system database and sent to analytics
                // with its lesson details. On a SQLException the list stays as it was and the
                // method carries on.
                for(Topic topic : topicList){
                    AnalyticsTracker trcker=  AnalyticsTracker.getInstanceForActivity(this);
                    trcker.trackTopic(subjectId,""+topic.topicId,topic.topicName ,""+topic.sortOrder ,""+lessonItem.lesson.position ,""+lessonItem.lesson.lessonId,""+lessonItem.lesson.lessonName);
                }
                // On this path the manager is closed after the loop. The catch below closes it for
                // a SQLException.
                msSystemDbManager.close();
            } catch (SQLException e) {
                String err = "" + e.getMessage();
                if (msSystemDbManager != null) {
                    try {
                        msSystemDbManager.close();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }

            // Grade "08" lessons of subject 2 open through onTopicClick. Lesson 32 first needs
            // camera permission and lesson 35 microphone permission; without it a toast is shown
            // and nothing opens.
            if (MSConstants.getGradeCode(lessonItem.lesson.lessonId).equals("08") && subjectId==2) {
                if(lessonItem.lesson.lessonId==32) {
                    if (!PermissionUtil.checkCameraPermission(context)) {
                        AppUtils.showToast(context, context.getString(R.string.message_no_camera_permission_snackbar),
                                Toast.LENGTH_LONG, true);
                        return;
                    }
                }else if(lessonItem.lesson.lessonId == 35){
                    if(!PermissionUtil.checkAudioPermission(context)){
                        AppUtils.showToast(context, "Enable mic permission",
                                Toast.LENGTH_LONG, true);
                        return;
                    }
                }


                // Relies on clickedView carrying a topic_info tag, as the topic rows built in
                // updateUi do.
                onTopicClick(clickedView);

            } else {
                // All other lessons open the filmstrip with request code 0, so returning from it
                // runs onActivityResult and refreshes the screen.
                Intent intent = new Intent(this, FilmstripActivity.class);
                intent.putExtra("SUBJECT_ID", subjectId);
                intent.putExtra("LESSON_ID", lessonItem.lesson.lessonId);
                intent.putExtra("LESSON_NUM", lessonItem.lesson.position);


                intent.putExtra("LESSON_NAME", lessonItem.lesson.lessonName);
                // The lesson content tab has no topic tag; it opens currentTopic's filmstrip.
                Topic tappedTopic = (Topic) clickedView.getTag(R.id.topic_info);
                // After any updateUi, currentTopic is the last topic in the list unless a topic
                // click has since replaced it. That is the topic the content tab opens.
                if (tappedTopic != null) {
                    currentTopic = tappedTopic;
                }
                intent.putExtra("topic_id", currentTopic.topicId);
                intent.putExtra("topic_number", currentTopic.sortOrder);
                intent.putExtra("topic_name", currentTopic.topicName);
                intent.putExtra("LESSON_POSITION", lessonPosition);
                // Started for result so that onActivityResult refreshes progress when the
                // filmstrip closes.
                startActivityForResult(intent, 0);
            }
        }
    }


    /**
     * assessmentType is one of the MSConstants.AssessmentType codes. For every type except the
     * formative test it is also used as an index into the lesson's assessment list.
     */
    public void openAssessment(int assessmentType) {

        int lessonId = lessonItem.lesson.lessonId, lessonNum = lessonItem.lesson.position;
        String lessonName = lessonItem.lesson.lessonName;
        String logMessage = "assessmentType" +assessmentType+ "lessonId  " +lessonId+ "lessonNum  " +lessonNum+ "lessonName " + lessonName;


        LessonDao lessonDao = LessonDao.getInstance(this);
        Assessment assessment = null;
        // No Assessment record is read for the formative type, so assessment stays null on that
        // path.
        if (assessmentType != MSConstants.AssessmentType.FORM_TEST.code) {
            ArrayList<Assessment> assessments = lessonDao.getAssessmentsByLesson(lessonId);
            // The list is indexed by the type code itself. updateUi reads the pre-test and
            // post-test records the same way.
            assessment = assessments.get(assessmentType);
        }

        Topic[] topicListObj = lessonItem.topics;
        int[] topicIds = new int[topicListObj.length];
        for (int i = 0; i < topicListObj.length; i++) {
            topicIds[i] = topicListObj[i].topicId;
        }
        // Post-test topic ids are formed by appending the digits 1, 2 and 3 to the lesson id as
        // text. Lesson 32 gives 321, 322 and 323.
        int[] postTestTopicIds = new int[]{Integer.parseInt(lessonId + "1"), Integer.parseInt(lessonId + "2"), Integer.parseInt(lessonId + "3")};

        // Formative path. TOPIC_ID differs by target, while TOPICS_ID is set to the lesson's real
        // topic ids either way.
        if (assessmentType == MSConstants.AssessmentType.FORM_TEST.code) {
            if (assessmentType == MSConstants.AssessmentType.FORM_TEST.code || assessment.enabled) {
                logMessage = "inside if assessmentType" +assessmentType;
                Intent intent;
                if (assessmentType == MSConstants.AssessmentType.POST_TEST.code) {
                    // The referral code "IITTEST" sends the user to the all-questions quiz instead
                    // of the normal test.
                    if(prefs.getReferrersReferralCode().equalsIgnoreCase("IITTEST")){
                        openAllQuestions();
                        return;
                    }
                    intent = new Intent(this, AdaptivePostTestActivity.class);
                    intent.putExtra("TOPIC_ID", postTestTopicIds);
                } else {
                    intent = new Intent(this, AssessmentActivity.class);
                    intent.putExtra("TOPIC_ID", topicIds);
                }
                intent.putExtra("SUBJECT_ID", subjectId);
                intent.putExtra("LESSON_ID", lessonId);
                intent.putExtra("LESSON_NUM", lessonNum);
                intent.putExtra("TOPICS_ID", topicIds);
                intent.putExtra("LESSON_NAME", lessonName);
                intent.putExtra("AssessmentType",assessmentType);
                logMessage = "subjectId : "+subjectId+" - lessonId : "+lessonId+" - lessonNum : "+lessonNum+" - topicIds : "+postTestTopicIds.length+" - lessonName"+lessonName;

                // Started for result, so returning refreshes the formative progress through
                // onActivityResult.
                startActivityForResult(intent, 0);
            } else {
                AppUtils.showToast(this, "Pre-test can only be attempted once.",
                        2, true);
            }

        } else {
            // On the pre-test and post-test path, the "IITTEST" referral code diverts to the
            // all-questions quiz before the assessment record is consulted.
            if(prefs.getReferrersReferralCode().equalsIgnoreCase("IITTEST")){
                openAllQuestions();
                return;
            }
            // Any exception here, including one from the assessment lookup, is printed and nothing
            // is opened.
            try {
                // Opens only when the stored assessment record is enabled. A disabled record shows
                // the toast instead.
                if (assessmentType == MSConstants.AssessmentType.FORM_TEST.code || assessment.enabled) {
                    Intent intent;
                    // Type 1 goes to the post-test report screen with QUIZ_FORMAT set to the type.
                    // Every other type opens the questionnaire as a pre-test with format 2.
                    if (assessmentType == 1) {
                        if(prefs.getReferrersReferralCode().equalsIgnoreCase("IITTEST")){
                            openAllQuestions();
                            return;
                        }

                        intent = new Intent(this, PostTestActivity.class);
                        intent.putExtra("QUIZ_FORMAT", assessmentType);
                        intent.putExtra("QUIZ_SET_ID", 0);
                        intent.putExtra("QUIZ_SET_NAME", "Post-Test");
                        intent.putExtra("QUIZ_SET_DESCRIPTION", lessonName);
                        intent.putExtra("QUIZ_SET_DURATION", 0);
                        intent.putExtra("QUIZ_TOPICS", topicIds);
                        intent.putExtra("QUIZ_LESSON_NUM", lessonNum);
                        intent.putExtra("QUIZ_SUBJECT_ID", subjectId);
                        intent.putExtra("QUIZ_LESSON_ID", lessonId);
                        intent.putExtra("QUIZ_LESSON_POSITION",lessonPosition);

                    } else {
                        intent = new Intent(this, QuizQuestionaireActivity.class);
                        intent.putExtra("QUIZ_FORMAT", 2);
                        intent.putExtra("QUIZ_SET_ID", 0);
                        intent.putExtra("QUIZ_SET_NAME", "Pre-Test");
                        intent.putExtra("QUIZ_SET_DESCRIPTION", lessonName);
                        intent.putExtra("QUIZ_SET_DURATION", 0);
                        intent.putExtra("QUIZ_TOPICS", topicIds);
                        intent.putExtra("QUIZ_LESSON_NUM", lessonNum);
                        intent.putExtra("QUIZ_LESSON_ID", lessonId);
                        intent.putExtra("QUIZ_SUBJECT_ID", subjectId);
                    }

                    // Started without a result. The refresh happens through onResume when the user
                    // returns.
                    startActivity(intent);
                } else {
                    AppUtils.showToast(this, "Pre-test can only be attempted once.",
                            2, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Dispatches on the view id. Menu buttons open lesson-specific tools, and every other view is
     * treated as a test tab or a content row once the download state allows it.
     */
    @Override
    public void onClick(View v) {



        // Trial users (subscription type 1) without the solved-questions trial flag get an alert
        // instead of the screen. fab2 and fab3 do the same with their own flags.
        if (v.getId() == R.id.fab1) {
            if(prefs.getCurrentSubscriptionType()==1
                    &&!prefs.isTrialSQEnabled()){
                DialogUtils.showAlert(this,getResources().getString(R.string.trial_user_access_msg));
                return;
            }
            Intent intent = new Intent(this, SolvedQuestionActivityScience.class);
            // The position is passed zero-based, so lesson position 4 is sent as 3.
            int position = lessonItem.lesson.position - 1;
            intent.putExtra("LESSON_SPECIFIC", true);
            intent.putExtra("POSITION", position);
            intent.putExtra("LESSONID",lessonItem.lesson.lessonId);
            intent.putExtra("SUBJECT_ID", subjectId);
            startActivity(intent);

        } else if (v.getId() == R.id.fab2) {
            if (prefs.getCurrentSubscriptionType() == 1
                    && !prefs.isTrialRTEnabled()) {
                DialogUtils.showAlert(this, getResources().getString(R.string.trial_user_access_msg));
                return;
            }
            // Sets the static database name on GlossaryDbHelper before the revision screen starts.
            // The field is shared by every user of that class.
            GlossaryDbHelper.DB_NAME = "ms_glossary_revision.db";
            Intent intent = new Intent(LessonActivity.this, LessonRevisionTerms.class);
            intent.putExtra("SUBJECT_ID", subjectId);
            intent.putExtra("lessonId",Integer.valueOf(lessonItem.lesson.lessonId));
            // Request code 100 is not told apart in onActivityResult; any returning child leads to
            // the same refresh.
            startActivityForResult(intent, 100);
        } else if (v.getId() == R.id.fab3) {
            if (prefs.getCurrentSubscriptionType() == 1
                    && !prefs.isTrialGLEnabled()) {
                DialogUtils.showAlert(this, getResources().getString(R.string.trial_user_access_msg));
                return;
            }
            GlossaryDbHelper.DB_NAME = "ms_glossary_revision.db";
            Intent intent = new Intent(LessonActivity.this, LessonGlossaryTerms.class);
            intent.putExtra("SUBJECT_ID", subjectId);
            intent.putExtra("lessonId",Integer.valueOf(lessonItem.lesson.lessonId));
            String logMessage = "subjectId: lesson activity:"+subjectId;
            startActivityForResult(intent, 100);
        } else if (R.id.fab4 == v.getId()) {
            Intent intent = new Intent(this, BookmarkLessonSpecificActivity.class);
            intent.putExtra("lessonNum", lessonItem.lesson.position);
            intent.putExtra("lessonId", lessonItem.lesson.lessonId);
            intent.putExtra("lessonName", lessonItem.lesson.lessonName);
            intent.putExtra("SUBJECT_ID", subjectId);
            startActivity(intent);
        } else if(R.id.fab5 == v.getId()){
            Intent intent = new Intent(this, NotesLessonSpecificActivity.class);
            intent.putExtra("lessonNum", lessonItem.lesson.position);
            intent.putExtra("lessonId", lessonItem.lesson.lessonId);
            intent.putExtra("lessonName", lessonItem.lesson.lessonName);
            intent.putExtra("SUBJECT_ID", subjectId);
            startActivity(intent);
        } else {
            // Topic rows and the tabs land here. The view is remembered for onDismiss, which opens
            // it after an extraction.
            downloadStatus = prefs.getDownloadStatus(lessonItem.lesson.lessonId);

            clickedView = v;
            // Proceeds only when AppUtils.handleDownloadState returns false.
            if (!AppUtils.handleDownloadState(this, coordinatorLayout, lessonItem.lesson.lessonId)) {

                if (v.getId() == R.id.pre_test_tab) {
                    openAssessment(MSConstants.AssessmentType.PRE_TEST.code);
                } else if (v.getId() == R.id.post_test_tab) {
                    openAssessment(MSConstants.AssessmentType.POST_TEST.code);
                } else if (v.getId() == R.id.formative_test_tab) {
                    openAssessment(MSConstants.AssessmentType.FORM_TEST.code);
                } else {
                    // Status 7 opens the content. Status 6 shows the preparing error as a toast
                    // and 11 shows the same message on a red snackbar. Any other status starts the
                    // extraction.
                    if (downloadStatus == 7) {
                        openLessonContent(v);
                    }else if(downloadStatus == 6) {
                        Toast.makeText(this, getString(R.string.preparing_error), Toast.LENGTH_LONG).show();
                    } else if(downloadStatus == 11) {
                        Snackbar snack = Snackbar.make(coordinatorLayout, getString(R.string.preparing_error), Snackbar.LENGTH_LONG);
                        snack.getView().setBackgroundColor(Color.RED);
                        snack.show();
                    } else {
                        downloadLesson();
                    }
                }
            }
        }

    }

    /**
     * Shows a non-cancellable progress dialog and starts extracting the lesson with its stored
     * key. The dialog is closed in onShow or onDismiss, and completion arrives through onEvent.
     */
    public void downloadLesson() {
        progressDialog = new ProgressDialog2(this, getString(R.string.extracting));
        progressDialog.show();
        progressDialog.setCancelable(false);
        String params = "encryptionKey::" + prefs.getEncryptionKey(lessonItem.lesson.lessonId) + "lessonId::" + lessonItem.lesson.lessonId;
        // The activity is passed twice, once as the context and once as the callback that receives
        // the events.
        new ZipExtractTask(this, lessonItem.lesson.lessonId, this, prefs.getEncryptionKey(lessonItem.lesson.lessonId),subjectId).execute();
    }


    /**
     * Counts this lesson's bookmarks for the current subject, and returns 0 when the DAO gives
     * null or any exception occurs.
     */
    public int countBookmarks() {
        ActivityDbManager activityDbManager = null;
        try {
            activityDbManager = new ActivityDbManager(this);
            // The finally block closes the manager even after the return inside the try has been
            // evaluated.
            activityDbManager.open(true);
            BookmarkNoteDao bookmarkDao = new BookmarkNoteDao(activityDbManager.db);
            String logMessage = "subjectId" + subjectId;
            ArrayList<BookmarkItem> bookmarks = bookmarkDao.getBookmarksByLesson(lessonItem.lesson.lessonId + "", subjectId);

            return (bookmarks != null ? bookmarks.size() : 0);

        } catch (Exception e) {
            String logMessage = "Error in database database--->" + e;
            e.printStackTrace();
        } finally {
            if (activityDbManager != null) {
                activityDbManager.close();
            }
        }

        return 0;
    }

    /**
     * Counts the rows of table_notes whose lessonId and subId match this lesson and subject. Both
     * values are bound as strings in the query.
     */
    public int countNotes() {
        ActivityDbHelper activityDbHelper = new ActivityDbHelper(this);
        SQLiteDatabase dbNotes = activityDbHelper.getWritableDatabase();
        int TossOut = dbNotes.getVersion();
        String TAG = "" + TossOut;
        String[] argStrings = new String[]{lessonItem.lesson.lessonId + "", subjectId + ""};
        TAG = subjectId + "--" + argStrings[1];
        Cursor cursor = dbNotes
                .rawQuery("select * from table_notes where lessonId = ? and subId = ? ", argStrings);
        // The count comes from getCount, not from the rows, so moving to the first row does not
        // change the result. The cursor and helper are closed before returning.
        cursor.moveToFirst();
        TAG = lessonItem.lesson.lessonId + "-" + cursor.getCount();
        int count = cursor.getCount();
        cursor.close();
        activityDbHelper.close();
        return count;
    }

    /**
     * Opens the questionnaire in format 4 over all the lesson's topics, with an empty review list
     * packed in a nested bundle under BUNDLE.
     */
    public final void openAllQuestions() {
        Topic[] topicListObj = lessonItem.topics;
        int[] topicIds = new int[topicListObj.length];
        for (int i = 0; i < topicListObj.length; i++) {
            topicIds[i] = topicListObj[i].topicId;
        }


        ArrayList<Object> quizReviewItems = new ArrayList<Object>();



        int lessonNum = lessonItem.lesson.position;
        String lessonName = lessonItem.lesson.lessonName;

        Intent intent = new Intent(this, QuizQuestionaireActivity.class);
        // Unlike the pre-test launch, no lesson id extra is sent, only the lesson number, subject
        // and topic ids.
        intent.putExtra("QUIZ_FORMAT", 4);
        intent.putExtra("QUIZ_SET_ID", 0);
        intent.putExtra("QUIZ_SET_NAME", "Assessment- All Questions");
        intent.putExtra("QUIZ_SET_DESCRIPTION", lessonName);
        intent.putExtra("QUIZ_LESSON_NUM", lessonNum);
        intent.putExtra("QUIZ_SUBJECT_ID", subjectId);
        intent.putExtra("QUIZ_TOPICS", topicIds);
        Bundle bundle = new Bundle();
        bundle.putSerializable("QUIZ_REVIEW_LIST", quizReviewItems);
        intent.putExtra("BUNDLE", bundle);
        startActivity(intent);
    }

    /**
     * Returns the lesson's position, download flag, subject (under both "SUBJECT" and
     * "subjectId"), ids and name to the caller with RESULT_OK, then closes the screen.
     */
    @Override
    public void onBackPressed() {
        // The launching intent is reused as the result, so its original extras travel back as
        // well.
        Intent intent = getIntent();
        intent.putExtra("POSITION",lessonPosition);
        intent.putExtra("DOWNLOAD_FLAG", downloadFlag);
        intent.putExtra("SUBJECT", subjectId);
        intent.putExtra("BUY_FLAG",false);
        intent.putExtra("LESSON_ID", lessonItem.lesson.lessonId);
        intent.putExtra("LESSON_NUM", lessonItem.lesson.position);
        intent.putExtra("LESSON_NAME", lessonItem.lesson.lessonName);
        intent.putExtra("subjectId", subjectId);

        setResult(RESULT_OK, intent);

        // finish() is called before super.onBackPressed(). The result set just above is what the
        // caller receives.
        finish();
        super.onBackPressed();
    }

    /**
     * Reacts only to event type 10. Every other event is ignored.
     */
    @Override
    public void onEvent(int eventType, Object message) {

        // Unzipping of the lesson file has finished
        if (eventType == 10) {
            // The flag must be set before onBackPressed so that it is written into the result
            // intent.
            downloadFlag = true;
            onBackPressed();
        }

    }

    /**
     * Asks again when Android says a rationale should be shown. Otherwise, which includes after
     * the user chose not to be asked again, it shows a snackbar whose action opens this app's
     * system settings page.
     */
    public void requestPermission(String permission, String rationale, final int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);

        } else {

            Snackbar snackbar = Snackbar.make(coordinatorLayout, rationale, Snackbar.LENGTH_LONG);
            snackbar.setAction(getResources().getString(R.string.settings),
                    new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The package URI points the settings screen at this app's own details
                            // page.
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    });
            snackbar.show();
        }
    }

    /**
     * Refreshes the screen after any child activity returns, and, when data came back, reports the
     * lesson position to the caller with RESULT_CANCELED.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String logMessage = "resultCode:" +resultCode;


        // Any failure during the refresh is printed, so a returning child cannot crash the screen
        // here.
        try {
            updateUi();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(data != null){
            int lessonPosition = data.getExtras().getInt("LESSON_NUM");

            Intent intent = new Intent();
            // LESSON_NUM is one-based and POSITION zero-based, so lesson 5 is reported as 4. A
            // later onBackPressed replaces this result with RESULT_OK.
            intent.putExtra("POSITION", lessonPosition - 1);
            setResult(RESULT_CANCELED, intent);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Rebuilds every dynamic part of the screen: badge counts, topic rows with color, number, time
     * and progress, formative progress, tab listeners, and the pre-test and post-test scores. It
     * leaves currentTopic, topicId and topicNumber at the last topic.
     */
    public void updateUi() {

        // A count of zero hides the badge; otherwise the count is shown as text. The notes badge
        // follows the same rule.
        int bookmarkCount = countBookmarks();
        if (bookmarkCount == 0) {
            bookmarkFab.setBageVisibility(View.INVISIBLE);
        } else {
            bookmarkFab.setBageVisibility(View.VISIBLE);
            bookmarkFab.setBageText("" + bookmarkCount);
        }
        int notesCount = countNotes();
        if (notesCount == 0) {
            notesFab.setBageVisibility(View.INVISIBLE);
        } else {
            notesFab.setBageVisibility(View.VISIBLE);
            notesFab.setBageText(""+notesCount);
        }

        LinearLayout container = (LinearLayout) findViewById(R.id.custom_topic_list);
        // Old rows are removed first, so repeated refreshes on resume do not duplicate topics.
        container.removeAllViews();

        for (int i = 0; i < lessonTopics.length; i++) {
            currentTopic = lessonTopics[i];
            View cell = getLayoutInflater().inflate(R.layout.row_lesson_topic_list, null);
            ((TextView) cell.findViewById(R.id.topic_name)).setText(currentTopic.topicName);
            TextView topicNoTextView = ((TextView) cell.findViewById(R.id.topic_no));
            // mutate() gives this row its own drawable state, so coloring one circle does not
            // recolor the others that share the resource.
            GradientDrawable bgShape = (GradientDrawable) topicNoTextView.getBackground().mutate();
            bgShape.setColor(Color.parseColor(topicColors[i]));
            bgShape.invalidateSelf();
            // Rows are numbered from 1 in list order, independent of sortOrder.
            topicNoTextView.setText((i + 1) + "");
            // Time spent is stored in seconds; the next line multiplies it by 1000L, as a long, to
            // give the milliseconds the formatter receives.
            topicId = lessonTopics[i].topicId;
            ((TextView) cell.findViewById(R.id.lesson_content_timespent)).setText(ResourceUtil.formatDuration(prefs.getTotalTimeSpent(topicId) * 1000L));

            float totalVisitedScreens = prefs.getCountOfVisitedTopics(currentTopic.topicId);
            float totalScreens = prefs.getTotalScreen(currentTopic.topicId);
            ProgressBar circleBar = (ProgressBar) cell.findViewById(R.id.circle_progress_bar_lesson_content);
            // Progress is the visited fraction times 100, truncated. For example, 7 of 9 screens
            // gives 77.
            circleBar.setProgress((int) (totalVisitedScreens / totalScreens * 100));

            String logMessage = "updateUI1 totalVisitedScreens::" + totalVisitedScreens + "---totalScreens::"
                    + totalScreens + "---topicObj.getTopicName()::" + currentTopic.topicName + "---Progress::" + circleBar.getProgress();

            // The tag lets onTopicClick and openLessonContent recover the topic from the clicked
            // row.
            cell.setTag(R.id.topic_info, currentTopic);
            cell.setOnClickListener(this);

            topicNumber = lessonTopics[i].sortOrder;
            container.addView(cell);
            cell.setBackgroundResource(R.drawable.lesson_topic_button);

        }

        // Same percentage rule as the topic rows, using answered against total formative
        // questions. The formative time on the next line is passed to the formatter without
        // scaling, unlike the topic times.
        float formativeQuestionsCount = prefs.getFormativeQuestionsCount(lessonItem.lesson.lessonId);
        float totalFormativeQuestionsCount = prefs.getTotalFormativeQuestions(lessonItem.lesson.lessonId);
        ProgressBar circleBar = (ProgressBar) findViewById(R.id.circle_progress_bar_formative_content);
        circleBar.setProgress((int) (formativeQuestionsCount / totalFormativeQuestionsCount * 100));
        ((TextView) findViewById(R.id.formative_test_timespent)).setText(ResourceUtil.formatDuration(prefs.getFormativeTimespent(lessonItem.lesson.lessonId)));

        // The four tabs get this activity as listener and the same button background on every
        // refresh.
        View testButton = findViewById(R.id.pre_test_tab);
        testButton.setOnClickListener(this);
        testButton.setBackgroundResource(R.drawable.lesson_topic_button);

        testButton = findViewById(R.id.post_test_tab);
        testButton.setOnClickListener(this);
        testButton.setBackgroundResource(R.drawable.lesson_topic_button);

        testButton = findViewById(R.id.formative_test_tab);
        testButton.setOnClickListener(this);
        testButton.setBackgroundResource(R.drawable.lesson_topic_button);

        testButton = findViewById(R.id.lesson_content_tab);
        testButton.setOnClickListener(this);
        testButton.setBackgroundResource(R.drawable.lesson_topic_button);

        LessonDao lessonDao = LessonDao.getInstance(this);
        ArrayList<Assessment> assessments = lessonDao.getAssessmentsByLesson(lessonItem.lesson.lessonId);

        // The pre-test record counts as attempted when its number field is above zero.
        Assessment preTestAssessment = assessments.get(MSConstants.AssessmentType.PRE_TEST.code);
        int preTestScore = preTestAssessment.score, isPreTestAttempted = preTestAssessment.number;
        TextView preTestScoreView = (TextView) findViewById(R.id.pre_test_score);
        if (isPreTestAttempted > 0) {


            // Scores above 100 are capped for display, so 120 shows as "Score 100%" and gets the
            // top color.
            preTestScore = (preTestScore > 100 ? 100 : preTestScore);
            findViewById(R.id.pre_score_container).setVisibility(View.VISIBLE);
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.circle_progress_bar_pre_test);
            progressBar.setProgress(preTestScore);
            preTestScoreView.setText("Score " + preTestScore + "%");

            GradientDrawable bgShape = (GradientDrawable) findViewById(R.id.pre_flag).getBackground().mutate();
            bgShape.setColor(Color.parseColor(getScoreColor(preTestScore)));
            bgShape.invalidateSelf();
        } else {
            GradientDrawable bgShape = (GradientDrawable) findViewById(R.id.pre_flag).getBackground().mutate();
            bgShape.setColor(Color.parseColor(getScoreColor(0)));
            bgShape.invalidateSelf();
            findViewById(R.id.pre_score_container).setVisibility(View.GONE);
        }

        // The post-test record is shown the same way, without the cap on the score.
        Assessment postTestAssessment = assessments.get(MSConstants.AssessmentType.POST_TEST.code);
        int postTestScore = postTestAssessment.score, isPostTestAttempted = postTestAssessment.number;
        TextView postTestScoreView = (TextView) findViewById(R.id.post_test_score);

        if (isPostTestAttempted > 0) {
            findViewById(R.id.post_score_container).setVisibility(View.VISIBLE);
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.circle_progress_bar_post_test);
            progressBar.setProgress(postTestScore);

            postTestScoreView.setText("Score " + postTestScore + "%");

            GradientDrawable bgShape = (GradientDrawable) findViewById(R.id.post_flag).getBackground().mutate();
            bgShape.setColor(Color.parseColor(getScoreColor(postTestScore)));
            bgShape.invalidateSelf();
        } else {

            GradientDrawable bgShape = (GradientDrawable) findViewById(R.id.post_flag).getBackground().mutate();
            bgShape.setColor(Color.parseColor(getScoreColor(0)));

            bgShape.invalidateSelf();

            findViewById(R.id.post_score_container).setVisibility(View.GONE);
        }
    }

    /**
     * Opens the screen browser at the given screen for the topic held in topicId, topicNumber and
     * currentTopic. It is started without a result, so onResume does the refresh.
     */
    public void openScreenBrowse(int lastVisitedScreen) {
        Intent intent = new Intent(context, ScreenBrowseActivity.class);
        // NODE carries topic id, screen, topic number and lesson position at indexes 0, 1, 2 and
        // 5. Indexes 3 and 4 keep their default 0, and 6 is set to 0.
        int[] values=new int[7];
        values[0]=this.topicId;
        values[1]=lastVisitedScreen;
        values[2]=this.topicNumber;
        values[5]=lessonItem.lesson.position;
        values[6]=0;
        String logMessage = "calltoload > screen_num: "+lastVisitedScreen;
        logMessage = "calltoload > topic id: "+this.topicId +"values[position] lesson name: "+lessonItem.lesson.lessonName;
        intent.putExtra("SUBJECT_ID", subjectId);
        intent.putExtra("LESSON_ID", lessonItem.lesson.lessonId);
        intent.putExtra("LESSON_NUM", lessonItem.lesson.position);
        intent.putExtra("TOPIC_ID", topicId);
        intent.putExtra("NODE", values);
        intent.putExtra("LESSON_NAME", lessonItem.lesson.lessonName);
        intent.putExtra("TOPIC_NAME", currentTopic.topicName);
        intent.putExtra("isOpenedFromFilmStrip",false);
        context.startActivity(intent);
    }


    /**
     * The toolbar's up button returns only POSITION with RESULT_CANCELED, without the download
     * flag or lesson details that onBackPressed sends.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            Intent intent = getIntent();
            intent.putExtra("POSITION",lessonPosition);
            setResult(RESULT_CANCELED, intent);
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles only request codes 1 and 4. A denial turns into a new request or a settings
     * snackbar; a grant, or an empty result, re-runs the permission check.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        String rationale;
        String permission;
        switch (requestCode) {
            // Camera permission request
            case 1:
                // An empty grantResults array, as when the request is interrupted, is treated like
                // a grant and goes to the check.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {

                    permission = Manifest.permission.CAMERA;
                    rationale = getResources().getString(R.string.message_no_camera_permission_snackbar);
                } else {
                    PermissionUtil.checkCameraPermission(context);
                    return;
                }

                break;
            // Record audio permission request
            case 4:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {

                    permission = Manifest.permission.RECORD_AUDIO;
                    rationale = getResources().getString(R.string.message_no_record_audio_permission_snackbar);

                } else {
                    PermissionUtil.checkAudioPermission(context);
                    return;
                }
                break;
            // Other request codes are ignored, so permission and rationale are only read after a
            // matched case.
            default:
                return;
        }

        requestPermission(permission, rationale, requestCode);
    }



    /**
     * Refreshes on every return to the screen. On first launch this runs right after the refresh
     * in onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateUi();

    }

    /**
     * Maps a percentage to a progress color: 0 gives the first entry, 39 the second, 40 the third,
     * and 80 or more the fourth.
     */
    public String getScoreColor(int score) {

        if (score == 0) {
            return progressColors[0];
        } else if (score > 0 && score < 40) {
            return progressColors[1];
        } else if (score >= 40 && score < 80) {
            return progressColors[2];
        } else {

            return progressColors[3];
        }
    }

    /**
     * Closes the extraction progress dialog if one was created.
     */
    @Override
    public void onShow() {
        if(progressDialog!=null)
            progressDialog.dismiss();
    }

    /**
     * Closes the progress dialog, then opens whatever view was last clicked, as remembered in
     * onClick.
     */
    @Override
    public void onDismiss() {
        if(progressDialog!=null)
            progressDialog.dismiss();
        openLessonContent(clickedView);
    }

    /**
     * Chains the tutorial: dismissing the pre-test step shows the post-test step, and dismissing
     * that shows the floating-menu step. Once the counter passes 1, later dismissals show nothing.
     */
    @Override
    public void onShowcaseDismissed(ItemActionEvent event) {
        if (showcaseStep == 0) {
            ResourceHelper.showTutorial(getResources().getString(R.string.posttest_showcaseText), "LessonListPostTestShowcaseId",
                    postTestTab, this,
                    new RectShape2(500, 150), this);
        } else if (showcaseStep == 1) {
            ResourceHelper.showTutorial(getResources().getString(R.string.fab_showcaseText), "LessonListFabShowcaseId",
                    fabMenuIcon, this,
                    new CircleShape2(50), this);
        }
        // Incremented after choosing, so the step shown depends on how many dismissals came
        // before.
        showcaseStep++;
    }

    @Override
    public void onShowcaseDisplayed(ItemActionEvent event) {

    }
}
