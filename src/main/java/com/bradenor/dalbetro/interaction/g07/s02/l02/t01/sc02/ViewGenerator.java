/*
 * Supplies this screen's view as a new SleaveBrowserView for the activity, keyed by the fixed
 * string "module01:2".
 */
package com.bradenor.dalbetro.interaction.g07.s02.l02.t01.sc02;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) 
	{
		return new SleaveBrowserView(activity,"module01:2");
	}
}
