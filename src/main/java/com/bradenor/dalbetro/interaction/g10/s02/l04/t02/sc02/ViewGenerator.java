/*
 * Builds the screen view as a SleaveBrowserView for the given activity, keyed by "module05:2".
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t02.sc02;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {

		return new SleaveBrowserView(context, "module05:2");

	}
}
