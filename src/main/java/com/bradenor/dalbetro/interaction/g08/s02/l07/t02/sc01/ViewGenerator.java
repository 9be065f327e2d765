/*
 * Builds a fresh CustomViewScreen1 for the given activity on each getView call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t02.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
    public View getView(ScreenBrowseActivity activity)
    {
        return new CustomViewScreen1(activity);
    }
}
