/*
 * Creates a SleaveBrowserView bound to the given activity with a fixed identifier string, and
 * returns it as this screen's view.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l10.t02.sc03;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenBroweCtx) {
		View webView = new SleaveBrowserView(screenBroweCtx, "module01:5");
		return webView;
	}

}
