/*
 * Supplies this screen's view as a new CustomView, given both the activity and the activity's
 * support fragment manager.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l16.t03.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public static View mv;

    public View getView(ScreenBrowseActivity context) {
        return new CustomView(context, context.getSupportFragmentManager());
    }
}
