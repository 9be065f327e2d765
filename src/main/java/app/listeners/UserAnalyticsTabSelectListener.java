/*
 * Keeps the pager following the tabs in one direction only: tab position N selects page N, so tab
 * order must match the pager's page order, and swiping the pager is not reflected back to the tabs
 * by this class.
 */
package app.listeners;

import com.google.android.material.tabs.TabLayout;
import com.bradenor.dalbetro.activity.UserAnalyticsActivity;

/**
 * Moves the analytics view pager to tab.getPosition() on selection. Unselect and reselect are ignored.
 */
public class UserAnalyticsTabSelectListener implements TabLayout.OnTabSelectedListener {
    public final UserAnalyticsActivity activity;

    public UserAnalyticsTabSelectListener(UserAnalyticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.viewPager.setCurrentItem(tab.getPosition());
        String position = "" + tab.getPosition();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
