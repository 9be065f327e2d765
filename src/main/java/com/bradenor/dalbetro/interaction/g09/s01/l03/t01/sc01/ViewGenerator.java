/*
 * Builds this screen's view by returning a new SleaveBrowserView for the given activity, created
 * with the fixed string "module01:1".
 */
package com.bradenor.dalbetro.interaction.g09.s01.l03.t01.sc01;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		SleaveBrowserView view = new SleaveBrowserView(context, "module01:1");
		return view;

	}
}
