/*
 * Returns a new CustomView from this package, using the activity as its Context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc16;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity mActivity) {

        return new CustomView(mActivity);
    }
}
