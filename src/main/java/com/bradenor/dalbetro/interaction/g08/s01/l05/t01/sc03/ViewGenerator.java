/*
 * Returns a new CustomView of this same package, which is not imported, from the activity and the
 * number 103.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l05.t01.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity context) {
        return new CustomView(context, 103);
    }
}
