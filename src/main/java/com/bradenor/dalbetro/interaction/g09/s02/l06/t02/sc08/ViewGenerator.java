/*
 * Each call to getView returns a new CustomView built on the given activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t02.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity context) {

        return new CustomView(context);

    }

}
