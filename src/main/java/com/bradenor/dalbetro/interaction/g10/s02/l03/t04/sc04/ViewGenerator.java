/*
 * Builds this screen's view by creating a new SleaveBrowserView for the given activity with the
 * fixed key "module04:10".
 */
package com.bradenor.dalbetro.interaction.g10.s02.l03.t04.sc04;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity activity) {
		return new SleaveBrowserView(activity, "module04:10");
	}
}
