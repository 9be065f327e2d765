/*
 * Creates this screen's SleaveBrowserView anew on each getView call, bound to the calling
 * activity.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l04.t05.sc03;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity main) {
        // Only this constant string distinguishes it from the sc02 generator.
        return new SleaveBrowserView(main,"module01:23");
    }
}
