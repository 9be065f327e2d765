/*
 * Shows a two-tab notes screen: one page lists all items, the other shows lesson-specific items,
 * and both get the subject id in the same bundle. The toolbar search box passes queries through
 * NotesSearchListener to filterItems, which filters only the first page. onStart and onDestroy
 * share startTime to report time spent to the analytics tracker.
 */
package com.bradenor.dalbetro.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ui.adapters.NotesPagerAdapter;
import app.analytics.AnalyticsTracker;
import app.core.ResourceUtil;
import app.feed.ui.GlossaryFragment2;
import app.feed.ui.LessonCheckController;
import app.listeners.DeviceSessionActivity;
import app.listeners.NotesSearchListener;
import app.listeners.NotesTabListener;

import com.google.android.material.tabs.TabLayout;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class NotesActivity extends DeviceSessionActivity {
    public NotesPagerAdapter adapter;
    public ViewPager pager;
    public TabLayout tabs;
    public SearchView searchView;
    /**
     * Defaults to 2 and is replaced by the SUBJECT_ID extra when extras exist.
     */
    public int subjectId = 2;
    public MenuItem searchItem = null;

    public long startTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (ResourceUtil.ttsBusy) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        setContentView(R.layout.activity_notes);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Notes");

        pager = (ViewPager) findViewById(R.id.glossary_pager_view);
        // ViewPager raises any value below 1 to 1, so the neighbouring page is still kept alive.
        pager.setOffscreenPageLimit(0);


        tabs = (TabLayout) findViewById(R.id.tabs);
        tabs.setupWithViewPager(pager);

        Bundle extras = getIntent().getExtras();

        if (extras != null)
            subjectId = extras.getInt("SUBJECT_ID");

        Bundle b = new Bundle();
        b.putInt("SUBJECT_ID", subjectId);

        // Both pages are built from their class and the same bundle, so each reads the same
        // SUBJECT_ID.
        adapter = new NotesPagerAdapter(getSupportFragmentManager(), this);
        adapter.addPage("all_items_frag", GlossaryFragment2.class, b);
        adapter.addPage("lesson_specific_frag", LessonCheckController.class, b);
        pager.setAdapter(adapter);

        tabs.setOnTabSelectedListener(new NotesTabListener(this));


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main_glossary, menu);

        // Associate searchable configuration with the SearchView
        searchItem = menu.findItem(R.id.action_search);

        // The SearchView is wired only when the menu has a search item with an action view;
        // otherwise searchView stays null and onResume skips it.
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = null;
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
        }
        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            NotesSearchListener qListener = new NotesSearchListener(this);
            searchView.setOnQueryTextListener(qListener);
        }
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        /* handle the menu */
        switch (id) {

            // Tapping the search item is consumed so the action view opens instead of going to the
            // superclass.
            case R.id.action_search:
                return true;

            // After going back, control falls through to the superclass call below.
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen empties the query without submitting it, so no filter runs from
        // this reset.
        if (searchView != null) {
            searchView.setQuery("", false);
            searchView.clearFocus();
        }
    }


    public void filterItems(String query) {
        // tag under which the ViewPager adapter keeps the current page's fragment
        final Fragment frag = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.glossary_pager_view + ":" + pager.getCurrentItem());

        // Only page 0 is filtered, and frag is used only to check that the page exists; the filter
        // runs on the static glossaryAdapter of GlossaryFragment2.
        if ((pager.getCurrentItem() == 0) && frag != null) {
            final GlossaryFragment2 glossfrag2 = (GlossaryFragment2) frag;
            String tag = GlossaryFragment2.TAG;
            String message = "Query reached here--->" + query;
            GlossaryFragment2.glossaryAdapter.getFilter().filter(query);

        }
    }

    @Override
    public void onStart() {
        super.onStart();

        startTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Turns the onStart timestamp into the time spent, reported with the subject id.
        startTime = System.currentTimeMillis() - startTime;

        AnalyticsTracker.getInstanceForActivity(this).trackNotesManager(subjectId, startTime);
    }

}
