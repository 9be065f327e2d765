/*
 * Builds a SleaveBrowserView for the given activity with the fixed key "module01:6" and returns it
 * as a View; each call creates a new instance.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l10.t03.sc03;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenBrowserActivity) {
		SleaveBrowserView sleaveBrowserView = new SleaveBrowserView(
				screenBrowserActivity, "module01:6");
		return sleaveBrowserView;
	}
}
