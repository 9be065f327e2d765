/*
 * Supplies this screen's view: a new SleaveBrowserView for the activity, given the fixed string
 * "module01:36".
 */
package com.bradenor.dalbetro.interaction.g10.s01.l14.t04.sc03;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		return new SleaveBrowserView(activity,"module01:36");
	
	}
	
}
