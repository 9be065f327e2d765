/*
 * Supplies the sc04 screen as a CustomView showing the marks dataset, chosen by screenNo 102.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l14.t01.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity screenBrowseActivity) {
        return new CustomView(screenBrowseActivity, 102);
    }

}
