/*
 * Builds this screen's view as a SleaveBrowserView, given the activity and the fixed key
 * "module04:2".
 */
package com.bradenor.dalbetro.interaction.g10.s02.l03.t02.sc01;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity){
		return new SleaveBrowserView(activity, "module04:2");
	}
}
