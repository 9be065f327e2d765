/*
 * Shows one lesson as a hexagon-style map of up to seven topic nodes, with pre-test and post-test
 * tabs, a floating menu of lesson tools and a redownload icon. onCreate reads the lesson from the
 * intent extras, picks its entry from the cached lesson list, lays out the nodes with
 * setupTopicNodes and then fills progress with refreshProgress. That order matters, because
 * refreshProgress writes into the node images that setupTopicNodes creates. Clicks on tabs and
 * nodes pass a download-state check before openTopicOrTest starts an assessment or a topic.
 * Progress is refreshed again on resume and after each child activity returns, and tutorial
 * overlays are chained through showcaseStep.
 */
package com.bradenor.dalbetro.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.analytics.AnalyticsTracker;
import app.assessment.model.Assessment;
import app.assessment.model.BookmarkItem;
import app.background.ZipExtractTask;
import app.core.DialogUtils;
import app.core.ResourceHelper;
import app.core.ResourceUtil;
import app.dao.BookmarkNoteDao;
import app.database.ActivityDbHelper;
import app.database.ActivityDbManager;
import app.database.GlossaryDbHelper;
import app.db.dao.LessonDao;
import app.dialogs.ProgressDialog2;
import app.dialogs.TitledDialog;
import app.listeners.DeviceSessionActivity;
import app.listeners.HexagonMapClickListener;
import app.listeners.ShareScoreClickListener;
import app.listeners.ZipDeleteListener;
import app.overlay.EventCallback;
import app.overlay.VisibilityCallback;
import app.showcase.ItemActionEvent;
import app.showcase.ShowcaseListener;
import app.shape.CircleShape2;
import app.shape.RectShape2;
import app.store.AppUtils;
import assessment.db.AssessmentDbHelper;

import com.google.android.material.snackbar.Snackbar;
import com.bradenor.dalbetro.adapter.LessonHomeItem;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.db.bean.Topic;
import com.bradenor.dalbetro.posttestReport.PostTestActivity;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;
import com.bradenor.dalbetro.widget.FloatingActionButton;
import com.bradenor.dalbetro.widget.FloatingActionMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener for clicks, download events, overlay visibility and tutorial
 * dismissal, so all of these callbacks share the fields below.
 */
public class HexagonMapActivity extends DeviceSessionActivity implements View.OnClickListener, EventCallback, VisibilityCallback, ShowcaseListener {

    public String TAG = HexagonMapActivity.class.getSimpleName();

    /**
     * The list is the cached list for the subject, and lessonItem is its entry at position.
     * Download status, bookmarks, notes and assessments are keyed on lessonItem.lesson.lessonId,
     * while the lessonId field from the extras keys the progress store, the onResume query and the
     * ScreenBrowseActivity extras.
     */
    public List<LessonHomeItem> lessonHomeItems;
    public LessonHomeItem lessonItem;
    /**
     * These defaults remain only when the activity is started with no extras bundle.
     */
    public int lessonId = 801, lessonNum = 1;

    public TextView lessonProgressView;

    public RelativeLayout shareIcon;
    public TextView lessonNameView;
    public String lessonName;

    /**
     * Holds one progress image per shown node, in topic order. setupTopicNodes creates it and
     * refreshProgress scales each image.
     */
    public ImageView[] topicNodeImages;

    public TextView topicNodeText;
    public FloatingActionMenu fabMenu;
    public FloatingActionButton bookmarkFab, notesFab;
    /**
     * Becomes true only in onEvent, just before leaving, and is returned to the caller as
     * DOWNLOAD_FLAG.
     */
    public boolean downloadFlag = false;
    /**
     * Request code for ScreenBrowseActivity launches. onActivityResult refreshes progress whatever
     * the code.
     */
    public int requestCode = 0;
    public View preTestTab, postTestTab, fabMenuIcon;
    /**
     * Row k lists the slot numbers (0 to 6) used when a lesson has k+1 topics, so the nodes stay
     * centred. For example, 4 topics use slots 0, 2, 4 and 6, and 1 topic uses the middle slot 3.
     */
    public int[][] topicFormats = {{3}, {2, 4}, {2, 3, 4}, {0, 2, 4, 6}, {0, 2, 3, 4, 6}, {0, 1, 2, 4, 5, 6}, {0, 1, 2, 3, 4, 5, 6}};
    /**
     * These five arrays run in parallel and are indexed by slot number. Entry s in each is a view
     * of the same slot s: its click area, connector line, name, progress fill and node label.
     */
    public int[] topicClickIds = {R.id.topic1Click, R.id.topic2Click, R.id.topic3Click, R.id.topic4Click,
            R.id.topic5Click, R.id.topic6Click, R.id.topic7Click};
    public int[] topicLineIds = {R.id.topicLine1, R.id.topicLine2, R.id.topicLine3, R.id.topicLine4,
            R.id.topicLine5, R.id.topicLine6, R.id.topicLine7};
    public int[] topicNameIds = {R.id.topic1Name, R.id.topic2Name, R.id.topic3Name, R.id.topic4Name,
            R.id.topic5Name, R.id.topic6Name, R.id.topic7Name};
    public int[] topicProgressIds = {R.id.topic1Progress, R.id.topic2Progress, R.id.topic3Progress, R.id.topic4Progress,
            R.id.topic5Progress, R.id.topic6Progress, R.id.topic7Progress};
    public int[] topicNodeTextIds = {R.id.topic1NodeText, R.id.topic2NodeText, R.id.topic3NodeText, R.id.topic4NodeText,
            R.id.topic5NodeText, R.id.topic6NodeText, R.id.topic7NodeText};
    /**
     * Index into lessonHomeItems. It is sent back to the caller on exit.
     */
    public int position = 0;
    public int subjectId = 1;

