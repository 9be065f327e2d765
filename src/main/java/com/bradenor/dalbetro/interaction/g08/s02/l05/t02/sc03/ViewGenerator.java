/*
 * Each getView call returns a new CustomView3, which starts its own animations and audio.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t02.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity activity)
    {
        return new CustomView3(activity);
    }

}
