/*
 * Creates the screen's view for the hosting activity; constructing it starts all animations and
 * the first voice-over.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity cntxt)
    {
        View customView=new CustomViewT2Sc10(cntxt);

        return customView;
    }
}
