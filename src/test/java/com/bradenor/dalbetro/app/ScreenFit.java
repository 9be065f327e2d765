package com.bradenor.dalbetro.app;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * How a laid-out window fits its screen, as a user sees and touches it: each shown control or text
 * that is 0 px, outside the window (beyond what a scrolling parent brings in), covered where a touch
 * lands on it, written in nearly the colour behind it, or a button with neither word nor picture. Used by the walk at a phone's size.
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
            if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
                int text = ((TextView) view).getCurrentTextColor(), back = background(view);
                if (back != 0 && contrast(text, back) < 2.5) {
                    faults.add(name(view) + " is written in #" + Integer.toHexString(text) + " on #" + Integer.toHexString(back));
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
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // An open drawer covers the content beside it, as it is meant to: only the drawer is checked.
                if (view instanceof DrawerLayout && openDrawer((DrawerLayout) view)
                        && ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity == 0) continue;
                check(root, child, window, scrolls, faults);
            }
        }
    }

    /** The colour behind the view: the nearest plain colour that it or a parent within its window draws; 0 if another picture (or none) is behind it. */
    private static int background(View view) {
        for (Object v = view; v instanceof View && ((View) v).getParent() instanceof View; v = ((View) v).getParent()) {
            android.graphics.drawable.Drawable drawable = ((View) v).getBackground();
            if (drawable instanceof ColorDrawable && Color.alpha(((ColorDrawable) drawable).getColor()) > 128) {
                return ((ColorDrawable) drawable).getColor();
            }
            if (drawable != null && !(drawable instanceof ColorDrawable)) return 0;
        }
        return 0;
    }

    /** The contrast ratio of two colours (1 the same, 21 black on white), the text's alpha laid over the background. */
    private static double contrast(int text, int back) {
        double a = Color.alpha(text) / 255.0;
        int blended = Color.rgb((int) (Color.red(text) * a + Color.red(back) * (1 - a)),
                (int) (Color.green(text) * a + Color.green(back) * (1 - a)), (int) (Color.blue(text) * a + Color.blue(back) * (1 - a)));
        double l1 = luminance(blended), l2 = luminance(back);
        return (Math.max(l1, l2) + 0.05) / (Math.min(l1, l2) + 0.05);
    }

    private static double luminance(int color) {
        double[] c = {Color.red(color) / 255.0, Color.green(color) / 255.0, Color.blue(color) / 255.0};
        for (int i = 0; i < 3; i++) c[i] = c[i] <= 0.03928 ? c[i] / 12.92 : Math.pow((c[i] + 0.055) / 1.055, 2.4);
        return 0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2];
    }

    private static boolean openDrawer(DrawerLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity != 0 && layout.isDrawerOpen(child)) return true;
        }
        return false;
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
