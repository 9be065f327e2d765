/*
 * Supplies the screen's view by building a new card-matching layout for the activity.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t03.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity context) {
         return new CustomViewT3_03_a(context);
    }
}
