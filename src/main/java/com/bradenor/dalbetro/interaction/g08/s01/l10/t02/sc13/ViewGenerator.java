/*
 * Supplies the screen's view: a new SleaveBrowserView for the given activity, built with the fixed
 * string "module01:15".
 */
package com.bradenor.dalbetro.interaction.g08.s01.l10.t02.sc13;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return new SleaveBrowserView(activity, "module01:15");
	}
}
