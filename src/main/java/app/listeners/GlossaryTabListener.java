package app.listeners;

import com.google.android.material.tabs.TabLayout;
import com.bradenor.dalbetro.activity.GlossaryActivity;

/**
 * Keeps the glossary pager and the menu item in step with the selected tab.
 */
public class GlossaryTabListener implements TabLayout.c_2 {

    public final GlossaryActivity activity;

    public GlossaryTabListener(GlossaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabUnselected(TabLayout.f_2 tab) {
    }

    @Override
    public void onTabSelected(TabLayout.f_2 tab) {
        // tab.d picks the pager page. When it is 1 the menu item is hidden; otherwise it is shown.
        // Any exception is only printed, never rethrown.
        try {
            String s = "" + tab.d;
            activity.pager.setCurrentItem(tab.d);
            if (tab.d == 1) {
                activity.menuItem.setVisible(false);
            } else {
                activity.menuItem.setVisible(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabReselected(TabLayout.f_2 tab) {
    }
}
