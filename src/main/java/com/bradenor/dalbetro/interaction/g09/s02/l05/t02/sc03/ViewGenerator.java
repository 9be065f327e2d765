/*
 * Builds this screen's view by creating a new CustomView from the given activity on each call.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l05.t02.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public ViewGenerator() {   }

    public View getView(ScreenBrowseActivity activity) {
        return new CustomView(activity);
    }

}
