/*
 * Makes a fresh CustomView for the given activity on every getView call, with no caching.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l08.t03.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public ViewGenerator(){
    }

    public View getView(ScreenBrowseActivity parentActivity){
        return new CustomView(parentActivity);
    }
}
