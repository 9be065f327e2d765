package com.bradenor.dalbetro.app;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * How a laid-out window fits its screen, as a user sees and touches it: each shown control or text
 * that is 0 px, outside the window (beyond what a scrolling parent brings in), covered where a touch
 * lands on it, or a button with neither word nor picture. Used by the walk at a phone's size.
 */
public final class ScreenFit {
    private ScreenFit() {
    }

    /** The faults of the tree under root, one line each (empty: it fits). */
    public static List<String> faults(View root) {
        List<String> faults = new ArrayList<>();
        Rect window = new Rect();
        root.getGlobalVisibleRect(window);
        check(root, root, window, false, faults);
        return faults;
    }

    /** The view's class and id name, for a fault's line. */
    public static String name(View view) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = "#" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = "#" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + id + text;
    }

    private static boolean used(View view) {
        if (view.isClickable() || view instanceof EditText) return true;
        if (view instanceof TextView) return ((TextView) view).getText().toString().trim().length() > 0;
        if (view instanceof ImageView) return ((ImageView) view).getDrawable() != null;
        if (view instanceof ViewGroup) return false;
        return view.getId() != View.NO_ID;
    }

    private static void check(View root, View view, Rect window, boolean scrolled, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (used(view)) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            Rect box = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
            if (view.getWidth() <= 0 || view.getHeight() <= 0) {
                faults.add(name(view) + " is " + view.getWidth() + "x" + view.getHeight() + " px");
            } else if (!scrolled && !window.contains(box)) {
                faults.add(name(view) + " at " + box.toShortString() + " is off the screen " + window.toShortString());
            } else if (!scrolled && view.isClickable() && view.isEnabled()) {
                View hit = hit(root, box.centerX(), box.centerY());
                if (hit != null && hit != view && !within(hit, view) && !within(view, hit)) {
                    faults.add(name(view) + " is covered by " + name(hit));
                }
            }
            if (view instanceof Button && ((Button) view).getText().toString().trim().isEmpty()
                    && view.getBackground() == null && !hasPicture((Button) view)) {
                faults.add(name(view) + " has neither word nor picture");
            }
        }
        if (view instanceof ViewGroup) {
            boolean scrolls = scrolled || view instanceof ScrollView || view instanceof HorizontalScrollView
                    || view instanceof NestedScrollView || view instanceof AbsListView || view instanceof RecyclerView
                    || view instanceof ViewPager;
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) check(root, group.getChildAt(i), window, scrolls, faults);
        }
    }

    private static boolean hasPicture(TextView view) {
        for (Object drawable : view.getCompoundDrawables()) if (drawable != null) return true;
        return false;
    }

    private static boolean within(View view, View ancestor) {
        for (Object parent = view; parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == ancestor) return true;
        }
        return false;
    }

    /** The view that a touch at that point of the screen goes to: the topmost shown one that takes touches, as the groups dispatch it. */
    public static View hit(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE) return null;
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) return null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = hit(group.getChildAt(i), x, y);
                if (child != null) return child;
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }
}
