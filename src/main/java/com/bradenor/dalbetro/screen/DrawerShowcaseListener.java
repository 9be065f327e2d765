/*
 * Opens the activity's navigation drawer from its start edge whenever a showcase is dismissed,
 * chaining one guided tour into the next; the display callback does nothing.
 */
package com.bradenor.dalbetro.screen;

import androidx.core.view.GravityCompat;

import com.bradenor.dalbetro.activity.LessonListActivity;

import app.showcase.ItemActionEvent;
import app.showcase.ShowcaseListener;

/**
 * After the navigation button's showcase, the drawer opens, which starts the drawer tour.
 */
public class DrawerShowcaseListener implements ShowcaseListener {
    public final LessonListActivity activity;

    public DrawerShowcaseListener(LessonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowcaseDismissed(ItemActionEvent itemActionEvent) {
        // When the activity's drawer is null, dismissal leaves the screen as it is rather than
        // failing.
        if (activity.drawer != null) {
            activity.drawer.openDrawer(GravityCompat.START);
        }
    }

    @Override
    public void onShowcaseDisplayed(ItemActionEvent itemActionEvent) {
    }
}
