/*
 * Creates the screen's CustomView for the activity; its constructor starts the narration.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t01.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity activity){
        return new CustomView(activity);
    }
}
