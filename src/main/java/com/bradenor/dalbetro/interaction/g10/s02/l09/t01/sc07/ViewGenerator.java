/*
 * Gives the browse screen a new SleaveBrowserView built on the passed activity with the fixed key
 * "module09:3" on every getView call.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l09.t01.sc07;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public ViewGenerator() {
    }

    public View getView(ScreenBrowseActivity context) {
        return new SleaveBrowserView(context, "module09:3");
    }
}
