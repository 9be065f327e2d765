/*
 * Builds this screen's view by passing the activity and the fixed key string "module11:10" to a
 * new SleaveBrowserView.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l11.t04.sc04;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity ctx) {
        return new SleaveBrowserView(ctx, "module11:10");
    }
}
