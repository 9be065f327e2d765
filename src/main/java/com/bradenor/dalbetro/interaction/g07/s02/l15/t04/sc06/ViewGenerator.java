/*
 * Supplies this screen's view by building a SleaveBrowserView on the given activity with the fixed
 * key "module01:16", passed as it stands.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l15.t04.sc06;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity activity) {
		return new SleaveBrowserView(activity, "module01:16");
	}
}
