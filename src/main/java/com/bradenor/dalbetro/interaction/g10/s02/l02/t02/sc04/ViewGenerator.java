/*
 * Builds this screen's content as a new SleaveBrowserView for the given activity, keyed by the
 * fixed string "module03:5".
 */
package com.bradenor.dalbetro.interaction.g10.s02.l02.t02.sc04;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{

    public ViewGenerator() {
	super();
    }

    public View getView(final ScreenBrowseActivity activity) {
	View v = new SleaveBrowserView(activity, "module03:5");
	return v;
    }
}
