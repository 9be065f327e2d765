/*
 * Supplies this screen's content: getView builds a new CustomView on the given activity on every
 * call.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t04.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity activity) {

        return new CustomView(activity);
    }
}
