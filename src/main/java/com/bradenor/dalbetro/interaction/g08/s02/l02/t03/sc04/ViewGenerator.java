/*
 * Gives the browse activity this screen's Android view as a new CustomView on every call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t03.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity mActivity){
        return new CustomView(mActivity);
    }
}
