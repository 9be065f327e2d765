package ui.scroll.impl;

import android.view.View;
import android.widget.AbsListView;

/**
 * <h2>AbsListViewTopCheck</h2>
 * <p>
 * <p>
 * Class to hold the logic on how to check whether a {@link AbsListView} widget has its content scrolled to top.
 * <p/>
 *
 */
public class AbsListViewTopCheck implements ScrollTopChecker {

    /**
     * These are the view types this checker handles. isAtTop casts its argument to AbsListView, so
     * only these may be passed in.
     */
    public static final Class[] supportedClasses = {AbsListView.class};

    @Override
    public boolean isAtTop(View view, float lastMotionX, float lastMotionY) {
        AbsListView absListView = (AbsListView) view;
        final boolean topOfFirstItemVisible;


        // An empty list counts as scrolled to top.
        if (absListView.getCount() == 0) {
            topOfFirstItemVisible = true;
        } else if (absListView.getFirstVisiblePosition() == 0) {
            // Child 0 is the first visible item. If no child is laid out yet, the result is not at
            // top.
            final View firstVisibleChild = absListView.getChildAt(0);
            topOfFirstItemVisible = firstVisibleChild != null
                    && firstVisibleChild.getTop() >= absListView.getPaddingTop();
        } else {
            topOfFirstItemVisible = false;
        }
        if (!topOfFirstItemVisible) return false;

        /* If the list has an always visible fast scroller, a touch inside the scroller
         * does not count as being at the top
         */
        if (absListView.isFastScrollEnabled()) {
            // Only an always-visible fast scroller is checked. A touch on its strip returns false
            // even when the list is at the top.
            if (absListView.isFastScrollAlwaysVisible()) {
                // Scrollbar positions other than left and right fall through and return true.
                switch (absListView.getVerticalScrollbarPosition()) {
                    case View.SCROLLBAR_POSITION_LEFT:
                        if (lastMotionX > absListView.getVerticalScrollbarWidth()) {
                            return true;
                        }
                        return false;
                    case View.SCROLLBAR_POSITION_RIGHT:
                        if (lastMotionX < absListView.getRight()
                                - absListView.getVerticalScrollbarWidth()) {
                            return true;
                        }
                        return false;
                }
            }
        }
        return topOfFirstItemVisible;
    }
}
