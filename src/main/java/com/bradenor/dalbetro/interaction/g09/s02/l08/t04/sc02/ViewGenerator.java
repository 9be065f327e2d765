/*
 * Returns a new CustomviewMotionT2 built from the given activity on each getView call.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l08.t04.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity activity){
        return new CustomviewMotionT2(activity);

    }
}
