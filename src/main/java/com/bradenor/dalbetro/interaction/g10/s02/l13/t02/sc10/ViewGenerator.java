/*
 * Builds this screen's view as a SleaveBrowserView for the given activity with the key
 * "module13:5", returned as a plain View.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t02.sc10;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity)
	{
		SleaveBrowserView view = new SleaveBrowserView(activity, "module13:5");
		return view;
	}
}
