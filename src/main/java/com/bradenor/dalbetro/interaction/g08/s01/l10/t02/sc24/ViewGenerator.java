/*
 * Each getView call returns a new instance of the sc23 package's CustomView, constructed from the
 * given activity and the integer 6.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l10.t02.sc24;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.interaction.g08.s01.l10.t02.sc23.CustomView;

public class ViewGenerator {
    public ViewGenerator() {
    }

    public View getView(ScreenBrowseActivity screenBrowserActivity) {
        return new CustomView(screenBrowserActivity, 6);
    }
}
