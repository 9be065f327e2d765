/*
 * Keeps the slider's shared currentPage equal to whichever page becomes selected, including pages
 * reached by a manual swipe.
 */
package app.feed.ui;

import androidx.viewpager.widget.ViewPager;

public class SliderPageChangeListener implements ViewPager.OnPageChangeListener {

    public SliderPageChangeListener(NewsFeedSliderFragment outer) {
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        // Setting currentPage to the selected index makes the next automatic advance show that
        // same index again before moving on.
        NewsFeedSliderFragment.currentPage = i;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

}
