/*
 * Creates the category-tab screen for the given activity, building a new CustomViewScreen8 on each
 * call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t02.sc14;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity context) {
        return new CustomViewScreen8(context);
    }

}
