/*
 * Returns a new SleaveBrowserView for the given activity, keyed by the string "module02:13", on
 * every getView call.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l01.t03.sc10;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public ViewGenerator() {
	}
	public View getView(ScreenBrowseActivity activity) {
		
		SleaveBrowserView sw = new SleaveBrowserView(activity, "module02:13");
		return sw;
	}
}
