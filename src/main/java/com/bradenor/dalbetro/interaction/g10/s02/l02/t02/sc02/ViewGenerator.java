/*
 * Creates this screen's Android view, a CustomView bound to the given browse activity.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l02.t02.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

@SuppressWarnings("UnusedDeclaration")
public class ViewGenerator {
    public View getView(ScreenBrowseActivity activity) {
        return new CustomView(activity);
    }
}
