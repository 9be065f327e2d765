/*
 * Returns a new SleaveBrowserView for the given activity, built with the fixed key "module01:50",
 * as this screen's view.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l06.t02.sc25;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity ctx) {
		SleaveBrowserView sleaveBrowserView = new SleaveBrowserView(ctx,
				"module01:50");

		return sleaveBrowserView;
	}
}
