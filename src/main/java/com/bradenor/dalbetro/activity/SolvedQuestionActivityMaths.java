/*
 * Shows solved questions for one subject's lessons: a spinner picks the lesson, a ViewPager holds
 * the pages, and two tab labels in the toolbar menu switch pages. onCreate reads the subject and
 * optional lesson from the intent, loads the lessons, builds the spinner labels and preselects the
 * requested lesson. The pager adapter is attached only in refreshPager, which also restores
 * currentPage. As a VisibilityCallback the activity rebuilds the pager on onDismiss and finishes
 * on onShow. Time from the latest onStart to onDestroy is reported as a solved-question event.
 */
package com.bradenor.dalbetro.activity;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.gdx.helpers.ViewHelper;
import app.listeners.DeviceSessionActivity;
import app.lessons.base.activity.PageChangeListener;
import app.listeners.QuestionSpinnerListener;
import app.listeners.SolvedQuestionClickListener;
import app.ui.adapters.MathsSolvedPagerAdapter;
import app.overlay.VisibilityCallback;
import app.dialogs.ProgressDialog2;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.adapter.LessonHomeItem;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.db.bean.Lesson;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.service.TriggerSolvedQuestionEvent;

import java.util.ArrayList;

public class SolvedQuestionActivityMaths extends DeviceSessionActivity implements VisibilityCallback {

    /**
     * Static, so one flag is shared by every instance; set by refreshLessonState and onDismiss.
     */
    public static boolean reloadRequired;
    public ArrayList<Lesson> lessons;
    /**
     * Page that refreshPager moves back to after reattaching the adapter.
     */
    public int currentPage = 0;
    public TextView[] tabLabels;
    public MathsSolvedPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    /**
     * -1 means no specific lesson was requested, so the spinner starts at its first entry.
     */
    public int lessonId = -1;
    public Prefs prefs;
    public ProgressDialog2 progressDialog;
    public static int tabIndex;
    /**
     * Stays 1 only when the intent has no extras; with extras it takes SUBJECT_ID, which is 0 if
     * absent.
     */
    public int subjectId  = 1;
    public String lessonIdList;
    public int currentLessonId;
    /**
     * Holds the onStart time, then the elapsed milliseconds once onDestroy has run.
     */
    public long startTime=0;


    /**
     * Scans the whole list for a lesson whose position equals position, so the last match wins,
     * and stores its id in the lessonId field before returning it. With no match the field keeps
     * its old value. Example: positions 1, 2, 3 with ids 10, 20, 30 and position 2 give 20.
     */
    public int findLessonId(int position) {
        for (int i = 0; i < lessons.size(); i++) {
            if (position == lessons.get(i).position)
                lessonId = lessons.get(i).lessonId;
        }
        return lessonId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any WebView is created in this process. Otherwise the call throws
        // IllegalStateException, so it is skipped when the activity is recreated from saved
        // state, as on rotation, when this process has already created its WebViews.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && savedInstanceState == null)
            WebView.setDataDirectorySuffix("solved-question_ma");

        setContentView(R.layout.activity_solved_question_maths);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_ncert);
        toolbar.setTitle("Solved Questions");
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowTitleEnabled(true);

        prefs = Prefs.getInstance(this);

        viewPager = (ViewPager) findViewById(R.id.pager);

