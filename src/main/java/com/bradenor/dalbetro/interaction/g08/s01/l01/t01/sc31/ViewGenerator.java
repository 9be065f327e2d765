/*
 * Supplies this screen's view: getView returns a new SleaveBrowserView built from the given
 * activity and the fixed string "module01:23".
 */
package com.bradenor.dalbetro.interaction.g08.s01.l01.t01.sc31;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public ViewGenerator() {

	}

	public View getView(ScreenBrowseActivity act) {
		return new SleaveBrowserView(act, "module01:23");
	}

}
