/*
 * Creates a new SleaveBrowserView on each getView call, passing it the given activity and the key
 * "module01:24" unchanged.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l15.t02.sc02;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		View view = new SleaveBrowserView(activity, "module01:24");
		return view;
	}
}
