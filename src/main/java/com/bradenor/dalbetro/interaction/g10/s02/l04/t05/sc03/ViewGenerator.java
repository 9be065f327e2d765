/*
 * Supplies this screen's view as a SleaveBrowserView created with the browsing activity and the
 * key "module05:13".
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t05.sc03;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity mContext) {
        return new SleaveBrowserView(mContext, "module05:13");
    }
}
