/*
 * Builds this screen's view as a SleaveBrowserView for the given activity, opened with the key
 * "module12:5".
 */
package com.bradenor.dalbetro.interaction.g10.s02.l12.t03.sc04;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity act) {

		SleaveBrowserView sbrView = new SleaveBrowserView(act,"module12:5");
		return sbrView;
	}
}
