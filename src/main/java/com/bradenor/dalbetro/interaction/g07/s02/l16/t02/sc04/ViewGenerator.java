/*
 * Builds this screen's view by wrapping the browsing activity in a new CustomView instance.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l16.t02.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity context) {
        return new CustomView(context);
    }
}
