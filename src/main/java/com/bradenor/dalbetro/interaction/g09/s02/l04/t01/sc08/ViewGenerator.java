/*
 * Supplies this screen's view, building a new CustomViewT1_04_a, which starts its whole animation
 * and narration sequence.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t01.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity activity) {
        return new CustomViewT1_04_a(activity);
    }
}
