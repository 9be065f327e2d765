/*
 * Builds the screen's view as a SleaveBrowserView for the given activity, passing the fixed key
 * "module01:16".
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t02.sc11;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		return new SleaveBrowserView(screenBrowseActivity, "module01:16");
	}
}
