/*
 * Keeps the lesson slider's dot indicators in step with the pager, so that only the dot for the
 * selected page is highlighted.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.bradenor.dalbetro.activity.LessonListActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class LessonPageChangeListener implements ViewPager.OnPageChangeListener {

    public final LessonListActivity activity;
    public LessonPageChangeListener(LessonListActivity activity){
        this.activity=activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Resetting every dot first clears the previous highlight without tracking which page was
        // selected before.
        for (int i = 0; i < LessonListActivity.getSliderCount(activity); i++) {
            LessonListActivity.getDotViews(activity)[i].setImageDrawable(activity.getResources().getDrawable(R.drawable.nonselecteditem_dot));
        }
        // position indexes the dot array directly, so it must be within that array's bounds.
        LessonListActivity.getDotViews(activity)[position].setImageDrawable(activity.getResources().getDrawable(R.drawable.selecteditem_dot));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
