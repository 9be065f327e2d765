/*
 * Supplies this screen's view: a new SleaveBrowserView for the given activity, created with the
 * fixed string "module01:21".
 */
package com.bradenor.dalbetro.interaction.g08.s01.l06.t01.sc23;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity context) {
		View v = new SleaveBrowserView(context, "module01:21");
		return v;
	}

}
