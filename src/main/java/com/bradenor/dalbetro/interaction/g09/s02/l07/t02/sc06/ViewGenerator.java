/*
 * Lets the screen browser get this screen's view; each getView call builds a new CustomViewt3_01,
 * restarting its timed scroll sequence.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t02.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

/**
 * Creates Custom View
 *
 *
 */

public class ViewGenerator {

    public View getView(ScreenBrowseActivity activity) {
        return new CustomViewt3_01(activity);
    }
}
