/*
 * Builds this screen's view as a SleaveBrowserView on the given activity with the key
 * "module01:16", returned as is.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t02.sc09;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenBrowseActivity) {

		SleaveBrowserView slideBrowser = new SleaveBrowserView(screenBrowseActivity, "module01:16");
		return slideBrowser;
	}
}
