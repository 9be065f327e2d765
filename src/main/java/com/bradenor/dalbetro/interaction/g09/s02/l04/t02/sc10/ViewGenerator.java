/*
 * Builds a fresh CustomView_main for the given activity and returns it as a plain View.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t02.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity ctx) {
        View childView = (View) new CustomView_main(ctx);
        return childView;
    }
}
