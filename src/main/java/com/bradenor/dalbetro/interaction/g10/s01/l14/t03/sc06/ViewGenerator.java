/*
 * Supplies this screen's view: a new SleaveBrowserView for the activity, given the fixed string
 * "module01:30".
 */
package com.bradenor.dalbetro.interaction.g10.s01.l14.t03.sc06;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		return new SleaveBrowserView(activity,"module01:30");
	
	}
	
}
