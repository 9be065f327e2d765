/*
 * Runs one lesson as a sequence of screen fragments, moving through them by swipe, button or
 * request from a screen, and also handles bookmarks, notes, help video, voice-over language and
 * time tracking. onCreate reads the lesson node from the intent and stores shared views, the
 * handler and sounds in ResourceUtil's static fields. It then shows the lesson with reloadScreen,
 * or first runs ZipExtractTask, whose onShow and onDismiss callbacks come back here. A move is
 * gated by ResourceUtil.isScreenLoaded and prevTaskCompleted, runs through fireTask and
 * NavigationTask, and ends in createScreenFragment replacing the pager fragment. Time per screen
 * builds up through logScreenTime and is written to prefs and queued for the server by
 * saveTimeAndFinish, which also sets the lesson's progress percentage and finishes the activity.
 */
package com.bradenor.dalbetro.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.joanzapata.android.iconify.IconDrawable;
import com.joanzapata.android.iconify.Iconify;
import app.ui.adapters.VoiceSelectAdapter;
import app.analytics.AnalyticsTracker;
import app.callbacks.BoundsCallback;
import app.callbacks.IndexCallback;
import app.callbacks.MessageCallback;
import app.dao.ScreenDao;
import app.database.ActivityDbHelper;
import app.database.MsSystemDbHelper;
import app.db.dao.LessonDao;
import app.dialogs.FeedbackDialog;
import app.dialogs.ProgressDialog2;
import app.dialogs.TopicDialog;
import app.feed.ui.DeferredTaskFragment;
import app.feed.ui.ScreenFragment;
import app.listeners.BrowseHandler;
import app.listeners.BrowseTabAltClickListener;
import app.listeners.BrowseTabClickListener;
import app.listeners.DialogDismissListener2;
import app.listeners.NoteSaveClickListener;
import app.listeners.ScreenBrowseAlertRunnable;
import app.listeners.ScreenBrowseAnimationListener;
import app.listeners.ScreenBrowseClickListener;
import app.listeners.ScreenBrowseClickListener2;
import app.listeners.ScreenBrowseHideListener;
import app.listeners.ScreenBrowseRefreshTask;
import app.listeners.ScreenBrowseScrollListener;
import app.listeners.ScreenBrowseSetupRunnable;
import app.listeners.ScreenBrowseToggleListener;
import app.listeners.ScreenMenuClickListener;
import app.listeners.ScreenNoOpClickListener;
import app.listeners.ScreenToggleRunnable;
import app.overlay.EventCallback;
import app.overlay.OverlayListener;
import app.overlay.TapCallback;
import app.overlay.VisibilityCallback;
import app.notes.BrowseBottomSheet;
import app.showcase.ItemActionEvent;
import app.showcase.ShowcaseListener;
import app.background.RequestQueue;
import app.background.ZipExtractTask;
import app.core.ResourceUtil;
import app.store.AppUtils;
import com.bradenor.dalbetro.adapter.LessonHomeItem;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.db.bean.Screen;
import com.bradenor.dalbetro.db.bean.Topic;
import com.bradenor.dalbetro.layout.FlyOutContainer;
import com.bradenor.dalbetro.layout.LoadingScreen;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.service.TextToSpeechInitialization;
import com.bradenor.dalbetro.util.MSConstants;
import com.bradenor.dalbetro.widget.MkWidgetUtil;
import com.pipvideo.youtubepipvideoplayer.FlyingVideo;
import com.pipvideo.youtubepipvideoplayer.TaskCoffeeVideo;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScreenBrowseActivity extends AndroidApplication
        implements ShowcaseListener, TapCallback, EventCallback, VisibilityCallback, View.OnTouchListener,
        RadioGroup.OnCheckedChangeListener, IndexCallback, BoundsCallback, MessageCallback {

    /**
     * Screen count of the loaded topic, set from screenList.size() in loadScreensForTopic; being
     * static, it is shared with any other code reading it, and NavigationTask compares target
     * positions against it to detect the end of the lesson.
     */
    public static int totalPages;
    /**
     * Zero-based index into screenList of the screen on show; NavigationTask moves it by its step
     * counts and onBoundsSet sets it directly.
     */
    public static int currentPosition;
    /**
     * Selects the navigation and time-saving branches: 1 and 2 get their own paths, and
     * logScreenTime labels 2 as "Science" and anything else as "Maths"; the intent extras
     * overwrite this default.
     */
    public static int subjectId = 2;
    /**
     * Set by updateBookmarkIcon for the current screen; onIndexSelected adds a bookmark only while
     * it is false.
     */
    public static boolean bookmarkFound;
    /**
     * Set by updateNoteIcon; writeNoteFile creates a new note file and table row when false, and
     * overwrites the file named by noteText when true.
     */
    public static boolean noteExists;
    /**
     * File name of the current screen's note, or "" when it has none; updateNoteIcon fills it from
     * table_notes.
     */
    public static String noteText = "";
    /**
     * Both Prefs fields come from Prefs.getInstance, appPrefs with the application context and
     * prefs with this activity; the code uses them interchangeably for language and lesson data.
     */
    public Prefs appPrefs;
    public Prefs prefs;
    public Dialog currentDialog;
    public ImageView logoDalbeTro;
    /**
     * JSON text built by buildBookmarkInfo and stored in the info column of table_bookmark.
     */
    public String bookmarkInfo;
    public String noteInfo;
    public ActionBar actionBar;
    public Drawable noteIcon;
    public Drawable bookmarkIcon;
    public Drawable noteIconSelected;
    public Drawable bookmarkIconSelected;
    public ArrayList<String> voLanguages;
    public RelativeLayout langChangeLayout;
    public LinearLayout langPanel;
    public NestedScrollView langScrollView;
    public TextView langInitials;
    /**
     * Starting screen index, taken from index 1 of the NODE extra in onCreate and copied into
     * currentPosition.
     */
    public int initialPosition;
    /**
     * Bounds of the current subtopic's screens, from NODE indexes 3 and 4 or from onBoundsSet;
     * swipeToPrevious shows its loading overlay only above rangeInitial, and addBookmark and
     * addNote use rangeInitial as the base of the analytics position.
     */
    public int rangeFinal;
    public int rangeInitial;
    public ImageView voImage;
    public Dialog langDialog;
    /**
     * Offset between the finger and the voice-over icon's origin, kept during a drag so the icon
     * does not jump under the finger.
     */
    public float touchOffsetX;
    public float touchOffsetY;
    /**
     * Icon position read when the finger lifts, before it is clamped to the screen.
     */
    public float voX;
    public float voY;
    public ProgressDialog2 progressDialog;
    /**
     * Holds the icon's x at ACTION_DOWN and, from ACTION_UP on, the x distance moved; localY does
     * the same for y.
     */
    public float localX;
    public FlyOutContainer flyOutContainer;
    public float localY;
    public ArrayList<Screen> screenList;
    /**
     * Length in pixels of the last drag of the voice-over icon, from localX and localY.
     */
    public int velocity;
    public ArrayList<Topic> topicList;
    public LoadingScreen loadingScreen;
    /**
     * Text of the note loaded by loadNoteFile; onCreateDialog fills the note editor with it and
     * updateNoteIcon clears it when the screen has no note.
     */
    public String noteContent;
    public FragmentTransaction fragmentHelper;
    public FragmentManager fragmentManager;
    /**
     * Download status of the lesson from prefs; onCreate shows the lesson at once for 7 and
     * extracts the archive first for any other value.
     */
    public int lessonStatus;
    /**
     * Screen index used in analytics; updatePageNumber keeps it current only for subject 1.
     */
    public int pageIndex;
    public DeferredTaskFragment screenView;
    public int lessonId = 401;
    public int topicId = 401;
    public int lessonNumber = 1;
    public int topicNumber = 1;
    public String lessonName = "";
    public String topicName = ""; // for bookmark process
    /**
     * Wall-clock millis at which the current screen's timing began; logScreenTime does nothing
     * while it is 0, and reloadScreen and each log call reset it.
     */
    public Long startTime = 0L;
    /**
     * -1 when the lesson was not opened at a quiz question; fireTask resets it to -1 and
     * NavigationTask sets it to the position before a move, so the two can be compared afterwards.
     */
    public int quizQuesPos = -1;
    /**
     * False while a NavigationTask is in flight; both swipe methods refuse to start a move until
     * it is true again.
     */
    public boolean prevTaskCompleted = true;
    /**
     * Type of the current screen from its Screen bean; "q" changes what happens at the end of the
     * lesson in NavigationTask.
     */
    public String screenType = "i";
    /**
     * saveTimeAndFinish only saves and finishes when this is negative and decrements it on each
     * call; onStop sets it to -1 so leaving the foreground always ends the lesson.
     */
    public int finishCounter = 0;
    /**
     * When true, onCreateOptionsMenu adds the two-tab answer view to the action bar.
     */
    public boolean assessmentMode = false;
    /**
     * onMessage applies the incoming language only while this is true and clears it first, so one
     * selection is applied once.
     */
    public boolean langChangePending = false;
    public String selectedLanguage = "";
    /**
     * Floating help video player from showFloatingVideo; swipes, onBoundsSet and onDestroy close
     * it when set.
     */
    public TaskCoffeeVideo videoPlayer = null;
    /** The answer view of an assessment screen, switched by the action bar's two tabs. */
    public interface AnswerTabs {
        void selectFirstTab();

        void selectSecondTab();
    }

    public AnswerTabs bookmarkIconHolder;
    /**
     * Created with this activity and stored in ResourceUtil.mainHandler by onCreate, so other code
     * can post work back here.
     */
    public final Handler uiHandler = new BrowseHandler(this);
    /**
     * Seven-slot node: index 0 topic id, 1 screen position, 2 topic number, 3 range start, 4 range
     * end; onCreate replaces the whole array with the NODE extra, and addBookmark stores it as
     * text like "[401, 3, 1, 0, 0, 0, 0]".
     */
    public int[] nodeArray = new int[7];
    /**
     * Set to true on a move event of the voice-over icon.
     */
    public boolean dragging = false;
    /**
     * Milliseconds of screen time summed by logScreenTime and flushed to prefs and the server by
     * saveTimeAndFinish, which then resets it.
     */
    public long elapsedTime;
    /**
     * Bean of the screen on show; createScreenFragment moves the old value into previousBean
     * before replacing it, so previousBean is the screen just left.
     */
    public Screen currentBean;
    public Screen previousBean;
    public long pressTime;

    @Override
    public void onMessage(String message) {
        ResourceUtil.ttsStarting = false;
        ResourceUtil.stopSpeech();

        if (langChangePending) {
            langChangePending = false;
            selectedLanguage = message;

            // The first list entry "English-India" is saved as the code "EN"; any other name, such
            // as "Hindi-India", is saved as given.
            if (selectedLanguage.equalsIgnoreCase("English-India")) {
                prefs.setLanguage("EN");
            } else {
                prefs.setLanguage(selectedLanguage);
            }

            AnalyticsTracker.getInstanceForActivity(ScreenBrowseActivity.this).trackLanguageSwitch(
                    subjectId, lessonName, lessonNumber + "", topicName,
                    topicNumber + "", "" + currentBean.getScreenId(), pageIndex + "", message);
            // Slides the panel out with the same animation hideLanguagePanel uses; the listener
            // set on the next line deals with its end.
            Animation animation2 = AnimationUtils.loadAnimation(ScreenBrowseActivity.this, R.anim.ctl);
            langPanel.startAnimation(animation2);

            animation2.setAnimationListener(new ScreenBrowseAnimationListener(this));

            langChangeLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

            Handler handler = new Handler();

            // The screen is rebuilt by ScreenBrowseRefreshTask half a second later, on this
            // thread's looper.
            handler.postDelayed(new ScreenBrowseRefreshTask(this), 500);

            // The label shows "ENG" for English and otherwise the short form prefs.getLangIn gives
            // for the saved language.
            if (prefs.getLanguage().equalsIgnoreCase("EN")) {
                langInitials.setText("ENG");
            } else {
                langInitials.setText(prefs.getLangIn(prefs.getLanguage()));
            }
        }
    }

    @Override
    public void onEvent(int what, Object param) {
        // Any event, whatever its what and param, makes the previous and next buttons unclickable
        // and moves one screen forward.
        disableNavButtons();
    }


    @Override
    public void onShowcaseDismissed(ItemActionEvent state) {
        // Dismissing a showcase forwards to onTap, which does nothing here.
        onTap();
    }

    @Override
    public void onShowcaseDisplayed(ItemActionEvent state) {

    }



    /**
     * Moves forward on onDown, that is at the first touch, not on a fling; the detector is told
     * the event was consumed only when swipeToNext actually started a move.
     */
    public class NextSwipeListener implements GestureDetector.OnGestureListener {

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            return swipeToNext();
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            return false;
        }
    }


    /**
     * Same as NextSwipeListener, moving back on the first touch through swipeToPrevious.
     */
    public class PreviousSwipeListener implements GestureDetector.OnGestureListener {

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            return swipeToPrevious();
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            return false;
        }
    }


    /**
     * Starts a move back one step (or ResourceUtil's pending count); speech, the TTS service and
     * any floating video are stopped before the guard, so they stop even when the move is refused.
     * Returns true only when the move started.
     */
    public boolean swipeToPrevious() {
        stopService(new Intent(this, TextToSpeechInitialization.class));

        ResourceUtil.screenDestroyed = true;
        ResourceUtil.currentUtterance = "";
        ResourceUtil.ttsStarting = false;
        ResourceUtil.stopSpeech();

        if (videoPlayer != null) {
            videoPlayer.close();
        }

        MSConstants.isTaskFired = false;

        // Written before the guard, so it changes even when the move is then refused.
        nodeArray[1] = currentPosition - 1;

        // Refuses the move while the current screen has not finished loading or a NavigationTask
        // is still running, which keeps quick repeated swipes from stacking moves.
        if (ResourceUtil.isScreenLoaded && prevTaskCompleted) {
            // The loading overlay appears only above the start of the subtopic range: with
            // rangeInitial 4 it shows at position 5 but not at 4.
            if (currentPosition != rangeInitial && currentPosition > rangeInitial) {
                loadingScreen.showPrevious();
            }

            // Cleared so no further swipe passes the guard until the next screen sets it true
            // again.
            ResourceUtil.isScreenLoaded = false;

            // A vibrator failure is ignored so haptic feedback cannot block the move.
            try {
                ResourceUtil.vibrator.vibrate(100);
            } catch (Exception e) {
            }

            // A throwaway View carries the direction: fireTask reads only its id, and
            // NavigationTask branches on R.id.prev versus R.id.next.
            View v = new View(this);
            v.setId(R.id.prev);

            ResourceUtil.notifyScreenDestroyed();
            fireTask(v);

            return true;
        } else {
            return false;
        }
    }


    /**
     * Starts a move forward one step (or ResourceUtil's pending count) under the same guard as
     * swipeToPrevious, also clearing the shared web view's cache first; returns true only when the
     * move started.
     */
    public boolean swipeToNext() {
        stopService(new Intent(this, TextToSpeechInitialization.class));
        ResourceUtil.nextScreenRequested = true;
        ResourceUtil.currentUtterance = "";
        ResourceUtil.ttsStarting = false;
        ResourceUtil.stopSpeech();


        if (ScreenFragment.webView != null) {
            ScreenFragment.webView.clearCache(true);
        }

        if (videoPlayer != null) {
            videoPlayer.close();
        }

        MSConstants.isTaskFired = false;

        nodeArray[1] = currentPosition + 1;

        new StringBuilder(" flingNext  ResourceUtil.isScreenLoaded():")
                .append(ResourceUtil.isScreenLoaded)
                .append("--prevTaskCompleted::")
                .append(prevTaskCompleted)
                .toString();

        if (ResourceUtil.isScreenLoaded && prevTaskCompleted) {
            // currentPosition is zero-based, so it equals totalPages only past the last screen; in
            // that case no overlay is shown and only the progress dialog is dismissed.
            if (currentPosition != totalPages) {
                loadingScreen.showNext();

            } else {
                if (progressDialog != null) {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
            ResourceUtil.isScreenLoaded = false;
            try {
                ResourceUtil.vibrator.vibrate(100);
            } catch (Exception e) {
            }

            View v = new View(this);
            v.setId(R.id.next);
            ResourceUtil.notifyScreenDestroyed();
            fireTask(v);

            // Runs before NavigationTask's onPostExecute, since both run on the main thread, so
            // the time is logged against the screen being left.
            logScreenTime(quizQuesPos, currentPosition, false, "9", currentBean);
            return true;
        } else {
            return false;
        }
    }

    /** A screen asked to move ResourceUtil's pending number of screens forward. */
    public boolean applyPendingStateW() {
        // The step count itself is not read here: NavigationTask's constructor takes and clears
        // ResourceUtil's pending W value as nextStep.
        return swipeToNext();
    }

    /** A screen asked to move ResourceUtil's pending number of screens back. */
    public boolean applyPendingStateX() {
        // NavigationTask's constructor takes and clears ResourceUtil's pending X value as
        // prevStep.
        return swipeToPrevious();
    }

    /**
     * Makes both buttons unclickable and then moves forward; enableNavButtons restores them.
     */
    public final void disableNavButtons() {
        ResourceUtil.overlayView.setClickable(false);
        ResourceUtil.tempView.setClickable(false);
        swipeToNext();
    }

    public void enableNavButtons() {
        // Shows both buttons and the reload icon again and gives them fresh click listeners, so it
        // also undoes setNavigationVisible(false).
        ResourceUtil.tempView.setClickable(true);
        ResourceUtil.overlayView.setClickable(true);
        ResourceUtil.overlayView.setVisibility(View.VISIBLE);
        ResourceUtil.tempView.setVisibility(View.VISIBLE);
        findViewById(R.id.imgVwReload).setVisibility(View.VISIBLE);
        ResourceUtil.overlayView.setOnClickListener(new ScreenBrowseClickListener2(this));
        ResourceUtil.tempView.setOnClickListener(new ScreenBrowseClickListener(this));
    }

    /**
     * Called by a libGDX screen before it builds its view: while such a screen animates the
     * device stays awake, as libGDX's wake lock setting does.
     */
    public void onPrepareGdxScreen() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** A formative test pages itself, so its screen hides the previous and next buttons. */
    public void setNavigationVisible(boolean visible) {
        // GONE also frees the buttons' space in the layout, unlike INVISIBLE.
        int visibility = visible ? View.VISIBLE : View.GONE;
        ResourceUtil.overlayView.setVisibility(visibility);
        ResourceUtil.tempView.setVisibility(visibility);
    }

    /**
     * tempView is the previous button and overlayView the next button, as onCreate assigns them;
     * the button that cannot move is disabled and dimmed to 0.3 alpha.
     */
    public final void updateNavButtons() {
        new StringBuilder("enableDisableNavBtns > position : ")
                .append(currentPosition)
                .append(" - screenList.size() : ")
                .append(screenList.size())
                .toString();

        // A one-screen list is both first and last, so both buttons are disabled; with ten
        // screens, position 0 disables previous only and position 9 disables next only.
        if (currentPosition == 0 && currentPosition == (screenList.size() - 1)) {
            ResourceUtil.tempView.setEnabled(false);
            ResourceUtil.overlayView.setEnabled(false);

            ResourceUtil.tempView.setAlpha(0.3f);
            ResourceUtil.overlayView.setAlpha(0.3f);
        } else if (currentPosition == 0) {
            ResourceUtil.tempView.setEnabled(false);
            ResourceUtil.overlayView.setEnabled(true);

            ResourceUtil.tempView.setAlpha(0.3f);
            ResourceUtil.overlayView.setAlpha(1.0f);
        } else if (currentPosition == (screenList.size() - 1)) {
            ResourceUtil.tempView.setEnabled(true);
            ResourceUtil.overlayView.setEnabled(false);

            ResourceUtil.tempView.setAlpha(1.0f);
            ResourceUtil.overlayView.setAlpha(0.3f);
        } else {
            ResourceUtil.tempView.setEnabled(true);
            ResourceUtil.overlayView.setEnabled(true);

            ResourceUtil.tempView.setAlpha(1.0f);
            ResourceUtil.overlayView.setAlpha(1.0f);
        }
    }

    public void notifyScreenChanged(boolean playTransition) {
        // Posted with runOnUiThread so callers on other threads can switch the screen's view
        // safely on the main thread.
        runOnUiThread(new ScreenToggleRunnable(this, playTransition));
    }

    public void onLoadingChanged(boolean loading) {
    }

    /**
     * Builds the fragment for screenList[position], moving currentBean into previousBean and
     * passing the lesson and screen identity as arguments; flag appears only in a log string.
     */
    public final ScreenFragment createScreenFragment(int position, int flag) {
        new StringBuilder("screen getFragment > topic id : ")
                .append(topicId)
                .append(" topic num : ")
                .append(topicNumber)
                .append("  PAGE_COUNT ")
                .append(totalPages)
                .toString();
        // Media from the screen being replaced is released before the new fragment is built.
        ResourceUtil.releaseVideoPlayer();
        ResourceUtil.releaseMediaPlayer();
        ScreenFragment f = new ScreenFragment();
        String fragmentLog = "getFragment" + position + "---flag" + flag;

        // On the first call there is no current screen, so previousBean stays null and
        // logScreenTime skips calls given it.
        if (currentBean != null) {
            previousBean = currentBean;
        }

        // A position outside the list throws here; NavigationTask catches that, marks the action
        // unsuccessful and finishes the activity.
        currentBean = screenList.get(position);
        new StringBuilder("screen getFragment--")
                .append(currentBean)
                .append(":")
                .append(currentBean.isWms())
                .append("--getScreenId==")
                .append(currentBean.getScreenId())
                .append("--getScreenName==")
                .append(currentBean.getScreenName())
                .append("--getScreenNum==")
                .append(currentBean.getScreenNum())
                .toString();

        Bundle b = new Bundle();
        // CURRENT_SCREEN is one-based: position 0 is sent as 1.
        b.putInt("CURRENT_SCREEN", position + 1);
        b.putInt("SUBJECT_ID", subjectId);
        b.putInt("LESSON_ID", lessonId);
        b.putInt("LESSON_NUM", lessonNumber);
        b.putInt("TOPIC_ID", topicId);
        b.putInt("TOPIC_NUM", topicNumber);
        b.putInt("SCREEN_NUM", currentBean.getScreenNum());
        b.putInt("rangeInitial", rangeInitial);
        b.putInt("rangeFinal", rangeFinal);
        boolean wmsEnabled = currentBean.isWms();
        String tag = ResourceUtil.TAG;
        String wms = "setAudioBtn:" + wmsEnabled;
        // Screens flagged by isWms get a clickable audio button at 0.35 alpha with its loading
        // animation running; others get 0.4 alpha, no clicks and a stopped animation.
        if (wmsEnabled) {
            ResourceUtil.screenView.setAlpha(0.35f);
            ResourceUtil.screenView.setClickable(true);
            ResourceUtil.loadingAnimation.start();
        } else {
            ResourceUtil.screenView.setAlpha(0.4f);
            ResourceUtil.screenView.setClickable(false);
            ResourceUtil.loadingAnimation.stop();
        }
        screenType = currentBean.getScreenType();
        b.putString("SCREEN_TYPE", screenType);
        b.putString("SCREEN_FILE", currentBean.getScreenFile());
        f.setArguments(b);

        return f;
    }


    /**
     * Inserts a table_bookmark row for the current screen with its JSON info, node array and a
     * "dd-MM-yyyy, hh:mm" date, then reports the bookmark count to analytics and shows a toast;
     * any exception is logged and shows an error toast instead.
     */
    public final void addBookmark(String screenId) {
        int pos = 0;
        // The analytics position for subject 2 is the offset inside the subtopic when a range is
        // set, e.g. position 7 with rangeInitial 4 gives 3; it stays 0 when rangeFinal is 0, and
        // other subjects use pageIndex.
        if (subjectId == 2) {
            if (rangeFinal != 0) {
                pos = currentPosition - rangeInitial;
            }
        } else {
            pos = pageIndex;
        }

        // The bookmark's lastVisited is the screen number itself; addNote passes the screen number
        // minus one.
        bookmarkInfo = buildBookmarkInfo(subjectId, lessonId, topicId, lessonNumber, lessonName, topicName, currentBean.getScreenNum(), topicNumber);

        ActivityDbHelper activityDbHelper = new ActivityDbHelper(this);
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy, hh:mm");
            String currentDateandTime = sdf.format(new Date());

            SQLiteDatabase db = activityDbHelper.getWritableDatabase();
            ContentValues cv = new ContentValues();

            cv.put("screenid", currentBean.getScreenId());
            cv.put("bookmark", screenId);
            cv.put("lesson", lessonNumber);
            cv.put("info", bookmarkInfo);
            cv.put("node", Arrays.toString(nodeArray));
            cv.put("lessonId", lessonId);
            cv.put("subId", subjectId);
            cv.put("date", currentDateandTime);
            db.insert("table_bookmark", null, cv);

            AnalyticsTracker.getInstanceForActivity(ScreenBrowseActivity.this).trackBookmarksCount(
                    subjectId,
                    lessonId + "",
                    lessonName,
                    lessonNumber + "",
                    topicId + "",
                    topicName,
                    topicNumber + "",
                    currentBean.getScreenId() + "", pos + "");
            AppUtils.showToast(this, "Bookmark added", Toast.LENGTH_LONG, true);
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, "Something went wrong", Toast.LENGTH_LONG, true);
        } finally {
            // The helper is closed in every case, including after an exception.
            activityDbHelper.close();
        }
    }


    /**
     * Records a note file for the current screen in table_notes with its JSON info and a date in
     * the 12-hour "hh:mm a" pattern, then reports the note count and shows a toast; writeNoteFile
     * calls it only after a new file has been written.
     */
    public final void addNote(String noteFile) {
        int pos = 0;
        if (subjectId == 2) {
            if (rangeFinal != 0) {
                pos = currentPosition - rangeInitial;
            }
        } else {
            pos = pageIndex;
        }

        noteInfo = buildBookmarkInfo(subjectId, lessonId, topicId, lessonNumber, lessonName, topicName, currentBean.getScreenNum() - 1, topicNumber);
        ActivityDbHelper activityDbHelper = new ActivityDbHelper(this);
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy, hh:mm a");
            String currentDateandTime = sdf.format(new Date());

            SQLiteDatabase db = activityDbHelper.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("screenid", currentBean.getScreenId());
            cv.put("file", noteFile);
            cv.put("lesson", lessonNumber);
            cv.put("info", noteInfo);
            cv.put("lessonId", lessonId);
            cv.put("subId", subjectId);
            cv.put("date", currentDateandTime);
            db.insert("table_notes", null, cv);

            AnalyticsTracker.getInstanceForActivity(ScreenBrowseActivity.this).trackNotesCount(
                    subjectId,
                    lessonId + "",
                    lessonName,
                    lessonNumber + "",
                    topicId + "",
                    topicName,
                    topicNumber + "",
                    currentBean.getScreenId() + "", pos + "");

            AppUtils.showToast(this, "Note added", Toast.LENGTH_LONG, true);
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, "Something went wrong.", Toast.LENGTH_LONG, true);
        } finally {
            activityDbHelper.close();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            float x = ev.getRawX();
            float y = ev.getRawY();

            // Close the language panel when the touch lands outside it
            View panel = langPanel;
            int out[] = new int[2];
            panel.getLocationOnScreen(out);
            int left = out[0];
            int top = out[1];
            // Edges count as outside: with the panel at left 100 and width 300, x = 400 closes it
            // and x = 399 does not.
            boolean inside = x > left && x < panel.getWidth() + left && y > top && y < panel.getHeight() + top;
            if (!inside && langPanel.getVisibility() == View.VISIBLE) {
                hideLanguagePanel();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Shows a non-cancelable progress dialog and extracts the lesson archive with its key from
     * prefs; this activity is handed to ZipExtractTask as the callback whose onShow or onDismiss
     * runs afterwards.
     */
    public void extractLessonData(int screen) {
        progressDialog = new ProgressDialog2(this, getString(R.string.extracting));
        progressDialog.show();
        progressDialog.setCancelable(false);
        new ZipExtractTask(this, lessonId, this, appPrefs.getEncryptionKey(lessonId), subjectId).execute();
    }

    @Override
    public void onShow() {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {

            }
        }
        try {
            File f = new File(appPrefs.getPrefPath() + lessonId + ".7z");

            String spath = this.getFilesDir().getAbsoluteFile().toString();
            File file = new File(spath);

            long freeSpace = file.getFreeSpace();
            long[] freespace = new long[2];
            freespace[0] = freeSpace;
            freespace[1] = freeSpace / (1024 * 1024);

            // Example: 50 MB free and an 80 MB archive give (80 - 50) MB, shown as "Need 30MB Free
            // space ..."; integer division drops any part of a megabyte.
            if (freespace[0] < f.length()) {
                long neededSpace = (f.length() - freespace[0]) / (1024 * 1024);
                String msg = "Need " + neededSpace + "MB Free space to download "
                        + lessonName;
                runOnUiThread(new ScreenBrowseAlertRunnable(this, msg));
                return;
            }
        } catch (Exception e) {
            // An exception is logged and falls through to the same cleanup as the normal path.
            deleteDownloadArchive();
            e.printStackTrace();
        }
        // Otherwise the archive is removed, the action marked unsuccessful and RESULT_CANCELED
        // returned with LESSON_NUM before finishing.
        deleteDownloadArchive();
        Prefs.getInstance(this).setUnsuccessfulAction();
        Intent i = new Intent();
        i.putExtra("LESSON_NUM", lessonNumber);
        setResult(Activity.RESULT_CANCELED, i);
        finish();
    }

    @Override
    public void onDismiss() {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        reloadScreen();
    }

    /**
     * One floating player is shared by the whole app. It plays the screen's help video above the
     * lesson, centred near the top, and can be dragged freely.
     */
    public void showFloatingVideo(View v, String videoURL) {
        // The player is kept in a field so swipes, onBoundsSet and onDestroy can close it.
        videoPlayer = FlyingVideo.get(this);
        videoPlayer.setFloatMode(TaskCoffeeVideo.FLOAT_MOVE.FREE)
                .coffeeVideoSetup(videoURL)
                .setFlyGravity(TaskCoffeeVideo.FLY_GRAVITY.TOP)
                .show(v);
    }

    /**
     * Moves between screens: doInBackground only passes the direction id through, and the fragment
     * swap happens in onPostExecute on the main thread. The constructor takes ResourceUtil's
     * pending W and X counts, clearing them so each applies once; without them both steps are 1,
     * and a pending W of 3 moves from position 5 to 8.
     */
    class NavigationTask extends
            AsyncTask<Integer, Double, Integer> {

        public int nextStep = 1;
        public int prevStep = 1;

        public NavigationTask() {
            MSConstants.isTaskFired = false;

            if (ResourceUtil.getPendingStateW() != null) {
                nextStep = ResourceUtil.getPendingStateW();
                ResourceUtil.clearPendingStateW();
            }

            if (ResourceUtil.getPendingStateX() != null) {
                prevStep = ResourceUtil.getPendingStateX();
                ResourceUtil.clearPendingStateX();
            }
        }

        @Override
        public Integer doInBackground(Integer... params) {
            // Returns the view id given to fireTask unchanged, so onPostExecute can branch on it.
            return params[0];
        }

        @Override
        public void onPostExecute(Integer result) {
            super.onPostExecute(result);
            try {
                // Keeps the position before the move; the logScreenTime choice at the end compares
                // it with the new one.
                quizQuesPos = currentPosition;
                updatePageNumber(quizQuesPos);
                if (subjectId == 2) {
                    // Going back from position 0 ends the lesson.
                    if (result == R.id.prev) {
                        if (currentPosition <= 0) {
                            finish();
                        } else {
                            fragmentHelper = fragmentManager.beginTransaction();
                            fragmentHelper.setCustomAnimations(R.anim.prev_in_trans, R.anim.prev_out_trans);
                            // currentPosition is decremented inside the argument, so
                            // createScreenFragment already sees the new index; a step that goes
                            // below 0 throws there and the catch below finishes the activity.
                            fragmentHelper.replace(R.id.pager,
                                    createScreenFragment((currentPosition -= prevStep), 2), null);
                            fragmentHelper.commit();
                        }
                    } else if (result == R.id.next) {
                        // For subject 2, as for subject 1 below, the lesson ends as soon as the
                        // target index reaches totalPages.
                        if (currentPosition + nextStep >= totalPages) {
                            // At the end of the lesson a quiz screen whose TTS is not ready calls
                            // ResourceUtil.forceGcAndNotify instead of finishing; example: 10
                            // pages, position 8 and a step of 2 reach 10, which ends the lesson.
                            if (screenType.equalsIgnoreCase("q") && !ResourceUtil.ttsReadyFlag) {
                                ResourceUtil.forceGcAndNotify();
                            } else {
                                finish();
                            }

                        } else {
                            fragmentHelper = fragmentManager.beginTransaction();
                            fragmentHelper.setCustomAnimations(R.anim.next_in_trans, R.anim.next_out_trans);
                            fragmentHelper.replace(R.id.pager,
                                    createScreenFragment((currentPosition += nextStep), 3), null);
                            fragmentHelper.commit();
                        }
                    }
                } else if (subjectId == 1) {
                    if (result == R.id.prev) {
                        if (currentPosition <= 0) {
                            finish();
                        } else {
                            fragmentHelper = fragmentManager.beginTransaction();
                            fragmentHelper.setCustomAnimations(R.anim.prev_in_trans, R.anim.prev_out_trans);
                            fragmentHelper.replace(R.id.pager,
                                    createScreenFragment((currentPosition -= prevStep), 4), null);
                            fragmentHelper.commit();
                        }
                    } else if (result == R.id.next) {
                        if (currentPosition + nextStep >= totalPages) {
                            if (screenType.equalsIgnoreCase("q") && !ResourceUtil.ttsReadyFlag) {
                                logScreenTime(quizQuesPos, currentPosition, true, "6", previousBean);
                                ResourceUtil.forceGcAndNotify();
                            } else {
                                finish();
                            }

                        } else {
                            fragmentHelper = fragmentManager.beginTransaction();
                            fragmentHelper.setCustomAnimations(R.anim.next_in_trans, R.anim.next_out_trans);
                            fragmentHelper.replace(R.id.pager,
                                    createScreenFragment((currentPosition += nextStep), 5), null);
                            fragmentHelper.commit();
                        }
                    }
                }

                // When no move happened the time goes to the current screen with type "8"; after a
                // move it goes to the screen just left with type "11".
                if (quizQuesPos == currentPosition) {
                    logScreenTime(quizQuesPos, currentPosition, true, "8", currentBean);
                } else {
                    logScreenTime(quizQuesPos, currentPosition, true, "11", previousBean);
                }

                updateNavButtons();
            } catch (Exception e) {
                e.printStackTrace();
                Prefs.getInstance(ScreenBrowseActivity.this).setUnsuccessfulAction();
                finish();
            }
            // fireTask set this to false before executing, so flipping it here returns it to true
            // and lets the next swipe through.
            prevTaskCompleted = !prevTaskCompleted;
        }
    }

    /**
     * Writes a note under a folder named after the package in external storage. A new note goes to
     * fname and is then recorded with addNote; an existing one overwrites the file named by
     * noteText and shows a toast. IO errors are logged.
     */
    public void writeNoteFile(String data, String fname) {

        File folder = new File(Environment.getExternalStorageDirectory(), this.getPackageName());
        if (!folder.exists())
            folder.mkdir();

        FileOutputStream fOut = null;
        if (!noteExists) {
            File file = new File(folder, fname);
            try {
                file.createNewFile();

                // getBytes uses the platform's default charset, and loadNoteFile's
                // InputStreamReader decodes with the same default.
                byte[] myByte = data.getBytes();

                try {
                    fOut = new FileOutputStream(file);
                    fOut.write(myByte);
                    fOut.flush();
                    // The table row is added only after the write succeeded; returning here skips
                    // the rest of the method.
                    addNote(fname);
                    return;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    if (fOut != null)
                        fOut.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {
            if (!noteExists)
                return;
            File file = new File(folder, noteText);
            try {

                byte[] myByte = data.getBytes();

                try {
                    try {
                        fOut = new FileOutputStream(file);
                        fOut.write(myByte);
                        fOut.flush();

                        fOut.close();
                        AppUtils.showToast(this, "Note updated successfully.", Toast.LENGTH_LONG, true);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        AppUtils.showToast(this, "Something went wrong.", Toast.LENGTH_LONG, true);
                    }

                } finally {
                    if (fOut != null)
                        fOut.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Saves through writeNoteFile; noteName is used only when no note exists for the screen yet.
     */
    public void saveNote(String noteContent, String noteName) {
        writeNoteFile(noteContent, noteName);
    }

    /**
     * Reads a note into noteContent. readLine drops line endings, so the lines are joined with
     * line breaks again: "a\nb" loads as "a\nb". An empty or missing file leaves noteContent as it
     * was.
     */
    public void loadNoteFile(String url) {

        FileInputStream in = null;
        DataInputStream datain = null;
        BufferedReader bin = null;

        File folder = new File(Environment.getExternalStorageDirectory(), this.getPackageName());
        folder.exists();

        File f = new File(folder, url);

        try {
            try {
                in = new FileInputStream(f);
                datain = new DataInputStream(in);
                bin = new BufferedReader(new InputStreamReader(datain));
                String content = null, temp = "";
                // noteContent is replaced after each line, so after the loop it holds the whole
                // joined text.
                while ((temp = bin.readLine()) != null) {
                    content = content == null ? temp : content + "\n" + temp;
                    noteContent = content;
                }


            } finally {
                if (in != null)
                    in.close();
                if (datain != null)
                    in.close();
                if (bin != null)
                    bin.close();

            }

        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onBoundsSet(int mTopic_id, int itemPos, int mTopic_num, int rangeInitial2,
                            int rangeFinal2) {
        if (ScreenFragment.webView != null) {
            ScreenFragment.webView.clearHistory();

            ScreenFragment.webView.clearCache(true);
            // The page is swapped for a blank one and paused before destroy, so it releases its
            // content first.
            ScreenFragment.webView.loadUrl("about:blank");
            ScreenFragment.webView.onPause();
            ScreenFragment.webView.removeAllViews();
            ScreenFragment.webView.destroyDrawingCache();
            ScreenFragment.webView.pauseTimers();
            ScreenFragment.webView.destroy();
            // Cleared so every other webView != null check skips the destroyed view.
            ScreenFragment.webView = null;
        }

        // Logged before the fields change, so the time is recorded under the old topic.
        logScreenTime(quizQuesPos, currentPosition, false, "9", currentBean);

        if (videoPlayer != null) {
            videoPlayer.close();
        }

        topicId = mTopic_id;
        topicNumber = mTopic_num;
        rangeInitial = rangeInitial2;
        rangeFinal = rangeFinal2;

        currentPosition = itemPos;

        new StringBuilder("ScreenBrowse > topicId : ").append(mTopic_id).append(" - itemPos : ")
                .append(currentPosition)
                .toString();

        nodeArray[0] = mTopic_id;
        nodeArray[2] = topicNumber;

        // Takes the name of the matching topic; with no match topicName keeps its old value, and
        // with duplicate ids the last match wins.
        for (int i = 0; i < topicList.size(); i++) {
            if (topicList.get(i).topicId == mTopic_id) {
                topicName = topicList.get(i).topicName;
            }
        }


        reloadScreen();
    }

    public ScreenBrowseActivity() {
        new ArrayList<>();
        elapsedTime = 0;
        currentBean = null;
        previousBean = null;
        pressTime = 0;
    }

    /**
     * Loads the topic's screens from the system database through ScreenDao and sets totalPages to
     * their count; both parameters shadow the fields of the same names.
     */
    public final void loadScreensForTopic(int topicId, int lessonId) {
        screenList = new ArrayList<Screen>();
        new ArrayList<>();
        MsSystemDbHelper databaseHelper = new MsSystemDbHelper(this);
        SQLiteDatabase database = null;

        try {
            database = databaseHelper.getReadableDatabase();
            ScreenDao screenDao = new ScreenDao(database);

            String str = "";
            String str1 = "subjectId:"
                    + subjectId
                    + " lessonNum "
                    + lessonNumber
                    + " TOPIC_NUM = "
                    + topicNumber
                    + " topicId = "
                    + topicId
                    + MSConstants.getLessonPrefix(lessonId);

            screenList = screenDao.loadScreens(subjectId, lessonNumber, topicNumber, topicId, MSConstants.getLessonPrefix(lessonId), lessonId);

            str = str + "topicId:" + topicId + " " + screenList.size();
            totalPages = screenList.size();
            for (Screen screen : screenList) {
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            // If opening the database failed, database is null and the resulting
            // NullPointerException is caught, so the helper may stay open in that case.
            try {
                database.close();
                databaseHelper.close();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Set first because the ResourceUtil calls below read appContext.
        ResourceUtil.setAppContext(this);

        ResourceUtil.releaseMediaPlayer();

        getApplicationContext();
        MSConstants.isTaskFired = false;

        // Black icons mark a screen without a note or bookmark and the rainbow_16 ones a screen
        // with one; updateBookmarkIcon and updateNoteIcon pick between them.
        IconDrawable blackIconDrawable = new IconDrawable(this, Iconify.IconValue.fa_pencil_square_o);
        blackIconDrawable.colorRes(android.R.color.black);
        blackIconDrawable.actionBarSize();
        noteIcon = blackIconDrawable;

        IconDrawable bookmarkDrawable = new IconDrawable(this, Iconify.IconValue.fa_bookmark_o);
        bookmarkDrawable.colorRes(android.R.color.black);
        bookmarkDrawable.actionBarSize();

        bookmarkIcon = bookmarkDrawable;

        IconDrawable Iconv = new IconDrawable(this, Iconify.IconValue.fa_facebook);
        Iconv.colorRes(R.color.white);
        Iconv.actionBarSize();

        IconDrawable Iconv1 = new IconDrawable(this, Iconify.IconValue.fa_send_o);
        Iconv1.colorRes(R.color.white);

        IconDrawable noteSelectedDrawable = new IconDrawable(this, Iconify.IconValue.fa_pencil_square_o);
        noteSelectedDrawable.colorRes(R.color.rainbow_16);
        noteSelectedDrawable.actionBarSize();

        noteIconSelected = noteSelectedDrawable;

        IconDrawable bookmarkSelectedDrawable = new IconDrawable(this, Iconify.IconValue.fa_bookmark_o);
        bookmarkSelectedDrawable.colorRes(R.color.rainbow_16);
        bookmarkSelectedDrawable.actionBarSize();

        bookmarkIconSelected = bookmarkSelectedDrawable;

        appPrefs = Prefs.getInstance(getApplicationContext());

        // quizQuesPos takes the QUIZ_QUES_POS extra here, or -1 when absent.
        if ((quizQuesPos = getIntent().getIntExtra("QUIZ_QUES_POS", -1)) != -1) {
            String set = getIntent().getStringExtra("QUIZ_SET_NAME");
            int[] topics = getIntent().getIntArrayExtra("QUIZ_TOPICS");
            Bundle bl = getIntent().getBundleExtra("BUNDLE");
            ArrayList reviewList = (ArrayList) bl.getSerializable("QUIZ_REVIEW_LIST");
        }

        // Inflation is retried once after forceGarbageCollect if it throws anything, for example
        // an OutOfMemoryError; a second failure is not caught.
        try {
            flyOutContainer = (FlyOutContainer) this.getLayoutInflater().inflate(
                    R.layout.ms_screen, null);
        } catch (Throwable e) {
            forceGarbageCollect();
            flyOutContainer = (FlyOutContainer) this.getLayoutInflater().inflate(
                    R.layout.ms_screen, null);
        }

        this.setContentView(flyOutContainer);
        actionBar = getSupportActionBar();

        int color = ResourceUtil.getColorCompat(ScreenBrowseActivity.this, R.color.PrimaryColor);

        Drawable colorDrawable = new ColorDrawable(color);
        actionBar.setBackgroundDrawable(colorDrawable);
        actionBar.show();
        final OverlayListener oListen = new OverlayListener();
        oListen.windowManager = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);

        Display display = oListen.windowManager.getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Bundle b = getIntent().getExtras();

        // With extras present the NODE array must hold at least seven entries, since indexes 0 to
        // 4 and 6 are read; LESSON_NAME is used as the topic name when TOPIC_NAME is absent.
        if (b != null) {
            subjectId = b.getInt("SUBJECT_ID");
            lessonId = b.getInt("LESSON_ID");
            nodeArray = (int[]) b.get("NODE");
            initialPosition = b.getInt("LESSON_POSITION");
            lessonName = b.getString("LESSON_NAME");
            if (b.containsKey("TOPIC_NAME"))
                topicName = b.getString("TOPIC_NAME");
            else
                topicName = b.getString("LESSON_NAME");
            if (b.containsKey("isOpenedFromFilmStrip")) {
                boolean isOpenedFromFilmStrip = b.getBoolean("isOpenedFromFilmStrip");
            }

            topicId = nodeArray[0];
            topicNumber = nodeArray[2];
            rangeFinal = nodeArray[4];
            rangeInitial = nodeArray[3];

            lessonNumber = LessonDao.getInstance(getApplication()).getLessonById(lessonId).lessonNumber;

            int tpicCnt = nodeArray[6];
            // NODE index 1 replaces the LESSON_POSITION value read above.
            initialPosition = nodeArray[1];

        }

        // Subject 1 screens start with the soft keyboard hidden.
        if (subjectId == 1) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        findViewById(R.id.prev_).setVisibility(View.GONE);
        findViewById(R.id.next_).setVisibility(View.GONE);
        // The arrows are hidden but still stored in ResourceUtil so other code can reach them.
        ResourceUtil.leftArrowView = findViewById(R.id.prev_);
        ResourceUtil.rightArrowView = findViewById(R.id.next_);
        findViewById(R.id.menuLayout).setVisibility(View.VISIBLE);
        findViewById(R.id.dalbetro_logo_container).setVisibility(View.GONE);
        currentPosition = initialPosition;

        new StringBuilder(" on create position:")
                .append(currentPosition)
                .toString();

        Toast t = new Toast(this);

        View next = findViewById(R.id.next);
        View previous = findViewById(R.id.prev);
        int subject = subjectId;
        int lessonNum = this.lessonNumber;

        Handler handler = uiHandler;

        View frame = findViewById(R.id.imgVwAudioBtn);
        View audioHistogram = findViewById(R.id.audioHistrgmRL);
        View conceptMap = findViewById(R.id.conceptMapBtn);
        int lesson = this.lessonId;
        ResourceUtil.vibrator = (Vibrator) ResourceUtil.appContext
                .getSystemService(Context.VIBRATOR_SERVICE);

        ResourceUtil.mainHandler = handler;
        ResourceUtil.saveStreamVolume();

        ResourceUtil.setLessonPrefix(subject, lessonNum, lesson);

        Context context = ResourceUtil.appContext;
        // Up to 10 streams on the music stream; a failure loading the click sound is ignored and
        // leaves loadedSoundId unset.
        ResourceUtil.soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        try {
            AssetFileDescriptor afd = context.getAssets()
                    .openFd("sfx/btn_click.ogg");
            ResourceUtil.loadedSoundId = ResourceUtil.soundPool.load(afd, 1);
        } catch (Exception e) {
        }

        ResourceUtil.loadPositiveSfx(ResourceUtil.appContext);
        ResourceUtil.loadNegativeSfx(ResourceUtil.appContext);

        ResourceUtil.setAppContext(ResourceUtil.appContext);
        ResourceUtil.forceGcAndNotify();

        ResourceUtil.rootPath = ResourceUtil.appContext.getFilesDir().toString() + "/msdata/CBSE";

        new StringBuilder("sPath: ").append(ResourceUtil.appContext.getFilesDir().toString()).toString();

        // The next button becomes ResourceUtil.overlayView and the previous button
        // ResourceUtil.tempView; the rest of this class uses those names.
        ResourceUtil.overlayView = next;
        ResourceUtil.tempView = previous;
        ResourceUtil.screenView = frame;
        // Sizes are scaled with MkWidgetUtil's resolution helper rather than fixed in the layout.
        ResourceUtil.screenView.getLayoutParams().height = MkWidgetUtil.getDpAsPerResolutionX(25);
        ResourceUtil.screenView.getLayoutParams().width = MkWidgetUtil.getDpAsPerResolutionX(33);
        // The audio button's background must be an AnimationDrawable, or this cast throws;
        // createScreenFragment starts and stops it.
        ResourceUtil.loadingAnimation = (AnimationDrawable) ResourceUtil.screenView.getBackground();

        RelativeLayout audioHGlayoutParams = (RelativeLayout) audioHistogram;
        audioHGlayoutParams.getLayoutParams().height = MkWidgetUtil.getDpAsPerResolutionX(58);
        audioHGlayoutParams.getLayoutParams().width = MkWidgetUtil.getDpAsPerResolutionX(58);

        RelativeLayout conceptMapLayoutParams = (RelativeLayout) conceptMap;
        conceptMapLayoutParams.getLayoutParams().height = MkWidgetUtil.getDpAsPerResolutionX(58);
        conceptMapLayoutParams.getLayoutParams().width = MkWidgetUtil.getDpAsPerResolutionX(58);

        lessonStatus = appPrefs.getDownloadStatus(this.lessonId);
        loadingScreen = (LoadingScreen) findViewById(R.id.loadingScn);
        loadingScreen.init();
        loadingScreen.setCallback(this);
        topicList = LessonHomeItem.loadTopicsForHome(this, this.lessonId);
        prefs = Prefs.getInstance(this);

        // GetUser'sVoPreference
        voLanguages = new ArrayList<String>();
        voLanguages.add("English-India");

        String allVoLanguages = prefs.getVoLanguages();
        List<String> voList = Arrays.asList(allVoLanguages.split(","));
        // addAll copies into the ArrayList, so the later remove works although Arrays.asList
        // returns a fixed-size list.
        voLanguages.addAll(voList);

        String prString = " vo language: " + voList.get(0);
        if (!MSConstants.getLessonCode(this.lessonId).equals("07")) {
            voLanguages.remove("Punjabi-India");
        }

        langChangeLayout = (RelativeLayout) findViewById(R.id.rl_changevo);
        langPanel = (LinearLayout) findViewById(R.id.ll_changevo);
        langScrollView = (NestedScrollView) findViewById(R.id.nestedScrollView);
        langInitials = (TextView) findViewById(R.id.txt_lang_initials);
        voImage = (ImageView) findViewById(R.id.img_vo);

        if (!prefs.isLanguageSwitch()) {
            voImage.setVisibility(View.GONE);
        }

        if (prefs.getLanguage().equalsIgnoreCase("EN")) {
            langInitials.setText("ENG");
        } else {
            langInitials.setText(prefs.getLangIn(prefs.getLanguage()));
        }
        voImage.setOnTouchListener(this);
        voImage.setOnClickListener(new ScreenBrowseToggleListener(this));

        // The bookmark and note state is read again before the sheet is built, since the sheet
        // takes the flags at construction; the last flag is true when the screen has a name, which
        // onIndexSelected plays as the help video URL.
        findViewById(R.id.imgVwMore).setOnClickListener(v -> {
            updateBookmarkIcon(String.valueOf(currentBean.getScreenId()), null);
            updateNoteIcon(String.valueOf(currentBean.getScreenId()), null);

            BrowseBottomSheet browseBottomSheet =
                    new BrowseBottomSheet(ScreenBrowseActivity.this,
                            noteExists,
                            bookmarkFound, !currentBean.getScreenName().equals(""));

            browseBottomSheet.listener = ScreenBrowseActivity.this;
            browseBottomSheet.show(ScreenBrowseActivity.this.getSupportFragmentManager(),
                    browseBottomSheet.getTag());
        });

        // A lesson with status 7 is shown at once; any other status goes through extraction, whose
        // callbacks show it later.
        if (lessonStatus == 7) {
            reloadScreen();
        } else {
            extractLessonData(0);
        }

        ImageView fullImage = (ImageView) findViewById(R.id.quizFullImageFrame);

        findViewById(R.id.fgProtectedLayer);
        RelativeLayout MLJLogoContainer = (RelativeLayout) findViewById(R.id.dalbetro_logo_container);
        Long longTime = System.currentTimeMillis();
        try {
            // Force the overflow menu even on devices with a hardware menu key
            ViewConfiguration config = ViewConfiguration.get(this);
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        logoDalbeTro = (ImageView) findViewById(R.id.dalbetro_logo);
        logoDalbeTro.setOnClickListener(new ScreenMenuClickListener(this));

        fragmentManager = getSupportFragmentManager();

        String tag = ResourceUtil.TAG;
        ResourceUtil.screenView.setOnClickListener(new ScreenNoOpClickListener(this));

        if (flyOutContainer.findViewById(R.id.dalbetro_logo_back) != null) {
            ResourceUtil.setBackgroundCompat(flyOutContainer.findViewById(R.id.dalbetro_logo_back), ResourceUtil
                    .createPressedStateDrawable(Color.BLACK, Color.BLACK, 180.0F));
        }
        findViewById(R.id.imgVwFilmStrip).setOnClickListener(v -> onBackPressed());

        if (subjectId == 2 || subjectId == 1) {
            findViewById(R.id.dalbetro_logo_back).setVisibility(View.VISIBLE);
            ResourceUtil.setBackgroundCompat(findViewById(R.id.dalbetro_logo_back), ResourceUtil
                    .createPressedStateDrawable(Color.BLACK, Color.BLACK, 180.0F));
        }

        // The help overlay is shown on one launch only, because disableScreenHelp is saved before
        // it is dismissed.
        if (prefs.isDisplayScreenHelp()) {
            findViewById(R.id.helpLayout).setVisibility(View.VISIBLE);
            prefs.disableScreenHelp();
        }

        // Places the panel at the vertical position of the language row, then toggles it open or
        // closed.
        findViewById(R.id.imgVwAudioBtn).setOnClickListener(v -> {
            int[] location = new int[2];
            findViewById(R.id.rl_changevo).getLocationOnScreen(location);
            langPanel.setY(location[1]);
            if (langPanel.getVisibility() == View.GONE) {
                showLanguagePanel();
            } else {
                hideLanguagePanel();
            }
        });

        findViewById(R.id.imgVwReload).setOnClickListener(v -> reloadScreen());

        findViewById(R.id.helpLayout).setOnClickListener(v -> {
            AppUtils.scaleFadeView(findViewById(R.id.helpLayout), 0, 0, 1.0f, 0.0f,
                    1.0f, 0.0f, 300);
            findViewById(R.id.helpLayout).setVisibility(View.GONE);
        });


        // Builds the topic navigation dialog: for each topic of the lesson it maps screen numbers
        // to subtopic groups, from an asset JSON file when one exists and from the database
        // otherwise, then shows the current topic.
        findViewById(R.id.imgVwBranch).setOnClickListener(v -> {
            TopicDialog topicDialog = new TopicDialog(ScreenBrowseActivity.this, this.lessonId, topicNumber - 1, ScreenBrowseActivity.this, topicNumber, currentBean.getScreenNum());
            topicDialog.layoutDialog = new Dialog(topicDialog.context);
            topicDialog.layoutDialog.setContentView(R.layout.navigation_screen_dialog);
            topicDialog.topics = LessonHomeItem.loadTopicsForHome(topicDialog.context, topicDialog.grade);
            LinearLayout parentLayout = (LinearLayout) topicDialog.layoutDialog.findViewById(R.id.parentLayout);
            topicDialog.prevButton = (ImageView) topicDialog.layoutDialog.findViewById(R.id.imgVwTopicPrev);
            topicDialog.nextButton = (ImageView) topicDialog.layoutDialog.findViewById(R.id.imgVwTopicNext);
            topicDialog.prevButton.setOnClickListener(topicDialog::onPrevClick);
            topicDialog.nextButton.setOnClickListener(topicDialog::onNextClick);
            topicDialog.subtopicNames = new SparseArray<>();
            topicDialog.questionCounts = new SparseArray<>();
            for (int i = 0; i < topicDialog.topics.size(); i++) {
                int mapTopicId = topicDialog.topics.get(i).topicId;
                String mapFile = topicDialog.grade + "_" + mapTopicId + "_map.txt";

                // Read the film strip map of this topic from the assets
                BufferedReader reader = null;
                String fileData;
                try {
                    reader = new BufferedReader(new InputStreamReader(topicDialog.context.getResources()
                            .getAssets()
                            .open("filmstrip_map_files" + File.separator + mapFile)));
                    fileData = "";
                    // Lines are joined without separators, which still leaves a single JSON text.
                    for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                        fileData = fileData + line;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    fileData = null;
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                String fileLog = "fileData : " + fileData;
                if (fileData != null && !fileData.trim().equals("")) {
                    SparseArray<String> titles = new SparseArray<>();
                    SparseIntArray mapping = new SparseIntArray();
                    try {
                        JSONArray nodes = new JSONObject(fileData).optJSONArray("Nodes");
                        for (int j = 0; j < nodes.length(); j++) {
                            JSONObject node = nodes.getJSONObject(j);
                            int nodeId = Integer.parseInt(node.optString("Id"));
                            titles.put(nodeId, node.optString("popup_heading"));
                            int rangeStart = Integer.parseInt(node.optString("rangeInitial"));
                            int rangeEnd = Integer.parseInt(node.optString("rangeFinal"));
                            // A node whose range start equals its end maps only its screenId;
                            // otherwise every number of the inclusive range maps to the node, so
                            // range 3 to 5 maps 3, 4 and 5.
                            if (rangeStart == rangeEnd) {
                                mapping.put(Integer.parseInt(node.optString("screenId")), nodeId);
                            } else {
                                for (; rangeStart <= rangeEnd; rangeStart++) {
                                    mapping.put(rangeStart, nodeId);
                                }
                            }
                        }
                        topicDialog.subtopicNames.put(mapTopicId, titles);
                        topicDialog.questionCounts.put(mapTopicId, mapping);
                    } catch (JSONException e) {
                        new StringBuilder("filmStrip parse:").append(e.getMessage()).toString();
                        e.printStackTrace();
                    }
                } else {
                    // Without a map file the topic gets one group, id 1 with an empty title, and
                    // each screen number minus one maps to it.
                    SQLiteOpenHelper dbHelper = new MsSystemDbHelper(topicDialog.context);
                    SQLiteDatabase database = dbHelper.getReadableDatabase();
                    try {
                        ArrayList screens = new ScreenDao(database).getScreensByTopic(mapTopicId,
                                MSConstants.getLessonPrefix(topicDialog.grade), topicDialog.grade);
                        String screenLog = "topicId : " + mapTopicId + " - screenList : " + screens;
                        SparseArray<String> titles = new SparseArray<>();
                        titles.put(1, "");
                        topicDialog.subtopicNames.put(mapTopicId, titles);
                        SparseIntArray mapping = new SparseIntArray();
                        for (int j = 0; j < screens.size(); j++) {
                            mapping.put(((Screen) screens.get(j)).getScreenNum() - 1, 1);
                        }
                        topicDialog.questionCounts.put(mapTopicId, mapping);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        database.close();
                        dbHelper.close();
                    }
                }
            }
            new StringBuilder("topicsGroupTitleArr : ").append(topicDialog.subtopicNames).toString();
            String mappingLog = "topicsScnGroupMappingArr : " + topicDialog.questionCounts;
            topicDialog.showTopic(topicDialog.currentIndex);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            if (topicDialog.layoutDialog.getWindow() != null) {
                params.copyFrom(topicDialog.layoutDialog.getWindow().getAttributes());
            }
            // The full-width size is applied after show() on the dialog's window.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            topicDialog.layoutDialog.show();
            topicDialog.layoutDialog.getWindow().setAttributes(params);
        });

        // The voice-over icon ends up hidden whatever the language-switch check above decided.
        voImage.setVisibility(View.GONE);
    }

    @Override
    public void onIndexSelected(int index) {
        switch (index) {
            case 0:
                pressTime = System.currentTimeMillis();
                // showDialog(0) reaches onCreateDialog case 0, which builds the note editor.
                showDialog(0);
                break;
            case 1:
                FrameLayout view = (FrameLayout) findViewById(R.id.content_frame);
                FeedbackDialog fd = new FeedbackDialog(ScreenBrowseActivity.this, lessonName, lessonNumber,
                        topicNumber, currentPosition,
                        view, subjectId, "content",
                        2, screenType);
                break;
            case 2:
                if (!bookmarkFound) {
                    addBookmark("Screen Id-->" + currentBean.getScreenId());
                }
                break;
            case 3:
                // With help videos on, a screen without a name shows the help overlay, and a named
                // one plays its name as a video URL when online or shows a snackbar offline; with
                // them off, the overlay fades in.
                if (prefs.isShowHelpVideo()) {
                    if (currentBean.getScreenName().equals("")) {
                        AppUtils.scaleFadeViewDp(findViewById(R.id.helpLayout), 480, 270, 0, 1, 300);
                    } else {
                        if (ResourceUtil.isOnline()) {
                            showFloatingVideo(findViewById(R.id.rootLayout), currentBean.getScreenName());
                        } else {
                            ResourceUtil.showSnackbar(findViewById(R.id.rootLayout), getString(R.string.ERR050));
                        }
                    }
                } else {
                    AppUtils.scaleFadeView(findViewById(R.id.helpLayout), 0, 0, 0.0f, 1.0f, 0.0f, 1.0f, 300);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns the lesson position as JSON text, such as
     * {"subjectId":2,"lessonId":401,...,"lastVisited":3,"topicNumber":1}, or null if building the
     * JSON fails; note the capital L in "LessonName".
     */
    public String buildBookmarkInfo(int subjectId, int lessonId,
                                    int topicId, int lessonNum, String lessonName, String topicName,
                                    int position, int topicNum) {
        JSONObject bookmarkInfo = new JSONObject();
        String bookmarkString = null;
        try {
            bookmarkInfo.put("subjectId", new Integer(subjectId));
            bookmarkInfo.put("lessonId", new Integer(lessonId));
            bookmarkInfo.put("topicId", new Integer(topicId));
            bookmarkInfo.put("lessonNumber", new Integer(lessonNum));
            bookmarkInfo.put("LessonName", lessonName);
            bookmarkInfo.put("topicName", topicName);
            bookmarkInfo.put("lastVisited", new Integer(position));
            bookmarkInfo.put("topicNumber", new Integer(topicNum));

            String str = "bookmark Info JSON--->"
                    + bookmarkInfo.toString();

            bookmarkString = bookmarkInfo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            String str = "exception 19-" + e.getMessage();
        }
        System.out.println(bookmarkInfo);
        return bookmarkString;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Marks a screen as active for the rest of the app while this activity is visible.
        ResourceUtil.screenActive = true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();

        stopService(new Intent(this, TextToSpeechInitialization.class));
        ResourceUtil.screenActive = false;
        ResourceUtil.stopSpeech();
        ResourceUtil.releaseMediaPlayer();
        ResourceUtil.releaseVideoPlayer();
        logScreenTime(quizQuesPos, currentPosition, false, "9", currentBean);

        finishCounter = -1;
        ResourceUtil.skipNextSpeech = true;
        saveTimeAndFinish();
    }

    public void logScreenTime(int quizQuesPos, int currentSlidePos, boolean javaGlue, String type,
                              Screen previousBean) {
        if (previousBean != null && startTime > 0L) {
            updatePageNumber(currentSlidePos);
            appPrefs.saveLastScreenStep(topicId, subjectId, currentSlidePos);
            long currentTime = System.currentTimeMillis();
            // ResourceUtil.roundTime decides the granularity; a rounded 0 still advances startTime
            // but logs no visit or event.
            long time = ResourceUtil.roundTime(currentTime - startTime.longValue());
            elapsedTime += time;
            startTime = currentTime;
            if (time > 0L) {
                // The visit is recorded under currentBean's id, not the bean passed in.
                appPrefs.addVisitedTopic(topicId, currentBean.getScreenId(), 5);

                AnalyticsTracker tracker = AnalyticsTracker.getInstanceForActivity(this);
                int MathScience_id = subjectId;
                String getScreenId = "" + previousBean.getScreenId();
                String getScreenNum = "" + previousBean.getScreenNum();
                String mTopic_num = topicNumber + "";
                String mLesson_num = lessonNumber + "";
                String mTopic_id = topicId + "";
                String mLesson_id = lessonId + "";
                String topic_name = topicName;
                String lesson_name = lessonName;
                if (tracker.isLoggedIn()) {
                    try {
                        JSONObject object = new JSONObject();
                        object.put("SubjectName", MathScience_id == 2 ? "Science" : "Maths");
                        object.put("SubjectID", MathScience_id);
                        object.put("LessonID", mLesson_id);
                        object.put("LessonName", lesson_name);
                        object.put("LessonNumber", mLesson_num);
                        object.put("TopicID", mTopic_id);
                        object.put("TopicName", topic_name);
                        object.put("TopicNumber", mTopic_num);
                        object.put("ScreenID", getScreenId);
                        object.put("ScreenNumber", getScreenNum);
                        object.put("DeviceId", ResourceUtil.getAndroidId(tracker.context));
                        // Duration is sent in seconds: 15000 ms becomes 15.0.
                        double duration = time / 1000.0;
                        object.put("Duration", duration);
                        object.put("LongDate", System.currentTimeMillis());
                        object.put("Date", tracker.currentDateTime());
                        MixpanelAPI analytics = AnalyticsTracker.mixpanel;
                        // When analytics.hasOptedOutTracking() is true, the event is dropped here.
                        if (analytics.hasOptedOutTracking()) {
                            return;
                        }
                        analytics.track("Screen", object);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {

        logScreenTime(quizQuesPos, currentPosition, false, "9", currentBean);
        saveTimeAndFinish();
        ResourceUtil.currentUtterance = "";
        ResourceUtil.stopSpeech();
        super.onBackPressed();
    }

    /**
     * Releases media and, only when finishCounter is negative, saves the time spent, queues a
     * TIMESPENT_SAVE request, stores the lesson's progress percentage and returns RESULT_OK with
     * the lesson position before finishing.
     */
    public void saveTimeAndFinish() {
        ResourceUtil.releaseMediaPlayer();
        ResourceUtil.releaseVideoPlayer();
        ResourceUtil.notifyScreenDestroyed();

        if (finishCounter < 0) {
            if (elapsedTime > 0) {
                if (subjectId == 1) {
                    // Whole seconds are added to the topic's stored total, e.g. 95400 ms adds 95
                    // s, and the request carries the new total in milliseconds; subject 1 keeps
                    // its total in a separate maths store.
                    long elapsedTimeMath = elapsedTime / 1000;
                    long totalElapsedTimeMath = appPrefs.getTotalTimeSpentMaths(topicId)
                            + elapsedTimeMath;
                    appPrefs.addTotalTimeSpentMaths(topicId, totalElapsedTimeMath);
                    String topicWithQuizIds = appPrefs.getVisitedTopics(topicId);

                    RequestQueue requestQueue = new RequestQueue(this);
                    requestQueue.queueRequest(MSConstants.HttpServiceType.TIMESPENT_SAVE, new String[]{
                            lessonId + "",
                            topicId + "",
                            "" + totalElapsedTimeMath * 1000,
                            topicWithQuizIds + "",
                            "" + System.currentTimeMillis()});
                } else {
                    long elapsedSeconds = elapsedTime / 1000;
                    long totalElapsedTime = appPrefs.getTotalTimeSpent(topicId) + elapsedSeconds;
                    appPrefs.setTotalTimeSpent(topicId, totalElapsedTime);
                    String topicWithQuizIds = appPrefs.getVisitedTopics(topicId);
                    RequestQueue requestQueue = new RequestQueue(this);
                    requestQueue.queueRequest(MSConstants.HttpServiceType.TIMESPENT_SAVE, new String[]{
                            lessonId + "",
                            topicId + "",
                            "" + totalElapsedTime * 1000,
                            topicWithQuizIds + "",
                            "" + System.currentTimeMillis()});
                }
                elapsedTime = 0;
            }

            // Progress is visited screens over total screens for all topics of this lesson, e.g.
            // 12 of 40 gives 30; with no matching lesson both sums stay 0, and Math.round turns
            // the resulting 0/0 NaN into 0.
            float accumulatedScreens = 0.0F;
            int totalTopicsScreen = 0;
            List<LessonHomeItem> lessonHomeItems = LessonHomeItem.loadCachedHomeItems(this, subjectId);
            Topic[] topics = null;
            for (LessonHomeItem homeItem : lessonHomeItems) {
                if (homeItem.lesson.lessonId == lessonId) {
                    topics = homeItem.topics;
                    break;
                }
            }
            if (topics != null) {
                if (subjectId == 1) {
                    for (int i = 0; i < topics.length; i++) {
                        Topic tstock = topics[i];
                        accumulatedScreens += (float) appPrefs.getCountOfVisitedTopics(tstock.topicId);
                        totalTopicsScreen += appPrefs.getTotalScreen(tstock.topicId);
                        new StringBuilder("lessonCompleted: topic ids").append(tstock.topicId);
                    }
                } else {
                    for (int i = 0; i < topics.length; i++) {
                        Topic tstock = topics[i];
                        accumulatedScreens += (float) appPrefs.getCountOfVisitedTopics(tstock.topicId);
                        totalTopicsScreen += appPrefs.getTotalScreen(tstock.topicId);
                    }
                }
            }
            int userProgress = Math.round(accumulatedScreens / totalTopicsScreen * 100.0F);
            appPrefs.setUserProgressPercentage(lessonId, userProgress);
            Intent i = new Intent();
            i.putExtra("TYPE", 0);
            i.putExtra("POSITION", lessonNumber - 1);
            setResult(Activity.RESULT_OK, i);
            finish();
        }
        // Decremented on every call, so each call only does the save and finish while the counter
        // is below zero.
        finishCounter--;
    }

    @Override
    public void onResume() {
        super.onResume();
        ResourceUtil.skipNextSpeech = false;
        ResourceUtil.screenActive = true;
        // The shared web view and its timers are resumed, as pauseTimers is called when it is torn
        // down.
        if (ScreenFragment.webView != null) {
            ScreenFragment.webView.onResume();
            ScreenFragment.webView.resumeTimers();
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // In assessment mode the action bar gets two answer tabs; the left starts in one text
        // colour and the right in another, and each click listener gets both tabs in swapped
        // order.
        if (assessmentMode) {
            getMenuInflater().inflate(R.menu.assessment, menu);
            View rl = menu.findItem(R.id.assessmentActionItem).getActionView();
            LinearLayout leftTab = (LinearLayout) rl.findViewById(R.id.assessmentYourAnswer);
            LinearLayout rightTab = (LinearLayout) rl.findViewById(R.id.assessmentCorrectAnswer);
            TextView left = (TextView) leftTab.getChildAt(0);
            TextView left1 = (TextView) leftTab.getChildAt(1);
            left.setTextColor(Color.parseColor("#BFFFF8"));
            left1.setTextColor(Color.parseColor("#BFFFF8"));
            leftTab.setOnClickListener(new BrowseTabClickListener(this, rightTab, leftTab));

            TextView right = (TextView) rightTab.getChildAt(0);
            TextView right1 = (TextView) rightTab.getChildAt(1);
            right.setTextColor(Color.parseColor("#ACA8B6"));
            right1.setTextColor(Color.parseColor("#ACA8B6"));
            rightTab.setOnClickListener(new BrowseTabAltClickListener(this, leftTab, rightTab));
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoPlayer != null)
            videoPlayer.close();
        stopService(new Intent(this, TextToSpeechInitialization.class));
        ResourceUtil.resetHook();
        ResourceUtil.currentUtterance = "";
        ResourceUtil.screenActive = false;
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

    }

    /**
     * Sets the lesson's download status to 2 before deleting its .7z archive; a failed delete is
     * only logged.
     */
    public void deleteDownloadArchive() {
        appPrefs.setDownloadStatus(lessonId, 2);
        File f = new File(appPrefs.getPrefPath() + lessonId + ".7z");
        try {
            org.apache.commons.io.FileUtils.forceDelete(f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button hands a count of 1 to ResourceUtil.requestStateX; NavigationTask reads
        // ResourceUtil's pending X count as its back step.
        if (item.getItemId() == android.R.id.home) {
            ResourceUtil.requestStateX(Integer.valueOf(1));
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Shows a one-based page label, e.g. index 4 of 12 shows "5/12"; for subject 1 it also sets
     * pageIndex and nodeArray[1].
     */
    public final void updatePageNumber(int i) {
        TextView view = (TextView) findViewById(R.id.txtVwPageNo);
        String outputNumber = "" + (i + 1) + "/" + totalPages;
        view.setText(outputNumber);
        if (subjectId == 1) {
            pageIndex = i;
            nodeArray[1] = i;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (prefs == null) {
            prefs = Prefs.getInstance(this);
        }
        if (group.getId() == R.id.toggle) {
            RadioButton radio = (RadioButton) group.findViewById(checkedId);
            if (radio.getText().equals("English")) {
                prefs.setLanguage("EN");
                voImage.setImageDrawable(getResources()
                        .getDrawable(R.drawable.vo_en));
            } else {
                if (radio.getText().equals("Pure Hindi")) {
                    prefs.setLanguage("Hi");
                } else {
                    prefs.setLanguage("HiEn");
                }
                voImage.setImageDrawable(getResources()
                        .getDrawable(R.drawable.vo_hi));
            }

            AnalyticsTracker.getInstanceForActivity(ScreenBrowseActivity.this).trackLanguageSwitch(
                    subjectId, lessonName, lessonNumber + "", topicName,
                    topicNumber + "", "" + currentBean.getScreenId(), pageIndex + "", radio.getText().toString());

            langDialog.dismiss();
        }

    }

    /**
     * Finds PopupMenu's mPopup field by reflection and calls setForceShowIcon(true) on it; any
     * failure is logged and the menu stays as it was.
     */
    public final void forceShowPopupIcons(PopupMenu popupMenu) {
        try {
            Field[] fields = popupMenu.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popupMenu);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper
                            .getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod(
                            "setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    return;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTap() {
    }

    /**
     * Looks up table_bookmark for the screen and sets bookmarkFound and, when a menu item is
     * given, its icon; the id goes into a LIKE pattern, so plain numeric ids match exactly. Errors
     * are logged and leave bookmarkFound unchanged.
     */
    public final void updateBookmarkIcon(String screenId, MenuItem menuItem) {
        SQLiteOpenHelper activityDbHelper = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            activityDbHelper = new ActivityDbHelper(this);
            db = activityDbHelper.getWritableDatabase();
            String query = "select * from table_bookmark where screenid like ?";
            cursor = db.rawQuery(query, new String[]{screenId});
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                for (int j = 0; j < cursor.getCount(); j++) {
                    int nodeId = cursor.getInt(0);
                    String screenIdDb = cursor.getString(1);
                    String lessonNum = cursor.getString(2);
                    String noteInfo = cursor.getString(3);
                    bookmarkFound = true;

                    if (menuItem != null)
                        menuItem.setIcon(bookmarkIconSelected);
                }
            } else {
                cursor.close();
                cursor = db.rawQuery("select * from " + "table_bookmark", new String[]{});
                bookmarkFound = false;

                if (menuItem != null)
                    menuItem.setIcon(bookmarkIcon);
            }
            cursor.close();
            activityDbHelper.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (activityDbHelper != null)
                activityDbHelper.close();
            if (db != null)
                db.close();
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Looks up table_notes for the screen; a hit loads the note file into noteContent and keeps
     * its name in noteText so writeNoteFile will overwrite it, and a miss clears noteExists,
     * noteText and noteContent.
     */
    public final void updateNoteIcon(String screenId, MenuItem noteIcon) {
        String noteFile = "";
        SQLiteOpenHelper activityDbHelper = new ActivityDbHelper(this);
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = activityDbHelper.getWritableDatabase();
            String query = "select * from table_notes where screenid like ?";

            cursor = db.rawQuery(query, new String[]{screenId});

            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                for (int j = 0; j < cursor.getCount(); j++) {
                    int nodeId = cursor.getInt(0);
                    String screenint = cursor.getString(1);
                    // Column 2 of table_notes holds the note's file name, written by addNote.
                    noteFile = cursor.getString(2);
                    String lessonNum = cursor.getString(3);

                    loadNoteFile(noteFile);
                    noteText = noteFile;

                    ScreenBrowseActivity.noteExists = true;

                    if (noteIcon != null)
                        noteIcon.setIcon(noteIconSelected);


                }
            } else {
                cursor.close();
                cursor = db.rawQuery("select * from " + "table_notes", new String[]{});
                ScreenBrowseActivity.noteExists = false;
                noteText = "";
                if (noteIcon != null)
                    noteIcon.setIcon(ScreenBrowseActivity.this.noteIcon);

                noteContent = "";

            }
            cursor.close();
            activityDbHelper.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            activityDbHelper.close();
            if (db != null)
                db.close();
            if (cursor != null)
                cursor.close();
        }
    }

    public final void hideLanguagePanel() {

        langChangeLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.ctl);
        langPanel.startAnimation(animation);
        animation.setAnimationListener(new ScreenBrowseHideListener(this));
    }

    /**
     * Opens the panel only when language switching is enabled, building a fresh one-column list of
     * voLanguages each time it opens.
     */
    public final void showLanguagePanel() {

        if (appPrefs.isLanguageSwitch()) {
            final int color = ContextCompat.getColor(ScreenBrowseActivity.this, R.color.greyish);
            langChangeLayout.setBackgroundColor(color);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_rightin);
            langPanel.setAnimation(animation);
            animation.setAnimationListener(new ScreenBrowseScrollListener(this));
            langPanel.setVisibility(View.VISIBLE);
            TextView toHeading = (TextView) findViewById(R.id.txt_voHeading);
            toHeading.setText("Select Audio Language");
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_vo_languages);
            VoiceSelectAdapter adapter = new VoiceSelectAdapter(this, voLanguages);
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(adapter);
        }
    }

    public final void reloadScreen() {
        // Stops speech and the TTS service, mutes when the language is not English, restarts
        // screen timing and posts ScreenBrowseSetupRunnable, so setup runs after the current
        // callback returns.
        stopService(new Intent(this, TextToSpeechInitialization.class));
        ResourceUtil.screenDestroyed = true;
        ResourceUtil.currentUtterance = "";
        ResourceUtil.ttsStarting = false;
        ResourceUtil.resetHook();
        if (!prefs.getLanguage().equalsIgnoreCase("EN")) {
            ResourceUtil.setMuted(true);
        }
        ResourceUtil.screenActive = false;

        try {
            startTime = System.currentTimeMillis();
            forceGarbageCollect();
            Handler handler = new Handler();
            handler.post(new ScreenBrowseSetupRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only asks the runtime to run finalizers and collect; the runtime may ignore the request.
     */
    public void forceGarbageCollect() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    public void fireTask(View view) {
        // prevTaskCompleted is cleared before the task starts, so no second swipe passes the guard
        // until onPostExecute flips it back.
        quizQuesPos = -1;
        prevTaskCompleted = false;
        MSConstants.isTaskFired = false;
        NavigationTask task = new NavigationTask();
        Integer[] params = new Integer[1];
        params[0] = view.getId();
        // Runs on the thread pool so the move is not queued behind other AsyncTasks on the default
        // serial executor.
        task.executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view.getId() == R.id.img_vo) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    localX = view.getX();
                    localY = view.getY();
                    touchOffsetX = motionEvent.getRawX() - view.getX();
                    touchOffsetY = motionEvent.getRawY() - view.getY();
                    new StringBuilder("Down:::::::: Dx-->")
                            .append(touchOffsetX)
                            .append(" -- dY --> ")
                            .append(touchOffsetY)
                            .toString();
                    break;
                case MotionEvent.ACTION_UP:
                    voX = view.getX();
                    voY = view.getY();
                    new StringBuilder("Up:::::::: Dx-->")
                            .append(touchOffsetX)
                            .append(" -- dY --> ")
                            .append(touchOffsetY)
                            .toString();
                    if (voX < 20.0F) {
                        view.setX(20.0F);
                    }
                    if (voY < 20.0F) {
                        view.setY(20.0F);
                    }

                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    int height = displayMetrics.heightPixels;
                    int width = displayMetrics.widthPixels;

                    if (voX + view.getWidth() > width) {
                        view.setX(width - view.getWidth());
                    }

                    if (voY + view.getHeight() > height) {
                        view.setY(height - view.getHeight());
                    }

                    // The offset is taken again from the clamped position, so the short animation
                    // lands exactly on the clamped spot.
                    touchOffsetX = motionEvent.getRawX() - view.getX();
                    touchOffsetY = motionEvent.getRawY() - view.getY();
                    view.animate()
                            .x(motionEvent.getRawX() - touchOffsetX)
                            .y(motionEvent.getRawY() - touchOffsetY)
                            .setDuration(20)
                            .start();

                    // Example: pressed at (100, 200) and released at (130, 240) gives a
                    // displacement of (30, 40) and a velocity of 50.
                    localX = view.getX() - localX;
                    localY = view.getY() - localY;

                    velocity = (int) Math.round(Math.sqrt(localY * localY + localX * localX));
                    break;

                case MotionEvent.ACTION_MOVE:
                    dragging = true;

                    view.animate()
                            .x(motionEvent.getRawX() - touchOffsetX)
                            .y(motionEvent.getRawY() - touchOffsetY)
                            .setDuration(0)
                            .start();
                    break;
                default:
                    break;
            }
        }

        return false;

    }

    @Override
    public boolean onTrackballEvent(MotionEvent event) {
        return false;
    }

    @Override
    public Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case 0:
                final Dialog notesDialog = dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_notes_dialog);

                final TextView noteTitle = (TextView) dialog.findViewById(R.id.note_title);
                long time = System.currentTimeMillis();
                Date resultdate = new Date(time);
                // The editor's title shows the current time, such as "05-Mar-2024 14:30" in this
                // pattern.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy HH:mm");
                noteTitle.setText(sdf.format(resultdate));

                EditText noteText = (EditText) dialog.findViewById(R.id.note_text);

                if (noteContent != "" || noteContent != null) {
                    noteText.setText(noteContent);
                }

                Button saveBtn = (Button) dialog.findViewById(R.id.notes_save_btn);

                final Button cancelBtn = (Button) dialog.findViewById(R.id.notes_cancel_btn);


                // Without a multi-line flag the editor takes a single line of text, with the first
                // letter of each sentence capitalised.
                noteText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

                NoteSaveClickListener it = new NoteSaveClickListener(this, noteText, notesDialog);
                saveBtn.setOnClickListener(it);
                cancelBtn.setOnClickListener(new DialogDismissListener2(this, notesDialog));
                dialog.show();

                WindowManager.LayoutParams WMLP = new WindowManager.LayoutParams();
                Window wind = dialog.getWindow();
                WMLP.copyFrom(wind.getAttributes());

                // Size set after show() as 900 by 474 units, converted by
                // ResourceUtil.getDpAsPixelX.
                WMLP.width = ResourceUtil.getDpAsPixelX(900);
                WMLP.height = ResourceUtil.getDpAsPixelX(474);

                wind.setAttributes(WMLP);
                break;
            case 1:
                try {
                    FrameLayout view = (FrameLayout) findViewById(R.id.content_frame);
                    FeedbackDialog fd = new FeedbackDialog(ScreenBrowseActivity.this, lessonName, lessonNumber, topicNumber, currentPosition,
                            view, subjectId, "content",
                            2, screenType);
                } catch (Exception e) {
                    // A failure building the feedback dialog is logged and dismisses any progress
                    // dialog.
                    e.printStackTrace();
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }

                break;
            default:
                break;
        }

        return currentDialog;
    }

}
