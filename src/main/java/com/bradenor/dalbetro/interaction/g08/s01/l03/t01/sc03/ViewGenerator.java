/*
 * Supplies this screen as a SleaveBrowserView built on the browsing activity, passing the fixed
 * string "module01:2" to its constructor.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t01.sc03;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return new SleaveBrowserView(activity, "module01:2");
	}
}
