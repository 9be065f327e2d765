/*
 * Returns a SleaveBrowserView for the given activity, keyed by the "module03:3" string.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l02.t03.sc01;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		return new SleaveBrowserView(activity, "module03:3");
	}

}
