/*
 * Supplies this screen: each getView call builds a new CustomView, which embeds a fresh Sismograph
 * application.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc11;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public ViewGenerator() {
    }

    public View getView(ScreenBrowseActivity _context) {
        View screenView = null;
        screenView = new CustomView(_context);
        return screenView;
    }
}
