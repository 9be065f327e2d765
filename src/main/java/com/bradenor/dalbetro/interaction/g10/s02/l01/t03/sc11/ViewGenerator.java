/*
 * Builds this screen's view as a SleaveBrowserView for the "module02:14" entry, with the browsing
 * activity as its context.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l01.t03.sc11;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		final SleaveBrowserView sleave = new SleaveBrowserView(activity,"module02:14");
		return sleave;
	}
}
