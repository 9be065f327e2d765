/*
 * Gives the browse screen a new CustomView_heredity_t2a built on the passed activity on every
 * getView call.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l09.t02.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public ViewGenerator() {
    }

    public View getView(ScreenBrowseActivity context) {
        return new CustomView_heredity_t2a(context);
    }
}
