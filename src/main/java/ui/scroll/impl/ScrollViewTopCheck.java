package ui.scroll.impl;

import android.view.View;
import android.widget.ScrollView;

/**
 * <h2>ScrollViewTopCheck</h2>
 * <p>
 * <p>
 * Class to hold the logic on how to check whether a {@link ScrollView} widget has its content scrolled to top.
 * <p/>
 *
 */
public class ScrollViewTopCheck implements ScrollTopChecker {

    public static final Class[] supportedClasses = {ScrollView.class};

    @Override
    public boolean isAtTop(View view, float lastMotionX, float motionY) {
        // An offset of zero or less counts as top, so overscroll above the start also returns
        // true.
        return view.getScrollY() <= 0;
    }
}
