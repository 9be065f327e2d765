/*
 * Builds this screen's view as a SleaveBrowserView from the browsing activity and a fixed key
 * string.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l09.t02.sc02;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return new SleaveBrowserView(activity, "module01:4");
	}
}
