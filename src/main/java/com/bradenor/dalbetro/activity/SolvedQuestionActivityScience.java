package com.bradenor.dalbetro.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.core.ResourceUtil;
import app.listeners.DeviceSessionActivity;
import app.listeners.SolvedPageChangeListener;
import app.listeners.SolvedRetryClickListener;
import app.listeners.SolvedSpinnerListener;
import app.ui.adapters.ScienceSolvedPagerAdapter;

import com.bradenor.dalbetro.adapter.LessonHomeItem;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.db.bean.Lesson;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.service.TriggerSolvedQuestionEvent;
import com.bradenor.dalbetro.util.MSConstants;

import java.util.ArrayList;

/**
 * Solved science questions: a spinner picks the lesson, and the pager shows its NCERT, exemplar,
 * in-chapter (India, grades 9 and 10) and other pages.
 */
public class SolvedQuestionActivityScience extends DeviceSessionActivity {

    /** Spinner position of the lesson shown; ScienceSolvedPagerAdapter builds its pages from it. */
    public static int pageCount;
    /** True when the lesson's content is downloaded (status 7); local pages are loaded then. */
    public static boolean lessonDownloaded;
    public static FrameLayout fullImageFrame;
    public View protectedLayer;
    public ArrayList<Lesson> lessons;
    public ViewPager viewPager;
    public ScienceSolvedPagerAdapter pagerAdapter;
    public TextView[] tabLabels;
    public Prefs prefs;
    public int subjectId = 2;
    public int lessonId = -1;
    public int currentLesson;
    public int currentPage;
    public String lessonIds;
    public long startTime;

    /**
     * The lesson whose position is the given 1-based number; the field keeps its value when none
     * matches.
     */
    public int findLessonId(int position) {
        for (int i = 0; i < lessons.size(); i++) {
            if (position == lessons.get(i).position)
                lessonId = lessons.get(i).lessonId;
        }
        return lessonId;
    }

    /** India's grades 9 and 10 have an in-chapter tab. */
    public static boolean isIndiaSecondaryClass(String grade, Context context) {
        return "India".equals(Prefs.getInstance(context).getCountryCode()) && (grade.equals("09") || grade.equals("10"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when recreated from saved state, as on rotation: the call throws
        // IllegalStateException once this process has created its WebViews.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && savedInstanceState == null)
            WebView.setDataDirectorySuffix("solved-question_sc");
        setContentView(R.layout.activity_solved_question_science);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_ncert);
        toolbar.setTitle("Solved Questions");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        prefs = Prefs.getInstance(this);
        viewPager = (ViewPager) findViewById(R.id.pager);
        protectedLayer = findViewById(R.id.protectedLayer);
        fullImageFrame = (FrameLayout) findViewById(R.id.fullImageFrame);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            subjectId = extras.getInt("SUBJECT_ID", 2);
            if (extras.getBoolean("LESSON_SPECIFIC")) {
                lessonId = extras.getInt("LESSONID");
            }
        }

        if (prefs.getCountryCode().equalsIgnoreCase("Indonesia")) {
            lessons = LessonHomeItem.loadLessonsFiltered(this, subjectId, prefs.getGradeLessonIdsScience());
        } else {
            lessons = LessonHomeItem.loadLessons(this, subjectId);
        }

        // Spinner labels "Lesson <n> : <name>"; the lesson given in the extras is preselected.
        ArrayList<String> names = new ArrayList<>();
        int selected = 0;
        for (int i = 0; i < lessons.size(); i++) {
            Lesson lesson = lessons.get(i);
            names.add("Lesson " + lesson.position + " : " + lesson.lessonName.trim().replace("\"", ""));
            if (lesson.lessonId == lessonId) {
                selected = i;
            }
        }

        Bundle bundle = new Bundle();
        bundle.putInt("SUBJECT_ID", subjectId);
        pagerAdapter = new ScienceSolvedPagerAdapter(getSupportFragmentManager(), bundle, this);

        Spinner spinner = (Spinner) findViewById(R.id.spinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(selected);
        spinner.setOnItemSelectedListener(new SolvedSpinnerListener(this, names));

        viewPager.addOnPageChangeListener(new SolvedPageChangeListener(this, prefs));
        findViewById(R.id.feedbackButtonLayout).setOnClickListener(new SolvedRetryClickListener(this));
    }

    /**
     * Reads the download status of the chosen lesson, then rebuilds the pages for it. The pager's
     * grade is the chosen lesson's before the pager reads its page count.
     */
    public void checkLessonDownloaded() {
        lessonDownloaded = prefs.getDownloadStatus(currentLesson) == 7;
        pagerAdapter.grade = MSConstants.getGradeCode(lessons.get(pageCount).lessonId);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentPage);
    }

    public static void selectTab(SolvedQuestionActivityScience activity, int position) {
        activity.highlightTab(position);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_solved_question_science, menu);
        View v = menu.findItem(R.id.action_tab1).getActionView();
        int[] ids = {R.id.textview, R.id.textview1, R.id.textview2, R.id.textview3};
        tabLabels = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            tabLabels[i] = (TextView) v.findViewById(ids[i]);
            final int page = i;
            // Outside India's secondary classes the last label opens page 2.
            tabLabels[i].setOnClickListener(view -> {
                viewPager.setCurrentItem(page == 3 && pagerAdapter.getCount() == 3 ? 2 : page);
                highlightTab(page);
            });
        }
        tabLabels[2].setVisibility(pagerAdapter.getCount() == 4 ? View.VISIBLE : View.GONE);
        highlightTab(0);
        return true;
    }

    /**
     * Dims every label, then shows the given one at full alpha in the darker colour.
     */
    public final void highlightTab(int itemId) {
        if (tabLabels == null) {
            return;
        }
        for (TextView label : tabLabels) {
            label.setBackgroundColor(ResourceUtil.getColorCompat(this, R.color.PrimaryColor));
            label.setAlpha(0.5f);
        }
        tabLabels[itemId].setBackgroundColor(ResourceUtil.getColorCompat(this, R.color.PrimaryDarkColor));
        tabLabels[itemId].setAlpha(1f);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TriggerSolvedQuestionEvent.startSolvedQuestionEvent(this, subjectId, System.currentTimeMillis() - startTime);
    }
}
