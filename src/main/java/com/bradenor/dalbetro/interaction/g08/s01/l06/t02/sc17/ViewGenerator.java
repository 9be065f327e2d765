/*
 * Builds the screen's view as a SleaveBrowserView for the calling activity, fixed to the key
 * "module01:42".
 */
package com.bradenor.dalbetro.interaction.g08.s01.l06.t02.sc17;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return new SleaveBrowserView(activity, "module01:42");
	}
}
