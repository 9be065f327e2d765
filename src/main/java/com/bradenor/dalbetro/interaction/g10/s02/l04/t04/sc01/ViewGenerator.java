/*
 * Supplies this screen's view, a SleaveBrowserView built on the given activity with the string
 * "module05:9".
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t04.sc01;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		return new SleaveBrowserView(screenBrowseActivity, "module05:9");
	}

}
