/*
 * Hands the browse screen a SleaveBrowserView built from the given activity, passing the fixed
 * string "module01:13".
 */
package com.bradenor.dalbetro.interaction.g07.s02.l15.t03.sc08;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		return new SleaveBrowserView(activity, "module01:13");
	}
}
