/*
 * Returns a SleaveBrowserView for the activity, opened with the fixed identifier string
 * "module01:7"; nothing else is configured here.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t03.sc03;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{
	
	public View getView(ScreenBrowseActivity activity) {
		return new SleaveBrowserView(activity, "module01:7");
	}
}
