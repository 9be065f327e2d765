/*
 * Builds this screen's view: a SleaveBrowserView on the given activity, with the fixed identifier
 * "module01:14".
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t05.sc10;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		View v = new SleaveBrowserView(activity, "module01:14");

		return v;
	}
}
