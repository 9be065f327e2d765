/*
 * Supplies the screen's root view: each getView call wraps the given activity in a new CustomView.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t01.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity screenBrowseActivity) {
        return new CustomView(screenBrowseActivity);
    }
}
