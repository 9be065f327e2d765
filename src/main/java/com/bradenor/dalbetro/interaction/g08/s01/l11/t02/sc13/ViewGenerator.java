/*
 * Builds and returns a new SleaveBrowserView for the given activity, passing a fixed key string;
 * each call creates a fresh view.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t02.sc13;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public ViewGenerator() {
	}

	public View getView(ScreenBrowseActivity activity) {
		View view = null;
		view = new SleaveBrowserView(activity, "module01:19");
		return view;
	}
}
