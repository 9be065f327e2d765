/*
 * Builds this screen's view as a SleaveBrowserView for the activity, keyed by the id "module01:25"
 * joined from two literals, and returns it.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t03.sc05;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) {
		String sleaveId = "module01:" + "25";
		SleaveBrowserView browserView = new SleaveBrowserView(context, sleaveId);
		return browserView;
	}

}
