/*
 * Supplies this screen's view by constructing a CustomView, whose constructor starts the screen's
 * narration and animation.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity context) {
        CustomView customView = new CustomView(context);
        return customView;
    }
}
