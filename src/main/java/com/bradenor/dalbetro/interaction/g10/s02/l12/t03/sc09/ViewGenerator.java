/*
 * Builds this screen's view by passing the browse activity and the fixed identifier "module12:8"
 * to a new SleaveBrowserView, returned directly.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l12.t03.sc09;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity scrActivity) {
		View view = null;
		view = new SleaveBrowserView(scrActivity, "module12:8");
		return view;
	}

}
