/*
 * Supplies the screen: getView builds a new CustomView3 with the given activity as its context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity activity)
    {
        CustomView3 customView3=new CustomView3(activity);
        return customView3;
    }
}
