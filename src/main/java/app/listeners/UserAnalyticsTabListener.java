package app.listeners;

import com.google.android.material.tabs.TabLayout;
import com.bradenor.dalbetro.activity.UserAnalyticsActivity;

/**
 * Moves the analytics view pager to tab.getPosition() when a tab is selected. Unselect and reselect do
 * nothing.
 */
public class UserAnalyticsTabListener implements TabLayout.OnTabSelectedListener {
    public final UserAnalyticsActivity activity;

    public UserAnalyticsTabListener(UserAnalyticsActivity activity) {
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
