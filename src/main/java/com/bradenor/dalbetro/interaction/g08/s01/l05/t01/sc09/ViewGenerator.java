/*
 * Builds this screen's view as a SleaveBrowserView, given the activity and the string
 * "module01:5".
 */
package com.bradenor.dalbetro.interaction.g08.s01.l05.t01.sc09;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity act) {
		return new SleaveBrowserView(act, "module01:5");
	}

}
