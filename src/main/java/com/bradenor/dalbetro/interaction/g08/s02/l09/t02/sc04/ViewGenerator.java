/*
 * Creates a new animated CustomViewT2Sc04 for the browsing activity on every call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity context) {
        return new CustomViewT2Sc04(context);
    }
}
