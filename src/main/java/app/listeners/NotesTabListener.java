package app.listeners;

import com.google.android.material.tabs.TabLayout;
import com.bradenor.dalbetro.activity.NotesActivity;

/**
 * Keeps the notes pager and the search menu item in step with the selected tab.
 */
public class NotesTabListener implements TabLayout.OnTabSelectedListener {

    public final NotesActivity activity;

    public NotesTabListener(NotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        String s = "" + tab.getPosition();
        // tab.getPosition() picks the pager page. When it is 1 the search item is hidden; every other value
        // shows it.
        activity.pager.setCurrentItem(tab.getPosition());
        if (tab.getPosition() == 1) {
            activity.searchItem.setVisible(false);
        } else {
            activity.searchItem.setVisible(true);
        }


    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

}
