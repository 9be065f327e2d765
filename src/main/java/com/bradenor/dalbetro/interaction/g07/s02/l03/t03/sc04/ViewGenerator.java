/*
 * Returns the quiz browser view for this screen, built with the activity and the "module01:6" key.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l03.t03.sc04;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity activity) {
        return new SleaveBrowserView(activity, "module01:6");
    }
}
