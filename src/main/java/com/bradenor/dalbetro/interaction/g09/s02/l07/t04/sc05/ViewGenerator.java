/*
 * Supplies the sc05 screen: each getView call constructs a fresh CustomViewt3_03_01_02 for the
 * given activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(final ScreenBrowseActivity context) {

        View view = new CustomViewt3_03_01_02(context);
        return view;

    }
}
