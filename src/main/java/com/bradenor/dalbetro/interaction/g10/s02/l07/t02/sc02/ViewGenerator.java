/*
 * Makes a new SleaveBrowserView for the activity each time getView is called, passing a fixed key
 * string.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l07.t02.sc02;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity act) {
		return new SleaveBrowserView(act, "module07:10");
	}
}
