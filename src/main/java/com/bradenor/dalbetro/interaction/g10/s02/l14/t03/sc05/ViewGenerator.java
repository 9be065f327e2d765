/*
 * Supplies this screen's view: each getView call builds a new drag-to-order exercise for the given
 * activity.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l14.t03.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator  {
    public View getView(ScreenBrowseActivity sba) {
        return new CustomView(sba);
    }
}
