/*
 * Builds the screen for this slot as a SleaveBrowserView on the given activity, keyed by the
 * string "module01:3".
 */
package com.bradenor.dalbetro.interaction.g07.s02.l11.t01.sc03;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
	public View getView(ScreenBrowseActivity activity)
	{
		SleaveBrowserView view = new SleaveBrowserView(activity, "module01:3");
		return view;
	}
}
