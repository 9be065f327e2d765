package ui.scroll.impl;

import android.view.View;

/**
 * <h2>ScrollTopChecker</h2>
 * <p>
 * <p>
 * Interface to indicate whether a widget has its contents scrolled to top or not
 * <p/>
 *
 */
public interface ScrollTopChecker {

    /**
     * Tell whether a widget has its content scrolled to top
     *
     * @return whether its content are scrolled to top
     */
    public boolean isAtTop(View scrollableContainer, float lastMotionX, float lastMotionY);
}
