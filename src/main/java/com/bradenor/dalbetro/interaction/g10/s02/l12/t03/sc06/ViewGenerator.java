/*
 * Builds this screen's view by giving the browse activity and the fixed identifier "module12:6" to
 * a new SleaveBrowserView, which is returned directly.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l12.t03.sc06;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity scrActivity) {
		View view = null;
		view = new SleaveBrowserView(scrActivity, "module12:6");
		return view;

	}

}
