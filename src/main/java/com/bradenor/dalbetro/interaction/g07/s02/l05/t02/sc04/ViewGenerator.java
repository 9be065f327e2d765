/*
 * Supplies this screen's view: each call builds a new CustomView using the activity as its
 * context.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l05.t02.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator 
{
    public View getView(ScreenBrowseActivity context)
    {
        return new CustomView(context);
    }
}
