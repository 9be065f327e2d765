/*
 * Each getView call builds a new CustomView_l15_t02_sc02, with the browse activity as its context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t03.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity context) {
        return new CustomView_l15_t02_sc02(context);
    }
}
