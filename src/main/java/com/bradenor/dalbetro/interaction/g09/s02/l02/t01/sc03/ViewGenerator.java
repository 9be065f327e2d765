/*
 * Creates this screen's CustomView, whose constructor inflates the layout and starts narration.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t01.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

/**
 * @description: View generator
 **/

public class ViewGenerator {

    public View getView(ScreenBrowseActivity context) {
        return new CustomView(context);
    }
}
