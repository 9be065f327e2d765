/*
 * Creates a new CustomViewScreen14 for the given activity on each call; that view's constructor
 * casts the context back to ScreenBrowseActivity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc14;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public ViewGenerator() {
    }

    public View getView(ScreenBrowseActivity mSBActivity) {
        CustomViewScreen14 mCustomView = new CustomViewScreen14(mSBActivity);
        return mCustomView;
    }
}
