/*
 * Keeps RevisiontoolActivity's pager in step with the tab layout and hides the activity's menu
 * item while the tab at position 1 is selected.
 */
package app.listeners;

import com.google.android.material.tabs.TabLayout;
import com.bradenor.dalbetro.activity.RevisiontoolActivity;

/**
 * Tab selection listener for revision tool.
 */
public class RevisionTabListener implements TabLayout.OnTabSelectedListener {

    public final RevisiontoolActivity activity;

    public RevisionTabListener(RevisiontoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves the pager to the same index as the tab.
        activity.pager.setCurrentItem(tab.getPosition());
        String s = "" + tab.getPosition();
        // The item is null-checked; until it is set, only the pager changes.
        if (activity.item != null) {
            activity.item.setVisible(tab.getPosition() != 1);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
