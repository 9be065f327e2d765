/*
 * Supplies the screen's view by constructing CustomViewT1_05_a, which starts its animations and
 * narration at once.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t01.sc11;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity context) {
        return new CustomViewT1_05_a(context);
    }

}
