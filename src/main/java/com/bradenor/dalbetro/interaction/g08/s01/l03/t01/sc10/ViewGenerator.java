/*
 * Supplies this screen's view: getView builds a SleaveBrowserView for the given activity with the
 * fixed key "module01:7".
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t01.sc10;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public ViewGenerator() {
	}

	public View getView(ScreenBrowseActivity activity) {
		return new SleaveBrowserView(activity , "module01:7");
	}
}
