/*
 * Shows a fixed title on the collapsing toolbar and action bar once the app bar is fully
 * collapsed, and blanks both when it reopens; the collapsed flag limits the reset to one call per
 * transition.
 */
package app.listeners;

import com.google.android.material.appbar.AppBarLayout;
import com.bradenor.dalbetro.activity.LessonListActivity;

/**
 * OnOffsetChangedListener for collapsing toolbar.
 */
public class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public boolean collapsed;
    public int totalScrollRange;
    public final LessonListActivity activity;

    public AppBarOffsetListener(LessonListActivity activity) {
        this.activity = activity;
        collapsed = false;
        // -1 marks the range as unread, so the first offset callback fetches it from the layout.
        totalScrollRange = -1;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (totalScrollRange == -1) {
            totalScrollRange = appBarLayout.getTotalScrollRange();
        }

        // Offsets are zero or negative, so with a range of 200 an offset of -200 sums to 0,
        // meaning fully collapsed.
        if (totalScrollRange + verticalOffset == 0) {
            LessonListActivity.getCollapsingToolbar(activity).setTitle("Brightlearn");
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setDisplayShowTitleEnabled(true);
            }
            collapsed = true;
        } else if (collapsed) {
            LessonListActivity.getCollapsingToolbar(activity).setTitle(" ");
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
            collapsed = false;
        }
    }
}
