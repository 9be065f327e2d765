/*
 * Returns a new CustomViewScreen4 made with the activity as context; the screen sets itself up in
 * its constructor.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public ViewGenerator() {
    }

    public View getView(ScreenBrowseActivity activity) {
        CustomViewScreen4 gameView = new CustomViewScreen4(activity);
        return gameView;
    }
}
