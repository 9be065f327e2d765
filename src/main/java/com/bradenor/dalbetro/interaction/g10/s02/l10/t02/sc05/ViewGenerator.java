/*
 * Returns a SleaveBrowserView built for the given activity with the fixed key string "module10:7"
 * as its content.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l10.t02.sc05;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return new SleaveBrowserView(activity, "module10:7");
	}
}
