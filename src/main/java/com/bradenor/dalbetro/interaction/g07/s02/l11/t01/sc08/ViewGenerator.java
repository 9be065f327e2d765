/*
 * Builds this slot's screen as a CustomView from this package, bound to the given activity.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l11.t01.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {


    public View getView(ScreenBrowseActivity activity) {
        CustomView view = new CustomView(activity);
        return view;
    }
}
