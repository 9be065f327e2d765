/*
 * Supplies the screen for this slot by creating a CustomViewScreen1 bound to the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t01.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity activity){
        return new CustomViewScreen1(activity);
    }
}
