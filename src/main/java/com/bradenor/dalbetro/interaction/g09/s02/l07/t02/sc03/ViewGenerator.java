/*
 * Lets the screen browser get this screen's view; each getView call builds a fresh
 * CustomViewt2_01_02, which starts its own audio and animations.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t02.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

/**
 * Creates Custom View
 *
 *
 */

public class ViewGenerator {

    public View getView(ScreenBrowseActivity activity) {
        return new CustomViewt2_01_02(activity);
    }
}
