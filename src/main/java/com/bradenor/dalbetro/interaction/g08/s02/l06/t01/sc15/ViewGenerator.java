/*
 * Creates a new CustomViewScreen15 for the given activity on each call; that view reads the
 * activity's audio flag in its constructor.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc15;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public ViewGenerator() {
    }

    public View getView(ScreenBrowseActivity mSBActivity) {
        CustomViewScreen15 mCustomView = new CustomViewScreen15(mSBActivity);
        return mCustomView;
    }
}
