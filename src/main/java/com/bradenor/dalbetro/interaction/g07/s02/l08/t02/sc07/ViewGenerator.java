/*
 * Hands the browsing activity a new CustomView quiz screen on every getView call.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l08.t02.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
    public ViewGenerator()
    {

    }
    public View getView(ScreenBrowseActivity context)
    {
        return new CustomView(context);
    }
}
