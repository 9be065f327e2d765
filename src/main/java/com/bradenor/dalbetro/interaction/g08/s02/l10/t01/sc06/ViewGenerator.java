/*
 * Factory for this screen: getView builds a CustomViewScreen5b on the given activity and returns
 * it.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t01.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity activity) {
        CustomViewScreen5b rl = new CustomViewScreen5b(activity);
        return rl;
    }
}
