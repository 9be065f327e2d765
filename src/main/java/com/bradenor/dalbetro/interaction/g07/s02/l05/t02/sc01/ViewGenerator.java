/*
 * Supplies this screen's view: each call builds a new SleaveBrowserView for the activity with the
 * fixed string module01:3.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l05.t02.sc01;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator 
{
	public View getView(ScreenBrowseActivity activity)
	{
		return new SleaveBrowserView(activity, "module01:3");
	}
}
