/*
 * Each getView call returns a new CustomView from this same package, constructed from the activity
 * and the integer 5.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l10.t02.sc23;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public ViewGenerator() {
    }

    public View getView(ScreenBrowseActivity screenBrowserActivity) {
        return new CustomView(screenBrowserActivity, 5);
    }
}
