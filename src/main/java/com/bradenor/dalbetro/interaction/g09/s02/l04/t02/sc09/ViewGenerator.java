/*
 * Creates a new instance of this screen's view for the activity, replaying its animations and
 * audio.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t02.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity context) {
        return new CustomViewT2_02_a7(context);
    }

}
