/*
 * Builds the view for this screen. It creates a SleaveBrowserView for the given activity with the
 * string "module01:5" and returns it.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l08.t02.sc04;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		SleaveBrowserView findView = new SleaveBrowserView(screenBrowseActivity, "module01:5");
		return findView;
	}
}
