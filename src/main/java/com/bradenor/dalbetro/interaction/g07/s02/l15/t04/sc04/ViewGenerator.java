/*
 * Factory that builds the bottle screen's CustomView, using the screen-browse activity as its
 * Context.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l15.t04.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity context) {
        return new CustomView(context);
    }
}
