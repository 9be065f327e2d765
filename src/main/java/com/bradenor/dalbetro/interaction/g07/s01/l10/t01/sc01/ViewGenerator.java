/*
 * Returns a new SleaveBrowserView for the activity, keyed "module01:1".
 */
package com.bradenor.dalbetro.interaction.g07.s01.l10.t01.sc01;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		SleaveBrowserView view;
		view = new SleaveBrowserView(activity, "module01:1");
		return view;
	}
}
