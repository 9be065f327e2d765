/*
 * Returns a new SleaveBrowserView for the activity, passing the fixed string "module01:11", on
 * every getView call.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l17.t03.sc03;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public ViewGenerator() {
	}

	public View getView(ScreenBrowseActivity activity) {
		return new SleaveBrowserView(activity, "module01:11");
	}
}
