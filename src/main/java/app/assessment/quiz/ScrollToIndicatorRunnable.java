/*
 * Selects and marks the indicator at index on a PreTestFragment, scrolls the indicator bar
 * sideways when that indicator is out of view, then calls logPoints(35).
 */
package app.assessment.quiz;

import android.graphics.Rect;

import app.gdx.helpers.ViewHelper;

public class ScrollToIndicatorRunnable implements Runnable {

    public final PreTestFragment owner;

    public final int index;

    public ScrollToIndicatorRunnable(PreTestFragment owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void run() {
        // Selecting and marking come before the visibility test, so the indicator is updated even
        // when no scroll follows.
        this.owner.selectIndicator(this.index);
        this.owner.markIndicator(this.index);

        // indY stays 0, so scrollTo is just the indicator's left edge; it only goes into the text
        // built at the end, never into the scroll itself.
        int scrollTo = 0;
        int indY = 0;

        // scroll the indicator bar when the selected indicator is out of view
        Rect scrollBarBounds = new Rect();
        // getHitRect fills the bar's bounds, but getLocalVisibleRect then overwrites the same Rect
        // and returns whether any part of the indicator is visible.
        owner.indicatorScroll.getHitRect(scrollBarBounds);
        if (PreTestFragment.getIndicators(owner)[index].getLocalVisibleRect(scrollBarBounds)) {
            StringBuilder builder = ViewHelper.newBuilderWithString("indicators:");
            ViewHelper.appendIntAndSuffix(builder, index, " visible");
        } else {
            scrollTo = PreTestFragment.getIndicators(owner)[index].getLeft() + indY;

            StringBuilder builder = ViewHelper.newBuilderWithString("indicators:");
            builder.append(index).append(" not visible")
                    .append(PreTestFragment.getIndicatorItemSize(owner) * (index + 1)).toString();
            // Moving forward or staying scrolls to margin * (index + 1); moving back to margin *
            // index. Example: margin 40, index 2 gives 120 or 80.
            if (index >= PreTestFragment.getPreviousIndex(owner)) {
                owner.indicatorScroll.scrollTo(PreTestFragment.getIndicatorItemSize(owner)
                        * (index + 1), 0);
            } else {
                owner.indicatorScroll.scrollTo(
                        PreTestFragment.getIndicatorItemSize(owner) * index, 0);
            }
        }
        owner.logPoints(35);
        StringBuilder builder = new StringBuilder("indicators:");
        builder.append(index);
        builder = new StringBuilder("scrollTo:");
        builder.append(scrollTo);
    }
}
