/*
 * Builds a new CustomView around the given browsing activity on every getView call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View  getView(ScreenBrowseActivity genericActivity) {
        return new CustomView( genericActivity );
    }

}
