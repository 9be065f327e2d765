/*
 * Builds the page for this screen by creating a SleaveBrowserView for the given activity with a
 * fixed key string, and returns it as a plain View.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l06.t01.sc19;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity activity) {
		SleaveBrowserView page = new SleaveBrowserView(activity, "module01:18");
		
		return page;
	}
}
