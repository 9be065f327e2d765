/*
 * Builds this screen's root view by constructing a CustomView from the same package for the
 * activity.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t02.sc12;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{   
    public View getView(ScreenBrowseActivity screenObj)
    {
        View rootView = new CustomView(screenObj);
        return rootView;
    }   
}
