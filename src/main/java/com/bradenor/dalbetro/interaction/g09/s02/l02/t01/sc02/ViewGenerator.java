/*
 * Builds the screen's view by constructing a CustomView with the given activity as its context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t01.sc02;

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
