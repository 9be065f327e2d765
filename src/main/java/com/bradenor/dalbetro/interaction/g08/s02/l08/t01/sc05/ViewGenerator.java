/*
 * Creates a CustomViewScreen5, which starts its animations and audio as it is built, and returns
 * it as a View.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t01.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity context) {

        final CustomViewScreen5 viewScreen5 = new CustomViewScreen5(
                context);
        return viewScreen5;
    }

}