    public RelativeLayout parentLayout;
    public int downloadStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hexa_concept_map);
        // Hides the status bar so the map uses the full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Context c = this.getApplicationContext();
        parentLayout = findViewById(R.id.parent_layout);
        RelativeLayout hexaOverLay = findViewById(R.id.hexaOverLay);
        lessonProgressView = findViewById(R.id.lessonProgress);

        lessonNameView = findViewById(R.id.lessonName);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Each value is read with a cast from the generic get, so the extra must hold an
            // Integer or a String as cast.
            lessonId = (Integer) bundle.get("LESSON_ID");
            lessonNum = (Integer) bundle.get("lessonnum");
            lessonName = (String) bundle.get("lessonname");
            subjectId = bundle.getInt("SUBJECT_ID");
            position = bundle.getInt("lessonPosition");
            String message = "hexagonmap lessonId:" + lessonId + "\nlessonname:" + lessonName + "\nlessonNum : " + lessonNum + "\nsubjectId: " + subjectId + "\n positionlesson: " + position;
        }
        lessonNameView.setText(lessonName);
        lessonNameView.setOnClickListener(new HexagonMapClickListener(this));
        shareIcon = findViewById(R.id.shareicon);

        // position must be a valid index into this list, because lessonItem and setupTopicNodes
        // both read the entry at position.
        lessonHomeItems = LessonHomeItem.loadCachedHomeItems(this, subjectId);
        lessonItem = lessonHomeItems.get(position);
        // Must run before refreshProgress at the end of onCreate, which scales the node images
        // created here.
        setupTopicNodes();

        preTestTab = findViewById(R.id.preTestTab);
        postTestTab = findViewById(R.id.postTestTab);

        // Neutral gray/white backgrounds. refreshProgress replaces them with the dark colour once
        // an attempt exists.
        preTestTab.setBackground(
                ResourceUtil.createColorStateDrawable("#787879", "#ffffff", 6.0F));
        postTestTab.setBackground(
                ResourceUtil.createColorStateDrawable("#787879", "#ffffff", 6.0F));

        preTestTab.setOnClickListener(this);
        postTestTab.setOnClickListener(this);

        // prefs is first assigned here. The click handlers, onStart and refreshProgress all read
        // it, so none of them can run before onCreate.
        prefs = Prefs.getInstance(this);
        final ImageView reDownloadIv = findViewById(R.id.redownload);

        String message = " pref getLessonDownloadStatus:" + prefs.getDownloadStatus(lessonItem.lesson.lessonId)
                + "\nMSConstants.FILE_STATUS_DOWNLOADED_YES: " + MSConstants.FILE_STATUS_DOWNLOADED_YES;

        // The redownload icon is shown for every status except downloaded-yes.
        if (prefs.getDownloadStatus(lessonItem.lesson.lessonId) != MSConstants.FILE_STATUS_DOWNLOADED_YES) {
            reDownloadIv.setVisibility(View.VISIBLE);
        } else {
            reDownloadIv.setVisibility(View.GONE);
        }
        reDownloadIv.setOnClickListener(view -> {
            // With subscription type 1 and a chapter that is not trial-enabled, the user only gets
            // an alert and the screen finishes. Otherwise a confirm dialog hands the choice to
            // ZipDeleteListener.
            if (!prefs.isTrialChapterEnabled(lessonItem.lesson.lessonId)
                    && prefs.getCurrentSubscriptionType() == 1) {
                DialogUtils.showAlertAndFinish(HexagonMapActivity.this, getResources().getString(R.string.trial_user_redownload_msg), "Alert!");
                return;
            }

            DialogUtils.showConfirmDialog(
                    HexagonMapActivity.this,
                    getResources().getString(R.string.notificationAlert),
                    getResources().getString(R.string.redownload_msg),
                    "Ok",
                    "Cancel",
                    new ZipDeleteListener(HexagonMapActivity.this)
            );
        });

        fabMenu = findViewById(R.id.menu1);
        fabMenuIcon = fabMenu.getMenuIconView();
        // Toggles the menu with animation and records the tap for analytics.
        fabMenu.setOnMenuButtonClickListener(view -> {
            fabMenu.toggle(true);
            AnalyticsTracker.getInstanceForActivity(HexagonMapActivity.this).trackFabButton(prefs.getUserId(), subjectId, lessonName);
        });

        fabMenu.setClosedOnTouchOutside(true);

        // All five menu buttons go to onClick, which tells them apart by view id.
        findViewById(R.id.fab1).setOnClickListener(this);
        findViewById(R.id.fab2).setOnClickListener(this);
        findViewById(R.id.fab3).setOnClickListener(this);
        bookmarkFab = findViewById(R.id.fab4);
        bookmarkFab.setOnClickListener(this);
        notesFab = findViewById(R.id.fab5);
        notesFab.setOnClickListener(this);
        // First tutorial step. Its dismissal calls onShowcaseDismissed, which shows the post-test
        // and then the menu tutorials in turn.
        ResourceHelper.showTutorial(getResources().getString(R.string.pretest_showcaseText),
                "HexagonPreTestShowcaseId", preTestTab, this, new RectShape2(500, 150), this);

        refreshProgress();
    }

    /**
     * Matches the lesson's topic count to a row of topicFormats, then shows and fills only the
     * slots that row names. Slots not listed keep their layout visibility.
     */
    public void setupTopicNodes() {
        Topic[] topics = lessonHomeItems.get(position).topics;
        int i, j;

        // Stops at the first row whose length equals the topic count. For example, 5 topics stop
        // at i = 4, which gives slots 0, 2, 3, 4 and 6.
        for (i = 0; i < topicFormats.length; i++) {
            if (topicFormats[i].length == topics.length) {
                break;
            }
        }

        // No node layout fits this number of topics
        if (i >= topicFormats.length) {
            return;
        }

        topicNodeImages = new ImageView[topicFormats[i].length];
        for (j = 0; j < topicFormats[i].length; j++) {
            String message = "FormatOfTopicNodes[i].length" + topicFormats[i].length;
            // The slot for the j-th topic is topicFormats[i][j]. The same slot number then picks
            // the line, name, progress and label views below.
            RelativeLayout topicRL = findViewById(topicClickIds[topicFormats[i][j]]);
            topicRL.setVisibility(View.VISIBLE);
            // The topic is tagged under the view's own id, and openTopicOrTest reads it back with
            // getTag(getId()). Node j gets the lesson's j-th topic, as its title and number do.
            topicRL.setTag(topicRL.getId(), topics[j]);
            topicRL.setOnClickListener(this);

            View line = findViewById(topicLineIds[topicFormats[i][j]]);
            line.setVisibility(View.VISIBLE);

            TextView title = findViewById(topicNameIds[topicFormats[i][j]]);
            title.setVisibility(View.VISIBLE);
            title.setText(topics[j].topicName);

            // Filled by position in the row, as refreshProgress reads it.
            topicNodeImages[j] = findViewById(topicProgressIds[topicFormats[i][j]]);
            topicNodeText = findViewById(topicNodeTextIds[topicFormats[i][j]]);
            topicNodeText.setGravity(Gravity.CENTER);
            // The label is the node's position in the row plus one, not topic.topicNum.
            topicNodeText.setText("" + (j + 1));
            float topicTextSize = getResources().getDimension(R.dimen.rev_linkbtn_txtsize);
            topicNodeText.setTextSize(topicTextSize);
            topicNodeText.setTypeface(Typeface.DEFAULT_BOLD);
            topicNodeText.setTextColor(Color.parseColor("#000000"));
        }

        float totalLessonProgress = 0;
        totalLessonProgress = totalLessonProgress / topicFormats[i].length;
        String message = "totalProgresslesson / FormatOfTopicNodes[i].length: " + totalLessonProgress;
    }

    /**
     * Linear search of the current lesson's topics by topicNum. It returns the first match, or
     * null when no topic has that number.
     */
    public Topic getTopic(int topicNum) {
        Topic[] topics = lessonHomeItems.get(position).topics;
        for (int i = 0; i < topics.length; i++) {
            if (topics[i].topicNum == topicNum) {
                return topics[i];
            }
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        String message = "positionlesson" + position + "subjectId:" + subjectId + "lesson.lesson.getLessonId():" + lessonItem.lesson.lessonId;
        Intent intent = getIntent();
        intent.putExtra("POSITION", position);
        intent.putExtra("DOWNLOAD_FLAG", downloadFlag);
        intent.putExtra("SUBJECT", subjectId);
        intent.putExtra("LESSON_ID", lessonItem.lesson.lessonId);
        intent.putExtra("LESSON_NUM", lessonItem.lesson.position);
        intent.putExtra("LESSON_NAME", lessonItem.lesson.lessonName);
        intent.putExtra("subjectId", subjectId);
        setResult(RESULT_OK, intent);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fab1) {
            // Each tool has its own trial flag. With subscription type 1 and that flag off, the
            // tap only shows an alert.
            if (prefs.getCurrentSubscriptionType() == 1 && !prefs.isTrialSQEnabled()) {
                DialogUtils.showAlert(HexagonMapActivity.this, getResources().getString(R.string.trial_user_access_msg));
                return;
            }
            // Converts the lesson's position to a zero-based index. For example, lesson position 3
            // gives POSITION 2.
            int lessonPosition = this.lessonItem.lesson.position - 1;
            Intent intent = new Intent(HexagonMapActivity.this, SolvedQuestionActivityMaths.class);
            intent.putExtra("LESSON_SPECIFIC", true);
            intent.putExtra("POSITION", lessonPosition);
            intent.putExtra("LESSONID", lessonItem.lesson.lessonId);
            intent.putExtra("SUBJECT_ID", subjectId);
            startActivity(intent);
        } else if (view.getId() == R.id.fab2) {
            if (prefs.getCurrentSubscriptionType() == 1 && !prefs.isTrialRTEnabled()) {
                DialogUtils.showAlert(HexagonMapActivity.this, getResources().getString(R.string.trial_user_access_msg));
                return;
            }
            // DB_NAME is a static field, so setting it here changes the database name for any
            // GlossaryDbHelper opened afterwards, not just for this screen.
            GlossaryDbHelper.DB_NAME = "ms_glossary_revision_math.db";
            Intent intent = new Intent(HexagonMapActivity.this, LessonRevisionTerms.class);
            intent.putExtra("SUBJECT_ID", subjectId);
            intent.putExtra("lessonId", Integer.valueOf(lessonItem.lesson.lessonId));
            startActivityForResult(intent, 100);
        } else if (view.getId() == R.id.fab3) {
            if (prefs.getCurrentSubscriptionType() == 1 && !prefs.isTrialGLEnabled()) {
                DialogUtils.showAlert(HexagonMapActivity.this, getResources().getString(R.string.trial_user_access_msg));
                return;
            }
            GlossaryDbHelper.DB_NAME = "ms_glossary_revision_math.db";
            Intent intent = new Intent(HexagonMapActivity.this, LessonGlossaryTerms.class);
            intent.putExtra("SUBJECT_ID", subjectId);
            intent.putExtra("lessonId", Integer.valueOf(lessonItem.lesson.lessonId));
            String message = "subjectId: lesson activity:" + subjectId;
            startActivityForResult(intent, 100);
        } else if (view.getId() == R.id.fab4) {
            String message = "fab4 subjectId:" + subjectId;
            Intent intent = new Intent(HexagonMapActivity.this, BookmarkLessonSpecificActivity.class);
            intent.putExtra("lessonNum", lessonItem.lesson.position);
            intent.putExtra("lessonId", lessonItem.lesson.lessonId);
            intent.putExtra("lessonName", lessonItem.lesson.lessonName);
            intent.putExtra("SUBJECT_ID", subjectId);
            startActivity(intent);
        } else if (view.getId() == R.id.fab5) {
            String message = "fab5 subjectId:" + subjectId;
            Intent intent = new Intent(HexagonMapActivity.this, NotesLessonSpecificActivity.class);
            intent.putExtra("lessonNum", lessonItem.lesson.position);
            intent.putExtra("lessonId", lessonItem.lesson.lessonId);
            intent.putExtra("lessonName", lessonItem.lesson.lessonName);
            intent.putExtra("SUBJECT_ID", subjectId);
            startActivity(intent);
        } else {
            // The click is remembered so that onDismiss can replay it through openTopicOrTest.
            downloadStatus = prefs.getDownloadStatus(lessonItem.lesson.lessonId);
            lastClickedView = view;

            // When the helper reports that it has handled the lesson's download state, this click
            // stops here.
            if (AppUtils.handleDownloadState(this, parentLayout, lessonItem.lesson.lessonId)) {
                return;
            }

            // 7: content is ready, 6 or 11: still being prepared, otherwise download it
            if (downloadStatus == 7) {
                openTopicOrTest(view);
            } else if (downloadStatus == 6 || downloadStatus == 11) {
                showSnackbar(parentLayout, getString(R.string.preparing_error), false);
            } else {
                startDownload();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshProgress();

        AssessmentDbHelper assessmentDbHelper = new AssessmentDbHelper(this);
        SQLiteDatabase db = assessmentDbHelper.openDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM previous_posttest WHERE chapter_id = " + lessonId + ";", null);
        int count = cursor.getCount();
        cursor.close();
        assessmentDbHelper.close();
    }

    @Override
    public void onStart() {
        super.onStart();
        float totalVisitedTopicsCount = 0;
        float totalAvailableTopicsCount = 0;
        Topic[] topics = lessonItem.topics;

        for (int i = 0; i < topics.length; i++) {
            totalVisitedTopicsCount = totalVisitedTopicsCount + prefs.getCountOfVisitedTopics(topics[i].topicId);
            totalAvailableTopicsCount = totalAvailableTopicsCount + prefs.getTotalScreen(topics[i].topicId);
        }

        lessonItem.lesson.progress = (int) (((totalVisitedTopicsCount * 100) / totalAvailableTopicsCount));
        if (lessonItem.lesson.progress == 100) {
            shareIcon.setVisibility(View.VISIBLE);
        }
        shareIcon.setOnClickListener(new ShareScoreClickListener(this));
    }

    /**
     * Updates both assessment tabs, both menu badges, each topic's fill and the lesson bar from
     * stored data. It relies on setupTopicNodes having filled topicNodeImages in the same topic
     * order.
     */
    public void refreshProgress() {
        LessonDao lessonDao = LessonDao.getInstance(this);
        ArrayList<Assessment> assessments = lessonDao.getAssessmentsByLesson(this.lessonId);
        // The list is indexed by the assessment type's value, and the same indexing is used for
        // the post test below.
        Assessment preTest = assessments.get(MSConstants.AssessmentType.PRE_TEST.value);

        int score = preTest.score;
        int number = preTest.number;

        TextView preTestTab = findViewById(R.id.preTestTab);
        String preLabel = "Pre test";
        // A positive number switches the tab to the dark colour and adds the score, with only the
        // pre-test score clamped to 100. For example, 85 gives "Pre test (85%)".
        if (number > 0) {
            score = score > 100 ? 100 : score;

            preTestTab.setBackground(
                    ResourceUtil.createColorStateDrawable(
                            getResources().getString(R.color.PrimaryDarkColor),
                            getResources().getString(R.color.PrimaryDarkColor),
                            6.0F));
            preLabel = "Pre test (" + score + "%)";
        } else {
            preTestTab.setBackground(
                    ResourceUtil.createColorStateDrawable(
                            "#787879",
                            "#ffffff",
                            6.0F));
        }
        preTestTab.setText(preLabel);

        Assessment postTest = assessments.get(MSConstants.AssessmentType.POST_TEST.value);

        score = postTest.score;
        number = postTest.number;

        TextView postTestTab = findViewById(R.id.postTestTab);
        String label = "Post test";
        if (number > 0) {
            postTestTab.setBackground(
                    ResourceUtil.createColorStateDrawable(
                            getResources().getString(R.color.PrimaryDarkColor),
                            getResources().getString(R.color.PrimaryDarkColor),
                            6.0F));
            label = "Post test (" + score + "%)";
        } else {
            postTestTab.setBackground(
                    ResourceUtil.createColorStateDrawable(
                            "#787879",
                            "#ffffff",
                            6.0F));
        }
        postTestTab.setText(label);

        // A zero count hides the badge, and any other count is shown as its number.
        int totalBmarks = countBookmarks();
        if (totalBmarks == 0) {
            bookmarkFab.setBageVisibility(View.INVISIBLE);
        } else {
            bookmarkFab.setBageVisibility(View.VISIBLE);
            bookmarkFab.setBageText(totalBmarks + "");
        }

        int totalNotes = countNotes();
        if (totalNotes == 0) {
            notesFab.setBageVisibility(View.INVISIBLE);
        } else {
            notesFab.setBageVisibility(View.VISIBLE);
            notesFab.setBageText(totalNotes + "");
        }

        float totalVisitedTopicsCount = 0;
        float totalAvailableTopicsCount = 0;
        Topic[] topics = lessonItem.topics;
        for (int i = 0; i < topics.length; i++) {
            String progressLog = "HexagonMap" + totalVisitedTopicsCount + " " + totalAvailableTopicsCount;
            float visitedScreensCount = prefs.getCountOfVisitedTopics(topics[i].topicId);
            float availableScreensCount = prefs.getTotalScreen(topics[i].topicId);

            totalVisitedTopicsCount = totalVisitedTopicsCount + visitedScreensCount;
            totalAvailableTopicsCount = totalAvailableTopicsCount + availableScreensCount;

            // Each node fills in proportion to its own screens. For example, 3 of 12 visited gives
            // a Y scale of 0.25.
            topicNodeImages[i].setScaleY(visitedScreensCount / availableScreensCount);
            topicNodeImages[i].setVisibility(View.VISIBLE);
            String message = "topics.length:" + topics.length + "\nlessonData.lesson.getTopicId" + topics[i].topicId + "\n topics[i].getTopicName():" + topics[i].topicName + "\ntotalTopicVisitedScreens:" + visitedScreensCount + "\ntotalTopicScreens:" + availableScreensCount;
        }
        // The ratio lies between 0 and 1, so the int cast stores 0 until every screen is visited.
        // For example, 30 of 40 stores 0, and 40 of 40 stores 1.
        prefs.setUserProgressPercentage(lessonId, (int) (totalVisitedTopicsCount / totalAvailableTopicsCount));
        float lessonProgressPercentage = totalVisitedTopicsCount / totalAvailableTopicsCount;
        lessonProgressView.setScaleY(lessonProgressPercentage);
        String s1 = "HexagonMap:" + lessonProgressPercentage + "\nprefs.getLessonProgressPercentage:" + prefs.getProgressPercentage(lessonId, prefs.getUserId());
    }

    public Prefs prefs = null;

    /**
     * Set in onClick and read by onDismiss to reopen the same tab or node.
     */
    public View lastClickedView;

    // Returns the preferences held by the given activity
    public static Prefs getPrefs(HexagonMapActivity activity) {
        return activity.prefs;
    }

    /**
     * Rechecks the download state, then starts the pre-test or post-test for the tabs. Any other
     * view is treated as a topic node whose Topic is tagged under its own id, and a view without
     * that tag does nothing.
     */
    public final void openTopicOrTest(View view) {
        if (AppUtils.handleDownloadState(this, parentLayout, lessonItem.lesson.lessonId)) {
            return;
        }

        MSConstants.AssessmentType assessmentType = null;

        if (view.getId() == R.id.preTestTab) {
            assessmentType = MSConstants.AssessmentType.PRE_TEST;
        } else if (view.getId() == R.id.postTestTab) {
            assessmentType = MSConstants.AssessmentType.POST_TEST;
        }

        if (assessmentType != null) {
            //start preTest or postTest
            startAssessment(assessmentType.value);
            return;
        }

        Topic topic = (Topic) view.getTag(view.getId());
        if (topic != null) {
            // A zero from popLastVisitedScreen opens the topic directly. Any other value offers a
            // resume or restart dialog instead.
            boolean lastVisitedExists = prefs.popLastVisitedScreen(topic.topicId, subjectId) != 0;
            if (!lastVisitedExists) {
                String message = "normal flow dialog" + topic;

                // NODE array layout: [0] is the topic id, [2] the topic number and [5] the lesson
                // number. openTopic also puts the last visited screen into [1], which stays 0
                // here.
                int[] screenValue = new int[7];
                screenValue[0] = topic.topicId;
                screenValue[1] = 0;
                screenValue[2] = topic.topicNum;
                screenValue[3] = 0;
                screenValue[4] = 0;
                screenValue[5] = HexagonMapActivity.this.lessonNum;
                screenValue[6] = 0;

                String nodeLog = "topic nodes tag topicId : " + screenValue[0] + " -- topicNum : " + screenValue[2] + "\nscreenValue[5] lesson_num" + screenValue[5];
                Intent intent = new Intent(HexagonMapActivity.this, ScreenBrowseActivity.class);
                intent.putExtra("SUBJECT_ID", subjectId);
                intent.putExtra("LESSON_ID", lessonId);
                intent.putExtra("LESSON_NUM", lessonNum);
                intent.putExtra("LESSON_NAME", lessonName);
                intent.putExtra("NODE", screenValue);
                intent.putExtra("TOPIC_NAME", topic.topicName);
                intent.putExtra("POSITION", position);
                // The last visited value is read again from prefs for this extra.
                intent.putExtra("LastVisited", prefs.popLastVisitedScreen(topic.topicId, subjectId));
                startActivityForResult(intent, requestCode);

                // Only this direct-open path records the topic for analytics. The dialog paths do
                // not.
                AnalyticsTracker.getInstanceForActivity(HexagonMapActivity.this).trackTopic(subjectId, topic.topicId + "", topic.topicName, topic.topicNum + "", lessonNum + "", lessonId + "", lessonName);
                return;
            }

            ResourceUtil.setAppContext(this);
            /*topic - dialog*/
            final TitledDialog dialog = new TitledDialog(this, topic.topicName, R.layout.dialog_content_resume_layout, -1, 420);
            /*resume button listener*/
            dialog.findViewById(R.id.resumeTopic).setOnClickListener(view1 -> {
                dialog.dismiss();
                openTopic(topic);
            });

            /*restart button listener*/
            dialog.findViewById(R.id.restartTopic).setOnClickListener(view1 -> {
                dialog.dismiss();

                prefs.saveLastScreenStep(topic.topicId, subjectId, 0);
                openTopic(topic);
            });

            dialog.show();
        }
    }

    /**
     * Uses the lesson values from lessonItem, which shadow the lessonId and lessonName fields. An
     * assessment whose enabled flag is false shows a toast and starts nothing. Otherwise an intent
     * is built with every topic id of the lesson.
     */
    public void startAssessment(int assessmentType) {
        int lessonId = lessonItem.lesson.lessonId;
        int lessonPosition = lessonItem.lesson.position;
        String lessonName = lessonItem.lesson.lessonName;

        LessonDao lessonDao = LessonDao.getInstance(this);

        Assessment assessment = null;
        if (assessmentType != MSConstants.AssessmentType.FORM_TEST.value) {
            ArrayList<Assessment> assessments = lessonDao.getAssessmentsByLesson(lessonId);
            assessment = assessments.get(assessmentType);
        }

        if (!assessment.enabled) {
            AppUtils.showToast(this, "Pre-test can only be attempted once.", 2, true);
            return;
        }

        int[] integers = new int[lessonItem.topics.length];
        for (int i = 0; i < lessonItem.topics.length; i++) {
            Topic topic = lessonItem.topics[i];
            integers[i] = topic.topicId;
        }

        Intent i;
        // Type 1 opens a quiz for the "IITTEST" product with format 4 and an empty review list, or
        // PostTestActivity otherwise. Every other type opens the "Pre-Test" quiz with format 2.
        if (assessmentType == 1) {
            if (prefs.getProductType().equalsIgnoreCase("IITTEST")) {
                int[] topicIds = new int[lessonItem.topics.length];
                for (int index = 0; index < lessonItem.topics.length; index++) {
                    topicIds[index] = lessonItem.topics[index].topicId;
                }

                ArrayList reviewPojos = new ArrayList<>();
                Bundle bundle = new Bundle();
                bundle.putSerializable("QUIZ_REVIEW_LIST", reviewPojos);

                int lessonNum = lessonItem.lesson.position;
                String lessonDesc = lessonItem.lesson.lessonName;

                i = new Intent(HexagonMapActivity.this, QuizQuestionaireActivity.class);
                i.putExtra("QUIZ_FORMAT", 4);
                i.putExtra("QUIZ_SET_ID", 0);
                i.putExtra("QUIZ_SET_NAME", "Assessment- All Questions");
                i.putExtra("QUIZ_SET_DESCRIPTION", lessonDesc);
                i.putExtra("QUIZ_LESSON_NUM", lessonNum);
                i.putExtra("QUIZ_SUBJECT_ID", subjectId);
                i.putExtra("QUIZ_TOPICS", topicIds);

                i.putExtra("BUNDLE", bundle);
                startActivity(i);
                return;
            }
            i = new Intent(HexagonMapActivity.this, PostTestActivity.class);
            i.putExtra("QUIZ_FORMAT", assessmentType);
            i.putExtra("QUIZ_SET_NAME", "Post-Test");
            i.putExtra("QUIZ_SET_DESCRIPTION", lessonName);
            i.putExtra("QUIZ_SET_DURATION", 0);
            i.putExtra("QUIZ_SET_ID", 0);
            i.putExtra("QUIZ_TOPICS", integers);
            i.putExtra("QUIZ_LESSON_NUM", lessonPosition);
            i.putExtra("QUIZ_SUBJECT_ID", subjectId);
            i.putExtra("QUIZ_LESSON_ID", lessonId);
            i.putExtra("QUIZ_LESSON_POSITION", position);
        } else {
            i = new Intent(HexagonMapActivity.this, QuizQuestionaireActivity.class);
            i.putExtra("QUIZ_FORMAT", 2);
            i.putExtra("QUIZ_SET_NAME", "Pre-Test");
            i.putExtra("QUIZ_SET_DESCRIPTION", lessonName);
            i.putExtra("QUIZ_SET_DURATION", 0);
            i.putExtra("QUIZ_SET_ID", 0);
            i.putExtra("QUIZ_TOPICS", integers);
            i.putExtra("QUIZ_LESSON_NUM", lessonPosition);
            i.putExtra("QUIZ_LESSON_ID", lessonId);
            i.putExtra("QUIZ_SUBJECT_ID", subjectId);
        }
        startActivity(i);
    }

    /**
     * Opens the topic in ScreenBrowseActivity with the stored last visited screen in NODE[1]. It
     * also sends TOPIC_ID, which the direct path in openTopicOrTest does not send.
     */
    public void openTopic(Topic topic) {
        int[] screenValue = new int[7];
        screenValue[0] = topic.topicId;
        screenValue[1] = prefs.popLastVisitedScreen(topic.topicId, subjectId);
        screenValue[2] = topic.topicNum;
        screenValue[3] = 0;
        screenValue[4] = 0;
        screenValue[5] = HexagonMapActivity.this.lessonNum;
        screenValue[6] = 0;

        for (int i = 0; i < screenValue.length; i++) {
            String message = "screenValue from resume/rstsrt:" + screenValue[i];
        }

        Intent intent = new Intent(HexagonMapActivity.this, ScreenBrowseActivity.class);
        intent.putExtra("SUBJECT_ID", subjectId);
        intent.putExtra("LESSON_ID", lessonId);
        intent.putExtra("LESSON_NUM", lessonNum);
        intent.putExtra("LESSON_NAME", lessonName);
        intent.putExtra("NODE", screenValue);
        intent.putExtra("TOPIC_NAME", topic.topicName);
        intent.putExtra("TOPIC_ID", topic.topicId);
        intent.putExtra("POSITION", position);
        intent.putExtra("LastVisited", prefs.popLastVisitedScreen(topic.topicId, subjectId));
        startActivityForResult(intent, requestCode);
    }

    /**
     * Counts bookmarks for the lesson and subject. A null list counts as 0, and any exception is
     * printed while the count so far is returned. The finally block closes the manager even after
     * an exception.
     */
    public int countBookmarks() {
        ActivityDbManager dbManager = null;
        int val = 0;
        try {
            try {
                dbManager = new ActivityDbManager(this);
                dbManager.open(true);
                BookmarkNoteDao bookmarkNoteDao = new BookmarkNoteDao(dbManager.db);
                String message = "subjectId" + subjectId;
                final ArrayList<BookmarkItem> bookmarkItems = bookmarkNoteDao.getBookmarksByLesson(lessonItem.lesson.lessonId + "", subjectId);
                val = bookmarkItems != null ? bookmarkItems.size() : 0;

            } catch (Exception e) {
                String error = "Error in database database--->" + e;
                e.printStackTrace();
            }
        } finally {
            if (dbManager != null) {
                dbManager.close();
            }
        }

        return val;
    }

    /**
     * Counts notes for the lesson and subject through a parameterised query, then closes the
     * cursor and the helper before returning.
     */
    public int countNotes() {
        ActivityDbHelper dbHelper = new ActivityDbHelper(this);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String version = "" + db.getVersion();

        String[] selectionArgs = {lessonItem.lesson.lessonId + "", subjectId + ""};
        String argsLog = subjectId + "--" + selectionArgs[1];
        Cursor cursor = db.rawQuery("select * from table_notes where lessonId = ? and subId = ? ", selectionArgs);
        cursor.moveToFirst();
        String log = lessonItem.lesson.lessonId + "-" + cursor.getCount();
        int val = cursor.getCount();
        cursor.close();

        dbHelper.close();
        return val;
    }

    public void startDownload() {
        String message = "encryptionKey::" + prefs.getEncryptionKey(lessonItem.lesson.lessonId) + "lessonId::" + lessonItem.lesson.lessonId;
        // Builds the extract task from this activity, the lesson id, the key stored for the lesson
        // and the subject id, then runs it.
        ZipExtractTask ziptask = new ZipExtractTask(this,
                lessonItem.lesson.lessonId, this, prefs.getEncryptionKey(lessonItem.lesson.lessonId), subjectId);
        ziptask.execute();
    }

    @Override
    public void onEvent(int callbackId, Object metadata) {
        if (callbackId == 10) {
            downloadFlag = true;
            onBackPressed();
        }
    }

    public ProgressDialog2 dialog;

    @Override
    public void onDismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }

        openTopicOrTest(lastClickedView);
    }

    @Override
    public void onShow() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Progress is refreshed after any child activity returns. An exception is printed instead
        // of being allowed to end the screen.
        super.onActivityResult(requestCode, resultCode, data);
        String resultLog = "resultCode:" + resultCode;
        String progressLog = "on activity result:" + prefs.getProgressPercentage(lessonId, prefs.getUserId());
        try {
            this.refreshProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final Snackbar showSnackbar(View parent, String text, boolean isError) {
        // An error snackbar stays until it is dismissed, and any other snackbar shows for the long
        // duration. Both have a red background.
        Snackbar snackbar = Snackbar.make(parent, text, (isError) ? Snackbar.LENGTH_INDEFINITE : Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(Color.RED);
        snackbar.show();
        return snackbar;
    }

    /**
     * Counts dismissed tutorials. After step 0 the post-test tutorial is shown, after step 1 the
     * menu tutorial, and after that nothing more.
     */
    public int showcaseStep = 0;

    @Override
    public void onShowcaseDismissed(ItemActionEvent itemActionEvent) {
        if (this.showcaseStep == 0) {
            String text = getResources().getString(R.string.posttest_showcaseText);
            ResourceHelper.showTutorial(text, "HexagonPostTestShowcaseId", postTestTab, this, new RectShape2(500, 150), this);
        } else if (this.showcaseStep == 1) {
            String text = getResources().getString(R.string.fab_showcaseText);
            ResourceHelper.showTutorial(text, "HexagonFabShowcaseId", fabMenuIcon, this, new CircleShape2(50), this);
        }
        this.showcaseStep++;
    }

    @Override
    public void onShowcaseDisplayed(ItemActionEvent itemActionEvent) {

    }
}
