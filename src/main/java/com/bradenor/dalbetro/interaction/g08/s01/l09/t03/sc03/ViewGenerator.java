/*
 * Supplies this screen's view as a SleaveBrowserView built on the given activity with the fixed
 * key "module01:33".
 */
package com.bradenor.dalbetro.interaction.g08.s01.l09.t03.sc03;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		SleaveBrowserView mainView = new SleaveBrowserView(context,
				"module01:33");

		return mainView;
	}
}
