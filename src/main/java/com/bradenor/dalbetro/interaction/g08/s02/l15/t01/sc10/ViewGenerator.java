/*
 * Supplies this screen: each getView call builds a new CustomView11 from the given activity, which
 * also starts that screen's audio.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public ViewGenerator() {
    }

    public View getView(ScreenBrowseActivity _context) {
        View screenView = null;
        screenView = new CustomView11(_context);
        return screenView;
    }
}
