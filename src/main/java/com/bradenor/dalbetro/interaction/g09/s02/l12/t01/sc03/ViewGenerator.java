/*
 * Creates a new CustomViewST1_2 for the given activity each time it is asked.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l12.t01.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
    public View getView(ScreenBrowseActivity context)
    {
        return new CustomViewST1_2 (context);
    }
}
