/*
 * Supplies the screen's view: each call returns a new SleaveBrowserView for the activity, opened
 * with a fixed key string.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t03.sc02;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity mcontext) {
		return new SleaveBrowserView(mcontext,"module05:5");
	}
}
