package com.bradenor.dalbetro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A menu button with action buttons above it: the buttons declared inside the menu show when it
 * opens and hide when it closes.
 */
public class FloatingActionMenu extends LinearLayout {
    public final ImageView menuIcon;
    public boolean opened;
    public boolean closedOnTouchOutside;

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        menuIcon = new ImageView(context);
        menuIcon.setImageResource(android.R.drawable.ic_input_add);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The menu button goes below the declared action buttons, which start closed.
        addView(menuIcon);
        setItemsVisible(false);
    }

    private void setItemsVisible(boolean visible) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != menuIcon) {
                child.setVisibility(visible ? VISIBLE : GONE);
            }
        }
    }

    public View getMenuIconView() {
        return menuIcon;
    }

    public void setOnMenuButtonClickListener(OnClickListener listener) {
        menuIcon.setOnClickListener(listener);
    }

    public void setClosedOnTouchOutside(boolean close) {
        closedOnTouchOutside = close;
    }

    /** Opens a closed menu and closes an open one; animate is accepted for the callers' sake. */
    public void toggle(boolean animate) {
        opened = !opened;
        setItemsVisible(opened);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that reaches the menu itself missed its buttons.
        if (closedOnTouchOutside && opened && event.getAction() == MotionEvent.ACTION_DOWN) {
            toggle(true);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
