/*
 * Factory for this screen: getView builds the CustomView that hosts Screen7 and returns it.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t01.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity activity) {
        CustomView rl = new CustomView(activity);
        return rl;
    }
}
