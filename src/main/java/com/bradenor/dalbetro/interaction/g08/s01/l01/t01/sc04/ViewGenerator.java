/*
 * Builds this screen's view as a SleaveBrowserView for the given activity, passing it the fixed
 * key "module01:4".
 */
package com.bradenor.dalbetro.interaction.g08.s01.l01.t01.sc04;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity sceneBrowseActivity) {
		return new SleaveBrowserView(sceneBrowseActivity, "module01:4");
	}
}