        int position = 0;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            subjectId = extras.getInt("SUBJECT_ID");
            // LESSONID is read only when LESSON_SPECIFIC is true, so a lesson id sent without that
            // flag is ignored.
            if (extras.getBoolean("LESSON_SPECIFIC")) {
                extras.getInt("POSITION");
                lessonId = extras.getInt("LESSONID");
            }
        }

        String filesDir = getFilesDir().toString();
        Handler handler = new Handler();

        Prefs prefs = Prefs.getInstance(this);

        String selLessonIds;
        // Subject 2 keeps its own saved lesson selection; every other subject id uses the general
        // one.
        if(subjectId==2){
            selLessonIds = prefs.getSelectedLessonIdsSubject2();
        }else{
            selLessonIds = prefs.getSelectedLessonIds();
        }

        ViewHelper.newLogBuilder("Indo build > selLessonIds : ", selLessonIds, " - subjectId : ").append(subjectId).append(" -- lessonid: ").append(lessonId).toString();



        String country = prefs.getCountry();
        // Only for Indonesia is the list limited to selLessonIds; elsewhere every lesson of the
        // subject is loaded.
        if (country.equalsIgnoreCase("Indonesia")) {

            lessons = LessonHomeItem.loadLessonsFiltered(this, subjectId, selLessonIds);
        } else {

             lessons = LessonHomeItem.loadLessons(this, subjectId);
        }

        ArrayList<String> tempname = new ArrayList<>();
        int idx = 0;
        for (int i = 0; i < lessons.size(); i++) {
            Lesson tmpLsn = lessons.get(i);
            String name = tmpLsn.lessonName;
            // Trims and drops every double quote, so a name stored as "Force" with quotes and
            // outer spaces becomes Force.
            name = name.trim().replace("\"", "");


            // Indonesian labels use the stored modified lesson number; others use the lesson's
            // position, so position 3 and name Force give "Lesson 3 : Force".
            if (prefs.getCountry().equalsIgnoreCase("Indonesia")) {
                ViewHelper.newBuilderWithString("tmpLsn.getLessonId()): ").append(tmpLsn.lessonId).append(" -- name: ").append(name).append(" -- modified lesson no: ").append(prefs.getModifiedLessonNumber(tmpLsn.lessonId)).toString();
                tempname.add(prefs.getModifiedLessonNumber(tmpLsn.lessonId) + " : " + name);
            } else {
                tempname.add(ViewHelper.newBuilderWithString("Lesson ").append(tmpLsn.position).append(" : ").append(name).toString());
            }

            // position becomes the list index of the requested lesson: ids 5, 9, 12 with lessonId
            // 9 give 1. If no id matches, it stays 0.
            if (lessonId != -1) {
                if (tmpLsn.lessonId == lessonId) {
                    position = idx;
                }

            }
            idx++;
        }

        Bundle bundle = new Bundle();
        // The pages receive only the subject id through this bundle.
        bundle.putInt("SUBJECT_ID", subjectId);

        pagerAdapter = new MathsSolvedPagerAdapter(getSupportFragmentManager(), bundle, this);


        Spinner spinner = (Spinner) findViewById(R.id.spinner);
        ArrayAdapter adapter = new ArrayAdapter(this,
                android.R.layout.simple_spinner_item, tempname);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(position);
        spinner.setOnItemSelectedListener(new QuestionSpinnerListener(this, tempname));


        viewPager.addOnPageChangeListener(new PageChangeListener(this));

        findViewById(R.id.feedbackButtonLayout).setVisibility(View.VISIBLE);
        findViewById(R.id.feedbackButtonLayout).setOnClickListener(new SolvedQuestionClickListener(this));

    }

    public static void selectTab(SolvedQuestionActivityMaths activity, int position) {
        activity.highlightTab(position);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_solved_question_maths, menu);
        // The tab labels live in the action view of action_tab1, so tabLabels stays null until
        // this menu is built, and highlightTab does nothing before then.
        View v = menu.findItem(R.id.action_tab1).getActionView();

        int[] ids = {R.id.textview, R.id.textview1 };
        tabLabels = new TextView[ids.length];
        for (int i = 0; i < tabLabels.length; i++) {
            tabLabels[i] = (TextView) v.findViewById(ids[i]);
            tabLabels[i].setOnClickListener(new TabClickListener());
        }
        highlightTab(0);
        return true;
    }

    /**
     * Maps each label to its page, 0 or 1, moves the pager there and highlights that label; clicks
     * from any other view are ignored.
     */
    private class TabClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            int index;
            switch (v.getId()) {
                case R.id.textview:
                    index = 0;
                    break;
                case R.id.textview1:
                    index = 1;
                    break;
                default:
                    return;

            }
            viewPager.setCurrentItem(index);
            selectTab(SolvedQuestionActivityMaths.this, index);
        }
    }

    /**
     * Dims every label to the primary color at half opacity, then marks itemId with the dark color
     * at full opacity. itemId must be 0 or 1, within tabLabels, or the array index throws.
     */
    public final void highlightTab(int itemId) {

        if (tabLabels != null) {
            for (int i = 0; i < tabLabels.length; i++) {
                if (tabLabels[i] != null) {
                    tabLabels[i].setBackgroundColor(ResourceUtil.getColorCompat(this,
                            R.color.PrimaryColor));
                    tabLabels[i].setAlpha(0.5f);
                }
            }
            if (tabLabels[itemId] != null) {
                tabLabels[itemId].setBackgroundColor(ResourceUtil.getColorCompat(this, R.color.PrimaryDarkColor));
                tabLabels[itemId].setAlpha(1f);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void refreshLessonState(int lessonId) {
            // reloadRequired comes from the saved download status of currentLessonId and is true
            // only when it equals 7; the pager is rebuilt either way.
            int state = prefs.getDownloadStatus(currentLessonId);
            reloadRequired = (state == 7);
        refreshPager();

    }

    @Override
    public void onDismiss() {
        // Rebuilds the pager, closes any progress dialog and sets the shared reloadRequired flag.
        refreshPager();
        dismissProgress();
        reloadRequired = true;
    }

    public void refreshPager() {
        // Does nothing until both exist; setAdapter rebuilds the pages, so setCurrentItem must
        // follow it to restore currentPage.
        if (viewPager != null && pagerAdapter != null) {

            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(currentPage);

        }
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onShow() {
        // Closes any progress dialog, records an unsuccessful action in the saved preferences and
        // ends the activity.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Prefs prefs = Prefs.getInstance(this);
        prefs.setUnsuccessfulAction();
        finish();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();

        try{
            // Turns the onStart timestamp into elapsed time: started at 1,000,000 ms and destroyed
            // at 1,045,000 ms gives 45,000 ms.
            startTime = System.currentTimeMillis()-startTime;
            TriggerSolvedQuestionEvent.startSolvedQuestionEvent(this,subjectId,startTime);
        }catch(Exception e){
            // A failure while sending the event is only printed, so the process kill below still
            // runs.
            e.printStackTrace();
        }
        // On a real exit (not a rotation or other configuration change) it ends the whole
        // process, so the event must be triggered before this line. Anything else running in this
        // process ends too.
        if (isFinishing())
            android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onStart(){
        super.onStart();
        // Each onStart resets the clock, so only the time since the latest start is reported.
        startTime = System.currentTimeMillis();
    }


}
