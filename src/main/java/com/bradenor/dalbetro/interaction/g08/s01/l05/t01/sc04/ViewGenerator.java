/*
 * Each getView call returns a new CustomView, imported from the sibling sc03 package, built with
 * the activity and the number 104.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l05.t01.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.interaction.g08.s01.l05.t01.sc03.CustomView;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity context) {
        return new CustomView(context, 104);
    }
}
