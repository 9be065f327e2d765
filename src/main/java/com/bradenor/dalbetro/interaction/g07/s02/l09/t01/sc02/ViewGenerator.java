/*
 * Supplies this screen's content as a SleaveBrowserView opened with the key "module01:2".
 */
package com.bradenor.dalbetro.interaction.g07.s02.l09.t01.sc02;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return new SleaveBrowserView(activity, "module01:2");
	}
}
