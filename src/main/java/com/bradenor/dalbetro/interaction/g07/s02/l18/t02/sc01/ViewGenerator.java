/*
 * Supplies this screen's view as a SleaveBrowserView built from the given activity and the fixed
 * string "module01:5".
 */
package com.bradenor.dalbetro.interaction.g07.s02.l18.t02.sc01;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new SleaveBrowserView(context, "module01:5");
	}

}
