/*
 * Builds a new SleaveBrowserView for the activity with the fixed key "module01:14" and returns it
 * as a plain View on each call.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l10.t04.sc06;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenBrowserActivity) {
		SleaveBrowserView sleaveBrowserView = new SleaveBrowserView(screenBrowserActivity, "module01:14");
		return sleaveBrowserView;
	}
}
