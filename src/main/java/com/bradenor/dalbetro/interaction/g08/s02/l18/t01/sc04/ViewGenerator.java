/*
 * Factory that creates this screen's CustomView for the browsing activity, using the activity as
 * Context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l18.t01.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {


    public ViewGenerator () {}

    public View getView(ScreenBrowseActivity act) {
       return new CustomView(act);
    }

}
