/*
 * Builds this screen's view as a SleaveBrowserView for the "module03:2" entry, with the browsing
 * activity as its context.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l02.t01.sc02;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		final SleaveBrowserView sleave = new SleaveBrowserView(activity,"module03:2");
		return sleave;
	}
}
