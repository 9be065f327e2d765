/*
 * Supplies this screen's view, a SleaveBrowserView built on the activity with the fixed key
 * "module13:7".
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t03.sc03;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return new SleaveBrowserView(activity, "module13:7");

	}
}
