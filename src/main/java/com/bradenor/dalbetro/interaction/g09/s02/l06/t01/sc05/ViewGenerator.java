/*
 * Supplies the screen's view: every call builds a new CustomView using the activity as context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t01.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{

    public View getView(ScreenBrowseActivity screenBrowseActivity)
    {
        return new CustomView(screenBrowseActivity);
    }

}
