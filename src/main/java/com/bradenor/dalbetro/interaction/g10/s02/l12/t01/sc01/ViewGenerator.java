/*
 * Supplies this screen's view as a new CustomView, which hosts the ElecricCircuit libGDX scene.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l12.t01.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity ctx) {
        return new CustomView(ctx);
    }
}
