/*
 * Supplies this screen's view: each getView call returns a new CustomView built on the given
 * activity.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l18.t04.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity context) {
        return new CustomView(context);
    }
}
