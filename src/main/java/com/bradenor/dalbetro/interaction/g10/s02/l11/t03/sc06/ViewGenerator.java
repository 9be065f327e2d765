/*
 * Builds this screen's view as a SleaveBrowserView for the given activity, keyed by the fixed
 * string passed in.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l11.t03.sc06;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new SleaveBrowserView(context, "module11:4");
	}
}
