/*
 * Shows this screen as a SleaveBrowserView built from the named content entry "module01:1".
 */
package com.bradenor.dalbetro.interaction.g07.s02.l05.t01.sc02;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {

		String jsonName = "module01:1";
		View view = new SleaveBrowserView(activity, jsonName);

		return view;
	}
}
