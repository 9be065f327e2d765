/*
 * Each getView call reuses the sc20 package's CustomView, returning a new instance built from the
 * activity and the integer 3.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l10.t02.sc21;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.interaction.g08.s01.l10.t02.sc20.CustomView;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity screenBrowserActivity) {
        return new CustomView(screenBrowserActivity, 3);
    }
}
