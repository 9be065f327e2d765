/*
 * Shows per-subject user analytics in four swipeable tabs, or a paid-users message when
 * ResourceUtil.hasPrefsTimestamp() is false. onCreate reads the subject from the intent, fills a
 * TabPagerAdapter with pre-built fragments and links it to the TabLayout with a mediator. The
 * reload menu item runs reloadTabs, which keeps the current page, detaches the old mediator and
 * listener, re-sets the adapter and reattaches. The feedback item opens a FeedbackDialog for the
 * same subject.
 */
package com.bradenor.dalbetro.activity;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.fragment.app.FragmentActivity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.core.DialogUtils;
import app.core.ResourceUtil;
import app.dialogs.FeedbackDialog;
import app.feed.ui.AnalyticsFragment;
import app.feed.ui.HourSpentFragment;
import app.feed.ui.PerformanceAnalyticsFragment;
import app.feed.ui.UsageAnalyticsFragment;
import app.listeners.DeviceSessionActivity;
import app.listeners.UserAnalyticsTabListener;
import app.listeners.UserAnalyticsTabSelectListener;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;

import java.util.ArrayList;
import java.util.List;

public class UserAnalyticsActivity extends DeviceSessionActivity {

    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public CoordinatorLayout coordinatorLayout;
    public HourSpentFragment timeSpentFragment;
    public UsageAnalyticsFragment usageFragment;
    public PerformanceAnalyticsFragment performanceFragment;
    public AnalyticsFragment moneybackFragment;
    public TabPagerAdapter pagerAdapter;
    /**
     * subjectId stays 2 when no extras arrive; selectedTab carries the open page across reloads.
     */
    public int subjectId = 2, selectedTab = 0;
    public TextView paidUsersText;
    public String subjectName = "Science";
    /**
     * The mediator and the reload listener are kept so reloadTabs can detach or remove them before
     * adding new ones.
     */
    private TabLayoutMediator tabMediator;
    private UserAnalyticsTabSelectListener reloadTabListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When ResourceUtil.ttsBusy is set, the screen is forced to landscape before the layout is
        // inflated.
        if (ResourceUtil.ttsBusy) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        setContentView(R.layout.activity_user_analytics);
        ResourceUtil.setAppContext(this);
        boolean flag = ResourceUtil.isOnline();
        // finish() does not end onCreate, so the views below are still set up after the
        // no-internet toast.
        if (!flag) {
            DialogUtils.showNoInternetToast(this);
            this.finish();
        }

        Prefs.getInstance(this);

        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.analyticsViewpager);
        paidUsersText = findViewById(R.id.paidUsers);
        coordinatorLayout = findViewById(R.id.userAnalytics);

        if (ResourceUtil.hasPrefsTimestamp()) {
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            paidUsersText.setVisibility(View.GONE);

            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // Bundle.getInt returns 0 for a missing key, which then gives "Maths" below.
                subjectId = extras.getInt("SUBJECT_ID");
            }
            new StringBuilder().append("subjectId::").append(subjectId).toString();

            // Only 2 maps to "Science"; every other id is labelled "Maths".
            subjectName = subjectId == 2 ? "Science" : "Maths";

            addTabs();
            viewPager.setAdapter(pagerAdapter);

            // Each tab takes its label from the adapter's title at the same position.
            tabMediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(pagerAdapter.titles.get(position)));
            tabMediator.attach();

            // This listener is not stored in a field; reloadTabs removes only the listener it adds
            // itself.
            tabLayout.addOnTabSelectedListener(new UserAnalyticsTabListener(this));
            viewPager.setCurrentItem(selectedTab);
        } else {
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            paidUsersText.setVisibility(View.VISIBLE);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("User Analytics - " + subjectName);
    }

    /**
     * The order of the addFragment calls fixes the tab positions 0 to 3 and their titles.
     */
    private void addTabs() {
        timeSpentFragment = new HourSpentFragment();
        usageFragment = new UsageAnalyticsFragment();
        performanceFragment = new PerformanceAnalyticsFragment();
        moneybackFragment = new AnalyticsFragment();
        pagerAdapter = new TabPagerAdapter(this);
        TabPagerAdapter.addFragment(pagerAdapter, timeSpentFragment, "Time Spent");
        TabPagerAdapter.addFragment(pagerAdapter, usageFragment, "Usage");
        TabPagerAdapter.addFragment(pagerAdapter, performanceFragment, "Performance");
        TabPagerAdapter.addFragment(pagerAdapter, moneybackFragment, "Moneyback Statistics");
    }

    /**
     * Fragments are built only when no adapter exists yet, for example when onCreate took the
     * paid-users branch. The old mediator is detached before the adapter is set again, and the
     * saved page is restored last.
     */
    public void reloadTabs() {
        if (ResourceUtil.hasPrefsTimestamp()) {
            if (viewPager != null) {
                selectedTab = viewPager.getCurrentItem();
            }
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            paidUsersText.setVisibility(View.GONE);

            if (pagerAdapter == null) {
                addTabs();
            }
            if (tabMediator != null) {
                tabMediator.detach();
            }
            if (reloadTabListener != null) {
                tabLayout.removeOnTabSelectedListener(reloadTabListener);
            }
            viewPager.setAdapter(pagerAdapter);
            tabMediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(pagerAdapter.titles.get(position)));
            tabMediator.attach();

            reloadTabListener = new UserAnalyticsTabSelectListener(this);
            tabLayout.addOnTabSelectedListener(reloadTabListener);
            viewPager.setCurrentItem(selectedTab);

        } else {
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            paidUsersText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_user_analytics, menu);
        MenuItem item1 = menu.findItem(R.id.actionFeedback);
        // The feedback item is made visible here, whatever the menu resource sets.
        item1.setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home does not return, so it falls through to super after onBackPressed.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        if (id == R.id.action_reload) {
            reloadTabs();
        }
        // feedbackShown is reset before the dialog is built; the dialog gets the subject id and
        // the userAnalytics root view.
        if (item.getItemId() == R.id.actionFeedback) {
            MSConstants.feedbackShown = false;
            new FeedbackDialog(this, null, 0, 0, 0, findViewById(R.id.userAnalytics), subjectId, "userAnalytice", 1, "i");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the same fragment instances it was given and does not create new ones; fragments and
     * titles share indices.
     */
    public static class TabPagerAdapter extends FragmentStateAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        /**
         * Appends to both lists together so that a position's fragment and title always line up.
         */
        public static void addFragment(TabPagerAdapter adapter, Fragment fragment, String title) {
            adapter.fragments.add(fragment);
            adapter.titles.add(title);
        }

        public TabPagerAdapter(FragmentActivity fm) {
            super(fm);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }

        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }
    }
}
