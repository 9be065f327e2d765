package com.bradenor.dalbetro.interaction.g09.s02.l04.t01.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    /**
     * Builds a new view on each call and passes the activity in as its Context.
     */
    public View getView(final ScreenBrowseActivity context) {

        /* Need to pass the context to the customize view */
        return new CustomViewT1_04_01(context);
    }
}
