/*
 * Creates the screen's CustomView, using the browsing activity as its Context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t02.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{

    public View getView(ScreenBrowseActivity context) {
        return new CustomView(context);
    }

    
}
