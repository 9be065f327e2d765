/*
 * Builds this screen's view: a new SleaveBrowserView for the given activity, created with the
 * fixed string "module01:9".
 */
package com.bradenor.dalbetro.interaction.g07.s02.l12.t03.sc03;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		return new SleaveBrowserView(activity, "module01:9");
	}

}
