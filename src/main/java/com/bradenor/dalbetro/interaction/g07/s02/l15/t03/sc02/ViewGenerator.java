/*
 * Builds this screen's view as a SleaveBrowserView created from the activity and the fixed key
 * "module01:11", returned as a plain View.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l15.t03.sc02;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		SleaveBrowserView browserView = new SleaveBrowserView(activity,
				"module01:11");
		return browserView;
	}
}
