/*
 * Supplies this screen: each getView call builds a new CustomViewT2_2_2A with the activity as its
 * context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t03.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
    public View getView(ScreenBrowseActivity activity)
    {
        return new CustomViewT2_2_2A(activity);
    }
}
