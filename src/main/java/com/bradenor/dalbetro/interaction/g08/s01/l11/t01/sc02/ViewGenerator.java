/*
 * Each getView call returns a new CustomView from this same package, built from the activity alone
 * with no extra argument.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public ViewGenerator() {
    }

    public View getView(ScreenBrowseActivity screenBrowseActivity) {
        return new CustomView(screenBrowseActivity);

    }
}
