/*
 * Builds a new SleaveBrowserView for the given activity on each call, passing it the fixed key
 * "module01:2".
 */
package com.bradenor.dalbetro.interaction.g07.s02.l14.t01.sc05;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return new SleaveBrowserView(activity, "module01:2");
	}
}
