/*
 * Returns a new SleaveBrowserView built from the given activity and the fixed string
 * "module01:15"; each call creates a fresh view.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l04.t04.sc04;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity activity) {
		View v = new SleaveBrowserView(activity, "module01:15");
		return v;
	}

}
