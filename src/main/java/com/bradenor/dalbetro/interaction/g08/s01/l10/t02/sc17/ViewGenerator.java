/*
 * Builds this screen's view: every getView call returns a new SleaveBrowserView constructed from
 * the given activity and the key "module01:18".
 */
package com.bradenor.dalbetro.interaction.g08.s01.l10.t02.sc17;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public ViewGenerator()
    {

    }

    public View getView(ScreenBrowseActivity screenBrowseActivity) {

        return new SleaveBrowserView(screenBrowseActivity, "module01:18");
    }
}
