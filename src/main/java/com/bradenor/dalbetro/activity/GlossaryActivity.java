/*
 * Shows the glossary as two tabbed pages in a ViewPager, with all items on the first page and a
 * lesson-specific list on the second, and passes the subject id to both. A search view in the
 * toolbar sends queries through GlossarySearchListener to filterGlossary. That method filters the
 * static lists of AllItemsFragment, but only while the first page is showing.
 */
package com.bradenor.dalbetro.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.gdx.helpers.ViewHelper;
import app.ui.adapters.QuizPagerAdapter;
import app.core.main.fragments.AllItemsFragment;
import app.feed.ui.GlossaryFragment;
import app.listeners.DeviceSessionActivity;
import app.listeners.GlossarySearchListener;
import app.listeners.GlossaryTabListener;
import app.core.ResourceUtil;

import com.google.android.material.tabs.TabLayout;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class GlossaryActivity extends DeviceSessionActivity {

    /**
     * Read from the "SUBJECT_ID" extra; it stays 0 when there are no extras and is passed on to
     * both pages.
     */
    public int subjectId;
    public static String TAG = GlossaryActivity.class.getSimpleName();

    public SearchView searchView;
    public MenuItem searchMenuItem;

    public ViewPager viewPager;
    public QuizPagerAdapter pagerAdapter;

    /**
     * Looks up the visible page's fragment by a tag built from the pager's id and the current page
     * index. Filtering happens only on page 0 with a fragment found; any other page ignores the
     * query.
     */
    public void filterGlossary(String query) {


        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag("android:switcher:" + R.id.glossary_pager_view + ":" + viewPager.getCurrentItem());
        if (viewPager.getCurrentItem() == 0 && fragment != null) {

            AllItemsFragment allItemsFragment = (AllItemsFragment) fragment;
            String tag = AllItemsFragment.TAG;
            ViewHelper.logDebug("Query reached here--->", query);
            // The filtered list is cleared and redrawn before it is refilled. An empty query keeps
            // every item, since any title contains "".
            AllItemsFragment.filteredItems.clear();
            AllItemsFragment.adapter.notifyDataSetChanged();
            // Keep only the items whose title contains the query, ignoring case
            for (int i = 0; i < AllItemsFragment.allItems.size(); i++) {
                // Both sides are lowercased, so the query "cell" matches the title "Plant Cell".
                if (AllItemsFragment.allItems.get(i).title.toLowerCase().contains(query.toLowerCase())) {
                    AllItemsFragment.filteredItems.add(AllItemsFragment.allItems.get(i));
                }
            }
            AllItemsFragment.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Inflates the glossary menu and, when the search item has an action view, links it to this
     * activity's searchable info and the query listener.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main_glossary, menu);
        searchMenuItem = menu.findItem(R.id.action_search);
        final SearchManager searchManager = (SearchManager) this
                .getSystemService(Context.SEARCH_SERVICE);
        searchView = null;
        if (searchMenuItem != null) {
            searchView = (SearchView) searchMenuItem.getActionView();
        }

        if (searchView != null) {
            searchView.setSearchableInfo(searchManager
                    .getSearchableInfo(getComponentName()));

            GlossarySearchListener queryTextListener = new GlossarySearchListener(this);

            searchView.setOnQueryTextListener(queryTextListener);

        }

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When forceLandscape is set, the orientation is locked before the layout is inflated.
        if (ResourceUtil.forceLandscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        setContentView(R.layout.activity_glossary);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Glossary");

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ResourceUtil.getColorCompat(this, R.color.PrimaryColor)));

        viewPager = (ViewPager) findViewById(R.id.glossary_pager_view);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            subjectId = extras.getInt("SUBJECT_ID");
        }

        // A single Bundle instance is handed to both pages.
        Bundle bundle = new Bundle();
        bundle.putInt("SUBJECT_ID", subjectId);

        pagerAdapter = new QuizPagerAdapter(getSupportFragmentManager(), this);

        // The first page added becomes index 0, which is the page filterGlossary expects to hold
        // an AllItemsFragment.
        pagerAdapter.pages.add(new QuizPagerAdapter.PageInfo("all_items_frag", AllItemsFragment.class, bundle));

        pagerAdapter.pages.add(new QuizPagerAdapter.PageInfo("lesson_specific_frag", GlossaryFragment.class, bundle));

        viewPager.setAdapter(pagerAdapter);
        // Page swipes move the selected tab, and tab taps go through GlossaryTabListener.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new GlossaryTabListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The search item is consumed here, since its action view handles the input; home acts
            // as back and then falls through to the superclass.
            case R.id.action_search:
                return true;
            case android.R.id.home:
                this.onBackPressed();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
