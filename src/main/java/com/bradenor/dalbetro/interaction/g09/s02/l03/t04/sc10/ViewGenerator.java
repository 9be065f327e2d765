/*
 * Creates a fresh CustomViewT3_1_1_a on the given activity each time getView is called.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t04.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity ac) {
        return new CustomViewT3_1_1_a(ac);
    }

}
