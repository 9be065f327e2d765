/*
 * Builds this screen's view as a SleaveBrowserView for the given activity and the fixed string
 * "module01:4"; the class holds no state.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l04.t01.sc04;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public ViewGenerator() {

	}

	public View getView(ScreenBrowseActivity context) {
		return new SleaveBrowserView(context, "module01:4");
	}

}
