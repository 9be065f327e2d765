package app.listeners;

import com.google.android.material.tabs.TabLayout;
import com.bradenor.dalbetro.activity.GlossaryActivity;

/**
 * Keeps the glossary pager and the menu item in step with the selected tab.
 */
public class GlossaryTabListener implements TabLayout.OnTabSelectedListener {

    public final GlossaryActivity activity;

    public GlossaryTabListener(GlossaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // tab.getPosition() picks the pager page. When it is 1 the menu item is hidden; otherwise it is shown.
        // Any exception is only printed, never rethrown.
        try {
            String s = "" + tab.getPosition();
            activity.viewPager.setCurrentItem(tab.getPosition());
            if (tab.getPosition() == 1) {
                activity.searchMenuItem.setVisible(false);
            } else {
                activity.searchMenuItem.setVisible(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
