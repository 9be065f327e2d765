/*
 * Builds a new instance of this scene's CustomView for the browsing activity on each call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t03.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity mActivity) {
        final View view = new CustomView(mActivity);
        return view;
    }
}
