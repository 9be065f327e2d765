/*
 * Builds this screen's view as a SleaveBrowserView for the given activity, using the key
 * "module01:2".
 */
package com.bradenor.dalbetro.interaction.g10.s01.l15.t01.sc02;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity manager) {
		View v = new SleaveBrowserView(manager, "module01:2");
		return v;
	}
}
