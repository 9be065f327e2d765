/*
 * Creates this screen's view as a SleaveBrowserView bound to the given activity and the fixed
 * string argument "module01:8".
 */
package com.bradenor.dalbetro.interaction.g10.s02.l06.t03.sc04;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{

	public View getView(ScreenBrowseActivity baseActivity) {
		SleaveBrowserView msView = new SleaveBrowserView(baseActivity, "module01:8");
		return msView;
	}
}
