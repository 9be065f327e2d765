/*
 * Builds this screen's view: a new CustomView created with the browsing activity as its context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc13;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{
    public View getView( ScreenBrowseActivity screenBrowseActivity ){
        return new CustomView(screenBrowseActivity);
    }
}
