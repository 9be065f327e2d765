/*
 * Shows revision material for a subject in two swipeable tabs: a glossary list and lesson notes.
 * Both fragments get the same SUBJECT_ID bundle through QuizPagerAdapter, and onCreate also points
 * the static GlossaryDbHelper.DB_NAME at the subject's database. The toolbar search view sends its
 * queries through GlossarySearchListener2 to filterItems. filterItems finds the first page's
 * fragment by its pager tag and rebuilds that fragment's visible list from its full list. Leaving
 * by back or by the up arrow always returns RESULT_CANCELED with ALLPOSITION set to true.
 */
package com.bradenor.dalbetro.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ui.adapters.QuizPagerAdapter;
import app.core.ResourceUtil;
import app.database.GlossaryDbHelper;
import app.feed.ui.LessonNotesFragment;
import app.feed.ui.RevisionGlossaryFragment;
import app.listeners.DeviceSessionActivity;
import app.listeners.GlossarySearchListener2;
import app.listeners.RevisionTabListener;

import com.google.android.material.tabs.TabLayout;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class RevisiontoolActivity extends DeviceSessionActivity{
        public static String TAG = "RevisiontoolActivity";
        public ViewPager pager;
        public MenuItem item = null;
        public SearchView searchView;
        /**
         * Defaults to 2 when no extras are passed. If extras exist without the key, Bundle.getInt
         * gives 0.
         */
        public int subjectTypeId = 2;
        public QuizPagerAdapter adapter;

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        Intent mIntent = new Intent();
        mIntent.putExtra("ALLPOSITION",true);
        setResult(RESULT_CANCELED,mIntent);
        super.onBackPressed();
    }


    @Override
        public void onCreate(Bundle savedInstanceState) {

            super.onCreate(savedInstanceState);
        // Forces landscape while the shared text-to-speech flag is set.
        if(ResourceUtil.ttsBusy){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

            setContentView(R.layout.activity_revisiontool);

            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            getSupportActionBar().setTitle("Revision Tool");

            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ResourceUtil.getColorCompat(this, R.color.PrimaryColor)));

            Bundle bundle = getIntent().getExtras();
            if(bundle!=null)
            {
                subjectTypeId = bundle.getInt("SUBJECT_ID");
            }

            pager = (ViewPager) findViewById(R.id.glossary_pager_view);

            Bundle b = new Bundle();
            b.putInt("SUBJECT_ID", subjectTypeId);

            adapter = new QuizPagerAdapter(getSupportFragmentManager(), this);
            // Both pages get the same bundle, so each fragment sees the same SUBJECT_ID.
            adapter.pages.add(new QuizPagerAdapter.PageInfo("all_items_frag", RevisionGlossaryFragment.class, b));
            adapter.pages.add(new QuizPagerAdapter.PageInfo("lesson_specific_frag", LessonNotesFragment.class, b));

            pager.setAdapter(adapter);

            final TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
            tabLayout.setupWithViewPager(pager);
            // Keeps the tab indicator in step with swipes, while RevisionTabListener handles tab
            // taps.
            pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            RevisionTabListener tabListener = new RevisionTabListener(this);

            tabLayout.setOnTabSelectedListener(tabListener);

        // Subject 1 uses the maths glossary database
        GlossaryDbHelper.DB_NAME = subjectTypeId == 1 ? "ms_glossary_revision_math.db" : "ms_glossary_revision.db";
        }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main_glossary, menu);

        item = menu.findItem(R.id.action_search);

        // Get the SearchView and set the searchable configuration
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = null;
        if (item != null) {
            searchView = (SearchView) item.getActionView();
        }
        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            GlossarySearchListener2 searchListener = new GlossarySearchListener2(this);
            searchView.setOnQueryTextListener(searchListener);
        }

        return super.onCreateOptionsMenu(menu);
    }
    /**
     * Filters only when the first (glossary) tab is showing and its fragment exists; on other tabs
     * it does nothing. The shown list is rebuilt from displayedRevisions with a case-insensitive
     * substring match on titles that are not null. An empty query matches every such title, so the
     * full list comes back.
     */
    public void filterItems(String newtext){
        // Tag under which the pager adapter registered the current page
        Fragment page = getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
        if (pager.getCurrentItem() == 0 && page != null) {
            RevisionGlossaryFragment frag = (RevisionGlossaryFragment) page;
            frag.revisions.clear();
            // The adapter is told about the clear at once and again after refilling.
            RevisionGlossaryFragment.revisionAdapter.notifyDataSetChanged();
            for(int i = 0; i<frag.displayedRevisions.size();i++){
                if(frag.displayedRevisions.get(i).getTitle()!= null && frag.displayedRevisions.get(i).getTitle().toLowerCase().contains(newtext.toLowerCase())){
                    frag.revisions.add(frag.displayedRevisions.get(i));
                }
            }

            RevisionGlossaryFragment.revisionAdapter.notifyDataSetChanged();
        }
    }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            // Handle item selection
            int id = item.getItemId();
            // Returning true consumes the search item tap, so it does not reach super.
            if (id == R.id.action_search) {
                return true;
            }
            else if (id == android.R.id.home) {
                // The up arrow goes through onBackPressed so the cancel result and ALLPOSITION
                // extra are set, then the call falls through to super.
                onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        }
}
