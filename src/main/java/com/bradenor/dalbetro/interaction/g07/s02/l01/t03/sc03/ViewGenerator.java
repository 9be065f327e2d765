/*
 * Builds this screen's view as a new SleaveBrowserView for the given activity, created with the
 * fixed key "module01:12".
 */
package com.bradenor.dalbetro.interaction.g07.s02.l01.t03.sc03;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		
		View view = new SleaveBrowserView(activity, "module01:12");
		
		return view;
	}
}
