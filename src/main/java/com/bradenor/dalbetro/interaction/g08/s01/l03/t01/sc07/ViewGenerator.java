/*
 * Returns this screen as a new SleaveBrowserView on the browsing activity, opened with the fixed
 * key "module01:6".
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t01.sc07;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return new SleaveBrowserView(activity, "module01:6");
	}
}
