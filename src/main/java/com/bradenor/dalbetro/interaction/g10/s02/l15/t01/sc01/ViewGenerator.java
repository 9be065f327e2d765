/*
 * Supplies this screen's view as a new SleaveBrowserView built for the activity with the key
 * "module15:1", a fresh one per call.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l15.t01.sc01;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView (ScreenBrowseActivity activity) {
		return new SleaveBrowserView(activity, "module15:1");
	}


}
