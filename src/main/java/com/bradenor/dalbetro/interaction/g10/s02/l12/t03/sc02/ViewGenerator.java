/*
 * Builds this screen's view as a new SleaveBrowserView for the given activity and the fixed string
 * "module12:4" on every call.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l12.t03.sc02;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		View viewGenerator = new SleaveBrowserView(activity, "module12:4");
		return viewGenerator;
	}



}
