/*
 * Supplies the sc04 screen: each getView call constructs a fresh CustomView for the given
 * activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(final ScreenBrowseActivity context) {

        View view = new CustomView(context);
        return view;


    }
}
