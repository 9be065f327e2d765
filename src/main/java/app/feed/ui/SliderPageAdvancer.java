/*
 * Runs on the UI thread for each timer tick and moves the slider's pager one page forward,
 * wrapping from the last page back to the first.
 */
package app.feed.ui;

public class SliderPageAdvancer implements Runnable {

    public final NewsFeedSliderFragment outer;

    public SliderPageAdvancer(NewsFeedSliderFragment outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // With pageCount 5: currentPage 4 shows page 4 and becomes 5. The next run resets it to 0
        // and shows page 0.
        if (NewsFeedSliderFragment.currentPage == NewsFeedSliderFragment.pageCount) {
            NewsFeedSliderFragment.currentPage = 0;
        }
        // Post-increment shows the current index and then advances the shared counter for the next
        // tick.
        outer.viewPager.setCurrentItem(NewsFeedSliderFragment.currentPage++, true);
    }
}
