/*
 * Builds this screen's view by giving the browse activity and the fixed identifier "module12:7" to
 * a new SleaveBrowserView.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l12.t03.sc08;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity scrActivity) {
		View view = null;
		view = new SleaveBrowserView(scrActivity, "module12:7");
		return view;

	}
}
