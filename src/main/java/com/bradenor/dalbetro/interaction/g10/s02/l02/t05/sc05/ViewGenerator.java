/*
 * Supplies the screen's view: a SleaveBrowserView built on the given activity with the fixed link
 * id "module03:7".
 */
package com.bradenor.dalbetro.interaction.g10.s02.l02.t05.sc05;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		String linkId = "module03:7";
		return new SleaveBrowserView(screenBrowseActivity,linkId);
	}
}
