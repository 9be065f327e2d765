/*
 * Returns a new SleaveBrowserView built from the activity and the fixed key "module01:49" each
 * time getView is called, so no view is shared between calls.
 */
package com.bradenor.dalbetro.interaction.g07.s01.l09.t02.sc49;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		SleaveBrowserView view;
		view = new SleaveBrowserView(activity, "module01:49");
		return view;
	}
}
