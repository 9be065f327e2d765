/*
 * Builds a FrameLayout holding one small red circular badge, 18 dp square, pinned to the top end
 * corner. The badge starts invisible, and callers change its text and visibility only through the
 * two setters.
 */
package com.bradenor.dalbetro.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A round action button with a count badge in its top-right corner.
 */
public class FloatingActionButton extends FrameLayout {
    public final TextView badge;

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.RED);
        badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(10);
        badge.setGravity(Gravity.CENTER);
        badge.setBackground(circle);
        badge.setVisibility(INVISIBLE);
        // Converts 18 dp to pixels; at density 2.0 this gives 36 px, and the cast drops any
        // fraction.
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        addView(badge, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
    }

    public void setBageText(String text) {
        // Setting the text does not show the badge; it stays hidden until setBageVisibility makes
        // it visible.
        badge.setText(text);
    }

    public void setBageVisibility(int visibility) {
        badge.setVisibility(visibility);
    }
}
