/*
 * Shows the user's bookmarks in two tabs, all items and lesson-specific, each built with the
 * subject id from the intent. onCreate links a ViewPager to a TabLayout and registers
 * BookmarkTabListener. The options menu installs a SearchView whose BookmarkSearchListener can
 * call filterBookmarks to filter the first tab's list. onStart and onDestroy together measure how
 * long the screen was in use and report it to analytics.
 */
package com.bradenor.dalbetro.activity;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Filterable;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.core.ResourceUtil;
import app.listeners.BookmarkSearchListener;
import app.listeners.BookmarkTabListener;
import app.listeners.DeviceSessionActivity;
import app.ui.adapters.BookmarkPagerAdapter;
import app.core.main.fragments.AllItemsFragment;
import app.feed.ui.LessonSpecificFragment;
import app.analytics.AnalyticsTracker;

import com.google.android.material.tabs.TabLayout;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class BookmarkActivity extends DeviceSessionActivity {
	public ViewPager pager;
	public TabLayout tabLayout;
	public SearchView searchView;
	public BookmarkPagerAdapter pagerAdapter;
	// used for searching
	public MenuItem searchItem;
	/**
	 * Stays 2 when the activity is started without extras.
	 */
	public int subjectId = 2;
	public long startTime;

	public BookmarkActivity() {
		super();
		searchItem = null;
		startTime = 0;
	}

	/**
	 * Finds the current page by the "android:switcher:<pager id>:<position>" tag that
	 * FragmentPagerAdapter gives its pages. Filtering happens only on the first tab, through
	 * AllItemsFragment's static adapter, and is skipped if that page hasn't been created.
	 */
	public void filterBookmarks(String query) {
		Fragment searchFragment = getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.glossary_pager_view + ":" + pager.getCurrentItem());
		if (pager.getCurrentItem() == 0 && searchFragment != null) {
			AllItemsFragment allItems = (AllItemsFragment) searchFragment;
			String tag = AllItemsFragment.tag;
			String message = "Query reached here--->" + query;
			((Filterable) AllItemsFragment.adapter).getFilter().filter(query);
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Orientation is locked to landscape only while ResourceUtil.ttsBusy is set.
		if (ResourceUtil.ttsBusy) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		setContentView(R.layout.activity_bookmark);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("Bookmarks");

		pager = (ViewPager) findViewById(R.id.glossary_pager_view);
		// ViewPager treats a limit below 1 as 1, so one neighbouring page is still kept in memory.
		pager.setOffscreenPageLimit(0);
		tabLayout = (TabLayout) findViewById(R.id.tabs);
		// Tabs are linked before the adapter exists; the TabLayout fills in its tabs once the
		// adapter is set below.
		tabLayout.setupWithViewPager(pager);

		Bundle b = getIntent().getExtras();
		if (b != null) {
			subjectId = b.getInt("SUBJECT_ID");
		}

		Bundle a = new Bundle();
		a.putInt("SUBJECT_ID", subjectId);
		pagerAdapter = new BookmarkPagerAdapter(getSupportFragmentManager(),
				this);
		pagerAdapter.addPage("all_items_frag", AllItemsFragment.class, a);
		pagerAdapter.addPage("lesson_specific_frag", LessonSpecificFragment.class, a);
		pager.setAdapter(pagerAdapter);
		// A cancelled result carrying ALLPOSITION true is preset, so leaving without another
		// setResult returns it to the caller.
		final Intent mResults = new Intent();
		mResults.putExtra("ALLPOSITION", true);
		setResult(Activity.RESULT_CANCELED, mResults);
		tabLayout.addOnTabSelectedListener(new BookmarkTabListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main_glossary, menu);
		searchItem = menu.findItem(R.id.action_search);
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		searchView = null;

		if (searchItem != null) {
			searchView = (SearchView) searchItem.getActionView();
		}
		if (searchView != null) {
			searchView.setSearchableInfo(searchManager
					.getSearchableInfo(getComponentName()));
			BookmarkSearchListener queryTextListener = new BookmarkSearchListener(this);
			searchView.setOnQueryTextListener(queryTextListener);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// startTime turns into the elapsed milliseconds: starting at 1000 and being destroyed at
		// 61000 gives 60000. Because onStart resets it, only the span since the latest start is
		// counted.
		startTime = System.currentTimeMillis() - startTime;
		AnalyticsTracker.getInstanceForActivity(this).trackBookmarksManager(
				subjectId, startTime);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Returning true consumes the tap, and the item's SearchView handles the search itself.
		if (id == R.id.action_search) {
			return true;
		} else if (id == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (searchView != null) {
			// Clears any leftover query on return without submitting it.
			searchView.setQuery("", false);
			searchView.clearFocus();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		startTime = System.currentTimeMillis();
	}
}
