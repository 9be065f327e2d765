/*
 * Supplies this screen's view: each getView call builds a new CustomViewNPT2sc07, restarting its
 * timeline and audio.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity context) {
        return new CustomViewNPT2sc07(context);
    }
}
