/*
 * Each getView call yields a new CustomView hosting its own PendulumGame instance.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l13.t02.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity activity){
        CustomView s = new CustomView(activity);
        return s;
    }
}
