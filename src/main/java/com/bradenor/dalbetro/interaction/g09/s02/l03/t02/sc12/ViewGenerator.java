/*
 * Builds the view for this screen by handing the browsing activity to a new CustomViewT5_2_c.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc12;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{
    public View getView( ScreenBrowseActivity screenBrowseActivity ){
        return new CustomViewT5_2_c(screenBrowseActivity);
    }
}
