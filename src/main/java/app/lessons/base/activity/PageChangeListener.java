/*
 * Copies each page selection of the maths solved-question pager into the activity. It stores the
 * page in currentPage and moves the tab selection to the same index.
 */
package app.lessons.base.activity;

import androidx.viewpager.widget.ViewPager;

import com.bradenor.dalbetro.activity.SolvedQuestionActivityMaths;

/**
 * Keeps the maths solved-question tabs in step with the pager.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final SolvedQuestionActivityMaths activity;

    public PageChangeListener(SolvedQuestionActivityMaths activity) {
        this.activity = activity;
    }

    /**
     * Left empty because only the settled page matters.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPage = position;
        SolvedQuestionActivityMaths.selectTab(activity, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
