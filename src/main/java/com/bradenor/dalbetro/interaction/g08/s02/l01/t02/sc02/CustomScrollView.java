/*
 * A ScrollView whose touch scrolling can be switched off while scrolling from code still works.
 * When mScrollable is false, interception is refused so children keep their touches, and
 * ACTION_DOWN is rejected so the view gets none of that gesture. setScrollingEnabled, or a direct
 * write to the public flag, switches it.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t02.sc02;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
    public boolean mScrollable = true;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isScrollable() {
        return mScrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (!mScrollable) return false;
        else return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // Only ACTION_DOWN is checked. Once a down is rejected, the rest of that gesture never
        // reaches this view, so enabling scrolling mid-gesture only affects the next touch.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mScrollable) return super.onTouchEvent(ev);
                // Touches that start while scrolling is disabled are ignored
                return mScrollable;
        }
        return super.onTouchEvent(ev);
    }

    public void setScrollingEnabled(boolean enabled) {
        mScrollable = enabled;
    }
}
