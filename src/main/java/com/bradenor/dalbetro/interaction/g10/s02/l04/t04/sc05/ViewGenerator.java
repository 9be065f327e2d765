/*
 * Builds the screen's view as a SleaveBrowserView for the calling activity, keyed by the string
 * "module05:12".
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t04.sc05;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		View view = new SleaveBrowserView(context, "module05:12");
		return view;
	}
}
