package app.listeners;

import com.google.android.material.tabs.TabLayout;
import com.bradenor.dalbetro.activity.UserAnalyticsActivity;

/**
 * Moves the analytics view pager to tab.d when a tab is selected. Unselect and reselect do
 * nothing.
 */
public class UserAnalyticsTabListener implements TabLayout.c_2 {
    public final UserAnalyticsActivity activity;

    public UserAnalyticsTabListener(UserAnalyticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.f_2 tab) {
        activity.viewPager.setCurrentItem(tab.d);
        String position = "" + tab.d;
    }

    @Override
    public void onTabUnselected(TabLayout.f_2 tab) {

    }

    @Override
    public void onTabReselected(TabLayout.f_2 tab) {

    }
}
