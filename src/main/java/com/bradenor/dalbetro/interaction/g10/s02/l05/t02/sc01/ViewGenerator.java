/*
 * Supplies the screen's view by building a CustomViewT2_01 for the given activity.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l05.t02.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public ViewGenerator(){}

    public View getView(ScreenBrowseActivity context)
    {
        return new CustomViewT2_01(context);
    }

}
