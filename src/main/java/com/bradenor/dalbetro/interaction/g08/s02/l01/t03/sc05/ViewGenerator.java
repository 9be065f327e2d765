/*
 * Supplies this screen's content as a SleaveBrowserView built for the given activity with the
 * fixed key "module01:8".
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t03.sc05;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity act) {
		return new SleaveBrowserView(act,"module01:8");
	}
}
