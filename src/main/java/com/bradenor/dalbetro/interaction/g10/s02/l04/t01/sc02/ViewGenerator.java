/*
 * Builds the screen's view by passing the activity and a fixed key string to a new
 * SleaveBrowserView, which it returns as is.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t01.sc02;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		SleaveBrowserView view = new SleaveBrowserView(activity, "module05:1");
		return view;
	}
}
